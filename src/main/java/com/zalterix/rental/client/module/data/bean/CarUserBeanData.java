/*
 * Wrapper holding memberContactsList, a list of CarUserBean entries that is null until set.
 */
package com.zalterix.rental.client.module.data.bean;

import java.util.List;

public class CarUserBeanData {
    private List<CarUserBean> memberContactsList;

    public List<CarUserBean> getMemberContactsList() {
        return memberContactsList;
    }

    public void setMemberContactsList(List<CarUserBean> memberContactsList) {
        this.memberContactsList = memberContactsList;
    }
}
