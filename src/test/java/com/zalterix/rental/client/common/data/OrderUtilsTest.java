/*
 * Fixes the mappings in OrderUtils to known values: status codes to their display text, bizType
 * codes to a name and to the amount read from an order, and which codes isSuccessCode accepts.
 * Each test calls the static methods directly with hand-built beans, so no server or screen is
 * involved.
 */
package com.zalterix.rental.client.common.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zalterix.rental.client.module.data.bean.DepositBean;
import com.zalterix.rental.client.module.data.bean.OrderBean;
import com.zalterix.rental.client.module.data.bean.OrderDetailFareBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The order rules the order screens rest on: the text of each order status, what each payment kind
 * (bizType) is called and asks for, and which deposit state still has to be paid.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderUtilsTest {

    @Test
    public void eachOrderStatusHasItsText() {
        assertEquals("待确认", OrderUtils.getOrderStatusText(10));
        assertEquals("待取车", OrderUtils.getOrderStatusText(20));
        assertEquals("待还车", OrderUtils.getOrderStatusText(30));
        assertEquals("已还车", OrderUtils.getOrderStatusText(40));
        assertEquals("已取消", OrderUtils.getOrderStatusText(50));
        assertEquals("已取消", OrderUtils.getOrderStatusText(60));
        // A code outside the mapped set gives an empty string rather than an error. The codes 50
        // and 60 above share one text.
        assertEquals("", OrderUtils.getOrderStatusText(0));
    }

    @Test
    public void eachPaymentKindIsNamedAndAsksForItsAmount() {
        OrderDetailFareBean fare = new OrderDetailFareBean();
        fare.setTotalFee(598);
        fare.setWaitPayFee(35);
        DepositBean car = new DepositBean(), violation = new DepositBean();
        car.setAmount(3000);
        violation.setAmount(2000);
        OrderBean order = new OrderBean();
        order.setOrderDetailFare(fare);
        order.setCarDeposit(car);
        order.setViolationDeposit(violation);

        // Fees and deposits hold distinct values, so each amount shows which field it came from.
        // bizType 1 reads totalFee 598, not waitPayFee 35, while bizType 7 reads waitPayFee.
        assertEquals("预付租金", OrderUtils.getPayTypeName(1));
        assertEquals("598.0", OrderUtils.getPayAmount(1, order));
        assertEquals("支付车辆押金", OrderUtils.getPayTypeName(2));
        assertEquals("3000.0", OrderUtils.getPayAmount(2, order));
        assertEquals("支付违章押金", OrderUtils.getPayTypeName(3));
        assertEquals("2000.0", OrderUtils.getPayAmount(3, order));
        assertEquals("补缴费用", OrderUtils.getPayTypeName(7));
        assertEquals("35.0", OrderUtils.getPayAmount(7, order));
        assertEquals("支付", OrderUtils.getPayTypeName(8));
        // Amounts come back as decimal strings, so 598 gives "598.0". bizType 8 gives "0.0" even
        // though every field is set.
        assertEquals("0.0", OrderUtils.getPayAmount(8, order));
        // A null order yields an empty string instead of a failure.
        assertEquals("", OrderUtils.getPayAmount(1, null));
    }

    @Test
    public void onlyADepositStillDueIsToBePaid() {
        // Of the three codes tried, only 100 passes.
        assertTrue(OrderUtils.isSuccessCode(100));
        assertFalse(OrderUtils.isSuccessCode(200));
        assertFalse(OrderUtils.isSuccessCode(300));
    }
}
