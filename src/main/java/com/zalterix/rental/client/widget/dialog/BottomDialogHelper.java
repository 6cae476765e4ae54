/*
 * Wraps a Dialog for one Activity. createDialog builds the dialog from a layout and stores both
 * the dialog and the inflated view in the public fields. showBottom then restyles the window to
 * full width with the pop animation before showing it. createDialog must run first, because
 * isShowing and applyWindowStyle use the dialog without a null check.
 */
package com.zalterix.rental.client.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.zalterix.rental.client.R;

public final class BottomDialogHelper
{
    public View contentView;
    public Activity activity;
    public Dialog dialog;

    public BottomDialogHelper(Activity activity)
    {
        this.activity = activity;
    }

    private void applyWindowStyle()
    {
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.pop_anim_style);//设置窗口弹出动画
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.x = 0; //设置对话框的x坐标
        // x is 0 and y is the display height in pixels; onWindowAttributesChanged below applies
        // the changed params to the dialog.
        layoutParams.y = activity.getWindowManager().getDefaultDisplay().getHeight(); //设置对话框的y坐标
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.onWindowAttributesChanged(layoutParams);
    }

    public void dismiss()
    {
        if (dialog != null)
        {
            if (isShowing())
            {
                dialog.dismiss();
            }
        }
    }

    public View getContentView()
    {
        return contentView;
    }

    public Dialog createDialog(int layoutResId, int style)
    {
        // Style 0 selects the transparent frame style; any other value is used as the dialog
        // theme.
        if (style == 0)
        {
            dialog = new Dialog(activity, R.style.transparentFrameWindowStyle);
        }
        else
        {
            dialog = new Dialog(activity, style);
        }
        // Inflated with no parent and then set as the whole dialog content.
        contentView = activity.getLayoutInflater().inflate(layoutResId, null);
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(true); // 设置window外可点
        // Zero decor padding lets the content reach the window edges.
        dialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        return dialog;
    }

    public boolean isShowing()
    {
        if (dialog.isShowing())
        {
            return true;
        }
        return false;
    }

    public void showBottom()
    {
        applyWindowStyle();
        showDialog();
    }

    public void showDialog()
    {
        if (dialog != null)
        {
            // Nothing happens when the dialog is already visible, so repeated calls never show it
            // twice.
            if (!isShowing())
            {
                dialog.setCanceledOnTouchOutside(true); // 点击窗口外可取消
                dialog.show();
            }
        }
    }
}
