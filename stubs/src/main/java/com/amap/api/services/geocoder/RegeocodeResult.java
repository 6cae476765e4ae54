// Stand-in for the AMap search SDK (com.amap.api.services), whose map server can't be had: only the
// members this app calls. The answer to a reverse geocoding question.
package com.amap.api.services.geocoder;

public class RegeocodeResult {

    private final RegeocodeAddress address;

    RegeocodeResult(RegeocodeAddress address) {
        this.address = address;
    }

    public RegeocodeAddress getRegeocodeAddress() {
        return address;
    }
}
