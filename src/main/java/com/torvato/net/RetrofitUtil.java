/*
 * Singleton that shares one OkHttp client, with timeouts and two interceptors, across every
 * Retrofit instance. It caches one Retrofit per base URL. getService builds or reuses that
 * Retrofit, with the FastJson converter and the RxJava2 adapter, and creates the requested API
 * interface. It also builds multipart file parts for uploads.
 */
package com.torvato.net;

import com.torvato.net.Interceptor.ReceivedInterceptor;
import com.torvato.net.Interceptor.RequestInterceptor;
import com.torvato.net.converter.FastJsonConverterFactory;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Retrofit 创建与缓存：每个 baseUrl 一个 Retrofit，请求经签名拦截器发出
 */
public class RetrofitUtil {
    private static final RetrofitUtil INSTANCE = new RetrofitUtil();
    /**
     * One client for all base URLs; interceptors added with addInterceptor see each request in the
     * order added, RequestInterceptor before ReceivedInterceptor.
     */
    private final OkHttpClient mClient = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(new RequestInterceptor())
            .addInterceptor(new ReceivedInterceptor())
            .build();
    /**
     * Keyed by the exact string, so two spellings of the same URL, such as with and without a
     * trailing slash, build two Retrofit instances.
     */
    private final Map<String, Retrofit> mRetrofits = new HashMap<>();

    public static RetrofitUtil get() {
        return INSTANCE;
    }

    /**
     * synchronized guards the HashMap, so two threads asking for the same new baseUrl build only
     * one Retrofit.
     */
    public synchronized <T> T getService(String baseUrl, Class<T> api) {
        Retrofit retrofit = mRetrofits.get(baseUrl);
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(mClient)
                    .addConverterFactory(FastJsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            mRetrofits.put(baseUrl, retrofit);
        }
        // The Retrofit is cached but the service proxy is created anew on each call.
        return retrofit.create(api);
    }

    /**
     * 文件上传的表单项
     */
    public static MultipartBody.Part getRequestPart(String name, File file) {
        RequestBody body = RequestBody.create(MediaType.parse("image/*"), file);
        return MultipartBody.Part.createFormData(name, file.getName(), body);
    }
}
