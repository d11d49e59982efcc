// Stand-in data for the AMap search SDK (a server-backed SDK that can't be had here): the small place list of one
// city that the POI search and reverse geocoding stand-ins answer from, and the matching and distance they use.
package com.amap.api.services.core;

import java.util.ArrayList;
import java.util.List;

public final class StubPlaces {
    public static final String COUNTRY = "中国";
    public static final String PROVINCE = "浙江省";
    public static final String CITY = "杭州市";
    public static final String CITY_CODE = "0571";
    /** Farther than this from every place, a point is outside the covered city: its address is empty. */
    public static final double COVERED_RADIUS_M = 10000;
    /** Within this of a place, an address names the place itself. */
    public static final double NEAR_RADIUS_M = 300;

    /** One place: name, AMap type code and type name, district, township, address, GCJ-02 position. */
    public static final class Place {
        public final String name, typeCode, typeName, district, township, address;
        public final double latitude, longitude;

        Place(String name, String typeCode, String typeName, String district, String township,
              String address, double latitude, double longitude) {
            this.name = name;
            this.typeCode = typeCode;
            this.typeName = typeName;
            this.district = district;
            this.township = township;
            this.address = address;
            this.latitude = latitude;
            this.longitude = longitude;
        }

        public PoiItem toPoiItem() {
            return new PoiItem(new LatLonPoint(latitude, longitude), name, address, typeCode, CITY, "");
        }
    }

    public static final Place[] PLACES = {
            new Place("断桥残雪", "110202", "风景名胜", "西湖区", "北山街道", "北山街白堤东端", 30.2593, 120.1517),
            new Place("雷峰塔景区", "110202", "风景名胜", "西湖区", "西湖街道", "南山路15号", 30.2312, 120.1487),
            new Place("灵隐寺", "110205", "寺庙道观", "西湖区", "西湖街道", "法云弄1号", 30.2408, 120.1013),
            new Place("浙江大学(玉泉校区)", "141201", "高等院校 大学", "西湖区", "灵隐街道", "浙大路38号", 30.2636, 120.1227),
            new Place("西溪国家湿地公园", "110101", "公园", "西湖区", "蒋村街道", "天目山路518号", 30.2702, 120.0640),
            new Place("武林广场", "110105", "城市广场", "拱墅区", "武林街道", "延安路与体育场路交叉口", 30.2747, 120.1631),
            new Place("湖滨银泰in77", "060101", "购物中心 商场", "上城区", "湖滨街道", "延安路258号", 30.2573, 120.1647),
            new Place("杭州市第一人民医院", "090101", "综合医院 医院", "上城区", "湖滨街道", "浣纱路261号", 30.2534, 120.1703),
            new Place("清河坊历史街区", "061001", "特色商业街", "上城区", "清波街道", "河坊街", 30.2424, 120.1695),
            new Place("杭州站", "150200", "火车站", "上城区", "清波街道", "环城东路1号", 30.2436, 120.1826),
            new Place("杭州东站", "150200", "火车站", "上城区", "彭埠街道", "天城路1号", 30.2905, 120.2130),
            new Place("杭州市民中心", "130105", "政府机关", "上城区", "四季青街道", "解放东路18号", 30.2456, 120.2087),
            new Place("龙翔桥(地铁站)", "150500", "地铁站", "上城区", "湖滨街道", "地铁1号线", 30.2609, 120.1660),
            new Place("凤起路(地铁站)", "150500", "地铁站", "拱墅区", "武林街道", "地铁1号线;地铁2号线", 30.2673, 120.1647),
            new Place("武林广场(地铁站)", "150500", "地铁站", "拱墅区", "武林街道", "地铁1号线;地铁3号线", 30.2727, 120.1633),
    };

    private StubPlaces() {
    }

    /** True when the query's city (name with or without 市, or city code) is this city; an empty city means the whole country. */
    public static boolean inCity(String city) {
        if (city == null || city.trim().isEmpty()) return true;
        String c = city.trim();
        return c.equals(CITY) || c.equals(CITY_CODE) || CITY.startsWith(c);
    }

    /**
     * The places the keyword finds, best first: every word of the keyword must occur in the place's name, type,
     * address, district or township, or the keyword must contain the place's name (a full address typed in).
     * Places whose name holds the keyword come first.
     */
    public static List<Place> search(String keyword) {
        List<Place> byName = new ArrayList<>(), others = new ArrayList<>();
        String k = keyword == null ? "" : keyword.trim();
        if (k.isEmpty()) return byName;
        String[] words = k.split("\\s+");
        String compact = k.replaceAll("\\s+", "");
        for (Place p : PLACES) {
            String text = p.name + " " + p.typeName + " " + p.address + " " + PROVINCE + CITY + p.district + p.township;
            boolean all = true;
            for (String w : words) all &= text.contains(w);
            String bareName = p.name.replaceAll("\\(.*\\)", "");
            if (p.name.contains(compact)) byName.add(p);
            else if (all || compact.contains(bareName)) others.add(p);
        }
        byName.addAll(others);
        return byName;
    }

    /** The place nearest to the point, or null when the point is outside the covered city. */
    public static Place nearest(double latitude, double longitude) {
        Place best = null;
        double bestDistance = Double.MAX_VALUE;
        for (Place p : PLACES) {
            double d = distance(latitude, longitude, p.latitude, p.longitude);
            if (d < bestDistance) {
                bestDistance = d;
                best = p;
            }
        }
        return bestDistance <= COVERED_RADIUS_M ? best : null;
    }

    /** Great-circle distance in metres. */
    public static double distance(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371000, dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.asin(Math.min(1, Math.sqrt(a)));
    }
}
