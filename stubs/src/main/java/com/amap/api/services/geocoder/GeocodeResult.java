// Stand-in for the AMap search SDK (com.amap.api.services), whose map server can't be had: only the
// members this app calls. The app only names this type (in its geocode listeners); the app makes no
// name-to-place queries, so none is ever produced.
package com.amap.api.services.geocoder;

public class GeocodeResult {

    GeocodeResult() {
    }
}
