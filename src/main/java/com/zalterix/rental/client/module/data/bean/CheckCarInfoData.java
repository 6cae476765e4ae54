/*
 * Groups two CheckCarBean records, pickImg and returnImg. Either one stays null until its setter
 * is called.
 */
package com.zalterix.rental.client.module.data.bean;

public class CheckCarInfoData {
    private CheckCarBean pickImg;
    private CheckCarBean returnImg;

    public CheckCarBean getPickImg() {
        return pickImg;
    }

    public CheckCarBean getReturnImg() {
        return returnImg;
    }

    public void setPickImg(CheckCarBean pickImg) {
        this.pickImg = pickImg;
    }

    public void setReturnImg(CheckCarBean returnImg) {
        this.returnImg = returnImg;
    }
}
