/*
 * ConstraintLayout whose children can be dragged around inside its padding with a ViewDragHelper.
 * Touch events go to the helper, and the callback keeps dragged views within bounds and records
 * where a view was let go. getDistance returns that position or, before any drag, the current
 * position of the live_style_layout child.
 */
package com.shopping.shenzhen.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.customview.widget.ViewDragHelper;

import com.shopping.shenzhen.R;
import com.shopping.shenzhen.bean.live.LiveGroupInfo;

public class ViewDragLayout extends ConstraintLayout {

    private ViewDragHelper dragHelper;
    private ViewDragHelper.Callback callback;
    private LiveStyleLayout styleLayout;
    private int leftPos=-1;
    private int topPos=-1;

    public ViewDragLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDragHelper();
    }

    public ViewDragLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initDragHelper();
    }

    private void initDragHelper() {
        callback = new DragCallback();
        dragHelper = ViewDragHelper.create(this, callback);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        // Returning true keeps the rest of each gesture coming here, so the helper can follow the
        // drag.
        return true;
    }

    @Override
    protected void onFinishInflate() {
        // fillLiveData and getDistance both need this child, so the layout must contain it.
        styleLayout=findViewById(R.id.live_style_layout);
        super.onFinishInflate();
    }

    private class DragCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(@NonNull View child, int pointerId) {
            // Any child may be dragged.
            return true;
        }

        @Override
        public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
            final int leftBound = getPaddingLeft();
            // Both bounds use the left padding: in a layout 1000 wide with a child 200 wide and
            // padding 20, left is held between 20 and 780.
            final int rightBound = getWidth() - child.getWidth() - leftBound;

            return Math.min(Math.max(left, leftBound), rightBound);
        }

        @Override
        public int clampViewPositionVertical(@NonNull View child, int top, int dy) {
            final int topBound = getPaddingTop();
            final int bottomBound = getHeight() - child.getHeight() - topBound;

            return Math.min(Math.max(top, topBound), bottomBound);
        }

        @Override
        public int getViewHorizontalDragRange(@NonNull View child) {
            // A positive range lets the helper start a drag even when the child consumes clicks.
            return getMeasuredWidth() - child.getMeasuredWidth();
        }

        @Override
        public int getViewVerticalDragRange(@NonNull View child) {
            return getMeasuredHeight() - child.getMeasuredHeight();
        }

        @Override
        public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
            super.onViewReleased(releasedChild, xvel, yvel);
            // Stores the release position of whichever child was dragged last; -1 means no child
            // has been released yet.
            leftPos=releasedChild.getLeft();
            topPos=releasedChild.getTop();
        }
    }

    public void fillLiveData(LiveGroupInfo data){
        styleLayout.fullData(data);
    }

    public int[] getDistance(){
        int[] pos=new int[2];
        if(leftPos==-1){
            leftPos=styleLayout.getLeft();
        }
        if(topPos==-1){
            topPos=styleLayout.getTop();
        }
        pos[0]=leftPos;
        pos[1]=topPos;
        return pos;
    }

}
