/*
 * Binds a district heading row in a node-based list: it casts the node to StoreListBeanData and
 * writes its district name into a plain text layout, showing null as empty text. It reports view
 * type 0, the type StoreListAdapter assigns to StoreListBeanData nodes, and ignores clicks.
 */
package com.zalterix.rental.client.module.store.list.item;

import android.view.View;

import com.zalterix.rental.client.R;
import com.zalterix.rental.client.module.data.bean.StoreListBeanData;
import com.torvato.utils.StringUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class DistrictTextProvider extends com.chad.library.adapter.base.provider.BaseNodeProvider {

    @Override
    public void convert(BaseViewHolder helper, com.chad.library.adapter.base.entity.node.BaseNode item) {
        StoreListBeanData bean = (StoreListBeanData) item;
        if (bean != null) {
            helper.setText(R.id.tv_text, StringUtils.nullToEmpty(bean.getDistrict()));
        }
    }

    @Override
    public int getItemViewType() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_text;
    }

    @Override
    public void onClick(BaseViewHolder helper, View view, com.chad.library.adapter.base.entity.node.BaseNode item, int position) {
    }
}
