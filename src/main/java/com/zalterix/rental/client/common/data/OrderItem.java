/*
 * Holds an order-list entry: a type code, a display name and a status code, set once by the
 * constructor and read only through getters.
 */
package com.zalterix.rental.client.common.data;

/**
 * 订单item
 */
public class OrderItem {

    private int type;

    private String name;

    private int status;

    public OrderItem(int type, String name, int status) {
        this.type = type;
        this.name = name;
        this.status = status;
    }

    public String getName() {
        return name;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }
}
