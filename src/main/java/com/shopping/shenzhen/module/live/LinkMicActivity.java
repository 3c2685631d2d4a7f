/*
 * Runs one anchor's side of an anchor-to-anchor video link: it finds another anchor by a typed
 * code, invites them, waits for an answer, then joins and plays the remote stream. There are two
 * entry paths. With a LinkAnchorInfo passed as the "data" extra, it reconnects at once through
 * setupRoomInfo. Without it, the user goes through search, invite, then accept, reject or timeout.
 * The shared MBLiveRoom carries streaming and messaging, while the server API records invites,
 * mixes and cancellations. pendingUserId and countdownTimer hold the waiting state, which
 * stopLinking clears, and APPUtils keeps the current link on record so a leftover one is cancelled
 * on the next start.
 */
package com.shopping.shenzhen.module.live;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.fastjson.JSON;
import com.shopping.shenzhen.R;
import com.shopping.shenzhen.base.App;
import com.shopping.shenzhen.bean.account.BaseEntity;
import com.shopping.shenzhen.bean.chat.CustomMessage;
import com.shopping.shenzhen.bean.live.LinkAnchorInfo;
import com.shopping.shenzhen.bean.live.LiveGroupInfo;
import com.shopping.shenzhen.bean.live.LiveRoomInfo;
import com.shopping.shenzhen.bean.myinfo.UserInfo;
import com.shopping.shenzhen.constants.MyConstants;
import com.shopping.shenzhen.module.base.MsgEvent;
import com.shopping.shenzhen.module.dialog.MessageDialog;
import com.shopping.shenzhen.module.live.mlvb.IMBLiveRoomListener;
import com.shopping.shenzhen.module.live.mlvb.MBLiveRoom;
import com.shopping.shenzhen.module.live.mlvb.MBLiveRoomListenerAdapter;
import com.shopping.shenzhen.module.net.Tcallback;
import com.shopping.shenzhen.module.repository.entity.UserInfos;
import com.shopping.shenzhen.utils.APPUtils;
import com.shopping.shenzhen.utils.ImageUtil;
import com.shopping.shenzhen.utils.StatusBarUtils;
import com.shopping.shenzhen.utils.ToastUtils;
import com.shopping.shenzhen.view.SoftInputHelper;
import com.yanzhenjie.permission.AndPermission;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Implementing RequestLinkMicCallback lets this activity be passed to requestJoinAnchor, so the
 * other anchor's answer arrives in onAccept or onReject. The keyboard listener drives onKeyboard.
 */
public class LinkMicActivity extends LiveRoomActivity implements IMBLiveRoomListener.RequestLinkMicCallback, SoftInputHelper.OnKeyboardListener {


    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_invite)
    TextView tvInvite;
    @BindView(R.id.cl_input)
    ConstraintLayout clInput;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_my_nick)
    TextView tvMyNick;
    @BindView(R.id.cv_avatar_my)
    CircleImageView cvAvatarMy;
    @BindView(R.id.cv_avatar_him)
    CircleImageView cvAvatarHim;
    @BindView(R.id.v_head)
    View vHead;
    @BindView(R.id.cv_avatar)
    CircleImageView cvAvatar;
    @BindView(R.id.cl_linking)
    ConstraintLayout clLinking;
    @BindView(R.id.lottie_link)
    LottieAnimationView lottieLink;
    @BindView(R.id.tv_him_nick)
    TextView tvHimNick;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_input_tip)
    TextView tvInputTip;
    @BindView(R.id.cl_linking_bg)
    ConstraintLayout clLinkingBg;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_switch)
    TextView tvSwitch;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.v_bottom)
    View vBottom;
    @BindView(R.id.tv_his_name)
    public TextView tvHisName;
    @BindView(R.id.cv_avatar_small)
    public CircleImageView cvAvatarSmall;
    @BindView(R.id.cl_link_people)
    public ConstraintLayout clLinkPeople;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_msg)
    TextView tvMsg;

    /**
     * User id of the anchor whose answer is awaited. It is set only after a successful invite and
     * cleared in stopLinking, so accept or reject messages from anyone else, or arriving after
     * cancellation, are ignored.
     */
    private String pendingUserId;
    /**
     * Comes either from the "data" extra (reconnect path) or from the latest search result. Its
     * link_id is replaced by the id the invite request returns.
     */
    private LinkAnchorInfo anchorInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_anchor_link;
    }

    @Override
    protected void initData() {
        // A null extra means a fresh link session; a non-null one means reconnecting to an
        // existing link once permissions are granted.
        anchorInfo = (LinkAnchorInfo) getIntent().getSerializableExtra("data");
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        new SoftInputHelper(this).setOnKeyboardListener(this);
        // The room may already be set up by the parent class. Only when it is absent is the shared
        // instance fetched, with its handler cleared.
        if (mbLiveRoom == null) {
            mbLiveRoom = MBLiveRoom.getInstance(this);
            mbLiveRoom.setListenerHandler(null);
        }
        // Marks this side as an anchor and gives it a fresh room info, whose cover is the current
        // account's avatar, before the preview view is bound.
        mAnchor = true;
        roomInfo = new LiveRoomInfo();
        roomInfo.video_quality = 2;
        roomInfo.cover = App.myAccount.data.avatar;
        mbLiveRoom.bindLiveData(mLiveView, null, roomInfo);
        AndPermission.with(this).runtime().permission("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"
                , "android.permission.RECORD_AUDIO").onGranted(permissions -> {
            //授权成功
            canPushLive = true;
            // Pushing starts only after camera, storage and audio are granted, and the reconnect
            // or cleanup below also waits for the grant.
            mbLiveRoom.prePush();
            if (anchorInfo != null) {
                setupRoomInfo();
                return;
            }
            // With no link to resume, any link still on record from an earlier session is
            // cancelled on the server and announced to its other user.
            UserInfos linkUser = APPUtils.getLinkUser();
            if (linkUser != null && !TextUtils.isEmpty(linkUser.getLinkId())) {
                cancelLinkMic(linkUser.getLinkId(), linkUser.getOtherUserId());
            }
        }).onDenied(permissions -> {
            //授权拒绝
            canPushLive = false;
            ToastUtils.show(this, "您已经拒绝了这些权限,无法进行视频连麦!");
        }).start();
        mbLiveRoom.setListener(new MBLiveRoomListenerAdapter() {

            @Override
            public void onRecvGroupSystemMessage(LiveGroupInfo content) {
                super.onRecvGroupSystemMessage(content);
                // A "linkMic" system message with an empty mixStream means the link has ended. The
                // toast is skipped when the hang-up came from the current user, and the room is
                // only left after quitJoinAnchor succeeds.
                if (TextUtils.equals(content.type, "linkMic")
                        && TextUtils.isEmpty(content.mixStream)) {
                    if (!TextUtils.equals(content.calloff_userid, App.myAccount.data.user_id))
                        ToastUtils.show(LinkMicActivity.this, "对方已挂断");
                    mbLiveRoom.quitJoinAnchor(new IMBLiveRoomListener.QuitAnchorCallback() {

                        @Override
                        public void onSuccess() {
                            exitRoom();
                        }

                        @Override
                        public void onError(int errorCode, String errorInfo) {

                        }
                    });
                }
            }

            @Override
            public void onRequestReLinkMic(CustomMessage msg) {
                super.onRequestReLinkMic(msg);
                // Only a re-link request carrying the current link_id is answered; re-link
                // requests for other links are dropped.
                if (anchorInfo != null && TextUtils.equals(msg.link.linkId, anchorInfo.link_id)) {
                    mbLiveRoom.flushReLinkMic(msg.userId);
                }
            }
        });
    }

    /**
     * Reconnect path: it joins as a linked anchor, switches to the connected layout, asks the
     * other anchor to re-link by C2C message, and also tells the server when the other live id is
     * non-zero. It then plays the other stream and joins that room's group once playback begins.
     */
    private void setupRoomInfo() {
        showLoadingProgress();
        mbLiveRoom.joinAnchor(new IMBLiveRoomListener.JoinAnchorCallback() {
            @Override
            public void onSuccess() {
                APPUtils.hideKeyboard(LinkMicActivity.this);
                hideView(clLinkingBg, back);
                showView(tvMsg, ivClose);
                // Builds the same message shape that onAccept receives, so startRemoteView gets
                // the other anchor's user, live id and stream either way.
                CustomMessage msg = new CustomMessage();
                msg.userId = anchorInfo.other_userid;
                msg.nick = anchorInfo.nick;
                msg.liveId = anchorInfo.other_liveid;
                msg.avatar = anchorInfo.portrait;
                CustomMessage.Link link = new CustomMessage.Link();
                link.stream = anchorInfo.other_stream;
                link.linkId = anchorInfo.link_id;
                msg.link = link;
                mbLiveRoom.sendReLinkMicC2CMsg(anchorInfo.other_userid, anchorInfo.link_id);
                if (anchorInfo.other_liveid != 0) {
                    mbLiveRoom.sendReLinkMicToServer(anchorInfo.other_liveid, anchorInfo.link_id);
                }
                mbLiveRoom.startRemoteView(msg, new IMBLiveRoomListener.PlayCallback() {
                    @Override
                    public void onBegin() {
                        // The group and room id are pointed at the other anchor's room before
                        // joinGroup, so group messages (such as the linkMic hang-up) come from
                        // that room.
                        mbLiveRoom.mRoomInfo.group_im = anchorInfo.group_im;
                        mbLiveRoom.mRoomInfo.id = msg.liveId;
                        mbLiveRoom.joinGroup();
                    }

                    @Override
                    public void onError(int errorCode, String errorInfo) {
                    }

                    @Override
                    public void onEvent(int event, Bundle param) {
                    }
                });
            }

            @Override
            public void onError(int errorCode, String errorInfo) {
                dismissLoadingProgress();
            }
        });
    }

    @Override
    @OnClick({R.id.tv_search, R.id.tv_invite, R.id.tv_cancel, R.id.cl_link_people, R.id.tv_switch
            , R.id.iv_close, R.id.back})
    public void onViewClicked(View v) {
        // Rapid repeat taps are dropped before any branch runs, which also keeps invite and cancel
        // from firing twice.
        if (APPUtils.isFastClick()) return;
        switch (v.getId()) {
            case R.id.tv_search:
                // The typed text is sent as the search key; blank or all-space input stops here
                // with a toast.
                String string = etSearch.getText().toString().trim();
                if (TextUtils.isEmpty(string)) {
                    ToastUtils.show(this, "请输入连麦口令");
                    return;
                }
                APPUtils.hideKeyboard(this);
                searchAnchor(string);
                break;
            case R.id.tv_invite:
                // live_id is sent as 0 with the target anchor's live and user ids, and the server
                // replies with the new link id in data.
                Map<String, Object> map = new HashMap<>();
                map.put("link_live", anchorInfo.other_liveid);
                map.put("link_userid", anchorInfo.other_userid);
                map.put("live_id", 0);
                String json = JSON.toJSONString(map);
                RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
                getApi().inviteLiveLink(requestBody).enqueue(new Tcallback<BaseEntity<String>>() {
                    @Override
                    public void onCallback(BaseEntity<String> response, int code) {
                        if (code == 200) {
                            // Only after the server accepts the invite does the screen switch to
                            // the waiting panel, send the in-app invite, start the timeout, and
                            // record the link so a later start can clean it up.
                            pendingUserId = anchorInfo.other_userid;
                            anchorInfo.link_id = response.data;
                            hideView(clInput);
                            showView(clLinking);
                            ImageUtil.loadImg(LinkMicActivity.this, cvAvatarMy, App.myAccount.data.avatar);
                            ImageUtil.loadImg(LinkMicActivity.this, cvAvatarHim, anchorInfo.portrait);
                            tvMyNick.setText(App.myAccount.data.nick);
                            tvHimNick.setText(anchorInfo.nick);
                            mbLiveRoom.requestJoinAnchor(anchorInfo.other_userid, anchorInfo.link_id, LinkMicActivity.this);
                            dismissLoadingDialog();
                            APPUtils.insertLinkUser(response.data, anchorInfo.other_userid);
                        }
                    }
                }.acceptNullData());
                break;
            case R.id.tv_cancel:
                // Confirming cancels the pending invite through goHome and cancelLink with a null
                // reason, which also sends the cancel message to the invited anchor.
                MessageDialog.createDefault().setMessage("是否取消当前连麦").setMessageGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL)
                        .setRightClickListener(v1 -> {
                            goHome(v1);
                        }).showAllowingLoss(getSupportFragmentManager(), null);
                break;
            case R.id.cl_link_people:
                // Fetches the other anchor's profile fresh and opens the info dialog with their
                // live id; a non-200 reply shows nothing.
                getApi().getUserInfo(anchorInfo.other_userid).enqueue(new Tcallback<BaseEntity<UserInfo>>() {
                    @Override
                    public void onCallback(BaseEntity<UserInfo> response, int code) {
                        if (code == 200) {
                            LiveAnchorInfoDialog.newInstance(null, response.data, anchorInfo.other_liveid)
                                    .showAllowingLoss(getSupportFragmentManager(), null);
                        }
                    }
                });
                break;
            case R.id.tv_switch:
                mbLiveRoom.switchCamera();
                break;

            case R.id.iv_close:
                // Hang-up while connected goes through a confirmation, then closeLive2.
                MessageDialog.createDefault().setMessage("确认关闭连麦？").setMessageGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL)
                        .setRightClickListener(v1 -> {
                            //主播连麦中的挂断
                            closeLive2(v1);
                        }).showAllowingLoss(getSupportFragmentManager(), null);

                break;

            case R.id.back:
                onBackPressed();
                break;
        }
    }

    /**
     * Calls cancelLink with a null reason: no toast is shown, and the other anchor gets an
     * explicit cancel message.
     */
    private void goHome(View v1) {
        cancelLink(null);
    }


    //主播自己挂断连麦
    private void closeLive2(View v1) {
        // Unlike cancelLink, this sends must=1. The callback ignores the reply, so nothing on
        // screen changes here directly.
        Map<String, Object> map = new HashMap<>();
        map.put("link_id", anchorInfo.link_id);
        map.put("must", 1);
        String json = JSON.toJSONString(map);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        getApi().cancelLiveLink(requestBody).enqueue(new Tcallback<BaseEntity<String>>() {
            @Override
            public void onCallback(BaseEntity<String> response, int code) {
            }
        }.acceptNullData());

    }

    /**
     * The argument is the typed search code, not necessarily a user id. On failure the result
     * views are hidden and the field is cleared, which triggers afterTextChanged as well.
     */
    private void searchAnchor(String userId) {
        getApi().searchLinkAnchor(userId).enqueue(new Tcallback<BaseEntity<LinkAnchorInfo>>() {
            @Override
            public void onCallback(BaseEntity<LinkAnchorInfo> response, int code) {
                if (code == 200) {
                    anchorInfo = response.data;
                    ImageUtil.loadImg(LinkMicActivity.this, cvAvatar, anchorInfo.portrait);
                    tvName.setText(anchorInfo.nick);
                    showView(cvAvatar, tvName, tvInvite);
                } else {
                    hideView(cvAvatar, tvName, tvInvite);
                    etSearch.setText("");
                }
            }
        });
    }


    /**
     * Non-null only while an invite is waiting for an answer.
     */
    private CancelCountdownTimer countdownTimer;

    /**
     * Despite its name, this starts the waiting animation and a 60.5 s timeout. The null check
     * keeps a second call from stacking a second timer.
     */
    private void dismissLoadingDialog() {
        if (countdownTimer == null) {
            lottieLink.playAnimation();
            // The extra 500 ms makes the first tick land just above 60000 ms, so integer division
            // shows 60 rather than 59.
            countdownTimer = new CancelCountdownTimer(60500);
            countdownTimer.start();
        }
    }

    @Override
    public void onAccept(CustomMessage msg) {
        // Accepts only the anchor invited last. Joining, then asking the server to mix, must both
        // succeed before the remote stream is played.
        if (TextUtils.equals(msg.userId, pendingUserId)) {
            showLoadingProgress();
            // Cancel is disabled while joining so the link can't be cancelled halfway through. It
            // is enabled again on join or mix error, or in stopLinking.
            tvCancel.setEnabled(false);
            mbLiveRoom.joinAnchor(new IMBLiveRoomListener.JoinAnchorCallback() {
                @Override
                public void onSuccess() {
                    Map<String, Object> map = new HashMap<>();
                    map.put("link_id", msg.link.linkId);
                    String json = JSON.toJSONString(map);
                    RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
                    getApi().requestLinkMix(requestBody).enqueue(new Tcallback<BaseEntity<String>>() {
                        @Override
                        public void onCallback(BaseEntity<String> response, int code) {
                            if (code == 200) {
                                // Clears the timeout and pending id first, so a late timer or
                                // reject can no longer cancel a link that is now live.
                                stopLinking();
                                hideView(clLinkingBg, back);
                                showView(tvMsg, ivClose);
                                // The mix result from the server is passed to the other anchor, so
                                // both sides start the remote view.
                                mbLiveRoom.notifyAnchorStartRemote(msg.userId, msg.link.linkId, response.data);
                                mbLiveRoom.startRemoteView(msg, new IMBLiveRoomListener.PlayCallback() {
                                    @Override
                                    public void onBegin() {
                                        mbLiveRoom.mRoomInfo.group_im = anchorInfo.group_im;
                                        mbLiveRoom.mRoomInfo.id = msg.liveId;
                                        mbLiveRoom.joinGroup();
                                    }

                                    @Override
                                    public void onError(int errorCode, String errorInfo) {

                                    }

                                    @Override
                                    public void onEvent(int event, Bundle param) {

                                    }
                                });
                            } else {
                                dismissLoadingProgress();
                                tvCancel.setEnabled(true);
                                // Tells the other anchor the mix failed; the waiting panel and its
                                // timer stay as they were.
                                mbLiveRoom.notifyAnchorStartFailed(msg.userId, msg.link.linkId);
                            }
                        }
                    }.acceptNullData());
                }

                @Override
                public void onError(int errorCode, String errorInfo) {
                    dismissLoadingProgress();
                    tvCancel.setEnabled(true);
                }
            });
        }
    }

    @Override
    public void onReject(CustomMessage msg) {
        // Same pending-user filter as onAccept, so rejects meant for an old or cancelled invite
        // are dropped.
        if (TextUtils.equals(msg.userId, pendingUserId)) {
            onLinkRejected(msg.link.reason);
        }
    }

    @Override
    public void onTimeOut() {

    }

    @Override
    public void onError(int errorCode, String errorInfo) {

    }

    @Override
    public void onKeyboard(boolean isShowing, int keyboardHeight) {
        if (isShowing) {
            // Lifts the panel by half the keyboard plus half the field height. For example, a 800
            // px keyboard and a 100 px field give a shift of -(400 + 50) = -450 px. Integer
            // division rounds odd sizes down.
            clLinkingBg.animate().translationY(-(keyboardHeight / 2 + etSearch.getHeight() / 2)).start();
        } else {
            clLinkingBg.animate().translationY(0).start();
        }
    }

    /**
     * Shared end of any unanswered invite (reject, cancel or timeout). It returns to the search
     * panel and resets the cancel label to the full 60 s.
     */
    private void onLinkRejected(String reason) {
        if (!TextUtils.isEmpty(reason)) ToastUtils.show(this, reason);
        hideView(clLinking);
        showView(clInput);
        stopLinking();
        tvCancel.setText(String.format("取消%ds", 60));
    }

    /**
     * Clears all waiting state: the timer, the pending id, the animation, and the stored link
     * record. It re-enables cancel, which onAccept disabled.
     */
    private void stopLinking() {
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
        tvCancel.setEnabled(true);
        lottieLink.cancelAnimation();
        pendingUserId = null;
        APPUtils.updateLinkUser();
    }


    /**
     * Emptying the search field hides the last result, so invite cannot act on an anchor that is
     * no longer on screen.
     */
    @OnTextChanged(value = R.id.et_search, callback = OnTextChanged.Callback.TEXT_CHANGED)
    void afterTextChanged(Editable editable) {
        if (editable.toString().length() == 0) {
            hideView(cvAvatar, tvName, tvInvite);
        }
    }

    @Override
    public void onDestroy() {
        // Cancels the timeout so onFinish cannot call cancelLink after the screen is gone.
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The close button is only shown once connected, so back then means hang-up with
        // confirmation. Otherwise the screen is simply left.
        if (ivClose.isShown()) {
            onViewClicked(ivClose);
        } else {
            exitRoom();
        }
    }

    private void exitRoom() {
        // Goes through the dispatcher so the default back handling runs rather than this class's
        // onBackPressed, which would loop back into the close check. The cover is then recycled.
        getOnBackPressedDispatcher().onBackPressed();
        mbLiveRoom.recycleCover();
    }

    public void onEventMainThread(MsgEvent event) {
        // After a dialog closes, the status bar mode is set back with false.
        if (event.what == MyConstants.EVENT_DIALOG_DISMISS) {
            StatusBarUtils.setStatusBarMode(getWindow(), false);
        }
    }

    /**
     * Cancels the current link on the server, then returns to the search panel. A null or empty
     * reason means the user cancelled, so the invited anchor is also sent a cancel message. A
     * non-empty reason, as from the timeout, is shown as a toast instead.
     */
    private void cancelLink(String reason) {
        Map<String, Object> map = new HashMap<>();
        map.put("link_id", anchorInfo.link_id);
        String json = JSON.toJSONString(map);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        getApi().cancelLiveLink(requestBody).enqueue(new Tcallback<BaseEntity<String>>() {
            @Override
            public void onCallback(BaseEntity<String> response, int code) {
                if (code == 200) {
                    onLinkRejected(reason);
                    if (TextUtils.isEmpty(reason)) mbLiveRoom.requestCancelLinkMic(anchorInfo.other_userid);
                }
            }
        }.acceptNullData());
    }

    /**
     * Used for a link stored by an earlier session. Only a 200 reply clears the record and
     * notifies that link's other user.
     */
    private void cancelLinkMic(String linkId, String userId) {
        Map<String, Object> map = new HashMap<>();
        map.put("link_id", linkId);
        String json = JSON.toJSONString(map);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        getApi().cancelLiveLink(requestBody).enqueue(new Tcallback<BaseEntity<String>>() {
            @Override
            public void onCallback(BaseEntity<String> response, int code) {
                if (code == 200) {
                    APPUtils.updateLinkUser();
                    mbLiveRoom.requestCancelLinkMic(userId);
                }
            }
        }.acceptNullData());

    }

    /**
     * Counts down the invite wait in 1 s steps, showing the seconds left on the cancel button.
     * When it runs out, it cancels the link with a reason text.
     */
    private class CancelCountdownTimer extends CountDownTimer {

        CancelCountdownTimer(long millisInFuture) {
            super(millisInFuture, 1000);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer seconds, so for example 45200 ms left shows 45.
            tvCancel.setText(String.format("取消%ds", millisUntilFinished / 1000));
        }

        @Override
        public void onFinish() {
            // A non-empty reason makes cancelLink show it as a toast and skip sending the cancel
            // message.
            cancelLink("连麦取消");
        }
    }
}
