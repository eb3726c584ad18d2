/*
 * Converts dp to whole pixels through ScreenUtils.dip2px, which already adds the rounding half.
 */
package com.zallevik.meldanex.tigerobobaselib.utils;

/**
 * Unit conversion.
 */
public final class ConvertUtils {
    private ConvertUtils() {
    }

    public static int dp2px(float dp) {
        return (int) ScreenUtils.dip2px(dp);
    }
}
