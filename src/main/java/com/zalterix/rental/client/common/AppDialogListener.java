/*
 * Callback giving a click handler both the clicked view and its dialog.
 */
package com.zalterix.rental.client.common;

import android.app.Dialog;
import android.view.View;

public interface AppDialogListener {

    void onClick(View v, Dialog dialog);
}
