// Stub server (stubs/server): a stand-in for the app's backend, serving the endpoints the app calls,
// for tests and local runs. This file: LOC endpoints: operating cities, recommended areas, cities per
// business type, store lists by district and stores near a point.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Serves location lookups from the shared State. register binds five GET routes on the Router;
 * each handler reads its parameters through Req and returns JSON built with Views. A six-digit
 * adcode is cut to city level, its last two digits set to 00, before it is compared with a stored
 * cityAdcode. filterStores feeds both the district-grouped list and the distance-ordered list: it
 * keeps the city's stores and, when storeId is given, only stores of that store's franchisee.
 */
final class PlaceEndpoints {
    private PlaceEndpoints() {
    }

    static void register(Router rt) {
        rt.get("v1/member/opnOperateArea/list", PlaceEndpoints::cities);
        rt.get("v1/member/recommentArea/list/{adcode}", PlaceEndpoints::areas);
        rt.get("v1/car/city", PlaceEndpoints::businessCities);
        rt.get("v1/store/listFranchiseeCompanyStoreStation", PlaceEndpoints::storesByDistrict);
        rt.get("v1/store/searchStoreStation", PlaceEndpoints::storesNear);
    }

    /** City level adcode: 350203 -> 350200. */
    static String cityAdcode(String adcode) {
        return adcode != null && adcode.length() == 6 ? adcode.substring(0, 4) + "00" : adcode;
    }

    static Object cities(Req r) {
        State s = r.state;
        JSONArray hot = new JSONArray();
        Map<String, JSONArray> byLetter = new TreeMap<>();
        for (JSONObject c : s.cities) {
            if (c.getBooleanValue("hot")) hot.add(Views.city(c));
            byLetter.computeIfAbsent(c.getString("letter"), k -> new JSONArray()).add(Views.city(c));
        }
        JSONObject o = Views.obj();
        o.put("hotOpnOperateAreas", hot);
        JSONObject map = Views.obj();
        map.putAll(byLetter);
        o.put("opnOperateAreaMap", map);
        o.put("historyCity", new JSONArray());
        return o;
    }

    static Object areas(Req r) {
        State s = r.state;
        String city = cityAdcode(r.need("adcode"));
        String[] keys = {"hotOpnRecommentAreas", "administrativeOpnRecommentAreas", "airportOpnRecommentAreas",
                "trainOpnRecommentAreas", "carOpnRecommentAreas", "shoppingOpnRecommentAreas"};
        JSONObject o = Views.obj();
        for (String k : keys) o.put(k, new JSONArray());
        o.put("historyCity", new JSONArray());
        int sort = 0;
        for (JSONObject a : s.areas) {
            if (!city.equals(a.getString("cityAdcode"))) continue;
            sort++;
            if (a.getBooleanValue("hot")) o.getJSONArray(keys[0]).add(Views.area(s, a, sort));
            int kind = java.util.Arrays.asList(Views.AREA_KINDS).indexOf(a.getString("category"));
            if (kind > 0) o.getJSONArray(keys[kind]).add(Views.area(s, a, sort));
        }
        return o;
    }

    static Object businessCities(Req r) {
        int type = r.intOr("type", 0);
        if (type < 1 || type > 3) throw new ApiException(ApiException.PARAM, "业务类型错误");
        JSONArray list = new JSONArray();
        for (JSONObject c : r.state.cities) {
            if (!c.getJSONArray("business").contains(type)) continue;
            JSONObject o = Views.obj();
            o.put("cityAdcode", c.getString("adcode"));
            o.put("cityName", c.getString("name"));
            list.add(o);
        }
        JSONObject o = Views.obj();
        o.put("citys", list);
        return o;
    }

    /** Stores of cityAdcode; with storeId, only the stations where that store's cars may be returned (same franchisee). */
    static List<JSONObject> filterStores(Req r) {
        State s = r.state;
        String city = cityAdcode(r.str("cityAdcode"));
        JSONObject of = r.str("storeId") == null ? null : s.store(r.str("storeId"));
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject st : s.stores) {
            if (city != null && !city.equals(st.getString("cityAdcode"))) continue;
            if (of != null && !of.getString("franchiseeId").equals(st.getString("franchiseeId"))) continue;
            list.add(st);
        }
        return list;
    }

    static Object storesByDistrict(Req r) {
        State s = r.state;
        List<JSONObject> stores = filterStores(r);
        stores.sort(Comparator.comparing((JSONObject st) -> st.getString("districtIndex")).thenComparing(st -> st.getString("district")));
        Map<String, JSONObject> groups = new LinkedHashMap<>();
        for (JSONObject st : stores) {
            JSONObject g = groups.computeIfAbsent(st.getString("district"), d -> {
                JSONObject o = Views.obj();
                o.put("district", d);
                o.put("index", st.getString("districtIndex"));
                o.put("storeStationList", new JSONArray());
                return o;
            });
            g.getJSONArray("storeStationList").add(Views.store(s, st, null));
        }
        return new JSONArray(new ArrayList<>(groups.values()));
    }

    /** Stores ordered by distance (km) from lat/lng; "0","0" (no address) keeps the list order without distances. */
    static Object storesNear(Req r) {
        State s = r.state;
        Double lat = r.dbl("lat"), lng = r.dbl("lng");
        boolean point = lat != null && lng != null && !(lat == 0 && lng == 0);
        List<JSONObject> stores = filterStores(r);
        if (point)
            stores.sort(Comparator.comparingDouble(st -> Util.distanceKm(lat, lng, st.getDoubleValue("lat"), st.getDoubleValue("lng"))));
        JSONArray list = new JSONArray();
        for (JSONObject st : stores)
            list.add(Views.store(s, st, point ? Util.distanceKm(lat, lng, st.getDoubleValue("lat"), st.getDoubleValue("lng")) : null));
        return list;
    }
}
