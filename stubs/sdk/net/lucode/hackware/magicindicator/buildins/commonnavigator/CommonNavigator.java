/*
 * Stand-in for MagicIndicator's CommonNavigator (net.lucode.hackware.magicindicator): a row of
 * titles made by a CommonNavigatorAdapter, with the adapter's indicator drawn beneath them. The
 * titles fill the width in adjust mode and scroll horizontally otherwise.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CommonNavigator extends FrameLayout implements IPagerNavigator {
    private CommonNavigatorAdapter adapter;
    private boolean adjustMode;
    private boolean attached;

    private HorizontalScrollView scrollView;
    private LinearLayout titleContainer;
    private IPagerIndicator indicator;
    private final List<PositionData> positions = new ArrayList<>();

    private int currentIndex;
    private int scrollState = ViewPager.SCROLL_STATE_IDLE;
    private float lastScrollPos;
    // Per title: how far it is the current one, 1 fully current and 0 not at all.
    private float[] enterPercents = new float[0];
    private boolean[] selected = new boolean[0];

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }
    };

    public CommonNavigator(Context context) {
        super(context);
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        if (this.adapter == adapter) {
            return;
        }
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        if (attached) {
            init();
        }
    }

    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
    }

    @Override
    public void onAttachToMagicIndicator() {
        attached = true;
        init();
    }

    @Override
    public void onDetachFromMagicIndicator() {
        attached = false;
    }

    @Override
    public void notifyDataSetChanged() {
        init();
    }

    private void init() {
        removeAllViews();
        scrollView = null;
        titleContainer = null;
        indicator = null;
        positions.clear();
        int count = adapter == null ? 0 : adapter.getCount();
        enterPercents = new float[count];
        Arrays.fill(enterPercents, -1);
        selected = new boolean[count];
        if (currentIndex >= count) {
            currentIndex = Math.max(0, count - 1);
        }
        lastScrollPos = currentIndex;

        // The indicator lies under the titles, both starting at the same origin, so the titles'
        // coordinates are also the indicator's.
        FrameLayout content = new FrameLayout(getContext());
        FrameLayout indicatorContainer = new FrameLayout(getContext());
        titleContainer = new LinearLayout(getContext());
        titleContainer.setOrientation(LinearLayout.HORIZONTAL);
        if (adjustMode) {
            content.addView(indicatorContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            content.addView(titleContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            content.addView(indicatorContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            content.addView(titleContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            scrollView = new HorizontalScrollView(getContext());
            scrollView.setHorizontalScrollBarEnabled(false);
            scrollView.setFillViewport(true);
            scrollView.addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }

        for (int i = 0; i < count; i++) {
            IPagerTitleView title = adapter.getTitleView(getContext(), i);
            if (title instanceof View) {
                LinearLayout.LayoutParams lp;
                if (adjustMode) {
                    lp = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
                } else {
                    lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
                }
                titleContainer.addView((View) title, lp);
            }
        }
        if (adapter != null) {
            indicator = adapter.getIndicator(getContext());
            if (indicator instanceof View) {
                indicatorContainer.addView((View) indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            }
        }
        if (count > 0) {
            dispatchSelected(currentIndex);
            dispatchScrolled(currentIndex, 0);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (titleContainer == null) {
            return;
        }
        positions.clear();
        for (int i = 0; i < titleContainer.getChildCount(); i++) {
            View v = titleContainer.getChildAt(i);
            PositionData data = new PositionData();
            data.mLeft = v.getLeft();
            data.mRight = v.getRight();
            if (v instanceof IMeasurablePagerTitleView) {
                IMeasurablePagerTitleView measurable = (IMeasurablePagerTitleView) v;
                data.mContentLeft = measurable.getContentLeft();
                data.mContentRight = measurable.getContentRight();
            } else {
                data.mContentLeft = data.mLeft;
                data.mContentRight = data.mRight;
            }
            positions.add(data);
        }
        if (indicator != null) {
            indicator.onPositionDataProvide(positions);
            if (scrollState == ViewPager.SCROLL_STATE_IDLE) {
                indicator.onPageScrolled(currentIndex, 0, 0);
            }
        }
        if (scrollState == ViewPager.SCROLL_STATE_IDLE) {
            scrollToTitle(currentIndex);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (enterPercents.length == 0) {
            return;
        }
        if (indicator != null) {
            indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
        dispatchScrolled(position, positionOffset);
    }

    @Override
    public void onPageSelected(int position) {
        if (enterPercents.length == 0) {
            return;
        }
        position = Math.max(0, Math.min(position, enterPercents.length - 1));
        currentIndex = position;
        dispatchSelected(position);
        if (indicator != null) {
            indicator.onPageSelected(position);
        }
        // Without a pager swipe in progress (a direct call, or a jump without animation), the
        // titles and the indicator are moved onto the page at once.
        if (scrollState == ViewPager.SCROLL_STATE_IDLE) {
            onPageScrolled(position, 0, 0);
            scrollToTitle(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        scrollState = state;
        if (indicator != null) {
            indicator.onPageScrollStateChanged(state);
        }
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            scrollToTitle(currentIndex);
        }
    }

    private void dispatchSelected(int index) {
        int total = selected.length;
        for (int i = 0; i < total; i++) {
            if (i != index && selected[i]) {
                selected[i] = false;
                IPagerTitleView title = titleAt(i);
                if (title != null) {
                    title.onDeselected(i, total);
                }
            }
        }
        selected[index] = true;
        IPagerTitleView title = titleAt(index);
        if (title != null) {
            title.onSelected(index, total);
        }
    }

    /**
     * Title position leaves as positionOffset grows and position + 1 enters; every other title is
     * fully left.
     */
    private void dispatchScrolled(int position, float positionOffset) {
        int total = enterPercents.length;
        float scrollPos = position + positionOffset;
        boolean leftToRight = scrollPos >= lastScrollPos;
        lastScrollPos = scrollPos;
        for (int i = 0; i < total; i++) {
            float enter;
            if (i == position) {
                enter = 1 - positionOffset;
            } else if (i == position + 1) {
                enter = positionOffset;
            } else {
                enter = 0;
            }
            IPagerTitleView title = titleAt(i);
            if (title == null) {
                continue;
            }
            float before = enterPercents[i];
            // A negative value means the title has had no call yet.
            if (before < 0 && enter == 0) {
                title.onLeave(i, total, 1, leftToRight);
            } else if (enter > before) {
                title.onEnter(i, total, enter, leftToRight);
            } else if (enter < before) {
                title.onLeave(i, total, 1 - enter, leftToRight);
            }
            enterPercents[i] = enter;
        }
    }

    private IPagerTitleView titleAt(int index) {
        if (titleContainer == null || index >= titleContainer.getChildCount()) {
            return null;
        }
        View child = titleContainer.getChildAt(index);
        return child instanceof IPagerTitleView ? (IPagerTitleView) child : null;
    }

    private void scrollToTitle(int index) {
        if (scrollView == null || index >= positions.size()) {
            return;
        }
        int target = positions.get(index).horizontalCenter() - scrollView.getWidth() / 2;
        scrollView.smoothScrollTo(Math.max(0, target), 0);
    }
}
