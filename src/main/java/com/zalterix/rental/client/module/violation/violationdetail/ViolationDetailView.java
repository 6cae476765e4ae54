/*
 * Callback the detail presenter uses to hand the loaded detail to the screen, which treats a null
 * result as empty.
 */
package com.zalterix.rental.client.module.violation.violationdetail;

import com.zalterix.rental.client.module.data.bean.ViolationDetailBean;
import com.base.rxextention.mvp.BaseView;

public interface ViolationDetailView extends BaseView {

    void showDetail(ViolationDetailBean info);
}
