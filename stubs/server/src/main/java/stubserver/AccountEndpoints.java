// Stub server (stubs/server): a stand-in for the app's backend, serving the endpoints the app calls,
// for tests and local runs. This file: the member's violations (VIO), coupons (CPN: mine, history,
// coupon center and claims, activity and register gift), messages (MSG) and invitations (INV).
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class AccountEndpoints {
    private AccountEndpoints() {
    }

    static void register(Router rt) {
        rt.get("v1/member/token/violatefind/findundeallist", r -> violations(r, 0));
        rt.get("v1/member/token/violatefind/finddeallist", r -> violations(r, 1));
        rt.get("v1/member/token/violatefind/one", AccountEndpoints::violation);
        rt.get("v1/coupon/token/memberCpnList", r -> coupons(r, false));
        rt.get("v1/coupon/token/historical", r -> coupons(r, true));
        rt.get("v1/coupon/token/couponCenter", AccountEndpoints::couponCenter);
        rt.post("v1/coupon/token/receive", AccountEndpoints::receive);
        rt.get("v1/coupon/token/hasNewCpn", AccountEndpoints::hasNewCoupon);
        rt.get("v1/coupon/get/activityCouponList", AccountEndpoints::activities);
        rt.get("v1/coupon/get/activityCoupon", AccountEndpoints::registerGift);
        rt.get("v1/message/token/messageList", AccountEndpoints::messages);
        rt.get("v1/message/token/viewMessage", AccountEndpoints::viewMessage);
        rt.get("v1/message/token/hasNewMessage", r -> {
            for (State.Message m : r.me().messages) if (m.status != 1) return true;
            return false;
        });
        rt.get("v1/activity/token/invitingDetail", AccountEndpoints::invitingDetail);
        rt.get("v1/activity/token/invitedRecord", AccountEndpoints::invitedRecord);
    }

    // ------------------------------------------------------------------ violations

    static long timeMs(String t) {
        return t == null || Util.parseTime(t) == null ? 0 : Util.epochMs(Util.parseTime(t));
    }

    /** Newest first; loadMore continues below indexTime (the previous downIndexTime, epoch ms); 10 per page. */
    static Object violations(Req r, int dealStatus) {
        List<State.Violation> all = new ArrayList<>();
        for (State.Violation v : r.me().violations) if (v.dealStatus == dealStatus) all.add(v);
        all.sort(Comparator.comparingLong((State.Violation v) -> timeMs(v.violationTime)).reversed());
        Long cursor = null;
        if (("loadMore".equals(r.str("action")) || "up".equals(r.str("action"))) && r.str("indexTime") != null) {
            try {
                cursor = Long.parseLong(r.str("indexTime"));
            } catch (NumberFormatException e) {
                throw new ApiException(ApiException.PARAM, "参数格式错误: indexTime");
            }
        }
        JSONArray items = new JSONArray();
        for (State.Violation v : all) {
            if (items.size() == 10) break;
            if (cursor != null && timeMs(v.violationTime) >= cursor) continue;
            JSONObject o = Views.obj();
            o.put("id", v.id);
            o.put("violationTime", v.violationTime);
            o.put("violationRemark", v.violationRemark);
            o.put("address", v.address);
            o.put("money", Util.money(v.money));
            o.put("score", v.score);
            o.put("dealStatus", v.dealStatus);
            o.put("dealStatusString", v.dealStatus == 1 ? "已处理" : "未处理");
            o.put("serialNum", v.serialNum);
            items.add(o);
        }
        String keep = cursor == null ? "0" : String.valueOf(cursor);
        JSONObject out = Views.obj();
        out.put("vehicleViolationsLogVO", items);
        out.put("total", all.size());
        out.put("upIndexTime", items.isEmpty() ? keep : String.valueOf(timeMs(items.getJSONObject(0).getString("violationTime"))));
        out.put("downIndexTime", items.isEmpty() ? keep : String.valueOf(timeMs(items.getJSONObject(items.size() - 1).getString("violationTime"))));
        return out;
    }

    static Object violation(Req r) {
        State s = r.state;
        String id = r.need("violateID");
        State.Violation v = null;
        for (State.Violation x : r.me().violations) if (x.id.equals(id)) v = x;
        if (v == null) throw new ApiException(ApiException.PARAM, "违章记录不存在");
        JSONObject d = Views.obj();
        d.put("violationTime", v.violationTime);
        d.put("violationRemark", v.violationRemark);
        d.put("address", v.address);
        d.put("money", Util.money(v.money));
        d.put("score", v.score);
        d.put("dealStatusString", v.dealStatus == 1 ? "已处理" : "未处理");
        JSONObject out = Views.obj();
        out.put("vehicleViolationsDetailLogVO", d);
        State.Order o = s.order(v.serialNum);
        if (o != null) {
            JSONObject model = s.model(o.modelId), store = s.store(o.storeId);
            JSONObject f = s.franchisee(store.getString("franchiseeId"));
            JSONObject od = Views.obj();
            od.put("serialNum", o.serialNum);
            od.put("brandModelName", model.getString("name"));
            od.put("transKey", Views.gearLabel(model.getString("gearbox")));
            od.put("seat", model.getIntValue("seats"));
            od.put("engineCapacity", model.getString("engineCapacity"));
            od.put("actualPickTime", o.takeTime);
            od.put("actualReturnTime", o.backTime);
            od.put("actualDays", (int) Math.ceil(o.appointmentDays));
            od.put("totalFare", o.totalFee);
            od.put("payTotalFare", o.alreadyPayFee);
            od.put("storeInfo", (f == null ? "" : f.getString("name") + "·") + store.getString("name"));
            od.put("returnStoreId", o.returnStoreId);
            out.put("orderInfoDetailQueryVO", od);
        }
        return out;
    }

    // ------------------------------------------------------------------ coupons

    /** My coupons (valid and not yet valid, soonest expiry first; clears the "new" marks) / the history (used and expired, newest first). */
    static Object coupons(Req r, boolean history) {
        State.Member m = r.me();
        LocalDate today = LocalDate.now();
        List<State.Coupon> list = new ArrayList<>();
        for (State.Coupon c : m.coupons) {
            String st = c.status(today);
            if (history == (st.equals("3") || st.equals("4"))) list.add(c);
        }
        Comparator<State.Coupon> byExpiry = Comparator.comparing(c -> c.expirationDate == null ? "" : c.expirationDate);
        list.sort(history ? byExpiry.reversed() : Comparator.comparing((State.Coupon c) -> c.status(today).equals("2") ? 0 : 1).thenComparing(byExpiry));
        if (!history && !"loadMore".equals(r.str("action"))) for (State.Coupon c : m.coupons) c.fresh = false;
        JSONObject out = Views.obj();
        out.put("couponVOS", Views.coupons(r.state, Util.page(list, r, 10, out)));
        return out;
    }

    static boolean ended(JSONObject t, LocalDate today) {
        LocalDate exp = Util.parseDate(t.getString("expirationDate"));
        return exp != null && today.isAfter(exp);
    }

    static boolean received(State.Member m, String templateId) {
        for (State.Coupon c : m.coupons) if (templateId.equals(c.templateId)) return true;
        return false;
    }

    /** The center's running offers with the caller's receiveStatus and the stock left. */
    static Object couponCenter(Req r) {
        State s = r.state;
        State.Member m = r.me();
        LocalDate today = LocalDate.now();
        List<JSONObject> offers = new ArrayList<>();
        for (JSONObject t : s.couponTemplates) {
            if (!"center".equals(t.getString("kind")) || ended(t, today)) continue;
            State.Coupon c = State.fromTemplate(t);
            JSONObject o = Views.coupon(s, c, today);
            o.put("id", t.getString("id"));
            o.put("receiveStatus", received(m, t.getString("id")) ? "1" : "0");
            o.put("stock", s.couponStock.getOrDefault(t.getString("id"), 0));
            offers.add(o);
        }
        JSONObject out = Views.obj();
        out.put("couponVOS", new JSONArray(new ArrayList<>(Util.page(offers, r, 10, out))));
        return out;
    }

    /** One claim per member, while stock lasts. */
    static Object receive(Req r) {
        State s = r.state;
        State.Member m = r.me();
        JSONObject t = s.couponTemplate(r.need("id"));
        if (t == null || !"center".equals(t.getString("kind"))) throw new ApiException(ApiException.COUPON, "优惠券不存在");
        if (ended(t, LocalDate.now())) throw new ApiException(ApiException.COUPON, "活动已结束");
        if (received(m, t.getString("id"))) throw new ApiException(ApiException.COUPON, "您已领取过该优惠券");
        int stock = s.couponStock.getOrDefault(t.getString("id"), 0);
        if (stock <= 0) throw new ApiException(ApiException.COUPON, "优惠券已领完");
        s.couponStock.put(t.getString("id"), stock - 1);
        return s.grantCoupon(m, t).id;
    }

    static Object hasNewCoupon(Req r) {
        LocalDate today = LocalDate.now();
        for (State.Coupon c : r.me().coupons) if (c.fresh && !c.status(today).equals("3") && !c.status(today).equals("4")) return "1";
        return "0";
    }

    /** Worth of the new-user package: cash credits plus the cap of discount coupons. */
    static double registerWorth(State s) {
        double sum = 0;
        for (JSONObject t : s.couponTemplates) {
            if (!"register".equals(t.getString("kind"))) continue;
            sum += t.getIntValue("cpnType") == 1 ? t.getDoubleValue("credit") : t.getDoubleValue("maxDiscount");
        }
        return sum;
    }

    static Object activities(Req r) {
        State s = r.state;
        JSONArray list = new JSONArray();
        JSONObject reg = Views.obj();
        reg.put("actType", 1);
        reg.put("allMount", Util.money(registerWorth(s)));
        reg.put("status", 1);
        list.add(reg);
        JSONObject invite = Views.obj();
        invite.put("actType", 2);
        invite.put("allMount", s.config.getJSONObject("invite").getString("credit"));
        invite.put("status", 1);
        list.add(invite);
        JSONObject out = Views.obj();
        out.put("activityInfo", list);
        return out;
    }

    /** The new-user package as it would be granted today. */
    static Object registerGift(Req r) {
        State s = r.state;
        List<State.Coupon> list = new ArrayList<>();
        LocalDate today = LocalDate.now();
        for (JSONObject t : s.couponTemplates) {
            if (!"register".equals(t.getString("kind"))) continue;
            State.Coupon c = State.fromTemplate(t);
            c.id = t.getString("id");
            c.effectiveDate = today.format(Util.DATE);
            c.expirationDate = today.plusDays(t.getIntValue("validDays") > 0 ? t.getIntValue("validDays") : 30).format(Util.DATE);
            list.add(c);
        }
        JSONObject gift = Views.obj();
        gift.put("allmount", Util.money(registerWorth(s)));
        gift.put("couponBOList", Views.coupons(s, list));
        JSONObject out = Views.obj();
        out.put("regCpn", gift);
        return out;
    }

    // ------------------------------------------------------------------ messages

    static Object messages(Req r) {
        List<State.Message> list = new ArrayList<>(r.me().messages);
        list.sort(Comparator.comparing((State.Message m) -> m.pushTime).reversed());
        JSONObject out = Views.obj();
        JSONArray items = new JSONArray();
        for (State.Message m : Util.page(list, r, 10, out)) {
            JSONObject o = Views.obj();
            o.put("id", m.id);
            o.put("title", m.title);
            o.put("pushTime", m.pushTime);
            o.put("status", m.status);
            o.put("linkUrl", m.link != null ? r.url(m.link) : r.url("h5/message/" + m.id));
            items.add(o);
        }
        out.put("messagePushLogVOS", items);
        return out;
    }

    static Object viewMessage(Req r) {
        String id = r.need("id");
        for (State.Message m : r.me().messages) {
            if (m.id.equals(id)) {
                m.status = 1;
                return "success";
            }
        }
        throw new ApiException(ApiException.PARAM, "消息不存在");
    }

    // ------------------------------------------------------------------ invitations

    static String inviteUrl(Req r, State.Member m) {
        return r.url("h5/invite?code=" + m.inviteCode);
    }

    static Object invitingDetail(Req r) {
        State.Member m = r.me();
        JSONObject inv = r.state.config.getJSONObject("invite");
        JSONObject o = Views.obj();
        o.put("actId", inv.getString("actId"));
        o.put("actUrl", inviteUrl(r, m));
        o.put("credit", inv.getString("credit"));
        o.put("deviceNum", String.valueOf(m.invitedMobiles.size()));
        o.put("isInvite", "1");
        return o;
    }

    static Object invitedRecord(Req r) {
        State.Member m = r.me();
        JSONObject inv = r.state.config.getJSONObject("invite");
        JSONArray mobiles = new JSONArray();
        for (String mobile : m.invitedMobiles) mobiles.add(Util.maskMobile(mobile));
        JSONObject o = Views.obj();
        o.put("actId", inv.getString("actId"));
        o.put("actTime", inv.getString("actTime"));
        o.put("actUrl", inviteUrl(r, m));
        o.put("deviceNum", String.valueOf(m.invitedMobiles.size()));
        o.put("inInvite", "1");
        o.put("mobiles", mobiles);
        return o;
    }
}
