/*
 * Shows one status tab of a shop's goods as a paged list and lets the user change them one at a
 * time or in batches. The list loads page 1 in initViews, adds pages on load-more, and goes back
 * to page 1 on pull-to-refresh, on setSortType, and on EventBus event 104 or
 * EVENT_REFRESH_MARKET_ADDSHOP. Row and batch actions (shelf on/off, pin to top, delete) send JSON
 * request bodies and, on success, update goodsList and the adapter in place; shelf changes also
 * post event 104 so every registered instance reloads. goodsList, selectedList and batchMode are
 * shared by all handlers, and the tab counts are written into the host ShopManageActivity, which
 * this fragment requires as its activity.
 */
package com.shopping.shenzhen.module.shop;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.shopping.shenzhen.R;
import com.shopping.shenzhen.bean.PageWrapShopManage;
import com.shopping.shenzhen.bean.ShopManageInfo;
import com.shopping.shenzhen.bean.account.BaseEntity;
import com.shopping.shenzhen.constants.MyConstants;
import com.shopping.shenzhen.module.applycashflux.ChooseMainTypeActivity;
import com.shopping.shenzhen.module.base.BaseFragment;
import com.shopping.shenzhen.module.base.MsgEvent;
import com.shopping.shenzhen.module.dialog.MessageDialog;
import com.shopping.shenzhen.module.net.Tcallback;
import com.shopping.shenzhen.utils.APPUtils;
import com.shopping.shenzhen.utils.ToastUtils;
import com.shopping.shenzhen.view.CusRefreshLayout;
import com.shopping.shenzhen.view.RefreshLottieHeader;
import com.shopping.shenzhen.view.ShapeText;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * The adapter calls onLoadMoreRequested when the list scrolls near its end, once load-more is set
 * up in initViews.
 */
public class ShopManageChildFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.swipe)
    CusRefreshLayout swipe;
    @BindView(R.id.iv_all_check)
    ImageView ivAllCheck;
    @BindView(R.id.tv_all_tip)
    TextView tvAllTip;
    @BindView(R.id.tv_batch_delete)
    ShapeText tvBatchDelete;
    @BindView(R.id.tv_batch_sold_add)
    ShapeText tvBatchSoldAdd;
    @BindView(R.id.tv_batch_sold_out)
    ShapeText tvBatchSoldOut;
    @BindView(R.id.tv_batch_istop)
    ShapeText tvBatchIstop;
    @BindView(R.id.cl_manage_bottom)
    ConstraintLayout clManageBottom;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.refresh_header)
    RefreshLottieHeader refreshHeader;
    @BindView(R.id.cl_sold_layout)
    ConstraintLayout clSoldLayout;

    private ShopManageChildAdapter adapter;
    private View emptyView;
    /**
     * Fixed for each instance. It chooses the list filter sent to the server, the empty-view text,
     * which batch buttons show and which parent counter is updated.
     */
    private int status;  // 0=已上架，1=已下架
    /**
     * One-based page of the next or current request. It is raised before a load-more and lowered
     * again if that request fails.
     */
    private int page = 1;
    /**
     * Used only to set the preload threshold. No page size is passed to the list request.
     */
    private int pageSize = 20;
    private boolean firstLoad = true;
    /**
     * After every successful load this is set to adapter.getData(), so it is the adapter's own
     * list. Click positions index straight into it.
     */
    private List<ShopManageInfo> goodsList = new ArrayList<>();

    /**
     * Set by a cast in initViews. It is null before views are built.
     */
    private ShopManageActivity parentActivity;
    /**
     * Passed with every list request. It stays 0 until setSortType is called.
     */
    private int sortType;
    /**
     * Holds the same objects as goodsList. It is cleared when batch mode is entered or left and
     * after each batch action; the batch delete callback still needs it when the response arrives.
     */
    private List<ShopManageInfo> selectedList = new ArrayList<>();
    /**
     * When false, taps on a card are ignored instead of toggling selection.
     */
    private boolean batchMode = false;

    public static ShopManageChildFragment newInstance(int status) {
        Bundle args = new Bundle();
        ShopManageChildFragment fragment = new ShopManageChildFragment();
        // status is kept in the field and in the arguments Bundle, which survives recreation.
        fragment.status = status;
        args.putInt("status", status);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // A value stored in the arguments wins; the field value is only the fallback.
            status = getArguments().getInt("status", status);
        }
        // Must stay paired with the unregister in onDestroy, or the fragment keeps getting events
        // after it is gone.
        EventBus.getDefault().register(this);
    }

    /**
     * EventBus calls this on the main thread. Setting page to 1 first makes loadData replace the
     * list rather than append to it.
     */
    public void onEventMainThread(MsgEvent obtain) {
        switch (obtain.what) {
            case 104:
            case MyConstants.EVENT_REFRESH_MARKET_ADDSHOP:
                page = 1;
                loadData();
                break;

            default:
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_shop_manage_child;
    }

    @Override
    protected void initViews() {
        parentActivity = (ShopManageActivity) getActivity();
        // Inflated with the RecyclerView's parent only for layout params; it is not attached until
        // the adapter shows it as its empty view.
        emptyView = getActivity().getLayoutInflater().inflate(R.layout.empty_default,
                (ViewGroup) recycle.getParent(), false);

        String tip = "点击添加，可添加商品";
        Drawable drawable = ContextCompat.getDrawable(getActivity(), R.drawable.m_dianpu_pic_kong);
        // Only the text differs for the off-shelf tab; both branches use the same drawable.
        if (status == 1) {
            tip = "暂无下架商品";
            drawable = ContextCompat.getDrawable(getActivity(), R.drawable.m_dianpu_pic_kong);
        }
        ((ImageView) emptyView.findViewById(R.id.iv_empty)).setImageDrawable(drawable);
        ((TextView) emptyView.findViewById(R.id.tv_empty)).setText(tip);

        adapter = new ShopManageChildAdapter(getActivity(), R.layout.item_shop_manage_child, goodsList, status);
        recycle.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycle.setHasFixedSize(true);
        recycle.setAdapter(adapter);
        // With pageSize 20, the next page is requested once the last 10 rows come into reach.
        adapter.setPreLoadNumber(pageSize / 2);
        adapter.setOnLoadMoreListener(this, recycle);
        // If the first page does not fill the screen, load-more is turned off so it does not fire
        // at once.
        adapter.disableLoadMoreIfNotFullPage();
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.cardView:
                        if (!batchMode)
                            return;
                        // Flips the item's flag and keeps selectedList in step, so an item is
                        // never added twice or left behind after it is unticked.
                        ShopManageInfo info = goodsList.get(position);
                        info.setSelected(!info.isSelected());
                        adapter.notifyItemChanged(position);

                        if (info.isSelected()) {
                            if (!selectedList.contains(info))
                                selectedList.add(info);
                        } else {
                            if (selectedList.contains(info))
                                selectedList.remove(info);
                        }
                        // Re-checks whether every row is now selected, so the select-all box
                        // follows single taps.
                        updateSelectAllState();
                        break;
                    case R.id.tv_sold_add:
                        // The request is sent only when the dialog's right button is pressed.
                        MessageDialog.createDefault().setMessage("是否确定上架" + goodsList.get(position).getGoods_name() + "?")
                                .setMessageGravity(Gravity.CENTER).setRightClickListener(v -> {
                            shelfOn(position, v);
                        })
                                .showAllowingLoss(getChildFragmentManager(), null);

                        break;
                    case R.id.tv_sold_out:
                        MessageDialog.createDefault().setMessage("是否确定下架" + goodsList.get(position).getGoods_name() + "?")
                                .setMessageGravity(Gravity.CENTER).setRightClickListener(v -> {
                            shelfOff(position, v);
                        })
                                .showAllowingLoss(getChildFragmentManager(), null);

                        break;
                    case R.id.tv_edit:
                        // Goods whose source_store is 3 open AddShopActivity with the flag true;
                        // all others open EditAgencyShopActivity.
                        if (goodsList.get(position).getSource_store() == 3) {
                            AddShopActivity.start(getActivity(), goodsList.get(position).getGoods_id(), true);
                        } else {
                            EditAgencyShopActivity.start(getActivity(), goodsList.get(position).getGoods_id());
                        }

                        break;
                    case R.id.tv_istop:
                        // Pinning goes out at once with no confirmation dialog.
                        setTop(goodsList.get(position).getGoods_id() + "", false, position);
                        break;
                    case R.id.tv_delete:
                        MessageDialog.createDefault().setMessage("是否确定删除" + goodsList.get(position).getGoods_name() + "?")
                                .setMessageGravity(Gravity.CENTER).setRightClickListener(v -> {
                            deleteItem(position, v);
                        })
                                .showAllowingLoss(getChildFragmentManager(), null);
                        break;
                }

            }

            private void shelfOff(int position, View v) {
                // Flag 1 takes the item off the shelf.
                shelfUpOrDown(goodsList.get(position).getGoods_id() + "", 1, false, position);
            }

            private void shelfOn(int position, View v) {
                // Flag 0 puts the item on the shelf.
                shelfUpOrDown(goodsList.get(position).getGoods_id() + "", 0, false, position);
            }

            private void deleteItem(int position, View v) {
                deleteGoods(goodsList.get(position).getGoods_id() + "", false, position);
            }

        });

        // A pull gesture leads through refreshData to a page-1 reload.
        swipe.setOnRefreshListener(this::refreshData);
        loadData();
    }

    private void refreshData(RefreshLayout refreshLayout) {
        // Load-more is switched off so a scroll cannot ask for another page while page 1 reloads.
        adapter.setEnableLoadMore(false);
        page = 1;
        loadData();
    }

    /**
     * 当列表项数据被改变时，更新全选按钮的状态
     */
    private void updateSelectAllState() {
        // An empty list leaves the select-all box as it was.
        if (goodsList.isEmpty()) {
            return;
        }
        boolean allSelected = true;
        for (int i = 0; i < goodsList.size(); i++) {
            if (!goodsList.get(i).isSelected()) {
                allSelected = false;
                break;
            }
        }
        ivAllCheck.setSelected(allSelected);
    }

    @OnClick({R.id.iv_all_check, R.id.tv_batch_sold_add, R.id.tv_batch_sold_out, R.id.tv_batch_delete, R.id.tv_batch_istop})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_all_check:
                // The box's new state is applied to every row, and selectedList becomes either all
                // of goodsList or empty.
                ivAllCheck.setSelected(!ivAllCheck.isSelected());
                if (ivAllCheck.isSelected()) {
                    for (ShopManageInfo info : goodsList) {
                        info.setSelected(true);
                    }
                    selectedList.clear();
                    selectedList.addAll(goodsList);
                } else {
                    for (ShopManageInfo info : goodsList) {
                        info.setSelected(false);
                    }
                    selectedList.clear();
                }
                adapter.notifyDataSetChanged();
                break;
            case R.id.tv_batch_sold_add:
                // 0 puts the selection on the shelf and 1 takes it off; see confirmBatchShelf.
                confirmBatchShelf(0);
                break;
            case R.id.tv_batch_sold_out:
                confirmBatchShelf(1);
                break;
            case R.id.tv_batch_delete:
                batchDelete();
                break;
            case R.id.tv_batch_istop:
                batchSetTop();
                break;
        }
    }

    /**
     * 批量加商品进 已置顶
     */
    private void batchSetTop() {
        if (selectedList.size() == 0) {
            ToastUtils.show(getActivity(), "请选择商品");
            return;
        }

        // The list is reordered before the server answers. Rows are matched by goods_id and taken
        // out; the selection is sorted by ShopManageInfo's own ordering and put back at the head.
        // For example, with [A,B,C,D] and C and A selected, the list becomes the sorted pair
        // followed by [B,D].
        for (int i = 0; i < selectedList.size(); i++) {
            selectedList.get(i).setSelected(false);
            // Walks from the end so that removing a row does not shift indexes still to be
            // checked.
            for (int j = goodsList.size() - 1; j >= 0; j--) {
                if (selectedList.get(i).getGoods_id() == goodsList.get(j).getGoods_id()) {
                    goodsList.remove(j);
                }
            }
        }
        Collections.sort(selectedList);
        goodsList.addAll(0, selectedList);

        // Joins ids with commas and no trailing comma. For ids 5, 8 and 9 the result is "5,8,9".
        String ids = "";
        int position = 0;
        for (ShopManageInfo info : selectedList) {
            position++;
            if (position == selectedList.size()) {
                ids += info.getGoods_id();
            } else
                ids += info.getGoods_id() + ",";
        }
        adapter.notifyDataSetChanged();
        // With batch true the callback leaves the list alone, since it was already reordered
        // above.
        setTop(ids, true, 0);
        // Safe to clear here because the batch setTop callback never reads selectedList.
        selectedList.clear();
    }

    private void batchDelete() {
        if (selectedList.size() == 0) {
            ToastUtils.show(getActivity(), "请选择商品");
            return;
        }
        MessageDialog.createDefault().setMessage("是否确定删除这一批商品？")
                .setMessageGravity(Gravity.CENTER).setRightClickListener(v -> {
            confirmBatchDelete(v);
        })
                .showAllowingLoss(getChildFragmentManager(), null);

    }

    private void confirmBatchDelete(View v) {
        // selectedList must not be cleared here: deleteGoods' callback uses it to remove the rows
        // and lower the counter.
        String ids = "";
        int position = 0;
        for (ShopManageInfo info : selectedList) {
            position++;
            if (position == selectedList.size()) {
                ids += info.getGoods_id();
            } else
                ids += info.getGoods_id() + ",";
        }

        deleteGoods(ids, true, 0);
    }

    /**
     * 确定批量操作
     *
     * @param i   0=上架，1=下架
     */
    private void confirmBatchShelf(int i) {
        // With nothing selected, only a toast is shown and no dialog opens.
        if (selectedList.size() == 0) {
            ToastUtils.show(getActivity(), "请选择商品");
            return;
        }
        MessageDialog.createDefault().setMessage("是否确定批量" + (i == 0 ? "上架" : "下架") + "这一批商品？")
                .setMessageGravity(Gravity.CENTER).setRightClickListener(v -> {
            batchShelfConfirmed(i, v);
        }).showAllowingLoss(getChildFragmentManager(), null);
    }

    /**
     * 批量操作已确定
     */
    private void batchShelfConfirmed(int i, View v) {
        String ids = "";
        int position = 0;
        for (ShopManageInfo info : selectedList) {
            position++;
            // Clears each selection flag while the id string is built. The rows themselves are
            // refreshed by the event-104 reload.
            info.setSelected(false);
            if (position == selectedList.size()) {
                ids += info.getGoods_id();
            } else
                ids += info.getGoods_id() + ",";
        }

        shelfUpOrDown(ids, i, true, 0);
        // Cleared straight after the request is queued, because shelfUpOrDown reads only the id
        // string.
        selectedList.clear();
    }

    public void setSortType(int sortType) {
        // Resets to page 1 so the new sort replaces the list instead of being appended.
        page = 1;
        this.sortType = sortType;
        loadData();
    }

    /**
     * 进入批量管理模式
     */
    public void enterBatchMode() {
        batchMode = true;
        showViews(clManageBottom);
        // The on-shelf tab offers pin and take off; the off-shelf tab offers only put on. The
        // delete button is left as the layout sets it.
        if (status == 0) {
            showViews(tvBatchIstop, tvBatchSoldOut);
            hideViews(tvBatchSoldAdd);
        } else {
            showViews(tvBatchSoldAdd);
            hideViews(tvBatchIstop, tvBatchSoldOut);
        }

        selectedList.clear();
        ivAllCheck.setSelected(false);
        // Every loaded row is switched into batch layout with no tick. Rows loaded later get the
        // batch flag in loadData.
        for (ShopManageInfo info : goodsList) {
            info.setBatchManage(true);
            info.setSelected(false);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 退出批量管理模式
     */
    public void exitBatchMode() {
        // Undoes enterBatchMode: the bottom bar is hidden and every row returns to normal layout
        // with no tick.
        batchMode = false;
        hideViews(clManageBottom);

        /*单选状态均不选中*/
        selectedList.clear();
        ivAllCheck.setSelected(false);
        for (ShopManageInfo info : goodsList) {
            info.setBatchManage(false);
            info.setSelected(false);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Sends {"goods_id": ids, "top": 1}, where ids is one id or a comma-joined list. Only a
     * positive code is handled; a failure shows nothing.
     */
    private void setTop(String goodsId, boolean batch, int position) {
        Map<String, Object> map = new HashMap<>();
        map.put("goods_id", goodsId);
        map.put("top", 1);
        String params = JSON.toJSONString(map);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params);
        getApi().shopOnTop(requestBody).enqueue(new Tcallback<BaseEntity<JSONObject>>() {
            @Override
            public void onCallback(BaseEntity<JSONObject> entity, int code) {
                if (code > 0) {
                    if (!batch) {
                        // Moves the row to the front. For example, at position 3 of 5 rows, the
                        // row is taken out (4 left, rows 3 onward rebound), put in at 0 (5 again),
                        // and all rows rebound.
                        ShopManageInfo tempItem = goodsList.get(position);
                        goodsList.remove(position);
                        adapter.notifyItemRemoved(position);
                        adapter.notifyItemRangeChanged(position, goodsList.size() - position);
                        goodsList.add(0, tempItem);
                        adapter.notifyItemInserted(0);
                        adapter.notifyItemRangeChanged(0, goodsList.size());
                    }

                    ToastUtils.show(getActivity(), "置顶成功");
                }
            }
        }.acceptNullData(true));
    }

    /**
     * 商品上下架
     *
     * @param flag   0--上架，1--下架
     */
    private void shelfUpOrDown(String goodId, int flag, boolean batch, int position) {
        // Sends {"goods_id": ids, "close": flag}. The flag value also chooses the success toast.
        Map<String, Object> map = new HashMap<>();
        map.put("goods_id", goodId);
        map.put("close", flag);
        String params = JSON.toJSONString(map);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params);
        getApi().shopUpOrDown(requestBody).enqueue(new Tcallback<BaseEntity<JSONObject>>() {
            @Override
            public void onCallback(BaseEntity<JSONObject> entity, int code) {
                if (code > 0) {
                    if (flag == 0) {
                        ToastUtils.show(getActivity(), "上架成功");
                    } else {
                        ToastUtils.show(getActivity(), "下架成功");
                    }

                    if (!batch) {
                        // A single row is dropped and the adapter notified. The 104 event posted
                        // next reloads page 1 and replaces the data.
                        goodsList.remove(position);
                        adapter.notifyItemRemoved(position);
                        adapter.notifyItemRangeChanged(position, goodsList.size() - position);
                    }
                    EventBus.getDefault().post(MsgEvent.obtain(104));
                } else if (code == -408) {
                    MessageDialog.createDefault().setMessage("您未开通供货商主体类型，请去填写并提交开通申请")
                            .setRightLabel("去申请")
                            .setMessageGravity(Gravity.CENTER).setRightClickListener(v -> {
                        goToApply(v);
                    }).showAllowingLoss(getChildFragmentManager(), null);
                } else {
                    // On any other failure in batch mode, batch mode is entered again, which
                    // clears every tick and selectedList.
                    if (batchMode)
                        enterBatchMode();
                }
            }

            private void goToApply(View v) {
                goToChooseMainType();
            }
        }.acceptNullData(true));
    }

    private void goToChooseMainType() {
        APPUtils.start(getActivity(), ChooseMainTypeActivity.class);
    }

    /**
     * Sends {"goods_id": ids}. On success the rows are removed on the spot and the parent's tab
     * count is lowered, with no reload.
     */
    private void deleteGoods(String goodsId, boolean batch, int position) {
        Map<String, Object> map = new HashMap<>();
        map.put("goods_id", goodsId);
        String params = JSON.toJSONString(map);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params);
        getApi().deleteShop(requestBody).enqueue(new Tcallback<BaseEntity<JSONObject>>() {
            @Override
            public void onCallback(BaseEntity<JSONObject> entity, int code) {
                if (code > 0) {
                    ToastUtils.show(getActivity(), "删除成功");

                    if (batch) {
                        // 批量删除
                        for (int i = 0; i < selectedList.size(); i++) {
                            for (int j = goodsList.size() - 1; j >= 0; j--) {
                                if (selectedList.get(i).getGoods_id() == goodsList.get(j).getGoods_id()) {
                                    goodsList.remove(j);
                                }
                            }
                        }
                        adapter.notifyDataSetChanged();

                        //更新小红点
                        if (status == 0) {
                            // Lowered by the number selected. For example, saleNum 12 with 3
                            // deleted becomes 9, until the next load sets it from the server
                            // again.
                            parentActivity.saleNum = parentActivity.saleNum - selectedList.size();
                        } else {
                            parentActivity.soldOutNum = parentActivity.soldOutNum - selectedList.size();
                        }
                        selectedList.clear();
                    } else {
                        // 单个删除
                        goodsList.remove(position);
                        adapter.notifyItemRemoved(position);
                        adapter.notifyItemRangeChanged(position, goodsList.size() - position);
                        if (status == 0) {
                            parentActivity.saleNum -= 1;
                        } else {
                            parentActivity.soldOutNum -= 1;
                        }
                    }
                    // Redraws the tab titles so they show the new counts.
                    parentActivity.mAdp.refreshTitles();
                }
            }
        }.acceptNullData(true));
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is raised before the request; if the request fails, loadData lowers it again.
        page++;
        loadData();
    }

    private void loadData() {
        // Captures the page this request is for. If a refresh or sort change alters page before
        // the response arrives, the stale response is dropped. For example, a page-3 load-more
        // that answers after a reset to 1 is ignored.
        final int requestPage = page;
        getApi().requestShopManageList(status, page, sortType).enqueue(new Tcallback<BaseEntity<PageWrapShopManage<ShopManageInfo>>>() {
            @Override
            public void onCallback(BaseEntity<PageWrapShopManage<ShopManageInfo>> entity, int code) {
                if (requestPage != page) return;
                // swipe is checked for null before it is used.
                if (swipe != null) swipe.finishRefresh();
                if (code > 0) {
                    //设置Tab小红点数量 已上架0,已下架1
                    if (status == 0) {
                        // The server's count replaces any local decrement made by deleteGoods.
                        parentActivity.saleNum = entity.data.getSaleGoodsNum();
                    } else {
                        parentActivity.soldOutNum = entity.data.getClosedGoodsNum();
                    }
                    parentActivity.mAdp.refreshTitles();

                    List<ShopManageInfo> list = entity.data.getList();
                    // A null list is treated as empty.
                    int size = list == null ? 0 : list.size();
                    // An empty later page adds nothing; the hasNextPage check below still ends
                    // load-more.
                    if (size == 0) {
                        if (page == 1) {
                            if (batchMode) {
                                ivAllCheck.setSelected(false);
                            }
                            adapter.setEmptyView(emptyView);
                            adapter.setNewData(list);
                        }
                    } else {
                        // Rows that arrive during batch mode get the batch layout like the rows
                        // already shown.
                        if (batchMode) {
                            for (ShopManageInfo info : list)
                                info.setBatchManage(true);
                        }
                        if (page == 1) {
                            adapter.setNewData(list);
                        } else {
                            adapter.addData(list);
                        }
                    }
                    // Keeps goodsList pointing at the adapter's current list, which setNewData may
                    // replace.
                    goodsList = adapter.getData();


                    if (entity.data.isHasNextPage()) {
                        adapter.loadMoreComplete();
                    } else {
                        // Passes true when only the first page exists and false for later pages.
                        adapter.loadMoreEnd(page == 1 ? true : false);
                    }
                } else if (page > 1) {
                    page--;
                    adapter.loadMoreFail();
                }

                // 批量管理时禁用指示器
                if (batchMode) {
                    ShopManageActivity.setViewAndChildrenEnabled(parentActivity.indicator, false);
                }
            }
        }.acceptNullData(true));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }
}
