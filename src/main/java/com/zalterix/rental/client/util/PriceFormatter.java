/*
 * Formats prices as strings with two decimals and the 元 suffix. It can also style a price in a
 * TextView with a larger integer part and a smaller, lighter decimal part.
 */
package com.zalterix.rental.client.util;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zalterix.rental.client.R;
import com.torvato.utils.SpanBuilder;

import java.text.DecimalFormat;

public class PriceFormatter {

    /**
     * The 0.00 pattern always prints two decimals; for example, 3.5 prints as 3.50.
     */
    public static DecimalFormat format = new DecimalFormat("0.00");

    public static double roundToTwoDecimals(double value) {
        return DistanceFormatter.keepDecimals(value , 2);
    }

    public static double roundToOneDecimal(double value) {
        return DistanceFormatter.keepDecimals(value , 1);
    }

    /**
     * 保留两位小数点
     * @param price
     * @return String
     */
    public static String formatPrice(double price){
        // After rounding, the pattern pads the value, so 12.3 prints as 12.30 followed by 元.
        return format.format(roundToTwoDecimals(price)) + "元";
    }

    /**
     * 保留两位小数点 指定格式大小
     */
    public static void setPriceText(TextView textView, String price){
        try {
            // The string is split on the literal dot: 12.30 gives 12, styled at size 18, and 30元,
            // styled at size 14. A price with no dot has no second part, so the catch shows the
            // raw text followed by 元.
            String[] spstr = price.split("\\.");
            SpanBuilder.SpanStyle style = SpanBuilder.create(spstr[0]);
            style.setForegroundColor(ContextCompat.getColor(textView.getContext(), R.color.text_primary));
            style.setFontSize(18, textView.getContext());

            style.append(".");

            style.append(spstr[1] + "元");
            style.setFontSize(14, textView.getContext());
            style.setForegroundColor(ContextCompat.getColor(textView.getContext(), R.color.text_aid_primary));
            style.into(textView);
        }catch (Exception e){
            e.printStackTrace();
            textView.setText(String.format("%s元", price));
        }
    }

}
