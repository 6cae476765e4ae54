/*
 * Contract the detail presenter uses to hand a geocoded address and coordinates back to the
 * screen.
 */
package com.zalterix.rental.client.module.store.detail;

import com.base.rxextention.mvp.BaseView;

public interface StoreDetailView extends BaseView {

    void navigateToStore(String dAddr, double dLat, double dLng);
}
