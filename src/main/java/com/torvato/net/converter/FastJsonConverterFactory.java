/*
 * Retrofit converter factory that hands every response body to a FastJson-based converter for the
 * target type.
 */
package com.torvato.net.converter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * 用 FastJson 解析接口返回
 */
public class FastJsonConverterFactory extends Converter.Factory {
    public static FastJsonConverterFactory create() {
        return new FastJsonConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Returned for any type, and the annotations are not consulted, so this factory handles
        // every response that reaches it.
        return new FastJsonResponseBodyConverter<>(type);
    }
}
