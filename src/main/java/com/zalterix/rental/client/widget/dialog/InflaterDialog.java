/*
 * Abstract dialog base whose constructors chain to the three-argument form, which gets a
 * LayoutInflater from the context. The shorter forms pass -1 and 0.
 */
package com.zalterix.rental.client.widget.dialog;

import android.content.Context;
import android.view.LayoutInflater;

public abstract class InflaterDialog extends DialogBase {



    protected InflaterDialog(Context context) {
        this(context, -1);
    }

    protected InflaterDialog(Context context, int themeResId) {
        this(context, themeResId, 0);
    }

    protected InflaterDialog(Context context, int themeResId, int cancelableFlags) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }






}
