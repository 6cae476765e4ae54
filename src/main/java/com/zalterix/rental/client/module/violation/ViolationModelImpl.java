/*
 * Builds the request parameters for one violation page and sends them to the user repository's
 * list call that matches the type.
 */
package com.zalterix.rental.client.module.violation;

import com.zalterix.rental.client.repository.user.UserRepository;
import com.zalterix.rental.client.module.data.bean.ViolationBean;
import com.torvato.net.RequestParams;

import io.reactivex.Observable;

public class ViolationModelImpl implements ViolationModel {

    @Override
    public Observable<ViolationBean> fetchViolations(int type, String action, String indexTime) {
        // action is always sent. indexTime is added only when non-null, so a request made after
        // resetIndexTime carries no cursor at all.
        RequestParams.Builder builder = new RequestParams.Builder().putParam("action", action);
        if (indexTime != null) {
            builder.putParam("indexTime", indexTime);
        }
        // type 1 is the unprocessed tab, any other type the processed one
        if (type == 1) {
            return UserRepository.getInstance().findUndeallist(builder.build());
        } else {
            return UserRepository.getInstance().findDeallist(builder.build());
        }
    }
}
