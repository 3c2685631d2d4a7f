/*
 * Stand-in for the bm PhotoView library (com.bm.library), which no registry serves: where a
 * PhotoView and its picture stood in the window, taken with PhotoView.getInfo for the open and
 * close animations.
 */
package com.bm.library;

import android.graphics.RectF;

public class Info {
    // The view's bounds and the drawn picture's bounds, in window coordinates.
    final RectF viewRect;
    final RectF imageRect;

    Info(RectF viewRect, RectF imageRect) {
        this.viewRect = viewRect;
        this.imageRect = imageRect;
    }
}
