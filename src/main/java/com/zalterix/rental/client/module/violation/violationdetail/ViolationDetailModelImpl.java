/*
 * Fetches a violation detail by passing the id straight to the user repository singleton, with no
 * parameter building or checks of its own.
 */
package com.zalterix.rental.client.module.violation.violationdetail;

import com.zalterix.rental.client.repository.user.UserRepository;
import com.zalterix.rental.client.module.data.bean.ViolationDetailBean;

import io.reactivex.Observable;

public class ViolationDetailModelImpl implements ViolationDetailModel {
    @Override
    public Observable<ViolationDetailBean> violateFindSingle(String id) {
        return UserRepository.getInstance().violateFindSingle(id);
    }
}
