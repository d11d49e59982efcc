// Stand-in for the AMap search SDK's GeocodeSearch (a server-backed SDK that can't be had here): reverse geocoding
// to the address of the nearest place of StubPlaces; the answer comes to the listener on the main thread.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.StubPlaces;

public class GeocodeSearch {
    /** Coordinates in AMap's own system (GCJ-02). */
    public static final String AMAP = "autonavi";

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    /**
     * The address of the query's point: province, city, district and township of the nearest place, and the
     * place's name ("附近" added beyond 300 m); every part empty outside the covered city.
     */
    public RegeocodeAddress getFromLocation(RegeocodeQuery query) throws AMapException {
        LatLonPoint point = query == null ? null : query.getPoint();
        if (point == null) throw new AMapException("无效的参数", AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER);
        StubPlaces.Place p = StubPlaces.nearest(point.getLatitude(), point.getLongitude());
        if (p == null) return new RegeocodeAddress("", "", "", "");
        boolean atPlace = StubPlaces.distance(point.getLatitude(), point.getLongitude(), p.latitude, p.longitude)
                <= StubPlaces.NEAR_RADIUS_M;
        String format = StubPlaces.PROVINCE + StubPlaces.CITY + p.district + p.township + p.name + (atPlace ? "" : "附近");
        return new RegeocodeAddress(format, StubPlaces.COUNTRY, StubPlaces.CITY, p.district);
    }

    public void getFromLocationAsyn(final RegeocodeQuery query) {
        RegeocodeResult result = null;
        int code = AMapException.CODE_AMAP_SUCCESS;
        try {
            result = new RegeocodeResult(query, getFromLocation(query));
        } catch (AMapException e) {
            code = e.getErrorCode();
        }
        final RegeocodeResult answer = result;
        final int rCode = code;
        final OnGeocodeSearchListener target = listener;
        if (target == null) return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                target.onRegeocodeSearched(answer, rCode);
            }
        });
    }
}
