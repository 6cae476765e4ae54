/*
 * Pairs a protocol or rule title with the address of its page and makes the pair Parcelable,
 * writing title then url and reading them back in that same order.
 */
package com.zalterix.rental.client.module.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 平台协议 / 规则（标题 + 页面地址）
 */
public class ProtocolBean implements Parcelable {

    /**
     * 协议标题
     */
    private String title;
    /**
     * 协议页面地址
     */
    private String url;

    public ProtocolBean() {
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /*********************************Parcelable接口方法***********************************************/
    public static final Creator<ProtocolBean> CREATOR = new Creator<ProtocolBean>() {
        @Override
        public ProtocolBean createFromParcel(Parcel in) {
            return new ProtocolBean(in);
        }

        @Override
        public ProtocolBean[] newArray(int size) {
            // Allocates an array of nulls of the size asked for, as the Creator contract expects.
            return new ProtocolBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero, since only strings and no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(url);
    }

    /**
     * Must read title before url, matching writeToParcel; both are strings, so reversing one side
     * swaps the two values without any error.
     */
    protected ProtocolBean(Parcel in) {
        title = in.readString();
        url = in.readString();
    }
    /*********************************Parcelable接口方法***********************************************/
}
