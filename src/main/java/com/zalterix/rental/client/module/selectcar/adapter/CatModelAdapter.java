/*
 * Binds car-level rows into item_cat_model, showing each level's name and marking the rows whose
 * id equals the id stored by selectCarLevel. A marked row gets both a selected item background and
 * a visible view_select.
 */
package com.zalterix.rental.client.module.selectcar.adapter;

import com.zalterix.rental.client.R;
import com.zalterix.rental.client.module.data.bean.CarLevelBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * 车型导航适配器
 */

public class CatModelAdapter extends BaseQuickAdapter<CarLevelBean, BaseViewHolder> {
    private String mSelectedId;

    public CatModelAdapter() {
        super(R.layout.item_cat_model);
    }

    /**
     * Only stores the id. Rows show the change once they are rebound, for example after
     * notifyDataSetChanged.
     */
    public void selectCarLevel(String id) {
        mSelectedId = id;
    }

    @Override
    protected void convert(BaseViewHolder helper, CarLevelBean item) {
        helper.setText(R.id.tv_model, item.getName());
        // A null stored id matches no row, so every row is drawn unselected.
        if (item.getId().equals(mSelectedId)) {
            helper.getView(R.id.fl_item)
                    .setSelected(true);
            helper.setVisible(R.id.view_select, true);
        } else {
            helper.getView(R.id.fl_item)
                    .setSelected(false);
            helper.setVisible(R.id.view_select, false);
        }
    }
}
