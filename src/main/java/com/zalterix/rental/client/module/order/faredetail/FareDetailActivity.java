/*
 * Shows an order's fare breakdown. The static start method packs an OrderDetailFareBean into the
 * launching Intent, and initUI reads it back. It prints the formatted total and hands the bean's
 * fare list to a FareDetailAdapter inside a vertical RecyclerView. The screen makes no requests of
 * its own: everything it shows comes from that Intent extra. Tapping the close icon finishes the
 * activity.
 */
package com.zalterix.rental.client.module.order.faredetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalterix.rental.client.R;
import com.zalterix.rental.client.common.AppBaseActivity;
import com.zalterix.rental.client.module.data.bean.FareDetailListBean;
import com.zalterix.rental.client.module.data.bean.OrderDetailFareBean;
import com.zalterix.rental.client.module.order.faredetail.adapter.FareDetailAdapter;
import com.zalterix.rental.client.util.PriceFormatter;
import com.torvato.mvp.Presenter;

import java.util.List;

public class FareDetailActivity extends AppBaseActivity {
  @BindView(R.id.tv_total_money) TextView tvTotalMoney;
  @BindView(R.id.rv_fare_detail) RecyclerView mRvFareDetail;
  @BindView(R.id.iv_close) ImageView ivClose;

  private FareDetailAdapter fareDetailAdapter;

  @Override protected void initData(Bundle bundle) {
  }

  @Override
  protected Presenter createPresenter() {
    // Returns null because this screen makes no requests and builds its content only from the
    // Intent extra.
    return null;
  }

  public static void start(Context context, OrderDetailFareBean orderDetailFareBean) {
    Intent in = new Intent(context, FareDetailActivity.class);
    // The key must match the one read in initUI, where the bean is read back as a Parcelable
    // extra.
    in.putExtra("KEY_ORDER_FARE_BEAN",orderDetailFareBean);
    context.startActivity(in);
  }

  @Override protected void initUI(View rootView) {
    Intent intent =getIntent();
    OrderDetailFareBean orderDetailFare = intent.getParcelableExtra("KEY_ORDER_FARE_BEAN");
    // Without the extra, the total keeps its layout text and no adapter is attached to the
    // RecyclerView.
    if (orderDetailFare == null)return;
   tvTotalMoney.setText(PriceFormatter.formatPrice(orderDetailFare.getTotalFee()));

    fareDetailAdapter =new FareDetailAdapter();
    mRvFareDetail.setLayoutManager(new LinearLayoutManager(this));
    mRvFareDetail.setAdapter(fareDetailAdapter);

    List<FareDetailListBean> fareDetailList = orderDetailFare.getFareDetailList();
    // The list is passed as the bean holds it, and the adapter draws one row per entry.
    fareDetailAdapter.setList(fareDetailList);
  }

  @Override public int getContentViewId() {
    return R.layout.activity_fare_detail;
  }

  @OnClick(R.id.iv_close) public void onViewClicked() {
    finish();
  }
}
