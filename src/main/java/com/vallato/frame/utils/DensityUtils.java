/*
 * Converts dp and sp, given as numbers or as strings with a unit suffix, to whole pixels using the
 * display metrics of the given context.
 */
package com.vallato.frame.utils;

import android.content.Context;

/**
 * 屏幕尺寸与单位换算
 */
public class DensityUtils {

    private DensityUtils() {
    }

    public static int getWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * @param dp a value such as "10dp", "1.5dp" or "10"
     */
    public static int dip2px(Context context, String dp) {
        return dip2px(context, parse(dp, "dp"));
    }

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds positive values to the nearest pixel, e.g. 10dp at
        // density 2.75 is 27.5 + 0.5 = 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * @param sp a value such as "14sp" or "14"
     */
    public static int sp2px(Context context, String sp) {
        return (int) (parse(sp, "sp") * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    private static float parse(String value, String unit) {
        value = value.trim();
        // Only a suffix matching the unit is cut, so "10px" reaches parseFloat unchanged and
        // throws NumberFormatException.
        if (value.endsWith(unit)) {
            value = value.substring(0, value.length() - unit.length());
        }
        return Float.parseFloat(value);
    }
}
