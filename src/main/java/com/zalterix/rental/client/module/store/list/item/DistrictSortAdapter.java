/*
 * Renders a list of district entries and highlights the one whose index string equals the value
 * last given to setSelectedIndex. The highlight sets the row container's selected state and shows
 * a marker view; every other row gets both cleared, so a recycled row never keeps a stale
 * highlight.
 */
package com.zalterix.rental.client.module.store.list.item;

import com.zalterix.rental.client.R;
import com.zalterix.rental.client.module.data.bean.StoreListBeanData;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class DistrictSortAdapter extends BaseQuickAdapter<StoreListBeanData, BaseViewHolder> {

    private String selectedIndex;

    public DistrictSortAdapter() {
        super(R.layout.item_sort_list);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final StoreListBeanData item) {
        helper.setText(R.id.tv_sort, item.getDistrict());
        // While selectedIndex is null, no row matches. Setting it does not redraw anything; rows
        // change only when they are next bound.
        if (item.getIndex().equals(selectedIndex)) {
            helper.getView(R.id.fl_item).setSelected(true);
            helper.setVisible(R.id.view_select, true);
        } else {
            helper.getView(R.id.fl_item).setSelected(false);
            helper.setVisible(R.id.view_select, false);
        }
    }

    public void setSelectedIndex(String index) {
        this.selectedIndex = index;
    }
}
