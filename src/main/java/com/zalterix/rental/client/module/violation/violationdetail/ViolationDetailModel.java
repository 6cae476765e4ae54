/*
 * Declares the single call that fetches one violation's detail, together with its order data, by
 * violation id.
 */
package com.zalterix.rental.client.module.violation.violationdetail;

import com.zalterix.rental.client.module.data.bean.ViolationDetailBean;

import io.reactivex.Observable;

public interface ViolationDetailModel {

    Observable<ViolationDetailBean> violateFindSingle(String id);
}
