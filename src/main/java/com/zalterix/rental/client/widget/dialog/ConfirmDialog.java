/*
 * Two-button confirmation dialog built on ResultAlertDialog with the two-selector layout, sized to
 * 80% of the screen width. An empty title hides the title and switches the content text to the
 * primary color, and an empty content hides the content view. Empty button labels keep the
 * layout's own text. The overrides route the cancel and confirm listeners and texts to the two
 * button views and return this so calls can be chained.
 */
package com.zalterix.rental.client.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zalterix.rental.client.R;
import com.zalterix.rental.client.util.ScreenUtils;

public class ConfirmDialog extends ResultAlertDialog {

    public ConfirmDialog(Context context, final String title, final String content,
                         final String cancelButton, final String confirmButton) {
        super(context, R.layout.dialog_two_selector);

        setViewText(R.id.dialog_title, title);

        // Example: a 1080-pixel-wide screen gives 864; the cast drops any fraction.
        int width = (int) (ScreenUtils.getScreenWidth(context) * 0.8);
        setCustomWidth(width);


        if (TextUtils.isEmpty(title)) {
            // With no title, the content becomes the only text shown, so it takes the primary text
            // color.
            TextView mContentTv = (TextView) findViewById(R.id.dialog_content);
            mContentTv.setTextColor(ContextCompat.getColor(context,R.color.text_primary));
        }

        findViewById(R.id.dialog_content).setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
        findViewById(R.id.dialog_title).setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);

        if (!TextUtils.isEmpty(content)) {
            setViewText(R.id.dialog_content, content);
        }
        // The layout's default labels stay when a label is null or empty.
        if (!TextUtils.isEmpty(confirmButton)) {
            setViewText(R.id.dialog_confirm_button, confirmButton);
        }
        if (!TextUtils.isEmpty(cancelButton)) {
            setViewText(R.id.dialog_cancel_button, cancelButton);
        }
    }

    @Override
    public ResultAlertDialog setCancelListener(final DialogClickListener listener) {
        setViewClickListener(R.id.dialog_cancel_button, listener);
        return this;
    }

    @Override
    public ResultAlertDialog setCancelText(String cancelString) {
        setViewText(R.id.dialog_cancel_button, cancelString);
        return this;
    }

    @Override
    public ResultAlertDialog setConfirmListener(final DialogClickListener listener) {
        setViewClickListener(R.id.dialog_confirm_button, listener);
        return this;
    }

    @Override
    public ResultAlertDialog setConfirmText(String confirmString) {
        setViewText(R.id.dialog_confirm_button, confirmString);
        return this;
    }
}
