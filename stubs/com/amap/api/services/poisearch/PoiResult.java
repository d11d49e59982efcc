// Stand-in for the AMap search SDK's PoiResult (a server-backed SDK that can't be had here): one page of the places a PoiSearch stand-in found.
package com.amap.api.services.poisearch;

import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

public class PoiResult {
    private final PoiSearch.Query query;
    private final ArrayList<PoiItem> pois;
    private final List<String> searchSuggestionCitys;

    PoiResult(PoiSearch.Query query, ArrayList<PoiItem> pois, List<String> searchSuggestionCitys) {
        this.query = query;
        this.pois = pois;
        this.searchSuggestionCitys = searchSuggestionCitys;
    }

    /** The query answered (the same object the search was built with). */
    public PoiSearch.Query getQuery() {
        return query;
    }

    public ArrayList<PoiItem> getPois() {
        return pois;
    }

    /** Names of the cities where the keyword has places, when the query's city has none. */
    public List<String> getSearchSuggestionCitys() {
        return searchSuggestionCitys;
    }
}
