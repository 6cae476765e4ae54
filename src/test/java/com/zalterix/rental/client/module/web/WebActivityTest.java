/*
 * Tests WebActivity three ways. A plain page must load the given URL under the given title, with
 * an empty right text and no JavaScript bridge, and back must finish it. The invite page, opened
 * with a right text, gets a ShareBridge; its share and copy calls are fed the values scraped from
 * the stub server's invite page. Share types 1 to 4 must each reach their own platform, while any
 * other type shares nothing.
 */
package com.zalterix.rental.client.module.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.zalterix.rental.client.R;
import com.zalterix.rental.client.TestServer;
import com.zalterix.rental.client.common.jsbridge.ShareBridge;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import cn.sharesdk.framework.Platform;
import stubserver.StubServer;

/**
 * The in-app browser loads the page its caller passes under the caller's title.
 * On the invite page the share bridge shares through ShareSDK and copies the link.
 */
@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    private StubServer server;

    @Before
    public void setUp() {
        // Started per test; its host prefixes every page URL loaded below.
        server = TestServer.start();
    }

    /** Starts WebActivity from the Intent the given start call builds. */
    private static WebActivity open(java.util.function.Consumer<Activity> start) {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        start.accept(caller);
        return Robolectric.buildActivity(WebActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
    }

    @Test
    public void loadsTheCallersUrlUnderItsTitle() {
        String url = server.getHost() + "h5/faq/1";
        WebActivity web = open(caller -> WebActivity.start(caller, "租车需要什么条件？", url));

        assertEquals("租车需要什么条件？", web.titleBar.getCenterTextView().getText().toString());
        // Started without a right text, the right view stays empty.
        assertEquals("", web.titleBar.getRightTextView().getText().toString());
        assertEquals(url, shadowOf((android.webkit.WebView) web.findViewById(R.id.advanced_webview)).getLastLoadedUrl());
        // only the invite page gets the share bridge
        assertNull(shadowOf((android.webkit.WebView) web.findViewById(R.id.advanced_webview)).getJavascriptInterface(WebActivity.JS_BRIDGE_NAME));

        web.titleBar.getLeftImageButton().performClick();
        assertEquals(true, web.isFinishing());
    }

    @Test
    public void invitePageSharesThroughTheBridgeAndCopiesTheLink() throws Exception {
        String url = server.getHost() + "h5/invite?code=" + server.member("13800138000").inviteCode;
        // The four-argument start adds the right text "邀请记录", and with the invite URL the page
        // gets the bridge.
        WebActivity web = open(caller -> WebActivity.start(caller,
                caller.getString(R.string.share), url, "邀请记录"));
        assertEquals(url, shadowOf((android.webkit.WebView) web.findViewById(R.id.advanced_webview)).getLastLoadedUrl());
        // The bridge is fetched from the WebView under JS_BRIDGE_NAME and cast to ShareBridge, so
        // the test calls the same object the page would.
        ShareBridge bridge = (ShareBridge) shadowOf((android.webkit.WebView) web.findViewById(R.id.advanced_webview)).getJavascriptInterface(WebActivity.JS_BRIDGE_NAME);

        // what the page's "share to WeChat" button hands the bridge
        JSONArray share = pageShareValues(url);
        bridge.shareAwards(share.getString(0), share.getString(1), share.getString(2), share.getString(3), "1");
        // The share and its result toast are handled on the main looper, so it is idled before the
        // checks.
        ShadowLooper.idleMainLooper();
        assertEquals("Wechat", Platform.getLastSharePlatformName());
        assertEquals("送你50元租车券", Platform.getLastShareParams().getTitle());
        assertEquals(url, Platform.getLastShareParams().getUrl());
        // no WeChat app on this machine: the SDK reports an error
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());

        // Copying takes the link, the third page value, and puts it on the system clipboard.
        bridge.copyShareAwardsUrl(share.getString(2));
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(url, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已成功复制到粘贴板!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eachPlatformTypeSharesToItsPlatformAndOthersShareNothing() {
        // A bridge made without any activity is enough for checking the type-to-platform mapping.
        ShareBridge bridge = new ShareBridge();
        String[] names = {"Wechat", "WechatMoments", "QQ", "QZone"};
        // Type n maps to names[n - 1]; for example, type 3 shares to QQ with link x3.
        for (int type = 1; type <= 4; type++) {
            bridge.shareAwards("t", "c", "http://127.0.0.1/x" + type, "i", String.valueOf(type));
            assertEquals(names[type - 1], Platform.getLastSharePlatformName());
            assertEquals("http://127.0.0.1/x" + type, Platform.getLastShareParams().getUrl());
        }
        // Type 5 shares nothing, so the last recorded link is still x4 from type 4.
        bridge.shareAwards("t", "c", "http://127.0.0.1/x5", "i", "5");
        assertEquals("http://127.0.0.1/x4", Platform.getLastShareParams().getUrl());
    }

    /** The title, text, link and picture the invite page passes to shareAwards. */
    private static JSONArray pageShareValues(String url) throws Exception {
        String html;
        try (InputStream in = new URL(url).openStream()) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        Matcher m = Pattern.compile("var SHARE=(\\[.*?\\]);").matcher(html);
        m.find();
        return JSON.parseArray(m.group(1));
    }
}
