/*
 * Reports that location is on only when LocationManager has both the GPS and network providers
 * enabled; if either is off, it returns false.
 */
package com.zalterix.rental.client.util;

import android.content.Context;
import android.location.LocationManager;

public class SettingUtil {


    public static boolean isOpen(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gpsProvider= locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean networkProvider= locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        if (gpsProvider&&networkProvider) {
            return true;
        } else {
            return false;
        }
    }
}
