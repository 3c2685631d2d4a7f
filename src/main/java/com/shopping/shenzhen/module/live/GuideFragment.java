/*
 * Shows the shared paged guide to viewers only once. On dismissal it keeps the streamer guide's
 * flag as it was, marks the viewer guide as seen and tells the room through EventBus.
 */
package com.shopping.shenzhen.module.live;

import android.content.DialogInterface;
import android.os.Bundle;

import com.shopping.shenzhen.base.App;
import com.shopping.shenzhen.constants.MyConstants;
import com.shopping.shenzhen.module.base.MsgEvent;
import com.shopping.shenzhen.utils.SPUtils;

import de.greenrobot.event.EventBus;

/**
 * 直播间观众引导：与开播引导 CliveGuideFragment 同一套分页引导，只显示一次（is_show_live_guide）。
 * 关闭后通知直播间恢复被引导遮住的控件。
 */
public class GuideFragment extends CliveGuideFragment {

    public static GuideFragment newInstance() {
        GuideFragment fragment = new GuideFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // 父类会记下开播引导已看过，这里保持开播引导自己的状态不变
        Object cliveGuide = SPUtils.get(App.mContext, "CliveGuide", true);
        super.onDismiss(dialog);
        SPUtils.put(App.mContext, "CliveGuide", cliveGuide);
        SPUtils.put(App.mContext, MyConstants.IS_SHOW_LIVE_GUIDE, false);
        EventBus.getDefault().post(MsgEvent.obtain(MyConstants.EVENT_LIVE_GUIDE_OVER));
    }
}
