/*
 * Stand-in for the bm PhotoView library (com.bm.library), which no registry serves: where a
 * PhotoView's picture stood in the window, taken with PhotoView.getInfo for the open and
 * close animations.
 */
package com.bm.library;

import android.graphics.RectF;

public class Info {
    // The drawn picture's bounds, in window coordinates.
    final RectF imageRect;

    Info(RectF imageRect) {
        this.imageRect = imageRect;
    }
}
