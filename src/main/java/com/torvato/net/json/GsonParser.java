/*
 * Implements IJsonParser on one shared Gson instance, set up for pretty-printed output and with a
 * Date type adapter. Object parsing goes straight to Gson. Array parsing first reads the text into
 * a JsonArray and then converts each element on its own into a new list.
 */
package com.torvato.net.json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.internal.bind.DateTypeAdapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * @Properties Gson 类型转换器
 */

public class GsonParser implements IJsonParser{

    private Gson mGson;

    private GsonParser(){
        mGson = new GsonBuilder()
                .setPrettyPrinting()
                .registerTypeAdapter(Date.class, new DateTypeAdapter())
                .create();
    }

    /**
     * The JVM initializes this holder only on the first getInstance call, so the Gson is built
     * once, lazily, under class-initialization locking.
     */
    private static class InnerHolder{
        private static final GsonParser sInstance = new GsonParser();
    }

    public static GsonParser getInstance(){
        return InnerHolder.sInstance;
    }

    @Override
    public <T> T parseJsonObject(String jsonString, Class<T> clazz) {
        return mGson.fromJson(jsonString, clazz);
    }

    @Override
    public <T> T parseJsonObject(final String jsonString, Type type) {
        return mGson.fromJson(jsonString, type);
    }

    @Override
    public <T> List<T> parseJsonArray(String jsonArrayString, Class<T> clazz) {
        List<T> lst = new ArrayList<>();
        // getAsJsonArray throws IllegalStateException when the top-level JSON is not an array,
        // such as "{}". "[]" gives an empty list.
        final JsonElement elem = new JsonParser().parse(jsonArrayString);
        final JsonArray array = elem.getAsJsonArray();
        for(final JsonElement e : array) {
            lst.add(mGson.fromJson(e, clazz));
        }
        return lst;
    }

    @Override
    public <T> List<T> parseJsonArray(String jsonArrayString, Type type) {
        List<T> lst = new ArrayList<>();
        final JsonElement elem = new JsonParser().parse(jsonArrayString);
        final JsonArray array = elem.getAsJsonArray();
        for(final JsonElement e : array) {
            lst.add(mGson.fromJson(e, type));
        }
        return lst;
    }

    @Override
    public String toJson(Object src) {
        // Because pretty printing is on, the output contains newlines and indentation.
        return mGson.toJson(src);
    }
}
