/*
 * Shows an incoming link-mic or PK invitation taken from a CustomMessage, counts down about a
 * minute, and sends the user's accept or decline to the server. Button clicks and the timeout both
 * go through respondLink, which posts the link id as JSON to the accept or cancel endpoint; on
 * code 200, handleResponse passes the answer to the live room, records it and dismisses the
 * dialog. The clicked flag is shared by the buttons and the timer so that only one answer is in
 * flight at a time, and it is cleared again when the server returns another code. The dismiss
 * listener reports the outcome on the EventBus. liveRoom and message are set only in newInstance,
 * so the dialog must be created there.
 */
package com.shopping.shenzhen.module.live;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.shopping.shenzhen.R;
import com.shopping.shenzhen.bean.account.BaseEntity;
import com.shopping.shenzhen.bean.base.EventTypes;
import com.shopping.shenzhen.bean.chat.CustomMessage;
import com.shopping.shenzhen.bean.live.LiveAcceptInfo;
import com.shopping.shenzhen.module.dialog.CompatDialog;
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

//收到连麦邀请后的应答弹窗
public class LiveAnchorLinkRecvDialog extends CompatDialog {

    @BindView(R.id.cv_avatar)
    CircleImageView cvAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    /**
     * The invitation being answered; it is held in a field and not in the arguments Bundle, so it
     * is null after the fragment is recreated.
     */
    private CustomMessage message;
    private MBLiveRoomImp liveRoom;
    /**
     * Set before any answer is sent and reset to false only when the server returns a code other
     * than 200, which lets the user try again.
     */
    private boolean clicked;
    private LinkCountDown countDown;
    /**
     * Becomes true only after an accepted answer has been handled, and the dismiss listener reads
     * it, so every other way of closing reports a refusal.
     */
    private boolean agreed;

    /**
     * The arguments Bundle stays empty; both collaborators are plain field assignments.
     */
    public static LiveAnchorLinkRecvDialog newInstance(MBLiveRoomImp liveRoom, CustomMessage message) {
        Bundle args = new Bundle();
        LiveAnchorLinkRecvDialog fragment = new LiveAnchorLinkRecvDialog();
        fragment.setArguments(args);
        fragment.liveRoom = liveRoom;
        fragment.message = message;
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.PayBottomDialog);
        // Runs on every dismissal, whether by answer, timeout or the user, and posts the agree
        // flag with the original invitation.
        setOnDismissListening(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                EventTypes.LiveAnchorLinkRecvDismiss dismiss = new EventTypes.LiveAnchorLinkRecvDismiss();
                dismiss.agree = agreed;
                dismiss.message = message;
                EventBus.getDefault().post(dismiss);
                APPUtils.updateLinkUser();
            }
        });
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With no invitation, for example after recreation, there is nothing to show or answer, so
        // the dialog closes at once.
        if (message == null) {
            dismissAllowingStateLoss();
            return;
        }
        ImageUtil.loadImg(this, cvAvatar, message.avatar);
        tvName.setText(String.format("来自%s的连麦邀请", message.nick));
        startTimer();
        // The dismiss listener later calls APPUtils.updateLinkUser.
        APPUtils.insertLinkUser(message.link.linkId, message.userId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_link_mic_recv;
    }

    @OnClick({R.id.shape_left, R.id.shape_right})
    public void onViewClicked(View view) {
        // Ignores further taps while an answer is pending or already handled.
        if (clicked) {
            return;
        }
        clicked = true;
        switch (view.getId()) {
            case R.id.shape_left:
                // The left button declines and the right button accepts; the text is passed on to
                // the live room as the reply.
                respondLink(false, "对方拒绝了你的邀请");
                break;
            case R.id.shape_right:
                respondLink(true, "连麦接受");
                break;
        }
    }

    /**
     * The parameter named message is the reply text and hides the field, so the invitation is
     * always read through this.message.
     */
    private void respondLink(boolean agree, String message) {
        Map<String, String> request = new HashMap<>();
        request.put("link_id", this.message.link.linkId);
        String json = JSON.toJSONString(request);
        // The body is a JSON object with one key, for example {"link_id":"<id>"}.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        if (agree) {
            getApi().acceptLiveLink(body).enqueue(new Tcallback<BaseEntity<LiveAcceptInfo>>() {
                @Override
                public void onCallback(BaseEntity<LiveAcceptInfo> baseEntity, int code) {
                    if (code == 200) {
                        // On acceptance, the other party's stream is stored on the invitation and
                        // this side's stream goes to the live room.
                        LiveAnchorLinkRecvDialog.this.message.link.stream = baseEntity.data.other_stream;
                        handleResponse(agree, message, baseEntity.data.my_stream);
                    } else {
                        clicked = false;
                    }
                }
            }.acceptNullData());
        } else {
            getApi().cancelLiveLink(body).enqueue(new Tcallback<BaseEntity<String>>() {
                @Override
                public void onCallback(BaseEntity<String> baseEntity, int code) {
                    if (code == 200) {
                        // A decline carries no stream, so null is passed.
                        handleResponse(agree, message, null);
                    } else {
                        clicked = false;
                    }
                }
            }.acceptNullData());
        }
    }


    private void handleResponse(boolean agree, String message, String stream) {
        int result;
        // A type of exactly "linkMic" answers a join-anchor request; any other type, null
        // included, is treated as a PK request.
        if (TextUtils.equals(this.message.type, "linkMic")) {
            result = liveRoom.responseJoinAnchor(this.message.userId, this.message.link.linkId, stream, agree, message);
        } else {
            result = liveRoom.responseRoomPK(this.message.userId, this.message.link.linkId, stream, agree, message);
        }
        // A result of -1 only shows a toast; the flag is still recorded and the dialog still
        // closes.
        if (result == -1) {
            ToastUtils.show(context, "对方正在与其他主播连麦,请稍候继续!");
        }
        agreed = agree;
        dismissAllowingStateLoss();
    }

    private void showMessageAndCancel(String message) {
        ToastUtils.show(context, message);
        cancelTimer();
    }

    /**
     * Calling this more than once does no harm, because the timer is nulled once it has been
     * cancelled.
     */
    private void cancelTimer() {
        if (null != countDown) {
            countDown.cancel();
            countDown = null;
        }
    }

    @Override
    public void onDestroy() {
        // Stops the timer first, so no tick or finish callback runs after the dialog has been
        // destroyed.
        cancelTimer();
        super.onDestroy();
    }

    private void startTimer() {
        if (null == countDown) {
            // With a one-second interval, the first tick shows 60500/1000 = 60, so the display
            // starts at "60s".
            countDown = new LinkCountDown(60_500);  // 1分钟
            countDown.start();
        }
    }

    private class LinkCountDown extends CountDownTimer {


        public LinkCountDown(long millisInFuture) {
            super(millisInFuture, 1000);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division rounds down: 59999 ms shows "59s".
            tvTime.setText(String.format("%ds", millisUntilFinished / 1000));
        }

        @Override
        public void onFinish() {
            // On timeout, nothing is sent if a button was already pressed. Otherwise clicked is set,
            // the timer reference is cleared and a decline is sent with the timeout text.
            if (clicked) {
                return;
            }
            clicked = true;
            showMessageAndCancel("连麦已取消");
            respondLink(false, "连麦超时");
        }
    }
}
