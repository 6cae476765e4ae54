// Stub server (stubs/server): a stand-in for the app's backend, serving the endpoints the app calls,
// for tests and local runs. This file: the server's in-memory state, seeded from data/*.json: the
// catalogue (cities, areas, stores, models, prices, coupons templates, content) as JSON objects and
// the mutable records (members, tokens, SMS codes, orders, payments, uploads, business requests) as
// plain classes with public fields, so tests can read and alter what the server holds. Handlers run
// one at a time under this object's lock; tests altering state while the app runs should
// synchronize on it too.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class State {

    // ------------------------------------------------------------------ records

    public static class Member {
        public String id, mobile, token, avatar, nickName, realName, idCard, driverFileNumber;
        public String openId, adcode, source, inviteCode, createTime;
        public int sex, certStatus, driverCertStatus;
        /** A disabled account answers 30002 at login. */
        public boolean disabled;
        /** Whether WeChat pay-score is enabled for this member (else the pay-score deposit waiver answers 80001). */
        public boolean payScoreEnabled;
        /** Driver licence as submitted: faceUrl, backUrl, name, idCard, licenceNumber, province, city. */
        public JSONObject licence;
        public List<Contact> contacts = new ArrayList<>();
        public List<Coupon> coupons = new ArrayList<>();
        public List<Message> messages = new ArrayList<>();
        public List<Violation> violations = new ArrayList<>();
        public List<String> invitedMobiles = new ArrayList<>();
        /** The invite code of the member who invited this one, if any. */
        public String invitedBy;

        public int wechatBindStatus() {
            return openId != null ? 1 : 2;
        }

        public Coupon coupon(String id) {
            for (Coupon c : coupons) if (c.id.equals(id)) return c;
            return null;
        }

        public Contact contact(String id) {
            for (Contact c : contacts) if (c.id.equals(id)) return c;
            return null;
        }
    }

    public static class Contact {
        public String id, name, idCard, mobile;
    }

    /** A coupon held by a member (copied from its template when granted). */
    public static class Coupon {
        public String id, templateId, actCpnName, cpnTitle, credit, discount, remark;
        public int cpnType = 1;
        public double threshold, maxDiscount;
        public String levelId, franchiseeId, storeId;
        public String effectiveDate, expirationDate, receiveTime;
        /** Serial number of the order holding it (reserved at submit, released on cancel), or null. */
        public String usedBy;
        /** Received since the member last refreshed the coupon list. */
        public boolean fresh;

        /** "1" not yet valid, "2" valid, "3" used, "4" expired (AppValue.COUPONSTATUS). */
        public String status(LocalDate today) {
            if (usedBy != null) return "3";
            LocalDate exp = Util.parseDate(expirationDate), eff = Util.parseDate(effectiveDate);
            if (exp != null && today.isAfter(exp)) return "4";
            if (eff != null && today.isBefore(eff)) return "1";
            return "2";
        }
    }

    public static class Message {
        public String id, title, content, pushTime, link;
        /** 1 read, 0 unread. */
        public int status;
    }

    public static class Violation {
        public String id, serialNum, violationTime, violationRemark, address;
        public double money;
        public int score;
        /** 0 not handled, 1 handled. */
        public int dealStatus;
    }

    public static class Deposit {
        public double amount;
        /** 100 to pay, 200 paid, 300 settled (OrderDepositStatus). */
        public int depositStatus = 100;
        /** 1 Alipay, 2 WeChat (channel it was paid with), 0 none. */
        public int payType;
        /** Log lines: opCode (text), createTime, amount (text). */
        public List<JSONObject> logs = new ArrayList<>();
    }

    public static class Order {
        public String serialNum, memberId, modelId, storeId, returnStoreId, couponId, contactId, insuranceIds;
        public String takeTime, backTime, createTime, vehicleNo;
        public int orderStatus = 10, payStatus = 100, deliverType = 2;
        public double appointmentDays, totalFee, couponFee, alreadyPayFee, waitPayFee, alreadyRefundFee;
        public double pickDeliverFee, returnDeliverFee;
        /** AddressEntity-shaped: title, address, province, city, district, lat, lng, adCode, poiId. */
        public JSONObject pickAddress, returnAddress;
        public JSONArray fareDetailList;
        /** Extra charges after return (title, describe, amount), part of totalFee and of waitPayFee. */
        public JSONArray extraFares;
        /** Epoch ms until which a status 10 order may be prepaid. */
        public long payDeadline;
        public Deposit carDeposit = new Deposit(), violationDeposit = new Deposit();
        /** pickImg / returnImg: {picUrl: [..], mileage, oil, remark}. */
        public JSONObject checkCar;
        /** Seed only: the prepayment was made. */
        public boolean prepaid;
    }

    /** A payment request handed to the app (never paid by itself). */
    public static class Payment {
        public String id, serialNum, memberId, kind, createTime, clientIp, payload;
        /** 1 prepay, 2 car deposit, 3 violation deposit, 7 outstanding fee. */
        public int bizType;
        /** 1 Alipay, 2 WeChat. */
        public int channel;
        public double amount;
        public String status = "pending";
    }

    /** A long-rent / enterprise / chartered request. */
    public static class BizRequest {
        public String id, kind, memberId, createTime;
        public Map<String, String> fields = new LinkedHashMap<>();
    }

    public static class Upload {
        public String id, memberId, field, fileName, contentType, createTime;
        public byte[] data;

        /** Path served by the server, relative to its base URL. */
        public String path() {
            return "upload/" + id;
        }
    }

    public static class SmsCode {
        public String mobile, code, type;
        public long issuedAt;
        /** Set once a login / bind accepted it; a code works once. */
        public boolean used;
    }

    // ------------------------------------------------------------------ state

    public final File dataDir;
    public JSONObject config;
    public List<JSONObject> cities, areas, franchisees, stores, levels, brands, models, fleet, insurances, couponTemplates;
    public final List<Member> members = new ArrayList<>();
    public final List<Order> orders = new ArrayList<>();
    /** token -> member id. */
    public final Map<String, String> tokens = new HashMap<>();
    /** Last code sent per mobile. */
    public final Map<String, SmsCode> smsCodes = new HashMap<>();
    /** WeChat binding tickets handed out by weChatLogin: accessToken -> openId. */
    public final Map<String, String> wechatTickets = new HashMap<>();
    public final List<Payment> payments = new ArrayList<>();
    public final List<BizRequest> bizRequests = new ArrayList<>();
    public final Map<String, Upload> uploads = new LinkedHashMap<>();
    /** Coupon-center stock left per template id. */
    public final Map<String, Integer> couponStock = new HashMap<>();
    /** "METHOD path" of every API call received, in order. */
    public final List<String> calls = Collections.synchronizedList(new ArrayList<>());
    /** Minimum seconds between two SMS codes for one mobile (0 = no limit). */
    public int smsIntervalSeconds = 0;
    /** Minutes an SMS code stays valid. */
    public int smsValidMinutes = 10;
    /** Ids handed out at run time: prefix + a number above those of the seed files. */
    private int seq = 100000;

    State(File dataDir) {
        this.dataDir = dataDir;
    }

    public synchronized String nextId(String prefix) {
        return prefix + (++seq);
    }

    // ------------------------------------------------------------------ lookups

    public Member member(String id) {
        for (Member m : members) if (m.id.equals(id)) return m;
        return null;
    }

    public Member memberByMobile(String mobile) {
        for (Member m : members) if (mobile != null && mobile.equals(m.mobile)) return m;
        return null;
    }

    public Member memberByToken(String token) {
        String id = token == null ? null : tokens.get(token);
        return id == null ? null : member(id);
    }

    public Member memberByOpenId(String openId) {
        for (Member m : members) if (openId != null && openId.equals(m.openId)) return m;
        return null;
    }

    /** The upload an URL or path handed out by the server points at ("…/upload/F100001.jpg"), or null. */
    public Upload upload(String urlOrPath) {
        int i = urlOrPath == null ? -1 : urlOrPath.lastIndexOf("upload/");
        return i < 0 ? null : uploads.get(urlOrPath.substring(i + 7));
    }

    public Order order(String serialNum) {
        for (Order o : orders) if (o.serialNum.equals(serialNum)) return o;
        return null;
    }

    /** The member's orders, newest first. */
    public List<Order> ordersOf(Member m) {
        List<Order> list = new ArrayList<>();
        for (Order o : orders) if (o.memberId.equals(m.id)) list.add(o);
        list.sort((a, b) -> b.createTime.compareTo(a.createTime));
        return list;
    }

    static JSONObject find(List<JSONObject> list, String key, String value) {
        if (value == null) return null;
        for (JSONObject o : list) if (value.equals(o.getString(key))) return o;
        return null;
    }

    public JSONObject store(String id) {
        return find(stores, "id", id);
    }

    public JSONObject model(String id) {
        return find(models, "id", id);
    }

    public JSONObject city(String adcode) {
        return find(cities, "adcode", adcode);
    }

    public JSONObject franchisee(String id) {
        return find(franchisees, "id", id);
    }

    public JSONObject brand(String id) {
        return find(brands, "id", id);
    }

    public JSONObject level(String id) {
        return find(levels, "id", id);
    }

    public JSONObject insurance(String id) {
        return find(insurances, "id", id);
    }

    public JSONObject couponTemplate(String id) {
        return find(couponTemplates, "id", id);
    }

    public JSONObject fleet(String storeId, String modelId) {
        for (JSONObject f : fleet)
            if (f.getString("storeId").equals(storeId) && f.getString("modelId").equals(modelId)) return f;
        return null;
    }

    /** A SystemBean value (config.json "system"). */
    public String sys(String key) {
        return config.getJSONObject("system").getString(key);
    }

    public double sysNumber(String key, double def) {
        try {
            return Double.parseDouble(sys(key));
        } catch (Exception e) {
            return def;
        }
    }

    // ------------------------------------------------------------------ changes

    public String issueToken(Member m) {
        String token = java.util.UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, m.id);
        m.token = token;
        return token;
    }

    public Coupon grantCoupon(Member m, JSONObject template) {
        Coupon c = fromTemplate(template);
        c.id = nextId("MC");
        LocalDate today = LocalDate.now();
        if (c.effectiveDate == null) c.effectiveDate = today.format(Util.DATE);
        if (c.expirationDate == null)
            c.expirationDate = today.plusDays(template.getIntValue("validDays") > 0 ? template.getIntValue("validDays") : 30).format(Util.DATE);
        c.receiveTime = Util.nowText();
        c.fresh = true;
        m.coupons.add(c);
        return c;
    }

    static Coupon fromTemplate(JSONObject t) {
        Coupon c = new Coupon();
        c.templateId = t.getString("id");
        c.actCpnName = t.getString("actCpnName");
        c.cpnTitle = t.getString("cpnTitle");
        c.cpnType = t.getIntValue("cpnType");
        c.credit = t.getString("credit");
        c.discount = t.getString("discount");
        c.threshold = t.getDoubleValue("threshold");
        c.maxDiscount = t.getDoubleValue("maxDiscount");
        c.levelId = t.getString("levelId");
        c.franchiseeId = t.getString("franchiseeId");
        c.storeId = t.getString("storeId");
        c.remark = t.getString("remark");
        c.effectiveDate = t.getString("effectiveDate");
        c.expirationDate = t.getString("expirationDate");
        return c;
    }

    public Message addMessage(Member m, String title, String content) {
        Message msg = new Message();
        msg.id = nextId("MSG");
        msg.title = title;
        msg.content = content;
        msg.pushTime = Util.nowText();
        msg.status = 0;
        m.messages.add(msg);
        return msg;
    }

    /** Unpaid status 10 orders past their payment window become cancelled (50) and free their coupon. */
    public void expireUnpaidOrders() {
        long now = System.currentTimeMillis();
        for (Order o : orders) {
            if (o.orderStatus == 10 && o.payDeadline > 0 && now > o.payDeadline) {
                o.orderStatus = 50;
                releaseCoupon(o);
                Member m = member(o.memberId);
                if (m != null) addMessage(m, "订单" + o.serialNum + "已取消", "订单超时未支付，已自动取消。");
            }
        }
    }

    public void releaseCoupon(Order o) {
        Member m = member(o.memberId);
        if (m == null || o.couponId == null) return;
        Coupon c = m.coupon(o.couponId);
        if (c != null && o.serialNum.equals(c.usedBy)) c.usedBy = null;
    }

    // ------------------------------------------------------------------ loading

    private static final Pattern DAY = Pattern.compile("\\{\\{day([+-]\\d+)?}}");

    static JSONObject readSeed(File dir, String name) {
        try {
            String text = new String(Files.readAllBytes(new File(dir, name).toPath()), StandardCharsets.UTF_8);
            Matcher m = DAY.matcher(text);
            StringBuffer sb = new StringBuffer();
            LocalDate today = LocalDate.now();
            while (m.find()) {
                int n = m.group(1) == null ? 0 : Integer.parseInt(m.group(1).replace("+", ""));
                m.appendReplacement(sb, today.plusDays(n).format(Util.DATE));
            }
            m.appendTail(sb);
            return JSON.parseObject(sb.toString());
        } catch (java.io.IOException e) {
            throw new IllegalStateException("stub server: cannot read seed file " + new File(dir, name).getAbsolutePath(), e);
        }
    }

    static List<JSONObject> list(JSONObject o, String key) {
        List<JSONObject> list = new ArrayList<>();
        JSONArray a = o.getJSONArray(key);
        if (a != null) for (int i = 0; i < a.size(); i++) list.add(a.getJSONObject(i));
        return list;
    }

    /** Loads the seed files of dataDir (config, places, vehicles, coupons, members). */
    public static State load(File dataDir) {
        State s = new State(dataDir);
        s.config = readSeed(dataDir, "config.json");
        JSONObject places = readSeed(dataDir, "places.json");
        s.cities = list(places, "cities");
        s.areas = list(places, "areas");
        s.franchisees = list(places, "franchisees");
        s.stores = list(places, "stores");
        JSONObject vehicles = readSeed(dataDir, "vehicles.json");
        s.levels = list(vehicles, "levels");
        s.brands = list(vehicles, "brands");
        s.models = list(vehicles, "models");
        s.fleet = list(vehicles, "fleet");
        s.insurances = list(vehicles, "insurances");
        s.couponTemplates = list(readSeed(dataDir, "coupons.json"), "templates");
        for (JSONObject t : s.couponTemplates)
            if (t.containsKey("stock")) s.couponStock.put(t.getString("id"), t.getIntValue("stock"));

        JSONObject people = readSeed(dataDir, "members.json");
        for (JSONObject mj : list(people, "members")) {
            Member m = mj.toJavaObject(Member.class);
            for (int i = 0; i < m.coupons.size(); i++) {
                Coupon given = m.coupons.get(i);
                JSONObject t = s.couponTemplate(given.templateId);
                if (t == null) continue;
                Coupon c = fromTemplate(t);
                JSONObject raw = mj.getJSONArray("coupons").getJSONObject(i);
                c.id = given.id;
                if (raw.containsKey("effectiveDate")) c.effectiveDate = given.effectiveDate;
                if (raw.containsKey("expirationDate")) c.expirationDate = given.expirationDate;
                c.usedBy = given.usedBy;
                c.receiveTime = given.effectiveDate + " 00:00:00";
                m.coupons.set(i, c);
            }
            if (m.token != null) s.tokens.put(m.token, m.id);
            s.members.add(m);
        }
        long deadline = System.currentTimeMillis() + (long) (s.sysNumber("countdownTime", 30) * 60_000);
        for (JSONObject oj : list(people, "orders")) {
            Order o = oj.toJavaObject(Order.class);
            Pricing.priceSeedOrder(s, o);
            if (o.orderStatus == 10) o.payDeadline = deadline;
            s.orders.add(o);
        }
        return s;
    }
}
