/*
 * Connects FilterBrandPop's annotated fields and its onViewClicked handler to the views of its
 * inflated layout, in the form ButterKnife.bind looks up by the FilterBrandPop_ViewBinding class
 * name. The constructor finds each view by id and sets the fields; unbind clears them and removes
 * the click listeners, and can run only once.
 */
package com.zalterix.rental.client.module.selectcar.filter.brand;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalterix.rental.client.R;

public class FilterBrandPop_ViewBinding implements Unbinder {
  private FilterBrandPop target;

  /**
   * The three clickable views are kept so unbind can remove their listeners.
   */
  private View viewBgView;

  private View leftBtnView;

  private View rightBtnView;

  public FilterBrandPop_ViewBinding(final FilterBrandPop target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, naming the field and method in
    // the message.
    view = Utils.findRequiredView(source, R.id.viewBg, "field 'viewBg' and method 'onViewClicked'");
    target.viewBg = view;
    viewBgView = view;
    // DebouncingOnClickListener drops clicks that follow one another too quickly, so a single tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onViewClicked(clickView);
      }
    });
    target.mRvBrandList = Utils.findRequiredViewAsType(source, R.id.rv_brand_list, "field 'mRvBrandList'", RecyclerView.class);
    target.mRvModelList = Utils.findRequiredViewAsType(source, R.id.rv_model_list, "field 'mRvModelList'", RecyclerView.class);
    target.mLlList = Utils.findRequiredViewAsType(source, R.id.ll_list, "field 'mLlList'", LinearLayout.class);
    target.mTvFilterResult = Utils.findRequiredViewAsType(source, R.id.tv_filter_result, "field 'mTvFilterResult'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_left_btn, "field 'mTvLeftBtn' and method 'onViewClicked'");
    // castView checks that the found view is a TextView before it is assigned.
    target.mTvLeftBtn = Utils.castView(view, R.id.tv_left_btn, "field 'mTvLeftBtn'", TextView.class);
    leftBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onViewClicked(clickView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right_btn, "field 'mTvRightBtn' and method 'onViewClicked'");
    target.mTvRightBtn = Utils.castView(view, R.id.tv_right_btn, "field 'mTvRightBtn'", TextView.class);
    rightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onViewClicked(clickView);
      }
    });
    target.ll_pop = Utils.findRequiredView(source, R.id.ll_pop, "field 'll_pop'");
  }

  @Override
  public void unbind() {
    FilterBrandPop target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewBg = null;
    target.mRvBrandList = null;
    target.mRvModelList = null;
    target.mLlList = null;
    target.mTvFilterResult = null;
    target.mTvLeftBtn = null;
    target.mTvRightBtn = null;
    target.ll_pop = null;

    // Listeners are removed so the views no longer hold the popup through their click handlers.
    viewBgView.setOnClickListener(null);
    viewBgView = null;
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
    rightBtnView.setOnClickListener(null);
    rightBtnView = null;
  }
}
