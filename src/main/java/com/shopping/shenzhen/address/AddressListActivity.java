/*
 * Screen listing the user's delivery addresses. A refresh runs onRefresh, which marks the adapter
 * as refreshing and then calls initContent to fetch the list, replace the rows and end the refresh
 * indicator. Each row can make its address the default (then reload), delete it after a
 * confirmation dialog, open the edit screen, or, when the screen was started with ACTION_PICK,
 * return the tapped address as the result. An EVENT_ADDR_UPDATE event received through
 * onEventMainThread triggers the same refresh, and the add button opens the edit screen with no
 * address.
 */
package com.shopping.shenzhen.address;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.shopping.shenzhen.R;
import com.shopping.shenzhen.bean.account.BaseEntity;
import com.shopping.shenzhen.bean.address.Address;
import com.shopping.shenzhen.constants.MyConstants;
import com.shopping.shenzhen.module.adapter.AdapterViewHolder;
import com.shopping.shenzhen.module.adapter.RecyclerAdapter;
import com.shopping.shenzhen.module.base.MsgEvent;
import com.shopping.shenzhen.module.base.RefreshActivity2;
import com.shopping.shenzhen.module.dialog.MessageDialog;
import com.shopping.shenzhen.module.net.Tcallback;
import com.shopping.shenzhen.utils.APPUtils;

import de.greenrobot.event.EventBus;

import java.util.List;

import org.json.JSONObject;

public class AddressListActivity extends RefreshActivity2 {

    @BindView(R.id.recycle)
    RecyclerView recycle;
    private RecyclerAdapter<Address> adapter;

    @Override
    protected void initView() {
        setTitle("收货地址");
        initAdapter();
        recycle.setLayoutManager(new LinearLayoutManager(this));
        recycle.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this);
        delayAutoRefresh();
    }

    /**
     * Uses the greenrobot EventBus naming convention for main-thread delivery. Only
     * EVENT_ADDR_UPDATE reacts here, and it reloads the list through the normal refresh path.
     */
    public void onEventMainThread(MsgEvent event) {
        if (event.what == MyConstants.EVENT_ADDR_UPDATE) {
            onRefresh(refreshLayout);
        }
    }

    @Override
    protected void initContent() {
        // A callback id greater than zero is treated as success. The old rows are cleared and then
        // replaced by response.data. completeRefresh runs on every outcome, so the refresh
        // indicator stops even when the request fails.
        getApi().reqAddressList()
                .enqueue(new Tcallback<BaseEntity<List<Address>>>() {
                    @Override
                    public void onCallback(BaseEntity<List<Address>> result, int id) {
                        handleResult(result, id);
                    }

                    public void handleResult(BaseEntity<List<Address>> response, int id) {
                        if (id > 0) {
                            adapter.clear();
                            adapter.onLoadSuccess(response.data, false);
                        }
                        completeRefresh();
                    }

                }.acceptNullData(true));
    }

    private void initAdapter() {
        adapter = new RecyclerAdapter<Address>(this, R.layout.list_address) {

            @Override
            protected void bindItem(AdapterViewHolder holder, final Address address) {
                holder.setText2(R.id.tv_name, address.getName());
                holder.setText2(R.id.tv_phone, address.getPhone());
                // The row text is the full region address followed directly by the street-level
                // address, with no separator between them.
                holder.setText2(R.id.tv_address, address.getFullAddress() + address.getAddress());
                holder.setActivated2(R.id.tv_default, address.isDefault());
                // Tapping the default marker sends this address's id through updateUserInfo. On
                // success, initContent is called directly rather than onRefresh, so the adapter's
                // refresh flag is not set first.
                holder.setOnClick(R.id.tv_default, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getApi().updateUserInfo(address.addressId)
                                .enqueue(new Tcallback<BaseEntity<String>>() {
                                    @Override
                                    public void onCallback(BaseEntity<String> result, int id) {
                                        handleResult(result, id);
                                    }

                                    public void handleResult(BaseEntity<String> response, int id) {
                                        if (id > 0){
                                            initContent();
                                        }
                                    }

                                }.acceptNullData(true));
                    }
                });
                holder.setOnClick(R.id.bn_delete, v -> onDeleteClicked(address, v));
                holder.setOnClick(R.id.bn_edit, v -> onEditClicked(address, v));
                CardView cv = (CardView) holder.findView(R.id.cv);
                holder.setOnClick(R.id.cv, (View v) -> {
                    onItemClicked(address, v);
                });
            }

            private void onDeleteClicked(Address address, View v) {
                confirmDelete(address);
            }

            private void onEditClicked(Address address, View v) {
                APPUtils.startData(context, EditAddressActivity.class, address);
            }

            // Returns the tapped address under the "data" extra and closes the screen only when
            // started with ACTION_PICK. Otherwise a tap on the card does nothing.
            private void onItemClicked(Address address, View v) {
                if (Intent.ACTION_PICK.equals(getIntent().getAction())) {
                    Intent data = new Intent();
                    data.putExtra("data", address);
                    setResult(RESULT_OK, data);
                    finish();
                }
            }

            // The empty state uses the address-specific text and image on top of the base state
            // view.
            @Override
            protected void bindStateView(AdapterViewHolder holder) {
                super.bindStateView(holder);
                holder.setText2(R.id.tv_empty, "暂无收货地址");
                holder.setImageRes(R.id.iv_empty, R.drawable.m_dizhi_pic_kong);
            }

        };

    }

    /**
     * The right button of the confirmation dialog starts the delete. The loading indicator is
     * dismissed whatever the result. On success, deleting the default address first posts
     * EVENT_DELECT_DEFULT_ADDRESS, then the list is refreshed.
     */
    private void confirmDelete(Address address) {
        MessageDialog.createDefault()
                .setTitle("是否确定删除" + address.name + "这个收货地址？")
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showLoadingProgress();
                        getApi().deleteAddress(address.addressId)
                                .enqueue(new Tcallback<BaseEntity<JSONObject>>() {
                                    @Override
                                    public void onCallback(BaseEntity<JSONObject> result,
                                                           int id) {
                                        handleResult(result, id);
                                    }

                                    public void handleResult(BaseEntity<JSONObject> response, int id) {
                                        dismissLoadingProgress();
                                        if (id > 0) {
                                            if (address.isDefault()) {
                                                EventBus.getDefault()
                                                        .post(MsgEvent.obtain(MyConstants.EVENT_DELECT_DEFULT_ADDRESS));
                                            }
                                            onRefresh(refreshLayout);
                                        }
                                    }

                                }.acceptNullData(true));
                    }
                })
                .showAllowingLoss(getSupportFragmentManager(), null);
    }

    /**
     * Every reload path except the set-default callback goes through here, so the adapter is
     * marked as refreshing before the request.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        adapter.setRefresh(true);
        initContent();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_address_list;
    }

    @Override
    public void onLoadMoreRequested() {

    }

    /**
     * Opens EditAddressActivity with no address passed, as opposed to the edit button, which
     * passes the row's address.
     */
    @OnClick(R.id.tvAdd)
    public void onViewClicked() {
        APPUtils.start(this, EditAddressActivity.class);
    }
}
