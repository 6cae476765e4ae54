// Stub server (stubs/server): a stand-in for the app's backend, serving the endpoints the app calls,
// for tests and local runs. This file: builds the JSON the app's beans read (UserBean, CityBean,
// AreaBean, StoreBean, CouponBean, OrderBean, ...) from the state, with the exact keys the beans'
// setters take.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.util.List;

final class Views {
    private Views() {
    }

    static JSONObject obj() {
        return new JSONObject(true);
    }

    static String gearLabel(String code) {
        return "ManualGear".equals(code) ? "手动挡" : "自动挡";
    }

    static JSONObject user(State.Member m, String token, Req r) {
        JSONObject u = obj();
        u.put("token", token);
        u.put("userId", m.id);
        u.put("mobile", m.mobile);
        u.put("avatar", r.url(m.avatar));
        u.put("nickName", m.nickName);
        u.put("realName", m.realName);
        u.put("sex", m.sex);
        u.put("certStatus", m.certStatus);
        u.put("driverCertStatus", m.driverCertStatus);
        u.put("idCard", m.idCard);
        u.put("driverFileNumber", m.driverFileNumber);
        u.put("wechatBindStatus", m.wechatBindStatus());
        return u;
    }

    static JSONObject city(JSONObject c) {
        JSONObject o = obj();
        o.put("id", c.getString("adcode"));
        o.put("name", c.getString("name"));
        o.put("adCode", c.getString("adcode"));
        return o;
    }

    static final String[] AREA_KINDS = {"hot", "administrative", "airport", "train", "car", "shopping"};

    static JSONObject area(State s, JSONObject a, int sort) {
        JSONObject o = obj();
        o.put("poiId", a.getString("id"));
        o.put("addressTitle", a.getString("addressTitle"));
        o.put("address", a.getString("address"));
        o.put("lat", a.getDoubleValue("lat"));
        o.put("lng", a.getDoubleValue("lng"));
        o.put("adcode", a.getString("adcode"));
        o.put("cityAdcode", a.getString("cityAdcode"));
        o.put("type", java.util.Arrays.asList(AREA_KINDS).indexOf(a.getString("category")) + 1);
        o.put("sort", sort);
        JSONObject city = s.city(a.getString("cityAdcode"));
        if (city != null) o.put("cityBean", city(city));
        return o;
    }

    /** StoreBean (store lists by district and near a point, order pick/return store). */
    static JSONObject store(State s, JSONObject st, Double distance) {
        JSONObject o = obj();
        JSONObject f = s.franchisee(st.getString("franchiseeId"));
        JSONObject city = s.city(st.getString("cityAdcode"));
        o.put("id", st.getString("id"));
        o.put("name", st.getString("name"));
        o.put("franchiseeId", st.getString("franchiseeId"));
        o.put("franchiseeName", f == null ? null : f.getString("name"));
        o.put("addressType", st.getIntValue("addressType"));
        o.put("deliverDistance", st.getDoubleValue("deliverDistance"));
        o.put("address", st.getString("address"));
        o.put("lat", st.getDoubleValue("lat"));
        o.put("lng", st.getDoubleValue("lng"));
        if (distance != null) o.put("distance", distance);
        o.put("openTime", st.getString("openTime"));
        o.put("closeTime", st.getString("closeTime"));
        o.put("storePhone", st.getString("storePhone"));
        o.put("adcode", st.getString("cityAdcode"));
        o.put("city", city == null ? null : city.getString("name"));
        o.put("district", st.getString("district"));
        return o;
    }

    /** StoreListBean (car search) / ChooseStoreListBean (stores for one model). */
    static JSONObject storeOffer(State s, JSONObject st, Double distance, double dailyPrice) {
        JSONObject o = obj();
        JSONObject f = s.franchisee(st.getString("franchiseeId"));
        o.put("storeId", st.getString("id"));
        o.put("storeName", st.getString("name"));
        o.put("franchiseeId", st.getString("franchiseeId"));
        o.put("franchiseeName", f == null ? null : f.getString("name"));
        if (distance != null) o.put("distance", distance);
        o.put("dailyPrice", dailyPrice);
        o.put("addressType", st.getIntValue("addressType"));
        o.put("deliverDistance", st.getDoubleValue("deliverDistance"));
        return o;
    }

    static JSONObject carModel(JSONObject m, Req r) {
        JSONObject o = obj();
        o.put("picUrl", r.url(m.getString("picture")));
        o.put("brandModelName", m.getString("name"));
        o.put("transKey", gearLabel(m.getString("gearbox")));
        o.put("seats", m.getIntValue("seats"));
        o.put("engineCapacity", m.getString("engineCapacity"));
        return o;
    }

    /** The figure the gift grid shows: the minimum rent of a cash coupon ("满{astrict}元可用"), the cap of a discount ("最多可抵扣{astrict}元"). */
    static String astrict(State s, State.Coupon c) {
        return Util.money(c.cpnType == 1 ? c.threshold : c.maxDiscount);
    }

    static final String[] COUPON_STATUS_TEXT = {"", "未生效", "可使用", "已使用", "已过期"};

    /** CouponBean. */
    static JSONObject coupon(State s, State.Coupon c, LocalDate today) {
        JSONObject o = obj();
        String status = c.status(today);
        o.put("id", c.id);
        o.put("cpnType", c.cpnType);
        o.put("actCpnName", c.actCpnName);
        o.put("cpnTitle", c.cpnTitle);
        o.put("credit", c.credit);
        o.put("discount", c.discount);
        o.put("creditOrDiscount", c.cpnType == 1 ? c.credit : c.discount);
        o.put("actualValue", c.cpnType == 1 ? c.credit : c.discount);
        o.put("passCounponStatus", status);
        o.put("passCounponStatusStr", COUPON_STATUS_TEXT[Integer.parseInt(status)]);
        o.put("effectiveDate", c.effectiveDate);
        o.put("expirationDate", c.expirationDate);
        o.put("astrict", astrict(s, c));
        o.put("remark", c.remark);
        o.put("vehicleTypeName", c.levelId == null || s.level(c.levelId) == null ? "全部车型" : s.level(c.levelId).getString("name"));
        o.put("franchiseeName", c.franchiseeId == null || s.franchisee(c.franchiseeId) == null ? "全部商家" : s.franchisee(c.franchiseeId).getString("name"));
        o.put("storeName", c.storeId == null || s.store(c.storeId) == null ? "全部门店" : s.store(c.storeId).getString("name"));
        return o;
    }

    static JSONArray coupons(State s, List<State.Coupon> list) {
        JSONArray a = new JSONArray();
        LocalDate today = LocalDate.now();
        for (State.Coupon c : list) a.add(coupon(s, c, today));
        return a;
    }

    static String depositText(State.Deposit d) {
        switch (d.depositStatus) {
            case 100:
                return "待付押金";
            case 200:
                return "已付押金";
            case 300:
                return "押金已结算";
            default:
                return "";
        }
    }

    static JSONObject deposit(State.Deposit d, String title, String describe) {
        JSONObject o = obj();
        o.put("title", title);
        o.put("describe", describe);
        o.put("amount", d.amount);
        o.put("status", d.depositStatus);
        o.put("depositStatus", d.depositStatus);
        o.put("payType", d.payType);
        o.put("statusStr", depositText(d));
        return o;
    }

    static JSONObject insurance(JSONObject i) {
        JSONObject o = obj();
        o.put("id", i.getString("id"));
        o.put("name", i.getString("name"));
        o.put("price", i.getDoubleValue("price"));
        o.put("introduce", i.getString("introduce"));
        o.put("content", i.getString("content"));
        return o;
    }

    static JSONObject userInfo(State.Member m, State.Contact c) {
        JSONObject o = obj();
        if (c != null) {
            o.put("username", c.name);
            o.put("idCard", c.idCard);
            o.put("mobile", c.mobile);
        } else if (m != null) {
            o.put("username", m.realName != null ? m.realName : m.mobile);
            o.put("idCard", m.idCard);
            o.put("mobile", m.mobile);
        }
        return o;
    }

    static JSONObject storeAddress(JSONObject st) {
        JSONObject a = obj();
        a.put("title", st.getString("name"));
        a.put("address", st.getString("address"));
        a.put("lat", st.getDoubleValue("lat"));
        a.put("lng", st.getDoubleValue("lng"));
        a.put("adCode", st.getString("cityAdcode"));
        a.put("district", st.getString("district"));
        return a;
    }

    static final String DEPOSIT_DESCRIBE_CAR = "取车前支付，还车后解冻";
    static final String DEPOSIT_DESCRIBE_VIOLATION = "还车后支付，无违章按时退还";

    /** The parts a quote and an order share. */
    private static void common(State s, JSONObject o, JSONObject model, JSONObject store, JSONObject returnStore, Req r) {
        o.put("carModel", carModel(model, r));
        o.put("pickStore", store(s, store, null));
        o.put("returnStore", store(s, returnStore, null));
        o.put("storeInfo", store(s, store, null));
        o.put("depositReturnTime", s.sys("depositReturnTime"));
        o.put("depositTips", s.config.getString("depositTips"));
        o.put("submitDescribe", s.config.getString("submitDescribe"));
        o.put("otherInstructions", s.config.getString("otherInstructions"));
        JSONArray deliver = new JSONArray();
        deliver.add(2);
        if (Pricing.deliveryOffered(s, store)) deliver.add(1);
        o.put("supportDeliverType", deliver);
        JSONArray pay = new JSONArray();
        pay.add(1);
        pay.add(2);
        o.put("supportPayment", pay);
    }

    /** OrderBean for a quote. */
    static JSONObject quote(State s, Pricing.Quote q, State.Member m, Req r) {
        JSONObject o = obj();
        common(s, o, q.model, q.store, q.returnStore, r);
        o.put("takeTime", q.take.format(Util.DATE_TIME));
        o.put("backTime", q.back.format(Util.DATE_TIME));
        o.put("appointmentDays", q.days);
        o.put("deliverType", q.deliverType);
        if (q.pickAddress != null) o.put("pickAddress", q.pickAddress);
        if (q.returnAddress != null) o.put("returnAddress", q.returnAddress);
        JSONObject fare = obj();
        fare.put("totalFee", q.total);
        fare.put("couponFee", q.couponFee);
        fare.put("alreadyPayFee", 0);
        fare.put("waitPayFee", 0);
        fare.put("alreadyRefundFee", 0);
        fare.put("fareDetailList", q.lines);
        o.put("orderDetailFare", fare);
        State.Deposit car = new State.Deposit(), vio = new State.Deposit();
        car.amount = q.model.getDoubleValue("carDeposit");
        vio.amount = q.model.getDoubleValue("violationDeposit");
        o.put("carDeposit", deposit(car, "车辆押金", DEPOSIT_DESCRIBE_CAR));
        o.put("violationDeposit", deposit(vio, "违章押金", DEPOSIT_DESCRIBE_VIOLATION));
        o.put("couponList", coupons(s, q.usable));
        if (q.coupon != null) o.put("selectCouponId", q.coupon.id);
        JSONArray ins = new JSONArray();
        for (JSONObject i : s.insurances) ins.add(insurance(i));
        o.put("insuranceScheme", ins);
        o.put("insuranceSchemeIds", q.insuranceIds());
        o.put("userInfo", userInfo(m, q.contact));
        return o;
    }

    static String orderStatusText(int status) {
        switch (status) {
            case 10:
                return "待确认";
            case 20:
                return "待取车";
            case 30:
                return "待还车";
            case 40:
                return "已还车";
            default:
                return "已取消";
        }
    }

    /** OrderBean for an order (the order list's items, the order detail, and the submit and cancel answers). */
    static JSONObject order(State s, State.Order od, Req r) {
        JSONObject o = obj();
        JSONObject model = s.model(od.modelId), store = s.store(od.storeId);
        JSONObject returnStore = s.store(od.returnStoreId == null ? od.storeId : od.returnStoreId);
        State.Member m = s.member(od.memberId);
        common(s, o, model, store, returnStore, r);
        o.put("serialNum", od.serialNum);
        o.put("createTime", od.createTime);
        o.put("orderStatus", od.orderStatus);
        o.put("orderStatusStr", orderStatusText(od.orderStatus));
        o.put("payStatus", od.payStatus);
        o.put("appointmentDays", od.appointmentDays);
        o.put("takeTime", od.takeTime);
        o.put("backTime", od.backTime);
        // whole seconds, rounded up: the app reloads when its countdown ends and must find the window closed
        long remain = od.orderStatus == 10 ? Math.max(0, (od.payDeadline - System.currentTimeMillis() + 999) / 1000) : 0;
        o.put("remainPayTime", remain);
        if (od.payDeadline > 0)
            o.put("finalPayTime", java.time.Instant.ofEpochMilli(od.payDeadline).atZone(java.time.ZoneId.systemDefault())
                    .toLocalDateTime().withNano(0).format(Util.DATE_TIME));
        o.put("deliverType", od.deliverType);
        o.put("pickAddress", od.pickAddress != null ? od.pickAddress : storeAddress(store));
        o.put("returnAddress", od.returnAddress != null ? od.returnAddress : storeAddress(returnStore));
        JSONObject fare = obj();
        fare.put("totalFee", od.totalFee);
        fare.put("couponFee", od.couponFee);
        fare.put("alreadyPayFee", od.alreadyPayFee);
        fare.put("waitPayFee", od.waitPayFee);
        fare.put("alreadyRefundFee", od.alreadyRefundFee);
        fare.put("fareDetailList", od.fareDetailList == null ? new JSONArray() : od.fareDetailList);
        o.put("orderDetailFare", fare);
        o.put("carDeposit", deposit(od.carDeposit, "车辆押金", DEPOSIT_DESCRIBE_CAR));
        o.put("violationDeposit", deposit(od.violationDeposit, "违章押金", DEPOSIT_DESCRIBE_VIOLATION));
        o.put("couponList", new JSONArray());
        if (od.couponId != null) o.put("selectCouponId", od.couponId);
        JSONArray ins = new JSONArray();
        if (od.insuranceIds != null)
            for (String id : od.insuranceIds.split(",")) if (s.insurance(id) != null) ins.add(insurance(s.insurance(id)));
        o.put("insuranceScheme", ins);
        o.put("insuranceSchemeIds", od.insuranceIds);
        if (od.vehicleNo != null) o.put("vehicleNo", od.vehicleNo);
        o.put("userInfo", userInfo(m, m == null || od.contactId == null ? null : m.contact(od.contactId)));
        return o;
    }
}
