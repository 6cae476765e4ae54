// Stand-in for the AMap search SDK (com.amap.api.services), whose map server can't be had: only the
// members this app calls. Working reverse geocoding over the places data file (amap/places.json, see
// PlacesData): the address is that of the nearest place (its province, city, district, district
// code and street), with the places within the query's radius (1000 m when none is given) as its
// POIs, nearest first, each with its distance. The result arrives on the main looper with code
// 1000 (success), even when the listener is set after getFromLocationAsyn(); code 1800 when the
// query has no point or there are no places.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PlacesData;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GeocodeSearch {

    private static final int SUCCESS = 1000;
    private static final int NO_ANSWER = 1800;

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<Runnable> pending = new ArrayList<>();
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        synchronized (this) {
            this.listener = listener;
            if (listener != null) {
                for (Runnable r : pending) {
                    main.post(r);
                }
                pending.clear();
            }
        }
    }

    /** Looks up the address of the query's point, then reports onRegeocodeSearched on the main looper. */
    public void getFromLocationAsyn(RegeocodeQuery query) {
        final RegeocodeResult result = regeocode(query);
        final int code = result != null ? SUCCESS : NO_ANSWER;
        main.post(new Runnable() {
            @Override
            public void run() {
                OnGeocodeSearchListener target;
                synchronized (GeocodeSearch.this) {
                    target = listener;
                    if (target == null) {
                        pending.add(this);
                        return;
                    }
                }
                target.onRegeocodeSearched(result, code);
            }
        });
    }

    private static RegeocodeResult regeocode(RegeocodeQuery query) {
        LatLonPoint point = query != null ? query.point : null;
        if (point == null) {
            return null;
        }
        PlacesData.Place nearest = PlacesData.nearest(point.getLatitude(), point.getLongitude());
        if (nearest == null) {
            return null;
        }
        RegeocodeAddress address = new RegeocodeAddress();
        address.formatAddress = nearest.formatAddress();
        address.province = nearest.province;
        address.city = nearest.city;
        address.district = nearest.district;
        address.adCode = nearest.adcode;

        float radius = query.radius > 0 ? query.radius : 1000f;
        List<PlacesData.Place> near = new ArrayList<>();
        for (PlacesData.Place place : PlacesData.all()) {
            if (distance(point, place) <= radius) {
                near.add(place);
            }
        }
        Collections.sort(near, (a, b) -> Double.compare(distance(point, a), distance(point, b)));
        List<PoiItem> pois = new ArrayList<>();
        for (PlacesData.Place place : near) {
            pois.add(PlacesData.toPoiItem(place, (int) Math.round(distance(point, place))));
        }
        address.pois = pois;
        return new RegeocodeResult(address);
    }

    private static double distance(LatLonPoint point, PlacesData.Place place) {
        return PlacesData.distance(point.getLatitude(), point.getLongitude(), place.lat, place.lng);
    }
}
