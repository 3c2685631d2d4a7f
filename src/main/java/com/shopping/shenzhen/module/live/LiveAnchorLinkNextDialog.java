/*
 * Waiting dialog shown after an invite to link with another anchor. It shows both avatars and
 * nicknames, asks the live room's activity to request the PK with the invite's link_id, records
 * the pending link, and runs a countdown on the cancel label. The wait ends when the user confirms
 * cancel, when the countdown finishes, or when an EventBus event reports a rejection or asks the
 * dialog to close. A cancel posts link_id to the server and, on a 200 response, stops the timer
 * and animation, updates the link record and dismisses the dialog. EventBus registration happens
 * in onCreate and is undone in onDestroy.
 */
package com.shopping.shenzhen.module.live;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.fastjson.JSON;
import com.shopping.shenzhen.R;
import com.shopping.shenzhen.base.App;
import com.shopping.shenzhen.bean.account.BaseEntity;
import com.shopping.shenzhen.bean.live.LinkAnchorInfo;
import com.shopping.shenzhen.constants.MyConstants;
import com.shopping.shenzhen.module.base.MsgEvent;
import com.shopping.shenzhen.module.dialog.CompatDialog;
import com.shopping.shenzhen.module.dialog.MessageDialog;
import com.shopping.shenzhen.module.live.mlvb.MBLiveRoom;
import com.shopping.shenzhen.module.live.mlvb.MBLiveRoomImp;
import com.shopping.shenzhen.module.net.Tcallback;
import com.shopping.shenzhen.utils.APPUtils;
import com.shopping.shenzhen.utils.ImageUtil;
import com.shopping.shenzhen.utils.ToastUtils;

import de.greenrobot.event.EventBus;
import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class LiveAnchorLinkNextDialog extends CompatDialog {

    /**
     * anchorInfo is put in a field, not the bundle, so a fragment recreated by the system has it
     * as null.
     */
    public static LiveAnchorLinkNextDialog newInstance(LinkAnchorInfo anchorInfo) {

        Bundle args = new Bundle();

        LiveAnchorLinkNextDialog fragment = new LiveAnchorLinkNextDialog();
        fragment.setArguments(args);
        fragment.anchorInfo = anchorInfo;
        return fragment;
    }

    @BindView(R.id.cv_avatar_my)
    CircleImageView cvAvatarMy;
    @BindView(R.id.tv_my_nick)
    TextView tvMyNick;
    @BindView(R.id.cv_avatar_him)
    CircleImageView cvAvatarHim;
    @BindView(R.id.tv_him_nick)
    TextView tvHimNick;
    @BindView(R.id.lottie_link)
    LottieAnimationView lottieLink;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    /**
     * The timer is null whenever no countdown is running. startCountdown and stopCountdown keep it
     * that way, so only one timer exists at a time.
     */
    private CancelCountdownTimer countDownTimer;
    private MBLiveRoomImp liveRoom;
    private LinkAnchorInfo anchorInfo;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.PayBottomDialog);
        // Registering here lets onEventMainThread receive events; the matching unregister is in
        // onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_anchor_link_mic_next;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A recreated instance has no anchorInfo, so it closes instead of showing the wait.
        if (anchorInfo == null) {
            dismissAllowingStateLoss();
            return;
        }
        ImageUtil.loadImg(this, cvAvatarMy, App.myAccount.data.avatar);
        ImageUtil.loadImg(this, cvAvatarHim, anchorInfo.portrait);
        tvMyNick.setText(App.myAccount.data.nick);
        tvHimNick.setText(anchorInfo.nick);

        liveRoom = MBLiveRoom.getInstance(context);
        // This needs the live room's mActivity to be set. It passes the other user's id and the
        // link_id returned by the invite request.
        liveRoom.mActivity.requestRoomPK(anchorInfo.other_userid, anchorInfo.link_id);
        startCountdown();
        // The link is recorded under link_id and the other user's id; onLinkEnded later calls
        // APPUtils.updateLinkUser.
        APPUtils.insertLinkUser(anchorInfo.link_id, anchorInfo.other_userid);

    }

    @OnClick(R.id.tv_cancel)
    public void onViewClicked(View view) {
        if (APPUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_cancel:
                // Cancelling happens only after the user presses the confirm dialog's right
                // button. The confirm dialog is hosted on the parent fragment's child manager.
                MessageDialog.createDefault().setMessage("是否取消当前连麦").setMessageGravity(Gravity.CENTER).setRightClickListener(this::onCancelConfirmed).showAllowingLoss(getParentFragment().getChildFragmentManager(), null);
                break;
        }
    }

    private void onCancelConfirmed(View v) {
        // A null message marks a cancel started by the user: no toast is shown, and the other
        // anchor is told through the live room.
        cancelLink(null);
    }

    /**
     * msg also selects the mode. Empty means the user cancelled, so the other side is messaged.
     * Non-empty means the countdown ran out, so msg is shown as a toast instead.
     */
    private void cancelLink(String msg) {
        Map<String, Object> fields = new HashMap<>();
        fields.put("link_id", anchorInfo.link_id);
        String json = JSON.toJSONString(fields);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        getApi().cancelLiveLink(body).enqueue(new Tcallback<BaseEntity<String>>() {
            @Override
            public void onCallback(BaseEntity<String> t, int code) {
                onCancelResult(t, code);
            }

            public void onCancelResult(BaseEntity<String> t, int code) {
                // Any code other than 200 leaves the dialog, the timer and the animation as they
                // are.
                if (code == 200) {
                    onLinkEnded(msg);
                    if (TextUtils.isEmpty(msg)) {
                        liveRoom.requestCancelLinkMic(anchorInfo.other_userid);
                    }
                }
            }
        }.acceptNullData());
    }

    private void onLinkEnded(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.show(context, msg);
        }
        // Stopping before dismissing means no further tick or finish runs against this dialog.
        stopCountdown();
        APPUtils.updateLinkUser();
        dismissAllowingStateLoss();
    }

    private void stopCountdown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        lottieLink.cancelAnimation();
    }

    private void startCountdown() {
        if (countDownTimer == null) {
            lottieLink.playAnimation();
            // 60500 ms with 1000 ms ticks: the first tick shows 60 (60500 / 1000, truncated), the
            // later ticks count down, and then onFinish triggers the timeout cancel.
            countDownTimer = new CancelCountdownTimer(60500);
            countDownTimer.start();
        }

    }


    @Override
    public void onDestroy() {
        // Unregistering first means no event can arrive while teardown is in progress.
        EventBus.getDefault().unregister(this);
        stopCountdown();
        super.onDestroy();
    }

    public void onEventMainThread(MsgEvent event) {
        if (event.what == MyConstants.EVENT_HIS_REJECT_LINK) {//对方拒绝了你的连麦
            // A rejection ends the wait locally with a toast but sends no cancel request. The
            // close event only dismisses the dialog, which leaves stopping the timer to onDestroy.
            onLinkEnded("对方拒绝了你的邀请");
        }else if (event.what == MyConstants.EVENT_CLOSE_LINK_NEXT) {
            dismissAllowingStateLoss();
        }
    }

    /**
     * Because this is an inner class, each tick writes straight to tvCancel and finishing calls
     * this dialog's cancelLink.
     */
    private class CancelCountdownTimer extends CountDownTimer {

        public CancelCountdownTimer(long millisInFuture) {
            super(millisInFuture, 1000);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            tvCancel.setText(String.format("取消%ds", millisUntilFinished / 1000));
        }

        @Override
        public void onFinish() {
            // A timeout goes through the same server cancel. It passes a message, so the user sees
            // a toast and no cancel is sent to the other anchor.
            cancelLink("连麦已取消");
        }
    }
}
