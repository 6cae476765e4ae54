/*
 * Wraps a single-wheel SelectorDialog so callers pick one string from a list. setItems stores the
 * list and the starting position, and show loads them into wheel 0 and opens the dialog, so
 * setItems must come before show. On confirm, the OptionListener receives the chosen index and its
 * string from the same list.
 */
package com.zalterix.rental.client.widget.dialog;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class OptionDialogBuilder {
    private SelectorDialog dialog;
    private List<String> items;
    /**
     * One-element array holding the starting position for the only wheel.
     */
    private int[] selectedIndexes = new int[1];

    public interface OptionListener {
        void onSelected(int position, String item);
    }

    public OptionDialogBuilder(Context context, String title, String message, OptionListener listener) {
        SelectorDialog.SelectorConfig config = new SelectorDialog.SelectorConfig.Builder(1, title, message).build();

        items=new ArrayList<>();

        SelectorDialog.SelectorListener selectorListener = new SelectorDialog.SelectorListener() {
            @Override
            public void onWheelChanged(int wheelIndex, int selectedIndex, SelectorDialog dialog) {

            }

            @Override
            public void onConfirm(int[] selectedIndexes) {
                // The index comes from the dialog's stored wheel position and is used directly to
                // fetch the string from items.
                listener.onSelected(selectedIndexes[0],items.get(selectedIndexes[0]));
            }

            @Override
            public void onCancel() {

            }
        };
        dialog = new SelectorDialog(context, config, selectorListener);
    }

    public OptionDialogBuilder setItems(List<String> items, int selectedPos) {
        // items starts as an empty list, so the first call replaces it with the caller's list,
        // which is stored rather than copied.
        if (this.items != null) {
            this.items = items;
        }
        selectedIndexes[0]=selectedPos;
        return this;
    }

    public OptionDialogBuilder show() {
        // Without a prior setItems, the wheel is loaded with the empty list from the constructor.
        dialog.setWheelData(0, items, selectedIndexes!=null?selectedIndexes[0]:0);
        dialog.show();
        return this;
    }
}
