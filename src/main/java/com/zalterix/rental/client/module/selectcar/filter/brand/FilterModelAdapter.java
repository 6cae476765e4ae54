/*
 * Holds a multi-select list of models in which position 0 acts as a select-all row. mBooleanArray
 * keeps the checked state by position for drawing. mSelIds keeps the ids of checked rows other
 * than row 0. putBooleanArrayData keeps the two in step. setList rebuilds the positions from
 * mSelIds, so setSelIds has to come before setList for saved choices to show.
 */
package com.zalterix.rental.client.module.selectcar.filter.brand;

import android.util.SparseBooleanArray;
import android.widget.ImageView;

import com.zalterix.rental.client.R;
import com.zalterix.rental.client.module.data.bean.ModelBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;

/**
 * 车型适配器
 */

public class FilterModelAdapter extends BaseQuickAdapter<ModelBean, BaseViewHolder> {
    private SparseBooleanArray mBooleanArray = new SparseBooleanArray();
    //选择的ids
    private HashSet<String> mSelIds = new HashSet<>();

    public FilterModelAdapter() {
        super(R.layout.item_filter_model);
    }

    @Override
    protected void convert(BaseViewHolder helper, ModelBean item) {
        helper.setText(R.id.tv_model, item.getName());
        ImageView ivSelect = helper.itemView.findViewById(R.id.iv_select);
        ivSelect.setSelected(mBooleanArray.get(helper.getAdapterPosition()));
    }

    public HashSet<String> getSelIds() {
        return mSelIds;
    }

    public void setSelIds(HashSet<String> selIds) {
        this.mSelIds = selIds;
    }

    /**
     * Toggling row 0 copies its new state to every row. Toggling any other row recomputes row 0.
     * For example, with rows 0 to 3 all unchecked, toggling 1, 2 and 3 checks row 0, and toggling
     * 2 again unchecks it.
     */
    public void selectType(int position) {
        boolean isSel = !mBooleanArray.get(position);
        putBooleanArrayData(position, isSel);
        if (position == 0) {
            for (int i = 0; i < getData().size(); i++) {
                putBooleanArrayData(i, mBooleanArray.get(0));
            }
        } else {
            putBooleanArrayData(position, mBooleanArray.get(position));
            checkIsSelectAll();
        }
    }

    @Override
    public void setList(Collection<? extends ModelBean> list) {
        super.setList(list);
        resetBooleanArray();
    }

    /**
     * Reads every row's state from mSelIds, so a row is checked exactly when its id is in the set.
     * Row 0 is then derived rather than read.
     */
    public void resetBooleanArray() {
        mBooleanArray.clear();
        List<ModelBean> data = getData();
        for (int i = 0, length = data.size(); i < length; i++) {
            ModelBean item = data.get(i);
            mBooleanArray.put(i, mSelIds.contains(item.getId()));
        }
        checkIsSelectAll();
    }

    private void putBooleanArrayData(int index, boolean selected) {
        mBooleanArray.put(index, selected);
        // Row 0's id is never added to mSelIds, so the set holds only rows after the select-all
        // row.
        if (index != 0) {
            String id = getData().get(index).getId();
            if (selected) {
                mSelIds.add(id);
            } else {
                mSelIds.remove(id);
            }
        }
    }

    /**
     * Row 0 ends up checked only if every other row is checked. When row 0 is the only row, it
     * stays unchecked.
     */
    private void checkIsSelectAll() {
        boolean isSelAll = false;
        for (int i = 0; i < getData().size(); i++) {
            if (i != 0) {
                if (!mBooleanArray.get(i)) {
                    isSelAll = false;
                    break;
                } else {
                    isSelAll = true;
                }
            }
        }
        putBooleanArrayData(0, isSelAll);
    }


}
