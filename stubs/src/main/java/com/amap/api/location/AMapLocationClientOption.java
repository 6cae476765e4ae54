// Stand-in for the AMap location SDK (com.amap.api.location), a device service that can't be had
// here: only the members this app calls. How an AMapLocationClient locates: with an address (default
// yes), once or repeatedly every two seconds (default repeatedly); mode and cache are accepted.
package com.amap.api.location;

public class AMapLocationClientOption {

    public enum AMapLocationMode {
        Battery_Saving
    }

    private AMapLocationMode locationMode = AMapLocationMode.Battery_Saving;
    private boolean needAddress = true;
    private boolean locationCacheEnable = true;
    private boolean onceLocation;

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        locationMode = mode;
        return this;
    }

    public AMapLocationClientOption setNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
        return this;
    }

    public void setLocationCacheEnable(boolean enable) {
        locationCacheEnable = enable;
    }

    public AMapLocationClientOption setOnceLocation(boolean once) {
        onceLocation = once;
        return this;
    }

    boolean isNeedAddress() {
        return needAddress;
    }

    boolean isOnceLocation() {
        return onceLocation;
    }

    @Override
    public String toString() {
        return "mode=" + locationMode + " needAddress=" + needAddress + " cache=" + locationCacheEnable + " once=" + onceLocation;
    }
}
