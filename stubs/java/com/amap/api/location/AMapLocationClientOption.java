// Stand-in for the AMap location SDK (com.amap.api.location): the location options.
package com.amap.api.location;

public class AMapLocationClientOption {

    public enum AMapLocationPurpose {
        SignIn, Transport, Sport
    }

    private AMapLocationPurpose locationPurpose;

    /** Kept for the caller; this stand-in locates the same way for every purpose. */
    public AMapLocationClientOption setLocationPurpose(AMapLocationPurpose purpose) {
        locationPurpose = purpose;
        return this;
    }
}
