// Stand-in for the AMap search SDK's PoiSearch (a server-backed SDK that can't be had here): keyword search over the
// place list in StubPlaces; the answer comes to the listener on the main thread, after searchPOIAsyn() returns.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.StubPlaces;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PoiSearch {

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    /** What to search: keyword, POI type codes ("" any), city ("" the whole country); one page of pageSize. */
    public static class Query {
        private final String queryString;
        private final String category;
        private final String city;
        private int pageSize = 20;
        private int pageNum = 1;

        public Query(String queryString, String category, String city) {
            this.queryString = queryString;
            this.category = category;
            this.city = city;
        }

        public String getQueryString() {
            return queryString;
        }

        public String getCategory() {
            return category;
        }

        public String getCity() {
            return city;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        /** 0 and 1 both name the first page. */
        public int getPageNum() {
            return pageNum;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    private final Query query;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    /**
     * Answers only from the fixed place list in StubPlaces and never touches the network, while
     * AMap's PoiSearch sends the query to AMap's web service; the context given to the constructor
     * is ignored.
     */
    public PoiResult searchPOI() throws AMapException {
        String keyword = query.getQueryString() == null ? "" : query.getQueryString().trim();
        String category = query.getCategory() == null ? "" : query.getCategory().trim();
        if (keyword.isEmpty() && category.isEmpty()) {
            throw new AMapException("无效的参数", AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER);
        }
        List<StubPlaces.Place> found = new ArrayList<>();
        for (StubPlaces.Place p : keyword.isEmpty() ? java.util.Arrays.asList(StubPlaces.PLACES) : StubPlaces.search(keyword)) {
            if (category.isEmpty() || category.contains(p.typeCode) || p.typeName.contains(category)) found.add(p);
        }
        List<String> suggestionCities = Collections.emptyList();
        if (!StubPlaces.inCity(query.getCity())) {
            // the places are all in one city: elsewhere nothing is found, and that city is suggested
            if (!found.isEmpty()) suggestionCities = Collections.singletonList(StubPlaces.CITY);
            found.clear();
        }
        int size = Math.max(1, query.getPageSize());
        int from = Math.min(found.size(), (Math.max(1, query.getPageNum()) - 1) * size);
        ArrayList<PoiItem> pois = new ArrayList<>();
        for (StubPlaces.Place p : found.subList(from, Math.min(found.size(), from + size))) pois.add(p.toPoiItem());
        return new PoiResult(query, pois, suggestionCities);
    }

    /**
     * The search runs on the calling thread before this method returns, and only the answer is
     * posted to the main thread, while AMap's SDK runs the search on a worker thread.
     */
    public void searchPOIAsyn() {
        PoiResult result = null;
        int code = AMapException.CODE_AMAP_SUCCESS;
        try {
            result = searchPOI();
        } catch (AMapException e) {
            code = e.getErrorCode();
        }
        final PoiResult answer = result;
        final int rCode = code;
        final OnPoiSearchListener target = listener;
        if (target == null) return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                target.onPoiSearched(answer, rCode);
            }
        });
    }
}
