/*
 * Outer shape of an API response, with a code, a message that can arrive under either of two keys,
 * and a data payload kept as text.
 */
package com.torvato.net;

/**
 * 接口返回的外层结构：code 为 0 表示成功，data 保留原始 JSON 文本
 */
public class RequestBean {
    private int code;
    private String msg;
    private String message;
    private String data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        // The msg field is used first, and message is used only when msg is null.
        return msg != null ? msg : message;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
