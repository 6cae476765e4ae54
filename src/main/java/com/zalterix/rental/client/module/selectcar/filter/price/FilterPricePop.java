/*
 * Shows a drop-down popup for filtering cars by price. It offers four preset ranges in a
 * three-column grid, a two-thumb range bar, and a line with the count of matching cars. Both
 * inputs go through applyPriceRange, which updates the grid highlight, the bar and the
 * selectedFilters map keyed "lowPrice" and "highPrice", then passes the map to the listener. A
 * bound with no limit is removed from the map rather than stored. show and dismiss animate the
 * scroll container and background as the sort popup does: the window appears when the fade-in
 * starts and closes when the fade-out ends.
 */
package com.zalterix.rental.client.module.selectcar.filter.price;

import android.animation.Animator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalterix.rental.client.R;
import com.zalterix.rental.client.common.bean.PriceOption;
import com.zalterix.rental.client.constant.AppValue;
import com.zalterix.rental.client.util.GridSpacingDecoration;
import com.zalterix.rental.client.util.ScreenUtils;
import com.torvato.utils.SpanBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 价格筛选
 */
public class FilterPricePop implements OnItemClickListener {
    private PopupWindow popupWindow;
    private final PopupWindow.OnDismissListener dismissListener;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.viewBg)
    View viewBg;
    private PriceFilterAdapter adapter;
    private final Context context;

    @BindView(R.id.range_bar)
    RangeSeekBar mRangeBar;
    @BindView(R.id.ns)
    NestedScrollView mNs;
    @BindView(R.id.tv_filter_result)
    TextView mTvFilterResult;
    @BindView(R.id.tv_left_btn)
    TextView mTvLeftBtn;
    @BindView(R.id.tv_range)
    TextView mTvRange;
    @BindView(R.id.tv_right_btn)
    TextView mTvRightBtn;


    /**
     * Filled by copying the constructor's map. This same object goes to the listener on every
     * change, so a caller that keeps it also sees later edits and the reset's clear.
     */
    private HashMap<String, Integer> selectedFilters = new HashMap<>();

    private OnPriceFilterListener listener;

    /**
     * putAll copies the caller's entries, so later edits do not touch the map passed in, which
     * must not be null. carAmount is the initial count for the result line.
     */
    public FilterPricePop(Context context, HashMap<String, Integer> selectedFilters, int carAmount, OnPriceFilterListener listener, PopupWindow.OnDismissListener dismissListener) {
        this.context = context;
        this.listener = listener;
        this.dismissListener = dismissListener;
        this.selectedFilters.putAll(selectedFilters);
        initPopup(context);
        // Must follow initPopup, because mTvFilterResult is only bound there.
        updateResultText(carAmount);
    }

    public interface OnPriceFilterListener {
        void onFilterChanged(HashMap<String, Integer> selectedFilters);
    }

    private void showAnimated(final View anchor) {
        mNs.setVisibility(View.VISIBLE);
        mNs.animate()
                .translationY(0)
                .alpha(1)
                .setInterpolator(new DecelerateInterpolator())
                .start();

        // The same animator is reused for viewBg, so the listener is replaced here; otherwise the
        // hide listener would dismiss the window again.
        viewBg.animate()
                .alpha(1)
                .setInterpolator(new DecelerateInterpolator())
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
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
     * Slides the scroll container up by its own height while fading it and the background out.
     */
    private void hideAnimated() {
        mNs.animate()
                .translationY(-mNs.getHeight())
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
                        // The window closes only once the fade ends, and this is when the dismiss
                        // listener runs.
                        popupWindow.dismiss();
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                })
                .start();
    }

    private PopupWindow initPopup(Context context) {
        final View contentView = LayoutInflater.from(context).inflate(R.layout.pop_filter_price, null);
        // 设置PopupWindow的View
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        //点击边缘不消失
        popupWindow.setOutsideTouchable(false);
        //设置动画
        popupWindow.setAnimationStyle(R.style.PopWindowFromTopAnimation);

        // Every view field used below is filled by this call, so the views must not be touched
        // before it.
        ButterKnife.bind(this, contentView);

        adapter = new PriceFilterAdapter();
        // With three columns, the four presets fill one full row and one cell of a second row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        // The 14 dp spacing is converted to pixels for the current screen density.
        mRecyclerView.addItemDecoration(new GridSpacingDecoration(ScreenUtils.dp2px(context, 14), ContextCompat.getColor(context, R.color.white)));

        //快捷价格筛选数据
        List<PriceOption> priceFilterList = new ArrayList<>();
        // Each preset holds a label, a low bound and a high bound; an open end uses
        // PRICE_NO_LIMIT, and PriceFilterAdapter highlights a cell only when both ends match the
        // current range.
        priceFilterList.add(new PriceOption("0-100元", AppValue.PRICE_NO_LIMIT, 100));
        priceFilterList.add(new PriceOption("100-200元", 100, 200));
        priceFilterList.add(new PriceOption("200-600元", 200, 600));
        priceFilterList.add(new PriceOption("600元以上", 600, AppValue.PRICE_NO_LIMIT));

        mRecyclerView.setAdapter(adapter);
        adapter.setList(priceFilterList);
        adapter.setOnItemClickListener(this);

        //拖动条数据
        List<String> list = new ArrayList<>();
        // Six tick labels for the bar. Progress runs 0 to 100 and maps to price by
        // progress*1500/100, so progress 20 is 300, and progress 100 is read as no upper limit
        // rather than 1500.
        list.add("0元");
        list.add("300元");
        list.add("600元");
        list.add("900元");
        list.add("1200元");
        list.add("不限");
        CharSequence[] mrkTitle = list.toArray(new CharSequence[list.size()]);
        mRangeBar.setTickMarkTextArray(mrkTitle);

        // Missing keys become PRICE_NO_LIMIT. With an empty map the range is (NO_LIMIT, NO_LIMIT),
        // and no preset has both ends open, so no cell is highlighted.
        adapter.setSelectedRange(selectedFilters.get("lowPrice") == null ? AppValue.PRICE_NO_LIMIT : selectedFilters.get("lowPrice"), selectedFilters.get("highPrice") == null ? AppValue.PRICE_NO_LIMIT : selectedFilters.get("highPrice"));
        mRangeBar.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {
                // The bar's progress is scaled to a price only when a drag ends; for example,
                // progress 40 gives 40*1500/100 = 600. A right thumb at 100 yields PRICE_NO_LIMIT
                // instead of 1500.
                Integer lowPrice = (int) (view.getLeftSeekBar().getProgress() * 1500 / 100);
                Integer highPrice = view.getRightSeekBar().getProgress() == 100 ? AppValue.PRICE_NO_LIMIT : (int) (view.getRightSeekBar().getProgress() * 1500 / 100);
                applyPriceRange(lowPrice, highPrice);
            }

            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                String text;
                // Both thumbs at the ends show "不限" alone. Left 20 and right 100 show "300 — 不限",
                // and left 20 and right 40 show "300 — 600". The text is then placed into the
                // price_range format string.
                if (leftValue == 0 && rightValue == 100) {
                    text = "不限";
                } else if (rightValue == 100) {
                    text = (int) (leftValue * 1500 / 100) + " — " + "不限";
                } else {
                    text = (int) (leftValue * 1500 / 100) + " — " + (int) (rightValue * 1500 / 100);
                }

                mTvRange.setText(String.format(context.getString(R.string.price_range), text));
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }
        });

        // Positions the thumbs from the copied filters; a missing low puts the left thumb at 0,
        // and a missing high puts the right thumb at 100.
        updateRangeBar(selectedFilters.get("lowPrice"), selectedFilters.get("highPrice"));

        popupWindow.setOnDismissListener(dismissListener);

        return popupWindow;
    }


    @OnClick({
            R.id.viewBg,
            R.id.tv_left_btn,
            R.id.tv_right_btn
    })
    public void onViewClicked(View view) {
        // The background and the right button only close the popup, because every change has
        // already been sent to the listener by applyPriceRange.
        switch (view.getId()) {
            case R.id.viewBg:
            case R.id.tv_right_btn:
                dismiss();
                break;
            case R.id.tv_left_btn:
                //重置
                if (listener != null) {
                    // Reset runs only when a listener exists; it empties the shared map and sends
                    // it, and the popup then closes.
                    selectedFilters.clear();
                    listener.onFilterChanged(selectedFilters);
                }
                dismiss();
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // A preset takes the same path as a bar drag, so the thumbs move to it; for example,
        // "200-600元" puts the left thumb near 13.33 and the right at 40.
        PriceOption price = (PriceOption) adapter.getData().get(position);
        applyPriceRange(price.getLowPrice(), price.getHighPrice());
    }


    public void dismiss() {
        if (popupWindow != null) {
            hideAnimated();
        }
    }

    /**
     * True from the start of the show fade-in until the hide fade-out ends, so it stays true while
     * the popup is closing.
     */
    public boolean isShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }


    /**
     * Builds the line "共有N款车型可选" with the count in the accent color and bold. It is public so the
     * caller can refresh the count after the filters change.
     */
    public void updateResultText(int resultCount) {
        SpanBuilder.SpanStyle spanStyle = SpanBuilder.getBuilder("共有");
        //搜索结果
        spanStyle.append(resultCount + "");
        spanStyle.setForegroundColor(ContextCompat.getColor(context, R.color.accent_color));
        spanStyle.setBold();
        spanStyle.append("款车型可选");

        spanStyle.into(mTvFilterResult);

    }

    //保存筛选项
    public void saveFilter(Integer lowPrice, Integer highPrice) {
        // Only limited bounds are stored, so the map never holds PRICE_NO_LIMIT; for example,
        // (600, NO_LIMIT) leaves just lowPrice=600.
        if (isPriceLimited(lowPrice)) {
            selectedFilters.put("lowPrice", lowPrice);
        } else {
            selectedFilters.remove("lowPrice");
        }
        if (isPriceLimited(highPrice)) {
            selectedFilters.put("highPrice", highPrice);
        } else {
            selectedFilters.remove("highPrice");
        }
    }

    private boolean isPriceLimited(Integer price) {
        // equals is used because == on boxed Integers compares references.
        return price != null && !AppValue.PRICE_NO_LIMIT.equals(price);
    }

    private void updateRangeBar(Integer lowPrice, Integer highPrice) {
        // The inverse of the bar's 1500 scale; for example, a price of 600 becomes progress 40. A
        // missing low maps to 0 and a missing high maps to 100.
        float leftVal = isPriceLimited(lowPrice) ? lowPrice * 100f / 1500 : 0;
        float rightVal = isPriceLimited(highPrice) ? highPrice * 100f / 1500 : 100;
        mRangeBar.setProgress(leftVal, rightVal);
    }

    private void applyPriceRange(Integer lowPrice, Integer highPrice) {
        // A low of 0 is changed to PRICE_NO_LIMIT for the highlight only, so a bar range that
        // starts at 0 can match "0-100元", whose low is PRICE_NO_LIMIT. saveFilter still receives
        // the raw value.
        adapter.setSelectedRange(lowPrice == 0 ? AppValue.PRICE_NO_LIMIT : lowPrice, highPrice);
        updateRangeBar(lowPrice, highPrice);
        saveFilter(lowPrice, highPrice);
        // The grid is redrawn after the new range is stored, so only the matching cell appears
        // selected.
        adapter.notifyDataSetChanged();

        if (listener != null) {
            // The whole map is sent, not just the changed bound.
            listener.onFilterChanged(selectedFilters);
        }
    }

    public void show(View view) {
        if (popupWindow != null) {
            showAnimated(view);
        }
    }

}
