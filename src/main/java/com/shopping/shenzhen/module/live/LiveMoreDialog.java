/*
 * Shows the live room's "more" options dialog for one room, and sends each tapped option to
 * another dialog, an activity or an EventBus event. newInstance stores the LiveRoomInfo in a plain
 * field and leaves the arguments bundle empty, so an instance built any other way has no room and
 * onCreate dismisses it. A one-time tip layout is shown the first time a view is created, tracked
 * by the "live_more_tips" preference. Most child dialogs are shown on the parent fragment's child
 * fragment manager, so this dialog must be hosted by a fragment.
 */
package com.shopping.shenzhen.module.live;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.shopping.shenzhen.R;
import com.shopping.shenzhen.base.App;
import com.shopping.shenzhen.bean.live.LiveRoomInfo;
import com.shopping.shenzhen.constants.MyConstants;
import com.shopping.shenzhen.module.base.MsgEvent;
import com.shopping.shenzhen.module.dialog.CompatDialog;
import com.shopping.shenzhen.utils.APPUtils;
import com.shopping.shenzhen.utils.SPUtils;

import de.greenrobot.event.EventBus;

/**
 * 直播间更多弹窗
 */
public class LiveMoreDialog extends CompatDialog {

    /**
     * Tip layout that is made visible only while the "live_more_tips" flag is unset; tapping it
     * hides it again.
     */
    @BindView(R.id.cl_tips)
    ConstraintLayout clTips;

    /**
     * Lives only in memory: set by newInstance and never written to or read back from the
     * arguments bundle.
     */
    private LiveRoomInfo roomInfo;

    public static LiveMoreDialog newInstance(LiveRoomInfo roomInfo) {
        Bundle args = new Bundle();
        LiveMoreDialog fragment = new LiveMoreDialog();
        // The room is assigned to the field directly; args stays empty and carries nothing.
        fragment.roomInfo = roomInfo;
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.PayBottomDialog);
        // Every click branch below except cancel, mirror, switch and tip reads roomInfo, so a
        // missing room closes the dialog before it can be used.
        if (roomInfo == null) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Defaults to false when the key has never been written; the cast expects SPUtils to
        // return a Boolean for this key.
        boolean show = (boolean) SPUtils.get(App.mContext, "live_more_tips", false);
        if (!show) {
            showView(clTips);
            // The flag is set right after the tip is shown, so only the first view creation shows
            // it and every later open skips it.
            SPUtils.put(App.mContext, "live_more_tips", true);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_live_more;
    }

    @OnClick({R.id.space, R.id.bn_cancel, R.id.tv_announcement, R.id.tv_add_group, R.id.tv_focus_card, R.id.tv_mirror, R.id.tv_switch, R.id.tv_look_data, R.id.tv_contribute, R.id.tv_lock, R.id.cl_tips})
    public void onViewClicked(View view) {
        // Rapid repeat taps are dropped before any branch runs, so a double tap cannot open two
        // child dialogs.
        if (APPUtils.isFastClick()) {
            return;
        }
        // Branches that open another screen also dismiss this dialog; mirror, camera switch and
        // the tip only act and leave it open.
        switch (view.getId()) {
            case R.id.space:
            case R.id.bn_cancel:
                dismissAllowingStateLoss();
                break;
            case R.id.tv_announcement:
                //直播公告
                if (TextUtils.isEmpty(roomInfo.liveNotice.color)) {
                    LiveAnnounceChooseDialog.newInstance(roomInfo.liveNotice.liveId).showAllowingLoss(getParentFragment().getChildFragmentManager(), null);

                } else {
                    try {
                        LiveAnnounceModifyDialog.newInstance(roomInfo.liveNotice.clone()).showAllowingLoss(getParentFragment().getChildFragmentManager(), null);
                    } catch (CloneNotSupportedException e) {
                        e.printStackTrace();
                    }
                }
                dismissAllowingStateLoss();
                break;
            case R.id.tv_add_group:
                //微信群
                LiveSetGroupDialog.newInstance(roomInfo.liveWxgroup).showAllowingLoss(getParentFragment().getChildFragmentManager(), null);
                dismissAllowingStateLoss();
                break;
            case R.id.tv_mirror:
                //镜像
                EventBus.getDefault().post(MsgEvent.obtainInt(MyConstants.EVENT_LIVE_SWITCH, 0));
                break;
            case R.id.tv_switch:
                //切换摄像头
                EventBus.getDefault().post(MsgEvent.obtainInt(MyConstants.EVENT_LIVE_SWITCH, 1));
                break;
            case R.id.tv_look_data:
                //查看数据
                APPUtils.startData(getContext(), LiveDataActivity.class, roomInfo);
                dismissAllowingStateLoss();
                break;
            case R.id.tv_lock:
                //锁屏
                LiveLockDialog.newInstance(roomInfo).showAllowingLoss(getParentFragment().getChildFragmentManager(), null);
                dismissAllowingStateLoss();
                break;
            case R.id.tv_contribute:
                // First tap on contribute shows the rank tip dialog, sets "live_contribute" and
                // returns; every later tap skips the tip and opens the rank dialog.
                boolean show = (boolean) SPUtils.get(App.mContext, "live_contribute", false);
                if (!show) {
                    LiveRankTipDialog.newInstance(roomInfo).showAllowingLoss(getParentFragment().getChildFragmentManager(), null);
                    SPUtils.put(App.mContext, "live_contribute", true);
                    dismissAllowingStateLoss();
                    return;
                }
                //贡献榜
                LiveRankDialog.newInstance(roomInfo).showAllowingLoss(getParentFragment().getChildFragmentManager(), null);
                dismissAllowingStateLoss();
                break;
            case R.id.tv_focus_card:
                //开启关注有礼
                LiveSetPushDialog.newInstance(roomInfo).showAllowingLoss(getParentFragment().getChildFragmentManager(), null);
                dismissAllowingStateLoss();
                break;
            case R.id.cl_tips:
                // Only hides the tip; the dialog stays open.
                hideView(clTips);
                break;
        }
    }
}
