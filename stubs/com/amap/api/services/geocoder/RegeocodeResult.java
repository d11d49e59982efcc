// Stand-in for the AMap search SDK's RegeocodeResult (a server-backed SDK that can't be had here): a query and the address found.
package com.amap.api.services.geocoder;

public class RegeocodeResult {
    private final RegeocodeQuery regeocodeQuery;
    private final RegeocodeAddress regeocodeAddress;

    RegeocodeResult(RegeocodeQuery regeocodeQuery, RegeocodeAddress regeocodeAddress) {
        this.regeocodeQuery = regeocodeQuery;
        this.regeocodeAddress = regeocodeAddress;
    }

    public RegeocodeQuery getRegeocodeQuery() {
        return regeocodeQuery;
    }

    public RegeocodeAddress getRegeocodeAddress() {
        return regeocodeAddress;
    }
}
