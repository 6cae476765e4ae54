package com.torvato.net.Interceptor;

import java.util.TreeMap;

/**
 * 按参数名排序的参数表，签名按此顺序拼接
 */
class SortMap extends TreeMap<String, String> {
}
