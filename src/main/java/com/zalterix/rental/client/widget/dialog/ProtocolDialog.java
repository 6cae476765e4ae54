/*
 * Builds a consent dialog from the dialog_protocol layout: a title that is hidden when empty, a
 * colored message in which two bracketed titles open web pages from the protocols list, and two
 * buttons. The button setters are overridden to target the layout's own dialog_cancel_button and
 * dialog_confirm_button, because the base class wires its button fields and onClick handling only
 * for its built-in layout.
 */
package com.zalterix.rental.client.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zalterix.rental.client.R;
import com.zalterix.rental.client.module.data.bean.ProtocolBean;
import com.zalterix.rental.client.module.web.WebActivity;
import com.zalterix.rental.client.util.ScreenUtils;
import com.torvato.utils.SpanBuilder;

import java.util.List;

public class ProtocolDialog extends ResultAlertDialog {
    private TextView contentView2;

    public ProtocolDialog(Context context, String title, List<ProtocolBean> protocols, String cancelText, String confirmText) {
        super(context, R.layout.dialog_protocol);
        setViewText(R.id.dialog_title, title);
        double customWidthDouble = ScreenUtils.getScreenWidth(context);
        // The dialog takes 80% of the screen width: a 1080 px screen gives (int)(1080 * 0.8) = 864
        // px. The base class applies it when show() runs.
        setCustomWidth((int) (customWidthDouble * 0.8));

        // With no title, the message opens the dialog and is drawn in the primary text color.
        if (TextUtils.isEmpty(title)) {
            TextView contentView1 = (TextView) findViewById(R.id.dialog_content);
            contentView1.setTextColor(ContextCompat.getColor(context, R.color.text_primary));
        }
        findViewById(R.id.dialog_title).setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);

        contentView2 = (TextView) findViewById(R.id.dialog_content);
        // The message is styled piece by piece. Each append is followed by the color for that
        // piece, and the two bracketed titles also get a click span.
        SpanBuilder.SpanStyle style = SpanBuilder.from("感谢您下载示例应用！我们非常重视您的隐私和个人信息保护。为了向您提供我们的产品与服务，我们需要您提供必须地个人信息。为了更好地保障您的个人权益，请您认真阅读");
        style.setForegroundColor(ContextCompat.getColor(context, R.color.text_primary));
        style.append("《示例应用隐私政策》");
        style.setForegroundColor(ContextCompat.getColor(context, R.color.accent_color));
        style.setClickSpan(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // protocols needs at least two entries. Index 1 backs this first link and index 0
                // backs the second. The list is read only when a link is tapped.
                WebActivity.start(context, protocols.get(1).getTitle(), protocols.get(1).getUrl());
            }
        }, false);
        style.append("和");
        style.setForegroundColor(ContextCompat.getColor(context, R.color.text_primary));
        style.append("《示例应用用户协议》");
        style.setForegroundColor(ContextCompat.getColor(context, R.color.accent_color));
        style.setClickSpan(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebActivity.start(context, protocols.get(0).getTitle(), protocols.get(0).getUrl());
            }
        }, false);
        style.append("的全部内容.我们将严格按照《示例应用隐私政策》和《示例应用用户协议》为你提供服务，并以专业的技术为你的信息安全保驾护航。");
        style.setForegroundColor(ContextCompat.getColor(context, R.color.text_primary));

        style.into(contentView2);

        // Empty or null texts keep the button text the layout defines.
        if (!TextUtils.isEmpty(confirmText)) {
            setViewText(R.id.dialog_confirm_button, confirmText);
        }

        if (!TextUtils.isEmpty(cancelText)) {
            setViewText(R.id.dialog_cancel_button, cancelText);
        }
    }

    @Override
    public ResultAlertDialog setCancelListener(DialogClickListener listener) {
        setViewClickListener(R.id.dialog_cancel_button, listener);
        return this;
    }

    @Override
    public ResultAlertDialog setCancelText(String text) {
        setViewText(R.id.dialog_cancel_button, text);
        return this;
    }

    @Override
    public ResultAlertDialog setConfirmListener(DialogClickListener listener) {
        setViewClickListener(R.id.dialog_confirm_button, listener);
        return this;
    }

    @Override
    public ResultAlertDialog setConfirmText(String text) {
        setViewText(R.id.dialog_confirm_button, text);
        return this;
    }
}
