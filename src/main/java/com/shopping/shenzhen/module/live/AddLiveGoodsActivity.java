/*
 * Shows the shop's goods in a paged three-column grid where the user ticks goods and sends their
 * ids back to the calling screen. initView parses the comma-separated "ids" extra into
 * selectedIdList, sets up the grid and asks for a delayed auto refresh. initContent fetches the
 * adapter's next page and marks every loaded item whose goods_id matches a preselected id.
 * Pull-to-refresh clears all selections before reloading, while load-more appends the next page.
 * Tapping tvAdd accepts 1 to 50 selections and returns "num" and the joined "ids" as the result.
 */
package com.shopping.shenzhen.module.live;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.shopping.shenzhen.R;
import com.shopping.shenzhen.bean.PageWrapShopManage;
import com.shopping.shenzhen.bean.ShopManageInfo;
import com.shopping.shenzhen.bean.account.BaseEntity;
import com.shopping.shenzhen.module.adapter.AdapterViewHolder;
import com.shopping.shenzhen.module.adapter.AdapterSpanSizeLookup;
import com.shopping.shenzhen.module.adapter.GridSpacingDecoration;
import com.shopping.shenzhen.module.adapter.RecyclerAdapter;
import com.shopping.shenzhen.module.base.RefreshActivity2;
import com.shopping.shenzhen.module.net.Tcallback;
import com.shopping.shenzhen.utils.ToastUtils;
import com.shopping.shenzhen.view.AutoToolbar;
import com.shopping.shenzhen.view.CusRefreshLayout;
import com.shopping.shenzhen.view.RefreshLottieHeader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 添加直播商品列表
 */
@Deprecated
public class AddLiveGoodsActivity extends RefreshActivity2 {


    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.toolbar)
    AutoToolbar toolbar;
    @BindView(R.id.refresh_header)
    RefreshLottieHeader refreshHeader;
    @BindView(R.id.swipe)
    CusRefreshLayout swipe;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.bottom)
    View bottom;
    @BindView(R.id.line)
    View line;


    private GoodsAdapter goodsAdapter;
    /**
     * Raw "ids" extra from the caller; only read once, in initView, to build selectedIdList.
     */
    private String selectedIds;
    /**
     * Stays null when the extra is missing or empty, and then no item is preselected. Matching is
     * plain string equality against "" + goods_id, so "7" matches goods_id 7 but " 7" does not.
     */
    private List<String> selectedIdList;

    @Override
    protected int getLayoutResId() {
        return R.layout.ac_add_live_goods;
    }

    @Override
    protected void initView() {
        selectedIds = getIntent().getStringExtra("ids");
        goodsAdapter = new GoodsAdapter(this, R.layout.ac_add_live_goods_item);
        goodsAdapter.setMultiChoiceMode(true);
        goodsAdapter.setOriginalPage(1);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        // Uses the same column count, 3, as the layout manager.
        gridLayoutManager.setSpanSizeLookup(new AdapterSpanSizeLookup(goodsAdapter, 3));
        rvList.setLayoutManager(gridLayoutManager);
        int grid = getResources().getDimensionPixelSize(R.dimen.s12);
        int column = getResources().getDimensionPixelSize(R.dimen.s14);
        int row = getResources().getDimensionPixelSize(R.dimen.s8);
        rvList.addItemDecoration(new GridSpacingDecoration(grid, grid, column, row, grid));
        DefaultItemAnimator defaultItemAnimator = (DefaultItemAnimator) rvList.getItemAnimator();
        // Turns off the cross-fade on notifyItemChanged, so toggling a check mark redraws the cell
        // in place. The cast expects the RecyclerView's default animator and throws
        // ClassCastException if another animator is set.
        defaultItemAnimator.setSupportsChangeAnimations(false);
        rvList.setAdapter(goodsAdapter);
        if (!TextUtils.isEmpty(selectedIds)) {
            selectedIdList = null;
            // Example: "3,8,12" becomes ["3","8","12"], and a single "3" is wrapped in a one-item
            // list.
            if (selectedIds.contains(",")) {
                selectedIdList = Arrays.asList(selectedIds.split(","));
            } else {
                selectedIdList = new ArrayList<>();
                selectedIdList.add(selectedIds);
            }
        }
        goodsAdapter.setOnLoadMoreListener(this);
        delayAutoRefresh();
    }

    @OnClick(R.id.tv_add)
    public void onViewClicked() {

        // The same count is checked against both bounds: 0 shows the "nothing chosen" toast and 51
        // shows the limit toast, and in both cases the screen stays open.
        if (goodsAdapter.getSelectItemsCount() == 0) {
            ToastUtils.show(this, getString(R.string.choose_no_goods));
            return;
        }
        if (goodsAdapter.getSelectItemsCount() > 50) {
            ToastUtils.show(this, getString(R.string.choose_max));
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("num", goodsAdapter.getSelectItemsCount());
        StringBuilder stringBuilder = new StringBuilder();
        // Joins the ids in selection order with no trailing comma. For selected goods 3, 8 and 12
        // the result is "3,8,12", because the comma is skipped at the last index.
        for (int i = 0; i < goodsAdapter.getSelectItemsCount(); i++) {
            stringBuilder.append("" + goodsAdapter.getSelectItems().get(i).getGoods_id());
            if (i != goodsAdapter.getSelectItemsCount() - 1)
                stringBuilder.append(",");
        }
        intent.putExtra("ids", stringBuilder.toString());
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    protected void initContent() {
        // The page number comes from the adapter, so refresh and load-more share this one request
        // and differ only in the refresh flag set beforehand.
        getApi().requestShopManageList(0, goodsAdapter.getNextPage(), 0).enqueue(new Tcallback<BaseEntity<PageWrapShopManage<ShopManageInfo>>>() {
            @Override
            public void onCallback(BaseEntity<PageWrapShopManage<ShopManageInfo>> response, int code) {
                // Every answer ends the refresh; only code 200 loads the page, any other code
                // marks the load failed.
                completeRefresh();
                if (code == 200) {
                    goodsAdapter.onLoadSuccess(response.data.getList());
                    // Runs for every successful page, including load-more pages, so preselected
                    // goods on later pages are marked when they arrive. Each item is compared
                    // against each id.
                    if (selectedIdList != null) {
                        for (ShopManageInfo shopManageInfo : response.data.getList()) {
                            for (String id : selectedIdList) {
                                if (TextUtils.equals(id, "" + shopManageInfo.getGoods_id())) {
                                    shopManageInfo.setSelected(true);
                                    goodsAdapter.setSelectItem(shopManageInfo);
                                    // The position is looked up in the adapter data, so this works
                                    // only because onLoadSuccess has already added the page.
                                    goodsAdapter.notifyItemChanged(goodsAdapter.getData().indexOf(shopManageInfo));
                                }
                            }
                        }
                    }
                    tvAdd.setText(getString(R.string.add_count, goodsAdapter.getSelectItemsCount()));
                } else {
                    goodsAdapter.onLoadError();
                }
            }
        });
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {//下拉刷新
        goodsAdapter.setRefresh(true);
        // Drops every current pick, including manual ones, so after the reload only the ids from
        // the extra are selected again.
        goodsAdapter.clearAllSelect();
        initContent();
    }

    @Override
    public void onLoadMoreRequested() {//加载更多
        goodsAdapter.setRefresh(false);
        initContent();

    }


    /**
     * Inner class so it can show or hide the activity's bottom bar and update tvAdd.
     */
    private class GoodsAdapter extends RecyclerAdapter<ShopManageInfo> {

        public GoodsAdapter(Context context, int layoutResId) {
            super(context, layoutResId);
        }

        @Override
        protected void convert(AdapterViewHolder holder, ShopManageInfo item) {
            // The first bound row shows the bottom bar again after bindStateView hid it for an
            // empty list.
            if (bottom.getVisibility() == View.GONE) {
                showView(bottom, line, tvTips, tvAdd);
            }
            // The position is captured at bind time and passed to toggleSelection so only this
            // cell is redrawn.
            int position = holder.getLayoutPosition();
            holder.setSelected2(R.id.iv_check, item.isSelected());
            holder.setItemClick(v -> toggleSelection(item, position, v));
            holder.setText2(R.id.tv_name, item.getGoods_name());
            holder.setPrice2(R.id.price_view, item.getPrice());
            holder.loadImageAlt(R.id.iv_img, item.getDefault_image());
        }

        /**
         * Flips the item's flag, keeps the adapter's selection set in step, redraws the cell, then
         * refreshes the count on tvAdd.
         */
        private void toggleSelection(ShopManageInfo item, int position, View v) {
            item.setSelected(!item.isSelected());
            if (item.isSelected())
                setSelectItem(item);
            else
                unSelectItem(item);
            notifyItemChanged(position);
            tvAdd.setText(getString(R.string.add_count, getSelectItemsCount()));
        }

        @Override
        protected void bindStateView(AdapterViewHolder holder) {
            super.bindStateView(holder);
            holder.setImageRes(R.id.iv_empty, R.drawable.m_dianpu_pic_kong);
            holder.setText2(R.id.tv_empty, "没有商品，先去添加商品吧");
            // An empty list hides the add button and tips, so nothing can be submitted.
            hideView(bottom, line, tvTips, tvAdd);
        }
    }
}
