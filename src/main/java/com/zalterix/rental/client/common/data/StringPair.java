/*
 * Holds a fixed key and a value, where the value comes from the constructor's default argument.
 */
package com.zalterix.rental.client.common.data;

public class StringPair {
    private String key;
    private String value;

    public StringPair(String key, String defaultValue,boolean isFilterList) {
        this.key = key;
        this.value = defaultValue;
    }

    public String getValue() {
        return value;
    }

    public String getKey() {
        return key;
    }
}
