/*
 * Declares the source of one page of violations, chosen by type and action, continuing after
 * indexTime when one is given.
 */
package com.zalterix.rental.client.module.violation;

import com.zalterix.rental.client.module.data.bean.ViolationBean;

import io.reactivex.Observable;

public interface ViolationModel {

    Observable<ViolationBean> fetchViolations(int type, String action, String indexTime);
}
