// Stub server (stubs/server): a stand-in for the app's backend, serving the endpoints the app calls,
// for tests and local runs. This file: prices and availability computed from the stored day prices:
// the app's own day-count rule, per-day prices (dated special > weekend > weekday), door-delivery
// fees by distance, insurance, coupons, and the order quote shared by the quote and submit calls.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

/**
 * Computes rental prices and car availability from the shared State's catalogue. quote checks a
 * request's model, store, fleet entry, times, delivery addresses or return store, insurances and
 * contact, then runs compute once to get the rent. It collects the member's coupons that apply to
 * that rent and, unless isUseCpn is 0, picks the requested coupon if usable, otherwise the usable
 * one with the largest fee. It then runs compute again, so the coupon enters the fare lines and
 * the total. compute counts days by the half-day rule, prices each day through dayPrice, adds
 * service, delivery, insurance and extra fares, and subtracts the coupon, never going below zero.
 * priceSeedOrder prices a stored order the same way and copies the figures onto it through apply,
 * and freeCars subtracts active orders that overlap the period from the fleet quantity.
 */
final class Pricing {
    private Pricing() {
    }

    /** A priced rental: what the quote shows and what an order keeps. */
    static final class Quote {
        JSONObject model, store, returnStore, fleet;
        LocalDateTime take, back;
        double days;
        int deliverType = 2;
        JSONObject pickAddress, returnAddress;
        double pickKm, returnKm, pickFee, returnFee, rent, service, insuranceFee, couponFee, extra, total;
        List<JSONObject> insurances = new ArrayList<>();
        List<State.Coupon> usable = new ArrayList<>();
        State.Coupon coupon;
        State.Contact contact;
        JSONArray extraFares;
        JSONArray lines = new JSONArray();

        String insuranceIds() {
            StringBuilder sb = new StringBuilder();
            for (JSONObject i : insurances) sb.append(sb.length() > 0 ? "," : "").append(i.getString("id"));
            return sb.length() == 0 ? null : sb.toString();
        }
    }

    /**
     * The app's rental-day rule (DateUtil.calculateDays), float arithmetic kept: whole days, then a
     * remainder above countTime hours counts one more day, any other remainder half a day; at least 1.
     */
    static double days(LocalDateTime take, LocalDateTime back, double countTimeHours) {
        long day = 24L * 3600 * 1000, hour = 3600L * 1000;
        long cha = Duration.between(take, back).toMillis();
        float countTime = (float) countTimeHours;
        float days = (int) (cha / day);
        float remainder = cha % (float) day / hour;
        if (remainder > countTime) {
            days = days + 1;
        } else if (remainder > 0) {
            days = days + 0.5f;
        }
        if (days <= 1) days = 1;
        return days;
    }

    /** Day price of a fleet entry: a dated special price, else the weekend price on Sat/Sun, else the weekday price. */
    static double dayPrice(JSONObject fleet, LocalDate d) {
        JSONObject special = fleet.getJSONObject("special");
        String key = d.format(Util.DATE);
        if (special != null && special.containsKey(key)) return special.getDoubleValue(key);
        boolean weekend = d.getDayOfWeek() == DayOfWeek.SATURDAY || d.getDayOfWeek() == DayOfWeek.SUNDAY;
        if (weekend && fleet.getDoubleValue("weekendPrice") > 0) return fleet.getDoubleValue("weekendPrice");
        return fleet.getDoubleValue("price");
    }

    /** Rent: the price of each calendar day from the pick-up day, a half day at half price. */
    static double rent(JSONObject fleet, LocalDateTime take, double days) {
        double total = 0, left = days;
        LocalDate d = take.toLocalDate();
        while (left > 0) {
            double w = Math.min(1, left);
            total += w * dayPrice(fleet, d);
            left -= w;
            d = d.plusDays(1);
        }
        return Util.round2(total);
    }

    static double averageDaily(State s, JSONObject fleet, LocalDateTime take, LocalDateTime back) {
        double days = days(take, back, s.sysNumber("countTime", 0));
        return Util.round2(rent(fleet, take, days) / days);
    }

    /** Orders that hold a car: waiting for payment, for pick-up, or out on the road. */
    static boolean active(State.Order o) {
        return o.orderStatus == 10 || o.orderStatus == 20 || o.orderStatus == 30;
    }

    /** Cars of that model still free at that store for the period. */
    static int freeCars(State s, String storeId, String modelId, LocalDateTime take, LocalDateTime back) {
        JSONObject f = s.fleet(storeId, modelId);
        if (f == null) return 0;
        int busy = 0;
        for (State.Order o : s.orders) {
            if (!active(o) || !o.storeId.equals(storeId) || !o.modelId.equals(modelId)) continue;
            LocalDateTime ot = Util.parseTime(o.takeTime), ob = Util.parseTime(o.backTime);
            if (ot != null && ob != null && ot.isBefore(back) && take.isBefore(ob)) busy++;
        }
        return Math.max(0, f.getIntValue("quantity") - busy);
    }

    static boolean deliveryOffered(State s, JSONObject store) {
        return s.config.getIntValue("deliverStatus") == 1 && store.getDoubleValue("deliverDistance") > 0;
    }

    static double km(JSONObject store, JSONObject address) {
        if (address == null || !address.containsKey("lat") || !address.containsKey("lng")) return 0;
        return Util.distanceKm(store.getDoubleValue("lat"), store.getDoubleValue("lng"),
                address.getDoubleValue("lat"), address.getDoubleValue("lng"));
    }

    /** One door-delivery trip: base fee plus a fee per started km. */
    static double deliverFee(JSONObject store, double km) {
        return Util.round2(store.getDoubleValue("deliverBaseFee") + store.getDoubleValue("deliverKmFee") * Math.ceil(km));
    }

    static boolean applicable(State.Coupon c, Quote q, LocalDate today) {
        if (!"2".equals(c.status(today))) return false;
        if (q.rent < c.threshold) return false;
        if (c.levelId != null && !c.levelId.equals(q.model.getString("levelId"))) return false;
        if (c.franchiseeId != null && !c.franchiseeId.equals(q.store.getString("franchiseeId"))) return false;
        return c.storeId == null || c.storeId.equals(q.store.getString("id"));
    }

    static double couponFee(State.Coupon c, double rent) {
        double fee;
        if (c.cpnType == 1) {
            fee = parse(c.credit);
        } else {
            fee = rent * (1 - parse(c.discount) / 10);
            if (c.maxDiscount > 0) fee = Math.min(fee, c.maxDiscount);
        }
        return Util.round2(Math.max(0, Math.min(fee, rent)));
    }

    private static double parse(String s) {
        try {
            return s == null ? 0 : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static JSONObject line(String title, String describe, double amount, boolean red) {
        JSONObject l = new JSONObject(true);
        l.put("title", title);
        l.put("describe", describe);
        l.put("amount", (red ? "-" : "") + Util.money(amount));
        l.put("red", red);
        return l;
    }

    /** Fills days, fees, fare lines and the total from what the quote holds. */
    static void compute(State s, Quote q) {
        q.days = days(q.take, q.back, s.sysNumber("countTime", 0));
        String d = Util.days(q.days) + "天";
        q.rent = rent(q.fleet, q.take, q.days);
        q.service = Util.round2(q.model.getDoubleValue("serviceFee") * q.days);
        q.pickFee = q.returnFee = q.pickKm = q.returnKm = 0;
        if (q.deliverType == 1) {
            q.pickKm = km(q.store, q.pickAddress);
            q.returnKm = km(q.store, q.returnAddress);
            q.pickFee = deliverFee(q.store, q.pickKm);
            q.returnFee = deliverFee(q.store, q.returnKm);
        }
        q.insuranceFee = 0;
        q.couponFee = q.coupon == null ? 0 : couponFee(q.coupon, q.rent);
        JSONArray lines = new JSONArray();
        lines.add(line("车辆租金", d, q.rent, false));
        lines.add(line("基础服务费", d, q.service, false));
        if (q.deliverType == 1) {
            lines.add(line("送车上门费", Util.money(q.pickKm) + "公里", q.pickFee, false));
            lines.add(line("上门取车费", Util.money(q.returnKm) + "公里", q.returnFee, false));
        }
        for (JSONObject ins : q.insurances) {
            double fee = Util.round2(ins.getDoubleValue("price") * q.days);
            q.insuranceFee += fee;
            lines.add(line(ins.getString("name"), d, fee, false));
        }
        q.extra = 0;
        if (q.extraFares != null) {
            for (int i = 0; i < q.extraFares.size(); i++) {
                JSONObject x = q.extraFares.getJSONObject(i);
                q.extra += x.getDoubleValue("amount");
                lines.add(line(x.getString("title"), x.getString("describe"), x.getDoubleValue("amount"), false));
            }
        }
        if (q.coupon != null && q.couponFee > 0) lines.add(line("优惠券", q.coupon.actCpnName, q.couponFee, true));
        q.lines = lines;
        q.total = Util.round2(Math.max(0, q.rent + q.service + q.pickFee + q.returnFee + q.insuranceFee + q.extra - q.couponFee));
    }

    private static JSONObject address(Req r, String prefix) {
        Double lat = r.dbl(prefix + "Lat"), lng = r.dbl(prefix + "Lng");
        String title = r.str(prefix + "Address");
        if (lat == null || lng == null || (lat == 0 && lng == 0)) return null;
        JSONObject a = new JSONObject(true);
        a.put("title", title);
        a.put("address", title);
        a.put("lat", lat);
        a.put("lng", lng);
        a.put("adCode", r.str(prefix + "Adcode"));
        return a;
    }

    /**
     * The quote for a quote or submit request. Door delivery needs a store offering it and addresses
     * within its radius; the return store must belong to the pick store's franchisee. Coupons:
     * isUseCpn=0 = none; a given couponId is used when it applies (submit refuses it otherwise);
     * without one the best applicable coupon is chosen.
     */
    static Quote quote(State s, State.Member m, Req r, boolean submit) {
        Quote q = new Quote();
        q.model = s.model(r.need("brandModelId"));
        if (q.model == null) throw new ApiException(ApiException.PARAM, "车型不存在");
        q.store = s.store(r.need("storeId"));
        if (q.store == null) throw new ApiException(ApiException.PARAM, "门店不存在");
        q.fleet = s.fleet(q.store.getString("id"), q.model.getString("id"));
        if (q.fleet == null) throw new ApiException(ApiException.NOT_AVAILABLE, "该门店暂无此车型");
        q.take = Util.parseTime(r.need("takeTime"));
        q.back = Util.parseTime(r.need("backTime"));
        if (q.take == null || q.back == null) throw new ApiException(ApiException.PARAM, "时间格式错误");
        if (!q.back.isAfter(q.take)) throw new ApiException(ApiException.PARAM, "还车时间必须晚于取车时间");
        q.deliverType = r.intOr("deliverType", 2);
        q.returnStore = q.store;
        if (q.deliverType == 1) {
            if (!deliveryOffered(s, q.store)) throw new ApiException(ApiException.OUT_OF_RANGE, "该门店不支持送车上门");
            q.pickAddress = address(r, "pick");
            q.returnAddress = address(r, "return");
            if (submit && (q.pickAddress == null || q.returnAddress == null))
                throw new ApiException(ApiException.PARAM, "请选择送车上门和上门取车地址");
            double radius = q.store.getDoubleValue("deliverDistance");
            if (km(q.store, q.pickAddress) > radius || km(q.store, q.returnAddress) > radius)
                throw new ApiException(ApiException.OUT_OF_RANGE, "地址超出门店上门服务范围（" + Util.money(radius) + "公里）");
        } else {
            q.deliverType = 2;
            String returnId = r.str("returnStoreStationId");
            if (returnId != null) {
                JSONObject rs = s.store(returnId);
                if (rs == null) throw new ApiException(ApiException.PARAM, "还车门店不存在");
                if (!rs.getString("franchiseeId").equals(q.store.getString("franchiseeId")))
                    throw new ApiException(ApiException.PARAM, "该门店不支持在" + rs.getString("name") + "还车");
                q.returnStore = rs;
            }
        }
        String ids = r.str("insuranceSchemeIds");
        if (ids != null) {
            for (String id : ids.split(",")) {
                if (id.trim().isEmpty()) continue;
                JSONObject ins = s.insurance(id.trim());
                if (ins == null) throw new ApiException(ApiException.PARAM, "保险方案不存在: " + id);
                if (!q.insurances.contains(ins)) q.insurances.add(ins);
            }
        }
        String contactId = r.str("memberContactsId");
        if (contactId != null) {
            q.contact = m.contact(contactId);
            if (q.contact == null) throw new ApiException(ApiException.CONTACT, "用车人不存在");
        }
        compute(s, q);
        LocalDate today = LocalDate.now();
        for (State.Coupon c : m.coupons) if (applicable(c, q, today)) q.usable.add(c);
        if (!"0".equals(r.str("isUseCpn"))) {
            String couponId = r.str("couponId");
            if (couponId != null) {
                State.Coupon c = m.coupon(couponId);
                if (c != null && q.usable.contains(c)) q.coupon = c;
                else if (submit) throw new ApiException(ApiException.COUPON, "该优惠券不可用于本订单");
            }
            if (q.coupon == null) {
                for (State.Coupon c : q.usable)
                    if (q.coupon == null || couponFee(c, q.rent) > couponFee(q.coupon, q.rent)) q.coupon = c;
            }
        }
        compute(s, q);
        return q;
    }

    /** Prices a seeded order from the catalogue, the same way a submitted one is priced. */
    static void priceSeedOrder(State s, State.Order o) {
        Quote q = new Quote();
        q.model = s.model(o.modelId);
        q.store = s.store(o.storeId);
        q.fleet = s.fleet(o.storeId, o.modelId);
        if (q.model == null || q.store == null || q.fleet == null)
            throw new IllegalStateException("seed order " + o.serialNum + ": no such model/store/fleet");
        if (o.returnStoreId == null) o.returnStoreId = o.storeId;
        q.take = Util.parseTime(o.takeTime);
        q.back = Util.parseTime(o.backTime);
        q.deliverType = o.deliverType;
        q.pickAddress = o.pickAddress;
        q.returnAddress = o.returnAddress;
        if (o.insuranceIds != null)
            for (String id : o.insuranceIds.split(",")) if (s.insurance(id) != null) q.insurances.add(s.insurance(id));
        State.Member m = s.member(o.memberId);
        q.coupon = m == null || o.couponId == null ? null : m.coupon(o.couponId);
        q.extraFares = o.extraFares;
        compute(s, q);
        apply(q, o);
        if (o.prepaid) o.alreadyPayFee = Util.round2(o.totalFee - o.waitPayFee);
        if (o.orderStatus == 50 && o.payStatus == 600) o.alreadyRefundFee = o.alreadyPayFee;
        if (o.carDeposit.amount == 0) o.carDeposit.amount = q.model.getDoubleValue("carDeposit");
        if (o.violationDeposit.amount == 0) o.violationDeposit.amount = q.model.getDoubleValue("violationDeposit");
        if (o.createTime == null) o.createTime = Util.nowText();
    }

    /** Copies the priced figures onto an order. */
    static void apply(Quote q, State.Order o) {
        o.appointmentDays = q.days;
        o.fareDetailList = q.lines;
        o.totalFee = q.total;
        o.couponFee = q.couponFee;
        o.pickDeliverFee = q.pickFee;
        o.returnDeliverFee = q.returnFee;
    }
}
