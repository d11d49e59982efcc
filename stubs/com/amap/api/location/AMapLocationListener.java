// Stand-in for the AMap location SDK's AMapLocationListener (a device service no registry serves).
package com.amap.api.location;

/** Gets every fix (or failure) of an {@link AMapLocationClient}, on the main thread. */
public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
