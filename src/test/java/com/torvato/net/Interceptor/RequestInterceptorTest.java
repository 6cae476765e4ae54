/*
 * Sends one form POST through an OkHttp client with RequestInterceptor and inspects the request as
 * it left for the network. The test checks the added headers, recomputes the signature with
 * SignUtils, confirms the server applied the update, and then shows that a different key is
 * refused.
 */
package com.torvato.net.Interceptor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.alibaba.fastjson.JSON;
import com.torvato.net.RetrofitRequestTool;
import com.torvato.net.SignUtils;
import com.zalterix.rental.client.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import stubserver.StubServer;

/**
 * Every request carries the app id, time stamp, nonce, user token and a signature over its
 * parameters, which the server recomputes with the same key.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestInterceptorTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = TestServer.start();
    }

    @Test
    public void requestCarriesSignedHeadersThatTheServerRecomputes() throws IOException {
        // The token is saved before the call, because the interceptor reads it when it adds
        // user_token.
        RetrofitRequestTool.saveToken("seed-token-13800138000");
        Request[] sent = new Request[1];
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new RequestInterceptor())
                .addNetworkInterceptor(chain -> chain.proceed(sent[0] = chain.request()))
                .build();
        Request request = new Request.Builder()
                .url(server.getHost() + "rentcar/platform/api/v1/member/token/user/info/update?sex=2")
                .post(new FormBody.Builder().build())
                .build();

        assertEquals(0, JSON.parseObject(client.newCall(request).execute().body().string()).getIntValue("code"));
        Headers headers = sent[0].headers();
        assertEquals(RetrofitRequestTool.getAppId(), headers.get("appid"));
        assertEquals("seed-token-13800138000", headers.get("user_token"));
        // The signed set holds the query parameter plus appid, timestamp and noncestr. user_token
        // is not part of it.
        SortMap signed = new SortMap();
        signed.put("sex", "2");
        signed.put("appid", headers.get("appid"));
        signed.put("timestamp", assertPresent(headers.get("timestamp")));
        signed.put("noncestr", assertPresent(headers.get("noncestr")));
        assertEquals(SignUtils.getClientSign(signed), headers.get("sign"));
        // The stored member proves the server accepted the signature and applied the update.
        assertEquals(2, server.member("13800138000").sex);

        // signed with another key, the same request is refused
        String key = RetrofitRequestTool.getKey();
        // The second call is signed with a different key and must return code 40001. finally
        // restores the key, so later tests in the same JVM sign correctly.
        RetrofitRequestTool.setKey("another-key");
        try {
            assertEquals(40001, JSON.parseObject(client.newCall(request).execute().body().string()).getIntValue("code"));
        } finally {
            RetrofitRequestTool.setKey(key);
        }
    }

    /**
     * Returns its argument, so the null check and the put fit in one expression.
     */
    private static String assertPresent(String value) {
        assertNotNull(value);
        return value;
    }
}
