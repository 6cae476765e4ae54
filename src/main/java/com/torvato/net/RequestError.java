/*
 * Unchecked error carrying the whole response bean, so handlers can read the code, message and raw
 * data.
 */
package com.torvato.net;

/**
 * 接口返回非 0 code 时抛出的错误
 */
public class RequestError extends RuntimeException {
    private final RequestBean mBean;

    public RequestError(RequestBean bean) {
        // The bean's message becomes the exception message, so getMessage and getMsg return the
        // same text.
        super(bean.getMsg());
        mBean = bean;
    }

    public int getReturnCode() {
        return mBean.getCode();
    }

    public String getMsg() {
        return mBean.getMsg();
    }

    public String getData() {
        return mBean.getData();
    }
}
