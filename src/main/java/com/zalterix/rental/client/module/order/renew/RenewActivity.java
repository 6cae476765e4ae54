/*
 * Screen for extending a rental. It reads an order from the Intent and sets the proposed return
 * time to one day after the order's current return time. It then asks the presenter for a quote
 * for that time, which comes back through showRenewInfo to fill the fare rows and the
 * before-and-after period text. Tapping the time opens a picker, and a later time updates the
 * presenter and requests the quote again. The add button submits the renewal by serial number, and
 * finishRenew closes the screen.
 */
package com.zalterix.rental.client.module.order.renew;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalterix.rental.client.R;
import com.zalterix.rental.client.common.AppBaseActivity;
import com.zalterix.rental.client.module.data.bean.OrderBean;
import com.zalterix.rental.client.module.data.bean.RenewInfoBean;
import com.zalterix.rental.client.util.DateUtil;
import com.zalterix.rental.client.widget.dialog.TimePickerDialog;
import com.torvato.utils.SpanBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.Date;

public class RenewActivity extends AppBaseActivity<RenewPresenter> implements RenewView, OnItemClickListener,
    OnItemChildClickListener {

  private OrderBean order;

  /**
   * Epoch milliseconds parsed in initUI: minTime comes from the take time and originalReturnTime
   * from the back time. selectedReturnTime is the value last handed to the presenter, and is
   * passed to the picker together with minTime.
   */
  private long minTime;
  private long selectedReturnTime;
  private long originalReturnTime;

  @BindView(R.id.title)
  CommonTitleBar mTitle;

  @BindView(R.id.tv_time)
  TextView mTvTime;

  @BindView(R.id.tv_rent_time)
  TextView mTvRentTime;

  @BindView(R.id.tv_total_fare)
  TextView mTvTotalFare;

  @BindView(R.id.tv_rent_fare)
  TextView mTvRentFare;

  @BindView(R.id.tv_service_fare)
  TextView mTvServiceFare;

  @BindView(R.id.btn_add)
  Button mBtnAdd;

  @BindView(R.id.ll_fare)
  LinearLayout mLlFare;

  public static void start(Context context, OrderBean order) {
    Intent intent = new Intent(context, RenewActivity.class);
    // The key must match the one getIntentData reads back with getParcelableExtra.
    intent.putExtra("KEY_ORDER_BEAN", order);
    context.startActivity(intent);
  }

  @Override
  public int getContentViewId() {
    return R.layout.activity_renew;
  }

  @Override
  protected RenewPresenter createPresenter() {
    return new RenewPresenter();
  }

  @Override
  protected void getIntentData(Intent intent, boolean isSaveInstanceState) {
    super.getIntentData(intent, isSaveInstanceState);
    // Reads getIntent() rather than the intent parameter. If the extra is absent, order stays null
    // and initUI skips all renewal setup.
    order = getIntent().getParcelableExtra("KEY_ORDER_BEAN");
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
  }

  @Override
  protected void initData(Bundle savedInstanceState) {
  }

  @Override
  protected void initUI(View view) {
    mTitle.setListener((v, action, extra) -> {
      // 2: 左侧按钮
      if (action == 2) {
        finish();
      }
    });

    if (this.order != null) {
      // Both times use the pattern yyyy-MM-dd HH:mm. A parse failure is only printed, the fields
      // keep their earlier values, and setup continues.
      try {
        minTime = DateUtil.parseDate(order.getTakeTime(), "yyyy-MM-dd HH:mm")
            .getTime();
        Date useTime = DateUtil.parseDate(order.getBackTime(), "yyyy-MM-dd HH:mm");
        this.selectedReturnTime = useTime.getTime();
        this.originalReturnTime = useTime.getTime();
      } catch (Exception e) {
        e.printStackTrace();
      }

      // 日期加1天
      this.selectedReturnTime = this.selectedReturnTime + DateUtils.DAY_IN_MILLIS;
      // For a back time of T ms this sends T + 86,400,000. The time is set before the request
      // because requestRenewInfo takes only the serial number.
      mPresenter.setReturnTime(selectedReturnTime);
      mPresenter.requestRenewInfo(order.getSerialNum());
    }
  }

  @Override
  public void showRenewInfo(RenewInfoBean info) {
    // Fares arrive as text and get a ¥ prefix; the fare block is made visible only here, once a
    // quote has arrived.
    mTvRentFare.setText(String.format("¥%s", info.getRentFare()));
    mTvServiceFare.setText(String.format("¥%s", info.getServiceFare()));
    mTvTotalFare.setText(String.format("¥%s", info.getTotalFare()));
    mLlFare.setVisibility(View.VISIBLE);

    // Both periods begin at the old start time; only the day count and end time differ between the
    // two halves.
    SpanBuilder.SpanStyle builder = SpanBuilder.getBuilder("原车辆租期\n");
    builder.setTextSize(16, getActivityContext());
    builder.setForegroundColor(ContextCompat.getColor(getActivityContext(), R.color.text_primary));
    builder.append(info.getOldRentStartTime());
    builder.append("      ");
    builder.append(info.getOldRentDay() + "天");
    builder.append("      ");
    builder.append(info.getOldRentEndTime());
    builder.append("\n\n");
    builder.append("续租后车辆租期\n");
    builder.setTextSize(16, getActivityContext());
    builder.setForegroundColor(ContextCompat.getColor(getActivityContext(), R.color.text_primary));
    builder.append(info.getOldRentStartTime());
    builder.append("      ");
    builder.append(info.getNewRentDay() + "天");
    builder.append("      ");
    builder.append(info.getNewRentEndTime());
    builder.append("\n");
    builder.into(mTvRentTime);

    // The time field shows the new end time text from the quote, not the locally picked value.
    mTvTime.setText(info.getNewRentEndTime());
  }

  @OnClick({R.id.tv_time, R.id.btn_add})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tv_time:
        new TimePickerDialog(getActivityContext(), "选择时间",
            2,
            minTime, selectedReturnTime, null,
            (startTime, startHour, endTime, endHour) -> {
              // Only endTime is used. With an original back time of T, picking exactly T is
              // rejected and T + 60,000 (one minute later) is accepted. A rejection keeps the
              // previous selection and sends no request.
              if (endTime <= originalReturnTime) {
                showShortToast("续租时间需大于原订单还车时间");
                return;
              }

              selectedReturnTime = endTime;
              mPresenter.setReturnTime(endTime);
              mPresenter.requestRenewInfo(order.getSerialNum());
            }, false).showPicker();
        break;
      case R.id.btn_add:
        // Submits with the serial number alone; the chosen time reached the presenter earlier
        // through setReturnTime.
        mPresenter.addRenew(order.getSerialNum());
        break;
      default:
    }
  }

  /**
   * The adapter item callbacks are empty, so item clicks have no effect.
   */
  @Override
  public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view,
      int position) {

  }

  @Override
  public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

  }

  @Override
  public void finishRenew() {
    finish();
  }

}
