// Stand-in for the AMap location SDK (com.amap.api.location): the location client. A location
// service is the device's, so this hands on to Android's LocationManager for the fix and to
// Android's Geocoder for the address.
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * startLocation takes the newest last-known fix of the enabled providers, else waits (up to 30
 * seconds) for the first new fix; the result, or a failure with a non-zero error code, goes to the
 * listener on the main thread. The address is the Geocoder's, else "lat,lng".
 */
public class AMapLocationClient {

    private static final long FIX_TIMEOUT_MS = 30000;
    private static final String[] PROVIDERS = {
            LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, LocationManager.PASSIVE_PROVIDER};

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option;
    private AMapLocationListener listener;
    private LocationManager locationManager;
    private LocationListener updates;
    private Runnable timeout;

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        stopUpdates();
        if (!granted(Manifest.permission.ACCESS_FINE_LOCATION) && !granted(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            report(new AMapLocation(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION,
                    "缺少定位权限", "没有定位权限，请在设置中允许本应用使用位置信息"));
            return;
        }
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        List<String> enabled = new ArrayList<>();
        for (String provider : PROVIDERS) {
            try {
                if (locationManager == null || !locationManager.isProviderEnabled(provider)) {
                    continue;
                }
                Location last = locationManager.getLastKnownLocation(provider);
                if (last != null && (best == null || last.getTime() > best.getTime())) {
                    best = last;
                }
                if (!LocationManager.PASSIVE_PROVIDER.equals(provider)) {
                    enabled.add(provider);
                }
            } catch (SecurityException | IllegalArgumentException e) {
                // The permission held does not cover this provider, or the device has none.
            }
        }
        if (best != null) {
            deliver(best);
            return;
        }
        if (enabled.isEmpty()) {
            report(new AMapLocation(AMapLocation.ERROR_CODE_FAILURE_NOENOUGHSATELLITES,
                    "定位失败，没有可用的定位服务，请打开手机的定位开关", "no enabled location provider"));
            return;
        }
        requestFix(enabled);
    }

    /** Listens on every enabled provider; the first fix wins. */
    private void requestFix(List<String> providers) {
        updates = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                stopUpdates();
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
        for (String provider : providers) {
            try {
                locationManager.requestLocationUpdates(provider, 0, 0, updates, Looper.getMainLooper());
            } catch (SecurityException | IllegalArgumentException e) {
                // Skipped like above.
            }
        }
        timeout = new Runnable() {
            @Override
            public void run() {
                stopUpdates();
                report(new AMapLocation(AMapLocation.ERROR_CODE_FAILURE_NOENOUGHSATELLITES,
                        "定位失败，暂时无法获取位置，请稍后再试", "no fix within " + FIX_TIMEOUT_MS / 1000 + " s"));
            }
        };
        handler.postDelayed(timeout, FIX_TIMEOUT_MS);
    }

    private void stopUpdates() {
        if (updates != null && locationManager != null) {
            locationManager.removeUpdates(updates);
        }
        updates = null;
        if (timeout != null) {
            handler.removeCallbacks(timeout);
            timeout = null;
        }
    }

    /** The Geocoder may go to the network, so the address is looked up off the main thread. */
    private void deliver(final Location location) {
        final AMapLocation result = new AMapLocation(location);
        result.setLocationDetail("provider " + location.getProvider());
        new Thread(new Runnable() {
            @Override
            public void run() {
                result.setAddress(addressOf(location));
                report(result);
            }
        }).start();
    }

    private String addressOf(Location location) {
        String coordinates = location.getLatitude() + "," + location.getLongitude();
        if (!Geocoder.isPresent()) {
            return coordinates;
        }
        try {
            List<Address> addresses = new Geocoder(context, Locale.getDefault())
                    .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (addresses != null && !addresses.isEmpty() && addresses.get(0).getMaxAddressLineIndex() >= 0) {
                return addresses.get(0).getAddressLine(0);
            }
        } catch (IOException | IllegalArgumentException e) {
            // No geocoding service answered: the coordinates stand in for the address.
        }
        return coordinates;
    }

    private void report(final AMapLocation location) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onLocationChanged(location);
                }
            }
        });
    }

    private boolean granted(String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid())
                == PackageManager.PERMISSION_GRANTED;
    }

    /** Stops any fix still awaited; nothing more reaches the listener. */
    public void onDestroy() {
        stopUpdates();
        listener = null;
    }
}
