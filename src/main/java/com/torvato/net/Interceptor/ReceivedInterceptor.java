/*
 * Passes each request on down the OkHttp chain unchanged and returns the response exactly as the
 * server sent it.
 */
package com.torvato.net.Interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class ReceivedInterceptor implements Interceptor {


    @Override
    public Response intercept(Chain chain) throws IOException {
       okhttp3.Request original = chain.request();

        return chain.proceed(original);
    }
}
