/*
 * Renders a store node with its franchisee name, a distance line prefixed by the current area's
 * address title, a styled daily price and a calendar button that hands the row's store to a
 * listener. The area is a single value shared by all rows and is read only when a row binds.
 */
package com.zalterix.rental.client.module.selectcar.adapter.carlist;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zalterix.rental.client.R;
import com.zalterix.rental.client.module.data.bean.AreaBean;
import com.zalterix.rental.client.module.data.bean.StoreListBean;
import com.zalterix.rental.client.util.DistanceFormatter;
import com.torvato.utils.SpanBuilder;
import com.torvato.utils.StringUtils;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class StoreItemProvider extends BaseNodeProvider {


    private AreaBean mArea;
    private final OnCalendarClickListener mCallback;

    public StoreItemProvider(OnCalendarClickListener callback) {
        mCallback = callback;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode data) {
        if (null == data) return;
        // Casts without a check; CarListAdapter sends only StoreListBean nodes to view type 1.
        StoreListBean bean = (StoreListBean) data;
        helper.setText(R.id.tv_store_name, StringUtils.nullToEmpty(bean.getFranchiseeName()));

        // With no area the title part is empty, so the text is the prefix followed directly by the
        // formatted distance and "Km".
        helper.setText(R.id.tv_address, "距离" +
                (mArea == null ? "" : StringUtils.nullToEmpty(mArea.getAddressTitle()))
                + DistanceFormatter.format(bean.getDistance(), 2) + "Km");

        // The price number gets the accent color, size 16 and bold; the appended suffix then gets
        // its own size 12 and minor text color.
        SpanBuilder.SpanStyle style = SpanBuilder.from(String.valueOf(bean.getDailyPrice()));
        style.setColor(ContextCompat.getColor(getContext(), R.color.accent_color));
        style.setTextSize(16, context);
        style.setBold();
        style.append(" 元起/日均");
        style.setTextSize(12, context);
        style.setColor(ContextCompat.getColor(getContext(), R.color.text_aid_minor));
        style.into(((TextView) helper.getView(R.id.tv_price)));

        // The listener is set again on every bind, so a reused view reports the store it currently
        // shows, not the one it was first bound to.
        helper.getView(R.id.tv_calendar).setOnClickListener(v -> {
            if (null != mCallback) {
                mCallback.onCalendarClick(bean);
            }
        });
    }

    @Override
    public void onClick(BaseViewHolder helper, View view, BaseNode data,
                  int position) {
    }

    @Override
    public int getItemViewType() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_store;
    }

    /**
     * Rows already on screen keep their old address text until they are bound again.
     */
    public void setArea(AreaBean area) {
        mArea = area;
    }

    public interface OnCalendarClickListener {
        void onCalendarClick(StoreListBean item);
    }
}
