/*
 * Converts density-independent pixels to physical pixels with the display's density factor.
 */
package com.garromex.carlight.commom;

import android.content.Context;

/**
 * dp和像素换算
 */
public class DensityUtil {
    /**
     * dp转像素，四舍五入：密度2.0时220dp为440像素
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // The 0.5 turns the int cast's truncation into rounding for positive values.
        return (int) (dpValue * scale + 0.5f);
    }
}
