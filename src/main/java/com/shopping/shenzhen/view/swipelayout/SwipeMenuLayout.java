/*
 * A side-swipe row: the first child fills the row's width and the later children sit to its right
 * as a menu, revealed by scrolling the view horizontally between 0 and menuWidth. onMeasure sums
 * the menu widths and onLayout places all children in a row. onInterceptTouchEvent records the
 * down point and hands horizontal drags to onTouchEvent, which follows the finger and on release
 * settles via expand or close. smoothScrollTo animates the scroll, and menuOpen flips at once with
 * a listener callback only on a real change.
 */
package com.shopping.shenzhen.view.swipelayout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * 侧滑菜单：第一个子 View 是内容，其余子 View 依次排在内容右侧作为菜单。
 * 左滑超过菜单一半宽度时展开，否则收起；展开时点内容区域收起。
 */
public class SwipeMenuLayout extends ViewGroup {
    /**
     * Scaled distance a finger must move before a move counts as a swipe.
     */
    private final int touchSlop;
    private boolean swipeEnable = true;
    /**
     * Logical state; it changes when expand or close is called, before the scroll animation ends.
     */
    private boolean menuOpen;
    /**
     * Sum of visible menu widths, which is also the largest scroll offset.
     */
    private int menuWidth;
    private float downX;
    private float downY;
    /**
     * Scroll offset at the down event, so a drag continues from where the row was.
     */
    private int downScrollX;
    private boolean dragging;
    private ValueAnimator animator;
    private swipeStateListener stateListener;

    /**
     * expand fires when the menu turns open, closed when it turns closed; repeated calls in the
     * same state fire nothing.
     */
    public interface swipeStateListener {
        void expand();

        void closed();
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setSwipeEnable(boolean swipeEnable) {
        this.swipeEnable = swipeEnable;
    }

    public void setSwipeStateListener(swipeStateListener listener) {
        this.stateListener = listener;
    }

    public boolean isMenuOpen() {
        return menuOpen;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size is taken whatever the spec mode, and the content child is forced to exactly
        // that width.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        View content = getChildCount() > 0 ? getChildAt(0) : null;
        if (content != null) {
            measureChild(content, MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
            height = content.getMeasuredHeight();
        }
        menuWidth = 0;
        for (int i = 1; i < getChildCount(); i++) {
            View menu = getChildAt(i);
            if (menu.getVisibility() == GONE) {
                continue;
            }
            // A fixed width is used exactly; MATCH_PARENT or WRAP_CONTENT (both negative) become
            // at most the row width. Menus get the content's height exactly.
            int childWidth = menu.getLayoutParams().width;
            int widthSpec = childWidth >= 0 ? MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST);
            menu.measure(widthSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            // Example: visible menus 80 and 120 px wide give menuWidth 200.
            menuWidth += menu.getMeasuredWidth();
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Menus are laid out past the right edge and only come into view by scrolling.
            child.layout(left, 0, left + child.getMeasuredWidth(), child.getMeasuredHeight());
            left += child.getMeasuredWidth();
        }
        // Re-applying the settled offset after a relayout keeps an open menu open, but is skipped
        // while an animation runs so it is not cut short.
        if (animator == null || !animator.isRunning()) {
            scrollTo(menuOpen ? menuWidth : 0, 0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                downScrollX = getScrollX();
                dragging = false;
                // 菜单展开时点在内容上：拦截并收起
                return menuOpen && ev.getX() < getWidth() - menuWidth;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                if (swipeEnable && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                    dragging = true;
                    // Stops a scrolling parent such as a list from taking the horizontal drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE:
                if (swipeEnable && (dragging || Math.abs(ev.getX() - downX) > touchSlop)) {
                    dragging = true;
                    // Example: open at 200 and the finger moves right 50 gives 150; closed at 0
                    // and moving left 150 gives 150. The result is clamped to 0..menuWidth.
                    int x = downScrollX - (int) (ev.getX() - downX);
                    scrollTo(Math.max(0, Math.min(menuWidth, x)), 0);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Integer half: with menuWidth 200, a release past 100 opens. A tap without drag
                // closes.
                if (dragging && getScrollX() > menuWidth / 2) {
                    expand();
                } else {
                    close();
                }
                dragging = false;
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private void expand() {
        smoothScrollTo(menuWidth);
        if (!menuOpen) {
            menuOpen = true;
            if (stateListener != null) {
                stateListener.expand();
            }
        }
    }

    public void close() {
        smoothScrollTo(0);
        if (menuOpen) {
            menuOpen = false;
            if (stateListener != null) {
                stateListener.closed();
            }
        }
    }

    private void smoothScrollTo(int x) {
        if (animator != null) {
            // Cancelling first keeps two animators from setting the scroll at once; the new one
            // starts from the current offset and runs 200 ms.
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(getScrollX(), x).setDuration(200);
        animator.addUpdateListener(animation -> scrollTo((int) animation.getAnimatedValue(), 0));
        animator.start();
    }
}
