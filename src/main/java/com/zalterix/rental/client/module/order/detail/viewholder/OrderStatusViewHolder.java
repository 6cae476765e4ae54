/*
 * Renders an order's status header in a layout inflated into the given parent: a title, a styled
 * subtitle, a tip line and up to two action buttons. bindOrder chooses which views to show and
 * what they say from the order status (10, 20, 30 or 40; other statuses only set the title). For
 * 20 and 40 it also checks whether the matching deposit status is a success code. onViewClicked
 * re-checks the same conditions on the stored order to pick the button's action: starting
 * PayActivity with type 1, 2 or 3, asking the presenter to waive the car deposit, or registering
 * with WechatPayManager. updateRemainTime refreshes the countdown tip between binds.
 */
package com.zalterix.rental.client.module.order.detail.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalterix.rental.client.R;
import com.zalterix.rental.client.common.data.OrderUtils;
import com.zalterix.rental.client.pay.WechatPayManager;
import com.zalterix.rental.client.module.data.bean.OrderBean;
import com.zalterix.rental.client.module.order.detail.OrderDetailPresenter;
import com.zalterix.rental.client.module.order.pay.PayActivity;
import com.zalterix.rental.client.util.DateUtils;
import com.torvato.utils.SpanBuilder;

public class OrderStatusViewHolder {

  private Context context;
  private OrderBean order;
  /**
   * Used only by the right button, to request the car deposit waiver for the order's serial
   * number.
   */
  private final OrderDetailPresenter callback;

  @BindView(R.id.tv_title)
  TextView mTvTitle;
  @BindView(R.id.tv_sub_title)
  TextView mTvSubTitle;
  @BindView(R.id.tv_tip)
  TextView mTvTip;
  @BindView(R.id.tv_left_btn)
  TextView mTvLeftBtn;
  @BindView(R.id.tv_right_btn)
  TextView mTvRightBtn;

  public OrderStatusViewHolder(Context context, ViewGroup parent, OrderDetailPresenter callback) {

    this.context = context;
    View view = LayoutInflater.from(context).inflate(R.layout.layout_order_status, parent, false);
    parent.addView(view);

    ButterKnife.bind(this, view);
    this.callback = callback;
  }

  /**
   * GONE removes the view from layout as well as hiding it, so the remaining views close up.
   */
  void hideViews(View... views) {
    for (View v : views) {
      v.setVisibility(View.GONE);
    }
  }

  /**
   * 更新支付倒计时
   */
  public void updateRemainTime(long remainPayTime) {
    // Overwrites whatever the tip currently holds, so it fits only while the tip shows the payment
    // countdown set for status 10.
    mTvTip.setText(String.format("剩余支付时间%s", DateUtils.formatRemainTime(remainPayTime)));
  }

  /**
   * 绑定订单并展示状态
   *
   * @param order 订单
   */
  public void bindOrder(OrderBean order) {
    // A null order is ignored, and the previously stored order stays the one the buttons act on.
    if (order == null) {
      return;
    }
    this.order = order;

    mTvTitle.setText(OrderUtils.getOrderStatusText(order.getOrderStatus()));
    showViews(mTvTitle);
    SpanBuilder.SpanStyle style;
    // Nothing is reset before the switch, and each case sets visibility only for the views it
    // names. Views a case leaves out keep their state from the previous bind; status 50, for
    // instance, changes nothing but the title.
    switch (order.getOrderStatus()) {

      case 10:
        showViews(mTvSubTitle, mTvTip, mTvRightBtn);
        // Label, amount and unit are appended as separate spans, each followed by its own text
        // size (20, 25, 18).
        style = SpanBuilder.with("预付租车费用");
        style.setTextSize(20, context);
        // Concatenating with an empty string uses the fee's default string form, not
        // PriceFormatter.
        style.append(order.getOrderDetailFare().getTotalFee() + "");
        style.setTextSize(25, context);
        style.append("元");
        style.setTextSize(18, context);
        style.into(mTvSubTitle);
        mTvTip.setText(String.format("剩余支付时间%s", DateUtils.formatRemainTime(order.getRemainPayTime())));
        // The tip colour is set only here and in the status 40 fallback, so other cases keep
        // whichever colour was applied last.
        mTvTip.setTextColor(ContextCompat.getColor(context, R.color.accent_color));
        mTvRightBtn.setText(R.string.btn_pay);
        break;

      case 20:
        // With a success-code car deposit status, the user is offered pay on the left and the
        // credit-free option on the right. Otherwise only the pickup tip is shown.
        if (OrderUtils.isSuccessCode(order.getCarDeposit().getDepositStatus())) {
          showViews(mTvSubTitle, mTvLeftBtn, mTvRightBtn);
          hideViews(mTvTip);
          style = SpanBuilder.with("需支付车辆押金");
          style.setTextSize(20, context);
          style.append(order.getCarDeposit().getAmount() + "");
          style.setTextSize(25, context);
          style.append("元");
          style.setTextSize(18, context);
          style.into(mTvSubTitle);

          mTvLeftBtn.setText(R.string.btn_pay);
          mTvRightBtn.setText(R.string.btn_ali_credit_free);
        } else {
          showViews(mTvTip);
          hideViews(mTvSubTitle, mTvLeftBtn, mTvRightBtn);
          // The take time fills both placeholders.
          mTvTip.setText(
              String.format("请在今天%s前取车，%s后将自动开始计费", order.getTakeTime(), order.getTakeTime()));
        }
        break;

      case 30:
        showViews(mTvTip);
        hideViews(mTvSubTitle, mTvLeftBtn, mTvRightBtn);
        mTvTip.setText(String.format("请在%s前还车，否则将收取延时费用", order.getBackTime()));
        break;

      case 40:
        if (OrderUtils.isSuccessCode(order.getViolationDeposit().getDepositStatus())) {
          showViews(mTvSubTitle, mTvLeftBtn, mTvRightBtn);
          hideViews(mTvTip);

          style = SpanBuilder.with("需支付违章押金");
          style.setTextSize(20, context);
          style.append(order.getViolationDeposit().getAmount() + "");
          style.setTextSize(25, context);
          style.append("元");
          style.setTextSize(18, context);
          style.into(mTvSubTitle);
          mTvLeftBtn.setText(R.string.btn_pay);
          // A car deposit with pay type 2 removes the credit-free option for the violation
          // deposit, leaving pay as the only action.
          if (order.getCarDeposit() != null && order.getCarDeposit().getPayType() == 2) {
            mTvRightBtn.setVisibility(View.GONE);
          } else {
            mTvRightBtn.setText(R.string.btn_ali_credit_free);
            mTvTip.setText(R.string.ali_credit_free_violation_deposit_tip);
          }
        } else {
          showViews(mTvTip);
          // This fallback also hides the title, so only the tip remains visible.
          hideViews(mTvSubTitle, mTvTitle, mTvLeftBtn, mTvRightBtn);
          mTvTip.setText(R.string.return_car_violation_tip);
          mTvTip.setTextColor(ContextCompat.getColor(context, R.color.text_primary));
        }

        break;

      case 50:
        break;

      default:
        break;
    }
  }

  void showViews(View... views) {
    for (View v : views) {
      v.setVisibility(View.VISIBLE);
    }
  }

  @OnClick({R.id.tv_left_btn, R.id.tv_right_btn})
  public void onViewClicked(View view) {
    // One handler serves both buttons and tells them apart by the clicked view's id.
    switch (view.getId()) {
      //左边按钮
      case R.id.tv_left_btn:
        if (order != null) {
          // Mirrors the conditions bindOrder uses to label the left button as pay. Status 20 pays
          // the car deposit with type 2 and status 40 pays the violation deposit with type 3; any
          // other state does nothing.
          if (order.getOrderStatus() == 20
              && OrderUtils.isSuccessCode(order.getCarDeposit().getDepositStatus())) {
            PayActivity.start(context, order, 2);
          } else if (order.getOrderStatus() == 40
              && OrderUtils.isSuccessCode(order.getViolationDeposit().getDepositStatus())) {
            PayActivity
                .start(context, order, 3);
          }
        }

        break;

      //右边按钮
      case R.id.tv_right_btn:
        // Status 10 pays the reservation with type 1. Status 20 with a success-code car deposit
        // asks the presenter to waive it. Status 40 with a success-code violation deposit only
        // registers with WechatPayManager.
        if (order != null) {
          //支付预定费用
          if (order.getOrderStatus() == 10) {
            PayActivity.start(context, order, 1);
          } else if (order.getOrderStatus() == 20
              && OrderUtils.isSuccessCode(order.getCarDeposit().getDepositStatus())) {
            //车辆押金免押金
            callback.freeDeposit(order.getSerialNum());
          } else if (order.getOrderStatus() == 40
              && OrderUtils.isSuccessCode(order.getViolationDeposit().getDepositStatus())) {
            WechatPayManager.getInstance(context).register();
          }
        }

        break;
    }
  }
}
