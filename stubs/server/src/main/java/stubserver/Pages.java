// Stub server (stubs/server): a stand-in for the app's backend, serving the endpoints the app calls,
// for tests and local runs. This file: the small HTML pages the app opens in its web view (protocols,
// FAQ answers, ads/banners, rental guide, message links, the invite page with its share buttons).
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;

final class Pages {
    private Pages() {
    }

    static String escape(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">"
                + "<title>" + escape(title) + "</title>"
                + "<style>body{font-family:sans-serif;margin:16px;color:#333;line-height:1.6}h1{font-size:20px}"
                + "button{display:block;width:100%;margin:8px 0;padding:10px;font-size:16px}</style>"
                + "</head><body><h1>" + escape(title) + "</h1>" + body + "</body></html>";
    }

    static JSONObject byKey(State s, String list, String key, String value) {
        return State.find(State.list(s.config, list), key, value);
    }

    /** The page for a path under /h5/ (without the prefix), or null when there is none. */
    static String render(State s, String path, Map<String, String> query, String base) {
        String[] p = path.split("/");
        String id = p.length > 1 ? p[1] : null;
        switch (p[0]) {
            case "protocol": {
                JSONObject o = byKey(s, "protocols", "key", id);
                return o == null ? null : page(o.getString("title"), o.getString("body"));
            }
            case "faq": {
                JSONObject o = byKey(s, "faq", "id", id);
                return o == null ? null : page(o.getString("title"), o.getString("answer"));
            }
            case "ad": {
                JSONObject o = byKey(s, "ads", "id", id);
                return o == null ? null : page(o.getString("title"),
                        "<img src=\"" + base + o.getString("picture") + "\" style=\"width:100%\">" + o.getString("body"));
            }
            case "guide":
                return page("租车指南", s.config.getString("rentalGuide"));
            case "message": {
                for (State.Member m : s.members)
                    for (State.Message msg : m.messages)
                        if (msg.id.equals(id)) return page(msg.title, "<p>" + escape(msg.pushTime) + "</p><p>" + escape(msg.content) + "</p>");
                return null;
            }
            case "invite":
                return invite(s, query.get("code"), base);
            default:
                return null;
        }
    }

    /**
     * The invite page. Its buttons call the app's JS bridge, window.ShareBridge (WebActivity's
     * JS_BRIDGE_NAME): shareAwards(String...) takes one array of title, content, link, imgUrl and
     * platformType (1 WeChat, 2 Moments, 3 QQ, 4 QZone); copyShareAwardsUrl(url).
     */
    static String invite(State s, String code, String base) {
        JSONObject inv = s.config.getJSONObject("invite");
        State.Member inviter = null;
        for (State.Member m : s.members) if (code != null && code.equals(m.inviteCode)) inviter = m;
        String link = base + "h5/invite?code=" + (code == null ? "" : code);
        String js = "<script>var SHARE=" + JSON.toJSONString(new String[]{inv.getString("shareTitle"), inv.getString("shareContent"),
                link, base + inv.getString("picture")}) + ";"
                + "function share(t){var b=window.ShareBridge;if(b){b.shareAwards(SHARE.concat([t]));}"
                + "else{document.getElementById('tip').innerText='请在App内分享';}}"
                + "function copyLink(){var b=window.ShareBridge;if(b){b.copyShareAwardsUrl(SHARE[2]);}"
                + "else{document.getElementById('tip').innerText=SHARE[2];}}</script>";
        String body = "<img src=\"" + base + inv.getString("picture") + "\" style=\"width:100%\">"
                + "<p>邀请好友注册，好友得新人礼包，您得" + escape(inv.getString("credit")) + "元租车券。</p>"
                + "<p>" + escape(inv.getString("actTime")) + "</p>"
                + (inviter == null ? "" : "<p>邀请码：" + escape(inviter.inviteCode) + "，已邀请" + inviter.invitedMobiles.size() + "人</p>")
                + "<button id=\"share-wechat\" onclick=\"share('1')\">分享给微信好友</button>"
                + "<button id=\"share-moments\" onclick=\"share('2')\">分享到朋友圈</button>"
                + "<button id=\"share-qq\" onclick=\"share('3')\">分享给QQ好友</button>"
                + "<button id=\"share-qzone\" onclick=\"share('4')\">分享到QQ空间</button>"
                + "<button id=\"copy-link\" onclick=\"copyLink()\">复制邀请链接</button><p id=\"tip\"></p>" + js;
        return page("邀请好友", body);
    }
}
