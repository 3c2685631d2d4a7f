/*
 * Lets a pull-down on a fully expanded app bar stretch its header background by up to maxOffset
 * pixels, and undoes the stretch before the bar collapses. currentOffset holds the current
 * stretch. Touch pre-scroll grows or shrinks it and moves the background, the top view, the app
 * bar, the collapse bar, the logo frame and the indicator to match. When the touch scroll stops,
 * an animator springs everything back to the layout position. Layout must run before scrolling,
 * because it looks up those child views.
 */
package com.shopping.shenzhen.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;
import com.shopping.shenzhen.R;
import com.shopping.shenzhen.utils.LogUtils;

public class ScBehavior extends AppBarLayout.Behavior {
    /**
     * The allowed stretch, from zero up to the background's max height minus its laid-out height.
     */
    private int maxOffset = 0;
    /**
     * The current stretch in pixels, from zero to maxOffset; it is never negative.
     */
    private int currentOffset = 0;
    private ValueAnimator offsetAnimator;

    private ImageView topView;
    private View logoFrame;
    private View collapseBar;
    private View indicator;
    private ImageView topBgView;
    /**
     * Bottom of the header background at layout, which the release animation returns to.
     */
    private int initialBottom;

    @Override
    protected void layoutChild(CoordinatorLayout parent, AppBarLayout abl, int layoutDirection) {
        layoutAppBar(parent, abl, layoutDirection);
    }

    public ScBehavior() {
    }

    public ScBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    protected void layoutAppBar(CoordinatorLayout parent, AppBarLayout abl, int layoutDirection) {
        // The app bar is laid out first, so the child views are found and measured at their
        // laid-out positions.
        super.layoutChild(parent, abl, layoutDirection);
        topBgView = abl.findViewById(R.id.iv_top_bg);
        topView = abl.findViewById(R.id.view_top);
        collapseBar = abl.findViewById(R.id.collapse_bar);
        indicator = abl.findViewById(R.id.indicator);
        logoFrame = abl.findViewById(R.id.logo_frame);
        if (topBgView != null) {
            // For example, a max height of 700 and a height of 500 allow a stretch of 200.
            maxOffset = topBgView.getMaxHeight() - topBgView.getHeight();
            initialBottom = topBgView.getBottom();
        }
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout parent, AppBarLayout child, View directTargetChild, View target, int nestedScrollAxes, int type) {
        LogUtils.logDebug("BB start scroll " + type);
        return super.onStartNestedScroll(parent, child, directTargetChild, target, nestedScrollAxes, type);
    }


    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy, int[] consumed, int type) {
        LogUtils.logDebug("BB PreScroll " + type);
        if (type == ViewCompat.TYPE_TOUCH) {
            // A new touch takes over from a running spring-back animation.
            cancelOffsetAnimation();
        }
        if (ViewCompat.TYPE_NON_TOUCH == type) {
            if (currentOffset != 0) {
                // While the header is stretched, fling steps consume nothing, so the fling cannot
                // move the app bar.
                return;
            }
        }
        if (type == ViewCompat.TYPE_TOUCH && dy > 0 && currentOffset > 0) {
            // shrink the stretched header first
            int previousOffset = currentOffset;
            // With a stretch of 50 and dy 30, the stretch drops to 20 and 30 is consumed. With dy
            // 80 it drops to 0 and only 50 is consumed.
            currentOffset = Math.max(currentOffset - dy, 0);
            consumed[1] = previousOffset - currentOffset;
            topBgView.setBottom(topBgView.getBottom() - consumed[1]);
            topView.setBottom(topView.getBottom() - consumed[1]);
            child.setBottom(child.getBottom() - consumed[1]);
            // The collapse bar's bottom follows the app bar's new bottom, and the logo and
            // indicator shift by the same amount.
            collapseBar.setBottom(child.getBottom());
            ViewCompat.offsetTopAndBottom(logoFrame, -consumed[1]);
            ViewCompat.offsetTopAndBottom(indicator, -consumed[1]);
        } else {
            super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
            // The stretch starts only after the parent behavior has expanded the bar fully, with
            // its top at 0, and has consumed nothing itself.
            if (type == ViewCompat.TYPE_TOUCH && dy < 0 && child.getTop() >= 0 && consumed[1] == 0) {
                // app bar fully expanded: stretch the header up to maxOffset
                int previousOffset = currentOffset;
                // dy is negative here. With a stretch of 0, dy of -40 and a maxOffset of 200, the
                // stretch becomes 40 and consumed is -40, so the bottoms below grow by 40.
                currentOffset = Math.min(currentOffset - dy, maxOffset);
                consumed[1] = previousOffset - currentOffset;
                // At maxOffset, consumed is 0 and nothing moves.
                if (consumed[1] != 0) {
                    topBgView.setBottom(topBgView.getBottom() - consumed[1]);
                    topView.setBottom(topView.getBottom() - consumed[1]);
                    child.setBottom(child.getBottom() - consumed[1]);

                    collapseBar.setBottom(child.getBottom());
                    ViewCompat.offsetTopAndBottom(logoFrame, -consumed[1]);
                    ViewCompat.offsetTopAndBottom(indicator, -consumed[1]);
                }
            }
        }
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
      super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int type) {
        super.onStopNestedScroll(coordinatorLayout, child, target, type);
        if (type == ViewCompat.TYPE_TOUCH && currentOffset != 0) {
            cancelOffsetAnimation();
            // The app bar's bottom keeps this fixed gap below the background's bottom throughout
            // the animation.
            final int bottomDelta = child.getBottom() - topBgView.getBottom();
            offsetAnimator = ValueAnimator.ofInt(topBgView.getBottom(), initialBottom).setDuration(220);
            offsetAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int bottom = (int) animation.getAnimatedValue();
                    topBgView.setBottom(bottom);
                    topView.setBottom(bottom);
                    // Holds the app bar's previous bottom, so the logo and indicator shift by
                    // exactly this frame's change.
                    int black = child.getBottom();
                    child.setBottom(bottom + bottomDelta);
                    collapseBar.setBottom(child.getBottom());
                    // Goes from the current stretch down to 0 when the animation ends. For
                    // example, a bottom of 540 with an initialBottom of 500 gives a stretch of 40.
                    currentOffset = bottom - initialBottom;
                    ViewCompat.offsetTopAndBottom(logoFrame, -black + child.getBottom());
                    ViewCompat.offsetTopAndBottom(indicator, -black + child.getBottom());
                }
            });
            offsetAnimator.start();
        }
    }

    private void cancelOffsetAnimation() {
        // The reference is cleared only after a started animation is cancelled.
        if (offsetAnimator != null && offsetAnimator.isStarted()) {
            offsetAnimator.cancel();
            offsetAnimator = null;
        }
    }
}
