package com.shopping.shenzhen.view;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

/**
 * Older name of FontMetricsImageSpan: the drawable is centered on the text's ascent-to-descent
 * range.
 */
public class CenterImageSpan extends FontMetricsImageSpan {
    public CenterImageSpan(@NonNull Drawable b, int verticalAlignment) {
        super(b, verticalAlignment);
    }
}
