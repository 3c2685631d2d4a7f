/*
 * Shows a small card for a live room's anchor, with avatar, nickname and fan count, and lets the
 * viewer follow them. newInstance hands the room over in a field, and onViewCreated fills the card
 * from it. The follow click sends a request; on success it updates the same room object, posts a
 * refresh event on EventBus and closes the dialog.
 */
package com.shopping.shenzhen.module.live;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.shopping.shenzhen.R;
import com.shopping.shenzhen.bean.account.BaseEntity;
import com.shopping.shenzhen.bean.live.LiveRoomInfo;
import com.shopping.shenzhen.constants.MyConstants;
import com.shopping.shenzhen.module.base.MsgEvent;
import com.shopping.shenzhen.module.dialog.CompatDialog;
import com.shopping.shenzhen.module.net.Tcallback;
import com.shopping.shenzhen.utils.ImageUtil;

import de.greenrobot.event.EventBus;
import de.hdodenhof.circleimageview.CircleImageView;

public class LivePushCardDialog extends CompatDialog {
    @BindView(R.id.cv_avatar)
    CircleImageView cvAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_fans)
    TextView tvFans;

    private LiveRoomInfo roomInfo;

    /**
     * The arguments Bundle stays empty and roomInfo lives only in the instance field, so a dialog
     * recreated by the framework starts with it null.
     */
    public static LivePushCardDialog newInstance(LiveRoomInfo roomInfo) {
        Bundle args = new Bundle();

        LivePushCardDialog fragment = new LivePushCardDialog();
        fragment.setArguments(args);
        fragment.roomInfo = roomInfo;
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.PayBottomDialog_NotDim);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_push_card;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Covers that null case, or a null passed to newInstance, by closing the dialog before any
        // view is filled.
        if (roomInfo == null) {
            dismissAllowingStateLoss();
            return;
        }
        ImageUtil.loadImg(this,cvAvatar,roomInfo.avatar);
        tvName.setText(roomInfo.nick);
        tvFans.setText("粉丝 "+roomInfo.fans);
    }

    @OnClick({R.id.iv_close, R.id.tv_focus})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_focus:
                // Only a 200 code changes anything. Any other code leaves the dialog open and
                // roomInfo unchanged.
                getApi().followAnchor(roomInfo.userid,0)
                        .enqueue(new Tcallback<BaseEntity<String>>() {
                            @Override
                            public void onCallback(BaseEntity<String> response, int code) {
                                if (code==200){
                                    // isFollow is flipped in the shared LiveRoomInfo object, so
                                    // other holders of that object see the change. An empty data
                                    // string leaves fans as it was, while "1024" sets it to 1024.
                                    roomInfo.isFollow = !roomInfo.isFollow;
                                    if (!TextUtils.isEmpty(response.data)){
                                        roomInfo.fans = Integer.parseInt(response.data);
                                    }
                                    // Posted after roomInfo has been updated, so a subscriber that
                                    // reads the object on this event sees the new follow state and
                                    // fan count.
                                    EventBus.getDefault().post(MsgEvent.obtain(MyConstants.EVENT_FLUSH_LIVE_FOLLOW));
                                    dismissAllowingStateLoss();
                                }
                            }
                        });
                break;
            case R.id.iv_close:
                dismissAllowingStateLoss();
                break;
        }
    }
}
