/*
 * ButterKnife binding for FilterMorePop: the constructor looks up each view of the inflated layout
 * by id and stores it in the matching target field. The four clickable views also get a debouncing
 * click listener that forwards to onViewClicked. Those four are kept in local fields so that
 * unbind can remove their listeners after clearing all target fields.
 */
package com.zalterix.rental.client.module.selectcar.filter.more;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalterix.rental.client.R;

public class FilterMorePop_ViewBinding implements Unbinder {
  private FilterMorePop target;

  /**
   * The four View fields keep the clickable views so unbind can detach their listeners after the
   * target's fields are cleared.
   */
  private View viewBg;

  private View mTvLeftBtn;

  private View mTvRightBtn;

  private View mTvDoorDelivery;

  /**
   * A layout that lacks any of these ids makes the lookup fail here instead of leaving a null
   * field.
   */
  public FilterMorePop_ViewBinding(final FilterMorePop target, View source) {
    this.target = target;

    View view;
    target.mRvGear = Utils.findRequiredViewAsType(source, R.id.rv_gear, "field 'mRvGear'", RecyclerView.class);
    target.mRvSeat = Utils.findRequiredViewAsType(source, R.id.rv_seat, "field 'mRvSeat'", RecyclerView.class);
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
    target.mRvFranchisee = Utils.findRequiredViewAsType(source, R.id.rv_franchisee, "field 'mRvFranchisee'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.viewBg, "field 'viewBg' and method 'onViewClicked'");
    target.viewBg = view;
    viewBg = view;
    // DebouncingOnClickListener drops rapid repeat taps before calling onViewClicked, which
    // matters for the toggle and the dismiss buttons.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mNscSortCondition = Utils.findRequiredViewAsType(source, R.id.nsc_sort_condition, "field 'mNscSortCondition'", NestedScrollView.class);
    target.mTvFilterResult = Utils.findRequiredViewAsType(source, R.id.tv_filter_result, "field 'mTvFilterResult'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_left_btn, "field 'mTvLeftBtn' and method 'onViewClicked'");
    target.mTvLeftBtn = Utils.castView(view, R.id.tv_left_btn, "field 'mTvLeftBtn'", TextView.class);
    mTvLeftBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right_btn, "field 'mTvRightBtn' and method 'onViewClicked'");
    target.mTvRightBtn = Utils.castView(view, R.id.tv_right_btn, "field 'mTvRightBtn'", TextView.class);
    mTvRightBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_door_delivery, "field 'mTvDoorDelivery' and method 'onViewClicked'");
    target.mTvDoorDelivery = Utils.castView(view, R.id.tv_door_delivery, "field 'mTvDoorDelivery'", TextView.class);
    mTvDoorDelivery = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlDeliverType = Utils.findRequiredViewAsType(source, R.id.ll_deliver_type, "field 'mLlDeliverType'", LinearLayout.class);
  }

  /**
   * Can run only once; a second call throws because target was already set to null.
   */
  @Override
  public void unbind() {
    FilterMorePop target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mRvGear = null;
    target.mRvSeat = null;
    target.llLayout = null;
    target.mRvFranchisee = null;
    target.viewBg = null;
    target.mNscSortCondition = null;
    target.mTvFilterResult = null;
    target.mTvLeftBtn = null;
    target.mTvRightBtn = null;
    target.mTvDoorDelivery = null;
    target.mLlDeliverType = null;

    // Listeners are removed so the views no longer call back into the released FilterMorePop.
    viewBg.setOnClickListener(null);
    viewBg = null;
    mTvLeftBtn.setOnClickListener(null);
    mTvLeftBtn = null;
    mTvRightBtn.setOnClickListener(null);
    mTvRightBtn = null;
    mTvDoorDelivery.setOnClickListener(null);
    mTvDoorDelivery = null;
  }
}
