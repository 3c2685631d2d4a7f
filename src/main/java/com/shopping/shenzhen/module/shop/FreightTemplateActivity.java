/*
 * Shows the current user's freight templates in a pull-to-refresh list and opens the template
 * editor for a new or existing template. The list is fetched on every resume and on each pull. The
 * reply replaces the adapter's data and shows a placeholder view when there are no templates.
 * Tapping a row passes that row's template to the editor in edit mode; the add button opens it
 * with no template.
 */
package com.shopping.shenzhen.module.shop;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.shopping.shenzhen.R;
import com.shopping.shenzhen.base.App;
import com.shopping.shenzhen.bean.FreightTemplateInfo;
import com.shopping.shenzhen.bean.account.BaseEntity;
import com.shopping.shenzhen.bean.base.PageWrap;
import com.shopping.shenzhen.module.base.BaseActivity;
import com.shopping.shenzhen.module.net.Tcallback;
import com.shopping.shenzhen.view.AutoToolbar;
import com.shopping.shenzhen.view.CusRefreshLayout;
import com.shopping.shenzhen.view.RefreshLottieHeader;

import java.util.ArrayList;
import java.util.List;

public class FreightTemplateActivity extends BaseActivity {
    /**
     * Inflated once in initView with the list's parent only for layout parameters (attach is
     * false), then handed to the adapter whenever a load returns no templates.
     */
    private View emptyView;

    @BindView(R.id.toolbar)
    AutoToolbar toolbar;
    @BindView(R.id.refresh_header)
    RefreshLottieHeader refreshHeader;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.swipe)
    CusRefreshLayout swipe;
    @BindView(R.id.tv_new_add)
    TextView tvNewAdd;
    private BaseQuickAdapter adapter;
    /**
     * Starts as the list given to the adapter and is re-pointed at adapter.getData() after each
     * load, so the positions used by onItemClick match the rows on screen.
     */
    private List<FreightTemplateInfo> templateList = new ArrayList<>();

    public static void start(Context context){
        Intent intent = new Intent(context,FreightTemplateActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_freight_template;
    }

    @Override
    protected void initView() {
        emptyView = getLayoutInflater().inflate(R.layout.empty_default,(ViewGroup)rvList.getParent(),false);
        Drawable drawable = ContextCompat.getDrawable(this,R.drawable.m_yunfei_pic_kong);
        ((ImageView)emptyView.findViewById(R.id.iv_empty)).setImageDrawable(drawable);
        ((TextView)emptyView.findViewById(R.id.tv_empty)).setText("暂无模版，快去创建吧");

        adapter = new BaseQuickAdapter<FreightTemplateInfo, BaseViewHolder>(R.layout.item_freight_template,templateList) {
            @Override
            protected void convert(BaseViewHolder helper, FreightTemplateInfo item) {
                bindItem(helper,item);
            }

            protected void bindItem(BaseViewHolder holder, FreightTemplateInfo info){
                // The divider is hidden only on the last row: with three templates, positions 0
                // and 1 show it and position 2 does not.
                holder.setVisible(R.id.view_line,holder.getLayoutPosition()<(getData().size()-1));
                holder.setText(R.id.tv_express_name,info.getName());
            }
        };

        adapter.setOnItemClickListener(this::onItemClick);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setHasFixedSize(true);
        rvList.setAdapter(adapter);
        swipe.setOnRefreshListener(this::onRefresh);
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Opens the editor in edit mode (true) with the tapped template.
        NewAddTemplateActivity.start(this,true,templateList.get(position));
    }

    private void onRefresh(RefreshLayout refreshLayout){
        loadTemplates();
    }

    /**
     * Loading here covers the first display and any return from the editor, so new or changed
     * templates appear without a manual refresh.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadTemplates();
    }

    @OnClick(R.id.tv_new_add)
    public void onViewClicked() {
        NewAddTemplateActivity.start(this,false,null);
    }

    private void loadTemplates() {
        // An empty user id string is sent as 0; otherwise the string is parsed as an int.
        getApi().getFreightTemplateInfo(TextUtils.isEmpty(App.getUserIdString())?0:Integer.parseInt(App.getUserIdString())).enqueue(new Tcallback() {
            @Override
            public void onCallback(Object data, int code) {
                handleResponse((BaseEntity) data,code);
            }

            public void handleResponse(BaseEntity<PageWrap<FreightTemplateInfo>> response, int code) {
                // The null check covers a reply that arrives after the views were unbound, when
                // swipe has been set to null.
                if (swipe != null)
                    swipe.finishRefresh();

                if (code > 0){
                    // A successful reply with no body or no data shows the placeholder and leaves
                    // the current rows untouched.
                    if (response == null || response.data == null)
                        adapter.setEmptyView(emptyView);
                    else {
                        List<FreightTemplateInfo> templates = response.data.getList();
                        int size = templates == null?0:templates.size();
                        // An empty page still goes through setNewData, so any rows from an earlier
                        // load are cleared.
                        if (size == 0){
                            adapter.setEmptyView(emptyView);
                        }
                        adapter.setNewData(templates);
                        templateList = adapter.getData();
                    }
                }
            }
        }.acceptNullData(true));
    }
}
