/*
 * Lists payment methods and tracks one selected type. A row is marked selected when its PayType's
 * type equals the stored value, which PayActivity sets on tap and reads on submit.
 */
package com.zalterix.rental.client.module.order.pay;

import com.zalterix.rental.client.R;
import com.zalterix.rental.client.common.data.PayType;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * 1:wechat
 * 2:alipay
 */
public class PayTypeAdapter extends BaseQuickAdapter<PayType, BaseViewHolder> {

    private int payType;

    public PayTypeAdapter() {
        super(R.layout.item_pay);
    }

    @Override protected void convert(BaseViewHolder helper, PayType item) {
        helper.setText(R.id.tv_type,item.getName());
        // Selection is recomputed on every bind, so changing payType needs a full refresh for
        // every row to update.
        helper.getView(R.id.ll_item).setSelected(payType == item.getType());
        helper.setImageResource(R.id.iv_type,item.getIcon());
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }
}
