/*
 * Shows the sort options as a list: each row displays the pair's value as text, and shows a check
 * icon only when the pair's key equals the stored selection. selectType only stores the key and
 * does not notify the list, so rows show a new selection only after they are bound again.
 */
package com.zalterix.rental.client.module.selectcar.filter.order;

import android.view.View;
import android.widget.ImageView;

import com.zalterix.rental.client.R;
import com.zalterix.rental.client.common.data.StringPair;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * 车辆排序筛选器
 */
public class FilterOrderAdapter extends BaseQuickAdapter<StringPair, BaseViewHolder> {

    /**
     * 当前选中的排序方式
     */
    private String mSelectedType;

    public FilterOrderAdapter() {
        super(R.layout.item_filter_order);
    }

    /**
     * 选中排序的类型
     */
    public void selectType(String type) {
        mSelectedType = type;
    }

    /**
     * 获取选中排序的类型
     */
    public String getSelectedType() {
        return mSelectedType;
    }

    @Override
    protected void convert(BaseViewHolder helper, StringPair item) {
        helper.setText(R.id.tv_type, item.getValue());
        ImageView ivSelect = helper.itemView.findViewById(R.id.iv_select);
        // With no selection stored (null), equals returns false for every row, so every icon is
        // hidden.
        ivSelect.setVisibility(item.getKey().equals(mSelectedType) ? View.VISIBLE : View.GONE);
    }
}
