// Stub server (stubs/server): a stand-in for the app's backend, serving the endpoints the app calls,
// for tests and local runs. This file: ORD (list, detail, quote, submit, cancel, check-car photos,
// return address/store change), PAY (WeChat / Alipay payment requests) and DEP (deposit detail,
// Alipay deposit waiver, WeChat pay-score) endpoints. Payment requests are recorded as pending and
// never complete by themselves: there is no payment gateway and no notification path here.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class OrderEndpoints {
    private OrderEndpoints() {
    }

    static void register(Router rt) {
        rt.get("v1/order/token/list", OrderEndpoints::list);
        rt.get("v1/order/token/detail/{serialNum}", r -> Views.order(r.state, mine(r, r.need("serialNum")), r));
        rt.get("v1/order/token/submit/detail", r -> Views.quote(r.state, Pricing.quote(r.state, r.me(), r, false), r.me(), r));
        rt.post("v1/order/token/submit", OrderEndpoints::submit);
        rt.post("v1/order/token/cancel/{serialNum}", OrderEndpoints::cancel);
        rt.get("v1/order/token/checkCar", OrderEndpoints::checkCar);
        rt.get("v1/order/token/verifyReturnAddress", r -> changeReturn(r, false));
        rt.post("v1/order/token/updateReturnAdress", r -> changeReturn(r, true));
        rt.post("v1/order/token/depositDetail", OrderEndpoints::depositDetail);
        rt.post("v1/pay/token/wx/pay", r -> pay(r, 2));
        rt.post("v1/pay/token/ali/pay", r -> pay(r, 1));
        rt.post("v1/pay/token/ali/free", OrderEndpoints::aliFreeDeposit);
        rt.post("v1/pay/token/wx/payscore", OrderEndpoints::wxPayScore);
    }

    /** The caller's order; 10001 for an unknown one or someone else's. */
    static State.Order mine(Req r, String serialNum) {
        State.Order o = r.state.order(serialNum);
        if (o == null || !o.memberId.equals(r.me().id)) throw new ApiException(ApiException.ORDER_NOT_FOUND, "订单不存在");
        return o;
    }

    static Object list(Req r) {
        List<State.Order> all = r.state.ordersOf(r.me());
        JSONObject out = Views.obj();
        JSONArray items = new JSONArray();
        for (State.Order o : Util.page(all, r, 10, out)) items.add(Views.order(r.state, o, r));
        out.put("orderList", items);
        return out;
    }

    /**
     * Re-prices the request (a different orderFee answers 10005), checks certification, the
     * order limit and that a car is free, then creates the order: status 10, payStatus 100, pay
     * window SystemBean.countdownTime minutes, deposits to pay, coupon reserved.
     */
    static Object submit(Req r) {
        State s = r.state;
        State.Member m = r.me();
        if (m.certStatus != 1 || m.driverCertStatus != 1)
            throw new ApiException(ApiException.NOT_CERTIFIED, "请先完成实名认证和驾照认证");
        Pricing.Quote q = Pricing.quote(s, m, r, true);
        if (q.take.isBefore(Util.now().minusMinutes(30))) throw new ApiException(ApiException.PARAM, "取车时间已过，请重新选择");
        double fee;
        try {
            fee = Double.parseDouble(r.need("orderFee"));
        } catch (NumberFormatException e) {
            throw new ApiException(ApiException.PARAM, "参数格式错误: orderFee");
        }
        if (Math.abs(fee - q.total) > 0.005) throw new ApiException(ApiException.PRICE_CHANGED, "订单价格已变化，请确认后重新提交");
        int active = 0;
        for (State.Order o : s.ordersOf(m)) if (Pricing.active(o)) active++;
        if (active >= (int) s.sysNumber("orderLimit", 5)) throw new ApiException(ApiException.ORDER_LIMIT, "未完成的订单已达上限，请先完成或取消其他订单");
        if (Pricing.freeCars(s, q.store.getString("id"), q.model.getString("id"), q.take, q.back) == 0)
            throw new ApiException(ApiException.NOT_AVAILABLE, "该车型在所选时间已被订完，请选择其他车辆");
        State.Order o = new State.Order();
        o.serialNum = "SN" + LocalDate.now().format(java.time.format.DateTimeFormatter.BASIC_ISO_DATE) + s.nextId("");
        o.memberId = m.id;
        o.modelId = q.model.getString("id");
        o.storeId = q.store.getString("id");
        o.returnStoreId = q.returnStore.getString("id");
        o.deliverType = q.deliverType;
        o.pickAddress = q.pickAddress;
        o.returnAddress = q.returnAddress;
        o.takeTime = q.take.format(Util.DATE_TIME);
        o.backTime = q.back.format(Util.DATE_TIME);
        o.insuranceIds = q.insuranceIds();
        o.contactId = q.contact == null ? null : q.contact.id;
        o.createTime = Util.nowText();
        o.orderStatus = 10;
        o.payStatus = 100;
        o.payDeadline = System.currentTimeMillis() + (long) (s.sysNumber("countdownTime", 30) * 60_000);
        o.carDeposit.amount = q.model.getDoubleValue("carDeposit");
        o.violationDeposit.amount = q.model.getDoubleValue("violationDeposit");
        Pricing.apply(q, o);
        if (q.coupon != null) {
            o.couponId = q.coupon.id;
            q.coupon.usedBy = o.serialNum;
        }
        s.orders.add(o);
        s.addMessage(m, "订单" + o.serialNum + "提交成功", "请在" + Util.money(s.sysNumber("countdownTime", 30)) + "分钟内完成支付，超时订单将自动取消。");
        return Views.order(s, o, r);
    }

    /** Cancels only in status 10 / 20 (else 10003); a prepayment is refunded, the coupon released. */
    static Object cancel(Req r) {
        State s = r.state;
        State.Order o = mine(r, r.need("serialNum"));
        if (o.orderStatus != 10 && o.orderStatus != 20) throw new ApiException(ApiException.ORDER_STATUS, "订单状态已变更，无法取消");
        if (o.alreadyPayFee > 0) {
            o.alreadyRefundFee = o.alreadyPayFee;
            o.payStatus = 600;
        }
        for (State.Deposit d : new State.Deposit[]{o.carDeposit, o.violationDeposit}) {
            if (d.depositStatus == 200) {
                d.depositStatus = 300;
                d.logs.add(log("退还", d.amount));
            }
        }
        o.orderStatus = 50;
        s.releaseCoupon(o);
        s.addMessage(r.me(), "订单" + o.serialNum + "已取消", o.alreadyRefundFee > 0 ? "已支付的费用将原路退回。" : "订单已取消。");
        return Views.order(s, o, r);
    }

    static JSONObject log(String opCode, double amount) {
        JSONObject l = Views.obj();
        l.put("opCode", opCode);
        l.put("createTime", Util.nowText());
        l.put("amount", Util.money(amount));
        return l;
    }

    static Object checkCar(Req r) {
        State.Order o = mine(r, r.need("serialNum"));
        JSONObject out = Views.obj();
        if (o.vehicleNo == null || o.checkCar == null) return out;
        for (String key : new String[]{"pickImg", "returnImg"}) {
            JSONObject c = o.checkCar.getJSONObject(key);
            if (c == null) continue;
            JSONObject v = Views.obj();
            JSONArray pics = new JSONArray();
            JSONArray src = c.getJSONArray("picUrl");
            if (src != null) for (int i = 0; i < src.size(); i++) pics.add(r.url(src.getString(i)));
            v.put("picUrl", pics);
            v.put("mileage", c.getString("mileage"));
            v.put("oil", c.getString("oil"));
            v.put("remark", c.getString("remark"));
            out.put(key, v);
        }
        return out;
    }

    /**
     * The return change, quoted or applied: only in status 30. addressType 3 = a door-delivery order's new
     * return address (fee recomputed by distance, the difference to pay or refunded); otherwise a
     * return store of the same franchisee.
     */
    static Object changeReturn(Req r, boolean apply) {
        State s = r.state;
        State.Order o = mine(r, r.need("serialNum"));
        if (o.orderStatus != 30) throw new ApiException(ApiException.ORDER_STATUS, "订单状态已变更，不能修改还车信息");
        JSONObject store = s.store(o.storeId);
        JSONObject fee = Views.obj();
        if ("3".equals(r.need("addressType"))) {
            if (o.deliverType != 1) throw new ApiException(ApiException.PARAM, "该订单不是上门取还车订单");
            Double lat = r.dbl("lat"), lng = r.dbl("lng");
            if (lat == null || lng == null) throw new ApiException(ApiException.PARAM, "请选择还车地址");
            JSONObject address = Views.obj();
            address.put("title", r.str("address"));
            address.put("address", r.str("address"));
            address.put("lat", lat);
            address.put("lng", lng);
            address.put("adCode", r.str("adcode"));
            double km = Pricing.km(store, address);
            if (km > store.getDoubleValue("deliverDistance"))
                throw new ApiException(ApiException.OUT_OF_RANGE, "地址超出门店上门服务范围（" + Util.money(store.getDoubleValue("deliverDistance")) + "公里）");
            double newFee = Pricing.deliverFee(store, km);
            fee.put("oldFee", Util.money(o.returnDeliverFee));
            fee.put("newFee", Util.money(newFee));
            if (!apply) return fee;
            double diff = Util.round2(newFee - o.returnDeliverFee);
            o.returnAddress = address;
            o.returnDeliverFee = newFee;
            o.totalFee = Util.round2(o.totalFee + diff);
            if (diff > 0) o.waitPayFee = Util.round2(o.waitPayFee + diff);
            else o.alreadyRefundFee = Util.round2(o.alreadyRefundFee - diff);
            if (o.fareDetailList != null) {
                for (int i = 0; i < o.fareDetailList.size(); i++) {
                    JSONObject line = o.fareDetailList.getJSONObject(i);
                    if ("上门取车费".equals(line.getString("title"))) {
                        line.put("describe", Util.money(km) + "公里");
                        line.put("amount", Util.money(newFee));
                    }
                }
            }
        } else {
            JSONObject target = s.store(r.need("storeStationId"));
            if (target == null) throw new ApiException(ApiException.PARAM, "还车门店不存在");
            if (!target.getString("franchiseeId").equals(store.getString("franchiseeId")))
                throw new ApiException(ApiException.PARAM, "该门店不支持在" + target.getString("name") + "还车");
            fee.put("oldFee", "0");
            fee.put("newFee", "0");
            if (!apply) return fee;
            o.returnStoreId = target.getString("id");
        }
        s.addMessage(r.me(), "订单" + o.serialNum + "还车信息已修改", "请按新的还车信息还车。");
        return "修改成功";
    }

    static Object depositDetail(Req r) {
        State.Order o = mine(r, r.need("orderId"));
        int type = r.intOr("depositType", 0);
        if (type != 1 && type != 2) throw new ApiException(ApiException.PARAM, "押金类型错误");
        State.Deposit d = type == 1 ? o.carDeposit : o.violationDeposit;
        JSONObject dep = Views.obj();
        dep.put("depositType", type);
        dep.put("depositStatus", Views.depositText(d));
        // amounts as money text with two decimals, as the app styles them ("3000.00")
        dep.put("allAmount", String.format(java.util.Locale.ROOT, "%.2f", d.amount));
        JSONArray list = new JSONArray();
        for (JSONObject l : d.logs) {
            JSONObject line = (JSONObject) l.clone();
            line.put("amount", String.format(java.util.Locale.ROOT, "%.2f", Double.parseDouble(l.getString("amount"))));
            list.add(line);
        }
        dep.put("list", list);
        JSONObject out = Views.obj();
        out.put("deposit", dep);
        return out;
    }

    /** The amount a bizType asks for; 10003 when the order's state does not call for it. */
    static double amountFor(State.Order o, int bizType) {
        switch (bizType) {
            case 1:
                if (o.orderStatus == 10) return o.totalFee;
                break;
            case 2:
                if (o.orderStatus == 20 && o.carDeposit.depositStatus == 100) return o.carDeposit.amount;
                break;
            case 3:
                if ((o.orderStatus == 30 || o.orderStatus == 40) && o.violationDeposit.depositStatus == 100) return o.violationDeposit.amount;
                break;
            case 7:
                if (o.waitPayFee > 0 && o.orderStatus != 50 && o.orderStatus != 60) return o.waitPayFee;
                break;
            default:
                throw new ApiException(ApiException.PARAM, "不支持的支付类型");
        }
        throw new ApiException(ApiException.ORDER_STATUS, "订单状态已变更，请刷新后重试");
    }

    static final String[] BIZ_TITLE = {"", "租车费用", "车辆押金", "违章押金", "", "", "", "待付费用"};

    static State.Payment newPayment(Req r, State.Order o, String kind, int bizType, int channel, double amount) {
        State.Payment p = new State.Payment();
        p.id = r.state.nextId("P");
        p.serialNum = o.serialNum;
        p.memberId = o.memberId;
        p.kind = kind;
        p.bizType = bizType;
        p.channel = channel;
        p.amount = amount;
        p.createTime = Util.nowText();
        p.clientIp = r.str("spbillCreateIp") != null ? r.str("spbillCreateIp") : r.clientIp;
        r.state.payments.add(p);
        return p;
    }

    static String nonce() {
        return java.util.UUID.randomUUID().toString().replace("-", "");
    }

    /**
     * An Alipay-style order string (sorted, URL-encoded parameters). Its sign is a stand-in (no
     * merchant key exists here): Base64 of an MD5 over the content and the configured payKey.
     */
    static String alipayString(State s, String method, JSONObject biz) {
        JSONObject pay = s.config.getJSONObject("payment");
        Map<String, String> p = new java.util.TreeMap<>();
        p.put("app_id", pay.getString("aliAppId"));
        p.put("biz_content", JSON.toJSONString(biz));
        p.put("charset", "utf-8");
        p.put("format", "JSON");
        p.put("method", method);
        p.put("sign_type", "RSA2");
        p.put("timestamp", Util.nowText());
        p.put("version", "1.0");
        StringBuilder plain = new StringBuilder(), encoded = new StringBuilder();
        for (Map.Entry<String, String> e : p.entrySet()) {
            plain.append(plain.length() > 0 ? "&" : "").append(e.getKey()).append('=').append(e.getValue());
            encoded.append(encoded.length() > 0 ? "&" : "").append(e.getKey()).append('=').append(URLEncoder.encode(e.getValue(), StandardCharsets.UTF_8));
        }
        // Alipay checks a sign_type RSA2 sign as an SHA256withRSA signature made with the app's
        // private key. This stub does not do that. It Base64-encodes the text Wire.md5 returns for
        // the unencoded parameter string joined directly to payKey, so only this server's own data
        // agree with the sign.
        String sign = Base64.getEncoder().encodeToString(Wire.md5(plain + pay.getString("payKey")).getBytes(StandardCharsets.UTF_8));
        return encoded + "&sign=" + URLEncoder.encode(sign, StandardCharsets.UTF_8);
    }

    /** WeChat (channel 2, WechatEntity) / Alipay (channel 1, order string): a pending payment of the server's amount. */
    static Object pay(Req r, int channel) {
        State s = r.state;
        State.Order o = mine(r, r.need("serialNum"));
        int bizType = r.intOr("bizType", 0);
        double amount = amountFor(o, bizType);
        State.Payment p = newPayment(r, o, "pay", bizType, channel, amount);
        JSONObject pay = s.config.getJSONObject("payment");
        if (channel == 2) {
            Map<String, String> w = new LinkedHashMap<>();
            w.put("appid", pay.getString("wxAppId"));
            w.put("noncestr", nonce());
            w.put("package", "Sign=WXPay");
            w.put("partnerid", pay.getString("wxPartnerId"));
            // WeChat issues the prepay id in answer to a unified order request. Here it is made up
            // locally from the current time and the payment id, with no request sent.
            w.put("prepayid", "wx" + System.currentTimeMillis() + p.id);
            w.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            StringBuilder sb = new StringBuilder();
            for (Map.Entry<String, String> e : w.entrySet()) sb.append(e.getKey()).append('=').append(e.getValue()).append('&');
            sb.append("key=").append(pay.getString("payKey"));
            JSONObject entity = Views.obj();
            entity.put("appid", w.get("appid"));
            entity.put("partnerid", w.get("partnerid"));
            entity.put("prepayid", w.get("prepayid"));
            entity.put("noncestr", w.get("noncestr"));
            entity.put("timestamp", w.get("timestamp"));
            entity.put("packageValue", "Sign=WXPay");
            entity.put("sign", Wire.md5(sb.toString()).toUpperCase());
            p.payload = entity.toJSONString();
            return entity;
        }
        JSONObject biz = Views.obj();
        biz.put("out_trade_no", p.id);
        biz.put("product_code", "QUICK_MSECURITY_PAY");
        biz.put("subject", BIZ_TITLE[bizType] + "-" + o.serialNum);
        biz.put("total_amount", String.format("%.2f", amount));
        p.payload = alipayString(s, "alipay.trade.app.pay", biz);
        return p.payload;
    }

    /** An Alipay credit authorisation (fund freeze) order string for the car deposit; the deposit stays unpaid. */
    static Object aliFreeDeposit(Req r) {
        State.Order o = mine(r, r.need("serialNum"));
        if (o.orderStatus != 20 || o.carDeposit.depositStatus != 100)
            throw new ApiException(ApiException.ORDER_STATUS, "订单状态已变更，无需支付车辆押金");
        State.Payment p = newPayment(r, o, "aliFree", 2, 1, o.carDeposit.amount);
        JSONObject biz = Views.obj();
        biz.put("out_order_no", p.id);
        biz.put("out_request_no", p.id + "R");
        biz.put("order_title", "车辆押金免押-" + o.serialNum);
        biz.put("amount", String.format("%.2f", o.carDeposit.amount));
        biz.put("product_code", "PRE_AUTH_ONLINE");
        p.payload = alipayString(r.state, "alipay.fund.auth.order.app.freeze", biz);
        return p.payload;
    }

    /**
     * WeChat pay-score deposit waiver. A member without pay-score gets 80001 with the
     * "enable" query in data; otherwise a pending pay-score request whose "use" query is returned.
     */
    static Object wxPayScore(Req r) {
        State s = r.state;
        State.Member m = r.me();
        State.Order o = mine(r, r.need("serialNum"));
        r.need("code");
        State.Deposit d;
        if (o.orderStatus == 40 && o.violationDeposit.depositStatus == 100) d = o.violationDeposit;
        else if (o.orderStatus == 20 && o.carDeposit.depositStatus == 100) d = o.carDeposit;
        else throw new ApiException(ApiException.ORDER_STATUS, "订单状态已变更，无需支付押金");
        JSONObject pay = s.config.getJSONObject("payment");
        Map<String, String> q = new java.util.TreeMap<>();
        q.put("mch_id", pay.getString("payScoreMchId"));
        q.put("service_id", pay.getString("payScoreServiceId"));
        q.put("nonce_str", nonce());
        q.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        q.put("sign_type", "HMAC-SHA256");
        if (!m.payScoreEnabled) {
            q.put("out_request_no", s.nextId("PSE"));
            throw new ApiException(ApiException.PAY_SCORE, "请先开通微信支付分", query(q, pay.getString("payKey")));
        }
        State.Payment p = newPayment(r, o, "payScore", r.intOr("bizType", 2), 2, d.amount);
        q.put("package", "PAYSCORE" + p.id);
        p.payload = query(q, pay.getString("payKey"));
        return p.payload;
    }

    static String query(Map<String, String> q, String key) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : q.entrySet()) sb.append(sb.length() > 0 ? "&" : "").append(e.getKey()).append('=').append(e.getValue());
        // The parameters declare sign_type HMAC-SHA256, for which WeChat expects an HMAC-SHA256
        // keyed with the API key. This stub instead signs with Wire.md5 over the joined query plus
        // "&key=" and the key.
        return sb + "&sign=" + Wire.md5(sb + "&key=" + key).toUpperCase();
    }
}
