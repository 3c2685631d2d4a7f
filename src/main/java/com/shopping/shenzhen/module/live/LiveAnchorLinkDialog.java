/*
 * Dialog where the live host turns anchor linking on or off and chooses another anchor to invite.
 * onViewCreated reads the room info held by the MBLiveRoom instance, sets the switch from
 * can_link, and starts an automatic refresh. Refresh and load-more both go through loadLinkAnchors
 * and differ only in the adapter's refresh flag. Toggling the switch posts the new status; on
 * success it updates roomInfo and the code label and reloads the list, and on failure it reverts
 * the switch without re-entering the listener. Tapping invite on a row posts the invite, stores
 * the returned link id on that item, opens LiveAnchorLinkNextDialog with it and closes this
 * dialog.
 */
package com.shopping.shenzhen.module.live;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.shopping.shenzhen.R;
import com.shopping.shenzhen.base.App;
import com.shopping.shenzhen.bean.account.BaseEntity;
import com.shopping.shenzhen.bean.live.LinkAnchorInfo;
import com.shopping.shenzhen.bean.live.LiveRoomInfo;
import com.shopping.shenzhen.module.adapter.AdapterViewHolder;
import com.shopping.shenzhen.module.adapter.OnLoadMoreListener;
import com.shopping.shenzhen.module.adapter.RecyclerAdapter;
import com.shopping.shenzhen.module.dialog.CompatDialog;
import com.shopping.shenzhen.module.live.mlvb.MBLiveRoom;
import com.shopping.shenzhen.module.live.mlvb.MBLiveRoomImp;
import com.shopping.shenzhen.module.net.Tcallback;
import com.shopping.shenzhen.utils.APPUtils;
import com.shopping.shenzhen.utils.PopupHelper;
import com.shopping.shenzhen.view.CusRefreshLayout;
import com.shopping.shenzhen.view.RefreshLottieHeader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * The dialog is its own switch listener, pull-to-refresh listener and load-more listener, so all
 * three callbacks below share the same roomInfo and adapter.
 */
public class LiveAnchorLinkDialog extends CompatDialog implements CompoundButton.OnCheckedChangeListener, OnRefreshListener, OnLoadMoreListener {


    /**
     * Nothing is put in the bundle; the room data is read from MBLiveRoom later, in onViewCreated.
     */
    public static LiveAnchorLinkDialog newInstance() {

        Bundle args = new Bundle();

        LiveAnchorLinkDialog fragment = new LiveAnchorLinkDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.space)
    View space;
    @BindView(R.id.bg)
    View bg;
    @BindView(R.id.space2)
    Space space2;
    @BindView(R.id.tv_link_mic)
    TextView tvLinkMic;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.switch_btn)
    SwitchCompat switchBtn;
    @BindView(R.id.tv_password)
    TextView tvPassword;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refresh_header)
    RefreshLottieHeader refreshHeader;
    @BindView(R.id.swipe)
    CusRefreshLayout swipe;
    /**
     * Its top view is the list header, which bindItem shows and bindStateView hides.
     */
    private RecyclerAdapter<LinkAnchorInfo> adapter;
    private MBLiveRoomImp liveRoom;
    /**
     * This is the same object as liveRoom.mRoomInfo, so writing can_link and link_code here
     * changes the live room's copy too.
     */
    private LiveRoomInfo roomInfo;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate, before the dialog is built, so the no-title flag and theme
        // take effect.
        setStyle(STYLE_NO_TITLE, R.style.PayBottomDialog);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_anchor_link_mic;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        liveRoom = MBLiveRoom.getInstance(getContext());
        // roomInfo has to be non-null from here on, because the switch state, the link code and
        // every request body read from it.
        roomInfo = liveRoom.mRoomInfo;

        adapter = new RecyclerAdapter<LinkAnchorInfo>(context, R.layout.item_anchor_link_mic) {
            @Override
            protected void bindItem(AdapterViewHolder holder, LinkAnchorInfo item) {
                // Each bound row shows the header again, which undoes the hide that bindStateView
                // applies while the list is empty.
                LiveAnchorLinkDialog.this.showView(adapter.getTopView());
                holder.loadImageAlt(R.id.cv_avatar, item.portrait);
                holder.setText2(R.id.tv_name, item.nick);
                holder.setOnClick(R.id.tv_invite, v -> inviteAnchor(item, v));
            }

            // The JSON body carries the chosen anchor's live id and user id together with this
            // room's id.
            private void inviteAnchor(LinkAnchorInfo item, View v) {
                Map<String, Object> fields = new HashMap<>();
                fields.put("link_live", item.other_liveid);
                fields.put("link_userid", item.other_userid);
                fields.put("live_id", roomInfo.id);
                String json = JSON.toJSONString(fields);
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

                getApi().inviteLiveLink(body).enqueue(new Tcallback<BaseEntity<String>>() {
                    @Override
                    public void onCallback(BaseEntity<String> t, int code) {
                        onInviteResult(t, code);
                    }

                    public void onInviteResult(BaseEntity<String> t, int code) {
                        if (code == 200) {
                            // The success path is gated by APPUtils.isFastClick; when that call
                            // returns true, nothing further happens for this response.
                            if (APPUtils.isFastClick()) {
                                return;
                            }
                            // The server's data string becomes the item's link_id.
                            // LiveAnchorLinkNextDialog sends it with the PK request and with its
                            // cancel request.
                            item.link_id = t.data;
                            // The next dialog is shown on the parent fragment's child manager, not
                            // on this dialog, because this dialog is dismissed on the following
                            // line.
                            LiveAnchorLinkNextDialog.newInstance(item).showAllowingLoss(getParentFragment().getChildFragmentManager(), null);
                            dismissAllowingStateLoss();
                        }
                    }
                }.acceptNullData());


            }

            @Override
            protected void bindStateView(AdapterViewHolder holder) {
                super.bindStateView(holder);
                // While the list shows its empty state, the header is hidden so that only the
                // placeholder image and text are visible.
                LiveAnchorLinkDialog.this.hideView(adapter.getTopView());
                holder.setImageRes(R.id.iv_empty, R.drawable.m_zhibojian_tanchuang_lianmai_peitu);
                holder.setText2(R.id.tv_empty, "快去邀请其他主播连麦吧");
            }
        };
        rvList.setLayoutManager(new LinearLayoutManager(context));
        rvList.setAdapter(adapter);
        adapter.setTopView(createHeadView());
        swipe.setOnRefreshListener(this);
        adapter.setOnLoadMoreListener(this);
        // The checked state is set before the listener is attached, so restoring can_link does not
        // post a status request.
        switchBtn.setChecked(roomInfo.can_link);
        switchBtn.setOnCheckedChangeListener(this);
        // If linking is already on, the current code is shown in place of the tips.
        if (switchBtn.isChecked()) {
            showLinkPassword();
        }


        //自动请求数据
        swipe.autoRefresh();
    }

    private void showLinkPassword() {
        // For example, a link_code of 4821 puts 4821 after the label prefix. The %d format needs
        // link_code to be an integer type.
        tvPassword.setText(String.format("口令：%d", roomInfo.link_code));
        showView(tvPassword);
        hideView(tvTips);
    }


    private View createHeadView() {
        // The header is inflated against rvList without being attached, so it gets the list's
        // layout params while the adapter adds it as the top view.
        return getLayoutInflater().inflate(R.layout.dialog_link_mic_head, rvList, false);
    }

    @OnClick({R.id.space, R.id.tv_password})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.space:
                // Tapping the space view closes the dialog.
                dismissAllowingStateLoss();
                break;
            case R.id.tv_password:
                PopupHelper linkPopup = new PopupHelper.Builder(context)
                        .setLayoutId(R.layout.pop_link_mic_tips)
                        .build();
                // The popup content is measured with unspecified specs before it is shown, so its
                // size is known when it is placed.
                linkPopup.getPopupWindow().getContentView().measure(0, 0);
                // The popup drops below tvPassword, shifted right by the label's width minus s32
                // and down by s4, which puts it near the label's right end.
                linkPopup.showAsDropDown(tvPassword, tvPassword.getWidth() - getResources().getDimensionPixelSize(R.dimen.s32), App.mContext.getResources().getDimensionPixelSize(R.dimen.s4));
                break;
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // This flag is the only difference from onLoadMoreRequested; both then call
        // loadLinkAnchors.
        adapter.setRefresh(true);
        loadLinkAnchors();

    }

    private void loadLinkAnchors() {

        // The page offset is read from the adapter when the request is made.
        getApi().getLinkAnchorList(adapter.getNextOffset()).enqueue(new Tcallback<BaseEntity<List<LinkAnchorInfo>>>() {
            @Override
            public void onCallback(BaseEntity<List<LinkAnchorInfo>> t, int code) {
                onResult(t, code);
            }

            public void onResult(BaseEntity<List<LinkAnchorInfo>> t, int code) {
                // Every response stops the refresh indicator; a 200 one hands t.data to the adapter,
                // any other marks the load failed.
                swipe.finishRefresh();
                if (code == 200) {
                    adapter.onLoadSuccess(t.data);
                } else {
                    adapter.onLoadError();
                }
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        adapter.setRefresh(false);
        loadLinkAnchors();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Pull-to-refresh is enabled only while the switch is on. It is changed here before the
        // request and set back if the request fails.
        if (isChecked) {
            swipe.setEnabled(true);
        } else {
            swipe.setEnabled(false);
        }
        Map<String, Object> fields = new HashMap<>();
        fields.put("id", roomInfo.id);
        // The status is 1 for on and 0 for off, sent together with the room id.
        fields.put("status", isChecked ? 1 : 0);
        String json = JSON.toJSONString(fields);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);


        getApi().openLiveLink(body).enqueue(new Tcallback<BaseEntity<String>>() {
            @Override
            public void onCallback(BaseEntity<String> t, int code) {
                onResult(t, code);
            }

            public void onResult(BaseEntity<String> t, int code) {
                if (code == 200) {
                    // roomInfo and the labels change only after a 200; any other code flips the
                    // switch back. On open, t.data is parsed as the new link code.
                    if (isChecked) {
                        roomInfo.can_link = true;
                        roomInfo.link_code = Integer.parseInt(t.data);
                        showLinkPassword();
                    } else {
                        roomInfo.can_link = false;
                        hideView(tvPassword);
                        showView(tvTips);
                    }
                    // After a successful toggle, the list reloads through the same path as a
                    // pull-to-refresh.
                    onRefresh(swipe);
                } else {
                    // The listener is removed while reverting, so setChecked(!isChecked) does not
                    // call onCheckedChanged again and post the opposite status.
                    switchBtn.setOnCheckedChangeListener(null);
                    switchBtn.setChecked(!isChecked);
                    swipe.setEnabled(!isChecked);
                    // The listener is reattached so that later taps by the user still post their
                    // status.
                    switchBtn.setOnCheckedChangeListener(LiveAnchorLinkDialog.this);
                }
            }
        }.acceptNullData());


    }
}
