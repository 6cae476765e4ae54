/*
 * A string-to-string parameter map that can only be made through the nested Builder, since the
 * constructor is private. Numbers and booleans are stored in their String.valueOf form, and null
 * string values are dropped rather than stored.
 */
package com.torvato.net;

import java.util.HashMap;
import java.util.Map;

/**
 * 接口参数类
 */
public class RequestParams extends HashMap<String, String> {
    private RequestParams() {

    }


    /**
     * A null value leaves any existing entry for the key unchanged instead of removing it.
     */
    public void putParam(String key, String params) {
        if (null != params) {
            put(key, params);
        }
    }

    /**
     * Stored in Java's decimal form, e.g. 2.5 becomes "2.5" and 3.0 becomes "3.0".
     */
    public void putParam(String key, double params) {
        put(key, String.valueOf(params));
    }

    public void putParam(String key, long params) {
        put(key, String.valueOf(params));
    }


    public static class Builder {
        RequestParams mParams;

        /**
         * Copies the entries into a new instance, so later edits to the source map don't reach the
         * built params; the raw Map type means entry types aren't checked at compile time.
         */
        public Builder(Map map) {
            this.mParams = new RequestParams();
            mParams.putAll(map);
        }

        public Builder(RequestParams params) {
            this.mParams = new RequestParams();
            mParams.putAll(params);
        }

        public Builder() {
            this.mParams = new RequestParams();
        }


        /**
         * 添加参数
         */
        public Builder putParam(String key, String value) {
            if (null != value) {
                mParams.put(key, value);
            }
            return this;
        }

        /**
         * 添加参数
         */
        public Builder putParam(String key, double value) {
            mParams.put(key, String.valueOf(value));
            return this;
        }

        /**
         * 添加参数
         */
        public Builder putParam(String key, long value) {
            mParams.put(key, String.valueOf(value));
            return this;
        }


        /**
         * 添加参数
         */
        public Builder putParam(String key, boolean value) {
            // Stored as "true" or "false".
            mParams.put(key, String.valueOf(value));
            return this;
        }

        public Builder putParam(Map map) {
            mParams.putAll(map);
            return this;
        }

        /**
         * 返回构建的参数
         */
        public RequestParams build() {
            // Hands out the builder's own instance, not a copy, so further putParam calls on this
            // builder also change a map already returned.
            return mParams;
        }
    }

}
