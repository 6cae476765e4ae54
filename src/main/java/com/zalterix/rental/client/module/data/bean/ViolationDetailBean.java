/*
 * Pairs an order detail object with a vehicle violation detail log object for one violation,
 * through plain getters and setters.
 */
package com.zalterix.rental.client.module.data.bean;

/**
 * Desc   : 车辆违章详情
 */
public class ViolationDetailBean {

    private OrderInfoDetailQueryBean orderInfoDetailQueryVO;

    private VehicleViolationsDetailLogBean vehicleViolationsDetailLogVO;

    /**
     * Either part is null if not set, and nothing here checks that the two refer to the same
     * order.
     */
    public OrderInfoDetailQueryBean getOrderInfoDetailQueryVO() {
        return orderInfoDetailQueryVO;
    }

    public VehicleViolationsDetailLogBean getVehicleViolationsDetailLogVO() {
        return vehicleViolationsDetailLogVO;
    }

    public void setOrderInfoDetailQueryVO(OrderInfoDetailQueryBean orderInfoDetailQueryVO) {
        this.orderInfoDetailQueryVO = orderInfoDetailQueryVO;
    }

    public void setVehicleViolationsDetailLogVO(VehicleViolationsDetailLogBean vehicleViolationsDetailLogVO) {
        this.vehicleViolationsDetailLogVO = vehicleViolationsDetailLogVO;
    }
}
