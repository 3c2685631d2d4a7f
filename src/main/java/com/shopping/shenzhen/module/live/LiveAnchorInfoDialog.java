/*
 * Shows a bottom dialog with a user's avatar, name, and follow and fan counts, and lets the viewer
 * follow or unfollow, open a private chat, report, visit the store, or tap the empty space to
 * close. newInstance passes in the room data, the user data and an anchor id through fields.
 * onViewCreated fills the views from the user data; when no room was given, it builds a room
 * object from that data and marks the dialog as opened from user info. That flag later decides
 * which id the follow request sends and whether a refresh event is posted. Follow state and fan
 * count are kept in roomInfo and updated from the server reply.
 */
package com.shopping.shenzhen.module.live;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.shopping.shenzhen.R;
import com.shopping.shenzhen.base.App;
import com.shopping.shenzhen.bean.account.BaseEntity;
import com.shopping.shenzhen.bean.live.LiveRoomInfo;
import com.shopping.shenzhen.bean.myinfo.UserInfo;
import com.shopping.shenzhen.constants.MyConstants;
import com.shopping.shenzhen.module.base.MsgEvent;
import com.shopping.shenzhen.module.dialog.CompatDialog;
import com.shopping.shenzhen.module.dialog.MessageDialog;
import com.shopping.shenzhen.module.net.Tcallback;
import com.shopping.shenzhen.module.shop.UserShopActivity;
import com.shopping.shenzhen.uikit.chat.ChatLauncher;
import com.shopping.shenzhen.utils.APPUtils;
import com.shopping.shenzhen.utils.ImageUtil;

import de.greenrobot.event.EventBus;
import de.hdodenhof.circleimageview.CircleImageView;

public class LiveAnchorInfoDialog extends CompatDialog {

    @BindView(R.id.cv_avatar)
    CircleImageView    cvAvatar;
    @BindView(R.id.tv_name)
    TextView           tvName;
    @BindView(R.id.tv_follow_count)
    TextView           tvFollowCount;
    @BindView(R.id.tv_fans)
    TextView           tvFans;
    @BindView(R.id.tv_follow)
    TextView           tvFollow;
    @BindView(R.id.iv_report)
    ImageView          ivReport;
    /**
     * When this is zero, the report button is hidden. It is also the id sent with follow requests
     * when fromUserInfo is set, and the id passed to the report screen.
     */
    private int        anchorId;
    private UserInfo   userInfo;
    private LiveRoomInfo roomInfo;
    /**
     * True when roomInfo was built from userInfo because no room was passed in.
     */
    private boolean      fromUserInfo;

    /**
     * The arguments bundle stays empty; the three values are set directly on the instance fields,
     * and any of them may be null or zero.
     */
    public static LiveAnchorInfoDialog newInstance(LiveRoomInfo roomInfo, UserInfo userInfo, int anchorId) {
        Bundle dialogFragment = new Bundle();
        LiveAnchorInfoDialog infoDialog = new LiveAnchorInfoDialog();
        infoDialog.setArguments(dialogFragment);
        infoDialog.roomInfo = roomInfo;
        infoDialog.userInfo = userInfo;
        infoDialog.anchorId = anchorId;
        return infoDialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fr_live_info;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setStyle(STYLE_NO_TITLE, R.style.PayBottomDialog);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Without user data nothing can be shown, so the dialog closes; dismissAllowingStateLoss
        // closes it even if the state has already been saved.
        if (userInfo == null) {
            dismissAllowingStateLoss();
            return;
        }
        // Opened without a live room: build the room data from the user info
        if (roomInfo == null) {
            roomInfo = new LiveRoomInfo();
            roomInfo.userid = userInfo.userId + "";
            roomInfo.nick = userInfo.nick;
            roomInfo.storeId = userInfo.storeId;
            fromUserInfo = true;
        }
        if (anchorId == 0) {
            hideView(ivReport);
        }
        // Copies the user's follow state and counts into roomInfo, which is the state that the
        // follow button and the request callback read and change from here on.
        roomInfo.isFollow = userInfo.isFollow;
        roomInfo.fans = userInfo.fans;
        roomInfo.follow = userInfo.follow;
        tvFollow.setSelected(userInfo.isFollow);
        tvFollow.setText(userInfo.isFollow ? "取消关注" : "关注");
        tvName.setText(userInfo.nick);
        ImageUtil.loadImg(this, cvAvatar, userInfo.avatar);
        // The live_follow string resource is formatted with a label and a count, and the result is
        // rendered as HTML; for example, follow = 12 gives the arguments ("关注", 12).
        tvFollowCount.setText(Html.fromHtml(App.mContext.getString(R.string.live_follow, "关注", userInfo.follow)));
        tvFans.setText(Html.fromHtml(App.mContext.getString(R.string.live_follow, "粉丝", userInfo.fans)));
    }

    @OnClick({R.id.tv_private_chat, R.id.tv_follow, R.id.iv_report, R.id.tv_goto_shop, R.id.space})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_private_chat:
                ChatLauncher.startChat(roomInfo.userid, roomInfo.nick, getActivity());
                dismissAllowingStateLoss();
                break;
            case R.id.tv_follow:
                // Unfollowing asks for confirmation first: only the left button, labelled 取消关注
                // (unfollow), sends the request, and the other button sends nothing. Following
                // needs no confirmation.
                if (roomInfo.isFollow) {
                    MessageDialog.createDefault()
                        .setTitle("是否取消关注")
                        .setButtonTexts("取消关注", "点错了")
                        .setLeftClickListener(this::onFollowClick)
                        .showAllowingLoss(getChildFragmentManager(), null);
                } else {
                    toggleFollow();
                }
                break;
            case R.id.iv_report:
                Bundle bundle_report = new Bundle();
                // The anchor id goes to the report screen as a string under the key "id".
                bundle_report.putString("id", anchorId + "");
                APPUtils.start(getActivity(), ReportActivity.class, bundle_report);
                dismissAllowingStateLoss();
                break;
            case R.id.tv_goto_shop:
                UserShopActivity.start(getContext(), false, roomInfo.storeId);
                dismissAllowingStateLoss();
                break;
            case R.id.space:
                dismissAllowingStateLoss();
                break;
        }
    }

    private void onFollowClick(View view) {
        toggleFollow();
    }

    private void toggleFollow() {
        // A dialog opened from user info sends anchorId with the request, while one opened from a
        // live room sends 0.
        getApi().followAnchor(roomInfo.userid, fromUserInfo ? anchorId : 0).enqueue(new Tcallback() {
            @Override
            public void onCallback(Object response, int code) {
                handleFollowResult((BaseEntity) response, code);
            }

            public void handleFollowResult(BaseEntity<String> body, int code) {
                // Only a 200 reply changes anything; on any other code the button and
                // roomInfo.isFollow stay as they were, so the display keeps the last confirmed
                // state.
                if (code == 200) {
                    roomInfo.isFollow = !roomInfo.isFollow;
                    tvFollow.setSelected(roomInfo.isFollow);
                    tvFollow.setText(roomInfo.isFollow ? "取消关注" : "关注");
                    // When the reply carries data, it is taken as the new fan count; for example,
                    // "57" sets fans to 57. An empty or null value keeps the old count, and the
                    // data must be a decimal integer for Integer.parseInt.
                    if (!TextUtils.isEmpty(body.data)) {
                        roomInfo.fans = Integer.parseInt(body.data);
                    }
                    tvFans.setText(Html.fromHtml(App.mContext.getString(R.string.live_follow, "粉丝", roomInfo.fans)));

                    // Only a dialog opened from a live room posts EVENT_FLUSH_LIVE_FOLLOW on the
                    // default EventBus after a successful toggle.
                    if (!fromUserInfo) {
                        EventBus.getDefault().post(MsgEvent.obtain(MyConstants.EVENT_FLUSH_LIVE_FOLLOW));
                    }
                }
            }
        });
    }
}
