/*
 * Holds the city and store that AddressActivity passes in and runs keyword address searches
 * through LocationHelper, sending the city's name along. Results go to showSearchResults, and
 * errors go to the shared withOnError handler.
 */
package com.zalterix.rental.client.module.store.address;

import com.zalterix.rental.client.module.data.bean.CityBean;
import com.zalterix.rental.client.module.data.bean.StoreBean;
import com.zalterix.rental.client.util.LocationHelper;
import com.base.rxextention.scheduler.RxSchedulers;
import com.torvato.utils.StringUtils;

public class AddressPresenter extends AddressPresenterBase {

    private CityBean city;
    private StoreBean store;

    @Override
    protected AddressModel createModel() {
        return new AddressModelImpl();
    }

    public void searchAddress(String keyword) {
        // Without a city, an empty name is sent with the keyword.
        String cityName = "";
        if (city != null) {
            cityName = city.getName();
        }
        addComposites(LocationHelper.getInstance(mViewImpl.getActivityContext())
                .searchAddress(keyword, StringUtils.nullToEmpty(cityName))
                .takeUntil(withRxLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(
                        addressEntityList -> mViewImpl.showSearchResults(addressEntityList),
                        withOnError()
                ));
    }

    /**
     * The activity reads this for the delivery range check and to forward to other screens; it is
     * null when no store was passed.
     */
    public StoreBean getStore() {
        return store;
    }

    public void setCity(CityBean city) {
        this.city = city;
    }

    public void setStore(StoreBean store) {
        this.store = store;
    }

}
