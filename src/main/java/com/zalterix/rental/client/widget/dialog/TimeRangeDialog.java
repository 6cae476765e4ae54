/*
 * A full-screen selector dialog with a start tab, an end tab and a row of wheel pickers, one per
 * WheelConfig entry. Each wheel selection is stored in selectedIndexes and reported through
 * TimeRangeListener.onWheelChanged along with the dialog. This lets the listener refill wheels
 * through setWheelData and update the active tab's label through setTimeText. Cancel, the space
 * view and confirm all report to the listener. Confirm passes the live index array and leaves
 * closing the dialog to the listener.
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
import java.util.List;

public class TimeRangeDialog extends ResultAlertDialog {

    private final WheelConfig config;
    private final TimeRangeListener listener;
    private List<WheelView> wheelViews;

    private TextView startTimeView, endTimeView;

    private View startTab, endTab, startLine, endLine;

    /**
     * Holds one position per wheel. The same array is returned by getSelectedIndexes and passed to
     * onConfirm, so holders of it see later changes.
     */
    private int[] selectedIndexes;

    public TimeRangeDialog(Context context, WheelConfig config, TimeRangeListener listener) {
        super(context, R.layout.dialog_selector_time_range);
        this.config = config;
        this.listener = listener;
        // One selected index per wheel, all starting at 0. They follow the wheel callbacks and
        // the positions setWheelData applies.
        this.selectedIndexes = new int[config.getCount()];

        setupViews();
        setupWheels();
    }

    private void setupViews() {
        // Unlike the base default, the back key and outside taps close this dialog.
        configureCancelable(true);
        configureOutsideCancel(true);
        setModalInAnimation(R.anim.dialog_selecter_in);
        setModalOutAnimation(R.anim.dialog_selecter_out);
        // Full screen width, and a height of screen height minus status bar: for example 2340 - 80
        // = 2260 px.
        setCustomWidth(ScreenUtils.getScreenWidth(getContext()));
        setCustomHeight(ScreenUtils.getScreenHeight(getContext()) - ScreenUtils.getStatusBarHeight(getContext()));

        setViewText(R.id.dialog_title, config.getTitle());

        startTimeView = (TextView) findViewById(R.id.tv_start_time);
        endTimeView = (TextView) findViewById(R.id.tv_end_time);

        startTab = findViewById(R.id.ll_start);
        endTab = findViewById(R.id.ll_end);
        startLine = findViewById(R.id.line_start);
        endLine = findViewById(R.id.line_end);

        // 默认选中状态
        startTab.setSelected(true);
        endTab.setSelected(false);
        startLine.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.primary));
        endLine.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.text_aid_minor));

        // 页面按钮事件
        setViewClickListener(R.id.dialog_cancel_button, dialog -> {
            dialog.dismissDialog();
            if (listener != null) listener.onCancel();
        });

        // Confirm does not dismiss the dialog, so the listener must close it after reading the
        // indexes.
        setViewClickListener(R.id.dialog_confirm_button, dialog -> {
            if (listener != null) listener.onConfirm(selectedIndexes);
        });

        // Tapping the space view counts as a cancel, the same as the cancel button.
        setViewClickListener(R.id.space, dialog -> {
            dialog.dismissDialog();
            if (listener != null) listener.onCancel();
        });

        // Tab 切换
        startTab.setOnClickListener(v -> {
            // The listener is told 1 for the start tab and 2 for the end tab.
            listener.onTabSelected(1);
            startTab.setSelected(true);
            endTab.setSelected(false);
            startLine.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.primary));
            endLine.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.text_aid_minor));
        });

        endTab.setOnClickListener(v -> {
            listener.onTabSelected(2);
            startTab.setSelected(false);
            endTab.setSelected(true);
            startLine.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.text_aid_minor));
            endLine.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.primary));
        });
    }

    private void setupWheels() {
        LinearLayout container = (LinearLayout) findView(R.id.wheel_container);
        wheelViews = new ArrayList<>();
        for (int i = 0; i < config.getCount(); i++) {
            WheelView wheelView = new WheelView<>(getContext());
            // A width of 0 with a weight makes the wheels share the row: widths {2,1,1} give half,
            // a quarter and a quarter.
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, config.getWidths()[i]);
            wheelView.setLayoutParams(param);
            wheelView.setCyclic(false);
            wheelView.setShowDivider(true);
            wheelView.setTextSize(16f, true);
            wheelView.setLineSpacing(14f, true);
            wheelView.setDividerColorRes(R.color.line);
            wheelView.setDividerHeight(getContext().getResources().getDimension(R.dimen.dim_line), false);
            wheelView.setNormalItemTextColorRes(R.color.dialog_item_text_color);
            wheelView.setSelectedItemColorRes(R.color.dialog_item_sel_text_color);
            wheelView.setCurved(false);
            wheelView.setCurvedRefractRatio(0.99f);
            container.addView(wheelView);
            wheelViews.add(wheelView);

            // A per-iteration copy of i lets each listener capture its own wheel's index.
            int wheelIndex = i;
            wheelView.setOnWheelChangedListener(new WheelView.OnWheelChangedListener() {
                @Override
                public void onWheelItemChanged(int oldPos, int newPos) {

                }

                @Override
                public void onWheelScroll(int i) {

                }

                @Override
                public void onWheelSelected(int i) {
                    // The stored index is updated before the listener runs, so the listener sees
                    // the new value. It also receives the dialog, so it can refill other wheels
                    // with setWheelData.
                    selectedIndexes[wheelIndex] = i;
                    if (listener != null) listener.onWheelChanged(wheelIndex, i, TimeRangeDialog.this);
                }

                @Override
                public void onWheelScrollStateChanged(int i) {
                }
            });
        }
    }

    public int[] getSelectedIndexes() {
        return selectedIndexes;
    }

    /**
     * widths needs at least count entries, because setupWheels reads widths[i] for each wheel.
     */
    public static class WheelConfig {
        private final int count;
        private final String title;
        private int[] widths;

        public int getCount() {
            return count;
        }

        public String getTitle() {
            return title;
        }

        public int[] getWidths() {
            return widths;
        }

        private WheelConfig(int count, String title, int[] widths) {
            this.count = count;
            this.title = title;
            this.widths = widths;
        }

        public static class Builder {
            private int count;
            private String title;
            private int[] widths;

            public Builder(int count, String title) {
                this.count = count;
                this.title = title;
            }

            public WheelConfig build() {
                // When no widths are set, build fills in 1 for each wheel, which gives equal
                // widths.
                if (widths == null) {
                    widths = new int[count];
                    for (int i = 0; i < widths.length; i++) {
                        widths[i] = 1;
                    }
                }
                return new WheelConfig(count, title, widths);
            }
        }
    }

    public boolean isStartSelected() {
        // Reads the start label's selected state, not startTab's. setTimeText makes the same check
        // to choose which label to write.
        return startTimeView.isSelected();
    }

    public void setReturnTimeText(String text) {
        // The given text goes on a second line under the fixed label.
        endTimeView.setText(String.format("还车时间\n%s", text));
    }

    /**
     * Switches tabs without calling onTabSelected. Here the unselected line gets text_aid_primary,
     * not the text_aid_minor that the tab taps use.
     */
    public void selectTab(boolean start) {
        if (start) {
            startTab.setSelected(true);
            endTab.setSelected(false);
            startLine.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.primary));
            endLine.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.text_aid_primary));
        } else {
            startTab.setSelected(false);
            endTab.setSelected(true);
            startLine.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.text_aid_primary));
            endLine.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.primary));
        }
    }

    public void setPickupTimeText(String text) {
        startTimeView.setText(String.format("取车时间\n%s", text));
    }

    public void setTimeText(String text) {
        if (startTimeView.isSelected()) {
            setPickupTimeText(text);
        } else {
            setReturnTimeText(text);
        }
    }

    public void setDialogTitle(String title) {
        setViewText(R.id.dialog_title, title);
    }

    /**
     * index must be below the wheel count. selectedIndex is applied after the new data, so it
     * refers to the new list, and selectedIndexes takes the position the wheel shows.
     */
    public void setWheelData(int index, List<String> ts, int selectedIndex) {
        // Throws IndexOutOfBoundsException when index is not below the wheel count.
        WheelView wheelView = wheelViews.get(index);
        String[] items = ts.toArray(new String[ts.size()]);
        new ArrayDialog<>(getContext(), items);
        wheelView.setData(ts);
        wheelView.setCurrentItemPosition(selectedIndex);
        selectedIndexes[index] = wheelView.getCurrentItemPosition();
    }

    public interface TimeRangeListener {
        void onTabSelected(int index);

        void onCancel();

        void onConfirm(int[] selectedIndexes);

        void onWheelChanged(int wheelIndex, int position, TimeRangeDialog dialog);
    }
}
