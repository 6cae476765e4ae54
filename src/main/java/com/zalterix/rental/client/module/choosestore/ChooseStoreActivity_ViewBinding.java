/*
 * Connects ChooseStoreActivity to its layout: the constructor finds every bound view id in source
 * and assigns the activity's fields, and attaches click listeners only to the start-time and
 * end-time labels, which forward to onViewClicked. Those two views are kept in fields so unbind
 * can remove their listeners after clearing every activity field; unbind can run only once.
 */
package com.zalterix.rental.client.module.choosestore;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalterix.rental.client.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class ChooseStoreActivity_ViewBinding implements Unbinder {
  private ChooseStoreActivity target;

  /**
   * Held only so unbind can detach the listener; the activity field is nulled before that.
   */
  private View viewTvEndTime;

  private View viewTvStartTime;

  public ChooseStoreActivity_ViewBinding(final ChooseStoreActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup throws if the id is absent or the view has another type, with the quoted field
    // name in the message.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", CommonTitleBar.class);
    target.mTvCityTag = Utils.findRequiredViewAsType(source, R.id.tv_city_tag, "field 'mTvCityTag'", TextView.class);
    target.mTvTakeCarCity = Utils.findRequiredViewAsType(source, R.id.tv_take_car_city, "field 'mTvTakeCarCity'", TextView.class);
    target.mTvAddressTag = Utils.findRequiredViewAsType(source, R.id.tv_address_tag, "field 'mTvAddressTag'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    // Start and end labels are fetched untyped first because the same view also receives a click
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'mTvStartTime' and method 'onViewClicked'");
    target.mTvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'mTvStartTime'", TextView.class);
    viewTvStartTime = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one quick double tap opens a single
    // picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvDays = Utils.findRequiredViewAsType(source, R.id.tv_days, "field 'mTvDays'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'mTvEndTime' and method 'onViewClicked'");
    target.mTvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
    viewTvEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvCar = Utils.findRequiredViewAsType(source, R.id.iv_car, "field 'mIvCar'", ImageView.class);
    target.mTvCarBrand = Utils.findRequiredViewAsType(source, R.id.tv_car_brand, "field 'mTvCarBrand'", TextView.class);
    target.mTvCarDes = Utils.findRequiredViewAsType(source, R.id.tv_car_des, "field 'mTvCarDes'", TextView.class);
    // The list and the other views get no listener here; row clicks are wired by
    // ChooseStoreAdapter.
    target.mRvCarList = Utils.findRequiredViewAsType(source, R.id.rv_car_list, "field 'mRvCarList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChooseStoreActivity target = this.target;
    // Calling unbind twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mTvCityTag = null;
    target.mTvTakeCarCity = null;
    target.mTvAddressTag = null;
    target.mTvAddress = null;
    target.mTvStartTime = null;
    target.mTvDays = null;
    target.mTvEndTime = null;
    target.mIvCar = null;
    target.mTvCarBrand = null;
    target.mTvCarDes = null;
    target.mRvCarList = null;

    // The saved view references are used because the activity's fields were nulled above.
    viewTvStartTime.setOnClickListener(null);
    viewTvStartTime = null;
    viewTvEndTime.setOnClickListener(null);
    viewTvEndTime = null;
  }
}
