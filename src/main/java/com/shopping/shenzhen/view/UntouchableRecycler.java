/*
 * RecyclerView that still runs its own touch handling but reports every touch as unhandled.
 */
package com.shopping.shenzhen.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class UntouchableRecycler extends RecyclerView {

    public UntouchableRecycler(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public UntouchableRecycler(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        super.onTouchEvent(e);
        // Returning false for a down event means this view is not sent the rest of that gesture.
        return false;
    }
}
