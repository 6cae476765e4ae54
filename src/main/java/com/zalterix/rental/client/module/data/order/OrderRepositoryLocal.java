/*
 * Holds no state or operations; only package code and subclasses can create it.
 */
package com.zalterix.rental.client.module.data.order;

/**
 * 订单相关
 */
public class OrderRepositoryLocal {

    protected OrderRepositoryLocal() {
    }


}
