/*
 * Turns raw touches on a RecyclerView into item tap and long-press callbacks. Both touch hooks
 * pass each MotionEvent to one gesture detector. Its inner listener finds the child view under the
 * gesture point and hands that child's ViewHolder to the two abstract methods a subclass
 * implements.
 */
package com.shopping.shenzhen.module.shop;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {

    private GestureDetectorCompat gestureDetector;
    private RecyclerView recyclerView;

    public RecyclerItemClickListener(RecyclerView recyclerView){
        this.recyclerView = recyclerView;
        // The inner listener reads the recyclerView field when a gesture fires, so the field is
        // assigned before the detector is built.
        gestureDetector = new GestureDetectorCompat(recyclerView.getContext(), new GestureListener());
    }
    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        gestureDetector.onTouchEvent(e);
        // Returning false leaves the event to RecyclerView and its children for scrolling and
        // their own clicks; the detector still sees every event.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        gestureDetector.onTouchEvent(e);
    }

    private class  GestureListener extends  GestureDetector.SimpleOnGestureListener{

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // The event coordinates are relative to the RecyclerView, which is what
            // findChildViewUnder expects. A tap on padding or on a gap between items gives null,
            // and then nothing is reported.
            View view = recyclerView.findChildViewUnder(e.getX(), e.getY());
            if (view != null) {
                RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(view);
                onItemClick(viewHolder);
            }
            // True only tells the detector the tap was handled; RecyclerView is unaffected because
            // interception stays false.
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            View view = recyclerView.findChildViewUnder(e.getX(), e.getY());
            if (view != null) {
                RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(view);
                onItemLongClick(viewHolder);
            }
        }
    }


    /**
     * Called only with the holder of a child found under the gesture, never with null.
     */
    public abstract void onItemClick(RecyclerView.ViewHolder holder);
    public abstract void onItemLongClick(RecyclerView.ViewHolder holder);
}
