// Stand-in for the AMap location SDK's AMapLocationClient (a device service no registry serves): hands
// on to Android's LocationManager (GPS provider updates; a run or a test sets the position) and to
// Android's Geocoder for the address parts, and reports AMapLocation objects.
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * startLocation() asks the GPS provider for updates at the option's interval and reports the last
 * known fix at once; every fix reaches the listener on the main thread (the address is looked up
 * off it). Without location permission, or without a GPS provider, the listener gets one
 * AMapLocation with an error code instead.
 */
public class AMapLocationClient {
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final ExecutorService geocoding = Executors.newSingleThreadExecutor();
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private AMapLocation lastKnown;
    private boolean started;

    private final LocationListener updates = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            deliver(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /** The last fix reported, or null. */
    public AMapLocation getLastKnownLocation() {
        return lastKnown;
    }

    public void startLocation() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null || !manager.getAllProviders().contains(LocationManager.GPS_PROVIDER)) {
            fail(AMapLocation.ERROR_CODE_FAILURE_NOENOUGHSATELLITES, "定位失败，设备没有可用的定位服务");
            return;
        }
        try {
            if (started) manager.removeUpdates(updates);
            manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, option.getInterval(), 0f, updates, Looper.getMainLooper());
            started = true;
            Location last = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (last != null) deliver(last);
        } catch (SecurityException e) {
            fail(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION, "缺少定位权限");
        }
    }

    public void stopLocation() {
        if (!started) return;
        started = false;
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager != null) manager.removeUpdates(updates);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
        geocoding.shutdownNow();
    }

    private void fail(int code, String info) {
        AMapLocation location = new AMapLocation(LocationManager.GPS_PROVIDER);
        location.setErrorCode(code);
        location.setErrorInfo(info);
        report(location);
    }

    private void deliver(Location fix) {
        final AMapLocation location = new AMapLocation(fix);
        if (!option.isNeedAddress() || !Geocoder.isPresent() || geocoding.isShutdown()) {
            report(location);
            return;
        }
        geocoding.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    List<Address> found = new Geocoder(context, Locale.CHINA)
                            .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                    if (found != null && !found.isEmpty()) fillAddress(location, found.get(0));
                } catch (Exception e) {
                    // no address for this fix; the position still counts
                }
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        report(location);
                    }
                });
            }
        });
    }

    private static void fillAddress(AMapLocation location, Address address) {
        location.setAddress(text(address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : null));
        location.setCity(text(address.getLocality()));
        location.setStreet(text(address.getThoroughfare()));
        location.setStreetNum(text(address.getSubThoroughfare()));
        location.setPoiName(text(address.getFeatureName()));
        location.setAoiName(text(address.getPremises() != null ? address.getPremises() : address.getSubLocality()));
    }

    private static String text(String s) {
        return s == null ? "" : s;
    }

    private void report(AMapLocation location) {
        if (location.getErrorCode() == AMapLocation.LOCATION_SUCCESS) lastKnown = location;
        if (listener != null) listener.onLocationChanged(location);
    }
}
