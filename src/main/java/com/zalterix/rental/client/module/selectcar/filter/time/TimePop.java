/*
 * Shows a drop-down panel for picking a rental start and end time plus a pickup city and address,
 * then reports the choice to a listener. The constructor inflates and binds the layout before it
 * fills in the times and location, because both write to bound views. show registers on RxBus and
 * slides the panel in, and while the panel is open, address events update the area. Tapping a time
 * opens a half-hour picker whose result replaces both times. The confirm button passes the times
 * and area to the listener before hiding the panel.
 */
package com.zalterix.rental.client.module.selectcar.filter.time;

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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalterix.rental.client.R;
import com.zalterix.rental.client.event.AddressEvent;
import com.zalterix.rental.client.module.address.AddressActivity;
import com.zalterix.rental.client.module.city.CityActivity;
import com.zalterix.rental.client.module.data.bean.AreaBean;
import com.zalterix.rental.client.util.DateUtils;
import com.zalterix.rental.client.widget.dialog.HalfHourTimeDialog;
import com.torvato.utils.SpanBuilder;
import com.torvato.utils.ToastUtils;
import com.torvato.utils.StringUtils;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;

/**
 * @desc 时间选择
 */
public class TimePop {

    private final Context context;
    private PopupWindow mPopupWindow;

    @BindView(R.id.viewBg)
    View mViewBg;
    @BindView(R.id.tv_start_time)
    TextView mTvStartTime;
    @BindView(R.id.tv_days)
    TextView mTvDays;
    @BindView(R.id.tv_end_time)
    TextView mTvEndTime;
    @BindView(R.id.tv_right_btn)
    TextView mTvRightBtn;
    @BindView(R.id.ll_view)
    LinearLayout mLlView;
    @BindView(R.id.tv_city_tag)
    TextView mTvCityTag;
    @BindView(R.id.tv_take_car_city)
    TextView mTvTakeCarCity;
    @BindView(R.id.tv_address_tag)
    TextView mTvAddressTag;
    @BindView(R.id.tv_address)
    TextView mTvAddress;

    private long mStartTime;
    private long mEndTime;
    /**
     * Current pickup area; it is replaced by address events while the panel is open and handed out
     * on confirm, and it may be null.
     */
    private AreaBean mArea;
    private final OnTimeConfirmListener mCallback;

    public TimePop(Context context, long startTime, long endTime,
                   AreaBean bean, OnTimeConfirmListener callback) {
        this.context = context;
        mCallback = callback;
        // Must run first, because updateTimes and refreshLocation write to views that exist only
        // after the binding done in initPopup.
        initPopup(context);
        updateTimes(startTime, endTime);
        mArea = bean;
        refreshLocation(bean);
    }

    /**
     * show popup window with translation animate
     *
     * @param anchor the popup attach anchor
     */
    private void showPopup(View anchor) {
        mLlView.setVisibility(View.VISIBLE);
        // Brings the panel back to its resting offset and full opacity, undoing the upward offset
        // and zero alpha that hidePopup leaves behind.
        mLlView.animate().translationY(0)
                .alpha(1f)
                .setInterpolator(new DecelerateInterpolator())
                .start();

        // The window itself is shown only when the background fade starts, so the window and its
        // animation appear together. setListener replaces the listener that hidePopup put on this
        // same view.
        mViewBg.animate().alpha(1f).setInterpolator(new DecelerateInterpolator())
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        //windows showing
                        mPopupWindow.showAsDropDown(anchor);
                        mPopupWindow.update();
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

    /**
     * hide popup window with translation animate
     */
    private void hidePopup() {
        //hide header
        mLlView.animate().translationY(-mLlView.getHeight())
                .alpha(0f)
                .setInterpolator(new DecelerateInterpolator())
                .start();

        //hide background
        mViewBg.animate().alpha(0f).setInterpolator(new DecelerateInterpolator())
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Dismissing only when the fade ends keeps the window up until the
                        // background is fully transparent; the dismissal then triggers the bus
                        // cleanup set in initPopup.
                        mPopupWindow.dismiss();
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

    private Context getContext() {
        return context;
    }

    /**
     * create popup window and init view
     *
     * @param context the context
     * @return the popup window
     */
    private PopupWindow initPopup(Context context) {
        // Inflated with no parent, so the window's size comes from the PopupWindow arguments
        // below: full width and content height.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_pop_time, null);
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setTouchable(true);
        // Focusable so the window receives key events, which lets the back key dismiss it; touches
        // outside do not dismiss it.
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(false);
        // Every way of closing the window, the back key included, leaves the bus here.
        mPopupWindow.setOnDismissListener(() -> RxBus.get().unregister(this));

        mPopupWindow.setAnimationStyle(R.style.PopWindowFromTopAnimation);
        // Fills the bound view fields and click handlers; every other method depends on this
        // having run.
        ButterKnife.bind(this, view);
        return mPopupWindow;
    }

    private void refreshLocation(AreaBean bean) {
        // With no area or no city, both location texts are cleared rather than left showing an
        // earlier choice.
        if (bean == null || bean.getCityBean() == null) {
            mTvTakeCarCity.setText("");
            mTvAddress.setText("");
        } else {
            mTvTakeCarCity.setText(StringUtils.nullToEmpty(bean.getCityBean().getName()));
            mTvAddress.setText(StringUtils.nullToEmpty(bean.getAddressTitle()));
        }
    }

    /**
     * 更新时间的展示
     */
    private void setTimeText(TextView tvTime, long time) {
        // Builds a two-line label: a bold size-19 date in the primary text color, then the time of
        // day at size 13 in a secondary color.
        SpanBuilder.SpanStyle style = SpanBuilder.from(DateUtils.format(time, "MM月dd日"));
        style.setBold();
        style.setColor(ContextCompat.getColor(getContext(), R.color.text_primary));
        style.setTextSize(19, getContext());
        style.append("\n");
        style.append(DateUtils.formatTime(time));
        style.setColor(ContextCompat.getColor(getContext(), R.color.text_aid_primary));
        style.setTextSize(13, getContext());
        style.into(tvTime);
    }

    /**
     * 更新选择的时间
     *
     * @param startTime 开始时间
     * @param endTime   结束时间
     */
    private void updateTimes(long startTime, long endTime) {
        mStartTime = startTime;
        mEndTime = endTime;
        setTimeText(mTvStartTime, startTime);
        setTimeText(mTvEndTime, mEndTime);
        // The day count comes from DateUtils as a string and is shown with the 天 suffix.
        String day = DateUtils.getDayCount(mStartTime, mEndTime);
        mTvDays.setText(String.format("%s天", day));
    }

    /**
     * show registers this object on the bus; the window's dismiss listener unregisters it.
     */
    public void dismiss() {
        // Only checks for the window; hiding animates first, and the actual dismiss happens when
        // the background fade ends.
        if (null != mPopupWindow) {
            hidePopup();
        }
    }

    public void show(View anchor) {
        if (null != mPopupWindow) {
            // Registers before the panel appears, so address events sent while the city or address
            // screens are open reach onEvent.
            RxBus.get().register(this);
            showPopup(anchor);
        }
    }

    @Subscribe
    public void onEvent(AddressEvent event) {
        // Only type 1 carries an area, in obj1; other address events are ignored.
        if (event.type == 1) {
            mArea = (AreaBean) event.obj1;
            refreshLocation(mArea);
        }
    }

    @OnClick({R.id.viewBg, R.id.tv_start_time, R.id.tv_end_time, R.id.tv_right_btn, R.id.tv_take_car_city, R.id.tv_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.viewBg:
                dismiss();
                break;
            case R.id.tv_start_time://开始时间
                // Mode 1 here and mode 2 below pick which end is being edited; both pickers get
                // the current pair, and the callback's start and end replace both stored times.
                new HalfHourTimeDialog(getContext(), "选择时间",
                        1, mStartTime, mEndTime, null, (sTime, startIndex, eTime, endIndex) -> {
                    updateTimes(sTime, eTime);
                }).show();
                break;
            case R.id.tv_end_time://结束时间
                new HalfHourTimeDialog(getContext(), "选择时间",
                        2, mStartTime, mEndTime, null, (sTime, startIndex, eTime, endIndex) -> {
                    updateTimes(sTime, eTime);
                }).show();
                break;
            case R.id.tv_right_btn://完成
                if (null != mCallback) {
                    // Reports before hiding, with whatever area is current, which may be null.
                    mCallback.onConfirm(mStartTime, mEndTime, mArea);
                }
                dismiss();
                break;
            case R.id.tv_take_car_city://选择城市
                // mArea may be null here; the city screen opens with whatever area is current.
                CityActivity.start(getContext(), mArea);
                break;
            case R.id.tv_address://选择网点
                // The address screen needs a city, so with no area this shows a prompt and opens
                // nothing.
                if (mArea == null) {
                    ToastUtils.show("请选择城市");
                    return;
                }
                AddressActivity.start(getContext(), mArea.getCityBean(), mArea);
                break;
        }
    }

    /**
     * 时间选择回调
     */
    public interface OnTimeConfirmListener {
        void onConfirm(long startTime, long endTime, AreaBean bean);
    }
}
