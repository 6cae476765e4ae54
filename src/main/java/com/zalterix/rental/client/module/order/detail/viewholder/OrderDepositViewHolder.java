/*
 * Inflates the deposit section of the order detail into a parent view and shows the vehicle and
 * violation deposit amounts and status texts of an order. bind keeps the order so a tap on the
 * detail link can open the deposit detail screen for it.
 */
package com.zalterix.rental.client.module.order.detail.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalterix.rental.client.R;
import com.zalterix.rental.client.module.data.bean.OrderBean;
import com.zalterix.rental.client.module.order.deposit.DepositDetailActivity;
import com.zalterix.rental.client.util.PriceFormatter;
import com.torvato.utils.StringUtils;

public class OrderDepositViewHolder {
    @BindView(R.id.tv_car_deposit)
    TextView mTvCarDeposit;
    @BindView(R.id.tv_car_deposit_amount)
    TextView mTvCarDepositAmount;
    @BindView(R.id.tv_car_deposit_status)
    TextView mTvCarDepositStatus;
    @BindView(R.id.tv_violation_deposit)
    TextView mTvViolationDeposit;
    @BindView(R.id.tv_violation_deposit_amount)
    TextView mTvViolationDepositAmount;
    @BindView(R.id.tv_violation_deposit_status)
    TextView mTvViolationDepositStatus;
    @BindView(R.id.tv_deposit_detail)
    TextView mTvDepositDetail;

    private final Context context;
    private OrderBean orderBean;

    /**
     * As in the other holders, the root is added to the parent explicitly, and ButterKnife fills
     * the fields after inflation.
     */
    public OrderDepositViewHolder(Context context, ViewGroup parentView) {
        this.context = context;
        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_order_deposite, parentView, false);
        parentView.addView(rootView);
        ButterKnife.bind(this, rootView);
    }

    /**
     * The order is stored before the null check, so passing null disables the detail click while
     * leaving the shown values alone. Both deposit objects are read without checks, so a non-null
     * order must carry them. Appending "" turns the amount into the String that setPriceText
     * takes.
     */
    public void bind(OrderBean orderBean) {
        this.orderBean = orderBean;
        if (orderBean == null) {
            return;
        }
        // 押金
        PriceFormatter.setPriceText(mTvCarDepositAmount, orderBean.getCarDeposit().getAmount() + "");
        // 违章押金
        PriceFormatter.setPriceText(mTvViolationDepositAmount, orderBean.getViolationDeposit().getAmount() + "");
        // 押金状态
        mTvCarDepositStatus.setText(StringUtils.nullToEmpty(orderBean.getCarDeposit().getStatusStr()));
        // 违押状态
        mTvViolationDepositStatus.setText(StringUtils.nullToEmpty(orderBean.getViolationDeposit().getStatusStr()));

    }

    /**
     * Opens the deposit detail with the order's serial number and 1; does nothing until an order
     * is bound.
     */
    @OnClick(R.id.tv_deposit_detail)
    public void onViewClicked() {
        // 押金详情
        if (null != orderBean) {
            DepositDetailActivity.start(context, orderBean.getSerialNum(), 1);
        }
    }
}
