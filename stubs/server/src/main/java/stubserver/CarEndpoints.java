// Stub server (stubs/server): a stand-in for the app's backend, serving the endpoints the app calls,
// for tests and local runs. This file: CAR endpoints: levels, brand/model tree, car search with its
// filters and sorts, price calendar, franchisees nearby, recommended models, stores for one model.
// Everything is computed from the fleet (quantity, day prices) and the orders holding cars.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

final class CarEndpoints {
    private CarEndpoints() {
    }

    static void register(Router rt) {
        rt.get("v1/vehicle/type/list", CarEndpoints::levels);
        rt.get("v1/vehicle/brand/tree", CarEndpoints::brandTree);
        rt.get("v1/vehicle/price/calendar", CarEndpoints::priceCalendar);
        rt.get("v1/vehicle/getNearbyFranchisee", CarEndpoints::nearbyFranchisees);
        rt.get("v1/vehicle/search", CarEndpoints::search);
        rt.get("v1/vehicle/getRecommendModel", CarEndpoints::recommend);
        rt.get("v1/member/get/chooseStore", CarEndpoints::chooseStore);
    }

    static Object levels(Req r) {
        JSONArray list = new JSONArray();
        for (JSONObject l : r.state.levels) {
            JSONObject o = Views.obj();
            o.put("id", l.getString("id"));
            o.put("name", l.getString("name"));
            list.add(o);
        }
        return list;
    }

    static Object brandTree(Req r) {
        State s = r.state;
        JSONArray list = new JSONArray();
        for (JSONObject b : s.brands) {
            JSONArray children = new JSONArray();
            for (JSONObject m : s.models) {
                if (!b.getString("id").equals(m.getString("brandId"))) continue;
                JSONObject c = Views.obj();
                c.put("id", m.getString("id"));
                c.put("brandId", b.getString("id"));
                c.put("name", m.getString("name"));
                children.add(c);
            }
            JSONObject o = Views.obj();
            o.put("id", b.getString("id"));
            o.put("name", b.getString("name"));
            o.put("picUrl", r.url(b.getString("picture")));
            o.put("children", children);
            list.add(o);
        }
        return list;
    }

    /** Rental period from takeTime/backTime; when absent: tomorrow 10:00 for two days. */
    static LocalDateTime[] period(Req r) {
        LocalDateTime take = Util.parseTime(r.str("takeTime")), back = Util.parseTime(r.str("backTime"));
        if (r.str("takeTime") != null && take == null || r.str("backTime") != null && back == null)
            throw new ApiException(ApiException.PARAM, "时间格式错误");
        if (take == null) take = LocalDate.now().plusDays(1).atTime(10, 0);
        if (back == null) back = take.plusDays(2);
        if (!back.isAfter(take)) throw new ApiException(ApiException.PARAM, "还车时间必须晚于取车时间");
        return new LocalDateTime[]{take, back};
    }

    /** Day prices around the period (one week before and after): the default price, and each day that differs. */
    static Object priceCalendar(Req r) {
        State s = r.state;
        JSONObject fleet = s.fleet(r.need("storeId"), r.need("brandModelId"));
        if (fleet == null) throw new ApiException(ApiException.NOT_AVAILABLE, "该门店暂无此车型");
        LocalDateTime[] p = period(r);
        double def = fleet.getDoubleValue("price");
        JSONArray special = new JSONArray();
        for (LocalDate d = p[0].toLocalDate().minusDays(7); !d.isAfter(p[1].toLocalDate().plusDays(7)); d = d.plusDays(1)) {
            double price = Pricing.dayPrice(fleet, d);
            if (price == def) continue;
            JSONObject o = Views.obj();
            o.put("feeDate", Util.epochMs(d));
            o.put("dailyFee", Util.money(price));
            special.add(o);
        }
        JSONObject o = Views.obj();
        o.put("defaultPrice", Util.money(def));
        o.put("specialPrice", special);
        return o;
    }

    static Double[] point(Req r) {
        Double lat = r.dbl("lat"), lng = r.dbl("lng");
        if (lat == null || lng == null || (lat == 0 && lng == 0)) return null;
        return new Double[]{lat, lng};
    }

    static Double distance(Double[] point, JSONObject store) {
        return point == null ? null : Util.distanceKm(point[0], point[1], store.getDoubleValue("lat"), store.getDoubleValue("lng"));
    }

    /** Franchisees with a store within the screening scope (SystemBean.screeningScope km) of lng/lat; all without a point. */
    static Object nearbyFranchisees(Req r) {
        State s = r.state;
        Double[] pt = point(r);
        double scope = s.sysNumber("screeningScope", 50);
        JSONArray list = new JSONArray();
        for (JSONObject f : s.franchisees) {
            boolean near = false;
            for (JSONObject st : s.stores)
                if (st.getString("franchiseeId").equals(f.getString("id")) && (pt == null || distance(pt, st) <= scope)) near = true;
            if (!near) continue;
            JSONObject o = Views.obj();
            o.put("id", f.getString("id"));
            o.put("name", f.getString("name"));
            list.add(o);
        }
        return list;
    }

    static Set<String> idSet(String csv) {
        Set<String> set = new HashSet<>();
        if (csv != null) for (String id : csv.split(",")) if (!id.trim().isEmpty() && !id.trim().equals("0")) set.add(id.trim());
        return set;
    }

    /** One store offering a model for the period (free cars, average daily price, distance). */
    static final class Offer {
        JSONObject store;
        Double distance;
        double price;
        int free;
    }

    /**
     * Stores offering the model for the period: in the city adcode when given, else within the
     * screening scope of the point, else all; door delivery keeps stores offering it (within their
     * radius of the point); franchisee and price bounds filter too.
     */
    static List<Offer> offers(Req r, JSONObject model, LocalDateTime take, LocalDateTime back, String city, Double[] pt,
                              boolean door, Set<String> franchisees, Double low, Double high) {
        State s = r.state;
        double scope = s.sysNumber("screeningScope", 50);
        List<Offer> list = new ArrayList<>();
        for (JSONObject st : s.stores) {
            JSONObject fleet = s.fleet(st.getString("id"), model.getString("id"));
            if (fleet == null) continue;
            if (city != null && !city.equals(st.getString("cityAdcode"))) continue;
            if (!franchisees.isEmpty() && !franchisees.contains(st.getString("franchiseeId"))) continue;
            Double d = distance(pt, st);
            if (city == null && d != null && d > scope) continue;
            if (door && (!Pricing.deliveryOffered(s, st) || d != null && d > st.getDoubleValue("deliverDistance"))) continue;
            int free = Pricing.freeCars(s, st.getString("id"), model.getString("id"), take, back);
            if (free == 0) continue;
            double price = Pricing.averageDaily(s, fleet, take, back);
            if (low != null && price < low || high != null && price > high) continue;
            Offer o = new Offer();
            o.store = st;
            o.distance = d;
            o.price = price;
            o.free = free;
            list.add(o);
        }
        return list;
    }

    static Comparator<Offer> order(boolean byDistance) {
        Comparator<Offer> byPrice = Comparator.comparingDouble(o -> o.price);
        Comparator<Offer> byKm = Comparator.comparingDouble(o -> o.distance == null ? 0 : o.distance);
        return byDistance ? byKm.thenComparing(byPrice) : byPrice.thenComparing(byKm);
    }

    /** Models with the stores offering them, filtered and sorted as the app asks. */
    static Object search(Req r) {
        State s = r.state;
        LocalDateTime[] p = period(r);
        Double[] pt = point(r);
        String level = r.str("vehicleTypeId");
        if ("0".equals(level)) level = null;
        Set<String> modelIds = idSet(r.str("brandModelId"));
        Set<String> franchisees = idSet(r.str("franchiseeId"));
        String trans = r.str("transKey"), seat = r.str("seatKey");
        boolean door = r.intOr("deliverType", 0) == 1;
        String city = PlaceEndpoints.cityAdcode(r.str("adcode") != null ? r.str("adcode") : r.str("cityAdcode"));
        boolean byDistance = "asc".equals(r.str("distance")) && pt != null;
        Double low = r.dbl("lowPrice"), high = r.dbl("highPrice");
        List<JSONObject> result = new ArrayList<>();
        List<Offer> best = new ArrayList<>();
        for (JSONObject m : s.models) {
            if (level != null && !level.equals(m.getString("levelId"))) continue;
            if (!modelIds.isEmpty() && !modelIds.contains(m.getString("id"))) continue;
            if (trans != null && !trans.equals(m.getString("gearbox"))) continue;
            if ("less".equals(seat) && m.getIntValue("seats") >= 7 || "more".equals(seat) && m.getIntValue("seats") < 7) continue;
            List<Offer> offers = offers(r, m, p[0], p[1], city, pt, door, franchisees, low, high);
            if (offers.isEmpty()) continue;
            offers.sort(order(byDistance));
            JSONArray stores = new JSONArray();
            int quantity = 0;
            for (Offer o : offers) {
                stores.add(Views.storeOffer(s, o.store, o.distance, o.price));
                quantity += o.free;
            }
            JSONObject o = Views.obj();
            o.put("brandModelId", m.getString("id"));
            o.put("brandModelName", m.getString("name"));
            o.put("engineCapacity", m.getString("engineCapacity"));
            o.put("picUrl", r.url(m.getString("picture")));
            o.put("quantity", quantity);
            o.put("seats", m.getIntValue("seats"));
            o.put("transKey", Views.gearLabel(m.getString("gearbox")));
            o.put("storeList", stores);
            result.add(o);
            best.add(offers.get(0));
        }
        Integer[] idx = new Integer[result.size()];
        for (int i = 0; i < idx.length; i++) idx[i] = i;
        Comparator<Offer> cmp = order(byDistance);
        Arrays.sort(idx, (a, b) -> cmp.compare(best.get(a), best.get(b)));
        JSONArray list = new JSONArray();
        for (int i : idx) list.add(result.get(i));
        return list;
    }

    /** Models available in the city (or near the point) for the period, cheapest first, 4 per page. */
    static Object recommend(Req r) {
        State s = r.state;
        LocalDateTime[] p = period(r);
        Double[] pt = point(r);
        String city = PlaceEndpoints.cityAdcode(r.str("adcode"));
        if (city != null && s.city(city) == null) city = null;
        List<JSONObject> items = new ArrayList<>();
        for (JSONObject m : s.models) {
            List<Offer> offers = offers(r, m, p[0], p[1], city, pt, false, new HashSet<>(), null, null);
            if (offers.isEmpty()) continue;
            double min = Double.MAX_VALUE;
            for (Offer o : offers) min = Math.min(min, o.price);
            JSONObject o = Views.obj();
            o.put("id", m.getString("id"));
            o.put("brandModelName", m.getString("name"));
            o.put("dailyPrice", min);
            o.put("picUrl", r.url(m.getString("picture")));
            items.add(o);
        }
        items.sort(Comparator.comparingDouble(o -> o.getDoubleValue("dailyPrice")));
        JSONObject out = Views.obj();
        out.put("modelList", new JSONArray(new ArrayList<>(Util.page(items, r, 4, out))));
        return out;
    }

    /** The stores in the city offering that model for the period, nearest first when a point is given. */
    static Object chooseStore(Req r) {
        State s = r.state;
        JSONObject m = s.model(r.need("modelId"));
        if (m == null) throw new ApiException(ApiException.PARAM, "车型不存在");
        LocalDateTime[] p = period(r);
        Double[] pt = point(r);
        String city = PlaceEndpoints.cityAdcode(r.str("adcode"));
        if (city != null && s.city(city) == null) city = null;
        List<Offer> offers = offers(r, m, p[0], p[1], city, pt, false, new HashSet<>(), null, null);
        offers.sort(order(pt != null));
        JSONArray stores = new JSONArray();
        for (Offer o : offers) stores.add(Views.storeOffer(s, o.store, o.distance, o.price));
        JSONObject o = Views.obj();
        o.put("brandModelId", m.getString("id"));
        o.put("brandModelName", m.getString("name"));
        o.put("transKey", Views.gearLabel(m.getString("gearbox")));
        o.put("seat", m.getIntValue("seats"));
        o.put("engineCapacity", m.getString("engineCapacity"));
        o.put("picUrl", r.url(m.getString("picture")));
        o.put("storeList", stores);
        return o;
    }
}
