// Stand-in for the AMap location SDK (com.amap.api.location): the listener told of each fix.
package com.amap.api.location;

public interface AMapLocationListener {

    /** Called on the main thread with a fix (error code 0) or a failure (another code). */
    void onLocationChanged(AMapLocation location);
}
