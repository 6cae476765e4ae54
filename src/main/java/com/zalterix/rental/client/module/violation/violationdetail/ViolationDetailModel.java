package com.zalterix.rental.client.module.violation.violationdetail;

import com.zalterix.rental.client.module.data.bean.ViolationDetailBean;

import k.a.i_2;

public interface ViolationDetailModel {

    /**
     * Fetches a single violation's detail by the id carried by the list row.
     */
    i_2<ViolationDetailBean> violateFindSingle(String id);
}
