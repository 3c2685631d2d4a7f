/*
 * Lets the user pick goods for a live session from a list fetched with the given id and data, then
 * posts the picked goods on the EventBus in the order they were picked. loadGoods fills the
 * adapter and keeps a full copy in goodsList. performSearch narrows the adapter to names
 * containing the typed key, and cancel restores goodsList. Each pick gets a number in sort_order,
 * and pageWrap.selected_count is the running count shown in tvCount. Unpicking renumbers the later
 * picks so the numbers stay consecutive. Saving collects the selected items from goodsList, sorts
 * them by sort_order, posts them and closes the screen.
 */
package com.shopping.shenzhen.module.live;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnTextChanged;

import com.airbnb.lottie.LottieAnimationView;
import com.shopping.shenzhen.R;
import com.shopping.shenzhen.bean.ShopManageInfo;
import com.shopping.shenzhen.bean.account.BaseEntity;
import com.shopping.shenzhen.bean.base.EventTypes;
import com.shopping.shenzhen.bean.base.PageWrap;
import com.shopping.shenzhen.module.adapter.AdapterViewHolder;
import com.shopping.shenzhen.module.adapter.LinearDivider;
import com.shopping.shenzhen.module.adapter.RecyclerAdapter;
import com.shopping.shenzhen.module.base.BaseActivity;
import com.shopping.shenzhen.module.net.Tcallback;
import com.shopping.shenzhen.utils.APPUtils;
import com.shopping.shenzhen.utils.ToastUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ChooseLiveGoodsActivity extends BaseActivity {

    /**
     * initViews reads these extras back under the same keys.
     */
    public static void start(Context context, String id, String data, int goodsType) {
        Intent intent = new Intent(context, ChooseLiveGoodsActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("data", data);
        intent.putExtra("type", goodsType);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_choose_live_goods;
    }

    @BindView(R.id.lottie_living)
    LottieAnimationView lottieLiving;

    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    @BindView(R.id.et_search)
    EditText etSearch;

    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;

    @BindView(R.id.rv_list)
    RecyclerView rvList;

    @BindView(R.id.bottom)
    View bottom;

    @BindView(R.id.line)
    View line;

    @BindView(R.id.tv_tips)
    TextView tvTips;

    @BindView(R.id.tv_count)
    TextView tvCount;

    @BindView(R.id.tv_save)
    TextView tvSave;

    @BindView(R.id.ll_living)
    LinearLayout llLiving;

    private String liveId;

    private String extraData;

    private int goodsType;

    private boolean searching;

    /**
     * The page returned by the last load. Each pick or unpick updates its selected_count in place,
     * and that count supplies the next sort number, so taps only work once a load has succeeded.
     */
    private PageWrap<ShopManageInfo> pageWrap;

    private GoodsAdapter adapter;

    /**
     * Full unfiltered list from the last load, holding the same item objects the adapter held
     * after loading. Cancel restores it, save reads it, and unpicking renumbers it.
     */
    private List<ShopManageInfo> goodsList = new ArrayList<>();

    @Override
    protected void initViews() {
        liveId = getIntent().getStringExtra("id");
        extraData = getIntent().getStringExtra("data");
        // Defaults to -1 when the extra is missing. Only type 1 plays the live animation; any
        // other value takes the hide branch.
        goodsType = getIntent().getIntExtra("type", -1);


        if (goodsType == 1) {
            lottieLiving.playAnimation();
        } else {
            hideView(llLiving);
        }

        adapter = new GoodsAdapter(this, R.layout.item_ac_choose_live);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.addItemDecoration(new LinearDivider(
                getResources().getDimensionPixelSize(R.dimen.s16_5),
                getResources().getDimensionPixelSize(R.dimen.s20)
        ));
        ((DefaultItemAnimator) rvList.getItemAnimator()).setSupportsChangeAnimations(false);
        rvList.setAdapter(adapter);
        adapter.setMultiChoiceMode(true);
        // The list is requested only here, once per screen.
        loadGoods();
    }

    private void loadGoods() {
        getApi().getAddGoodsList(liveId, extraData).enqueue(new Tcallback<BaseEntity<PageWrap<ShopManageInfo>>>() {
            @Override
            public void onCallback(BaseEntity<PageWrap<ShopManageInfo>> baseResult, int code) {
                // Any other response code leaves the list and the count text unchanged.
                if (code == 200) {
                    pageWrap = baseResult.data;
                    // Cleared before refilling so the full copy never holds duplicates.
                    goodsList.clear();
                    adapter.setNewDataSimple(pageWrap.getList());
                    if (adapter.getDataSize() > 0) {
                        // Items the server already marks as selected are registered with the
                        // adapter's selection, so they show as picked and are kept by save.
                        for (int i = 0; i < adapter.getDataSize(); i++) {
                            ShopManageInfo goodsData = adapter.getData().get(i);
                            if (goodsData.isSelected()) {
                                adapter.setSelectItem(goodsData);
                            }
                        }
                        goodsList.addAll(adapter.getData());
                    }
                    adapter.notifyDataSetChanged();
                    // refreshCount reads the pageWrap stored above, so it has to come after that
                    // assignment.
                    refreshCount();
                }
            }
        });
    }

    private void refreshCount() {
        // Fills the count text with selected_count and then goods_count, and parses the result as
        // HTML so markup in the resource text takes effect. For example, 3 picked out of 20 fills
        // the two placeholders with 3 and 20.
        tvCount.setText(Html.fromHtml(getString(
                R.string.live_choose_goods_count,
                pageWrap.selected_count,
                pageWrap.goods_count
        )));
    }

    @OnClick({R.id.tv_cancel, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                // Cancel clears the query, hides the cancel button and shows the full goodsList
                // again.
                searching = false;
                etSearch.setText("");
                hideView(tvCancel);
                adapter.setNewData(goodsList);
                break;
            case R.id.tv_save:
                submitSelection();
                break;
        }
    }

    private void submitSelection() {
        // If nothing was loaded, no event is posted, but the screen still closes.
        if (!goodsList.isEmpty()) {
            List<ShopManageInfo> list = new ArrayList<>();
            for (ShopManageInfo goods : goodsList) {
                if (goods.isSelected()) {
                    list.add(goods);
                }
            }
            // Sorting by sort_order restores pick order. For example, items numbered 2, 1 and 3
            // are posted as 1, 2, 3.
            Collections.sort(list, new Comparator<ShopManageInfo>() {
                @Override
                public int compare(ShopManageInfo o1, ShopManageInfo o2) {
                    return o1.getSort_order() - o2.getSort_order();
                }
            });
            EventTypes.LiveGoods liveGoods = new EventTypes.LiveGoods();
            liveGoods.list = list;
            EventBus.getDefault().post(liveGoods);
        }
        finish();
    }

    @OnEditorAction(R.id.et_search)
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only IME_ACTION_UNSPECIFIED starts the search. Returning false does not mark the action
        // as handled.
        if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
            performSearch();
        }
        return false;
    }

    @OnTextChanged(value = R.id.et_search, callback = OnTextChanged.Callback.TEXT_CHANGED)
    void afterTextChanged(Editable s) {
        if (s.toString().length() > 0) {
            showView(tvCancel);
        } else {
            hideView(tvCancel);
        }
    }

    private void performSearch() {
        APPUtils.hideInputMethod(this);
        searching = true;
        // Matching is a plain case-sensitive substring test on the goods name, over whatever the
        // adapter currently shows. A second search therefore narrows the previous result unless
        // cancel restored the full list first, and an empty key matches every name.
        String key = etSearch.getText().toString();
        List<ShopManageInfo> searchFilterList = new ArrayList<>();
        for (ShopManageInfo goods : adapter.getData()) {
            if (goods.getGoods_name().contains(key)) {
                searchFilterList.add(goods);
            }
        }
        // The adapter's selection is cleared and then rebuilt from each shown item's own
        // isSelected, so afterwards it only covers items in the filtered list.
        adapter.clearAllSelect();
        adapter.setNewDataSimple(searchFilterList);
        if (!searchFilterList.isEmpty()) {
            for (ShopManageInfo goods : adapter.getData()) {
                if (goods.isSelected()) {
                    adapter.setSelectItem(goods);
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the animation that initViews may have started.
        lottieLiving.cancelAnimation();
    }

    private class GoodsAdapter extends RecyclerAdapter<ShopManageInfo> {

        public GoodsAdapter(Context context, int layoutId) {
            super(context, layoutId);
        }

        @Override
        protected void convert(AdapterViewHolder holder, ShopManageInfo info) {
            // The position is captured at bind time and passed to the click handler, which uses it
            // to redraw just this row when a new pick is made.
            int pos = holder.getLayoutPosition();
            RecyclerView rvTags = (RecyclerView) holder.findView(R.id.rv_tags);

            List<String> tagList;
            // Tags are split on the full-width comma, and an item with no tags gets a single fixed
            // default tag.
            if (!TextUtils.isEmpty(info.getTags())) {
                if (info.getTags().contains("，")) {
                    tagList = Arrays.asList(info.getTags().split("，"));
                } else {
                    tagList = new ArrayList<>();
                    tagList.add(info.getTags());
                }
            } else {
                tagList = new ArrayList<>();
                tagList.add("直播上新");
            }
            // Rows are recycled, so an existing tag adapter is reused and given new data instead
            // of a second one being built.
            if (rvTags.getAdapter() == null) {
                RecyclerAdapter<String> tagsAdapter = new RecyclerAdapter<String>(context, R.layout.live_choose_item_tags, tagList) {
                    @Override
                    protected void convert(AdapterViewHolder holder, String data) {
                        holder.setText2(R.id.tv_tag, data);
                    }
                };
                LinearLayoutManager manager = new LinearLayoutManager(context);
                manager.setOrientation(RecyclerView.HORIZONTAL);
                rvTags.setLayoutManager(manager);
                rvTags.setAdapter(tagsAdapter);
            } else {
                ((RecyclerAdapter<String>) rvTags.getAdapter()).setNewData(tagList);
            }
            holder.setText2(R.id.tv_name, info.getGoods_name());
            holder.loadImageAlt(R.id.riv_img, info.getDefault_image());
            holder.setPrice2(R.id.tv_price_view, info.getPrice());
            holder.setText2(R.id.tv_stock, "库存 " + info.getTotal_stock());
            // The choose marker is selected whenever the sort number is positive, and it shows
            // that number only when the item counts as selected.
            holder.setSelected2(R.id.tv_choose, info.getSort_order() > 0);

            if (info.isSelected()) {
                holder.setText2(R.id.tv_choose, info.getSort_order() + "");
            } else {
                holder.setText2(R.id.tv_choose, "");
            }

            holder.setItemClick(view -> toggleSelect(info, pos, view));
        }

        /**
         * Unpicking zeroes this item's number and shifts every later pick down by one. For
         * example, removing pick 2 from picks 1, 2, 3 leaves 1 and 2, and all rows are redrawn
         * because several numbers change. Picking numbers the item selected_count + 1 and redraws
         * only its row, unless the count has already reached 100.
         */
        private void toggleSelect(ShopManageInfo goods, int pos, View view) {
            if (goods.isSelected()) {
                unSelectItem(goods);
                pageWrap.selected_count--;
                int order = goods.getSort_order();
                for (ShopManageInfo goodsInfo : goodsList) {
                    if (goodsInfo.getSort_order() > order) {
                        goodsInfo.setSort_order(goodsInfo.getSort_order() - 1);
                    } else if (goodsInfo.getSort_order() == order) {
                        goodsInfo.setSort_order(0);
                    }
                }
                notifyDataSetChanged();
            } else if (pageWrap.selected_count >= 100) {
                //最多选择100个
                ToastUtils.show(ChooseLiveGoodsActivity.this, "最多选择100个商品！");
            } else {
                pageWrap.selected_count++;
                goods.setSort_order(pageWrap.selected_count);
                setSelectItem(goods);
                notifyItemChanged(pos);
            }
            refreshCount();
        }

        @Override
        protected void bindStateView(AdapterViewHolder holder) {
            super.bindStateView(holder);
            holder.setImageRes(R.id.iv_empty, R.drawable.m_shangping_kongbai_sousuo);
            // The empty message depends on whether the cancel button is visible, which
            // afterTextChanged ties to a non-empty query.
            holder.setText2(R.id.tv_empty, tvCancel.isShown() ? "搜索不到商品，请更换关键字重新搜索" : "没有上架中的商品");
        }
    }
}
