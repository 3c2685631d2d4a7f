/*
 * Dialog showing a live room's invite ranking, with two layouts chosen by whether the current
 * account owns the room. The owner gets a switch that opens or closes the ranking through
 * openLiveRank, plus its end time. Any other viewer gets a card with their own rank and invite
 * count. Pull-to-refresh, triggered once automatically on open, loads the first page through
 * loadContributionDetail, whose response feeds both the RankAdapter list and the surrounding
 * header views. RankAdapter reveals those header views when a row is bound and hides them again on
 * the empty state.
 */
package com.shopping.shenzhen.module.live;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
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
import com.shopping.shenzhen.bean.live.LiveContributionDetailBean;
import com.shopping.shenzhen.bean.live.LiveRoomInfo;
import com.shopping.shenzhen.constants.MyConstants;
import com.shopping.shenzhen.module.adapter.AdapterViewHolder;
import com.shopping.shenzhen.module.adapter.RecyclerAdapter;
import com.shopping.shenzhen.module.base.MsgEvent;
import com.shopping.shenzhen.module.dialog.CompatDialog;
import com.shopping.shenzhen.module.net.Tcallback;
import com.shopping.shenzhen.utils.APPUtils;
import com.shopping.shenzhen.utils.ImageUtil;
import com.shopping.shenzhen.utils.PopupHelper;
import com.shopping.shenzhen.utils.ToastUtils;
import com.shopping.shenzhen.utils.TransitionTime;
import com.shopping.shenzhen.view.CusRefreshLayout;
import com.shopping.shenzhen.view.RefreshLottieHeader;
import com.shopping.shenzhen.view.ShapeView;

import de.greenrobot.event.EventBus;
import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class LiveRankDialog extends CompatDialog implements CompoundButton.OnCheckedChangeListener, OnRefreshListener {
    @BindView(R.id.tv_show_tips)
    TextView tvShowTips;
    @BindView(R.id.switch_btn)
    Switch switchBtn;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.shape_top)
    ShapeView shapeTop;
    @BindView(R.id.tv_invite)
    TextView tvInvite;
    @BindView(R.id.tv_invite_tips)
    TextView tvInviteTips;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.swipe)
    CusRefreshLayout swipe;
    @BindView(R.id.refresh_header)
    RefreshLottieHeader refreshHeader;
    @BindView(R.id.tv_rank)
    TextView tvRank;
    @BindView(R.id.tv_contribute)
    TextView tvContribute;
    @BindView(R.id.my_rank_shadow)
    View myRankShadow;
    @BindView(R.id.cl_my_rank)
    ConstraintLayout clMyRank;
    @BindView(R.id.cv_avatar)
    CircleImageView cvAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_not_on)
    TextView tvNotOn;
    @BindView(R.id.tv_my_rank)
    TextView tvMyRank;
    @BindView(R.id.tv_people)
    TextView tvPeople;

    /**
     * Supplied only through newInstance into this field, not the arguments Bundle, so it is null
     * after the framework recreates the dialog.
     */
    private LiveRoomInfo roomInfo;
    private RankAdapter adapter;
    /**
     * True when the room's userid equals the logged-in user's id. It decides every owner/viewer
     * branch here and in RankAdapter.
     */
    private boolean isSelf;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.PayBottomDialog);
    }

    public static LiveRankDialog newInstance(LiveRoomInfo roomInfo) {
        Bundle args = new Bundle();

        LiveRankDialog fragment = new LiveRankDialog();
        fragment.setArguments(args);
        fragment.roomInfo = roomInfo;
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_live_rank;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Closes the dialog instead of binding when roomInfo is absent.
        if (roomInfo == null) {
            dismissAllowingStateLoss();
            return;
        }
        isSelf = TextUtils.equals(roomInfo.userid, App.myAccount.data.user_id);
        adapter = new RankAdapter(context,R.layout.dialog_live_rank_item);
        // loadContributionDetail always passes this page size, so each load asks for up to 50
        // rows.
        adapter.setPageSize(50);
        rvList.setLayoutManager(new LinearLayoutManager(context));
        rvList.setAdapter(adapter);
        swipe.setOnRefreshListener(this);

        // For the owner, the switch is seeded from roomInfo before its listener is attached, so
        // this first setChecked sends no request. For a viewer, the owner-only controls are
        // hidden; the header views keep their layout state until a row is bound.
        if (isSelf){
            showView(tvShowTips,switchBtn,tvEndTime,shapeTop,tvInvite,tvInviteTips);
            switchBtn.setChecked(roomInfo.contribution);
            switchBtn.setOnCheckedChangeListener(this);
        }else {
            hideView(tvShowTips,switchBtn,tvEndTime);
        }

        // autoRefresh leads into onRefresh, which performs the first load; nothing is fetched
        // before this.
        swipe.autoRefresh();
    }

    private void loadContributionDetail(){
        getApi()
                .getContributionDetailData(0,roomInfo.id,0,adapter.getPageSize())
                .enqueue(new Tcallback<BaseEntity<LiveContributionDetailBean>>() {
                    @Override
                    public void onCallback(BaseEntity<LiveContributionDetailBean> response, int code) {
                        // The refresh indicator is stopped before the code check, so it also ends
                        // on failure. With a non-200 code nothing else changes.
                        swipe.finishRefresh();
                        if (code==200){
                            adapter.onLoadSuccess(response.data.list,false);

                            if (isSelf){
                                // The listener is detached while the switch is set from the server
                                // status. Otherwise setChecked would fire onCheckedChanged and
                                // send another openLiveRank request, whose success reloads and
                                // comes back here. A status above 0 counts as open.
                                switchBtn.setOnCheckedChangeListener(null);
                                switchBtn.setChecked(response.data.total.status>0);
                                switchBtn.setOnCheckedChangeListener(LiveRankDialog.this);
                                // An end_time of zero or less hides the line. Otherwise the start
                                // and end times are formatted into the live_rank_time string,
                                // which is parsed as HTML.
                                if (response.data.total.end_time<=0){
                                    hideView(tvEndTime);
                                }else {
                                    showView(tvEndTime);
                                    tvEndTime.setText(Html.fromHtml(App.mContext.getString(R.string.live_rank_time,
                                            TransitionTime.formatLiveRankOverTime(response.data.total.start_time,response.data.total.end_time))));
                                }
                            }else {
                                ImageUtil.loadImg(LiveRankDialog.this,cvAvatar,response.data.user.portrait);
                                tvName.setText(response.data.user.nick);
                                // A rank of 0 means the viewer is not on the list: the not-on
                                // label replaces the number and the text shows need_invite.
                                // Otherwise a rank of 7 shows "7" along with the viewer's
                                // invite_num.
                                if (response.data.user.rank==0){
                                    showView(tvNotOn);
                                    hideView(tvMyRank);
                                    tvPeople.setText(Html.fromHtml(App.mContext.getString(R.string.live_rank_invite_1,response.data.user.need_invite)));
                                }else {
                                    showView(tvMyRank);
                                    hideView(tvNotOn);
                                    tvMyRank.setText(response.data.user.rank+"");
                                    tvPeople.setText(Html.fromHtml(App.mContext.getString(R.string.live_rank_invite_2,response.data.user.invite_num)));
                                }
                            }

                            // Filled for both owner and viewer, from the total's user_count and
                            // total_invite.
                            tvInvite.setText(Html.fromHtml(App.mContext.getString(R.string.live_rank_invite_sum,response.data.total.user_count,response.data.total.total_invite)));
                        }
                    }
                });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Flags the adapter for a refresh before the first page is requested again.
        adapter.setRefresh(true);
        loadContributionDetail();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The body is JSON of the form {"id": room id, "status": 1 or 0}; turning the switch on
        // sends status 1.
        Map map = new HashMap<>();
        map.put("id",roomInfo.id);
        map.put("status",isChecked?1:0);
        String s = JSON.toJSONString(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),s);
        getApi()
                .openLiveRank(body)
                .enqueue(new Tcallback<BaseEntity<LiveContributionDetailBean.Total>>(){
                    @Override
                    public void onCallback(BaseEntity<LiveContributionDetailBean.Total> response, int code) {
                        if (code==200){
                            // roomInfo.contribution is updated only after a 200 reply. The toast
                            // text follows the new value, and the reload also resyncs the switch
                            // from the server's status.
                            roomInfo.contribution = isChecked;
                            ToastUtils.show(context,roomInfo.contribution?"本场助力开启":"本场助力结束");
                            loadContributionDetail();
                        }
                    }
                }.acceptNullData());
    }

    @OnClick({R.id.tv_contribute,R.id.bn_cancel,R.id.tv_rank,R.id.space})
    public void onViewClicked(View view) {
        // Taps that come too soon after the previous one are dropped for all four targets.
        if (APPUtils.isFastClick()){
            return;
        }
        switch (view.getId()) {
            case R.id.tv_contribute:
                PopupHelper build = new PopupHelper.Builder(context)
                        .setLayoutId(R.layout.pop_live_rank_tips)
                        .build();
                // measure(0,0) uses unspecified specs, which gives the popup's natural height
                // before it is shown; the offset below needs that height.
                build.getPopupWindow().getContentView().measure(0,0);
                int h = build.getPopupWindow().getContentView().getMeasuredHeight();
                // showAsDropDown places the popup under the anchor, and a y offset of minus (popup
                // height + anchor height) lifts it so its bottom meets the anchor's top. For
                // example, a 120px popup and a 40px anchor give -160. The x offset puts the
                // popup's left edge at the anchor's right edge minus the s48 dimension.
                build.showAsDropDown(tvContribute,tvContribute.getWidth()-getResources().getDimensionPixelSize(R.dimen.s48),-h-tvContribute.getHeight());
                break;
            case R.id.space:
            case R.id.bn_cancel:
                dismissAllowingStateLoss();
                break;
            case R.id.tv_rank:
                postEventAndDismiss();
                break;
        }
    }

    /**
     * Used by both the rank label and the empty-state button. The event is posted before the
     * dialog closes.
     */
    private void postEventAndDismiss() {
        EventBus.getDefault().post(MsgEvent.obtain(MyConstants.EVENT_BEGIN_SHARE));
        dismissAllowingStateLoss();
    }

    /**
     * Binds ranking rows and the empty state, and also toggles dialog views outside the list, so
     * it relies on the dialog's bound fields and isSelf.
     */
    private class RankAdapter extends RecyclerAdapter<LiveContributionDetailBean.ContributionList> {

        public RankAdapter(Context context, int layoutId) {
            super(context, layoutId);
        }

        @Override
        protected void bindItem(AdapterViewHolder holder, LiveContributionDetailBean.ContributionList item) {
            // A row bound while shapeTop is not shown reveals the header views, and viewers also
            // get their own rank card. isShown is false whenever shapeTop or any ancestor is not
            // visible.
            if (!shapeTop.isShown()){
                showView(shapeTop,tvInvite,tvInviteTips);

                if (!isSelf){
                    showView(clMyRank,myRankShadow);
                }
            }

            // Positions 0 to 2 show medal icons instead of a number: position 0 uses icon 1, 1
            // uses icon 2 and 2 uses icon 3. From position 3 on, the text is pos + 1, added before
            // the string is joined, so the fourth row reads "4".
            int pos = holder.getLayoutPosition();
            if (pos<3){
                int res = R.drawable.m_zhibo_tc_1_icon;
                holder.setVisible(R.id.iv_top,true);
                holder.setVisible(R.id.tv_my_rank,false);
                if (pos==1){
                    res = R.drawable.m_zhibo_tc_2_icon;
                }else if (pos==2){
                    res = R.drawable.m_zhibo_tc_3_icon;
                }
                holder.setImageRes(R.id.iv_top,res);
            }else {
                holder.setVisible(R.id.iv_top,false);
                holder.setVisible(R.id.tv_my_rank,true);
                holder.setText2(R.id.tv_my_rank,pos+1+"");
            }
            holder.loadImage(R.id.cv_avatar,item.portrait);
            holder.setText2(R.id.tv_name,item.nick);
            holder.setText2(R.id.tv_id,"ID："+item.userid);
            // getWNum formats the invite count, and a unit suffix is appended.
            holder.setText2(R.id.tv_count, APPUtils.getWNum(item.invite_num)+"人");
        }

        @Override
        protected void bindStateView(AdapterViewHolder holder) {
            // The super call binds the default state view; the icon, text size and text colour are
            // then overridden.
            super.bindStateView(holder);

            holder.setImageRes(R.id.iv_empty,R.drawable.m_zhibo_tc_404_icon);
            holder.setTextSize2(R.id.tv_empty,context.getResources().getDimensionPixelSize(R.dimen.s14));
            holder.setTextColorHex(R.id.tv_empty,"#616161");

            String txt = "暂时没有人上榜\n引导观众分享，帮你推荐直播间";
            // the empty-state button is only offered to viewers, not to the anchor
            boolean visible = true;
            // For viewers, the empty state also hides their rank card and the header views that
            // bindItem revealed. The owner's header stays as onViewCreated left it.
            if (!isSelf){
                txt = "暂时没有人上榜\n快去成为榜单第一人吧！";
                hideView(clMyRank,myRankShadow);
                hideView(shapeTop,tvInvite,tvInviteTips);
            }else {
                visible = false;
            }
            holder.setText2(R.id.tv_empty,txt);
            holder.setVisible(R.id.tv_button,visible);
            // The click handler is attached in both cases, but for the owner the button is hidden,
            // so only viewers can reach it.
            holder.setOnClick(R.id.tv_button, RankAdapter.this::onEmptyButtonClicked);
        }

        private void onEmptyButtonClicked(View view) {
            postEventAndDismiss();
        }
    }

}
