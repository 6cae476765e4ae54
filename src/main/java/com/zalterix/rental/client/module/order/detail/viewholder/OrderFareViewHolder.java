/*
 * Shows an order's fare breakdown in a layout that the constructor inflates into the given parent.
 * bindOrder fills a list of fare detail rows, then shows or hides the total, prepaid, refunded and
 * outstanding amounts. Each amount line appears only when its value is positive; the total instead
 * depends on the order status. The bound order is kept so the make-up payment button, visible only
 * while something is waiting to be paid, can open PayActivity for that order.
 */
package com.zalterix.rental.client.module.order.detail.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalterix.rental.client.R;
import com.zalterix.rental.client.module.data.bean.FareDetailListBean;
import com.zalterix.rental.client.module.data.bean.OrderBean;
import com.zalterix.rental.client.module.data.bean.OrderDetailFareBean;
import com.zalterix.rental.client.module.order.faredetail.adapter.FareDetailAdapter;
import com.zalterix.rental.client.module.order.pay.PayActivity;
import com.zalterix.rental.client.util.PriceFormatter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class OrderFareViewHolder {

  private Context context;
  private OrderBean order;

  @BindView(R.id.recyclerView)
  RecyclerView mRecyclerView;
  @BindView(R.id.tv_total_amount)
  TextView mTvTotalAmount;
  @BindView(R.id.tv_paid_amount)
  TextView mTvPaidAmount;
  @BindView(R.id.tv_paid_title)
  TextView mTvPaidTitle;
  @BindView(R.id.tv_makeup_fare)
  TextView mTvMakeupFare;
  @BindView(R.id.tv_right_btn)
  TextView mTvRightBtn;
  @BindView(R.id.tv_refund_amount)
  TextView mTvRefundAmount;

  public OrderFareViewHolder(Context context, ViewGroup parent) {
    this.context = context;
    // Inflating with attachToRoot false returns the layout's own root, with layout params taken
    // from parent. It is then added to parent explicitly.
    View view = LayoutInflater.from(context).inflate(R.layout.layout_order_fare, parent, false);
    parent.addView(view);

    // Fills the @BindView fields from the inflated view and must run after inflation. The returned
    // Unbinder is not kept.
    ButterKnife.bind(this, view);
  }

  /**
   * 绑定订单并展示费用
   *
   * @param order 订单
   */
  public void bindOrder(OrderBean order) {
    // Stored before the null check, so the pay button always uses the last order passed in.
    this.order = order;

    if (order == null || order.getOrderDetailFare() == null) {
      return;
    }
    final OrderDetailFareBean detailFare = order.getOrderDetailFare();

    // A new layout manager and adapter are created on every call, so rebinding replaces the fare
    // list rather than updating it.
    mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
    BaseQuickAdapter<FareDetailListBean, BaseViewHolder> adapter = new FareDetailAdapter();
    mRecyclerView.setAdapter(adapter);
    adapter.setList(order.getOrderDetailFare().getFareDetailList());

    // Status 50 hides the total. Any other status shows "总价" followed by the formatted total fee.
    if (order.getOrderStatus() != 50) {
      mTvTotalAmount
          .setText(String.format("总价 %s", PriceFormatter.formatPrice(detailFare.getTotalFee())));
      mTvTotalAmount.setVisibility(View.VISIBLE);
    } else {
      mTvTotalAmount.setVisibility(View.GONE);
    }
    double paid = detailFare.getAlreadyPayFee();
    // Only a positive amount shows the line; for example, alreadyPayFee 0.0 hides the prepaid
    // label entirely.
    if (paid > 0) {
      mTvPaidAmount.setVisibility(View.VISIBLE);
      mTvPaidAmount.setText(String.format("预付 %s", PriceFormatter.formatPrice(paid)));
    } else {
      mTvPaidAmount.setVisibility(View.GONE);
    }

    double refund = detailFare.getAlreadyRefundFee();
    if (refund > 0) {
      mTvRefundAmount.setVisibility(View.VISIBLE);
      mTvRefundAmount.setText(String.format("已退款 %s", PriceFormatter.formatPrice(refund)));
    } else {
      mTvRefundAmount.setVisibility(View.GONE);
    }

    double makeupFare = detailFare.getWaitPayFee();
    // The right button is tied to the outstanding amount. waitPayFee 12.5 shows "待付款" with the
    // formatted price plus the button, while 0 hides both.
    if (makeupFare > 0) {
      mTvMakeupFare.setVisibility(View.VISIBLE);
      mTvRightBtn.setVisibility(View.VISIBLE);
      mTvMakeupFare.setText(String.format("待付款 %s", PriceFormatter.formatPrice(makeupFare)));
    } else {
      mTvMakeupFare.setVisibility(View.GONE);
      mTvRightBtn.setVisibility(View.GONE);
    }
  }

  /**
   * 补付款
   */
  @OnClick(R.id.tv_right_btn)
  public void onViewClicked() {
    // Opens payment for the stored order with pay type 7; how PayActivity interprets that number
    // is decided there.
    PayActivity.start(context, order, 7);
  }
}
