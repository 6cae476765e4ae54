/*
 * Binds each CityBean in the list to the shared one-line text row, showing only its name.
 */
package com.zalterix.rental.client.module.city;

import com.zalterix.rental.client.R;
import com.zalterix.rental.client.module.data.bean.CityBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class CityListAdapter extends BaseQuickAdapter<CityBean, BaseViewHolder> {

    public CityListAdapter() {
        // Every row inflates item_common_text, and convert fills its tv_text view.
        super(R.layout.item_common_text);
    }

    @Override
    protected void convert(BaseViewHolder helper, CityBean item) {
        helper.setText(R.id.tv_text, item.getName());
    }
}
