/*
 * Binds each car user's name, ID card number and mobile number into a row, and routes taps on its
 * edit link back to the list screen as item-child clicks.
 */
package com.zalterix.rental.client.module.order.submit.caruser;

import com.zalterix.rental.client.R;
import com.zalterix.rental.client.module.data.bean.CarUserBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * 用车人列表
 */
public class CarUserAdapter extends BaseQuickAdapter<CarUserBean, BaseViewHolder> {

    public CarUserAdapter() {
        super(R.layout.item_user_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarUserBean item) {
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_id, item.getIdCard());
        helper.setText(R.id.tv_mobile, item.getMobile());
        //编辑
        helper.getView(R.id.tv_edit).setOnClickListener(v -> {
            // The position is read at tap time, so a recycled row reports its current place in the
            // list.
            setOnItemChildClick(v, helper.getAdapterPosition());
        });
    }
}
