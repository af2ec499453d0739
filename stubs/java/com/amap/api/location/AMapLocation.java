// Stand-in for the AMap location SDK (com.amap.api.location): a fix or a failure.
package com.amap.api.location;

import android.location.Location;

/**
 * Error codes used here: 0 success, 12 no location permission, 13 no location service or no fix.
 */
public class AMapLocation extends Location {

    public static final int LOCATION_SUCCESS = 0;
    public static final int ERROR_CODE_FAILURE_LOCATION_PERMISSION = 12;
    public static final int ERROR_CODE_FAILURE_NOENOUGHSATELLITES = 13;

    private int errorCode;
    private String errorInfo = "success";
    private String locationDetail = "";
    private String address = "";

    /** A successful fix, copied from Android's location. */
    public AMapLocation(Location location) {
        super(location);
    }

    /** A failure. */
    public AMapLocation(int errorCode, String errorInfo, String locationDetail) {
        super("lbs");
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
        this.locationDetail = locationDetail;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getLocationDetail() {
        return locationDetail;
    }

    public void setLocationDetail(String locationDetail) {
        this.locationDetail = locationDetail;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
