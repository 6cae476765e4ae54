/*
 * Represents one entry of a deposit history: an operation label, when it was created and the
 * amount, all held as strings exactly as received and exposed through plain getters and setters.
 */
package com.zalterix.rental.client.module.data.bean;

/**
 * 押金流水（DepositDetailBean.list 的一条）
 */
public class DepositLogBean {

    /**
     * 操作类型（文字）
     */
    private String opCode;
    /**
     * 创建时间
     */
    private String createTime;
    /**
     * 金额. Kept as text, since PriceFormatter.setPriceText takes a String.
     */
    private String amount;

    public DepositLogBean() {
    }

    /**
     * No parsing or rounding happens here, so the amount reaches the caller in whatever format it
     * arrived.
     */
    public String getAmount() {
        return amount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getOpCode() {
        return opCode;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setOpCode(String opCode) {
        this.opCode = opCode;
    }
}
