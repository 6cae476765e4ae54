package com.zalterix.rental.client.util;

import android.content.Context;
import android.location.LocationManager;
import android.os.Build;

/**
 * 定位服务
 */
public class LocationUtils {

    private LocationUtils() {
    }

    /**
     * 系统定位服务是否开启
     * True when location is switched on (Android 9+) or, on older systems, when the GPS or the
     * network provider is enabled. A null context gives false.
     */
    public static boolean isLocationEnabled(Context context) {
        if (context == null) {
            return false;
        }
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return locationManager.isLocationEnabled();
        }
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }
}
