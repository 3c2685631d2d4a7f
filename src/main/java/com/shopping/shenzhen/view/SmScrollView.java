/*
 * ScrollView that reports each change of its vertical scroll offset to one optional listener.
 */
package com.shopping.shenzhen.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class SmScrollView extends ScrollView {


    public SmScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private OnScrollListener scrollListener;


    public void setOnScrollListener(OnScrollListener listener){
        scrollListener=listener;
    }

    public interface OnScrollListener{
        void onScroll(int y);
    }


    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if(scrollListener!=null){
            // Called after the superclass has updated its state. Only the new top offset t is
            // passed on; the horizontal value is dropped.
            scrollListener.onScroll(t);
        }
    }
}
