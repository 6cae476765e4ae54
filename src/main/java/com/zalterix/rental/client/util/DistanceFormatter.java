package com.zalterix.rental.client.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 数值保留小数（距离、金额、天数）
 */
public class DistanceFormatter {

    private DistanceFormatter() {
    }

    /**
     * 四舍五入保留 scale 位小数
     * Rounds half up on the decimal value as written, so 2.675 with scale 2 gives 2.68. NaN and
     * infinity are returned unchanged.
     */
    public static double keepDecimals(double value, int scale) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return value;
        }
        return BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * 距离文字
     * The value of keepDecimals as text: with scale 2, 1.256 gives "1.26", 1.5 gives "1.5" and 3
     * gives "3.0".
     */
    public static String format(double distance, int scale) {
        return String.valueOf(keepDecimals(distance, scale));
    }
}
