/*
 * Binds each store into an item_store row with its title, a distance line and a styled daily
 * price, and wires the address, store-name and calendar views to the adapter's child-click
 * listener with the row position; ChooseStoreActivity registers itself as that listener.
 */
package com.zalterix.rental.client.module.choosestore;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zalterix.rental.client.R;
import com.zalterix.rental.client.module.data.bean.AreaBean;
import com.zalterix.rental.client.module.data.bean.ChooseStoreListBean;
import com.zalterix.rental.client.util.DistanceFormatter;
import com.torvato.utils.SpanBuilder;
import com.torvato.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class ChooseStoreAdapter extends BaseQuickAdapter<ChooseStoreListBean, BaseViewHolder> {
    /**
     * May be null; only its address title is read.
     */
    private AreaBean area;
    public ChooseStoreAdapter(AreaBean area) {
        super(R.layout.item_store);
        this.area = area;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ChooseStoreListBean item) {
        // Null names become empty, so a store without a franchisee name shows as ·StoreName.
        helper.setText(R.id.tv_store_name,
                String.format("%s·%s",
                        StringUtils.nullToEmpty(item.getFranchiseeName()),
                        StringUtils.nullToEmpty(item.getStoreName()))
        );
        // Joins a fixed prefix, the area's address title (empty without an area), the distance
        // from DistanceFormatter and a Km suffix.
        helper.setText(R.id.tv_address,
                "距离"+(area != null ? StringUtils.nullToEmpty(area.getAddressTitle()):"")+ DistanceFormatter.format(item.getDistance(),
                        2)+"Km");

        // The price number gets the accent color at size 24, then size and color are set again
        // after the suffix text.
        SpanBuilder.SpanStyle priceStyle = SpanBuilder.create(String.valueOf(item.getDailyPrice()));
        priceStyle.color(ContextCompat.getColor(getContext(), R.color.accent_color));
        priceStyle.size(24, getContext());
        priceStyle.append(" 元起/日均");

        priceStyle.size(12, getContext());
        priceStyle.color(ContextCompat.getColor(getContext(), R.color.text_primary));
        priceStyle.into((TextView) helper.getView(R.id.tv_price));

        // Position is read when the row is bound and captured by each listener.
        bindClickListeners(helper,R.id.tv_address,helper.getAdapterPosition());
        bindClickListeners(helper,R.id.ll_store_name,helper.getAdapterPosition());
        bindClickListeners(helper,R.id.tv_calendar,helper.getAdapterPosition());
    }


    public void bindClickListeners(BaseViewHolder helper, final int id, final int position) {
        // setOnClickListener replaces the previous listener, so recycled rows do not stack
        // handlers; a click reports the view and the captured position.
        helper.findView(id).setOnClickListener(view -> setOnItemChildClick(helper.findView(id), position));
    }
}
