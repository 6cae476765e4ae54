/*
 * Adds signing headers to every outgoing OkHttp request before passing it on. intercept puts
 * appid, timestamp and noncestr into a map and adds them as headers. It then collects the
 * request's parameters: for GET from the whole URL through newGetRequest, and for any other method
 * from form fields and the query string through newPostRequest. Those parameters plus the header
 * map are handed to SignUtils.getClientSign for the sign header, and a user_token header follows
 * when a token exists. The original body is forwarded as it was.
 */
package com.torvato.net.Interceptor;

import android.text.TextUtils;

import com.torvato.net.RetrofitRequestTool;
import com.torvato.net.SignUtils;
import com.torvato.utils.UrlUtils;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.Response;

/**
 * @Properties 请求拦截器
 */

public class RequestInterceptor implements Interceptor {

    public static final String KEY_APP_ID   = "appid";
    public static final String KEY_NONCESTR = "noncestr";
    public static final String KEY_SIGN     = "sign";
    public static final String KEY_TOKEN    = "user_token";


    public static final String KEY_TIME_STAMP    = "timestamp";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();


        Request.Builder builder = original.newBuilder();

        HashMap<String, String> headMap = new HashMap<>();
        // a.加上全局额外字段 appId、时间戳、noncestr(取当前时间)
        headMap.put(KEY_APP_ID, RetrofitRequestTool.getAppId());
        // Both values are epoch milliseconds read by separate calls, so they can differ by one if
        // the clock ticks between them.
        headMap.put(KEY_TIME_STAMP,String.valueOf(System.currentTimeMillis()));
        headMap.put(KEY_NONCESTR,String.valueOf(System.currentTimeMillis()));

        // addHeader appends rather than replaces, so a header of the same name already on the
        // request stays alongside the new one.
        for (Map.Entry<String, String> entry : headMap.entrySet()) {
            builder.addHeader(entry.getKey(), entry.getValue());
        }
        // b.根据请求类型(get/post)不同加上签名字段
        SortMap paramMap;
        // Only an exact "GET" takes this branch; HEAD, PUT, DELETE and the rest are handled as
        // POST.
        if (original.method().equals("GET")) {
            paramMap = newGetRequest(original);
        } else {
            paramMap = newPostRequest(original, builder);
        }
        // The signed data covers the request parameters together with the three header values just
        // added.
        paramMap.putAll(headMap);
        // The sign is computed before user_token is added, so the token is not part of the signed
        // data.
        builder.addHeader(KEY_SIGN, SignUtils.getClientSign(paramMap));

        // c. 加token
        if(RetrofitRequestTool.getToken() != null){
            builder.addHeader(KEY_TOKEN,RetrofitRequestTool.getToken());
        }

        Request request = builder.build();
        return chain.proceed(request);
    }




    /**
     * Form fields are read only when the body is a FormBody; a multipart body adds no parameters.
     * Fields with an empty name or value are left out of the signed map.
     */
    private SortMap newPostRequest(Request original, Request.Builder builder) {
        SortMap postParams = new SortMap();
        FormBody.Builder newFormBody = new FormBody.Builder();

        if (original.body() instanceof FormBody) {
            //表单提交
            FormBody oidFormBody = (FormBody) original.body();
            for (int i = 0; i < oidFormBody.size(); i++) {
                String name = oidFormBody.encodedName(i);
                String value = oidFormBody.encodedValue(i);
                if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(value)) {
                    newFormBody.addEncoded(name, value);
                    // The single-argument URLDecoder.decode uses the platform default charset and
                    // turns '+' into a space, so "a+b" is signed as "a b".
                    postParams.put(URLDecoder.decode(name), URLDecoder.decode(value));
                }
            }


        }

        if(original.body() instanceof MultipartBody){
            //多媒体提交
            MultipartBody multipartBody = (MultipartBody) original.body();
            MultipartBody.Builder builder1 = new MultipartBody.Builder();

            for (int i = 0; i < multipartBody.size(); i++) {

                MultipartBody.Part part = multipartBody.parts().get(i);

                builder1.addPart(part);
            }
        }


        Map<String, String> urlParam = getUrlParams(original.url().encodedQuery());
        if (urlParam != null) {
            for (String key : urlParam.keySet()) {
                String name = key;
                String value = urlParam.get(key);
                // An empty value is skipped, so the query "a=&b=2" contributes only b=2.
                if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(value)) {
                    postParams.put(URLDecoder.decode(name), URLDecoder.decode(value));
                }
            }
        }
        return postParams;

    }


    /**
     * Returns null when the query has no '=' at all. Otherwise it splits on '&' and then '='.
     * "a=1&b" gives {a=1, b=""}, "a=1=2" keeps only "1", and a repeated key keeps its last value.
     */
    private Map<String, String> getUrlParams(String url) {
        if (url != null && url.indexOf("=") > -1) {
            Map<String, String> map = new HashMap<String, String>();
            String[] params = url.split("&");
            for (String p : params) {
                String[] datas = p.split("=");
                if (datas.length == 1) {
                    map.put(datas[0], "");
                } else {
                    map.put(datas[0], datas[1]);
                }
            }
            return map;
        }
        return null;
    }

    private SortMap newGetRequest(Request original) {
        //a.把原地址的参数部分转换成sortMap参数
        SortMap getParams = new SortMap();
        String uri = original.url().toString();
        Map<String, String> paramMap;
        // A URL without '?' yields an empty map, so the sign then covers only the header values.
        if (uri.contains("?")) {
            paramMap = UrlUtils.UrlRequest(uri);
        } else {
            paramMap = new HashMap<>();
        }
        // Each name and value is decoded after the split, so an encoded '&' or '=' stays in its
        // value.
        for (Map.Entry<String, String> entry : paramMap.entrySet()) {
            getParams.put(URLDecoder.decode(entry.getKey()), URLDecoder.decode(entry.getValue()));
        }
        return getParams;
    }
}
