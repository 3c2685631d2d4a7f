/*
 * Plays barrage-style chat messages one at a time in a LiveDanmuLayout, queueing any that arrive
 * while one is on screen. show either plays a message at once or appends it to a FIFO queue; when
 * a LiveDanmuDismiss event arrives on the main thread, the next queued message is polled and sent
 * back through show. The fragment registers with the default EventBus in onCreate and, in
 * onDestroy, first resets the layout and queue and then unregisters.
 */
package com.shopping.shenzhen.module.live;

import android.os.Bundle;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.shopping.shenzhen.R;
import com.shopping.shenzhen.bean.base.EventTypes;
import com.shopping.shenzhen.bean.chat.CustomMessage;
import com.shopping.shenzhen.module.base.BaseFragment;
import com.shopping.shenzhen.view.LiveDanmuLayout;

import de.greenrobot.event.EventBus;

import java.util.LinkedList;
import java.util.Queue;

/*
 * 弹幕
 * */
public class LiveDanumuFragment extends BaseFragment {

    public Queue<CustomMessage> queue = new LinkedList<>();
    @BindView(R.id.live_danmu)
    LiveDanmuLayout liveDanmu;
    private boolean isLiving;

    public static LiveDanumuFragment newInstance(boolean isLiving) {
        Bundle bundle = new Bundle();
        LiveDanumuFragment fragment = new LiveDanumuFragment();
        fragment.isLiving = isLiving;
        bundle.putBoolean("isLiving", isLiving);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // If the key is absent, the value set by newInstance is kept as the default.
            isLiving = getArguments().getBoolean("isLiving", isLiving);
        }
        EventBus.getDefault().register(LiveDanumuFragment.this);
    }

    @Override
    protected void initData() {
        if (isLiving) {
            liveDanmu.inflateLayout(isLiving);
        }
    }

    public void show(CustomMessage customMessage) {
        // While a message is playing, new ones wait; the dismissal event drains them in arrival
        // order.
        if (liveDanmu.isShowing()) {
            queue.add(customMessage);
        } else {
            liveDanmu.setDataAndPlay(customMessage);
        }
    }

    public void reset() {
        liveDanmu.reset();
        queue.clear();
    }

    @Override
    public void onDestroy() {
        reset();
        EventBus.getDefault().unregister(LiveDanumuFragment.this);
        super.onDestroy();
    }

    /*
     * 动画播放完毕
     * */
    public void onEventMainThread(EventTypes.LiveDanmuDismiss dismiss) {
        playNextQueued();
    }

    /**
     * At most one message is played per dismissal, and if the layout is busy again, show puts it
     * back at the tail.
     */
    private void playNextQueued() {
        if (!queue.isEmpty()) {
            CustomMessage message = queue.poll();
            if (message != null) {
                show(message);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fr_live_danmu;
    }
}
