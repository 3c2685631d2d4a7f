/*
 * Stand-in for Android-PickerView's WheelView (com.contrarywind), which no registry serves: a
 * vertical wheel of adapter items; the item on the middle line is the current one. Dragging and
 * flinging turn it, it settles on an item and then tells the OnItemSelectedListener.
 */
package com.contrarywind.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

/**
 * Draws up to ITEMS_VISIBLE rows of adapter text around the middle line, while scrollOffset tracks
 * the drag in pixels from currentItem. On release, settle animates to a whole row, folds the steps
 * into currentItem and calls the listener. setCurrentItem and setAdapter clamp the index and stop
 * any running settle first. The library's wheel draws its rows on a curved drum; this stub draws
 * them flat and only changes the colour of the middle row.
 */
public class WheelView extends View {
    private static final int ITEMS_VISIBLE = 7;

    private WheelAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private boolean cyclic = true;
    private float lineSpacingMultiplier = 1.6f;

    private int currentItem;
    // Turned distance from currentItem, in pixels; positive towards later items.
    private float scrollOffset;
    private float lastY;
    private VelocityTracker velocityTracker;
    private ValueAnimator settleAnimator;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int textColorOut = 0xFFA8A8A8;
    private final int textColorCenter = 0xFF2A2A2A;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics()));
        dividerPaint.setColor(0xFFD5D5D5);
        dividerPaint.setStrokeWidth(1);
    }

    /**
     * Keeps the current index when it is still within the new items.
     */
    public void setAdapter(WheelAdapter adapter) {
        stopSettling();
        this.adapter = adapter;
        int count = getCount();
        if (currentItem >= count) {
            currentItem = Math.max(0, count - 1);
        }
        scrollOffset = 0;
        requestLayout();
        invalidate();
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int currentItem) {
        stopSettling();
        int count = getCount();
        this.currentItem = count == 0 ? 0 : Math.max(0, Math.min(currentItem, count - 1));
        scrollOffset = 0;
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    /**
     * Row height as a multiple of the text size.
     */
    public void setLineSpacingMultiplier(float lineSpacingMultiplier) {
        // Any positive value is taken as it is here. The library's wheel clamps the multiplier to
        // between 1.0 and 4.0.
        if (lineSpacingMultiplier > 0) {
            this.lineSpacingMultiplier = lineSpacingMultiplier;
            requestLayout();
            invalidate();
        }
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    private int getCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private float itemHeight() {
        return textPaint.getTextSize() * lineSpacingMultiplier;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Wide enough for the widest item, with a text size of room on each side.
        float widest = 0;
        for (int i = 0; i < getCount(); i++) {
            Object item = adapter.getItem(i);
            widest = Math.max(widest, textPaint.measureText(item == null ? "" : item.toString()));
        }
        int wanted = (int) (widest + textPaint.getTextSize() * 2) + getPaddingLeft() + getPaddingRight();
        int width = resolveSize(Math.max(wanted, getSuggestedMinimumWidth()), widthMeasureSpec);
        int height = resolveSize((int) (itemHeight() * ITEMS_VISIBLE), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getCount();
        if (count == 0) {
            return;
        }
        float itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        float position = currentItem + scrollOffset / itemHeight;
        int first = (int) Math.floor(position) - ITEMS_VISIBLE / 2 - 1;
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        float baseline = -(metrics.ascent + metrics.descent) / 2;
        for (int i = first; i <= first + ITEMS_VISIBLE + 2; i++) {
            int index = i;
            if (cyclic) {
                index = ((i % count) + count) % count;
            } else if (i < 0 || i >= count) {
                continue;
            }
            float y = centerY + (i - position) * itemHeight;
            boolean center = Math.abs(y - centerY) < itemHeight / 2;
            textPaint.setColor(center ? textColorCenter : textColorOut);
            Object item = adapter.getItem(index);
            canvas.drawText(item == null ? "" : item.toString(), getWidth() / 2f, y + baseline, textPaint);
        }
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, dividerPaint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, dividerPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getCount() == 0) {
            return super.onTouchEvent(event);
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                stopSettling();
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                scrollOffset += lastY - event.getY();
                lastY = event.getY();
                clampOffset();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000);
                float velocity = velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                settle(velocity);
                break;
        }
        return true;
    }

    private void clampOffset() {
        if (cyclic) {
            return;
        }
        float itemHeight = itemHeight();
        float min = -currentItem * itemHeight;
        float max = (getCount() - 1 - currentItem) * itemHeight;
        scrollOffset = Math.max(min, Math.min(max, scrollOffset));
    }

    /**
     * Runs on by the fling for a third of a second, then rests on the nearest item.
     */
    private void settle(float velocity) {
        float itemHeight = itemHeight();
        float target = scrollOffset - velocity / 3;
        int steps = Math.round(target / itemHeight);
        if (!cyclic) {
            steps = Math.max(-currentItem, Math.min(getCount() - 1 - currentItem, steps));
        }
        settleAnimator = ValueAnimator.ofFloat(scrollOffset, steps * itemHeight);
        settleAnimator.setDuration(Math.min(600, 150 + (long) Math.abs(steps * itemHeight - scrollOffset)));
        settleAnimator.setInterpolator(new DecelerateInterpolator());
        settleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scrollOffset = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        final int settledSteps = steps;
        settleAnimator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                settleAnimator = null;
                if (cancelled) {
                    return;
                }
                int count = getCount();
                int index = currentItem + settledSteps;
                currentItem = cyclic ? ((index % count) + count) % count : index;
                scrollOffset = 0;
                invalidate();
                if (onItemSelectedListener != null) {
                    onItemSelectedListener.onItemSelected(currentItem);
                }
            }
        });
        settleAnimator.start();
    }

    /**
     * A settle that is cut short rests on the item nearest to where the wheel stands.
     */
    private void stopSettling() {
        if (settleAnimator == null) {
            return;
        }
        settleAnimator.cancel();
        settleAnimator = null;
        int count = getCount();
        if (count > 0) {
            int index = currentItem + Math.round(scrollOffset / itemHeight());
            currentItem = cyclic ? ((index % count) + count) % count : Math.max(0, Math.min(count - 1, index));
        }
        scrollOffset = 0;
    }
}
