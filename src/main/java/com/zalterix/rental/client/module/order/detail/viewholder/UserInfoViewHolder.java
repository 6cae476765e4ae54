/*
 * Shows an order's booking details (serial number, user name with ID card, mobile number and
 * creation time) in a layout it inflates and adds to the given parent.
 */
package com.zalterix.rental.client.module.order.detail.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalterix.rental.client.R;
import com.zalterix.rental.client.module.data.bean.OrderBean;
import com.torvato.utils.StringUtils;

public class UserInfoViewHolder {


  @BindView(R.id.tv_order_no)
  TextView mTvOrderNo;
  @BindView(R.id.tv_username)
  TextView mTvUsername;
  @BindView(R.id.tv_mobile)
  TextView mTvMobile;
  @BindView(R.id.tv_create_time)
  TextView mTvCreateTime;

  public UserInfoViewHolder(Context context, ViewGroup parent) {
    View view = LayoutInflater.from(context)
        .inflate(R.layout.layout_order_reserve_info, parent, false);
    parent.addView(view);

    ButterKnife.bind(this, view);
  }


  /**
   * 绑定订单并展示预订人信息
   *
   * @param order 订单
   */
  public void bindOrder(OrderBean order) {
    // A null order leaves all four views showing their previous text.
    if (order == null) {
      return;
    }

    // The serial number is set even without user info. The other three views are updated only when
    // user info exists; otherwise they keep their earlier text.
    mTvOrderNo.setText(StringUtils.nullToEmpty(order.getSerialNum()));
    if (order.getUserInfo() != null) {
      // Name and ID card are joined by three spaces; String.format renders a null part as the text
      // "null".
      mTvUsername.setText(
          String.format("%s   %s", order.getUserInfo().getUsername(),
              order.getUserInfo().getIdCard()));
      mTvMobile.setText(order.getUserInfo().getMobile());
      mTvCreateTime.setText(StringUtils.nullToEmpty(order.getCreateTime()));
    }
  }
}
