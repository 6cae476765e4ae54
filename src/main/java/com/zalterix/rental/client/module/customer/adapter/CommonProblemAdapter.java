/*
 * Binds each CommonProblemBean to a row built from item_common_problem and writes only its title
 * into tv_title. Clicks and the URL are handled by whoever sets the adapter's item click listener.
 */
package com.zalterix.rental.client.module.customer.adapter;

import com.zalterix.rental.client.R;
import com.zalterix.rental.client.module.data.bean.CommonProblemBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class CommonProblemAdapter extends BaseQuickAdapter<CommonProblemBean, BaseViewHolder> {

    public CommonProblemAdapter() {
        super(R.layout.item_common_problem);
    }

    @Override
    protected void convert(BaseViewHolder holder, CommonProblemBean item) {
        holder.setText(R.id.tv_title, item.getTitle());
    }

}
