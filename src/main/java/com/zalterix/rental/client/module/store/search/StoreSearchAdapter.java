/*
 * Binds each found store to a row showing its name, address and a distance line. Taps on the row's
 * detail icon become item-child clicks for the adapter's child-click listener.
 */
package com.zalterix.rental.client.module.store.search;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zalterix.rental.client.R;
import com.zalterix.rental.client.module.data.bean.StoreBean;
import com.torvato.utils.SpanBuilder;
import com.torvato.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class StoreSearchAdapter extends BaseQuickAdapter<StoreBean, BaseViewHolder> {


    public StoreSearchAdapter() {
        super(R.layout.item_store_search);
    }


    @Override
    protected void convert(final BaseViewHolder helper, final StoreBean bean) {
        helper.setText(R.id.tv_store_name, StringUtils.nullToEmpty(bean.getName()));
        helper.setText(R.id.tv_address, StringUtils.nullToEmpty(bean.getAddress()));
        // Reads the holder's position at tap time rather than at bind time, so the event names the
        // right row even after rows shift.
        helper.getView(R.id.iv_view_detail).setOnClickListener(v -> setOnItemChildClick(v, helper.getAdapterPosition()));

        SpanBuilder.SpanStyle span = SpanBuilder.from( "距您当前位置 ");
        // A distance of 3.2 adds "3.2km" after the prefix; a null distance leaves only the prefix
        // text.
        span.append(bean.getDistance() == null ? "" : bean.getDistance() + "km");
        span.setForegroundColor(ContextCompat.getColor(getContext(), R.color.primary));
        span.into((TextView) helper.getView(R.id.tv_distance));
    }
}
