/*
 * Receives the two presenter results: recognized card data, and confirmation that authentication
 * succeeded.
 */
package com.zalterix.rental.client.module.authentication.IdCard;

import com.zalterix.rental.client.module.data.bean.OcrIdCardBean;
import com.base.rxextention.mvp.BaseView;

public interface IdCardView extends BaseView {

    void showOcrResult(OcrIdCardBean info);

    void onSuccess(Object o);
}
