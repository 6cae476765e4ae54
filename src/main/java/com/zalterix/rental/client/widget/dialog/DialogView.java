/*
 * Wraps one Dialog built for a given Activity. initDialog must run first, because the other
 * methods read the dialog and view it creates. showAnimationDialog sets full width and an
 * animation, then shows the dialog.
 */
package com.zalterix.rental.client.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.zalterix.rental.client.R;

public final class DialogView {

    public Activity activity;
    public Dialog dialog;
    public View view;

    public DialogView(Activity activity) {
        this.activity = activity;
    }

    /**
     * A style of 0 selects the default transparent frame style; any other value is passed to
     * Dialog as it is.
     */
    public Dialog initDialog(final int layout, final int style) {
        if (style == 0) {
            dialog = new Dialog(activity, R.style.transparentFrameWindowStyle);
        } else {
            dialog = new Dialog(activity, style);
        }
        view = activity.getLayoutInflater().inflate(layout, null);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        // Zero padding on the decor view lets the inflated layout reach the window edges.
        dialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        return dialog;
    }

    public Dialog getDialog() {
        return dialog;
    }

    public View getView() {
        return view;
    }

    public void showAnimationDialog() {
        this.setAnimstyle();
        this.showNormalDialog();
    }

    /**
     * Places the window at x 0 and y equal to the display height in pixels, at full width, and
     * applies these attributes with the window animation style.
     */
    private void setAnimstyle() {
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setWindowAnimations(R.style.pop_anim_style);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = activity.getWindowManager().getDefaultDisplay().getHeight();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.onWindowAttributesChanged(lp);
    }

    /**
     * Shows only when not already showing, so repeated calls do not show the dialog again.
     */
    public void showNormalDialog() {
        if (dialog != null && !isShowing()) {
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        }
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    /**
     * Dismisses only a showing dialog, so it does nothing when called twice.
     */
    public void dismiss() {
        if (dialog != null && isShowing()) {
            dialog.dismiss();
        }
    }

}
