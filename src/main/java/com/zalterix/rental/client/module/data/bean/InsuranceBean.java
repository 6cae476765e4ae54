/*
 * Describes one insurance option of an order, with id, name, price, a short introduction and HTML
 * details, and can be written to and read from a Parcel. writeToParcel writes the five strings in
 * a fixed order and the protected Parcel constructor, reached through CREATOR, reads them back in
 * that same order.
 */
package com.zalterix.rental.client.module.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 保障服务（OrderBean.insuranceScheme 的一项）
 */
public class InsuranceBean implements Parcelable {

    /**
     * 保障方案ID. The selected ids travel comma-separated (OrderBean.insuranceSchemeIds).
     */
    private String id;
    /**
     * 名称
     */
    private String name;
    /**
     * 价格（元）. Only shown, followed by " 元", so it is kept as text.
     */
    private String price;
    /**
     * 简介（列表副标题）
     */
    private String introduce;
    /**
     * 详细说明（HTML，弹窗中显示）
     */
    private String content;

    public InsuranceBean() {
    }

    public String getContent() {
        return content;
    }

    public String getId() {
        return id;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /*********************************Parcelable接口方法***********************************************/
    /**
     * OrderBean reads its insurance list with createTypedArrayList(InsuranceBean.CREATOR).
     */
    public static final Creator<InsuranceBean> CREATOR = new Creator<InsuranceBean>() {
        @Override
        public InsuranceBean createFromParcel(Parcel in) {
            // Delegates to the Parcel constructor so the unpacking order is kept in one place.
            return new InsuranceBean(in);
        }

        @Override
        public InsuranceBean[] newArray(int size) {
            // Returns an array of nulls of the requested size, as the Creator contract expects.
            return new InsuranceBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because the bean writes only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order: id, name, price, introduce, content; InsuranceBean(Parcel) reads in the same order.
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(price);
        dest.writeString(introduce);
        dest.writeString(content);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them; since all five are strings,
     * a swapped pair would not fail but would silently put, for example, the price into the name.
     */
    protected InsuranceBean(Parcel in) {
        id = in.readString();
        name = in.readString();
        price = in.readString();
        introduce = in.readString();
        content = in.readString();
    }
    /*********************************Parcelable接口方法***********************************************/
}
