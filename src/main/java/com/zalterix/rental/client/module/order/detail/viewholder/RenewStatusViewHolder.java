/*
 * Renders a renewal status card inside an order's detail view and handles its two buttons. The
 * constructor inflates the card into the given parent and binds its views. bindOrder then stores
 * the order and picks one of two states from the renewal's payment status. Unpaid shows a
 * countdown tip, a pay button and a cancel button; paid and awaiting review shows only the cancel
 * button. Cancelling goes through a confirm dialog to the presenter, paying opens PayActivity with
 * the stored order, and showRestPayTime refreshes the countdown text.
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
import com.zalterix.rental.client.constant.RenewalConstants;
import com.zalterix.rental.client.module.data.bean.OrderBean;
import com.zalterix.rental.client.module.data.bean.RenewalDetailBean;
import com.zalterix.rental.client.module.order.detail.OrderDetailPresenter;
import com.zalterix.rental.client.module.order.pay.PayActivity;
import com.zalterix.rental.client.util.DateUtils;
import com.zalterix.rental.client.widget.dialog.ConfirmDialog;
import com.zalterix.rental.client.widget.dialog.DialogController;
import com.torvato.utils.SpanBuilder;

public class RenewStatusViewHolder {

  private final OrderDetailPresenter presenter;
  private Context context;

  private OrderBean order;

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

  /**
   * inflate is told not to attach, so the root is added to parent here, and each construction adds
   * another card. Binding must come after inflation because it looks the views up under rootView.
   */
  public RenewStatusViewHolder(Context context, ViewGroup parent, OrderDetailPresenter presenter) {
    this.context = context;
    View rootView = LayoutInflater.from(context)
        .inflate(R.layout.layout_order_renew, parent, false);
    parent.addView(rootView);
    ButterKnife.bind(this, rootView);
    this.presenter = presenter;
  }

  /**
   * GONE rather than INVISIBLE, so hidden views take no layout space.
   */
  void hideViews(View... views) {
    for (View view : views) {
      view.setVisibility(View.GONE);
    }
  }

  void showViews(View... views) {
    for (View view : views) {
      view.setVisibility(View.VISIBLE);
    }
  }

  /*=========================public methods======================*/

  /**
   * 显示还剩支付时间
   *
   * @param restTime 还剩支付时间
   */
  public void showRestPayTime(long restTime) {
    // Only rewrites the tip text and never changes its visibility; after a paid bind the tip stays
    // hidden.
    mTvTip.setText(String.format("剩余支付时间%s", DateUtils.formatRemainTime(restTime)));
  }

  /**
   * 绑定订单续租信息
   */
  public void bindOrder(OrderBean order) {

    // A null order is ignored, which keeps the previous order and view state.
    if (order == null) {
      return;
    }

    // Stored for the click handlers, which need its serial number for cancelling and pass the
    // whole order to payment.
    this.order = order;
    RenewalDetailBean renewalDetail = order.getRenewalDetail();
    // Any pay status other than NOT_PAY or PAID matches neither branch and leaves every view as it
    // was.
    if (renewalDetail.getPayStatus() == RenewalConstants.PayStatus.NOT_PAY) {
      showViews(mTvSubTitle, mTvTip, mTvRightBtn, mTvLeftBtn);
      mTvTitle.setText("待支付");

      // Builds a two-line subtitle: the extended return time, then the total fare followed by the
      // currency unit, with text sizes set between the pieces.
      SpanBuilder.SpanStyle spanBuilder = SpanBuilder.getBuilder("续租至" + renewalDetail.getNewReturnTime());
      spanBuilder.setTextSize(13, context);
      spanBuilder.append("\n");
      spanBuilder.setTextSize(14, context);
      spanBuilder.append("" + renewalDetail.getTotalFare());
      spanBuilder.setTextSize(25, context);
      spanBuilder.append("元");
      spanBuilder.setTextSize(18, context);
      spanBuilder.into(mTvSubTitle);
      // restPaySecond goes unchanged to the same formatter that showRestPayTime uses.
      mTvTip.setText(String.format("剩余支付时间%s",
          DateUtils.formatRemainTime(renewalDetail.getRestPaySecond())));
      mTvRightBtn.setText(R.string.btn_pay);
      mTvLeftBtn.setText(R.string.cance_renew);
    } else if (renewalDetail.getPayStatus() == RenewalConstants.PayStatus.PAID) {
      mTvTitle.setText("待审核");
      SpanBuilder.SpanStyle spanBuilder = SpanBuilder.getBuilder("续租至" + renewalDetail.getNewReturnTime());
      spanBuilder.setTextSize(13, context);
      spanBuilder.append("\n");
      spanBuilder.append("" + renewalDetail.getTotalFare());
      spanBuilder.setTextSize(25, context);
      spanBuilder.append("元");
      spanBuilder.setTextSize(18, context);
      spanBuilder.into(mTvSubTitle);

      // With nothing left to pay, the tip and pay button are hidden and only cancelling remains.
      showViews(mTvSubTitle, mTvLeftBtn);
      hideViews(mTvRightBtn, mTvTip);
      mTvLeftBtn.setText(R.string.cance_renew);
    }
  }

  /*=========================view with method======================*/

  @OnClick({R.id.tv_left_btn, R.id.tv_right_btn})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tv_left_btn:
        // Until a non-null bindOrder has run, the left button does nothing.
        if (order != null) {
          ConfirmDialog confirmDialog = new ConfirmDialog(context, null,
              "确认取消续租？", "返回", "确认");
          confirmDialog.setOnCancelListener(DialogController::dismiss);
          // Confirming dismisses first and then asks the presenter to cancel by serial number; the
          // return button only dismisses.
          confirmDialog.setOnConfirmListener(
              controller -> {
                controller.dismiss();
                presenter.cancelRenew(order.getSerialNum());
              });
          confirmDialog.show();
        }
        break;
      case R.id.tv_right_btn:
        PayActivity.start(context, order, 8);
        break;
      default:
    }
  }
}
