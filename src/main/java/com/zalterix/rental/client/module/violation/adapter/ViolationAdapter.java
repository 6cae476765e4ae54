/*
 * Fills each item_violation row from one VehicleViolations item: its time, description and
 * address, plus styled fine and score texts.
 */
package com.zalterix.rental.client.module.violation.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zalterix.rental.client.R;
import com.zalterix.rental.client.module.data.bean.VehicleViolations;
import com.zalterix.rental.client.util.DateUtils;
import com.torvato.utils.SpanBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class ViolationAdapter extends BaseQuickAdapter<VehicleViolations, BaseViewHolder> {


    private Context context;

    public ViolationAdapter(Context context) {
        super(R.layout.item_violation);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, VehicleViolations item) {
        // The stored violation time string is reformatted to the month-day and hour-minute pattern
        // given here.
        helper.setText(R.id.tv_time, DateUtils.formatDateString(item.getViolationTime(), "M月d日 HH:mm"));
        helper.setText(R.id.tv_peccancy_description, item.getViolationRemark());
        // Each color call follows the segment it styles. The label gets the primary text color,
        // and the appended value gets the accent color and bold. For a fine of 200 the row reads
        // 罚款 ¥ 200, with 200 highlighted.
        SpanBuilder.SpanStyle spanStyle = SpanBuilder.create("罚款 ¥ ");
        spanStyle.setForegroundColor(ContextCompat.getColor(context, R.color.text_primary));
        spanStyle.append(item.getMoney() + "");
        spanStyle.setForegroundColor(ContextCompat.getColor(context, R.color.light_primary_color));
        spanStyle.setBold();
        spanStyle.into((TextView) helper.getView(R.id.tv_money));

        // The score follows the same pattern: a score of 3 gives 扣分 3, with 3 highlighted.
        SpanBuilder.SpanStyle spanStyle2 = SpanBuilder.create("扣分 ");
        spanStyle2.setForegroundColor(ContextCompat.getColor(context, R.color.text_primary));
        spanStyle2.append(item.getScore() + "");
        spanStyle2.setForegroundColor(ContextCompat.getColor(context, R.color.light_primary_color));
        spanStyle2.setBold();
        spanStyle2.into((TextView) helper.getView(R.id.tv_score));

        helper.setText(R.id.tv_place, item.getAddress());

    }
}
