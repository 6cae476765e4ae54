/*
 * Binds one store row: the franchisee name, a distance line prefixed with the area title, and a
 * daily price label. The row's calendar button hands the store bean to the OnPriceClickListener.
 * The area is provider-wide state set through setAreaBean, so every row bound afterwards uses it.
 * Rows already on screen keep their old text until they are rebound.
 */
package com.zalterix.rental.client.module.selectcar.adapter.carstore;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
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

/**
 * 门店信息
 */
public class StoreInfoProvider extends BaseNodeProvider {


    public interface OnPriceClickListener {
        void OnPriceClick(StoreListBean bean);
    }

    private final OnPriceClickListener mOnPriceClickListener;
    private AreaBean mAreaBean;

    public StoreInfoProvider(OnPriceClickListener onPriceClickListener) {
        this.mOnPriceClickListener = onPriceClickListener;
    }

    @Override
    public int getItemViewType() {
        // Matches the 1 that CarStoreListAdapter.getItemType returns for StoreListBean.
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_store;
    }


    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, BaseNode baseNode) {
        if (baseNode == null) {
            return;
        }
        StoreListBean storeListBean = (StoreListBean) baseNode;
        baseViewHolder.setText(R.id.tv_store_name,
                StringUtils.nullToEmpty(storeListBean.getFranchiseeName()));
        // The text is 距离, then the area title (empty when no area is set or its title is null),
        // then the distance kept to 2 decimals, then Km.
        baseViewHolder.setText(R.id.tv_address, "距离" +
                (mAreaBean != null ? StringUtils.nullToEmpty(mAreaBean.getAddressTitle()) : "") +
                DistanceFormatter.keepDecimals(storeListBean.getDistance(), 2) + "Km");
        // The daily price is styled in accent color at size 24, then the 元起/日均 suffix at size 12
        // in primary text color.
        SpanBuilder.of(String.valueOf(storeListBean.getDailyPrice()))
                .color(ContextCompat.getColor(getContext(), R.color.accent_color))
                .size(24, context)
                .append("元起/日均")
                .size(12, context)
                .color(ContextCompat.getColor(getContext(), R.color.text_primary))
                .into((TextView) baseViewHolder.getView(R.id.tv_price));

        // Set on every bind so the lambda holds the bean of the row now shown, and a recycled view
        // does not report its previous store.
        baseViewHolder.getView(R.id.tv_calendar).setOnClickListener(view -> {
            if (mOnPriceClickListener != null) {
                mOnPriceClickListener.OnPriceClick(storeListBean);
            }
        });
    }


    @Override
    public void onClick(@NonNull BaseViewHolder baseViewHolder, @NonNull View view, BaseNode baseNode, int i) {

    }

    public void setAreaBean(AreaBean areaBean) {
        this.mAreaBean = areaBean;

    }
}
