/*
 * Describes a deposit with an int depositType, a String depositStatus, a String allAmount and a
 * list of DepositLogBean entries, as plain fields with getters and setters.
 */
package com.zalterix.rental.client.module.data.bean;

import java.util.List;

public class DepositDetailBean {
    private int depositType;
    /**
     * Unlike DepositBean, the status here is a String, so a caller compares it as text rather than
     * as an int code.
     */
    private String depositStatus;
    /**
     * Kept as a String, so the value is shown as given and is not converted to a number here.
     */
    private String allAmount;
    private List<DepositLogBean> list;
    
    public String getAllAmount() {
        return allAmount;
    }
    
    public String getDepositStatus() {
        return depositStatus;
    }
    
    public int getDepositType() {
        return depositType;
    }
    
    public List<DepositLogBean> getList() {
        return list;
    }
    
    public void setAllAmount(String allAmount) {
        this.allAmount = allAmount;
    }
    
    public void setDepositStatus(String depositStatus) {
        this.depositStatus = depositStatus;
    }
    
    public void setDepositType(int depositType) {
        this.depositType = depositType;
    }
    
    public void setList(List<DepositLogBean> list) {
        this.list = list;
    }
}
