/*
 * Lists the shop's support accounts from a single unpaged request and lets the user pick up to
 * three of them as live-room managers. The picks come back to the caller as comma-joined user ids
 * and nicks. Each row's click handler edits selectedManagers, redraws the whole list and updates
 * the add button state. An empty result shows a button that opens AddHelpAccountActivity. An
 * Integer event with code 3055 clears the picks and reloads the list.
 */
package com.shopping.shenzhen.module.live;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.shopping.shenzhen.R;
import com.shopping.shenzhen.bean.account.BaseEntity;
import com.shopping.shenzhen.bean.live.ManagerListBean;
import com.shopping.shenzhen.module.adapter.AdapterViewHolder;
import com.shopping.shenzhen.module.adapter.RecyclerAdapter;
import com.shopping.shenzhen.module.base.BaseActivity;
import com.shopping.shenzhen.module.net.Tcallback;
import com.shopping.shenzhen.module.shop.AddHelpAccountActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加直播间管理员
 */

public class AddLiveManagerActivity extends BaseActivity {

    @BindView(R.id.rcyc_manager)
    RecyclerView rcyc;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    private RecyclerAdapter<ManagerListBean> adapter;
    @BindView(R.id.tv_add)
    TextView tv_add;
    /**
     * Keeps picks in tap order, so the returned ids and nicks follow that order.
     */
    List<ManagerListBean> selectedManagers = new ArrayList<>();
    String selectedIds = "";
    String selectedNicks = "";

    @Override
    protected int getLayoutResId() {
        return R.layout.ac_add_live_manager;
    }

    @Override
    protected void initView() {
        // Runs before any data loads, so the add button starts disabled with zero picks.
        updateAddButton();
        adapter = new RecyclerAdapter<ManagerListBean>(this, R.layout.item_manager) {
            @Override
            protected void convert(AdapterViewHolder helper, final ManagerListBean item) {
                // The first bound row shows the bottom bar again after the empty state hid it.
                if (!rlBottom.isShown()) {
                    rlBottom.setVisibility(View.VISIBLE);
                }
                helper.loadImage(R.id.iv_avart, item.portrait);
                helper.setText2(R.id.tv_name, item.nick);

                helper.setText2(R.id.tv_phone, item.phone_mob);
                //假如用户全部选过后，只有满足条件的条目出现可点击
                if (selectedManagers.size() > 2) {
                    helper.setVisible(R.id.iv_select, item.isSelect);
                } else {
                    helper.setVisible(R.id.iv_select, true);
                }
                //根据item状态来切换自身的选中和未被选中的状态
                helper.findView(R.id.iv_select).setSelected(item.isSelect);
                //这个条目的点击事件
                helper.setItemClick(new View.OnClickListener() {
                    // The click returns early only when three managers are already picked and this
                    // row is not one of them, so at most three can be chosen. Unticking one brings
                    // the count back to 2, and the redraw shows every row's check again.
                    @Override
                    public void onClick(View v) {
                        //如果没满足条件这里取消
                        if (selectedManagers.size() > 2 && !item.isSelect) return;
                        //更改这个item的状态
                        item.isSelect = !item.isSelect;
                        //更改被点击item的样式
                        helper.findView(R.id.iv_select).setSelected(item.isSelect);
                        //把改变的item加入已选的列表中
                        if (item.isSelect) {
                            selectedManagers.add(item);
                        } else {
                            // Removes the same object that was added on the earlier tap.
                            selectedManagers.remove(item);
                        }

                        //再刷新一遍
                        notifyDataSetChanged();
                        // The full-list refresh above is needed because reaching or leaving three
                        // picks changes check visibility on every row. The button then follows the
                        // new count.
                        updateAddButton();
                    }
                });
            }

            @Override
            protected void bindStateView(AdapterViewHolder holder) {
                super.bindStateView(holder);
                rlBottom.setVisibility(View.GONE);
                holder.setImageRes(R.id.iv_empty, R.drawable.m_guanliyuan_pic_kong);
                holder.setText2(R.id.tv_empty, "没有任何管理员，打开店铺-辅助账号去添加吧");
                holder.setText2(R.id.tv_button, "去添加");
                holder.setVisible(R.id.tv_button, true);
                holder.setOnClick(R.id.tv_button, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(AddLiveManagerActivity.this, AddHelpAccountActivity.class);
                        startActivity(intent);
                    }
                });
            }
        };
        adapter.setPageSize(999);//不做分页
        rcyc.setLayoutManager(new LinearLayoutManager(this));
        rcyc.setAdapter(adapter);
        loadManagerList();
    }

    @OnClick(R.id.tv_add)
    public void onViewClicked() {
        Intent intent = new Intent();
        int i = 0;

        // Example: picks with user ids 5 and 9 and nicks "A" and "B" give "5,9" and "A,B". An
        // empty selection cannot reach here because the button is disabled at zero picks.
        for (ManagerListBean item : selectedManagers) {
            i++;
            if (i == selectedManagers.size()) {
                selectedIds += item.userid;
                selectedNicks += item.nick;
            } else {
                selectedIds += item.userid + ",";
                //拼接昵称，每个昵称之间用逗号隔开
                selectedNicks += item.nick + ",";
            }
        }

        intent.putExtra("resultChoiceId", selectedIds);
        intent.putExtra("resultChoiceNick", selectedNicks);
        setResult(RESULT_OK, intent);
        finish();
    }


    private void loadManagerList() {
        getApi().reqSupportUserList().enqueue(new Tcallback<BaseEntity<List<ManagerListBean>>>() {
            @Override
            public void onCallback(BaseEntity<List<ManagerListBean>> response, int code) {

                // Any positive code counts as success. Clearing first makes a reload replace the
                // rows instead of appending, and any other code leaves the list as it was.
                if (code > 0) {
                    adapter.clear();
                    adapter.onLoadSuccess(response.data);
                }

            }
        });
    }
    /**
     * The current picks are dropped before the list is fetched again, so the button goes back to
     * disabled.
     */
    public void onEventMainThread(Integer code) {
        if (code == 3055) {
            selectedManagers.clear();
            updateAddButton();
            loadManagerList();
        }


    }


    /**
     * Zero picks give a grey, disabled button; one or more give a red, enabled one.
     */
    private void updateAddButton() {

        if (selectedManagers.size() == 0) {
            tv_add.setBackground(ContextCompat.getDrawable(this, R.drawable.sp_d1_conner));
            tv_add.setTextColor(ContextCompat.getColor(this, R.color.c_616161));
            tv_add.setEnabled(false);
        } else {
            tv_add.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_button_red));
            tv_add.setTextColor(ContextCompat.getColor(this, R.color.c_ffffff));
            tv_add.setEnabled(true);
        }
    }
}
