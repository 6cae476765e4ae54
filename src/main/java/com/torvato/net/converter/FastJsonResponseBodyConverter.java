/*
 * Converts a Retrofit response body into T by first reading it as a RequestBean envelope with
 * FastJSON. A non-zero code throws RequestError carrying that envelope. Otherwise the data field
 * is returned as is when T is String, parsed into T, or replaced by an empty object "{}" when data
 * is null.
 */
package com.torvato.net.converter;

import com.alibaba.fastjson.JSON;
import com.torvato.net.RequestBean;
import com.torvato.net.RequestError;
import com.orhanobut.logger.Logger;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public class FastJsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {

    private final Type type;

    FastJsonResponseBodyConverter(Type type) {
        this.type = type;
    }
    @Override public T convert(ResponseBody value) throws IOException {
        String response = value.string();
        Logger.i(response);
        RequestBean requestBean = JSON.parseObject(response, RequestBean.class);
        if(requestBean.getCode()!=0){
            throw new RequestError(requestBean);
        }else{
            if(requestBean.getData()==null){
                return JSON.parseObject("{}", type);
            }else{
                if(type == String.class){
                    return (T) requestBean.getData();
                }
                return JSON.parseObject(requestBean.getData(), type);
            }
        }
    }
}
