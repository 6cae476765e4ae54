/*
 * Fixes the generic base presenter to the address view and model types.
 */
package com.zalterix.rental.client.module.store.address;

import com.base.rxextention.mvp.BasePresenter;

public abstract class AddressPresenterBase extends BasePresenter<AddressView,AddressModel> {
}
