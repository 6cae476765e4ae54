package com.zalterix.rental.client.module.store.list.item;

import android.view.View;

import com.zalterix.rental.client.R;
import com.zalterix.rental.client.module.data.bean.StoreListBeanData;
import com.torvato.utils.StringUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * Draws StoreListBeanData rows inside StoreListAdapter.
 */
public class DistrictTextProvider extends com.chad.library.a.a.i.b {

    @Override
    public void a(BaseViewHolder helper, com.chad.library.a.a.e.a.b item) {
        // Casts without checking the type. StoreListAdapter.K0 returns 0 only for
        // StoreListBeanData. A null district shows as empty text.
        StoreListBeanData bean = (StoreListBeanData) item;
        if (bean != null) {
            helper.setText(R.id.tv_text, StringUtils.nullToEmpty(bean.getDistrict()));
        }
    }

    @Override
    public int g() {
        // Must equal the value StoreListAdapter.K0 returns for StoreListBeanData.
        return 0;
    }

    @Override
    public int h() {
        return R.layout.item_text;
    }

    @Override
    public void l(BaseViewHolder helper, View view, com.chad.library.a.a.e.a.b item, int position) {
    }
}
