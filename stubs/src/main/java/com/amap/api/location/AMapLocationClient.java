// Stand-in for the AMap location SDK (com.amap.api.location), a device service that can't be had
// here: only the members this app calls. A plain stand-in for the device: it reports the location
// given by the system property rental.location, "lat,lng" (default 24.4798,118.0894, in Xiamen),
// with province, city, district, district code and address taken from the nearest place of the
// places data file (amap/places.json, see com.amap.api.services.core.PlacesData). startLocation()
// posts the report to the main looper (a test sees it after idling the looper), once or every two
// seconds until stopLocation(), to the listener set at that time. A property value that is not
// "lat,lng" (e.g. "off") reports a failure: error code 12 and its reason in getErrorInfo().
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.PlacesData;

public class AMapLocationClient {

    /** The system property holding the location the device reports. */
    public static final String LOCATION_PROPERTY = "rental.location";
    private static final String DEFAULT_LOCATION = "24.4798,118.0894";
    private static final int NO_LOCATION = 12;
    private static final long INTERVAL_MS = 2000;

    private final Handler main = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            AMapLocation location = currentLocation(option.isNeedAddress());
            if (option.isOnceLocation()) {
                started = false;
            } else {
                main.postDelayed(this, INTERVAL_MS);
            }
            AMapLocationListener target = listener;
            if (target != null) {
                target.onLocationChanged(location);
            }
        }
    };

    public AMapLocationClient(Context context) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option != null ? option : new AMapLocationClientOption();
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        started = true;
        main.removeCallbacks(report);
        main.post(report);
    }

    public void stopLocation() {
        started = false;
        main.removeCallbacks(report);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private static AMapLocation currentLocation(boolean needAddress) {
        AMapLocation location = new AMapLocation("lbs");
        location.setTime(System.currentTimeMillis());
        String value = System.getProperty(LOCATION_PROPERTY, DEFAULT_LOCATION).trim();
        String[] parts = value.split(",");
        double lat;
        double lng;
        try {
            if (parts.length != 2) {
                throw new NumberFormatException(value);
            }
            lat = Double.parseDouble(parts[0].trim());
            lng = Double.parseDouble(parts[1].trim());
        } catch (NumberFormatException e) {
            location.setError(NO_LOCATION, "no location available (" + LOCATION_PROPERTY + "=" + value + ")");
            return location;
        }
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setAccuracy(30f);
        if (needAddress) {
            PlacesData.Place place = PlacesData.nearest(lat, lng);
            if (place != null) {
                location.setAddressParts(place.province, place.city, place.citycode, place.district, place.adcode,
                        place.formatAddress(), place.name);
            }
        }
        return location;
    }
}
