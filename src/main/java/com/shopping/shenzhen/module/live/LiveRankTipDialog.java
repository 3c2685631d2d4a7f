/*
 * Shows a bottom-style tip dialog before the live ranking and decides what its confirm button
 * does. Cancel and the space view just close it. Confirm closes it when no room is known. When the
 * room's ranking is already on, confirm opens LiveRankDialog for that room. Otherwise it first
 * asks the server to turn ranking on and opens the rank dialog only on a 200 reply. The room is
 * passed in memory through newInstance, not through the arguments Bundle.
 */
package com.shopping.shenzhen.module.live;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.shopping.shenzhen.R;
import com.shopping.shenzhen.bean.account.BaseEntity;
import com.shopping.shenzhen.bean.live.LiveContributionDetailBean;
import com.shopping.shenzhen.bean.live.LiveRoomInfo;
import com.shopping.shenzhen.module.dialog.CompatDialog;
import com.shopping.shenzhen.module.net.Tcallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class LiveRankTipDialog extends CompatDialog {


    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * Set only by newInstance and never put in the Bundle. A dialog recreated from saved state
     * therefore has null here and falls back to the dismiss-only confirm button.
     */
    private LiveRoomInfo roomInfo;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called in onCreate, before the dialog window exists, so the untitled style and the
        // PayBottomDialog theme apply to it.
        setStyle(STYLE_NO_TITLE, R.style.PayBottomDialog);
    }

    public static LiveRankTipDialog newInstance(LiveRoomInfo roomInfo) {
        Bundle bundle = new Bundle();
        LiveRankTipDialog dialog = new LiveRankTipDialog();
        // An empty Bundle is still attached; it carries nothing.
        dialog.setArguments(bundle);
        dialog.roomInfo = roomInfo;
        return dialog;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With no room the submit label becomes a plain confirm text, matching the dismiss-only
        // branch in onViewClicked.
        if (roomInfo == null) tvSubmit.setText("确定");
    }

    @OnClick({R.id.bn_cancel, R.id.space, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bn_cancel:
            case R.id.space:
                // The state-loss-tolerant dismiss avoids an exception when a click lands after the
                // host has saved its state.
                dismissAllowingStateLoss();
                break;
            case R.id.tv_submit:
                if (roomInfo == null) {
                    dismissAllowingStateLoss();
                } else {
                    if (roomInfo.contribution) {
                        // Precondition: this dialog must sit inside a parent fragment, because the
                        // rank dialog is shown through that parent's child manager. It is shown
                        // before this one is dismissed.
                        LiveRankDialog.newInstance(roomInfo).showAllowingLoss(getParentFragment().getChildFragmentManager(), null);
                        dismissAllowingStateLoss();
                    } else {
                        // Ranking not yet enabled: ask the server to open it, then show the rank dialog
                        Map<String, Object> hashMap = new HashMap<>();
                        hashMap.put("id", roomInfo.id);
                        hashMap.put("status", 1);
                        // For example, room id 42 gives the body {"id":42,"status":1}.
                        String json = JSON.toJSONString(hashMap);
                        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
                        getApi().openLiveRank(body).enqueue(new Tcallback() {
                            @Override
                            public void onCallback(Object data, int code) {
                                // The unchecked cast is harmless here because onOpenResult reads
                                // only the code, not the data.
                                onOpenResult((BaseEntity<LiveContributionDetailBean.Total>) data, code);
                            }

                            public void onOpenResult(BaseEntity<LiveContributionDetailBean.Total> data, int code) {
                                // Any other code leaves this dialog open and contribution false,
                                // so tapping confirm again retries the request.
                                if (code == 200) {
                                    // The room object shared with the caller is updated, so a
                                    // later confirm on it skips the request and opens the rank
                                    // dialog directly.
                                    LiveRankTipDialog.this.roomInfo.contribution = true;
                                    LiveRankDialog.newInstance(LiveRankTipDialog.this.roomInfo)
                                            .showAllowingLoss(LiveRankTipDialog.this.getParentFragment().getChildFragmentManager(), null);
                                    LiveRankTipDialog.this.dismissAllowingStateLoss();
                                }
                            }
                        }.acceptNullData());
                    }
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_live_rank_tips;
    }
}
