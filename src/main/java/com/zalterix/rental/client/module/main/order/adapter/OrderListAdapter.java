/*
 * Fills each item_order row from an OrderBean. It sets the status text, the rental days with a 天
 * suffix, the car name, the total fee, the pick-up and return times, and the pick-up and return
 * places. Each time is parsed from "yyyy-MM-dd HH:mm:ss" and shown on two styled lines: month and
 * day at size 18 in the primary text color, then the time at size 14 in the aid color. deliverType
 * decides the places. Type 1 shows the pick-up and return addresses. Any other type shows each
 * store as franchisee name, a "·" separator, then store name. A missing part becomes an empty
 * string, so a store with no franchisee name shows as "·" plus the store name.
 */
package com.zalterix.rental.client.module.main.order.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.zalterix.rental.client.R;
import com.zalterix.rental.client.common.data.OrderUtils;
import com.zalterix.rental.client.module.data.bean.OrderBean;
import com.zalterix.rental.client.util.PriceFormatter;
import com.zalterix.rental.client.util.DateUtils;
import com.torvato.utils.SpanBuilder;
import com.torvato.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.Date;

/**
 * @Description：订单列表适配器
 */
public class OrderListAdapter extends BaseQuickAdapter<OrderBean, BaseViewHolder> {

    public OrderListAdapter() {
        super(R.layout.item_order);
    }

    /**
     * A parse or format failure, including a null or malformed string, is caught and printed, and
     * the TextView is left as it was.
     */
    private void bindDateTime(TextView dateTime, String backTime) {
        try {
            Date date = DateUtils.parseDate(backTime, "yyyy-MM-dd HH:mm:ss");
            SpanBuilder.SpanStyle spanStyle = SpanBuilder.builder(DateUtils.formatDate(date.getTime(), "MM月dd日"));
            spanStyle.setForegroundColor(ContextCompat.getColor(getContext(), R.color.text_primary));
            spanStyle.setTextSize(18, getContext());
            spanStyle.append("\n");
            spanStyle.append(DateUtils.formatTime(date.getTime()));
            spanStyle.setForegroundColor(ContextCompat.getColor(getContext(), R.color.text_aid_primary));
            spanStyle.setTextSize(14, getContext());
            spanStyle.into(dateTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void bindAddress(BaseViewHolder helper, OrderBean item) {
        // Only the value 1 selects addresses. All other values, including 0, use the stores.
        if (item.getDeliverType() == 1) {
            // If the address or store object is null, that TextView is not set.
            if (item.getPickAddress() != null) {
                helper.setText(R.id.tv_pick_address, StringUtils.nullToEmpty(item.getPickAddress().getAddress()));
            }

            if (item.getReturnAddress() != null) {
                helper.setText(R.id.tv_return_address, StringUtils.nullToEmpty(item.getReturnAddress().getAddress()));
            }
        } else {

            if (item.getPickStore() != null) {
                // Example: franchisee name null and store name "S" gives "·S".
                helper.setText(R.id.tv_pick_address,
                        StringUtils.nullToEmpty(item.getPickStore().getFranchiseeName()) + "·" + StringUtils.nullToEmpty(item.getPickStore().getName()));
            }

            if (item.getReturnStore() != null) {
                helper.setText(R.id.tv_return_address,
                        StringUtils.nullToEmpty(item.getReturnStore().getFranchiseeName()) + "·" + StringUtils.nullToEmpty(item.getReturnStore().getName()));
            }
        }
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, OrderBean item) {
        // The days value goes through PriceFormatter.roundToOneDecimal before the 天 suffix is
        // added.
        helper.setText(R.id.tv_order_status, OrderUtils.getOrderStatusText(item.getOrderStatus()))
                .setText(R.id.tv_days, String.format("%s天", PriceFormatter.roundToOneDecimal(item.getAppointmentDays())));

        if (item.getCarModel() != null) {
            helper.setText(R.id.tv_car_name, item.getCarModel().getBrandModelName());
        }

        // The total fee is concatenated with "" to turn it into the String that setPriceText
        // takes.
        PriceFormatter.setPriceText(helper.getView(R.id.tv_amount), "" + item.getOrderDetailFare().getTotalFee());

        TextView tvStartTime = helper.findView(R.id.tv_start_time);
        TextView tvEndTime = helper.findView(R.id.tv_end_time);
        // The start view takes the order's take time and the end view its back time, each through
        // the same parse-and-style step.
        bindDateTime(tvStartTime, item.getTakeTime());
        bindDateTime(tvEndTime, item.getBackTime());

        //绑定地址
        bindAddress(helper, item);
    }
}
