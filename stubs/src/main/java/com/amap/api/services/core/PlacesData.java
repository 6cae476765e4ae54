// Stand-in for the AMap search SDK (com.amap.api.services), whose map server can't be had: the
// helper of the stand-ins in this folder (not an API the app calls) that reads the places data file
// amap/places.json shipped with them and answers distance and nearest-place questions; used by the
// search and geocode stand-ins and by the location stand-in (com.amap.api.location).
package com.amap.api.services.core;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PlacesData {

    public static final class Place {
        public final String id;
        public final String name;
        /** Street part of the address. */
        public final String address;
        public final String typecode;
        public final double lat;
        public final double lng;
        public final String province;
        public final String city;
        public final String citycode;
        public final String cityAdcode;
        public final String district;
        /** District code. */
        public final String adcode;

        Place(JSONObject o) throws JSONException {
            id = o.getString("id");
            name = o.getString("name");
            address = o.optString("address", "");
            typecode = o.optString("typecode", "");
            lat = o.getDouble("lat");
            lng = o.getDouble("lng");
            province = o.optString("province", "");
            city = o.optString("city", "");
            citycode = o.optString("citycode", "");
            cityAdcode = o.optString("cityAdcode", "");
            district = o.optString("district", "");
            adcode = o.optString("adcode", "");
        }

        /** Province, city, district and street, e.g. 福建省厦门市思明区湖滨南路. */
        public String formatAddress() {
            return province + city + district + address;
        }
    }

    private static List<Place> places;

    private PlacesData() {
    }

    /** All places of amap/places.json, in file order. */
    public static synchronized List<Place> all() {
        if (places == null) {
            List<Place> list = new ArrayList<>();
            try (InputStream in = PlacesData.class.getClassLoader().getResourceAsStream("amap/places.json")) {
                if (in == null) {
                    throw new IllegalStateException("amap/places.json is missing from the class path");
                }
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    bytes.write(buffer, 0, n);
                }
                JSONArray array = new JSONObject(bytes.toString(StandardCharsets.UTF_8.name())).getJSONArray("places");
                for (int i = 0; i < array.length(); i++) {
                    list.add(new Place(array.getJSONObject(i)));
                }
            } catch (IOException | JSONException e) {
                throw new IllegalStateException("cannot read amap/places.json", e);
            }
            places = Collections.unmodifiableList(list);
        }
        return places;
    }

    /** Great-circle distance in metres. */
    public static double distance(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1);
        double p2 = Math.toRadians(lat2);
        double dp = p2 - p1;
        double dl = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * 6371008.8 * Math.asin(Math.min(1, Math.sqrt(a)));
    }

    /** The place nearest to the point, or null when there are none. */
    public static Place nearest(double lat, double lng) {
        Place best = null;
        double bestDistance = Double.MAX_VALUE;
        for (Place place : all()) {
            double d = distance(lat, lng, place.lat, place.lng);
            if (d < bestDistance) {
                bestDistance = d;
                best = place;
            }
        }
        return best;
    }

    /**
     * Whether the place lies in the city given as a search names it: its name (厦门市, or 厦门), city
     * code (0592), city adcode (350200), or a district's name or adcode. An empty city matches all.
     */
    public static boolean inCity(Place place, String city) {
        if (city == null || city.trim().isEmpty()) {
            return true;
        }
        String c = city.trim();
        return c.equals(place.city) || c.equals(place.citycode) || c.equals(place.cityAdcode)
                || c.equals(place.adcode) || c.equals(place.district)
                || (c.length() >= 2 && place.city.startsWith(c));
    }

    /** The place as a search result; distance in metres, or -1. */
    public static PoiItem toPoiItem(Place place, int distance) {
        PoiItem item = new PoiItem(place.id, new LatLonPoint(place.lat, place.lng), place.name, place.address);
        item.provinceName = place.province;
        item.cityName = place.city;
        item.adName = place.district;
        item.adCode = place.adcode;
        item.distance = distance;
        return item;
    }
}
