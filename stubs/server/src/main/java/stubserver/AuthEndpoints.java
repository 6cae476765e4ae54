// Stub server (stubs/server): a stand-in for the app's backend, serving the endpoints the app calls,
// for tests and local runs. This file: AUTH (SMS codes, login, WeChat login, bind mobile, logout)
// and USER (profile, avatar, WeChat bind/unbind, ID card and driver licence certification, licence
// areas, car users) endpoints.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

final class AuthEndpoints {
    private static final SecureRandom RANDOM = new SecureRandom();

    private AuthEndpoints() {
    }

    static void register(Router rt) {
        rt.post("v1/member/send/msg", AuthEndpoints::sendSms);
        rt.post("v1/member/login", AuthEndpoints::login);
        rt.post("v1/member/weChatLogin", AuthEndpoints::weChatLogin);
        rt.post("v1/member/bindPhone", AuthEndpoints::bindPhone);
        rt.post("v1/member/token/logout", AuthEndpoints::logout);
        rt.get("v1/member/token/user/info/detail", AuthEndpoints::userInfo);
        rt.get("v1/member/getInfo", AuthEndpoints::userInfo);
        rt.post("v1/member/token/user/info/update", AuthEndpoints::updateInfo);
        rt.post("v1/member/token/user/info/bindWeChat", AuthEndpoints::bindWeChat);
        rt.post("v1/member/token/user/info/untieWeChat", AuthEndpoints::untieWeChat);
        // IdCardApi: its own v1/ or v2/ prefix (the server also accepts them after .../api/v1/).
        rt.post("v1/member/token/auth/idcard", AuthEndpoints::certifyIdCard);
        rt.post("v1/member/token/auth/ocridcard", AuthEndpoints::ocrIdCard);
        rt.post("v1/member/token/auth/ocrDriverLicense", AuthEndpoints::ocrDriverLicense);
        rt.post("v1/member/token/auth/driverUserLicense", AuthEndpoints::uploadLicence);
        rt.post("v2/member/token/auth/driverUserLicense", AuthEndpoints::certifyLicence);
        rt.get("v1/member/managementDepartment", r -> JSONArray.parseArray(r.state.config.getJSONArray("licenceAreas").toJSONString()));
        rt.get("v1/member/token/memberContactsList", AuthEndpoints::contacts);
        rt.post("v1/member/token/addMemberContacts", r -> saveContact(r, null));
        rt.post("v1/member/token/updateMemberContacts", r -> saveContact(r, r.need("id")));
        rt.post("v1/member/token/deleteMemberContacts", AuthEndpoints::deleteContact);
    }

    // ------------------------------------------------------------------ AUTH

    static Object sendSms(Req r) {
        State s = r.state;
        String mobile = r.need("mobile");
        if (!Util.isMobile(mobile)) throw new ApiException(ApiException.PARAM, "请输入正确的手机号");
        String type = r.str("type") == null ? "1" : r.str("type");
        if (!type.equals("1") && !type.equals("2")) throw new ApiException(ApiException.PARAM, "验证码类型错误");
        State.SmsCode last = s.smsCodes.get(mobile);
        if (last != null && s.smsIntervalSeconds > 0 && System.currentTimeMillis() - last.issuedAt < s.smsIntervalSeconds * 1000L)
            throw new ApiException(ApiException.SMS_CODE, "验证码发送过于频繁，请稍后再试");
        State.SmsCode c = new State.SmsCode();
        c.mobile = mobile;
        c.type = type;
        c.code = String.format("%06d", RANDOM.nextInt(1_000_000));
        c.issuedAt = System.currentTimeMillis();
        s.smsCodes.put(mobile, c);
        // The six-digit code is only printed to the server's standard output and is not sent as a
        // text message the way an SMS gateway would send it, so a test or a local user reads it
        // from the log while the app is still told it was sent.
        System.out.println("[stub-server] SMS code for " + mobile + " (type " + type + "): " + c.code);
        return "验证码已发送";
    }

    /** The last code sent to that mobile for that type (1 login, 2 bind), within its validity; a successful check uses it up. */
    static void checkCode(State s, String mobile, String code, String type) {
        State.SmsCode c = s.smsCodes.get(mobile);
        if (c == null || c.used || !c.type.equals(type) || !c.code.equals(code) || System.currentTimeMillis() - c.issuedAt > s.smsValidMinutes * 60_000L)
            throw new ApiException(ApiException.SMS_CODE, "验证码错误或已过期");
        c.used = true;
    }

    /** A new member: uncertified, not bound to WeChat, granted the new-user coupon package. */
    static State.Member newMember(State s, String mobile, String adcode, String source) {
        State.Member m = new State.Member();
        m.id = s.nextId("U");
        m.mobile = mobile;
        m.adcode = adcode;
        m.source = source;
        m.inviteCode = "INV" + m.id.substring(1);
        m.createTime = Util.nowText();
        s.members.add(m);
        boolean granted = false;
        for (JSONObject t : s.couponTemplates) {
            if ("register".equals(t.getString("kind"))) {
                s.grantCoupon(m, t);
                granted = true;
            }
        }
        if (granted) s.addMessage(m, "新人礼包已到账", "欢迎注册，新人租车礼包已放入您的优惠券，下单时自动抵扣。");
        return m;
    }

    static Object login(Req r) {
        State s = r.state;
        String mobile = r.need("mobile");
        if (!Util.isMobile(mobile)) throw new ApiException(ApiException.PARAM, "请输入正确的手机号");
        checkCode(s, mobile, r.need("identifyCode"), "1");
        State.Member m = s.memberByMobile(mobile);
        if (m != null && m.disabled) throw new ApiException(ApiException.ACCOUNT_DISABLED, "您的账号已被停用，请联系客服");
        if (m == null) m = newMember(s, mobile, r.str("adcode"), r.str("source"));
        return Views.user(m, s.issueToken(m), r);
    }

    /**
     * No WeChat server exists here: the code the app got from WeChat names the WeChat identity
     * (openId = "wx-" + code). A bound openId logs in; an unbound one answers mobile null with the
     * openId and a one-time binding ticket as accessToken, so the app opens bind-mobile.
     */
    static Object weChatLogin(Req r) {
        State s = r.state;
        String openId = "wx-" + r.need("code");
        State.Member m = s.memberByOpenId(openId);
        if (m != null) {
            if (m.disabled) throw new ApiException(ApiException.ACCOUNT_DISABLED, "您的账号已被停用，请联系客服");
            return Views.user(m, s.issueToken(m), r);
        }
        String ticket = java.util.UUID.randomUUID().toString().replace("-", "");
        s.wechatTickets.put(ticket, openId);
        JSONObject u = Views.obj();
        u.put("openId", openId);
        u.put("accessToken", ticket);
        u.put("nickName", "微信用户");
        u.put("wechatBindStatus", 2);
        return u;
    }

    static Object bindPhone(Req r) {
        State s = r.state;
        String mobile = r.need("mobile");
        if (!Util.isMobile(mobile)) throw new ApiException(ApiException.PARAM, "请输入正确的手机号");
        String openId = r.need("openId");
        String ticket = r.need("accessToken");
        if (!openId.equals(s.wechatTickets.get(ticket)))
            throw new ApiException(ApiException.WECHAT, "微信授权已失效，请重新使用微信登录");
        checkCode(s, mobile, r.need("identifyCode"), "2");
        State.Member m = s.memberByMobile(mobile);
        if (m != null && m.disabled) throw new ApiException(ApiException.ACCOUNT_DISABLED, "您的账号已被停用，请联系客服");
        if (m != null && m.openId != null && !m.openId.equals(openId))
            throw new ApiException(ApiException.WECHAT, "该手机号已绑定其他微信");
        State.Member other = s.memberByOpenId(openId);
        if (other != null && other != m) throw new ApiException(ApiException.WECHAT, "该微信已绑定其他手机号");
        if (m == null) m = newMember(s, mobile, r.str("adcode"), r.str("source"));
        m.openId = openId;
        if (m.nickName == null) m.nickName = "微信用户";
        s.wechatTickets.remove(ticket);
        return Views.user(m, s.issueToken(m), r);
    }

    static Object logout(Req r) {
        State.Member m = r.me();
        r.state.tokens.remove(r.token);
        if (r.token.equals(m.token)) m.token = null;
        return "已退出登录";
    }

    // ------------------------------------------------------------------ USER

    static Object userInfo(Req r) {
        return Views.user(r.me(), r.token, r);
    }

    static State.Upload storeUpload(Req r, Wire.FilePart f, String field) {
        if (f == null || f.data == null || f.data.length == 0) throw new ApiException(ApiException.PARAM, "请上传图片");
        if (f.data.length > 10 * 1024 * 1024) throw new ApiException(ApiException.PARAM, "图片不能超过10M");
        State.Upload u = new State.Upload();
        String name = f.fileName == null ? "" : f.fileName.toLowerCase();
        String ext = name.endsWith(".png") ? ".png" : name.endsWith(".gif") ? ".gif" : name.endsWith(".webp") ? ".webp" : ".jpg";
        u.id = r.state.nextId("F") + ext;
        u.memberId = r.member == null ? null : r.member.id;
        u.field = field;
        u.fileName = f.fileName;
        u.contentType = f.contentType == null || !f.contentType.startsWith("image/")
                ? (ext.equals(".png") ? "image/png" : ext.equals(".gif") ? "image/gif" : ext.equals(".webp") ? "image/webp" : "image/jpeg")
                : f.contentType;
        u.data = f.data;
        u.createTime = Util.nowText();
        r.state.uploads.put(u.id, u);
        return u;
    }

    /**
     * The profile update: multipart with an avatar plus the sex as a query parameter, or the sex
     * alone. The app reads data as an object (as for the WeChat bind/unbind and the ID card
     * certification).
     */
    static Object updateInfo(Req r) {
        State.Member m = r.me();
        String sex = r.str("sex");
        Wire.FilePart avatar = r.file("avatar");
        if (sex == null && avatar == null) throw new ApiException(ApiException.PARAM, "没有要修改的内容");
        if (sex != null && !sex.equals("1") && !sex.equals("2")) throw new ApiException(ApiException.PARAM, "性别参数错误");
        if (avatar != null) m.avatar = storeUpload(r, avatar, "avatar").path();
        if (sex != null) m.sex = Integer.parseInt(sex);
        return Views.obj();
    }

    static Object bindWeChat(Req r) {
        State.Member m = r.me();
        // As in weChatLogin, WeChat is never asked to exchange the code: the code itself becomes
        // the openId. A real WeChat authorization code is single-use and gives an openId only
        // through WeChat's server.
        String openId = "wx-" + r.need("code");
        if (m.openId != null) throw new ApiException(ApiException.WECHAT, "您已绑定微信，请先解绑");
        State.Member other = r.state.memberByOpenId(openId);
        if (other != null) throw new ApiException(ApiException.WECHAT, "该微信已绑定其他账号");
        m.openId = openId;
        if (m.nickName == null) m.nickName = "微信用户";
        return Views.obj();
    }

    static Object untieWeChat(Req r) {
        State.Member m = r.me();
        if (m.openId == null) throw new ApiException(ApiException.WECHAT, "您尚未绑定微信");
        m.openId = null;
        return Views.obj();
    }

    /** The name and 18-digit ID are checked (format, check digit, age 18+, not used by another member). */
    static Object certifyIdCard(Req r) {
        State s = r.state;
        State.Member m = r.me();
        String name = r.need("name");
        String cardId = r.need("cardId").toUpperCase();
        if (m.certStatus == 1) throw new ApiException(ApiException.IDENTITY, "您已完成实名认证，信息不可修改");
        if (!name.matches("[\\u4e00-\\u9fa5·]{2,15}|[A-Za-z][A-Za-z .·]{1,29}"))
            throw new ApiException(ApiException.IDENTITY, "请输入正确的姓名");
        if (!cardId.matches("\\d{17}[0-9X]") || !Util.isIdCard(cardId))
            throw new ApiException(ApiException.IDENTITY, "请输入正确的身份证号码");
        LocalDate birth = LocalDate.parse(cardId.substring(6, 14), DateTimeFormatter.BASIC_ISO_DATE);
        if (birth.plusYears(18).isAfter(LocalDate.now())) throw new ApiException(ApiException.IDENTITY, "未满18周岁不能租车");
        for (State.Member other : s.members)
            if (other != m && other.certStatus == 1 && cardId.equalsIgnoreCase(other.idCard))
                throw new ApiException(ApiException.IDENTITY, "该身份证已被其他账号认证");
        m.realName = name;
        m.idCard = cardId;
        m.certStatus = 1;
        if (m.sex == 0) m.sex = (cardId.charAt(16) - '0') % 2 == 1 ? 1 : 2;
        return Views.obj();
    }

    /**
     * No text-recognition service can be had here: the image is stored and the answer is a
     * recognition that read no fields (name and id absent), so the user types them.
     */
    static Object ocrIdCard(Req r) {
        r.me();
        State.Upload u = storeUpload(r, r.file("idCardFile"), "idCardFile");
        JSONObject o = Views.obj();
        o.put("imageUrl", r.url(u.path()));
        return o;
    }

    /**
     * As for the ID card, no recognition: the image is stored and its URL returned as
     * faceUrl or backUrl; name, idCard and licenceNumber are not read.
     */
    static Object ocrDriverLicense(Req r) {
        r.me();
        String side = r.need("faceOrBack");
        if (!side.equals("face") && !side.equals("back")) throw new ApiException(ApiException.PARAM, "faceOrBack参数错误");
        State.Upload u = storeUpload(r, r.file("file"), "licence-" + side);
        JSONObject o = Views.obj();
        o.put(side.equals("face") ? "faceUrl" : "backUrl", r.url(u.path()));
        return o;
    }

    /** Unreachable in the app: stores both licence images without certifying. */
    static Object uploadLicence(Req r) {
        State.Member m = r.me();
        State.Upload face = storeUpload(r, r.file("fileFace"), "licence-face");
        State.Upload back = storeUpload(r, r.file("fileBack"), "licence-back");
        if (m.licence == null) m.licence = Views.obj();
        m.licence.put("faceUrl", face.path());
        m.licence.put("backUrl", back.path());
        return "上传成功";
    }

    private static State.Upload ownUpload(Req r, String url, String field) {
        int i = url.lastIndexOf("upload/");
        State.Upload u = i < 0 ? null : r.state.uploads.get(url.substring(i + 7));
        if (u == null || !r.member.id.equals(u.memberId) || !field.equals(u.field)) return null;
        return u;
    }

    /**
     * Needs the ID certification, both licence images uploaded by this member, a licence
     * area from the list; a submitted name / ID number must match the certified ones. The licence
     * number defaults to the ID number (a Chinese licence number is the holder's ID number).
     */
    static Object certifyLicence(Req r) {
        State.Member m = r.me();
        if (m.certStatus != 1) throw new ApiException(ApiException.IDENTITY, "请先完成实名认证");
        if (m.driverCertStatus == 1) throw new ApiException(ApiException.IDENTITY, "您已完成驾照认证");
        String faceUrl = r.need("faceUrl"), backUrl = r.need("backUrl");
        State.Upload face = ownUpload(r, faceUrl, "licence-face"), back = ownUpload(r, backUrl, "licence-back");
        if (face == null) throw new ApiException(ApiException.IDENTITY, "请上传驾驶证正面图片");
        if (back == null) throw new ApiException(ApiException.IDENTITY, "请上传驾驶证背面图片");
        String name = r.str("name"), idCard = r.str("idCard"), number = r.str("licenceNumber");
        if (name != null && !name.equals(m.realName))
            throw new ApiException(ApiException.IDENTITY, "驾驶证姓名与实名认证信息不一致");
        if (idCard != null && !idCard.equalsIgnoreCase(m.idCard))
            throw new ApiException(ApiException.IDENTITY, "驾驶证证号与实名认证信息不一致");
        if (number != null && !number.equalsIgnoreCase(m.idCard) && !number.matches("[0-9A-Za-z]{12,18}"))
            throw new ApiException(ApiException.IDENTITY, "驾驶证档案编号格式错误");
        String province = r.need("province"), city = r.str("city");
        boolean known = false;
        JSONArray areas = r.state.config.getJSONArray("licenceAreas");
        for (int i = 0; i < areas.size(); i++) {
            JSONObject a = areas.getJSONObject(i);
            // The app leaves city out when the area has none, so a province alone matches.
            if (province.equals(a.getString("province")) && (city == null || city.equals(a.getString("city")))) known = true;
        }
        if (!known) throw new ApiException(ApiException.PARAM, "请选择驾驶证所属地区");
        JSONObject licence = Views.obj();
        licence.put("faceUrl", face.path());
        licence.put("backUrl", back.path());
        licence.put("name", m.realName);
        licence.put("idCard", m.idCard);
        licence.put("licenceNumber", number != null ? number : m.idCard);
        licence.put("province", province);
        licence.put("city", city);
        m.licence = licence;
        m.driverFileNumber = number != null ? number : m.idCard;
        m.driverCertStatus = 1;
        return "认证成功";
    }

    // ------------------------------------------------------------------ car users

    static JSONObject contact(State.Contact c) {
        JSONObject o = Views.obj();
        o.put("id", c.id);
        o.put("name", c.name);
        o.put("idCard", c.idCard);
        o.put("mobile", c.mobile);
        return o;
    }

    static Object contacts(Req r) {
        JSONArray list = new JSONArray();
        for (State.Contact c : r.me().contacts) list.add(contact(c));
        JSONObject o = Views.obj();
        o.put("memberContactsList", list);
        return o;
    }

    static Object saveContact(Req r, String id) {
        State.Member m = r.me();
        String name = r.need("name"), idCard = r.need("idCard").toUpperCase(), mobile = r.need("mobile");
        if (!Util.isIdCard(idCard)) throw new ApiException(ApiException.CONTACT, "请输入正确的身份证");
        if (!Util.isMobile(mobile)) throw new ApiException(ApiException.CONTACT, "请输入正确的手机号");
        State.Contact c = id == null ? new State.Contact() : m.contact(id);
        if (c == null) throw new ApiException(ApiException.CONTACT, "用车人不存在");
        for (State.Contact other : m.contacts)
            if (other != c && other.idCard.equalsIgnoreCase(idCard)) throw new ApiException(ApiException.CONTACT, "该用车人已存在");
        if (id == null) {
            if (m.contacts.size() >= 10) throw new ApiException(ApiException.CONTACT, "最多添加10位用车人");
            c.id = r.state.nextId("C");
            m.contacts.add(c);
        }
        c.name = name;
        c.idCard = idCard;
        c.mobile = mobile;
        return c.id;
    }

    static Object deleteContact(Req r) {
        State.Member m = r.me();
        State.Contact c = m.contact(r.need("memberContactsId"));
        if (c == null) throw new ApiException(ApiException.CONTACT, "用车人不存在");
        m.contacts.remove(c);
        return "删除成功";
    }
}
