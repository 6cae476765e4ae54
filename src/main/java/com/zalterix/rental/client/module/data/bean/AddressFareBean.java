/*
 * Holds two fees, newFee and oldFee, as strings, so any arithmetic on them needs parsing by the
 * caller.
 */
package com.zalterix.rental.client.module.data.bean;

public class AddressFareBean {
    private String newFee;
    private String oldFee;

    public String getNewFee() {
        return newFee;
    }

    public String getOldFee() {
        return oldFee;
    }

    public void setNewFee(String newFee) {
        this.newFee = newFee;
    }

    public void setOldFee(String oldFee) {
        this.oldFee = oldFee;
    }
}
