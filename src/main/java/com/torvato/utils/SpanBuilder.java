package com.torvato.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

/**
 * 富文本构建
 * 用法：SpanBuilder.create("文字").setForegroundColor(color).append("下一段").setTextSize(12, context).into(textView)
 * 每个样式方法只作用于最后一次加入的那段文字（create 的文字或最后一次 append 的文字）
 * create、from、with、of、builder、getBuilder 为同一方法
 */
public class SpanBuilder {

    private SpanBuilder() {
    }

    public static SpanStyle create(CharSequence text) {
        return new SpanStyle(text);
    }

    public static SpanStyle from(CharSequence text) {
        return create(text);
    }

    public static SpanStyle with(CharSequence text) {
        return create(text);
    }

    public static SpanStyle of(CharSequence text) {
        return create(text);
    }

    public static SpanStyle builder(CharSequence text) {
        return create(text);
    }

    public static SpanStyle getBuilder(CharSequence text) {
        return create(text);
    }

    public static class SpanStyle {

        private final SpannableStringBuilder builder = new SpannableStringBuilder();

        /**
         * Start and end of the segment that the style methods apply to.
         */
        private int start;
        private int end;

        private boolean clickable;

        SpanStyle(CharSequence text) {
            append(text);
        }

        /**
         * 追加一段文字，之后的样式作用于这段文字
         * Null is appended as "", which makes the following style calls no-ops.
         */
        public SpanStyle append(CharSequence text) {
            start = builder.length();
            builder.append(text == null ? "" : text);
            end = builder.length();
            return this;
        }

        /**
         * 字体颜色
         */
        public SpanStyle setForegroundColor(int color) {
            return setSpan(new ForegroundColorSpan(color));
        }

        /**
         * 同 setForegroundColor
         */
        public SpanStyle setColor(int color) {
            return setForegroundColor(color);
        }

        /**
         * 同 setForegroundColor
         */
        public SpanStyle color(int color) {
            return setForegroundColor(color);
        }

        /**
         * 字体大小，单位 sp
         * The size is turned into pixels with the context's display metrics, so it follows the
         * user's font scale like a TextView's own sp size.
         */
        public SpanStyle setTextSize(int sp, Context context) {
            int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
            return setSpan(new AbsoluteSizeSpan(px));
        }

        /**
         * 同 setTextSize
         */
        public SpanStyle setFontSize(int sp, Context context) {
            return setTextSize(sp, context);
        }

        /**
         * 字体大小，dip 为 true 时单位 dp，否则为 px
         */
        public SpanStyle setFontSize(int size, boolean dip) {
            return setSpan(new AbsoluteSizeSpan(size, dip));
        }

        /**
         * 同 setTextSize
         */
        public SpanStyle setSize(int sp, Context context) {
            return setTextSize(sp, context);
        }

        /**
         * 同 setTextSize
         */
        public SpanStyle size(int sp, Context context) {
            return setTextSize(sp, context);
        }

        /**
         * 粗体
         */
        public SpanStyle setBold() {
            return setSpan(new StyleSpan(Typeface.BOLD));
        }

        /**
         * 同 setBold
         */
        public SpanStyle bold() {
            return setBold();
        }

        /**
         * 点击事件
         * The colour already set on the segment is kept; underline chooses whether the segment is
         * underlined. into() then makes the TextView handle link clicks.
         */
        public SpanStyle setClickSpan(final View.OnClickListener listener, final boolean underline) {
            clickable = true;
            return setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (listener != null) {
                        listener.onClick(widget);
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(underline);
                }
            });
        }

        /**
         * 设置到 TextView
         */
        public void into(TextView textView) {
            if (textView == null) {
                return;
            }
            if (clickable) {
                textView.setMovementMethod(LinkMovementMethod.getInstance());
                textView.setHighlightColor(Color.TRANSPARENT);
            }
            textView.setText(builder);
        }

        private SpanStyle setSpan(Object span) {
            if (end > start) {
                builder.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            return this;
        }
    }
}
