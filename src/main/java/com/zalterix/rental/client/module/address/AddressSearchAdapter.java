/*
 * Binds each AddressEntity to the shared single-text row layout that the constructor fixes, so
 * callers pass no layout or data when creating it.
 */
package com.zalterix.rental.client.module.address;

import com.zalterix.rental.client.R;
import com.zalterix.rental.client.module.data.bean.AddressEntity;
import com.torvato.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * Shows search results as single-line text rows. Each title passes through StringUtils.nullToEmpty
 * before display.
 */
public class AddressSearchAdapter extends BaseQuickAdapter<AddressEntity, BaseViewHolder> {

    /**
     * No initial list is given here, so rows appear only once data is set on the base adapter.
     */
    public AddressSearchAdapter() {
        super(R.layout.item_common_text);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressEntity item) {
        helper.setText(R.id.tv_text, StringUtils.nullToEmpty(item.getTitle()));
    }
}
