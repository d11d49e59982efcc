// Stand-in for the AMap location SDK's AMapLocationClientOption (a device service no registry serves).
package com.amap.api.location;

/** How an {@link AMapLocationClient} locates: the time between fixes, and whether fixes carry an address. */
public class AMapLocationClientOption {
    private long interval = 2000;
    private boolean needAddress = true;

    /** Milliseconds between two fixes (default 2000). */
    public AMapLocationClientOption setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    public long getInterval() { return interval; }

    /** true (default): each fix carries its address (from Android's Geocoder). */
    public AMapLocationClientOption setNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
        return this;
    }

    public boolean isNeedAddress() { return needAddress; }
}
