/*
 * ViewPager that loops by padding the adapter data with a copy of the last item in front and a
 * copy of the first item at the back. When scrolling settles on a copy, it jumps without animation
 * to the matching real page. Page callbacks are mapped to real positions through LoopAdapter and
 * then forwarded to an optional, weakly held MagicIndicator. Auto play posts a repeating runnable
 * that advances one page per interval; a drag pauses it and lifting the finger restarts it. The
 * adapter must implement LoopAdapter, or setAdapter throws.
 */
package com.shopping.shenzhen.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.lang.ref.WeakReference;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class LoopViewPager extends ViewPager {

    public interface LoopAdapter<T> {
        /**
         * Real item count is the padded count minus the two copies; lists of 0 or 1 items are not
         * padded.
         */
        default int getShowingCount() {
            if (getCount() < 2) {
                return getCount();
            }
            return getCount() - 2;
        }

        /**
         * Maps a padded position to a real index. With real items A, B, C the padded list is C, A,
         * B, C, A: position 0 maps to 2, positions 1–3 map to 0–2, and 4 maps to (4 - 1) % 3 = 0.
         */
        default int getShowingPos(int pos) {
            if (getCount() < 2) {
                return pos;
            }
            if (pos == 0) {
                return getShowingCount() - 1;
            }
            return (pos - 1) % getShowingCount();
        }

        int getCount();

        /**
         * Clears des, then copies origin with the wrap-around copies added. A null origin leaves
         * des empty, and a single item is copied without padding.
         */
        default void fillData(List<T> des, List<T> origin) {
            des.clear();
            if (origin == null) {
                return;
            }
            if (origin.size() < 2) {
                des.addAll(origin);
                return;
            }
            des.add(origin.get(origin.size() - 1));
            des.addAll(origin);
            des.add(origin.get(0));
        }
    }

    /**
     * Held weakly so the pager does not keep the indicator alive; every use goes through
     * hasIndicator first.
     */
    private WeakReference<MagicIndicator> indicatorRef;

    public void bindIndicator(MagicIndicator indicator) {
        indicatorRef = new WeakReference<>(indicator);
    }

    private LoopAdapter loopAdapter;

    public LoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(pageChangeListener);
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);
        if (!(adapter instanceof LoopAdapter)) {
            throw new IllegalArgumentException("adapter should be a loop adapter");
        }
        loopAdapter = (LoopAdapter) adapter;
        // Starts on position 1, the first real item, whenever there is more than one page.
        if (adapter.getCount() > 1) {
            setCurrentItem(1);
        }
    }

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            if (loopAdapter.getCount() < 2) {
                return;
            }
            // Offsets from position 0 and from position getShowingCount are not forwarded, e.g.
            // positions 0 and 3 with three real items.
            if (position == 0 || position == loopAdapter.getShowingCount()) {
                return;
            }
            if (hasIndicator()) {
                indicatorRef.get()
                        .onPageScrolled(loopAdapter.getShowingPos(position), positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            if (hasIndicator()) {
                indicatorRef.get().onPageSelected(loopAdapter.getShowingPos(position));
            }
            // Landing on the trailing copy schedules a forced idle pass after 200 ms in case no
            // idle state change arrives; any state change cancels it first.
            if (position == loopAdapter.getCount() - 1) {
                postDelayed(settleRunnable, 200);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            int current = getCurrentItem();
            // Cancels a pending forced settle so the jump is not applied twice.
            removeCallbacks(settleRunnable);
            // On idle, the leading copy jumps to the last real page and the trailing copy jumps to
            // the first, both without animation, e.g. with count 5, 0 goes to 3 and 4 goes to 1.
            if (state == SCROLL_STATE_IDLE) {
                if (current == 0) {
                    setCurrentItem(loopAdapter.getCount() - 2, false);
                } else if (current == loopAdapter.getCount() - 1) {
                    setCurrentItem(1, false);
                }
            }
            if (hasIndicator()) {
                indicatorRef.get().onPageScrollStateChanged(state);
            }
        }
    };
    private Runnable settleRunnable = new Runnable() {
        @Override
        public void run() {
            pageChangeListener.onPageScrollStateChanged(SCROLL_STATE_IDLE);
        }
    };

    private boolean hasIndicator() {
        return indicatorRef != null && indicatorRef.get() != null;
    }

    private boolean pausedByUser;

    private long intervalMillis = 3500;

    public void startAutoPlay() {
        startAutoPlayWithInterval(0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // A drag pauses auto play and marks it as paused by the user. Up or cancel resumes only in
        // that case, so play stopped through stopAutoPlay stays stopped.
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_MOVE:
                if (autoPlaying) {
                    stopAutoPlay();
                    pausedByUser = true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pausedByUser) {
                    startAutoPlay();
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    private boolean autoPlaying;

    /**
     * Reposts itself every intervalMillis. The page advance is skipped while detached, but the
     * loop goes on until the runnable is removed.
     */
    private Runnable autoScrollRunnable = new Runnable() {
        @Override
        public void run() {
            if (ViewCompat.isAttachedToWindow(LoopViewPager.this)) {
                setCurrentItem(getCurrentItem() + 1);
            }
            postDelayed(this, intervalMillis);
        }
    };

    /**
     * Does nothing while detached; onAttachedToWindow calls startAutoPlay once the view is
     * attached. An interval of 0 or less keeps the previous one (3500 ms by default). Removing
     * before posting keeps a single runnable queued.
     */
    public void startAutoPlayWithInterval(long interval) {
        if (!ViewCompat.isAttachedToWindow(this)) {
            return;
        }
        removeCallbacks(autoScrollRunnable);
        if (interval > 0) {
            intervalMillis = interval;
        }
        postDelayed(autoScrollRunnable, intervalMillis);
        autoPlaying = true;
        pausedByUser = false;
    }

    public void stopAutoPlay() {
        removeCallbacks(autoScrollRunnable);
        autoPlaying = false;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAutoPlay();
    }

    public MagicIndicator getIndicator() {
        if (hasIndicator()) {
            return indicatorRef.get();
        }
        return null;
    }

}
