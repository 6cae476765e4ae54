/*
 * Renders each deposit log entry as one row, with a two-line type and time label and a formatted
 * amount.
 */
package com.zalterix.rental.client.module.order.deposit;

import android.widget.TextView;

import com.zalterix.rental.client.R;
import com.zalterix.rental.client.module.data.bean.DepositLogBean;
import com.zalterix.rental.client.util.PriceFormatter;
import com.torvato.utils.SpanBuilder;
import com.torvato.utils.StringUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class DepositLogAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<DepositLogBean, BaseViewHolder> {

    public DepositLogAdapter() {
        // Rows are inflated from item_deposit_log, which must contain tv_type_time and tv_amount.
        super(R.layout.item_deposit_log);
    }

    @Override
    protected void convert(BaseViewHolder holder, DepositLogBean item) {
        // operation type, then the creation time on a new line in smaller text
        SpanBuilder.SpanStyle builder = SpanBuilder.create(StringUtils.nullToEmpty(item.getOpCode()));
        // A null op code becomes empty text above, so such a row starts with the line break and
        // shows only the time.
        builder.append("\n");
        builder.append(item.getCreateTime());
        builder.setTextSize(12, getContext());
        builder.into((TextView) holder.getView(R.id.tv_type_time));
        // The amount is formatted by PriceFormatter, the same way as the fragment's total.
        PriceFormatter.setPriceText((TextView) holder.getView(R.id.tv_amount), item.getAmount());
    }
}
