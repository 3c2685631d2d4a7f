/*
 * Shows the goods of a live room in a bottom dialog, loaded from the network, and serves two
 * roles. The room's host, while the room status is below 2, can switch which item is being
 * introduced. In edit mode the host can also delete items, long-press to drag them into a new
 * order, add items, and save the whole comma-joined id list. Other users buy through a spec
 * dialog, open the goods detail or go to the cart. The id string and item count recorded at the
 * last load let the dialog skip saves when nothing changed, or restore that list. Introduce
 * changes are posted on EventBus as CustomMessage objects, and the list is refreshed by payment,
 * flush and LiveGoods events.
 */
package com.shopping.shenzhen.module.live;

import android.content.Context;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.ExposedDialogFragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.shopping.shenzhen.R;
import com.shopping.shenzhen.base.App;
import com.shopping.shenzhen.bean.ShopManageInfo;
import com.shopping.shenzhen.bean.account.BaseEntity;
import com.shopping.shenzhen.bean.base.EventTypes;
import com.shopping.shenzhen.bean.base.PageWrap;
import com.shopping.shenzhen.bean.chat.CustomMessage;
import com.shopping.shenzhen.bean.live.LiveRoomInfo;
import com.shopping.shenzhen.bean.shop.ShopDetailInfo;
import com.shopping.shenzhen.constants.MyConstants;
import com.shopping.shenzhen.module.adapter.AdapterViewHolder;
import com.shopping.shenzhen.module.adapter.LinearDivider;
import com.shopping.shenzhen.module.adapter.RecyclerAdapter;
import com.shopping.shenzhen.module.base.MsgEvent;
import com.shopping.shenzhen.module.dialog.MessageDialog;
import com.shopping.shenzhen.module.net.Tcallback;
import com.shopping.shenzhen.module.shop.DragItemHelperCallBack;
import com.shopping.shenzhen.module.shop.RecyclerItemClickListener;
import com.shopping.shenzhen.module.shop.ShopCartActivity;
import com.shopping.shenzhen.module.shop.ShopDetailActivity;
import com.shopping.shenzhen.utils.APPUtils;
import com.shopping.shenzhen.view.NoSnapSmoothScroller;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 描述：直播购买页面
 */
public class LiveRoomBuyDialog extends ExposedDialogFragment {
    /**
     * Tapping this view closes the dialog, or in edit mode first asks whether to keep the edits.
     */
    @BindView(R.id.space)
    View space;
    @BindView(R.id.tv_finish)
    TextView tvFinish;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.tv_shop_cart)
    TextView tvShopCart;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.bg)
    View bg;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_all_goods)
    TextView tvAllGoods;

    /**
     * true: 当前登录用户有权限编辑商品列表
     * false: 当前登录用户无权限编辑商品列表
     */
    private boolean isOwner;
    /**
     * Only becomes true through tv_edit, which is shown only to the host. Row binding reads it to
     * swap the action button for a delete button and to show the tips.
     */
    private boolean editMode;
    /**
     * Stays null until onViewCreated runs, so the EventBus handlers check it before touching the
     * list.
     */
    private RecyclerAdapter<ShopManageInfo> goodsAdapter;
    /**
     * Set only by newInstance and not stored in the arguments bundle; onViewCreated does nothing
     * while it is null. Loads and saves update its goods_count.
     */
    private LiveRoomInfo roomInfo;

    // 用来记录原始商品id
    private String selectedGoodsIds = "0";
    // 原始商品个数
    private int originalGoodsCount = 0;
    // 是否还原为原始商品列表
    private boolean selectAll;

    /**
     * The Bundle stays empty; the room info is handed over through the field instead.
     */
    public static LiveRoomBuyDialog newInstance(LiveRoomInfo roomInfo) {
        Bundle args = new Bundle();
        LiveRoomBuyDialog fragment = new LiveRoomBuyDialog();
        fragment.setArguments(args);
        fragment.roomInfo = roomInfo;
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.PayBottomDialog);
        // Registered here and unregistered in onDestroy, so events can arrive before the view and
        // adapter exist; the handlers guard against that with the goodsAdapter null check.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fr_live_buy, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (roomInfo == null) {
            return;
        }
        // 仅主播本人且 status 小于 2 时可编辑商品列表
        isOwner = TextUtils.equals(roomInfo.userid, App.myAccount.data.user_id) && roomInfo.status < 2;
        if (isOwner) {
            showView(tvEdit);
        } else {
            showView(tvShopCart);
        }
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        // The divider gets insets from two dimension resources, with the left value passed twice.
        int lPad = getResources().getDimensionPixelSize(R.dimen.s9_5);
        int rPad = getResources().getDimensionPixelSize(R.dimen.s14);
        rvList.addItemDecoration(new LinearDivider(lPad, rPad, lPad));
        goodsAdapter = new RecyclerAdapter<ShopManageInfo>(getContext(), R.layout.fr_live_buy_item) {
            @Override
            protected void convert(AdapterViewHolder holder, ShopManageInfo item) {
                // 编辑状态下显示提示
                if (editMode && !tvTips.isShown()) {
                    tvTips.post(new Runnable() {
                        @Override
                        public void run() {
                            showView(tvTips);
                        }
                    });
                }
                // Captured at bind time and later handed to the delete click, so it is the row's
                // position as of its last bind.
                final int position = holder.getLayoutPosition();
                final RecyclerView rvTags = (RecyclerView) holder.findView(R.id.rv_tags);
                List<String> tagList;
                if (!TextUtils.isEmpty(item.getTags())) {
                    // Tags are split on the full-width comma only, so "A，B" gives two tags while
                    // an ASCII comma stays inside a single tag. Empty tags fall back to one
                    // default tag.
                    if (item.getTags().contains("，")) {
                        tagList = Arrays.asList(item.getTags().split("，"));
                    } else {
                        tagList = new ArrayList<>();
                        tagList.add(item.getTags());
                    }
                } else {
                    tagList = new ArrayList<>();
                    tagList.add("直播上新");
                }
                // Each row view's tag list gets its adapter once. Recycled rows reuse that adapter
                // and only swap in the new tag list.
                if (rvTags.getAdapter() == null) {
                    RecyclerAdapter<String> goodsTagAdapter = new RecyclerAdapter<String>(context, R.layout.live_buy_item_tags, tagList) {
                        @Override
                        protected void convert(AdapterViewHolder holder, String item) {
                            holder.setText2(R.id.tv_tag, item);
                        }
                    };
                    LinearLayoutManager manager = new LinearLayoutManager(context);
                    manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    rvTags.setLayoutManager(manager);
                    rvTags.setAdapter(goodsTagAdapter);
                } else {
                    ((RecyclerAdapter) rvTags.getAdapter()).setNewData(tagList);
                }
                // 序号
                holder.setText2(R.id.tv_number, String.format("%02d", item.getSort_order()));
                // 商品名称
                holder.setText2(R.id.tv_name, item.getGoods_name());
                // 商品图片
                holder.loadImageAlt(R.id.riv_img, item.getDefault_image());
                // 按钮文字
                String xiajia = isOwner ? (item.isIs_introduce() ? "取消讲解" : "讲解") : "去购买";
                holder.setText2(R.id.tv_xiajia, xiajia);
                // 主播讲解中的商品按钮为选中状态
                holder.setSelected2(R.id.tv_xiajia, isOwner ? item.isIs_introduce() : false);
                holder.setVisible(R.id.tv_jiangjie, item.isIs_introduce());
                // 售价
                holder.setPrice2(R.id.tv_price_view, item.getPrice());
                // 主播或允许显示库存时显示库存
                holder.setVisible(R.id.tv_stock, isOwner || item.isShowStock());
                // 库存
                holder.setText2(R.id.tv_stock, "库存 " + item.getTotal_stock());
                // For the host, edit mode shows the delete button in place of the introduce
                // button.
                if (isOwner) {
                    holder.setVisible(R.id.tv_xiajia, !editMode);
                    holder.setVisible(R.id.bn_delete, editMode);
                } else {
                    // 非本人没有编辑状态，但是还是要正常显示
                    holder.setVisible(R.id.tv_xiajia, true);
                }
                // Listeners are set again on every bind, so each click acts on the item currently
                // bound to the row.
                holder.setOnClick(R.id.tv_xiajia, v -> onGoodsClicked(item, v));
                holder.setOnClick(R.id.bn_delete, v -> deleteGoods(item, position, v));
                holder.setItemClick(v -> openDetail(item, v));
            }

            // 直播中商品点击(讲解、去购买等)
            private void onGoodsClicked(ShopManageInfo item, View v) {
                // Taps that isFastClick reports as too quick are dropped before any request is
                // sent.
                if (APPUtils.isFastClick()) {
                    return;
                }
                if (isOwner) {
                    // 主播切换讲解状态
                    toggleIntroduce(item);
                } else {
                    // For a viewer, the goods detail is fetched first. Only a 200 reply with data
                    // posts EVENT_LIVE_BUY_GOODS, opens the spec dialog and dismisses this one.
                    // The spec dialog goes into the parent fragment's child manager, so it
                    // outlives this dialog, and this dialog must have been shown from a parent
                    // fragment.
                    getApi().getGoodsDetail(item.getGoods_id() + "").enqueue(new Tcallback<BaseEntity<ShopDetailInfo>>() {
                        @Override
                        public void onCallback(BaseEntity<ShopDetailInfo> baseEntity, int id) {
                            if (id == 200 && baseEntity.data != null) {
                                EventBus.getDefault().post(MsgEvent.obtain(MyConstants.EVENT_LIVE_BUY_GOODS, item));
                                LiveRoomSpecificDialog.newInstance(LiveRoomSpecificDialog.ViewType.Live, baseEntity.data, roomInfo.id)
                                        .showAllowingLoss(getParentFragment().getChildFragmentManager(), null);
                                dismissAllowingStateLoss();
                            }
                        }
                    });
                }
            }

            // 删除商品
            private void deleteGoods(ShopManageInfo item, int position, View v) {
                // Deleting closes the gap in sort_order: removing sort 2 from 1,2,3,4 turns 3 and
                // 4 into 2 and 3. The change stays local until the list is saved.
                int curSort = item.getSort_order();
                List<ShopManageInfo> datas = goodsAdapter.getData();
                for (ShopManageInfo shopManageInfo : datas) {
                    int sort = shopManageInfo.getSort_order();
                    if (sort > curSort) {
                        shopManageInfo.setSort_order(sort - 1);
                    }
                }
                removeExcludeAnim(position);
                // The label now counts the adapter's items, not roomInfo.goods_count.
                tvAllGoods.setText(App.mContext.getString(R.string.all_goods, getDataSize()));
            }

            // 打开商品详情
            private void openDetail(ShopManageInfo item, View v) {
                // Taps on a row by the host do nothing.
                if (!isOwner) {
                    // 非主播跳转商品详情
                    ShopDetailActivity.start(context, item.getGoods_id() + "");
                }
            }

            @Override
            protected void bindStateView(AdapterViewHolder holder) {
                super.bindStateView(holder);
                holder.setImageRes(R.id.iv_empty, R.drawable.m_dianpu_pic_kong);
                holder.setText2(R.id.tv_empty, String.format("没有更多的商品"));
                tvTips.post(new Runnable() {
                    @Override
                    public void run() {
                        hideView(tvTips);
                    }
                });
            }
        };
        ((DefaultItemAnimator) rvList.getItemAnimator()).setSupportsChangeAnimations(false);
        rvList.setAdapter(goodsAdapter);
        // 触摸移动
        ItemTouchHelper itemTouchHelper;
        if (isOwner) {
            // Drag reordering and the long-press listener are installed only for the host.
            DragItemHelperCallBack dragHelperCallBack = new DragItemHelperCallBack<>(goodsAdapter, goodsAdapter.getData(), -1);
            dragHelperCallBack.setDragListener(new DragItemHelperCallBack.GestureDragListener() {
                @Override
                public void dragFinished(int from, int to) {
                    int dataSize = goodsAdapter.getDataSize();
                    if (dataSize > 0) {
                        if (from == to) {
                            return;
                        }
                        if (from < to) {
                            for (int i = from; i <= to; i++) {
                                goodsAdapter.getItem(i).setSort_order(i + 1);
                            }
                        } else {
                            for (int i = to; i <= from; i++) {
                                goodsAdapter.getItem(i).setSort_order(i + 1);
                            }
                        }
                        goodsAdapter.notifyDataSetChanged();
                    }
                }
            });
            itemTouchHelper = new ItemTouchHelper(dragHelperCallBack);
            rvList.addOnItemTouchListener(new RecyclerItemClickListener(rvList) {
                @Override
                public void onItemClick(RecyclerView.ViewHolder viewHolder) {

                }

                @Override
                public void onItemLongClick(RecyclerView.ViewHolder viewHolder) {
                    // A drag starts only in edit mode and only with at least two items. It is
                    // marked by a 70 ms vibration.
                    int dataSize = goodsAdapter.getDataSize();
                    if (dataSize > 1) {
                        if (editMode) {
                            itemTouchHelper.startDrag(viewHolder);
                            Vibrator vibrator = (Vibrator) App.mContext.getSystemService(Context.VIBRATOR_SERVICE);
                            vibrator.vibrate(70);
                        }
                    }
                }
            });
            itemTouchHelper.attachToRecyclerView(rvList);
        }
        // The first load scrolls to the item being introduced instead of broadcasting it.
        loadGoods(true);
    }

    /**
     * 讲解 / 取消讲解，取消讲解时 goods_id 传 0
     */
    private void toggleIntroduce(final ShopManageInfo item) {
        Map<String, Object> map = new HashMap();
        map.put("id", roomInfo.id);
        // 取消讲解:传入0
        map.put("goods_id", item.isSelected() ? 0 : item.getGoods_id());
        String json = JSON.toJSONString(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                json);
        getApi().setIntroduceGoods(body).enqueue(new Tcallback<BaseEntity<String>>() {
            @Override
            public void onCallback(BaseEntity<String> baseEntity, int i) {
                if (i == 200) {
                    if (item.isSelected()) {
                        goodsAdapter.unSelectItem(item);
                    } else {
                        goodsAdapter.setSelectItem(item);
                    }
                    List<ShopManageInfo> datas = goodsAdapter.getData();
                    for (ShopManageInfo shopManageInfo : datas) {
                        shopManageInfo.setIs_introduce(shopManageInfo.isSelected());
                    }
                    goodsAdapter.notifyDataSetChanged();
                    sendIntroduceMessage(item);
                }
            }
        }.acceptNullData(true));
    }

    // 发送是否讲解消息
    private void sendIntroduceMessage(ShopManageInfo item) {
        // 发送商品讲解消息
        CustomMessage message = new CustomMessage();
        message.msgId = APPUtils.getRandomId();
        message.nick = App.myAccount.data.nick;
        message.liveId = roomInfo.id;
        message.type = "introduceGoods";
        message.userId = App.myAccount.data.user_id;
        CustomMessage.GroupInnerMsg guardianMsg = new CustomMessage.GroupInnerMsg();
        guardianMsg.goods_id = item != null && item.isSelected() ? item.getGoods_id() + "" : "0";
        guardianMsg.default_image = item == null ? "" : item.getDefault_image();
        guardianMsg.price = item == null ? "" : item.getPrice();
        guardianMsg.sort_order = item == null ? 0 : item.getSort_order();
        guardianMsg.num = selectAll ? originalGoodsCount : goodsAdapter.getDataSize();
        message.message = guardianMsg;
        EventBus.getDefault().post(message);
    }

    /**
     * 获取商品列表
     */
    private void loadGoods(boolean isFirstLoad) {
        getApi().getGoodsList(roomInfo.id).enqueue(new Tcallback<BaseEntity<PageWrap<ShopManageInfo>>>() {
            @Override
            public void onCallback(BaseEntity<PageWrap<ShopManageInfo>> baseEntity, int i) {
                if (i == 200) {
                    // Every 200 reply is read as carrying data; the label is updated with the
                    // count, including zero.
                    roomInfo.goods_count = baseEntity.data.goods_count;
                    tvAllGoods.setText(App.mContext.getString(R.string.all_goods, roomInfo.goods_count));
                    goodsAdapter.setNewData(baseEntity.data.getList());
                    int index = -1;
                    StringBuilder builder = new StringBuilder();
                    originalGoodsCount = goodsAdapter.getDataSize();
                    // 记录原始商品id
                    if (originalGoodsCount > 0) {
                        for (int pos = 0; pos < goodsAdapter.getData().size(); pos++) {
                            ShopManageInfo shopManageInfo = goodsAdapter.getData().get(pos);
                            builder.append(shopManageInfo.getGoods_id());
                            builder.append(",");
                            // Each introduced item is selected. The first load scrolls to it,
                            // while later loads broadcast it instead.
                            if (shopManageInfo.isIs_introduce()) {
                                index = pos;
                                goodsAdapter.setSelectItem(shopManageInfo);
                                goodsAdapter.notifyDataSetChanged();
                                if (isFirstLoad) {
                                    NoSnapSmoothScroller linearSmoothScroller = new NoSnapSmoothScroller(getActivity());
                                    linearSmoothScroller.setTargetPosition(index);
                                    rvList.getLayoutManager().startSmoothScroll(linearSmoothScroller);
                                } else {
                                    // 非首次加载，直接发送讲解中的商品即可
                                    sendIntroduceMessage(shopManageInfo);
                                }
                            }
                        }
                        selectedGoodsIds = builder.toString();
                    } else {
                        selectedGoodsIds = "0";
                    }
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so no events reach this fragment after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    // 观众需要处理
    public void onEventMainThread(MsgEvent msgEvent) {
        if (goodsAdapter == null) {
            return;
        }
        switch (msgEvent.what) {
            case MyConstants.EVENT_FLUSH_LIVE_BUY_GOODS:
            case MyConstants.EVENT_ALIPAY_OK:
            case MyConstants.EVENT_WXPAY_OK:
                if (!isOwner) {
                    loadGoods(true);
                }
            default:
                break;
        }
    }

    /**
     * Handles a whole list pushed over EventBus. Selection is cleared, the list is replaced, and
     * every item flagged is_introduce is selected again. The label is set from the list size.
     */
    public void onEventMainThread(EventTypes.LiveGoods liveGoods) {
        if (liveGoods != null && goodsAdapter != null) {
            goodsAdapter.clearAllSelect();
            goodsAdapter.setNewData(liveGoods.list);
            if (goodsAdapter.getDataSize() > 0) {
                for (int i = 0; i < goodsAdapter.getData().size(); i++) {
                    ShopManageInfo shopManageInfo = goodsAdapter.getData().get(i);
                    if (shopManageInfo.isIs_introduce()) {
                        goodsAdapter.setSelectItem(shopManageInfo);
                    }
                }
            }
            goodsAdapter.notifyDataSetChanged();
            tvAllGoods.setText(App.mContext.getString(R.string.all_goods, goodsAdapter.getDataSize()));
        }
    }

    @OnClick({R.id.tv_edit, R.id.tv_add, R.id.tv_finish, R.id.tv_shop_cart, R.id.space})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.tv_edit:
                // Entering edit mode swaps the edit button for finish and add, then rebinds rows
                // to show delete buttons and tips.
                editMode = true;
                hideView(tvEdit);
                showView(tvFinish, tvAdd);
                goodsAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_add:
                // Passes the room id, the current id string ("0" when empty) and the room status
                // to the goods chooser.
                String selectIds = getSelectedIds();
                ChooseLiveGoodsActivity.start(getActivity(), roomInfo.id + "", selectIds, roomInfo.status);
                break;
            case R.id.tv_finish:
                // Finish saves the current list but keeps the dialog open.
                selectAll = false;
                submitGoods(false);
                break;
            case R.id.tv_shop_cart:
                APPUtils.start(getContext(), ShopCartActivity.class);
                dismissAllowingStateLoss();
                break;
            case R.id.space:
                // In edit mode, leaving first asks whether to keep the edits; otherwise the dialog
                // closes at once.
                if (editMode) {
                    MessageDialog.createDefault()
                            .setTitle("是否保存刚才的编辑？")
                            .setButtonTexts("不保存并退出", "保存并退出")
                            .setLeftClickListener(this::onSaveAndExitClicked)
                            .setRightClickListener(this::onExitWithoutSaveClicked)
                            .showAllowingLoss(getChildFragmentManager(), null);
                } else {
                    dismissWithEvent();
                }
                break;
        }
    }

    // 不保存并退出(保存原始数据)
    private void onSaveAndExitClicked(View v) {
        selectAll = true;
        saveGoods(selectedGoodsIds, true);
    }

    // 保存并退出(保存当前数据)
    private void onExitWithoutSaveClicked(View v) {
        selectAll = false;
        submitGoods(true);
    }

    /**
     * 提交当前商品列表，商品id未改动时直接结束编辑
     */
    private void submitGoods(boolean isExit) {
        String curSelectedIds = getSelectedIds();
        if (TextUtils.equals(selectedGoodsIds, curSelectedIds)) {
            finishEdit(false, isExit);
            return;
        }
        saveGoods(curSelectedIds, isExit);
    }

    /**
     * 保存商品列表(覆盖)
     * 1.排序，2.删除列表
     *
     * @param goodsIds 商品id列表
     * @param isExit   是否保存后退出(finish dialog)
     */
    private void saveGoods(String goodsIds, boolean isExit) {
        Map<String, Object> map = new HashMap();
        map.put("id", roomInfo.id);
        map.put("goods_id", goodsIds);
        String json = JSON.toJSONString(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        getApi().modifyGoods(body).enqueue(new Tcallback<BaseEntity<String>>() {
            @Override
            public void onCallback(BaseEntity<String> baseEntity, int i) {
                if (i == 200) {
                    if (selectAll) {
                        roomInfo.goods_count = originalGoodsCount;
                    } else {
                        roomInfo.goods_count = goodsAdapter.getDataSize();
                    }
                    finishEdit(true, isExit);
                }
            }
        }.acceptNullData(true));
    }

    // reload 为 true 时重新加载商品列表
    private void finishEdit(boolean reload, boolean isExit) {
        List<ShopManageInfo> datas = goodsAdapter.getData();
        boolean has = false;
        for (ShopManageInfo data : datas) {
            if (data.isIs_introduce()) {
                sendIntroduceMessage(data);
                has = true;
                break;
            }
        }
        if (!has) {
            sendIntroduceMessage(null);
        }
        if (isExit) {
            dismissWithEvent();
        } else {
            editMode = false;
            showView(tvEdit);
            hideView(tvFinish, tvAdd, tvTips);
            if (reload) {
                loadGoods(false);
            } else {
                goodsAdapter.notifyDataSetChanged();
            }
        }
    }

    // 所有商品id
    private String getSelectedIds() {
        StringBuilder builder = new StringBuilder();
        int dataSize = goodsAdapter.getDataSize();
        if (dataSize > 0) {
            List<ShopManageInfo> datas = goodsAdapter.getData();
            for (ShopManageInfo data : datas) {
                builder.append(data.getGoods_id());
                builder.append(",");
            }
        }
        return goodsAdapter.getDataSize() == 0 ? "0" : builder.toString();
    }

    /**
     * 发送关闭事件并退出
     */
    private void dismissWithEvent() {
        // The count-refresh event is posted before dismissing, so it goes out on every close made
        // through this method.
        EventBus.getDefault().post(MsgEvent.obtain(MyConstants.EVENT_FLUSH_BUY_COUNT));
        dismissAllowingStateLoss();
    }
}
