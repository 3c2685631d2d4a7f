/*
 * Lists invited users of one kind, picked by the "type" intent extra: 0 gives friends, any other
 * value anchors, and this switches the title, empty text and invite page. The RecyclerAdapter
 * keeps the paging state: each request asks for adapter.getNextPage() and results go back through
 * onLoadSuccess, so the first load and every load-more share one method. The invite button opens a
 * web page with the invitedCode extra appended as share_code.
 */
package com.shopping.shenzhen.module.home;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.shopping.shenzhen.R;
import com.shopping.shenzhen.bean.InvitedListBean;
import com.shopping.shenzhen.bean.account.BaseEntity;
import com.shopping.shenzhen.module.adapter.AdapterViewHolder;
import com.shopping.shenzhen.module.adapter.OnLoadMoreListener;
import com.shopping.shenzhen.module.adapter.RecyclerAdapter;
import com.shopping.shenzhen.module.base.AppConfig;
import com.shopping.shenzhen.module.base.BaseActivity;
import com.shopping.shenzhen.module.base.WebViewActivity;
import com.shopping.shenzhen.module.net.Tcallback;
import com.shopping.shenzhen.utils.CommonUtils;
import com.shopping.shenzhen.view.AutoToolbar;

/**
 * 已邀请列表；
 * 包含已邀请主播和已邀请好友；
 */
public class InvitedActivity extends BaseActivity implements OnLoadMoreListener {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toolbar)
    AutoToolbar toolbar;
    @BindView(R.id.tv_go_invite)
    TextView tv_go_invite;
    @BindView(R.id.rcyc_invited)
    RecyclerView rcyc_invited;

    private int type;
    private String invitedCode;//邀请码
    private RecyclerAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.act_invited;
    }

    @Override
    protected void initViews() {
        // A missing "type" extra falls back to 0, the friends list.
        type = getIntent().getIntExtra("type", 0);
        invitedCode = getIntent().getStringExtra("invitedCode");
        // 好友;主播
        title.setText(type == 0 ? "已邀好友" : "已邀主播");

        // 前往邀请
        tv_go_invite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WebViewActivity.start3(InvitedActivity.this, type != 0 ? AppConfig.INVITE_FRIEND_ANCHOR_URL + "&share_code=" + invitedCode : AppConfig.INVITE_FRIEND_URL + "&share_code=" + invitedCode);
            }
        });
        adapter = new RecyclerAdapter<InvitedListBean.InvitedBean>(this, R.layout.item_invited) {
            @Override
            protected void bindItem(AdapterViewHolder helper, InvitedListBean.InvitedBean item) {
                helper.setText2(R.id.tv_name, item.nickname);
                // create_time is multiplied by 1000 before formatting, so the value is treated as
                // seconds.
                helper.setText2(R.id.tv_time, CommonUtils.formatDateChinese(item.create_time * 1000));
                helper.loadImage(R.id.civ_avart, item.avatar);
            }

            @Override
            protected void bindStateView(AdapterViewHolder helper) {
                // The empty-state text follows type, using the same rule as the title.
                helper.setText2(R.id.tv_empty, type == 0 ? "暂无已邀好友" : "暂无已邀主播");
                helper.setImageRes(R.id.iv_empty, type == 0 ?
                        R.drawable.m_shouye_guanzhu_kong : R.drawable.m_shouye_guanzhu_kong);
            }
        };

        adapter.setOnLoadMoreListener(this);
        rcyc_invited.setAdapter(adapter);
        loadInvitedList();
    }

    private void loadInvitedList() {
        // The page number comes from the adapter, so it depends on the previous result having gone
        // through onLoadSuccess; a non-positive code is not passed to the adapter at all.
        getApi().invitedList(type, adapter.getNextPage()).enqueue(new Tcallback<BaseEntity<InvitedListBean>>() {
            @Override
            public void onCallback(BaseEntity<InvitedListBean> resp, int code) {
                handleInvitedList(resp, code);
            }

            public void handleInvitedList(BaseEntity<InvitedListBean> resp, int code) {
                if (code > 0) {
                    adapter.onLoadSuccess(resp.data.list);
                }
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        loadInvitedList();
    }
}
