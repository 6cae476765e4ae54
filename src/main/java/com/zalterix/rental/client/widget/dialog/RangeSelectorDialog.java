/*
 * Presents a full-width dialog with a row of wheel pickers and two tabs, one for a start time and
 * one for an end time, built from a WheelConfig that fixes the column count, title and layout
 * weights. The constructor sizes selectPosition, wires the buttons and tabs in initDialog, then
 * builds one WheelView per column in initWheel. Each wheel selection is written into
 * selectPosition at its column index and then passed to SelectorListener.onSelected along with the
 * dialog itself, so the listener can call setWheel or setTime on it. Confirm hands the whole
 * selectPosition array to the listener.
 */
package com.zalterix.rental.client.widget.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zalterix.rental.client.R;
import com.zalterix.rental.client.util.ScreenUtils;
import com.zyyoona7.wheel.WheelView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RangeSelectorDialog extends ExSweetAlertDialog {

    /**
     * Fixed at construction; its column count sizes both selectPosition and mWheelViews, so every
     * column index passed to setWheel must be below it.
     */
    private final WheelConfig mWheelConfig;
    /**
     * The cancel, confirm and space handlers check this for null, but the tab clicks and wheel
     * selections call it directly, so it must be non-null once a tab is tapped or a wheel is
     * turned.
     */
    private final SelectorListener mListener;

    /**
     * One slot per column, all starting at 0; only the wheel listeners created in initWheel write
     * to it.
     */
    private int[] selectPosition;

    private TextView mTvStartTime;
    private TextView tvEndTime;
    private View mLlStart;
    private View mLlEnd;
    private List<WheelView> mWheelViews;


    private View mLineStart;
    private View mLineEnd;


    public RangeSelectorDialog(Context context, WheelConfig wheelConfig, SelectorListener listener) {
        super(context, R.layout.dialog_selector_time_range);
        mWheelConfig = wheelConfig;
        mListener = listener;
        selectPosition = new int[mWheelConfig.getColumns()];
        initDialog();
        initWheel();
    }

    /**
     * Returns the live array rather than a copy, so writes by the caller change what confirm later
     * reports.
     */
    public int[] getSelectPosition() {
        return selectPosition;
    }

    /**
     * Replaces the items of the wheel at column and moves it to positon.
     */
    public void setWheel(int column, List<String> column1, int positon) {
        WheelView wheelView = mWheelViews.get(column);
        String[] list1 = column1.toArray(new String[column1.size()]);
        ArrayWheelAdapter wheelAdapter = new ArrayWheelAdapter(getContext(), list1);
        wheelView.setData(column1);
        wheelView.setCurrentItemPosition(positon);
    }

    /**
     * Toggles user interaction on one wheel without touching its items.
     */
    public void setWheel(int column, boolean isEnable) {
        WheelView wheelViewAdapter = mWheelViews.get(column);
        wheelViewAdapter.setEnabled(isEnable);
    }

    /**
     * Replaces a column's items and keeps the current position when it still fits in the new list.
     */
    public void setWheel(int column, List<String> column1) {
        WheelView wheelViewAdapter = mWheelViews.get(column);
        // If the current position is at or past the new last index, it is clamped to that index
        // before the data is swapped. For example, position 5 with a new list of 3 items moves to
        // 2, and an empty list gives max(-1, 0) = 0.
        if (wheelViewAdapter.getCurrentItemPosition() >=
                column1.size() - 1) {
            wheelViewAdapter.setCurrentItemPosition(Math.max(column1.size() - 1, 0));
        }

        String[] list1 = column1.toArray(new String[column1.size()]);
        ArrayWheelAdapter wheelAdapter = new ArrayWheelAdapter(getContext(), list1);
        // The wheel receives a fixed-size list backed by the freshly copied array, so later
        // changes to column1 do not reach it.
        wheelViewAdapter.setData(Arrays.asList(list1));
    }

    public void setTimeRang(String timeRang) {
        this.setText(R.id.dialog_title, timeRang);
    }

    /**
     * Writes the time into whichever label is active, using the start label's selected flag; any
     * other state goes to the end label.
     */
    public void setTime(String time) {
        if (mTvStartTime.isSelected()) {
            setStartTime(time);
        } else {
            setEndTime(time);
        }
    }

    public boolean isStart() {
        return mTvStartTime.isSelected();
    }

    /**
     * Each label shows a fixed caption on the first line and the given time on the second.
     */
    public void setStartTime(String startTime) {
        mTvStartTime.setText(String.format("取车时间\n%s", startTime));
    }

    public void setEndTime(String endTime) {
        tvEndTime.setText(String.format("还车时间\n%s", endTime));
    }


    /**
     * Changes only the tab highlight and the underline colours; unlike the tab click handlers, it
     * does not call onTimeType.
     */
    public void setSelectStart(boolean isStart) {
        if (isStart) {
            mLlStart.setSelected(true);
            mLlEnd.setSelected(false);
            mLineStart.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.primary));
            mLineEnd.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.text_aid_primary));
        } else {
            mLlStart.setSelected(false);
            mLlEnd.setSelected(true);
            mLineStart.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.text_aid_primary));
            mLineEnd.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.primary));
        }
    }

    /**
     * Sets up cancel behaviour, the in and out animations, size and title, then finds the tab
     * views and marks the start tab as active to begin with.
     */
    private void initDialog() {
        this.setCancelable1(true);
        this.setCanceledOnTouchOutside1(true);
        this.setAnimIn(R.anim.dialog_selecter_in);
        this.setAnimOut(R.anim.dialog_selecter_out);
        this.setWidth(ScreenUtils.getScreenWidth(getContext()));
        // Fills the screen height minus the status bar.
        this.setHeight(ScreenUtils.getScreenHeight(getContext()) - ScreenUtils.getStatusBarHeight(getContext()));
        this.setText(R.id.dialog_title, mWheelConfig.getTitle());
        mTvStartTime = findViewById(R.id.tv_start_time);
        tvEndTime = findViewById(R.id.tv_end_time);
        mLlStart = findViewById(R.id.ll_start);
        mLlEnd = findViewById(R.id.ll_end);

        mLineStart = findViewById(R.id.line_start);
        mLineEnd = findViewById(R.id.line_end);
        mLineStart.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.primary));
        mLineEnd.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.text_aid_minor));
        mLlStart.setSelected(true);
        mLlEnd.setSelected(false);
        /** 取消 */
        this.setListener(R.id.dialog_cancel_button, dialog -> {
            dialog.dismissWithAnimation();
            if (this.mListener != null) {
                this.mListener.onCancel();
            }
        });

        /** 提交 */
        this.setListener(R.id.dialog_confirm_button, dialog -> {
            if (this.mListener != null) {
                this.mListener.onConfirm(selectPosition);
            }
        });
        /** 点击空白处 */
        this.setListener(R.id.space, dialog -> {
            dialog.dismissWithAnimation();
            if (this.mListener != null) {
                this.mListener.onCancel();
            }
        });

        //订购车时间
        mLlStart.setOnClickListener(v -> {
            mListener.onTimeType(1);


            mLlStart.setSelected(true);
            mLlEnd.setSelected(false);
            mLineStart.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.primary));
            mLineEnd.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.text_aid_minor));
        });

        mLlEnd.setOnClickListener(v -> {
            mListener.onTimeType(2);

            mLlStart.setSelected(false);
            mLlEnd.setSelected(true);
            mLineStart.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.text_aid_minor));
            mLineEnd.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.primary));
        });

    }

    /**
     * Builds one WheelView per configured column and adds them in order to wheel_container. Each
     * wheel has zero width and its column's weight, so in a horizontal container the row is split
     * by weight; for example, weights {1, 2} give the second wheel two thirds of the width.
     */
    private void initWheel() {
        LinearLayout mWheelContainer = (LinearLayout) this.getViewById(R.id.wheel_container);
        // 1、初始化 mWheelViews
        mWheelViews = new ArrayList<>();
        for (int i = 0; i < mWheelConfig.getColumns(); i++) {
            WheelView wheelView = new WheelView(getContext());
            wheelView.setLayoutParams(new LinearLayout.LayoutParams(
                    0,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    mWheelConfig.getWeights()[i]
            ));
            // 循环滚动
            wheelView.setCyclic(false);
            wheelView.setShowDivider(true);

            wheelView.setTextSize(16, true);
            wheelView.setLineSpacing(14,true);
            wheelView.setDividerColorRes(R.color.line);
            wheelView.setDividerHeight(getContext().getResources().getDimension(R.dimen.dim_line),false);
            wheelView.setNormalItemTextColorRes(R.color.dialog_item_text_color);
            wheelView.setSelectedItemColorRes(R.color.dialog_item_sel_text_color);

            wheelView.setCurved(false);
            wheelView.setCurvedRefractRatio(0.99F);

            mWheelContainer.addView(wheelView);
            mWheelViews.add(wheelView);

            // Captures the loop index in an effectively final variable, so each listener writes
            // its own column slot.
            final int finalI = i;
            wheelView.setOnWheelChangedListener(new WheelView.OnWheelChangedListener() {
                @Override
                public void onWheelSelected(int position) {
                    // The position is stored before the listener is notified, so getSelectPosition
                    // already shows the new value inside onSelected.
                    selectPosition[finalI] = position;
                    mListener.onSelected(finalI, position, RangeSelectorDialog.this);
                }

                @Override
                public void onWheelScroll(int scrollOffsetY) {

                }

                @Override
                public void onWheelScrollStateChanged(int state) {

                }

                @Override
                public void onWheelItemChanged(int oldPosition, int newPosition) {

                }
            });
        }
    }


    public interface ISelectorDialog {

        /**
         * 设置转轮
         */
        void setWheel(int column, List<String> column1);

        /**
         * 设置转轮
         */
        void setWheel(int column, List<String> column1, int selectPosition);
    }

    /**
     * onSelected fires on each wheel selection, onConfirm on the confirm button, onTimeType when a
     * tab is tapped (1 for start, 2 for end), and onCancel on the cancel button or the space view.
     */
    public interface SelectorListener {

        void onSelected(int column, int position, RangeSelectorDialog dialog);

        void onConfirm(int[] selectPosition);

        void onTimeType(int type);

        void onCancel();
    }


    public static class WheelConfig {

        private final int mColumns;
        private final String mTitle;
        /**
         * Stored by reference from the builder, so the caller's array is shared.
         */
        private int[] mWeights;

        private WheelConfig(int columns, String title, int[] weights) {
            mColumns = columns;
            mTitle = title;
            mWeights = weights;
        }

        public int getColumns() {
            return mColumns;
        }

        public String getTitle() {
            return mTitle;
        }

        public int[] getWeights() {
            return mWeights;
        }


        public static class Builder {
            private int mColumns;
            private String mTitle;
            private int[] mWeights;

            public Builder(int mColumns, String title) {
                this.mColumns = mColumns;
                this.mTitle = title;
            }

            /**
             * With no weights set, each column gets weight 1 and the columns share the row
             * equally; for example, 3 columns give {1, 1, 1}.
             */
            public WheelConfig build() {
                if (mWeights == null) {
                    mWeights = new int[mColumns];
                    for (int i = 0; i < mWeights.length; i++) {
                        mWeights[i] = 1;
                    }
                }

                return new WheelConfig(mColumns, mTitle, mWeights);
            }

            /**
             * Stores the array by reference; initWheel indexes it by column.
             */
            public Builder setWeights(int[] weights) {
                mWeights = weights;
                if (mWeights.length != mColumns) {
                    new Error("weights 长度必须是 columns");
                }
                return this;
            }
        }
    }


}
