package com.shopping.shenzhen.view;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

/**
 * Smooth scroller that always ends with the target view at the start edge, both horizontally and
 * vertically.
 */
public class NoSnapSmoothScroller extends LinearSmoothScroller {

    // Align the target view with the start of the list.
    @Override
    protected int getHorizontalSnapPreference() {
        return SNAP_TO_START;
    }

    @Override
    protected int getVerticalSnapPreference() {
        return SNAP_TO_START;
    }

    public NoSnapSmoothScroller(Context context) {
        super(context);
    }
}
