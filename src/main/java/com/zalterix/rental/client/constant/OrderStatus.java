package com.zalterix.rental.client.constant;

/**
 * 订单状态
 */
public interface OrderStatus {

    //待确认
    int WAIT_CONFIRM = 10;
    //待取车
    int WAIT_TAKE_CAR = 20;
    //待还车
    int WAIT_RETURN_CAR = 30;
    //已完成(已还车)
    int CAR_RETURNED = 40;
    //已取消
    int CANCEL = 50;
    //取消中
    int CANCELING = 60;
}
