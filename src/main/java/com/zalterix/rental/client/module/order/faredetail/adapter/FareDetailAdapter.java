/*
 * Binds each FareDetailListBean to one item_fare_detail row: the title, an optional bracketed
 * description, and the amount, colored by the item's red flag.
 */
package com.zalterix.rental.client.module.order.faredetail.adapter;

import android.text.TextUtils;

import com.zalterix.rental.client.R;
import com.zalterix.rental.client.module.data.bean.FareDetailListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class FareDetailAdapter extends BaseQuickAdapter<FareDetailListBean, BaseViewHolder> {
    public FareDetailAdapter() {
        super(R.layout.item_fare_detail);
    }

    @Override protected void convert(BaseViewHolder helper, FareDetailListBean item) {
        helper.setText(R.id.tv_fare_type,item.getTitle());
        // A description such as "3 days" shows as "(3 days)". Otherwise the text is cleared
        // explicitly so a recycled row does not keep the previous item's text.
        if (!TextUtils.isEmpty(item.getDescribe())){
            helper.setText(R.id.tv_fare_day,"("+item.getDescribe()+")");
        }else {
            helper.setText(R.id.tv_fare_day,"");
        }
        helper.setText(R.id.tv_fare,item.getAmount());
        // Both branches set a color so a recycled row never keeps a previous item's highlight.
        if (item.isRed()){
            helper.setTextColor(R.id.tv_fare,getContext().getResources().getColor(R.color.light_primary_color));
        }else {
            helper.setTextColor(R.id.tv_fare,getContext().getResources().getColor(R.color.text_primary));
        }
    }
}
