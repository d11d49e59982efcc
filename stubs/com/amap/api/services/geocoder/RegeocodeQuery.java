// Stand-in for the AMap search SDK's RegeocodeQuery (a server-backed SDK that can't be had here): the point to find the address of.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public class RegeocodeQuery {
    private final LatLonPoint point;

    /** radius (metres around the point) and latLonType (GeocodeSearch.AMAP) change nothing in the stand-in's answer. */
    public RegeocodeQuery(LatLonPoint point, float radius, String latLonType) {
        this.point = point;
    }

    public LatLonPoint getPoint() {
        return point;
    }
}
