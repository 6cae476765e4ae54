/*
 * Bottom-anchored, full-width picker dialog with a configurable number of WheelViews side by side.
 * SelectorConfig fixes the wheel count, the title, the optional message and each wheel's layout
 * weight. selectedIndexes tracks each wheel's position; wheel callbacks and setWheelData update
 * it, and confirm passes it to the listener. The cancel button and the blank space area both
 * dismiss the dialog and report onCancel. Callers fill each wheel through setWheelData by its
 * index.
 */
package com.zalterix.rental.client.widget.dialog;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.zalterix.rental.client.R;
import com.zalterix.rental.client.util.ScreenUtils;
import com.zyyoona7.wheel.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择器对话框
 */
public class SelectorDialog extends ResultAlertDialog {
    private final SelectorConfig config;
    private final SelectorListener listener;
    private int[] selectedIndexes;
    /**
     * One entry per wheel in config order; setWheelData indexes into this list, so a wheel index
     * at or beyond the wheel count throws.
     */
    private List<WheelView> wheelViews;

    public SelectorDialog(Context context, SelectorConfig config, SelectorListener listener) {
        super(context, R.layout.dialog_selector);
        this.config = config;
        this.listener = listener;
        // Holds each wheel's position, from its callback or from setWheelData, and is what
        // onConfirm receives. Entries start at 0.
        this.selectedIndexes = new int[config.getWheelCount()];
        setupViews();
        setupWheels();
        // Bottom gravity, together with full width, places the dialog along the bottom edge.
        getWindow().setGravity(Gravity.BOTTOM);
    }

    private void setupViews() {
        // 设置弹窗特性
        configureCancelable(true);// 可否取消
        configureOutsideCancel(true);// 可否外部点击取消
        setModalInAnimation(R.anim.dialog_selecter_in);
        setModalOutAnimation(R.anim.dialog_selecter_out);
        setCustomWidth(ScreenUtils.getScreenWidth(getContext()));
        // 高度设置为屏幕高度减去状态栏高度
        int customHeight = ScreenUtils.getScreenHeight(getContext()) - ScreenUtils.getStatusBarHeight(getContext());
        // Example: a 2340-pixel screen with an 80-pixel status bar gives 2260.
        setCustomHeight(customHeight);

        // 设置标题
        setViewText(R.id.dialog_title, config.getTitle());
        // A null message leaves the tips view with its layout text; an empty string is still
        // written.
        if (config.getMessage() != null) {
            setViewText(R.id.tv_tips, config.getMessage());
        }

        // 设置取消按钮
        setViewClickListener(R.id.dialog_cancel_button, dialog -> {
            // The dialog is dismissed before the listener runs, in all three handlers.
            dialog.dismissDialog();
            if (listener != null) {
                listener.onCancel();
            }
        });

        // 设置确认按钮
        setViewClickListener(R.id.dialog_confirm_button, dialog -> {
            dialog.dismissDialog();
            if (listener != null) {
                // The listener receives the live array, not a copy.
                listener.onConfirm(selectedIndexes);
            }
        });

        // 点击空白区域取消
        setViewClickListener(R.id.space, dialog -> {
            dialog.dismissDialog();
            if (listener != null) {
                listener.onCancel();
            }
        });
    }

    private void setupWheels() {
        LinearLayout wheelContainer = (LinearLayout) findView(R.id.wheel_container);
        wheelViews = new ArrayList<>();

        for (int i = 0; i < config.getWheelCount(); i++) {
            WheelView wheelView = new WheelView<>(getContext());
            // The weight argument is the config's selectedIndexes entry for this wheel; since
            // Builder fills each entry with 1, the wheels share the width equally. A width of 0
            // lets the weight decide the size.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, config.getSelectedIndexes()[i]);
            wheelView.setLayoutParams(lp);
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
            wheelContainer.addView(wheelView);
            wheelViews.add(wheelView);

            // Copying the loop variable lets each callback capture a fixed wheel index.
            int wheelIndex = i;
            wheelView.setOnWheelChangedListener(new WheelView.OnWheelChangedListener() {
                @Override
                public void onWheelItemChanged(int oldIdx, int newIdx) {

                }

                @Override
                public void onWheelScroll(int selectedIdx) {

                }

                @Override
                public void onWheelSelected(int selectedIdx) {
                    // The listener hears of the change before the stored index is updated. The
                    // listener is null-checked, like the button handlers.
                    if (listener != null) {
                        listener.onWheelChanged(wheelIndex, selectedIdx, SelectorDialog.this);
                    }
                    selectedIndexes[wheelIndex] = selectedIdx;
                }

                @Override
                public void onWheelScrollStateChanged(int selectedIdx) {

                }
            });
        }
    }

    public void setWheelData(int wheelIndex, List<String> items, int defaultIndex) {
        WheelView wheelView = wheelViews.get(wheelIndex);
        String[] itemArray = items.toArray(new String[items.size()]);
        new ArrayDialog<>(getContext(), itemArray);
        wheelView.setData(items);
        wheelView.setCurrentItemPosition(defaultIndex);
        // Stores the position the wheel reports after being set, not defaultIndex itself.
        selectedIndexes[wheelIndex] = wheelView.getCurrentItemPosition();
    }

    /**
     * Built only through Builder, because the constructor is private.
     */
    public static class SelectorConfig {
        private final int wheelCount;
        private final String title;
        private int[] selectedIndexes;
        private final String message;

        public int getWheelCount() {
            return wheelCount;
        }

        public String getMessage() {
            return message;
        }

        public String getTitle() {
            return title;
        }

        public int[] getSelectedIndexes() {
            return selectedIndexes;
        }

        private SelectorConfig(int wheelCount, String title, String message, int[] selectedIndexes) {
            this.wheelCount = wheelCount;
            this.title = title;
            this.selectedIndexes = selectedIndexes;
            this.message = message;
        }

        /**
         * Builder has no setter for selectedIndexes, so build always creates the weight array
         * itself.
         */
        public static class Builder {
            private int wheelCount;
            private String title;
            private String message;
            private int[] selectedIndexes;

            public Builder(int wheelCount, String title, String message) {
                this.wheelCount = wheelCount;
                this.title = title;
                this.message = message;
            }

            public SelectorConfig build() {
                // Example: a wheelCount of 3 yields {1, 1, 1}, and a wheelCount of 0 yields an
                // empty array and no wheels.
                if (selectedIndexes == null) {
                    this.selectedIndexes = new int[wheelCount];
                    for (int i = 0; i < selectedIndexes.length; i++) {
                        this.selectedIndexes[i] = 1;
                    }
                }
                return new SelectorConfig(wheelCount, title, message, selectedIndexes);
            }
        }
    }

    public interface SelectorListener {
        /**
         * Receives the dialog, so an implementation can call setWheelData on it, for instance to
         * refill another wheel.
         */
        void onWheelChanged(int wheelIndex, int selectedIndex, SelectorDialog dialog);

        void onConfirm(int[] selectedIndexes);

        void onCancel();
    }
}
