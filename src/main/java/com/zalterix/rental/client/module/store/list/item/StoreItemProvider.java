/*
 * Binds one store row in a node-based list, showing the store's name and address with null as
 * empty text. Taps on the detail icon go to a listener supplied by the caller. It reports view
 * type 1, the type StoreListAdapter gives StoreBean nodes, and does nothing on whole-row clicks.
 */
package com.zalterix.rental.client.module.store.list.item;

import android.view.View;

import com.zalterix.rental.client.R;
import com.zalterix.rental.client.module.data.bean.StoreBean;
import com.torvato.utils.StringUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class StoreItemProvider extends com.chad.library.adapter.base.provider.BaseNodeProvider {

    public interface DetailClickListener {

        void onDetailClick(StoreBean bean);

    }

    /**
     * Fixed for the provider's lifetime and may be null, in which case detail taps do nothing.
     */
    private final DetailClickListener listener;

    public StoreItemProvider(DetailClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void convert(final BaseViewHolder helper, com.chad.library.adapter.base.entity.node.BaseNode item) {
        if (item == null) {
            return;
        }
        final StoreBean bean = (StoreBean) item;
        helper.setText(R.id.tv_store_name, StringUtils.nullToEmpty(bean.getName()));
        helper.setText(R.id.tv_address, StringUtils.nullToEmpty(bean.getAddress()));
        // Each bind replaces the icon's listener with one that captures this row's bean, so a
        // recycled view reports the store it currently shows.
        helper.getView(R.id.iv_view_detail).setOnClickListener(v -> {
            if (listener != null) {
                listener.onDetailClick(bean);
            }
        });

    }

    @Override
    public int getItemViewType() {
        return 1;

    }

    @Override
    public int getLayoutId() {
        return R.layout.item_store_list;
    }

    @Override
    public void onClick(BaseViewHolder helper, View view, com.chad.library.adapter.base.entity.node.BaseNode item, int position) {

    }
}
