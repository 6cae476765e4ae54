/*
 * Lists search results in CityActivity with one row per city, showing its name in the
 * item_common_text layout; the activity's quick-adapter listener handles the clicks.
 */
package com.zalterix.rental.client.module.store.city;

import com.zalterix.rental.client.R;
import com.zalterix.rental.client.module.data.bean.CityBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class CommonTextAdapter extends BaseQuickAdapter<CityBean, BaseViewHolder> {
    public CommonTextAdapter() {
        super(R.layout.item_common_text);
    }

    @Override
    protected void convert(BaseViewHolder helper, CityBean item) {
        helper.setText(R.id.tv_text, item.getName());
    }
}
