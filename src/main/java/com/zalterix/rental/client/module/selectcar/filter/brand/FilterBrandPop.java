/*
 * Shows a drop-down popup for filtering cars by brand and model: a brand list, the chosen brand's
 * models with checkboxes, a result count and two buttons. Construction inflates pop_filter_brand,
 * binds its views through ButterKnife, fills both lists and sets the count text, so show(anchor)
 * can be called right away. The selected-model set passed in is handed to ModelListAdapter as the
 * same object, so each checkbox change edits the caller's set in place and is reported at once
 * through OnFilterConfirmListener. show and dismiss animate the content and background, opening
 * the window when the fade-in starts and closing it when the fade-out ends.
 */
package com.zalterix.rental.client.module.selectcar.filter.brand;

import android.animation.Animator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalterix.rental.client.R;
import com.zalterix.rental.client.module.data.bean.BrandModelBean;
import com.zalterix.rental.client.module.data.bean.ModelBean;
import com.torvato.utils.SpanBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.HashSet;
import java.util.List;

public class FilterBrandPop implements OnItemClickListener {
    private final Context context;
    /**
     * Same set object as the constructor's brandModelIds argument and as the model adapter's
     * selection.
     */
    private final HashSet<String> selectedModelIds;
    @BindView(R.id.viewBg)
    View viewBg;
    @BindView(R.id.rv_brand_list)
    RecyclerView mRvBrandList;
    @BindView(R.id.rv_model_list)
    RecyclerView mRvModelList;
    @BindView(R.id.ll_list)
    LinearLayout mLlList;
    @BindView(R.id.tv_filter_result)
    TextView mTvFilterResult;
    @BindView(R.id.tv_left_btn)
    TextView mTvLeftBtn;
    @BindView(R.id.tv_right_btn)
    TextView mTvRightBtn;
    @BindView(R.id.ll_pop)
    View ll_pop;
    private BrandListAdapter brandAdapter;
    private ModelListAdapter modelAdapter;
    private PopupWindow popupWindow;
    private final PopupWindow.OnDismissListener dismissListener;
    private final OnFilterConfirmListener listener;

    public FilterBrandPop(Context context, List<BrandModelBean> brands, HashSet<String> brandModelIds, int resultCount, OnFilterConfirmListener listener, PopupWindow.OnDismissListener dismissListener) {
        this.listener = listener;
        this.dismissListener = dismissListener;
        this.context = context;
        this.selectedModelIds = brandModelIds;
        // Must run before setResultCount, since mTvFilterResult is only bound inside createPopup.
        createPopup(context, brands);
        setResultCount(resultCount);
    }

    private void animateIn(View anchor) {
        // 显示内容视图并准备动画
        ll_pop.setVisibility(View.VISIBLE);

        // 创建内容的淡入动画
        ll_pop.animate()
                .translationY(0f)  // 设置Y轴偏移
                .alpha(1f) // 淡入
                .setInterpolator(new DecelerateInterpolator())
                .start();

        // 创建背景的淡入动画
        viewBg.animate()
                .alpha(1f) // 背景的淡入
                .setInterpolator(new DecelerateInterpolator())
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        // The window is only opened here, once the background fade-in starts, not
                        // directly in show().
                        popupWindow.showAsDropDown(anchor);
                        popupWindow.update();
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {

                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }
                })
                .start();
    }

    private void animateOut() {
        // 创建内容的淡出动画
        ll_pop.animate()
                .translationY(-ll_pop.getHeight())  // 设置Y轴偏移
                .alpha(0f) // 隐藏内容
                .setInterpolator(new DecelerateInterpolator())
                .start();

        // 创建背景的淡出动画
        viewBg.animate()
                .alpha(0f) // 背景的淡出
                .setInterpolator(new DecelerateInterpolator())
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Dismissing at animation end lets the fade-out play first; this also
                        // triggers the dismissListener set in createPopup.
                        popupWindow.dismiss();
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }
                })
                .start();
    }

    private PopupWindow createPopup(Context context, List<BrandModelBean> brands) {
        View view = LayoutInflater.from(context).inflate(R.layout.pop_filter_brand, null);

        // 创建 PopupWindow
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        // With outside touches not closing the window, closing goes through dismiss(), for example
        // after a tap on viewBg, so the fade-out can play before the window goes.
        popupWindow.setOutsideTouchable(false);
        popupWindow.setAnimationStyle(R.style.PopWindowFromTopAnimation); // 自定义动画样式

        ButterKnife.bind(this, view);

        // 初始化 品牌RecyclerView
        mRvBrandList.setLayoutManager(new LinearLayoutManager(context));
        brandAdapter = new BrandListAdapter();
        mRvBrandList.setAdapter(brandAdapter);
        brandAdapter.setList(brands);
        brandAdapter.setOnItemClickListener(this);

        // 初始化 车型RecyclerView
        mRvModelList.setLayoutManager(new LinearLayoutManager(context));
        modelAdapter = new ModelListAdapter();
        modelAdapter.setSelectedModelIds(selectedModelIds);
        mRvModelList.setAdapter(modelAdapter);
        if (brands.size() > 0) {

            for (BrandModelBean brand : brands) {
                if (brand.getChildren() != null) {
                    // Puts a "全选" entry with id "0" at index 0 of each brand's model list, because
                    // ModelListAdapter treats row 0 as select-all; this changes the caller's
                    // lists, and brands with null children get none.
                    brand.getChildren().add(0, new ModelBean("0", brand.getId(), 0, "全选"));
                }
            }
            // The first brand starts highlighted with its models shown; an empty brand list leaves
            // nothing highlighted and the model list empty.
            brandAdapter.setSelectedBrandId(brands.get(0).getId());
            modelAdapter.setList(brands.get(0).getChildren());
        }
        modelAdapter.setOnItemClickListener(this);

        popupWindow.setOnDismissListener(dismissListener);

        return popupWindow;
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (adapter instanceof BrandListAdapter) {
            BrandModelBean brand = (BrandModelBean) adapter.getData().get(position);
            brandAdapter.setSelectedBrandId(brand.getId());
            brandAdapter.notifyDataSetChanged();
            // ModelListAdapter.setList rebuilds the checkboxes from the shared id set, so ticks on
            // other brands' models are kept.
            modelAdapter.setList(brand.getChildren());
        } else if (adapter instanceof ModelListAdapter) {

            modelAdapter.toggleItem(position);
            modelAdapter.notifyDataSetChanged();

            if (listener != null) {
                // Reports the whole current set after every toggle, not only when the popup
                // closes.
                listener.onSelected(modelAdapter.getSelectedModelIds());
            }
        }
    }

    public void dismiss() {
        if (popupWindow != null) {
            animateOut();
        }
    }

    public boolean isShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    public void setResultCount(int resultCount) {
        // Builds the text from 共有, the count and 款车型可选, with accent colour and bold applied
        // through SpanBuilder; a count of 12 reads 共有12款车型可选.
        SpanBuilder.SpanStyle builder = SpanBuilder.getBuilder("共有");
        builder.append(resultCount + "");
        builder.setForegroundColor(ContextCompat.getColor(context, R.color.accent_color));
        builder.setBold();
        builder.append("款车型可选");
        builder.into(mTvFilterResult);
    }

    public void show(View anchor) {
        if (popupWindow != null) {
            animateIn(anchor);
        }
    }

    @OnClick({R.id.tv_left_btn, R.id.tv_right_btn, R.id.viewBg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left_btn:
                if (listener != null) {
                    // Clearing only happens when a listener is set; with no break, this case falls
                    // through to dismiss().
                    modelAdapter.getSelectedModelIds().clear();
                    listener.onSelected(modelAdapter.getSelectedModelIds());
                }
            // Confirm and background taps only close the popup, since selections were already
            // reported on each toggle.
            case R.id.tv_right_btn:
            case R.id.viewBg:
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Receives the live selection set, not a copy, so later toggles keep changing what the
     * listener was given.
     */
    public interface OnFilterConfirmListener {
        void onSelected(HashSet<String> modelIds);
    }
}
