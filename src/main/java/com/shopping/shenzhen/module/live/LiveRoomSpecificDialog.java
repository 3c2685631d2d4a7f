/*
 * Bottom dialog for choosing a goods specification: each property row shows its options as tags,
 * and one chosen option per property is matched against the spec list, whose chosen entry supplies
 * the shown price, stock and image. Tag clicks go through handleTagClick to refreshPropState,
 * which on a check greys out options of the other property that no spec pairs with and then calls
 * matchSpecFromSelection. The passed ShopDetailInfo is changed in place, so a deep copy taken on
 * open is put back if the dialog closes with no spec chosen. The left button adds to the cart, the
 * right one opens payment, and a 407 reply reloads specs and properties.
 */
package com.shopping.shenzhen.module.live;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talrera.lib.utils.JsonUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.shopping.shenzhen.R;
import com.shopping.shenzhen.bean.CommitOrderInfo;
import com.shopping.shenzhen.bean.account.BaseEntity;
import com.shopping.shenzhen.bean.shop.GoodsProp;
import com.shopping.shenzhen.bean.shop.ShopDetailInfo;
import com.shopping.shenzhen.constants.MyConstants;
import com.shopping.shenzhen.module.adapter.AdapterViewHolder;
import com.shopping.shenzhen.module.adapter.LinearDivider;
import com.shopping.shenzhen.module.adapter.RecyclerAdapter;
import com.shopping.shenzhen.module.base.MsgEvent;
import com.shopping.shenzhen.module.base.MyContext;
import com.shopping.shenzhen.module.dialog.CompatDialog;
import com.shopping.shenzhen.module.net.Tcallback;
import com.shopping.shenzhen.module.order.OrderPayActivity;
import com.shopping.shenzhen.utils.APPUtils;
import com.shopping.shenzhen.utils.ImageUtil;
import com.shopping.shenzhen.utils.ToastUtils;
import com.shopping.shenzhen.view.PriceView;
import com.shopping.shenzhen.view.flowlayout.FlowLayout;
import com.shopping.shenzhen.view.flowlayout.FlowTagView;
import com.shopping.shenzhen.view.flowlayout.TagAdapter;
import com.shopping.shenzhen.view.flowlayout.TagFlowLayout;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 商品规格选择弹框
 */
public class LiveRoomSpecificDialog extends CompatDialog {

    @BindView(R.id.rv_icon)
    RoundedImageView rvIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_price_view)
    PriceView tvPriceView;
    @BindView(R.id.tv_stock)
    TextView tvStock;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rv_tag)
    RecyclerView rvTag;
    @BindView(R.id.iv_sub)
    ImageView ivSub;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_count_tip)
    TextView tvCountTip;
    @BindView(R.id.space)
    View space;
    @BindView(R.id.tv_tips)
    TextView tvTips;

    /**
     * One row per GoodsProp in shopDetail.prop; rows are redrawn with notifyItemChanged after the
     * options' inactive flags change.
     */
    private RecyclerAdapter<GoodsProp> propAdapter;
    private ShopDetailInfo shopDetail;

    /**
     * Spec matching the full current selection, or null; the plus button, submitSelection and the
     * stock limit on quantity all read it.
     */
    private ShopDetailInfo.GoodsSpecInfo selectedSpec;
    /**
     * 0 means no id was passed; onViewCreated then falls back to MyContext.liveId. Sent with cart
     * additions and to the payment screen.
     */
    private int liveId;
    // 保存未操作前的初始状态
    private List<GoodsProp> originalProps;
    /**
     * shopDetail.selectPos as it was on open, put back together with originalProps when the dialog
     * closes with no spec selected.
     */
    private int initialSelectPos;
    public enum ViewType {
        Shop, Live, Market //商店 直播间 市场(不显示购买按钮和数量操作部分)
    }

    /**
     * Market hides both action buttons and the quantity controls in onViewCreated.
     */
    private ViewType viewType = ViewType.Live;

    private int quantity = 1; //购物车快弹框中的数量
    //key 规格 value 选择的具体属性
    private Map<String, String> selectedProps = new LinkedHashMap<>();
    /**
     * viewType and shopDetail are kept only in fields; the Bundle stays empty.
     */
    public static LiveRoomSpecificDialog newInstance(ViewType viewType, ShopDetailInfo shopDetail) {
        Bundle args = new Bundle();
        LiveRoomSpecificDialog fragment = new LiveRoomSpecificDialog();
        fragment.setArguments(args);
        fragment.viewType = viewType;
        fragment.shopDetail = shopDetail;
        return fragment;
    }
    /**
     * As above, plus an explicit live room id; passing 0 lets onViewCreated use MyContext.liveId
     * instead.
     */
    public static LiveRoomSpecificDialog newInstance(ViewType viewType, ShopDetailInfo shopDetail, int liveId) {
        Bundle args = new Bundle();
        LiveRoomSpecificDialog fragment = new LiveRoomSpecificDialog();
        fragment.setArguments(args);
        fragment.viewType = viewType;
        fragment.shopDetail = shopDetail;
        fragment.liveId = liveId;
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No title bar; PayBottomDialog supplies the window style.
        setStyle(STYLE_NO_TITLE, R.style.PayBottomDialog);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fr_live_room_specific;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //若是直播间没有直接参数传入直播间id 则由静态变量取
        if (liveId == 0)
            liveId = MyContext.liveId;
        // Market mode shows only properties, price and stock.
        if (viewType == ViewType.Market)
            hideView(tvLeft, tvRight, ivSub, ivAdd, tvCount, tvCountTip);

        tvName.setText(shopDetail.goods.goods_name);
        tvPriceView.setPrice(shopDetail.goods.price);
        initialSelectPos = shopDetail.selectPos;
        /*
         * 保存用户未操作前的初始状态
         * 需要深拷贝属性数据，不然真正要操作的属性数据也会被关闭操作影响到
         */
        originalProps = APPUtils.depCopy(shopDetail.prop);
        // A preselected spec: its json maps property name to option value, and each pair sets
        // selectPropPos on the matching property so its tag opens already checked.
        if (shopDetail.selectPos != -1) {
            selectedSpec = shopDetail.spec.get(shopDetail.selectPos);
            Map<String, String> props = JsonUtils.fromJson(selectedSpec.json, Map.class);
            // Nothing to restore from an empty or unreadable spec json, so the dialog closes at
            // once.
            if (props == null || props.isEmpty()){
                dismissAllowingStateLoss();
                return;
            }
            Iterator<Map.Entry<String, String>> iterator = props.entrySet().iterator();
            // continue found moves to the next pair as soon as an option matches; pairs with no
            // matching property or value are skipped.
            found:
            while (iterator.hasNext()) {
                Map.Entry<String, String> entry = iterator.next();
                String key = entry.getKey();
                String val = entry.getValue();
                Iterator<GoodsProp> propIterator = shopDetail.prop.iterator();
                while (propIterator.hasNext()) {
                    GoodsProp goodsProp = propIterator.next();
                    if (TextUtils.equals(goodsProp.name, key)) {
                        Iterator<GoodsProp.GoodsPropInner> optionIterator = goodsProp.list.iterator();
                        while (optionIterator.hasNext()) {
                            GoodsProp.GoodsPropInner goodsPropInner = optionIterator.next();
                            if (TextUtils.equals(val, goodsPropInner.val)) {
                                goodsProp.selectPropPos = goodsProp.list.indexOf(goodsPropInner);
                                continue found;
                            }
                        }
                    }
                }
            }
            // Fills image, stock, price and quantity for the preselected spec.
            refreshSpecView();
        } else{
            // No spec chosen yet: the first goods image is shown, so the image list must not be
            // empty.
            ImageUtil.loadImg(this, rvIcon, shopDetail.image.get(0).image_url);
        }
        propAdapter = new RecyclerAdapter<GoodsProp>(getContext(), R.layout.live_room_specific_item, shopDetail.prop) {
            @Override
            protected void convert(AdapterViewHolder helper, GoodsProp item) {
                helper.setText2(R.id.tv_select_title, item.name);
                // Captured at bind time and used as this property's index in refreshPropState and
                // updateInactiveOptions.
                final int layoutPosition = helper.getLayoutPosition();
                final TagFlowLayout tagFlowLayout = helper.findView(R.id.tag_flow);
                TagAdapter tagAdapter = new TagAdapter<GoodsProp.GoodsPropInner>(item.list) {

                    @Override
                    public View getView(FlowLayout parent, int position, GoodsProp.GoodsPropInner val) {
                        View view = getLayoutInflater().inflate(R.layout.tag_tv, parent, false);
                        RoundedImageView imageView = view.findViewById(R.id.riv_img);
                        if (TextUtils.isEmpty(val.image)) {
                            imageView.setVisibility(View.GONE);
                        } else {
                            imageView.setVisibility(View.VISIBLE);
                            ImageUtil.loadImg(LiveRoomSpecificDialog.this, imageView, val.image);
                        }
                        TextView tv = view.findViewById(R.id.tag_text);
                        // An option no spec allows is drawn in the activated state.
                        tv.setActivated(val.inactive);
                        tv.setText(val.val.replace("\n", ""));
                        return view;
                    }
                };
                // 恢复已选中的项，并记录到 selectedProps
                if (item.selectPropPos >= 0) {
                    tagAdapter.setSelectedList(new int[]{item.selectPropPos});
                    selectedProps.put(item.name, item.list.get(item.selectPropPos).val);
                }

                tagFlowLayout.setOpenActiveStatus(true);
                tagFlowLayout.setCanCancelSingle(true);
                tagFlowLayout.setBindTextViewId(R.id.tag_text);
                tagFlowLayout.setAdapter(tagAdapter);
                tagFlowLayout.setOnTagClickListener((tagView, position, view) ->
                        handleTagClick(item, layoutPosition, tagView, position, view)
                );
            }

            // A checked tag stores its index and value; an unchecked one sets selectPropPos to -1
            // and stores "" so the selection can no longer equal any spec json.
            private void handleTagClick(GoodsProp goodsProp, int layoutPos, FlowTagView tagView,
                                        int pos, FlowLayout flowLayout) {

                if (tagView.isChecked()) {
                    goodsProp.selectPropPos = pos;
                    selectedProps.put(goodsProp.name, goodsProp.list.get(pos).val);
                } else {
                    goodsProp.selectPropPos = -1;
                    selectedProps.put(goodsProp.name , "");
                }
                refreshPropState(layoutPos, pos, goodsProp, tagView.isChecked());
            }
        };

        rvTag.setLayoutManager(new LinearLayoutManager(getContext()));
        int sideSpace = getResources().getDimensionPixelSize(R.dimen.s20);
        int itemSpace = getResources().getDimensionPixelSize(R.dimen.s10);
        int edgeSpace = getResources().getDimensionPixelSize(R.dimen.s25);
        ((DefaultItemAnimator) rvTag.getItemAnimator()).setSupportsChangeAnimations(false);
        rvTag.addItemDecoration(new LinearDivider(sideSpace, itemSpace, edgeSpace));
        rvTag.setAdapter(propAdapter);


    }

    /**
     * Pairs rows by index: the other row is 1 when layoutPos is 0, otherwise 0. On a check it
     * narrows the other row's options and, once every property has a choice, looks up the spec. On
     * an uncheck it clears the shown spec and re-enables all options of the other row.
     */
    private void refreshPropState(int layoutPos, int tagPos, GoodsProp goodsProp, boolean isChecked) {
        // 另一个属性在列表中的位置
        int nextPos = 0;
        if (layoutPos == 0)
            nextPos = 1;
        if (isChecked) {
            // Local list of positions, empty while any property is unselected; it shadows the map
            // field of the same name.
            List<Integer> selectedProps = getSelectedPropPositions(false);
            //根据当前属性的改变修改其他属性可选择状态
            updateInactiveOptions(layoutPos, tagPos, isChecked, goodsProp);
            if (!selectedProps.isEmpty())
                matchSpecFromSelection();

        } else {
            // With selectPos -1, refreshSpecView falls through to resetSpecSelection.
            shopDetail.selectPos = -1;
            refreshSpecView();
            //只有一个属性时不存在第二个属性列表
            if (shopDetail.prop.size() <= 1)
                return;

            //重置另一个属性的可选状态
            GoodsProp nextGoodsProp = shopDetail.prop.get(nextPos);

            // Read before the reset below; only inactive flags are cleared, the other row keeps
            // its chosen option.
            int propSelectedPos = nextGoodsProp.selectPropPos;
            for (GoodsProp.GoodsPropInner prop : nextGoodsProp.list) {
                prop.inactive = false;
            }
            //刷新重置后的状态
            propAdapter.notifyItemChanged(nextPos);
            // Other row unselected: every option of this row is enabled again. Otherwise
            // updateInactiveOptions runs with isChecked false, so it narrows this row from the
            // other row's chosen option.
            if (propSelectedPos == -1) {
                //另一属性也未选择，重置当前属性的可选状态
                for (GoodsProp.GoodsPropInner prop : goodsProp.list) {
                    prop.inactive = false;
                }
                propAdapter.notifyDataSetChanged();
            } else {
                //根据另一属性的选中项修正当前属性的可选状态
                updateInactiveOptions(layoutPos, propSelectedPos, isChecked, nextGoodsProp);
            }
        }
    }

    /**
     * 根据属性的选中项更新属性的可选状态
     *
     * @param curPropPos 当前属性在列表中的位置
     * @param curLayoutPos 选中项在 goodsProp 中的位置
     * @param isChecked 为 true 时更新另一个属性，否则更新 curPropPos 处的属性
     * @param goodsProp 选中项所在的属性
     */
    private void updateInactiveOptions(int curPropPos, int curLayoutPos, boolean isChecked, GoodsProp goodsProp) {
        //只有一个属性时不存在第二个属性列表
        if (shopDetail.prop.size() == 1)
            return;
        // Index of the other row, chosen as in refreshPropState.
        int next = 0;
        if (curPropPos == 0)
            next = 1;
        //根据选择版本的影响找出 另外一项的版本影响
        List<Integer> spuSpec = new ArrayList<>(); //应该开启的版本
        // Each spec key is JSON whose values are option sort_order numbers. If either of the first
        // two values equals the chosen option's sort_order, the other value is collected. Example:
        // chosen sort_order 3 with keys {a:3,b:7} and {a:5,b:3} gives spuSpec [7,5].
        for (ShopDetailInfo.GoodsSpecInfo goodsSpecInfo : shopDetail.spec) {

            Map<String, Integer> specMap = JsonUtils.fromJson(goodsSpecInfo.key, Map.class);
            List<Integer> specValues = new ArrayList<>(specMap.values());
            // Keys with a single value carry no pairing and are ignored.
            if (specValues.size() > 1) {
                int spuPos = specValues.get(0); //规格中属性项的 sort_order
                int otherPos = specValues.get(1);
                if (spuPos == goodsProp.list.get(curLayoutPos).sort_order) {
                    spuSpec.add(otherPos);
                } else if (otherPos == goodsProp.list.get(curLayoutPos).sort_order) {
                    spuSpec.add(spuPos);
                }
            }
        }
        // Target row: the other property after a check, this property after an uncheck.
        List<GoodsProp.GoodsPropInner> goodsPropInners = shopDetail.prop.get(isChecked ? next : curPropPos).list;
        if (goodsPropInners == null || goodsPropInners.isEmpty())
            return;
        // No spec pairs with the chosen option, so every option of the target row is disabled.
        if (spuSpec.isEmpty()) {
            for (GoodsProp.GoodsPropInner propInner : goodsPropInners) {
                //所有版本都不可选
                propInner.inactive = true;
            }

        } else {

            // An option stays enabled only if its sort_order is in spuSpec; with [7,5], sort_order
            // 5 is enabled and 4 is disabled.
            for (GoodsProp.GoodsPropInner propInner : goodsPropInners) {
                for (Integer option : spuSpec) {
                    //通过版本找出其他属性的不可选
                    if (option.intValue() == propInner.sort_order) {
                        propInner.inactive = false;
                        break;
                    } else {
                        propInner.inactive = true;
                    }
                }
            }
        }

        propAdapter.notifyItemChanged(isChecked ? next : curPropPos);

    }

    /**
     * Runs only when every property has an option. The selection is serialised by fastjson and
     * parsed by Gson, and Gson's JsonObject equality ignores key order, so
     * {"size":"M","color":"red"} matches {"color":"red","size":"M"}. The first equal spec index
     * becomes selectPos.
     */
    private void matchSpecFromSelection() {
        List<Integer> curSelectedProps = getSelectedPropPositions(false);
        if (curSelectedProps.isEmpty())
            return;

        boolean find = false;
        if (!selectedProps.isEmpty()) {
            JsonObject input = (JsonObject) JsonParser.parseString(JSONObject.toJSONString(selectedProps));
            for (int i = 0; i < shopDetail.spec.size(); i++) {
                String key = shopDetail.spec.get(i).json;
                //取规格的属性JSON，与当前选择直接进行比较
                if (TextUtils.isEmpty(key))
                    continue;

                JsonObject specJson = (JsonObject) JsonParser.parseString(key);
                if (input.equals(specJson)) {
                    //选择了有效规格
                    shopDetail.selectPos = i;
                    find = true;
                    break;
                }
            }
        }
        // No match leaves price, tips and selectPos as they were, but clears selectedSpec.
        if (find){
            // A match shows the price and hides the tip text before loading the spec's details.
            showView(tvPriceView);
            hideView(tvTips);
            refreshSpecView();
        } else {
            selectedSpec = null;
        }
    }

    /**
     * Back to goods level: base price, first image, empty stock and quantity 1. Plus is disabled
     * because without a spec there is no stock bound.
     */
    private void resetSpecSelection() {
        tvStock.setText("");
        tvPriceView.setPrice(shopDetail.goods.price);
        ImageUtil.loadImg(this, rvIcon, shopDetail.image.get(0).image_url);
        quantity = 1;
        shopDetail.selectPos = -1;
        selectedSpec = null;
        tvCount.setText(quantity + "");
        ivAdd.setEnabled(false);
    }

    /**
     * 拿到用户在每个属性中选中项的位置
     *
     * @param showToast 有属性未选择时是否提示
     * @return 各属性选中项的位置(有属性未选择时返回空集合)
     */
    private List<Integer> getSelectedPropPositions(boolean showToast) {
        ArrayList<Integer> selectedPos = new ArrayList<>();
        boolean gotcha = false;
        int index = 0;
        // Stops at the first unselected property, whose index the toast then names. Example:
        // selectPropPos values [2,-1] give an empty list and a toast for property 1.
        for (index = 0; index < shopDetail.prop.size(); index++) {
            GoodsProp goodsProp = shopDetail.prop.get(index);
            if (goodsProp.selectPropPos < 0) {
                gotcha = true;
                break;
            }
            selectedPos.add(goodsProp.selectPropPos);
        }

        if (!gotcha) {
            return selectedPos;
        }
        selectedPos.clear(); //有未选择就直接清空返回
        if (showToast) {
            ToastUtils.showToast(getContext(), "请选择" + shopDetail.prop.get(index).name);
        }
        return selectedPos;
    }

    /**
     * Close and the space outside share one branch, which also serves as the exit after a
     * successful cart add or order.
     */
    @OnClick({R.id.iv_close, R.id.tv_left, R.id.tv_right, R.id.iv_sub, R.id.iv_add, R.id.space})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
            case R.id.space:
                // 未选定规格时恢复初始属性数据
                if (shopDetail.selectPos == -1) {
                    // Puts back the deep copy taken on open and clears each selectPropPos in it,
                    // so reopening starts with no tag checked.
                    shopDetail.prop = originalProps;
                    shopDetail.selectPos = initialSelectPos;
                    for (GoodsProp goodsProp : shopDetail.prop) {
                        goodsProp.selectPropPos = -1;
                    }
                }
                // 关闭购物车规格
                EventBus.getDefault().post(MsgEvent.obtainInt(MyConstants.EVENT_FLUSH_GOOD_DETAIL, quantity));
                dismissAllowingStateLoss();
                break;
            case R.id.iv_sub:
                // Both count buttons first need a full selection; the toast names the missing
                // property.
                if (getSelectedPropPositions(true).isEmpty()) return;
                if (quantity <= 1) {
                    ToastUtils.showToast(getContext(), "数量低于范围~");
                    return;
                }
                quantity--;
                // Plus is enabled again once below stock; with stock 5, going from 5 to 4 enables
                // it.
                if (selectedSpec != null && quantity < selectedSpec.stock)
                    ivAdd.setEnabled(true);
                refreshCountText();
                break;
            case R.id.iv_add:
                if (getSelectedPropPositions(true).isEmpty()) return;
                if (selectedSpec == null) {
                    ToastUtils.showToast(getContext(), "该规格的商品不存在!");
                    return;
                }
                // Stock is the upper bound; with stock 3, quantity stops at 3.
                if (quantity >= selectedSpec.stock) {
                    ToastUtils.showToast(getContext(), "数量超出范围~");
                    return;
                }

                quantity++;
                // Minus is enabled again once quantity leaves 1.
                if (quantity >= 2)
                    ivSub.setEnabled(true);
                refreshCountText();
                break;
            case R.id.tv_left:
            case R.id.tv_right:
                if (getSelectedPropPositions(true).isEmpty()) return;
                submitSelection(view.getId());
                break;
        }
    }

    /**
     * 提交选择
     * @param vid 控件id
     */
    private void submitSelection(int vid) {
        // A full selection that matches no spec leaves selectedSpec null.
        if (selectedSpec == null) {
            ToastUtils.showToast(getContext(), "该规格的商品不存在!");
            return;
        }
        // Left button: the cart request is a JSON body with share_user fixed at 0 and the live
        // room id.
        if (vid == R.id.tv_left) {
            Map<String,Object> params = new HashMap<>();
            params.put("spec_id", selectedSpec.spec_id);
            params.put("quantity", quantity);
            params.put("share_user", 0);
            params.put("goods_id", selectedSpec.goods_id);
            params.put("live_id", liveId);
            // fastjson serialises the map; the local variable JSON below is the media type and
            // shadows the fastjson class name for the rest of this branch.
            String model = JSON.toJSONString(params);
            MediaType JSON = MediaType.parse("application/json; charset=utf-8");
            RequestBody body = RequestBody.create(JSON, model);

            getApi().addGoods2Cart(body).enqueue(new Tcallback<BaseEntity<ShopDetailInfo>>() {
                @Override
                public void onCallback(BaseEntity<ShopDetailInfo> baseEntity, int code) {
                    if (code == 200) {
                        ToastUtils.showToast(getContext(), "添加购物车成功！");
                        EventBus.getDefault().post(MsgEvent.obtain(MyConstants.EVENT_FLUSH_SHOP_CART_AND_DETAIL));
                        // Reuses the close path to post the refresh event and dismiss; selectPos
                        // now points at a spec, so the original properties are not put back.
                        onViewClicked(space);
                    } else if (baseEntity != null && baseEntity.code == 407) {
                        // 407 carries the goods' current spec and prop lists, which replace the
                        // stale ones and clear the selection.
                        applyNewSpecs(baseEntity.data.spec, baseEntity.data.prop);
                    }
                }
            }.acceptNullData(true));
        } else {
            // Right button: order info for the spec and quantity, then the payment screen with the
            // live room id.
            getApi().getCommitOrderInfo(selectedSpec.spec_id, selectedSpec.goods_id, quantity, 0).enqueue(new Tcallback<BaseEntity<CommitOrderInfo>>() {
                @Override
                public void onCallback(BaseEntity<CommitOrderInfo> baseEntity, int code) {
                    if (code == 200) {
                        OrderPayActivity.startWithLive(getActivity(), baseEntity.data, true, liveId);
                        onViewClicked(space);
                    } else if (baseEntity != null && baseEntity.code == 407) {
                        applyNewSpecs(baseEntity.data.spec, baseEntity.data.prop);
                    }
                }
            });
        }
    }

    /**
     * Replaces specs and properties with the server's lists and clears all selection state;
     * initialSelectPos also becomes -1.
     */
    private void applyNewSpecs(List<ShopDetailInfo.GoodsSpecInfo> newSpecs, List<GoodsProp> newProp) {
        initialSelectPos = -1;
        shopDetail.selectPos = initialSelectPos;
        selectedSpec = null;
        shopDetail.spec = newSpecs;
        shopDetail.prop = newProp;
        for (GoodsProp prop : shopDetail.prop) {
            prop.selectPropPos = -1;
        }
        // Rebinds every row from the new property list.
        propAdapter.setNewData(shopDetail.prop);
        tvPriceView.setPrice(shopDetail.goods.price);
        tvStock.setText("");
        quantity = 1;
        refreshCountText();
        // selectedSpec was set to null above, so plus ends disabled.
        if (selectedSpec != null && quantity < selectedSpec.stock)
            ivAdd.setEnabled(true);
        else
            ivAdd.setEnabled(false);
    }

    private void refreshCountText() {
        tvCount.setText(quantity + "");
    }

    /**
     * Shows the spec at shopDetail.selectPos, or resets to goods level when it is -1. Any spec
     * change resets quantity to 1, and plus is enabled only when stock is above 1, so stock 1
     * leaves it disabled.
     */
    private void refreshSpecView() {
        if (shopDetail.selectPos == -1) {
            resetSpecSelection();
            return;
        }
        selectedSpec = shopDetail.spec.get(shopDetail.selectPos);
        // Without its own image a spec shows the first goods image.
        if (TextUtils.isEmpty(selectedSpec.spec_image))
            ImageUtil.loadImg(this, rvIcon, shopDetail.image.get(0).image_url);
        else
            ImageUtil.loadImg(this, rvIcon, selectedSpec.spec_image);

        // Stock text appears only when the goods allow it; price still comes from the spec.
        if (shopDetail.goods.showStock) {
            showView(tvStock);
            tvStock.setText("库存 " + selectedSpec.stock);
        } else {
            hideView(tvStock);
        }
        tvPriceView.setPrice(selectedSpec.price);
        quantity = 1;
        refreshCountText();
        if (quantity < selectedSpec.stock)
            ivAdd.setEnabled(true);
        else
            ivAdd.setEnabled(false);
    }
}
