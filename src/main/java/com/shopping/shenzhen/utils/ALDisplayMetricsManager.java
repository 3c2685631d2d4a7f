/*
 * Delegates dp-to-pixel conversion to APPUtils.dp2px, rounding to nearest pixel.
 */
package com.shopping.shenzhen.utils;

import android.content.Context;

public class ALDisplayMetricsManager {

    public static int dip2px(Context context, float dp) {
        return APPUtils.dp2px(context, dp);
    }
}
