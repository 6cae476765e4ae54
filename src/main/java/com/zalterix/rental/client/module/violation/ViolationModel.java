package com.zalterix.rental.client.module.violation;

import com.zalterix.rental.client.module.data.bean.ViolationBean;

import k.a.i_2;

public interface ViolationModel {

    /**
     * indexTime may be null, and is then left out of the request.
     */
    i_2<ViolationBean> fetchViolations(int type, String action, String indexTime);
}
