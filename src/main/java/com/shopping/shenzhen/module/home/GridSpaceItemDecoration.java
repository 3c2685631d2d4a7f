/*
 * Gives each staggered-grid item 5dp below it and horizontal insets by column, so the outer edges
 * get 5dp and the gap between two columns is 2.5dp + 2.5dp = 5dp.
 */
package com.shopping.shenzhen.module.home;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.shopping.shenzhen.base.App;
import com.shopping.shenzhen.utils.ALDisplayMetricsManager;

public class GridSpaceItemDecoration  extends RecyclerView.ItemDecoration {
  private boolean includeEdge = false;

  @Override public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
      RecyclerView.State state) {
    StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) parent.getLayoutManager();
    // Requires staggered-grid layout params; any other kind fails the cast.
    StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
    // Span 0 gets left 5dp and right 2.5dp; span 1 gets left 2.5dp and right 5dp; any other span
    // would get 2.5dp on both sides.
    int spanIndex = params.getSpanIndex();
    // 左列左边距5dp、右列右边距5dp,中间各2.5dp
    if (spanIndex == 0) {
      outRect.left = ALDisplayMetricsManager.dip2px(App.mContext,5);
    }else {
      outRect.left = ALDisplayMetricsManager.dip2px(App.mContext,2.5f);
    }
    if (spanIndex == 1) {
      outRect.right = ALDisplayMetricsManager.dip2px(App.mContext,5);
    }else {
      outRect.right = ALDisplayMetricsManager.dip2px(App.mContext,2.5f);
    }
    outRect.bottom = ALDisplayMetricsManager.dip2px(App.mContext,5);
  }
}
