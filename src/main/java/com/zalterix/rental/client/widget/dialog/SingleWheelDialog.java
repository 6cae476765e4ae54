/*
 * Wraps a one-column SelectorDialog for picking a single string from a list. init stores the items
 * and the starting position, show pushes them into column 0 and displays the dialog, and confirm
 * reports the chosen index together with its string to OnConfirmListener.
 */
package com.zalterix.rental.client.widget.dialog;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class SingleWheelDialog {

    private SelectorDialog mDialog;
    private List<String> column1 = new ArrayList<>();
    private int[] positions = new int[1];

    public SingleWheelDialog(Context context, String title, String content, OnConfirmListener listener) {
        SelectorDialog.WheelConfig config = new SelectorDialog.WheelConfig.Builder(1, title,content).build();
        SelectorDialog.SelectorListener selectorListener = new SelectorDialog.SelectorListener() {
            @Override
            public void onConfirm(int[] selectPosition) {
                // Looks up the string in column1 as it stands when confirm fires, so init must
                // have supplied a non-empty list.
                listener.selected(selectPosition[0], column1.get(selectPosition[0]));
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onSelected(int column, int position, SelectorDialog dialog) {

            }
        };
        mDialog = new SelectorDialog(context, config, selectorListener);
    }

    /**
     * A null list keeps the previous items, but the position is still stored and is used on the
     * next show.
     */
    public SingleWheelDialog init(List<String> column1, int position) {
        if (column1 != null) {
            this.column1 = column1;
        }
        positions[0] = position;
        return this;
    }

    public SingleWheelDialog show() {
        mDialog.setWheel(0, column1, positions != null ? positions[0] : 0);
        mDialog.show();
        return this;

    }

    /**
     * ============================interface===============================
     */

    public interface OnConfirmListener {

        void selected(int position, String city);
    }
}
