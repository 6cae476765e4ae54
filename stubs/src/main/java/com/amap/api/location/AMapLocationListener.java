// Stand-in for the AMap location SDK (com.amap.api.location), a device service that can't be had
// here: only the members this app calls. Receives the locations of an AMapLocationClient.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
