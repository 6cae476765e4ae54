package com.zalterix.rental.client.constant;

/**
 * 订单押金状态值
 * 100：待付押金  200:已付押金  300：押金结算已完成
 */
public interface OrderDepositStatus {

    /**
     * Codes step by 100 in the order pending, paid, settled.
     */
    int NEED_PAY = 100;
    int PAID = 200;
    int FINISH = 300;

}
