/*
 * Callback the violation presenter uses to hand a loaded page to the list fragment.
 */
package com.zalterix.rental.client.module.violation;

import com.zalterix.rental.client.module.data.bean.ViolationBean;
import com.base.rxextention.mvp.BaseView;

public interface ViolationView extends BaseView {

    void onViolationLoaded(ViolationBean load);
}
