/*
 * Generic dialog whose constructor passes only the context to InflaterDialog.
 */
package com.zalterix.rental.client.widget.dialog;

import android.content.Context;

/**
 * 列表项弹框
 *
 */
public class ArrayDialog<T> extends InflaterDialog {

    public ArrayDialog(Context context, T[] items) {
        super(context);
    }
}
