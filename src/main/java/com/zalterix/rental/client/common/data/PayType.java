/*
 * One option row of the pay page, holding a type code, a display name and a drawable icon. It is
 * filled through the three-argument constructor or through the setters.
 */
package com.zalterix.rental.client.common.data;

import androidx.annotation.DrawableRes;

/**
 * 支付方式选项（支付页列表的一行）. type: 1 WeChat, 2 Alipay (the adapter codes, not the server's
 * supportPayment codes).
 */
public class PayType {

    /**
     * 支付方式
     */
    private int type;
    /**
     * 显示名称
     */
    private String name;
    /**
     * 图标（drawable 资源ID）
     */
    @DrawableRes
    private int icon;

    /**
     * Leaves type at 0, which is neither of the two codes, and icon at 0.
     */
    public PayType() {
    }

    public PayType(int type, String name, @DrawableRes int icon) {
        this.type = type;
        this.name = name;
        this.icon = icon;
    }

    @DrawableRes
    public int getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public void setIcon(@DrawableRes int icon) {
        this.icon = icon;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(int type) {
        this.type = type;
    }
}
