/*
 * Declares JSON conversion: parse one object, or an array into a list, by Class or by generic
 * Type, and serialize an object back to a JSON string.
 */
package com.torvato.net.json;

import java.lang.reflect.Type;
import java.util.List;

/**
 * @Properties 各种类型转换器接口
 */

public interface IJsonParser {

    <T> T parseJsonObject(String jsonString, Class<T> clazz);

    <T> T parseJsonObject(String jsonString, Type typeOfT);

    <T> List<T> parseJsonArray(String jsonArrayString, Class<T> clazz);

    <T> List<T> parseJsonArray(String jsonArrayString, Type typeOfT);

    String toJson(Object src);
}
