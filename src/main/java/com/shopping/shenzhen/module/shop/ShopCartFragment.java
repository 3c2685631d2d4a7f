/*
 * Shows the shopping cart as a list of stores, each row holding a nested list of that store's
 * goods, with a bottom bar for the total, the checkout count and deletion. Two selection states
 * exist side by side: isSelected()/setSelected marks goods for checkout and is changed only after
 * a server call succeeds, while subSelected marks goods for deletion in edit mode and stays local.
 * Most server calls answer with a ShopEditInfo, and updateSummary copies its total, kind count and
 * all-selected flag into the bar. EventBus events and pull-to-refresh reload the whole cart
 * through loadData.
 */
package com.shopping.shenzhen.module.shop;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.DynamicDrawableSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.Feature;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.shopping.shenzhen.R;
import com.shopping.shenzhen.base.App;
import com.shopping.shenzhen.bean.CommitOrderInfo;
import com.shopping.shenzhen.bean.account.BaseEntity;
import com.shopping.shenzhen.bean.shop.ShopCarBaseInfo;
import com.shopping.shenzhen.bean.shop.ShopCarEntity;
import com.shopping.shenzhen.bean.shop.ShopCarInfo;
import com.shopping.shenzhen.bean.shop.ShopEditInfo;
import com.shopping.shenzhen.constants.MyConstants;
import com.shopping.shenzhen.module.adapter.AdapterViewHolder;
import com.shopping.shenzhen.module.adapter.LinearDivider;
import com.shopping.shenzhen.module.adapter.RecyclerAdapter;
import com.shopping.shenzhen.module.base.MsgEvent;
import com.shopping.shenzhen.module.dialog.MessageDialog;
import com.shopping.shenzhen.module.net.Tcallback;
import com.shopping.shenzhen.module.order.OrderPayActivity;
import com.shopping.shenzhen.utils.TimeoutChecker;
import com.shopping.shenzhen.utils.ToastUtils;
import com.shopping.shenzhen.view.AutoToolbar;
import com.shopping.shenzhen.view.CusRefreshLayout;
import com.shopping.shenzhen.view.LineCenterImageSpan;
import com.shopping.shenzhen.view.PriceView;
import com.shopping.shenzhen.view.RefreshFragment2;
import com.shopping.shenzhen.view.RefreshLottieHeader;
import com.shopping.shenzhen.view.swipelayout.SwipeMenuLayout;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Hosts the outer store adapter and the bottom bar, and owns the edit-mode flag that both adapters
 * read while binding rows.
 */
public class ShopCartFragment extends RefreshFragment2 {

    @BindView(R.id.iv_select)
    ImageView ivSelect;
    @BindView(R.id.tv_select_all)
    TextView tvSelectAll;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.toolbar)
    AutoToolbar toolbar;
    @BindView(R.id.refresh_header)
    RefreshLottieHeader refreshHeader;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.price_view)
    PriceView priceView;
    @BindView(R.id.tv_heji)
    TextView tvHeji;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.tv_settlement)
    TextView tvSettlement;
    @BindView(R.id.swipe)
    CusRefreshLayout swipe;
    @BindView(R.id.bottom)
    ConstraintLayout bottom;
    private ShopAdapter shopAdapter;
    /**
     * Server-side all-selected state for checkout; it is kept here so it can be restored to the
     * select-all icon when edit mode ends.
     */
    private boolean selectAll;
    /**
     * When true, rows bind deletion checkboxes (subSelected), swipe menus are disabled, and the
     * bottom bar shows delete instead of the total and checkout.
     */
    private boolean editMode;
    //防止快速点击
    private TimeoutChecker clickThrottle = new TimeoutChecker(500L);
    //记录展开着的SwipeMenuLayout
    private Queue<SwipeMenuLayout> openMenus = new LinkedList();

    /**
     * Builds the fragment with an empty argument bundle.
     */
    public static ShopCartFragment newInstance() {

        Bundle args = new Bundle();

        ShopCartFragment fragment = new ShopCartFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so cart reload events reach
        // onEventMainThread for the whole fragment lifetime.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initViews() {
        // The back arrow is added only when the cart is hosted by ShopCartActivity; in other hosts
        // the toolbar keeps no navigation icon.
        if (getActivity() instanceof ShopCartActivity) {//独立模式
            toolbar.setNavigationIcon(R.drawable.cw_shouye_icon_fanhui);
            toolbar.setNavigationOnClickListener(view -> onNavigationClick(view));
        }
        shopAdapter = new ShopAdapter(getContext(), R.layout.ac_shop_car__item);
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        int horizontal = getResources().getDimensionPixelSize(R.dimen.s12);
        int bottom = getResources().getDimensionPixelSize(R.dimen.s11_5);
        rvList.addItemDecoration(new LinearDivider(horizontal, bottom));
        // Multi-choice mode lets the adapter keep the set of selected stores that changeSelected
        // updates through setMultiSelectItem.
        shopAdapter.setMultiChoiceMode(true);
        ((DefaultItemAnimator) rvList.getItemAnimator()).setSupportsChangeAnimations(false);
        rvList.setAdapter(shopAdapter);
    }

    private void onNavigationClick(View view) {
        getActivity().finish();
    }

    /**
     * Copies a server ShopEditInfo into the bar; in edit mode the select-all icon is left alone
     * because it then shows the deletion selection, not the checkout one.
     */
    private void updateSummary(ShopEditInfo editInfo) {
        selectAll = editInfo.selectAll;
        if (!editMode) ivSelect.setSelected(editInfo.selectAll);
        priceView.setPrice(editInfo.amount);
        // The settlement label is formatted from R.string.jiesuan with the number of selected
        // kinds, which checkout later reads back.
        tvSettlement.setText(App.mContext.getString(R.string.jiesuan, editInfo.kinds));
    }

    @Override
    protected void loadData() {
        getApi().getShopCartList().enqueue(new Tcallback<BaseEntity<ShopCarBaseInfo>>() {

            @Override
            public void onCallback(BaseEntity<ShopCarBaseInfo> it, int state) {
                // The refresh spinner is stopped before the status check, so it also ends when the
                // request fails.
                finishRefresh();
                if (state == 200) {
                    // Replaces all store rows and then sets the bar directly from the response,
                    // following the same rules as updateSummary.
                    shopAdapter.setNewData(it.data.carts);
                    selectAll = it.data.selectAll;
                    if (!editMode)
                        ivSelect.setSelected(selectAll);
                    priceView.setPrice(it.data.amount);
                    tvSettlement.setText(App.mContext.getString(R.string.jiesuan, it.data.kinds));
                }
            }
        });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadData();
    }


    /**
     * One handler for the bottom bar and the edit toggle; the edit flag is flipped before
     * toggleEditMode, which reads it.
     */
    @OnClick({R.id.iv_select, R.id.tv_settlement, R.id.tv_edit, R.id.tv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_select:
                toggleSelectAll();
                break;
            case R.id.tv_settlement:
                checkout();
                break;
            case R.id.tv_edit:
                editMode = !editMode;
                toggleEditMode();
                break;
            case R.id.tv_delete:
                deleteSelected();
                break;
        }
    }

    private void checkout() {
        // Relies on the label produced by R.string.jiesuan for a kind count of zero matching this
        // literal exactly; any other text counts as at least one selected kind.
        if (TextUtils.equals("结算(0)", tvSettlement.getText().toString())) {
            ToastUtils.show(getContext(), "请至少勾选一种商品！");
        } else {
            // The order data comes from the server, not from the local list, so the server-side
            // checkout selection decides what is ordered.
            getApi().getCommitOrderInfo(0, 0, 0, 0).enqueue(new Tcallback<BaseEntity<CommitOrderInfo>>() {
                @Override
                public void onCallback(BaseEntity<CommitOrderInfo> it, int state) {
                    if (state == 200) {
                        OrderPayActivity.start(getContext(), it.data, false);
                    }
                }
            });
        }
    }

    private void deleteSelected() {
        String product_id = "";
        int deleteNum = 0;
        // When the select-all icon is on in edit mode the server is asked to delete everything
        // with the marker "All", and the count shown is the number of store rows.
        if (ivSelect.isSelected()) {
            product_id = "All";
            deleteNum = shopAdapter.getDataSize();
        } else {
            // Otherwise the product ids of every subSelected item are joined with a trailing comma
            // each; for ids 7 and 9 the result is "7,9," and deleteNum is 2.
            StringBuilder sb = new StringBuilder();
            for (ShopCarEntity parent : shopAdapter.getData()) {
                if (parent.items != null && !parent.items.isEmpty()) {
                    for (ShopCarInfo child : parent.items) {
                        if (child.subSelected) {
                            deleteNum++;
                            sb.append(child.product_id).append(",");
                        }
                    }
                }
            }
            product_id = sb.toString();
        }
        // An empty id string means nothing was marked, so no dialog is shown.
        if (TextUtils.isEmpty(product_id)) {
            ToastUtils.show(getContext(), "您还未选中要删除的商品！");
            return;
        }
        String finalProduct_id = product_id;
        // The request is sent only from the dialog's right button; showAllowingLoss lets the
        // dialog be shown even after state has been saved.
        MessageDialog.createDefault().setMessage(String.format("确认删除这%d种商品？", deleteNum)).setMessageGravity(Gravity.CENTER).setRightClickListener(view -> deleteItems(finalProduct_id, view)).showAllowingLoss(getChildFragmentManager(), null);
    }


    private void deleteItems(String product_id, View view) {
        Map<String, String> param = new HashMap<>();
        param.put("product_id", product_id);
        String jsonStr = JSON.toJSONString(param);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                jsonStr);
        getApi().deleteCart(body).enqueue(new Tcallback<BaseEntity<ShopEditInfo>>() {
            @Override
            public void onCallback(BaseEntity<ShopEditInfo> it, int state) {
                if (state == 200) {
                    // For "All", every row is dropped locally and the summary is taken from the
                    // response.
                    if (TextUtils.equals(product_id, "All")) {//删除全部
                        shopAdapter.getData().clear();
                        shopAdapter.notifyDataSetChanged();
                        updateSummary(it.data);
                        return;
                    }
                    // Walks stores from last to first so removing a row does not shift the indices
                    // still to be visited.
                    for (int i = shopAdapter.getDataSize() - 1; i >= 0; i--) {
                        ShopCarEntity parent = shopAdapter.getData().get(i);
                        // A store whose own subSelected flag is on is removed as a whole.
                        if (parent.subSelected) {
                            shopAdapter.removeSafety(i);
                        } else {
                            GoodsAdapter goodsAdapter = findGoodsAdapter(i);
                            // Items are also walked backwards, so each remove(j) leaves lower
                            // indices valid.
                            for (int j = parent.items.size() - 1; j >= 0; j--) {
                                if (parent.items.get(j).subSelected) {
                                    // The inner adapter is taken from the row currently shown
                                    // at this store position, if any.
                                    if (goodsAdapter != null) goodsAdapter.removeExcludeAnim(j);
                                    parent.items.remove(j);
                                }
                            }
                            // When the store row is off screen there is no inner adapter to
                            // update, so the row is rebound from its trimmed list when it next
                            // shows.
                            if (goodsAdapter == null) shopAdapter.notifyItemChanged(i);
                        }
                    }
                    updateSummary(it.data);
                }
            }
        });
    }

    /**
     * Returns the inner goods adapter of the store row at this position only while that row has a
     * view holder; for rows not laid out it returns null.
     */
    private GoodsAdapter findGoodsAdapter(int position) {
        RecyclerView.ViewHolder holder = rvList.findViewHolderForAdapterPosition(position);
        if (holder == null) return null;
        RecyclerView inner = holder.itemView.findViewById(R.id.rv_goods);
        return inner == null ? null : (GoodsAdapter) inner.getAdapter();
    }

    /**
     * In edit mode select-all only flips local deletion flags; otherwise it asks the server to
     * select or clear every item for checkout.
     */
    private void toggleSelectAll() {
        if (editMode) {
            ivSelect.setSelected(!ivSelect.isSelected());
            for (ShopCarEntity parent : shopAdapter.getData()) {
                // Every store and item takes the icon's new state, so one tap marks or clears the
                // whole cart for deletion.
                parent.subSelected = ivSelect.isSelected();
                for (ShopCarInfo child : parent.items) {
                    child.subSelected = ivSelect.isSelected();
                }
            }
            shopAdapter.notifyDataSetChanged();
        } else {
            boolean select = !ivSelect.isSelected();
            Map<String, Integer> param = new HashMap<>();
            // The server receives choose as 1 or 0 for the state after the tap.
            param.put("choose", select ? 1 : 0);
            String jsonStr = JSON.toJSONString(param);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    jsonStr);
            getApi().chooseCart(body).enqueue(new Tcallback<BaseEntity<ShopEditInfo>>() {
                @Override
                public void onCallback(BaseEntity<ShopEditInfo> it, int state) {
                    if (state == 200) {
                        // The response's selectAll is overwritten with the requested state, so
                        // updateSummary stores and shows exactly what was asked.
                        it.data.selectAll = select;
                        ivSelect.setSelected(select);
                        for (ShopCarEntity parent : shopAdapter.getData()) {
                            // Local flags change only after the server accepts, keeping the
                            // checkboxes in step with the server cart.
                            parent.setSelected(select);
                            for (ShopCarInfo child : parent.items) {
                                child.setSelected(select);
                            }
                        }
                        updateSummary(it.data);
                        shopAdapter.notifyDataSetChanged();
                    }
                }
            });
        }
    }

    /**
     * Swaps the bottom bar between checkout and delete layouts and rebinds every row so both
     * adapters pick up the new mode.
     */
    private void toggleEditMode() {
        tvEdit.setText(editMode ? "完成" : "编辑");
        if (editMode) {
            // The checkout select-all state is saved before the icon is cleared to start an empty
            // deletion selection.
            selectAll = ivSelect.isSelected();
            hideViews(tvHeji, priceView, tvSettlement);
            showViews(tvDelete);
            ivSelect.setSelected(false);
        } else {
            // Leaving edit mode clears every deletion mark, so the next edit session starts with
            // nothing marked.
            if (shopAdapter.getDataSize() > 0) {//取消下编辑状态
                for (ShopCarEntity parent : shopAdapter.getData()) {
                    parent.subSelected = false;
                    for (ShopCarInfo child : parent.items) {
                        child.subSelected = false;
                    }
                }
            }
            showViews(tvHeji, priceView, tvSettlement);
            hideViews(tvDelete);
            // Restores the checkout select-all state saved when edit mode began or last set by
            // updateSummary.
            ivSelect.setSelected(selectAll);
        }
        shopAdapter.notifyDataSetChanged();
    }

    /**
     * Outer adapter with one row per store; each row owns a nested RecyclerView bound to a
     * GoodsAdapter.
     */
    private class ShopAdapter extends RecyclerAdapter<ShopCarEntity> {

        public ShopAdapter(Context mContext, int layoutResId) {
            super(mContext, layoutResId);
        }

        @Override
        protected void convert(AdapterViewHolder helper, ShopCarEntity item) {
            // Binding any store means the cart is not empty, so the bottom bar and edit button
            // hidden by bindStateView are shown again.
            if (bottom.getVisibility() == View.GONE) showViews(bottom, tvEdit);
            int position = helper.getLayoutPosition();
            RecyclerView recyclerView = (RecyclerView) helper.findView(R.id.rv_goods);
            GoodsAdapter goodsAdapter = (GoodsAdapter) recyclerView.getAdapter();
            // A recycled row keeps its inner adapter, so the layout manager and divider are set up
            // only once per row view; adding the decoration on each bind would stack dividers.
            if (goodsAdapter == null) {
                goodsAdapter = new GoodsAdapter(context);
                goodsAdapter.setMultiChoiceMode(true);
                recyclerView.setLayoutManager(new LinearLayoutManager(context));
                int horizontalDecoration = getResources().getDimensionPixelSize(R.dimen.s12);
                int topOffset = getResources().getDimensionPixelSize(R.dimen.s16);
                recyclerView.addItemDecoration(new LinearDivider(horizontalDecoration, topOffset, topOffset));
                ((DefaultItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
                recyclerView.setAdapter(goodsAdapter);
            }
            // The inner list and its back reference to the store are reset on each bind, since a
            // recycled row may now show a different store.
            goodsAdapter.setNewData(item.items);
            goodsAdapter.setStoreData(item, position);
            // In edit mode the row binds the deletion box from subSelected, which is not shown for
            // a store whose goods are all invalid; otherwise it binds the checkout box from
            // isSelected().
            if (editMode) {
                helper.setInvisible(R.id.iv_select, false);
                helper.setVisible(R.id.iv_sub_select, !item.invalidAll);
                helper.setSelected2(R.id.iv_sub_select, item.subSelected);
            } else {
                helper.setInvisible(R.id.iv_select, !item.invalidAll);
                helper.setVisible(R.id.iv_sub_select, false);
                helper.setSelected2(R.id.iv_select, item.isSelected());
            }
            helper.setTextColorFromRes(R.id.tv_name, item.invalidAll ? R.color.c_8F8F8F : R.color.c_353535);
            helper.setText2(R.id.tv_name, item.store_name);
            helper.loadImageAlt(R.id.rv_icon, item.store_logo);


            GoodsAdapter finalGoodsAdapter = goodsAdapter;
            // The position captured here is the layout position at bind time, and the callbacks
            // use it to rebind this row.
            helper.setOnClick(R.id.iv_select, view -> onStoreSelectClick(item, finalGoodsAdapter, position, view));
            helper.setOnClick(R.id.iv_sub_select, view -> onStoreSubSelectClick(item, position, view));
            helper.setOnClick(R.id.head_click_view, view -> onStoreClick(item, view));
        }
        /**
         * Requests the opposite of the store's current checkout state.
         */
        private void onStoreSelectClick(ShopCarEntity item, GoodsAdapter finalGoodsAdapter, int position, View view) {
            changeStoreSelected(finalGoodsAdapter, item, !item.isSelected(), position);
        }
        /**
         * Local only: marks or clears the store and all its goods for deletion, then rebinds the
         * row so the inner list shows the new marks.
         */
        private void onStoreSubSelectClick(ShopCarEntity item, int position, View view) {
            item.subSelected = !item.subSelected;
            for (ShopCarInfo child : item.items) {
                child.subSelected = item.subSelected;
            }
            notifyItemChanged(position);
        }
        private void onStoreClick(ShopCarEntity item, View view) {
            // Opens the store page; store_id must parse as an int, otherwise parseInt throws.
            UserShopActivity.start(context, false, Integer.parseInt(item.store_id));
        }

        @Override
        protected void bindStateView(AdapterViewHolder helper) {
            super.bindStateView(helper);
            helper.setImageRes(R.id.iv_empty, R.drawable.m_gouwuche_pic_kong);
            helper.setText2(R.id.tv_empty, "空空如也，快去添加商品吧");
            bottom.post(new Runnable() {
                @Override
                public void run() {
                    hideViews(bottom);
                    hideViews(tvEdit);
                }
            });
        }

        /**
         * Sends the store id and the wanted checkout state; only on success are the store and all
         * its goods marked locally and the row rebound.
         */
        private void changeStoreSelected(GoodsAdapter goodsAdapter, ShopCarEntity item, boolean selected, int position) {
            Map<String, Object> param = new HashMap<>();
            param.put("store_id", item.store_id);
            param.put("selected", selected ? 1 : 0);
            String jsonButcher = com.alibaba.fastjson.JSON.toJSONString(param);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    jsonButcher);
            getApi().editCart(body).enqueue(new Tcallback<BaseEntity<ShopEditInfo>>() {
                @Override
                public void onCallback(BaseEntity<ShopEditInfo> it, int state) {
                    if (state == 200) {
                        if (selected) {
                            setSelectItem(item);
                        } else {
                            unSelectItem(item);
                        }
                        // Passes the new state down to every item of this store's inner list.
                        goodsAdapter.setAllSelectOrNot(selected, false);
                        updateSummary(it.data);
                        notifyItemChanged(position);
                    }
                }
            });
        }
    }

    /**
     * 单个店铺内的商品列表
     */
    private class GoodsAdapter extends RecyclerAdapter<ShopCarInfo> {

        /**
         * The store this inner list belongs to and its outer position, refreshed by setStoreData
         * on every outer bind; the click handlers use them to update and rebind the parent row.
         */
        private ShopCarEntity storeEntity;
        private int storeIndex;

        public GoodsAdapter(Context mContext) {
            super(mContext, R.layout.shop_cart_item_inner);
        }

        public void setStoreData(ShopCarEntity item, int position) {
            storeEntity = item;
            storeIndex = position;
        }

        @Override
        protected void convert(AdapterViewHolder helper, ShopCarInfo item) {
            final int position = helper.getLayoutPosition();
            // A closed or out-of-stock item gets no checkbox and shows a status line instead of
            // price and quantity controls.
            final boolean invalided = item.closed || item.invalid;
            // Only the checkbox for the current mode gets a click listener: deletion marks in edit
            // mode, server checkout selection otherwise.
            if (editMode) {
                helper.setVisible(R.id.iv_sub_select, !invalided);
                helper.setInvisible(R.id.iv_select, false);
                helper.setSelected2(R.id.iv_sub_select, item.subSelected);
                helper.setOnClick(R.id.iv_sub_select, view -> onSubSelectClick(item, position, view));
            } else {
                helper.setVisible(R.id.iv_sub_select, false);
                helper.setInvisible(R.id.iv_select, !invalided);
                helper.setSelected2(R.id.iv_select, item.isSelected());
                helper.setOnClick(R.id.iv_select, view -> onSelectClick(item, view));
            }
            if (invalided) {
                setInvalidState(helper, true);
                helper.setText2(R.id.tv_obtained, item.closed ? "商品已下架" : "商品暂时缺货");
                helper.setTextColorFromRes(R.id.tv_name, R.color.c_8F8F8F);
            } else {
                setInvalidState(helper, false);
                helper.setTextColorFromRes(R.id.tv_name, R.color.c_353535);
            }

            TextView tvName = (TextView) helper.findView(R.id.tv_name);
            if (item.economical) {
                // Two leading spaces make room for the badge: the span replaces the first space
                // with the drawable and the second stays as a gap before the name.
                SpannableString ss = new SpannableString("  " + item.goods_name);//icon部分
                Drawable d = context.getResources().getDrawable(R.drawable.m_gouwuche_biaoqian_sheng);
                d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
                LineCenterImageSpan span = new LineCenterImageSpan(d, DynamicDrawableSpan.ALIGN_BASELINE);
                ss.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tvName.setText(ss);
            } else {
                tvName.setText(item.goods_name);
            }

            helper.setText2(R.id.tv_count, "" + item.quantity);
            helper.setPrice2(R.id.price_view, item.price);
            helper.loadImageAlt(R.id.riv_img, item.goods_image);

            //示例  {"水果类型": "黄心橙", "口味": "甜味"}
            LinkedHashMap<String, String> paramsMap = com.alibaba.fastjson.JSON.parseObject(item.json, LinkedHashMap.class, Feature.OrderedField);
            if (paramsMap != null && !paramsMap.isEmpty()) {
                StringBuilder sb = new StringBuilder();
                Set<Map.Entry<String, String>> set = paramsMap.entrySet();
                for (Map.Entry<String, String> entry : set) {
                    sb.append(entry.getKey() + "：" + entry.getValue() + "  ");
                }
                helper.setText2(R.id.tv_parameter, sb.toString());
            } else {
                helper.setText2(R.id.tv_parameter, "");
            }
            // Plus is enabled only while quantity is below both the stock and 50; with quantity 50
            // and stock 80 it is disabled. Minus is enabled only above 1, so the buttons never go
            // below one.
            helper.setEnabled2(R.id.iv_add, item.quantity < item.stock && item.quantity < 50);
            helper.setEnabled2(R.id.iv_sub, item.quantity > 1);
            helper.setOnClick(R.id.iv_add, view -> onAddClick(item, position, view));
            helper.setOnClick(R.id.iv_sub, view -> onSubClick(item, position, view));
            SwipeMenuLayout swipeLayout = (SwipeMenuLayout) helper.findView(R.id.swipeLayout);
            // Swipe-to-delete is off in edit mode, where deletion goes through the bottom bar.
            swipeLayout.setSwipeEnable(!editMode);
            swipeLayout.setSwipeStateListener(new SwipeMenuLayout.swipeStateListener() {
                @Override
                public void expand() {
                    // Opened swipe menus are queued so onStop can close one; a close takes the
                    // head of the queue.
                    openMenus.add(swipeLayout);
                }

                @Override
                public void closed() {
                    openMenus.poll();
                }
            });
            helper.setOnClick(R.id.btnDelete, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The delete button only acts while its menu is open.
                    if (swipeLayout.isMenuOpen())
                        removeItem2(item, position);
                }
            });
            // Whole-item taps open the goods page, with the checks in onItemClick.
            helper.setOnClick(R.id.cl_item, view -> onItemClick(item, view));
        }
        /**
         * Flips one item's deletion mark and keeps the store mark and the select-all icon
         * consistent with it.
         */
        private void onSubSelectClick(ShopCarInfo item, int position,View view) {
            item.subSelected = !item.subSelected;
            if (!item.subSelected) {//取消了当前子项选中
                // Clearing an item under a fully marked store clears the store mark and rebinds
                // the store row; otherwise only this item is rebound. Select-all is always
                // cleared.
                if (storeEntity.subSelected) {
                    storeEntity.subSelected = false;
                    shopAdapter.notifyItemChanged(storeIndex);
                } else {
                    notifyItemChanged(position);
                }
                ivSelect.setSelected(false);
            } else {//选中了当前子项
                // Counts marked items in this store; with 3 items of which 2 were marked, marking
                // the third gives 3 equal to 3, so the store becomes marked too.
                int selectCount = 0;
                for (ShopCarInfo child : getData()) {
                    if (child.subSelected) selectCount++;
                }
                if (selectCount == getDataSize()) {//全都选中了
                    storeEntity.subSelected = true;
                    shopAdapter.notifyItemChanged(storeIndex);
                } else {
                    notifyItemChanged(position);
                }

                // Select-all turns on only when every store row is marked.
                int parentCount = 0;
                for (ShopCarEntity parent : shopAdapter.getData()) {
                    if (parent.subSelected) parentCount++;
                }
                ivSelect.setSelected(parentCount == shopAdapter.getDataSize());
            }
        }
        /**
         * The new state is worked out first, but the request is dropped when it comes within the
         * 500 ms throttle window.
         */
        private void onSelectClick(ShopCarInfo item, View view) {
            boolean select = !item.isSelected();
            if (!clickThrottle.isTimeout()) return;
            changeSelected(select, item);
        }
        private void onAddClick(ShopCarInfo item, int position, View view) {
            changeQuantity(item, item.quantity + 1, position);
        }
        private void onSubClick(ShopCarInfo item, int position, View view) {
            changeQuantity(item, item.quantity - 1, position);
        }
        /**
         * Ignored in edit mode; closed and out-of-stock items show a notice instead of opening the
         * detail page.
         */
        private void onItemClick(ShopCarInfo item, View view) {
            if (editMode) return;
            if (item.closed) {
                ToastUtils.show(context, "该商品已下架，请联系店主");
            } else if (item.invalid) {
                ToastUtils.show(context, "该商品库存不足，请联系店主");
            } else {
                ShopDetailActivity.start(context, item.goods_id);
            }
        }
        /**
         * Deletes one item from its swipe menu; on success it leaves the selection set and both
         * lists, and an emptied store row is removed as well.
         */
        private void removeItem2(final ShopCarInfo item, final int position) {
            Map<String, Object> param = new HashMap<>();
            param.put("product_id", item.product_id);
            String jsonButcher = com.alibaba.fastjson.JSON.toJSONString(param);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    jsonButcher);
            getApi().deleteCart(body).enqueue(new Tcallback<BaseEntity<ShopEditInfo>>() {
                @Override
                public void onCallback(BaseEntity<ShopEditInfo> it, int state) {
                    if (state == 200) {
                        unSelectItem(item);
                        removeExcludeAnim(position);
                        // The store's own item list is trimmed at the same position so later binds
                        // and counts match the inner adapter.
                        storeEntity.items.remove(position);
                        if (getDataSize() == 0) {
                            shopAdapter.unSelectItem(shopAdapter.getItem(storeIndex));
                            shopAdapter.removeSafety(storeIndex);
                        }
                        updateSummary(it.data);
                    }
                }
            });
        }
        /**
         * Sends the item's id, wanted checkout state and current quantity; after success the store
         * is marked selected only when the count of selected items equals the store's item count.
         */
        private void changeSelected(boolean select, ShopCarInfo info) {
            Map<String, Object> param = new HashMap<>();
            param.put("product_id", info.product_id);
            param.put("selected", select ? 1 : 0);
            param.put("quantity", info.quantity);
            String jsonButcher = com.alibaba.fastjson.JSON.toJSONString(param);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    jsonButcher);
            getApi().editCart(body).enqueue(new Tcallback<BaseEntity<ShopEditInfo>>() {
                @Override
                public void onCallback(BaseEntity<ShopEditInfo> it, int state) {
                    if (state == 200) {
                        info.setSelected(select);
                        setMultiSelectItem(info, info.isSelected());
                        storeEntity.setSelected(getSelectItemsCount() == storeEntity.items.size());
                        shopAdapter.setMultiSelectItem(storeEntity, storeEntity.isSelected());
                        // The store row is rebound so its checkbox follows the recomputed store
                        // state.
                        shopAdapter.notifyItemChanged(storeIndex);
                        updateSummary(it.data);
                    }
                }
            });
        }
        /**
         * Shows the invalid labels and hides price and quantity controls for invalid items, and
         * does the reverse for valid ones.
         */
        private void setInvalidState(AdapterViewHolder helper, boolean invalid) {
            helper.setVisible(R.id.tv_invalid, invalid);
            helper.setVisible(R.id.tv_obtained, invalid);
            helper.setVisible(R.id.price_view, !invalid);
            helper.setVisible(R.id.iv_sub, !invalid);
            helper.setVisible(R.id.iv_add, !invalid);
            helper.setVisible(R.id.tv_count, !invalid);
        }
        /**
         * Shares the click throttle with checkout selection, so a rapid second plus or minus
         * within 500 ms is dropped.
         */
        private void changeQuantity(final ShopCarInfo item, final int quantity, final int position) {
            if (!clickThrottle.isTimeout()) return;
            Map<String, Object> param = new HashMap<>();
            param.put("product_id", item.product_id);
            // The current checkout state is sent along so changing the quantity keeps the item's
            // selection.
            param.put("selected", item.isSelected() ? 1 : 0);
            param.put("quantity", quantity);
            String jsonButcher = com.alibaba.fastjson.JSON.toJSONString(param);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    jsonButcher);
            getApi().editCart(body).enqueue(new Tcallback<BaseEntity<ShopEditInfo>>() {
                @Override
                public void onCallback(BaseEntity<ShopEditInfo> it, int state) {
                    if (state == 200) {
                        // The local quantity changes only after the server accepts, so the shown
                        // count never runs ahead of the server.
                        item.quantity = quantity;
                        notifyItemChanged(position);
                        updateSummary(it.data);
                    }
                }
            });
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Closes the swipe menu at the head of the queue when the screen leaves view.
        if (!openMenus.isEmpty()) openMenus.poll().close();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering before the post means this fragment does not receive its own reload event.
        EventBus.getDefault().unregister(this);
        // The cart-changed event is posted only when an account is loaded and its anchor field is
        // 0, so other screens can refresh their cart data.
        if (App.myAccount != null && App.myAccount.data != null && App.myAccount.data.anchor == 0)
            EventBus.getDefault().post(MsgEvent.obtain(MyConstants.EVENT_FLUSH_SHOP_CART_AND_DETAIL));
    }

    /**
     * EventBus calls this method on the main thread; the cart is reloaded when cart contents
     * change elsewhere or after an Alipay or WeChat Pay success.
     */
    public void onEventMainThread(MsgEvent event) {
        switch (event.what) {
            case MyConstants.EVENT_FLUSH_SHOP_CART_AND_DETAIL:
            case MyConstants.EVENT_ALIPAY_OK:
            case MyConstants.EVENT_WXPAY_OK:
                loadData();
                break;
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fr_shop_cart;
    }

}
