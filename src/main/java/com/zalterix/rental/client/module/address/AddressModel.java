/*
 * Passes each model call straight to the shared CommonRepository instance and adds no caching,
 * mapping or threading of its own. Scheduling is left to the presenter.
 */
package com.zalterix.rental.client.module.address;

import com.zalterix.rental.client.module.data.bean.AreaBean;
import com.zalterix.rental.client.module.data.bean.OpenAreaListBean;
import com.zalterix.rental.client.module.data.common.CommonRepository;

import io.reactivex.Observable;

import java.util.List;

public class AddressModel implements AddressContract.IModel {

    @Override
    public Observable<OpenAreaListBean> getOpenAreaList(String cityCode) {
        return CommonRepository.get().getOpenAreaList(cityCode);
    }

    @Override
    public Observable<List<AreaBean>> getAddressHistory(String cityCode) {
        return CommonRepository.get().getAddressHistory(cityCode);
    }

    @Override
    public void saveArea(AreaBean areaBean) {
        // No value comes back here, so the presenter cannot tell the view when saving has
        // finished.
        CommonRepository.get().saveArea(areaBean);
    }

}
