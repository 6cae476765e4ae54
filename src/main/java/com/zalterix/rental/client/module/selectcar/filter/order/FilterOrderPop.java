/*
 * Shows a drop-down popup that lists two fixed sort orders, marks the chosen one and reports a tap
 * to the caller. The constructor inflates the content view, binds its views through ButterKnife
 * and fills an OrderFilterAdapter. show and dismiss then run paired animations on the list and the
 * background view. The window is shown when the background fade-in starts, and PopupWindow.dismiss
 * runs only when the fade-out ends, so the dismiss listener passed in fires after the hide
 * animation. A row tap updates the adapter's selection, calls the listener, then starts the hide.
 */
package com.zalterix.rental.client.module.selectcar.filter.order;

import android.animation.Animator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalterix.rental.client.R;
import com.zalterix.rental.client.common.data.StringPair;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 筛选排序
 */
public class FilterOrderPop implements OnItemClickListener {
    /**
     * Assigned once in initPopup during construction; show and dismiss check it for null before
     * animating.
     */
    private PopupWindow popupWindow;
    /**
     * Installed on the window at the end of initPopup. It runs when the fade-out's end calls
     * dismiss on the window, not at the moment dismiss() is called.
     */
    private final PopupWindow.OnDismissListener dismissListener;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.viewBg)
    View viewBg;
    private OrderFilterAdapter adapter;
    private final OnOrderSelectListener listener;

    public interface OnOrderSelectListener {
        void onOrderSelected(StringPair order);
    }

    /**
     * selectedType is compared with each row key ("distance" or "priceSort"); any other value, or
     * null, leaves every row unmarked.
     */
    public FilterOrderPop(Context context, String selectedType, OnOrderSelectListener listener, PopupWindow.OnDismissListener dismissListener) {
        this.listener = listener;
        this.dismissListener = dismissListener;
        initPopup(context, selectedType);
    }

    /**
     * Returns the list to translationY 0 and alpha 1, undoing the upward offset and fade left by a
     * previous hideAnimated.
     */
    private void showAnimated(final View anchor) {
        mRecyclerView.setVisibility(View.VISIBLE);
        mRecyclerView.animate()
                .translationY(0)
                .alpha(1)
                .setInterpolator(new DecelerateInterpolator())
                .start();

        // viewBg.animate() hands back the same ViewPropertyAnimator every time, and its listener
        // stays set, so the listener must be replaced on each show; otherwise the hide listener's
        // onAnimationEnd would dismiss the window right after it appears.
        viewBg.animate()
                .alpha(1)
                .setInterpolator(new DecelerateInterpolator())
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        // Showing at the start of the fade lets the window appear under the anchor
                        // while both animations run; update then applies the window's current
                        // settings.
                        popupWindow.showAsDropDown(anchor);
                        popupWindow.update();
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                })
                .start();
    }

    /**
     * Slides the list up by its own height while fading it out; for example, a list 240 px tall
     * ends at translationY -240.
     */
    private void hideAnimated() {
        mRecyclerView.animate()
                .translationY(-mRecyclerView.getHeight())
                .alpha(0)
                .setInterpolator(new DecelerateInterpolator())
                .start();

        viewBg.animate()
                .alpha(0)
                .setInterpolator(new DecelerateInterpolator())
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // The window stays on screen until the fade ends, and only here does the
                        // dismiss listener from the constructor fire.
                        popupWindow.dismiss();

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                })
                .start();
    }

    private PopupWindow initPopup(Context context, String selectedType) {
        final View contentView = LayoutInflater.from(context).inflate(R.layout.pop_filter_pop, null);
        // 设置PopupWindow的View
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        //点击边缘不消失
        popupWindow.setOutsideTouchable(false);
        //设置动画
        popupWindow.setAnimationStyle(R.style.PopWindowFromTopAnimation);

        // Fills mRecyclerView and viewBg and routes viewBg clicks to onViewClicked; every later
        // line that touches those fields depends on this call.
        ButterKnife.bind(this, contentView);

        //排序相关数据
        List<StringPair> orderFilterList = new ArrayList<>();
        // The key is what OrderFilterAdapter compares with selectedType and what the listener
        // receives; the value is the row text.
        orderFilterList.add(new StringPair("distance", "距离最近", false));
        orderFilterList.add(new StringPair("priceSort", "价格最低", false));

        adapter = new OrderFilterAdapter();
        // The selection is set before setList, so the first bind of the rows already shows the
        // check mark.
        adapter.setSelectedType(selectedType);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(adapter);
        adapter.setList(orderFilterList);
        adapter.setOnItemClickListener(this);

        popupWindow.setOnDismissListener(dismissListener);

        return popupWindow;
    }


    /**
     * Outside touches are turned off on the window, so tapping the background view inside the
     * content is how the user closes the popup without choosing.
     */
    @OnClick({
            R.id.viewBg
    })
    public void onViewClicked(View view) {
        if (view.getId() == R.id.viewBg) {
            dismiss();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The adapter argument is this.adapter, registered in initPopup, so the row type is always
        // StringPair.
        StringPair order = (StringPair) adapter.getData().get(position);
        // The new selection is stored and the rows redrawn before the hide, so the mark shows
        // during the fade-out and again when this instance is reopened.
        this.adapter.setSelectedType(order.getKey());
        this.adapter.notifyDataSetChanged();

        // The listener is called without a null check, so the constructor needs a non-null one.
        listener.onOrderSelected(order);
        dismiss();
    }

    /**
     * Only starts the hide animation; the window itself closes when the fade-out ends.
     */
    public void dismiss() {
        if (popupWindow != null) {
            hideAnimated();
        }
    }

    public void show(View view) {
        if (popupWindow != null) {
            showAnimated(view);
        }
    }

}
