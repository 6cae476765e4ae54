/*
 * Shows each address search result in an item_address_search row, with its title and address text.
 */
package com.zalterix.rental.client.module.store.address;

import com.zalterix.rental.client.R;
import com.zalterix.rental.client.module.data.bean.AddressEntity;
import com.torvato.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class AddressAdapter extends BaseQuickAdapter<AddressEntity,BaseViewHolder> {

    public AddressAdapter() {
        // The base adapter inflates this layout for every row that convert then fills.
        super(R.layout.item_address_search);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressEntity item) {
        helper.setText(R.id.tv_title, StringUtils.nullToEmpty(item.getTitle()));
        helper.setText(R.id.tv_address, StringUtils.nullToEmpty(item.getAddress()));
    }
}
