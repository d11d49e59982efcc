// Stand-in for the AMap search SDK's PoiItem (a server-backed SDK that can't be had here): one place found by the POI search stand-in; a plain object, so it can be posted on EventBus.
package com.amap.api.services.core;

public class PoiItem {
    private final LatLonPoint latLonPoint;
    private final String title;
    private final String snippet;
    private final String typeCode;
    private final String cityName;
    private final String parkingType;

    public PoiItem(LatLonPoint latLonPoint, String title, String snippet,
                   String typeCode, String cityName, String parkingType) {
        this.latLonPoint = latLonPoint;
        this.title = title;
        this.snippet = snippet;
        this.typeCode = typeCode;
        this.cityName = cityName;
        this.parkingType = parkingType;
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }

    /** The place's name. */
    public String getTitle() {
        return title;
    }

    /** The place's address. */
    public String getSnippet() {
        return snippet;
    }

    /** AMap's six-digit POI type code (150500: metro station). */
    public String getTypeCode() {
        return typeCode;
    }

    public String getCityName() {
        return cityName;
    }

    /** The kind of car park for parking POIs; empty for every other place. */
    public String getParkingType() {
        return parkingType;
    }

    @Override
    public String toString() {
        return title;
    }
}
