/*
 * Supplies pages to a looping pager from a list of items. refreshItems copies new data in and
 * notifies the pager; when the count changed it also moves the pager back to a start page, then it
 * updates the dot indicator. Page views come from one layout, are reused through a queue of
 * removed views, and are filled by a subclass's bindView. The pager is optional, and setViewPager
 * must be called before refreshItems for the position and indicator sync to happen.
 */
package com.shopping.shenzhen.module.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.shopping.shenzhen.R;
import com.shopping.shenzhen.view.DotPageIndicator;
import com.shopping.shenzhen.view.LoopViewPager;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * 轮播适配器基类
 */
public abstract class BaseBannerAdapter<T> extends PagerAdapter implements LoopViewPager.LoopAdapter<T> {
  /**
   * 存储数据的列表
   */
  protected List<T> items = new ArrayList<>();

  /**
   * 绑定ViewPager
   */
  private LoopViewPager viewPager;

  /**
   * 回收列表
   */
  private LinkedList<View> recycledViews = new LinkedList<>();

  /**
   * ItemView的布局
   */
  private int layoutResId;

  protected Context context;

  /**
   * @param context 上下文
   * @param layoutResId ItemView的布局ID,为0时使用默认布局
   */
  public BaseBannerAdapter(Context context, int layoutResId) {
    this.context = context;
    // A layout id of 0 falls back to the default banner layout, so callers may pass 0.
    this.layoutResId = layoutResId != 0 ? layoutResId : R.layout.list_def_banner;
  }

  public void setViewPager(LoopViewPager viewPager) {
    this.viewPager = viewPager;
  }

  /**
   * 刷新数据,并同步ViewPager位置和Indicator
   */
  public void refreshItems(List<T> data) {
    // 新加载数据是否和原加载数据数量不同
    boolean sizeChanged = getShowingCount() == data.size()
        ? false
        : true;
    // 拷贝数据到当前列表中
    fillData(items, data);
    // 更新Adapte数据
    notifyDataSetChanged();
    if(viewPager != null){
      if (sizeChanged) {// 数量变化时重置当前位置
        // With more than one item the pager jumps to page 1 without animation; with exactly one it
        // goes to page 0; with none the position is left as it was.
        if (items.size() > 1) {
          viewPager.setCurrentItem(1, false);
        } else if (items.size() == 1) {
          viewPager.setCurrentItem(0, false);
        }
      }
      // 更新Indicator
      MagicIndicator indicator = viewPager.getIndicator();
      if (indicator != null) {
        indicator.getNavigator().notifyDataSetChanged();
        // 单个不显示indicator
        if (getShowingCount() <= 1) {
          indicator.setVisibility(View.GONE);
        } else {
          indicator.setVisibility(View.VISIBLE);
        }
      }
    }
  }

  /**
   * 获取数据指定Index的Item
   */
  public T getItem(int position){
    return items.get(position);
  }

  @Override
  public int getCount() {
    return items.size();
  }

  @NonNull
  @Override
  public Object instantiateItem(@NonNull ViewGroup container, final int position) {
    // poll returns null on an empty queue, and then a fresh view is inflated; otherwise a view
    // removed earlier is reused.
    View itemView = recycledViews.poll();
    if (itemView == null) {
      itemView = LayoutInflater.from(context).inflate(layoutResId, container, false);
    }
    container.addView(itemView);

    // Binding runs on every call, so a reused view's old contents are replaced with this
    // position's data.
    bindView(itemView, position);
    return itemView;
  }

  @Override
  public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
    View itemView = (View) object;
    container.removeView(itemView);
    // Queued here for the next instantiateItem.
    recycledViews.add(itemView);
  }

  @Override
  public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
    // The key returned by instantiateItem is the view itself, so identity is the match.
    return view == object;
  }

  /**
   * item设置数据
   */
  protected abstract void bindView(final View rootView, final int position);

  /**
   * 创建Indicator使用的导航器
   */
  public DotPageIndicator createNavigator() {
    DotPageIndicator dotPageIndicator = new DotPageIndicator(context);
    dotPageIndicator.setAdapter(new CommonNavigatorAdapter() {
      @Override
      public int getCount() {
        // The dot count follows getShowingCount each time the navigator refreshes.
        return getShowingCount();
      }

      @Override
      public IPagerTitleView getTitleView(Context context, int index) {
        return null;
      }

      @Override
      public IPagerIndicator getIndicator(Context context) {
        return null;
      }
    });
    return dotPageIndicator;
  }

}
