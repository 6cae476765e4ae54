/*
 * Declares the two remote calls the screen needs, card recognition and identity submission, each
 * returned as an Observable.
 */
package com.zalterix.rental.client.module.authentication.IdCard;

import com.zalterix.rental.client.module.data.bean.OcrIdCardBean;

import java.io.File;

public interface IdCardModel {

    io.reactivex.Observable<OcrIdCardBean> recognizeIdCard(File file);

    io.reactivex.Observable<Object> authenticate(String name, String identity);
}
