/*
 * Implements the model by delegating both calls to the IdCardRepository singleton. Recognition
 * passes the file through unchanged. Authentication first wraps the name and ID number into
 * request parameters.
 */
package com.zalterix.rental.client.module.authentication.IdCard;

import com.zalterix.rental.client.module.data.IdCardAuthen.IdCardRepository;
import com.zalterix.rental.client.module.data.bean.OcrIdCardBean;
import com.torvato.net.RequestParams;

import java.io.File;

public class IdCardModelImpl implements IdCardModel {

    @Override
    public io.reactivex.Observable<OcrIdCardBean> recognizeIdCard(File file) {
        return IdCardRepository.get().ocrIdCard(file);
    }

    @Override
    public io.reactivex.Observable<Object> authenticate(String name, String identity) {
        // The ID number is sent under the key "cardId", while the name keeps the key "name".
        RequestParams requestParams = new RequestParams.Builder()
                .putParam("name", name)
                .putParam("cardId", identity)
                .build();

        return IdCardRepository.get().submitAuthenData(requestParams);
    }
}
