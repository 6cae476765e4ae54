package com.zalterix.rental.client.constant;

/**
 * 订单支付状态
 * 100：待预付款 200：已预付款 300：补车费用 400：全额车费 500、部分退款 600：全退 700：全已付款   800：退款中  900：已扣款
 */
public interface OrderPayStatus {

    /**
     * Codes run from 100 to 900 in steps of 100. ALL_PAID (700) comes after the refund codes, so
     * numeric order does not follow payment progress.
     */
    int REQUIRE_PREPAID_CAR_FARE = 100;
    int COMPLETE_PREPAID_CAR_FARE = 200;
    int MARK_UP_CAR_FARE = 300;
    int COMPLETE_CAR_FARE = 400;
    int PARTIAL_REFUND = 500;
    int ALL_REFUND = 600;
    int ALL_PAID = 700;
    int REFUNDING = 800;
    int DEDUCTED = 900;

}
