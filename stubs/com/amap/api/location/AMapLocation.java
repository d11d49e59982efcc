// Stand-in for the AMap location SDK's AMapLocation (a device service no registry serves): a fix from
// Android's LocationManager, with the address parts Android's Geocoder gave for it.
package com.amap.api.location;

import android.location.Location;

/**
 * One fix. Like the SDK's class it is an {@link Location} (latitude, longitude, time, accuracy …)
 * with the address parts; errorCode 0 means the fix succeeded, any other code comes with errorInfo
 * and no position.
 */
public class AMapLocation extends Location {
    /** The fix succeeded. */
    public static final int LOCATION_SUCCESS = 0;
    /** Location failed: the app may not use the position (no location permission). */
    public static final int ERROR_CODE_FAILURE_LOCATION_PERMISSION = 12;
    /** Location failed: the device has no usable location provider. */
    public static final int ERROR_CODE_FAILURE_NOENOUGHSATELLITES = 13;

    private int errorCode = LOCATION_SUCCESS;
    private String errorInfo = "success";
    private String address = "";
    private String poiName = "";
    private String aoiName = "";
    private String street = "";
    private String streetNum = "";
    private String city = "";

    public AMapLocation(String provider) {
        super(provider);
    }

    public AMapLocation(Location location) {
        super(location);
    }

    public int getErrorCode() { return errorCode; }

    public void setErrorCode(int errorCode) { this.errorCode = errorCode; }

    public String getErrorInfo() { return errorInfo; }

    public void setErrorInfo(String errorInfo) { this.errorInfo = errorInfo; }

    /** The whole address, e.g. "北京市朝阳区望京街10号". */
    public String getAddress() { return address; }

    public void setAddress(String address) { this.address = address; }

    public String getPoiName() { return poiName; }

    public void setPoiName(String poiName) { this.poiName = poiName; }

    public String getAoiName() { return aoiName; }

    public void setAoiName(String aoiName) { this.aoiName = aoiName; }

    public String getStreet() { return street; }

    public void setStreet(String street) { this.street = street; }

    public String getStreetNum() { return streetNum; }

    public void setStreetNum(String streetNum) { this.streetNum = streetNum; }

    public String getCity() { return city; }

    public void setCity(String city) { this.city = city; }
}
