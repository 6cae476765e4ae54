/*
 * Drop-down panel for extra car-list filters: transmission, seat range, franchisee (multi-select)
 * and a door-delivery toggle. The constructor copies the incoming params, inflates and binds the
 * layout, fills three grid lists and restores their selections from those params, then writes the
 * result count. Every tap on a grid item or on the delivery toggle rebuilds filterParams and hands
 * that same map to OnFilterListener at once. Because of that, the confirm and background taps only
 * close the panel, and the reset button only reports an empty map. Opening and closing run view
 * animations, with the PopupWindow shown when the background fade-in starts and dismissed when the
 * fade-out ends.
 */
package com.zalterix.rental.client.module.selectcar.filter.more;

import android.animation.Animator;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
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
import com.zalterix.rental.client.module.data.bean.NearbyFranchiseeBean;
import com.zalterix.rental.client.util.GridSpacingDecoration;
import com.zalterix.rental.client.util.ScreenUtils;
import com.zalterix.rental.client.common.data.StringPair;
import com.torvato.utils.SpanBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FilterMorePop implements OnItemClickListener {

    private final Context context;
    private PopupWindow popupWindow;
    private MultiSelectFilterAdapter franchiseeAdapter;
    private SingleSelectFilterAdapter gearAdapter;
    private SingleSelectFilterAdapter seatAdapter;
    private final PopupWindow.OnDismissListener dismissListener;
    private List<NearbyFranchiseeBean> franchisees;
    private final FilterMorePop.OnFilterListener listener;
    /**
     * Working copy of the filter, keyed by transKey, seatKey, franchiseeId and deliverType; it is
     * put into or cleared on each change and passed by reference to the listener.
     */
    private HashMap<String, String> filterParams = new HashMap<>();
    /**
     * Initial door-delivery state: 1 selects the toggle, any other non-zero value deselects it,
     * and null or 0 leaves the layout default.
     */
    private final Integer deliverType;

    @BindView(R.id.tv_right_btn)
    TextView mTvRightBtn;
    @BindView(R.id.tv_door_delivery)
    TextView mTvDoorDelivery;
    @BindView(R.id.ll_deliver_type)
    LinearLayout mLlDeliverType;
    @BindView(R.id.rv_gear)
    RecyclerView mRvGear;
    @BindView(R.id.rv_seat)
    RecyclerView mRvSeat;
    @BindView(R.id.ll_layout)
    LinearLayout llLayout;
    @BindView(R.id.rv_franchisee)
    RecyclerView mRvFranchisee;
    @BindView(R.id.viewBg)
    View viewBg;
    @BindView(R.id.nsc_sort_condition)
    NestedScrollView mNscSortCondition;
    @BindView(R.id.tv_filter_result)
    TextView mTvFilterResult;
    @BindView(R.id.tv_left_btn)
    TextView mTvLeftBtn;

    public interface OnFilterListener {
        void onFilter(HashMap<String, String> params);
    }

    /**
     * Copies params into its own map, so later put and remove calls here do not touch the caller's
     * map.
     */
    public FilterMorePop(Context context, int count, HashMap<String, String> params, FilterMorePop.OnFilterListener listener,
                         List<NearbyFranchiseeBean> franchiseeList, Integer deliverType, PopupWindow.OnDismissListener dismissListener) {
        this.deliverType = deliverType;
        this.context = context;
        this.listener = listener;
        this.dismissListener = dismissListener;
        this.franchisees = franchiseeList;
        filterParams.putAll(params);

        // Must follow the field assignments, since createPopup reads filterParams, franchisees,
        // deliverType and dismissListener; updateCountText must come after it because
        // mTvFilterResult is bound there.
        createPopup(context);
        //更新筛选结果
        updateCountText(count);
    }

    /**
     * Moves llLayout back to translation 0 and full opacity while fading in the background.
     */
    private void showWithAnimation(View anchorView) {
        // 内容区域从上到下滑动展开
        llLayout.animate()
                .translationY(0f)
                .alpha(1f)
                .setInterpolator(new DecelerateInterpolator())
                .start();
        viewBg.animate()
                .alpha(1f)
                .setInterpolator(new DecelerateInterpolator())
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {
                        // The window is shown only once the background animation starts, so the
                        // content is attached by the time the slide-in runs.
                        popupWindow.showAsDropDown(anchorView);
                        popupWindow.update(); // 触发布局重新计算位置
                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {

                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                })
                .start();
    }

    /**
     * Slides the content up by its own height and fades it out; for example, a 600 px panel moves
     * to -600.
     */
    private void hideWithAnimation() {
        // 内容区域从下到上滑动收起
        llLayout.animate()
                .translationY(-llLayout.getHeight())
                .alpha(0f)
                .setInterpolator(new DecelerateInterpolator())
                .start();
        viewBg.animate()
                .alpha(0f)
                .setInterpolator(new DecelerateInterpolator())
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {


                    }

                    // Dismissing here, after the fade, also triggers the dismissListener set in
                    // createPopup.
                    @Override
                    public void onAnimationEnd(Animator animator) {
                        // 动画完成后隐藏
                        popupWindow.dismiss();
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                })
                .start();
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
        // All three adapters hold StringPair items, so one cast serves every list; the adapters
        // are told apart by reference below.
        StringPair priceFilter = (StringPair) baseQuickAdapter.getData().get(position);
        if (gearAdapter == baseQuickAdapter) {
            gearAdapter.toggleValue(priceFilter.getKey());

        } else if (seatAdapter == baseQuickAdapter) {
            seatAdapter.toggleValue(priceFilter.getKey());

        } else if (franchiseeAdapter == baseQuickAdapter) {
            franchiseeAdapter.toggleSelection(position);
        }
        // Rebinds every row so convert redraws the new selected state, including the row that a
        // single-select toggle just cleared.
        baseQuickAdapter.notifyDataSetChanged();

        // The filter is pushed on each tap, not only when the panel closes.
        collectFilterParams();

    }

    @OnClick({R.id.tv_right_btn, R.id.viewBg, R.id.tv_door_delivery, R.id.tv_left_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.tv_door_delivery:
                mTvDoorDelivery.setSelected(!mTvDoorDelivery.isSelected());
                collectFilterParams();
                break;

            case R.id.tv_left_btn:
                if (listener != null) {
                    // A fresh empty map is sent; filterParams and the on-screen selections are
                    // left as they were.
                    listener.onFilter(new HashMap<>());
                }
                dismiss();
                break;
            case R.id.tv_right_btn:
            // Both only close the panel, because every change has already been reported through
            // collectFilterParams.
            case R.id.viewBg:
                dismiss();
                break;
        }
    }

    private void collectFilterParams() {
        // Each block puts the key when a value is selected and removes it otherwise, so a cleared
        // choice also drops out of the map.
        if (gearAdapter.getSelectedValue() != null) {
            filterParams.put("transKey", gearAdapter.getSelectedValue());
        } else {
            filterParams.remove("transKey");
        }

        if (seatAdapter.getSelectedValue() != null) {
            filterParams.put("seatKey", seatAdapter.getSelectedValue());
        } else {
            filterParams.remove("seatKey");
        }

        // Both null (no franchisees loaded) and an empty string (none selected) remove
        // franchiseeId.
        if (!TextUtils.isEmpty(franchiseeAdapter.getSelectedValues())) {
            filterParams.put("franchiseeId", franchiseeAdapter.getSelectedValues());
        } else {
            filterParams.remove("franchiseeId");
        }

        if (mTvDoorDelivery.isSelected()) {
            filterParams.put("deliverType", "1");
        } else {
            filterParams.remove("deliverType");
        }

        // The listener receives the live filterParams map, not a copy.
        if (listener != null) {
            listener.onFilter(filterParams);
        }
    }

    private PopupWindow createPopup(Context context) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.pop_filter_more, null);

        // 创建PopupWindow, 并设置宽高
        popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // 设置属性
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true); // 获取焦点, 只有能获取到焦点, 才能让back事件被拦截
        popupWindow.setOutsideTouchable(false);

        // 设置进入退出的动画
        popupWindow.setAnimationStyle(R.style.PopWindowFromTopAnimation);

        // Binds the @BindView fields and onViewClicked against the inflated layout; every later
        // view access in this class depends on it.
        ButterKnife.bind(this, inflate);



        gearAdapter = new SingleSelectFilterAdapter();
        mRvGear.setLayoutManager(new GridLayoutManager(context, 3));
        mRvGear.addItemDecoration(new GridSpacingDecoration(ScreenUtils.dp2px(context, 14.0F),
                ContextCompat.getColor(context, R.color.white)));
        List<StringPair> guardGear = new ArrayList<>();
        guardGear.add(new StringPair("AutomaticTransmission", "自动挡", false));
        guardGear.add(new StringPair("ManualGear", "手动挡", false));
        mRvGear.setAdapter(gearAdapter);
        // The saved key is set before the list exists; it only shows as selected if it equals one
        // of the two keys added above.
        if (filterParams.get("transKey") != null) {
            gearAdapter.toggleValue(filterParams.get("transKey"));
        }
        gearAdapter.setList(guardGear);
        gearAdapter.setOnItemClickListener(this);

        seatAdapter = new SingleSelectFilterAdapter();
        mRvSeat.setLayoutManager(new GridLayoutManager(context, 3));
        mRvSeat.addItemDecoration(new GridSpacingDecoration(ScreenUtils.dp2px(context, 14.0F),
                ContextCompat.getColor(context, R.color.white)));
        List<StringPair> guardSeat = new ArrayList<>();
        guardSeat.add(new StringPair("less", "7座以下", false));
        guardSeat.add(new StringPair("more", "7座及以上", false));
        mRvSeat.setAdapter(seatAdapter);
        if (filterParams.get("seatKey") != null) {
            seatAdapter.toggleValue(filterParams.get("seatKey"));
        }
        seatAdapter.setList(guardSeat);
        seatAdapter.setOnItemClickListener(this);

        franchiseeAdapter = new MultiSelectFilterAdapter();
        mRvFranchisee.setLayoutManager(new GridLayoutManager(context, 3));
        mRvFranchisee.addItemDecoration(new GridSpacingDecoration(ScreenUtils.dp2px(context, 14.0F),
                ContextCompat.getColor(context, R.color.white)));

        // Franchisee ids become the keys and names become the labels; with a null list the adapter
        // stays empty.
        if (franchisees != null) {
            List<StringPair> franchiseeList = new ArrayList<>();
            for (int i = 0; i < franchisees.size(); i++) {
                franchiseeList.add(new StringPair(franchisees.get(i).getId(), franchisees.get(i).getName(), false));
            }
            franchiseeAdapter.setList(franchiseeList);
        }

        // Runs after setList, since selectValues matches keys against the loaded data and does
        // nothing on an empty list.
        franchiseeAdapter.selectValues(filterParams.get("franchiseeId"));
        mRvFranchisee.setAdapter(franchiseeAdapter);
        franchiseeAdapter.setOnItemClickListener(this);

        popupWindow.setOnDismissListener(dismissListener);

        // Example: deliverType 2 leaves the toggle unselected, so deliverType is not put into the
        // params on the next change.
        if (deliverType != null && deliverType != 0) {
            mTvDoorDelivery.setSelected(deliverType == 1);
        }
        return popupWindow;
    }

    /**
     * Does nothing before the window exists; otherwise the hide animation ends in the real
     * dismiss.
     */
    public void dismiss() {
        if (popupWindow != null) {
            hideWithAnimation();
        }
    }

    public boolean isShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }


    /**
     * Builds the summary line with the count between two fixed phrases and writes it into
     * mTvFilterResult; for example, a count of 12 is inserted as the text "12".
     */
    public void updateCountText(int count) {
        SpanBuilder.SpanStyle builder = SpanBuilder.create("共有");
        builder.append(count + "");
        builder.setForegroundColor(ContextCompat.getColor(context, R.color.accent_color));
        builder.setBold();
        builder.append("款车型可选");
        builder.into(mTvFilterResult);
    }

    /**
     * Starts the show animation, which attaches the window below anchorView.
     */
    public void show(View anchorView) {
        if (popupWindow != null) {
            showWithAnimation(anchorView);
        }
    }

}
