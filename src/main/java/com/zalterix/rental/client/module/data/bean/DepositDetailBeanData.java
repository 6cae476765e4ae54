/*
 * Wraps a single DepositDetailBean under the deposit field, adding one level of nesting around it.
 */
package com.zalterix.rental.client.module.data.bean;

public class DepositDetailBeanData {
    private DepositDetailBean deposit;
    
    public DepositDetailBean getDeposit() {
        return deposit;
    }
    
    public void setDeposit(DepositDetailBean deposit) {
        this.deposit = deposit;
    }
}
