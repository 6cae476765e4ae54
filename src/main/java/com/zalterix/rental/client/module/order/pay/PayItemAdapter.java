package com.zalterix.rental.client.module.order.pay;

import com.zalterix.rental.client.R;
import com.zalterix.rental.client.common.data.PayType;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class PayItemAdapter extends BaseQuickAdapter<PayType, BaseViewHolder> {
    /**
     * Pay type of the highlighted row. Each bound row compares it with the item's getType().
     */
    private int mSelectedType;

    public PayItemAdapter() {
        super(R.layout.item_pay);
    }

    /**
     * select pay type
     *
     * @param type selected type
     */
    public void selectCarLevel(int type) {
        // Only stores the value. Rows already on screen keep their old highlight until they are
        // rebound, for example by notifyDataSetChanged().
        mSelectedType = type;
    }

    public int getSelectedType() {
        return mSelectedType;
    }

    @Override
    protected void convert(BaseViewHolder helper, PayType item) {
        helper.setText(R.id.tv_type, item.getName());
        helper.getView(R.id.ll_item).setSelected(mSelectedType == item.getType());
        helper.setImageResource(R.id.iv_type, item.getIcon());
    }
}
