// Stub server (stubs/server): a stand-in for the app's backend, serving the endpoints the app calls,
// for tests and local runs. This file: CFG (system config, business switches, delivery switch, ads,
// protocols, rental guide), CS (FAQ) and BIZ (long-rent, enterprise and chartered requests, stored
// with their fields after validation).
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.List;

final class ContentEndpoints {
    private ContentEndpoints() {
    }

    static void register(Router rt) {
        rt.get("v1/member/sys/config/list", r -> r.state.config.getJSONObject("system").clone());
        rt.get("v1/car/status", r -> r.state.config.getJSONObject("businessStatus").clone());
        rt.get("v1/member/get/deliverStatus", r -> {
            JSONObject o = Views.obj();
            o.put("deliverType", r.state.config.getIntValue("deliverStatus"));
            return o;
        });
        rt.get("v1/member/advertisement/list/{type}", ContentEndpoints::ads);
        rt.get("v1/member/get/platformprotocolrules", ContentEndpoints::protocols);
        rt.get("v1/member/get/platformprotocolruleone/rentCarGuide", r -> {
            JSONObject o = Views.obj();
            o.put("content", r.state.config.getString("rentalGuide"));
            return o;
        });
        rt.get("v1/member/tag/problem/list", ContentEndpoints::faq);
        rt.post("v1/car/enterprise", r -> business(r, "enterprise", 2));
        rt.post("v1/car/chartered", r -> business(r, "chartered", 1));
        rt.post("v1/longTimeRent", r -> business(r, "longRent", 3));
    }

    static List<JSONObject> list(State s, String key) {
        return State.list(s.config, key);
    }

    /** Ads of a type: 1 splash, 2 home banner; each links to a page of this server. */
    static Object ads(Req r) {
        String type = r.need("type");
        JSONArray list = new JSONArray();
        for (JSONObject ad : list(r.state, "ads")) {
            if (!type.equals(ad.getString("type"))) continue;
            JSONObject o = Views.obj();
            o.put("title", ad.getString("title"));
            o.put("pictureUrl", r.url(ad.getString("picture")));
            o.put("url", r.url("h5/ad/" + ad.getString("id")));
            list.add(o);
        }
        return list;
    }

    /** Protocols in order: user agreement, privacy policy, then the others. */
    static Object protocols(Req r) {
        JSONArray list = new JSONArray();
        for (JSONObject p : list(r.state, "protocols")) {
            JSONObject o = Views.obj();
            o.put("title", p.getString("title"));
            o.put("url", r.url("h5/protocol/" + p.getString("key")));
            list.add(o);
        }
        return list;
    }

    static Object faq(Req r) {
        JSONArray list = new JSONArray();
        for (JSONObject q : list(r.state, "faq")) {
            JSONObject o = Views.obj();
            o.put("title", q.getString("title"));
            o.put("url", r.url("h5/faq/" + q.getString("id")));
            list.add(o);
        }
        return list;
    }

    private static void check(boolean ok, String message) {
        if (!ok) throw new ApiException(ApiException.PARAM, message);
    }

    /**
     * A request needs a contact, a valid mobile, a period that ends after it starts and does not start in
     * the past, a city open for that business (car/city?type=), plus the fields each form requires.
     * The request is stored with all its fields; its id is the answer.
     */
    static Object business(Req r, String kind, int type) {
        State s = r.state;
        check(r.str("contacts") != null, "请输入联系人");
        check(Util.isMobile(r.str("mobile")), "请输入正确的手机号");
        LocalDateTime start = Util.parseTime(r.need("startTime")), end = Util.parseTime(r.need("endTime"));
        check(start != null && end != null, "时间格式错误");
        check(end.isAfter(start), "结束时间必须晚于开始时间");
        check(!start.toLocalDate().isBefore(LocalDate.now()), "开始时间不能早于今天");
        JSONObject city = s.city(r.need("cityAdcode"));
        check(city != null && city.getJSONArray("business").contains(type), "所选城市暂未开通该业务");
        String email = "[^@\\s]+@[^@\\s]+\\.[A-Za-z]{2,}";
        if (kind.equals("enterprise")) {
            check(r.str("enterpriseName") != null, "请输入企业名称");
            check(r.str("enterpriseMailbox") != null && r.str("enterpriseMailbox").matches(email), "请输入正确的企业邮箱");
            check("1".equals(r.str("driverType")) || "2".equals(r.str("driverType")), "请选择是否需要司机");
        } else if (kind.equals("chartered")) {
            check("1".equals(r.str("type")) || "2".equals(r.str("type")), "请选择包车类型");
            if ("2".equals(r.str("type"))) {
                check(r.str("enterpriseName") != null, "请输入企业名称");
                check(r.str("enterpriseMailbox") != null && r.str("enterpriseMailbox").matches(email), "请输入正确的企业邮箱");
            }
            check(r.str("model") != null && r.str("model").matches("[1-4]"), "请选择车型");
            check(r.str("num") != null && r.str("num").matches("[1-9]\\d?"), "请输入乘车人数（1-99）");
        } else {
            check(r.str("type") != null, "缺少参数: type");
        }
        State.BizRequest b = new State.BizRequest();
        b.id = s.nextId("BIZ");
        b.kind = kind;
        b.memberId = r.member == null ? null : r.member.id;
        b.createTime = Util.nowText();
        b.fields.putAll(r.params);
        s.bizRequests.add(b);
        return b.id;
    }
}
