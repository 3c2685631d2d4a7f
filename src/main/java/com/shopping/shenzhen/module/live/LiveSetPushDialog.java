/*
 * Streamer-side push settings for a live room. A switch turns automatic push on or off, and a
 * button sends one push by hand. Both call setAutoPush, which posts the room id, the switch state
 * and a manual-or-auto flag to openAutoPushCard. The one-minute limit on manual pushes is tracked
 * in manualPushTime on the parent LiveRoomFragment. That lets the limit hold even after this
 * dialog is closed and opened again.
 */
package com.shopping.shenzhen.module.live;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.shopping.shenzhen.R;
import com.shopping.shenzhen.bean.account.BaseEntity;
import com.shopping.shenzhen.bean.live.LiveRoomInfo;
import com.shopping.shenzhen.module.dialog.CompatDialog;
import com.shopping.shenzhen.module.net.Tcallback;
import com.shopping.shenzhen.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 主播 - 推送设置
 */
public class LiveSetPushDialog extends CompatDialog implements CompoundButton.OnCheckedChangeListener {
    @BindView(R.id.switch_btn)
    SwitchCompat switchBtn;
    private LiveRoomInfo roomInfo;
    /**
     * Taken from getParentFragment in onViewCreated, so the dialog must be shown as a child of a
     * LiveRoomFragment, or the cast fails.
     */
    private LiveRoomFragment roomFragment;

    public static LiveSetPushDialog newInstance(LiveRoomInfo roomInfo) {
        Bundle args = new Bundle();
        // Unlike the group dialog, roomInfo is serialized with no null check. onViewCreated and
        // setAutoPush read it directly.
        args.putString("roomInfo", JSON.toJSONString(roomInfo));
        LiveSetPushDialog fragment = new LiveSetPushDialog();
        fragment.setArguments(args);
        fragment.roomInfo = roomInfo;
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.PayBottomDialog);
        if (roomInfo == null && getArguments() != null) {
            roomInfo = JSON.parseObject(getArguments().getString("roomInfo"), LiveRoomInfo.class);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The initial state is set before the listener is attached, so filling in the saved value
        // does not send a request.
        switchBtn.setChecked(roomInfo.follow_remind);
        switchBtn.setOnCheckedChangeListener(this);
        roomFragment = (LiveRoomFragment) getParentFragment();
    }

    @OnClick({R.id.bn_cancel, R.id.space, R.id.tv_send_push})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.space:
            case R.id.bn_cancel:
                dismissAllowingStateLoss();
                break;
            case R.id.tv_send_push:
                //推送一次
                long time = SystemClock.elapsedRealtime() - roomFragment.manualPushTime;
                if (time > 1000 * 60) {
                    // A manual push sends the current switch state with is_auto 0.
                    setAutoPush(switchBtn.isChecked(), true);
                } else {
                    ToastUtils.showToast(context, "60秒可以推送一次，请稍后再试");
                }
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Each time the user toggles the switch, the new state is sent with is_auto 1.
        setAutoPush(isChecked, false);
    }

    //设置开关推送
    private void setAutoPush(boolean isChecked, final boolean isRemind) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", roomInfo.id);
        // The booleans are sent as integers: status is 1 when the switch is on, and is_auto is 0
        // for a manual push and 1 for a toggle.
        map.put("status", isChecked ? 1 : 0);
        map.put("is_auto", isRemind ? 0 : 1);
        String jsonStr = JSON.toJSONString(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);
        getApi().openAutoPushCard(body).enqueue(new Tcallback<BaseEntity<String>>() {
            @Override
            public void onCallback(BaseEntity<String> result, int code) {
                if (code != 200) {
                    return;
                }
                if (isRemind) {
                    // The cooldown starts only after a successful manual push, so a failed push
                    // can be retried at once.
                    roomFragment.manualPushTime = SystemClock.elapsedRealtime();
                    ToastUtils.showToast(context, "推送成功!");
                }
            }
        }.acceptNullData());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_live_set_push;
    }
}
