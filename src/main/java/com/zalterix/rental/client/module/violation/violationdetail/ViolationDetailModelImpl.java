package com.zalterix.rental.client.module.violation.violationdetail;

import com.zalterix.rental.client.repository.user.UserRepository;
import com.zalterix.rental.client.module.data.bean.ViolationDetailBean;

import k.a.i_2;

public class ViolationDetailModelImpl implements ViolationDetailModel {
    @Override
    public i_2<ViolationDetailBean> violateFindSingle(String id) {
        // Passes the id to the repository unchanged, null included.
        return UserRepository.getInstance().violateFindSingle(id);
    }
}
