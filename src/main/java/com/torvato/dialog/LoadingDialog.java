/*
 * Dialog that shows the loading layout in the LoadingDialog style; the flag goes to setCancelable
 * and decides whether the user can cancel it.
 */
package com.torvato.dialog;

import android.app.Dialog;
import android.content.Context;

import com.zalterix.rental.client.R;

public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context, boolean outSizeCloseEnable) {
        super(context,R.style.LoadingDialog);
        setContentView(R.layout.layout_loading_dialog);
        setCancelable(outSizeCloseEnable);
    }

}
