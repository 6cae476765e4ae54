/*
 * Shows a two-button alert at 80 percent of screen width, with an optional title and message. A
 * title or content that is null or empty hides its view, and the button labels are replaced only
 * when non-empty text is given. The overrides bind the listeners and texts to this layout's own
 * button views and return this for chaining.
 */
package com.zalterix.rental.client.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zalterix.rental.client.R;
import com.zalterix.rental.client.util.ScreenUtils;

public class TwoSelectorDialog extends ExSweetAlertDialog {

    public TwoSelectorDialog(Context context, String title, String content) {
        // Passes null button texts, so the layout's default labels stay.
        this(context, title, content, null, null);
    }

    public TwoSelectorDialog(Context context, String title, String content, String cancelText, String confirmText) {
        super(context, R.layout.dialog_two_selector);
        setText(R.id.dialog_title, title);
        // The width is truncated to an int; for example, a 1080 px screen gives 864.
        this.setWidth((int) (ScreenUtils.getScreenWidth(context) * 0.8d));

        // With no title, the message is recoloured to the primary text colour.
        if (TextUtils.isEmpty(title)) {
            ((TextView) this.findViewById(R.id.dialog_content))
                    .setTextColor(ContextCompat.getColor(context, R.color.text_primary));
        }
        this.findViewById(R.id.dialog_content).setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
        this.findViewById(R.id.dialog_title).setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);

        if (!TextUtils.isEmpty(content)) {
            setText(R.id.dialog_content, content);
        }
        if (!TextUtils.isEmpty(confirmText)) {
            setText(R.id.dialog_confirm_button, confirmText);
        }
        if (!TextUtils.isEmpty(cancelText)) {
            setText(R.id.dialog_cancel_button, cancelText);
        }
    }

    @Override
    public ExSweetAlertDialog setConfirmClickListener(OnSweetClickListener confirmListener) {
        // Binds to this layout's confirm button and returns this, so calls can be chained.
        setListener(R.id.dialog_confirm_button, confirmListener);
        return this;
    }

    @Override
    public ExSweetAlertDialog setCancelClickListener(OnSweetClickListener cancelListener) {
        setListener(R.id.dialog_cancel_button, cancelListener);
        return this;
    }

    @Override
    public ExSweetAlertDialog setConfirmText(String text) {
        setText(R.id.dialog_confirm_button, text);
        return this;
    }

    @Override
    public ExSweetAlertDialog setCancelText(String text) {
        setText(R.id.dialog_cancel_button, text);
        return this;
    }
}
