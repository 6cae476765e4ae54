/*
 * Binds a list of car levels to rows that show each level's name. It marks the one row whose id
 * equals the stored selected id by selecting the item frame and showing the select marker, and
 * resets every other row to unselected.
 */
package com.zalterix.rental.client.module.selectcar.adapter;

import com.zalterix.rental.client.R;
import com.zalterix.rental.client.module.data.bean.CarLevelBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class CarLevelAdapter extends BaseQuickAdapter<CarLevelBean, BaseViewHolder> {

    /**
     * Compared with each item's id during binding; while it is null, every row shows as
     * unselected.
     */
    private String mSelectedId;

    public CarLevelAdapter() {
        super(R.layout.item_cat_model);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarLevelBean item) {
        helper.setText(R.id.tv_model, item.getName());
        // Both branches set the state explicitly because row views are reused and would otherwise
        // keep a previous row's selection.
        if (item.getId().equals(mSelectedId)) {
            helper.getView(R.id.fl_item).setSelected(true);
            helper.setVisible(R.id.view_select, true);
        } else {
            helper.getView(R.id.fl_item).setSelected(false);
            helper.setVisible(R.id.view_select, false);
        }
    }

    /**
     * Only stores the id; rows already on screen keep their old state until they are bound again.
     */
    public void setSelectedId(String selectedId) {
        mSelectedId = selectedId;
    }
}
