/*
 * Wraps a single int deliverType with a getter and setter; when never set it reads as 0.
 */
package com.zalterix.rental.client.module.data.bean;

public class DeliverTypeBean {
    private int deliverType;
    
    public int getDeliverType() {
        return deliverType;
    }
    
    public void setDeliverType(int deliverType) {
        this.deliverType = deliverType;
    }
}
