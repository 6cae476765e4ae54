/*
 * Lets the presenter hand address search results back to the activity for display.
 */
package com.zalterix.rental.client.module.store.address;

import com.zalterix.rental.client.module.data.bean.AddressEntity;
import com.base.rxextention.mvp.BaseView;

import java.util.List;

public interface AddressView extends BaseView {
	void showSearchResults(List<AddressEntity> addressEntityList);
}
