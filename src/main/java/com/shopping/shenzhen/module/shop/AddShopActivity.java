/*
 * Runs the screen for creating a new product or editing an existing one: pictures, name, category,
 * two spec properties with a table of spec rows, market price, commission rate, refund days,
 * freight template and tags. In edit mode loadShopDetail fetches the product and fillShopData
 * copies it into the shared lists and fields. In add mode one empty spec row is seeded and store
 * power, categories and freight templates are loaded at once. Spec rows are edited in a
 * RecyclerView whose per-row TextWatchers write straight into specList, and the category and
 * template dialogs report back through EventBus events. Submitting validates every field, then
 * uploadHandler chains main-picture uploads, detail-picture uploads and finally the JSON request
 * built from picList, detailPicList, specList, propList and chosenTags.
 */
package com.shopping.shenzhen.module.shop;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrera.lib.upload.IUploadCallback;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.shopping.shenzhen.R;
import com.shopping.shenzhen.base.App;
import com.shopping.shenzhen.bean.AddShopCommissionInfo;
import com.shopping.shenzhen.bean.AddShopDetailInfo;
import com.shopping.shenzhen.bean.AddShopPictureMedia;
import com.shopping.shenzhen.bean.FreightTemplateInfo;
import com.shopping.shenzhen.bean.QiniuType;
import com.shopping.shenzhen.bean.ShopTypeInfo;
import com.shopping.shenzhen.bean.StorePower;
import com.shopping.shenzhen.bean.Tags;
import com.shopping.shenzhen.bean.account.BaseEntity;
import com.shopping.shenzhen.bean.base.EventTypes;
import com.shopping.shenzhen.bean.base.PageWrap;
import com.shopping.shenzhen.constants.MyConstants;
import com.shopping.shenzhen.module.applycashflux.ChooseMainTypeActivity;
import com.shopping.shenzhen.module.base.BaseActivity;
import com.shopping.shenzhen.module.base.MsgEvent;
import com.shopping.shenzhen.module.dialog.FreightTemplateDialog;
import com.shopping.shenzhen.module.dialog.MessageDialog;
import com.shopping.shenzhen.module.net.Tcallback;
import com.shopping.shenzhen.upload.QiniuUtils;
import com.shopping.shenzhen.utils.APPUtils;
import com.shopping.shenzhen.utils.ImageUtil;
import com.shopping.shenzhen.utils.MathUtils;
import com.shopping.shenzhen.utils.PictureSelectUtils;
import com.shopping.shenzhen.utils.ToastUtils;
import com.shopping.shenzhen.view.AutoToolbar;
import com.shopping.shenzhen.view.BabushkaText;
import com.shopping.shenzhen.view.ShapeText;
import com.shopping.shenzhen.view.SoftInputHelper;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * @Dscription AddShopActivity 新增商品
 */
public class AddShopActivity extends BaseActivity implements SoftInputHelper.OnKeyboardListener {
    /**
     * 图片集合大小 shopPicPathList
     */
    private static int maxSelectCount = 12;
    @BindView(R.id.toolbar)
    AutoToolbar toolbar;
    @BindView(R.id.cl_shop_picture)
    ConstraintLayout clShopPicture;
    @BindView(R.id.cl_picture_layout)
    ConstraintLayout clPictureLayout;
    @BindView(R.id.rv_shop_picture)
    RecyclerView rvShopPicture;

    @BindView(R.id.tv_upload)
    ShapeText tvUpload;

    @BindView(R.id.tv_add_shop_tip)
    BabushkaText tvAddShopTip;

    @BindView(R.id.et_shop_name)
    EditText etShopName;

    @BindView(R.id.tv_shop_type)
    TextView tvShopType;

    @BindView(R.id.cl_spec_name_layout)
    ConstraintLayout clSpecNameLayout;

    @BindView(R.id.tv_spec_name)
    TextView tvSpecName;

    @BindView(R.id.tv_add_shop_spec_tip)
    TextView tvAddShopSpecTip;

    @BindView(R.id.recycle_shop_spec)
    RecyclerView recycleShopSpec;
    @BindView(R.id.et_market_price)
    EditText etMarketPrice;
    @BindView(R.id.et_commission_rate)
    EditText etCommissionRate;
    @BindView(R.id.tv_express_template)
    TextView tvExpressTemplate;
    @BindView(R.id.tv_shop_detail_desc)
    TextView tvShopDetailDesc;
    @BindView(R.id.rv_shop_detail_pic)
    RecyclerView rvShopDetailPic;

    @BindView(R.id.tv_limit)
    TextView tvLimit;
    @BindView(R.id.tv_commission_rate)
    TextView tvCommissionRate;
    @BindView(R.id.et_can_refund_day)
    EditText et_can_refund_day;
    @BindView(R.id.tv_commission_rate_tip)
    TextView tvCommissionRateTip;
    @BindView(R.id.tv_market_price_tip)
    TextView tvMarketPriceTip;
    @BindView(R.id.tv_market_price_yuan)
    TextView tvMarketPriceYuan;
    @BindView(R.id.tv_shop_label_tip)
    TextView tvShopLabelTip;
    @BindView(R.id.tv_shop_detail_tip)
    TextView tvShopDetailTip;
    @BindView(R.id.cl_shop_type_layout)
    ConstraintLayout clShopTypeLayout;

    @BindView(R.id.view_line_refund)
    View viewLineRefund;

    @BindView(R.id.tv_can_refund_day_tip)
    TextView tvCanRefundDayTip;
    @BindView(R.id.tv_can_refund_day_content_tip)
    TextView tvCanRefundDayContentTip;
    @BindView(R.id.cl_express_template)
    ConstraintLayout clExpressTemplate;
    @BindView(R.id.cl_shop_label_layout)
    ConstraintLayout clShopLabelLayout;

    /**
     * The three default tag views show storePower's tags at indexes 0, 1 and 2, and each one
     * toggles the tag at the same index.
     */
    @BindView(R.id.tv_default_label_1)
    TextView tv_default_label_1;
    @BindView(R.id.tv_default_label_2)
    TextView tv_default_label_2;
    @BindView(R.id.tv_default_label_3)
    TextView tv_default_label_3;
    /**
     * Up to three custom tag slots, each paired with a close icon. A slot counts as used while its
     * text view is VISIBLE, and the tv_sure handler relies on that.
     */
    @BindView(R.id.et_custom_label_1)
    TextView et_custom_label_1;
    @BindView(R.id.iv_close_custom_label_1)
    ImageView iv_close_custom_label_1;
    @BindView(R.id.et_custom_label_2)
    TextView et_custom_label_2;
    @BindView(R.id.iv_close_custom_label_2)
    ImageView iv_close_custom_label_2;
    @BindView(R.id.et_custom_label_3)
    TextView et_custom_label_3;
    @BindView(R.id.iv_close_custom_label_3)
    ImageView iv_close_custom_label_3;
    @BindView(R.id.tv_add_custom_label)
    ShapeText tv_add_custom_label;
    @BindView(R.id.rl_custom_label)
    RelativeLayout rl_custom_label;
    @BindView(R.id.tv_express_template_tip)
    TextView tvExpressTemplateTip;

    @BindView(R.id.cl_1)
    ConstraintLayout cl1;
    @BindView(R.id.tv_shop_picture_desc)
    TextView tvShopPictureDesc;
    @BindView(R.id.tv_shop_picture_tip)
    TextView tvShopPictureTip;
    @BindView(R.id.tv_shop_type_tip)
    TextView tvShopTypeTip;
    @BindView(R.id.view_line_4)
    View viewLine4;
    @BindView(R.id.tv_spec_name_tip)
    TextView tvSpecNameTip;
    @BindView(R.id.view_line_6)
    View viewLine6;
    /**
     * When checked, this switch shows the min/max price fields in every spec row, makes submitShop
     * check them, and sends can_sell as "1".
     */
    @BindView(R.id.sc_add_shop_to_market)
    SwitchCompat sc_add_shop_to_market;
    @BindView(R.id.cl_add_shop_to_market)
    ConstraintLayout cl_add_shop_to_market;
    /**
     * Tag input panel. onKeyboard lifts it above the soft keyboard and hides it again when the
     * keyboard closes.
     */
    @BindView(R.id.cl_edit_tags)
    ConstraintLayout cl_edit_tags;
    @BindView(R.id.et_input_tag)
    EditText et_input_tag;
    @BindView(R.id.tv_sure)
    TextView tv_sure;
    /**
     * Shares the picList instance, so after items are added to picList only a notify call is
     * needed for the grid to show them.
     */
    private GridImageShopPictureAdapter picAdapter;
    /**
     * 可以拖拽的item帮助类（商品图片）
     */
    private ItemTouchHelper picItemTouchHelper;
    /**
     * 商品详情图片
     */
    private GridImageShopDetailPictureAdapter detailPicAdapter;
    /**
     * 可以拖拽的item帮助类（商品详情）
     */
    private ItemTouchHelper detailItemTouchHelper;
    /**
     * Raw BaseQuickAdapter over specList, created in initSpecAdapter. fillShopData and the tag and
     * price handlers call notifyDataSetChanged on it, so it must exist before any of them run.
     */
    private BaseQuickAdapter specAdapter;


    /**
     * Request code for AddSpecActivity, matched in onActivityResult. Its value only has to differ
     * from 188, the code under which picked pictures are read.
     */
    public static final int ADD_SHOP_SPEC = 0x6f;

    /**
     * start
     *
     * @param context
     * @param goodsId 需要编辑的商品id 0 无
     * @param isEdit  是否为编辑 默认false 新增商品
     */
    public static void start(Context context, int goodsId, boolean isEdit) {
        // The extra keys "goods_id" and "isEdit" must match the ones initViews reads back. When
        // isEdit is false, goodsId is never sent.
        Intent intent = new Intent(context, AddShopActivity.class);
        intent.putExtra("goods_id", goodsId);
        intent.putExtra("isEdit", isEdit);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_add_shop;
    }

    /**
     * Builds both picture grids, the spec table and the text watchers, then starts the network
     * loads for the chosen mode.
     */
    @Override
    protected void initViews() {
        // Keyboard show/hide reports arrive in onKeyboard, which moves the tag input panel.
        softInputHelper = new SoftInputHelper(this);
        softInputHelper.setOnKeyboardListener(this);
        // The category repository is observed with this activity as lifecycle owner.
        // shopTypeObserver rebuilds the category path label whenever it reports true.
        shopCategoryManager = new ShopTypeRepository(0);
        shopCategoryManager.observeLoading(this, shopTypeObserver);
        // goodsId must be read before loadShopDetail runs, since that request uses it. It stays 0
        // when the extra is absent.
        goodsId = getIntent().getIntExtra("goods_id", 0);
        isEdit = getIntent().getBooleanExtra("isEdit", false);
        //商品图片
        int spanCount = 3;
        GridLayoutManager manager = new GridLayoutManager(this, spanCount);
        rvShopPicture.setLayoutManager(manager);
        picAdapter = new GridImageShopPictureAdapter(this, picClickListener);
        picAdapter.setList(picList);
        // Starts at maxSelectCount (12). The add-picture listener recomputes it from the current
        // list size before each pick.
        picAdapter.setSelectMax(picSelectMax);

        rvShopPicture.setAdapter(picAdapter);
        // The drag callback gets picList along with the adapter. The order of picList at submit
        // time becomes the order of the uploaded URLs, because each URL is stored at its picture's
        // list index.
        picItemTouchHelper = new ItemTouchHelper(new DragItemHelperCallBack<>(picAdapter, picList));
        rvShopPicture.addOnItemTouchListener(new RecyclerItemClickListener(rvShopPicture) {

            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                // 这里无需处理
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {
                // 如果item不是添加按钮，则执行拖拽
                if (picList.size() > 1 && (picAdapter.getItemViewType(vh.getLayoutPosition()) != 1)) {
                    // Dragging starts only when there are at least two pictures and the pressed
                    // item is not view type 1, which is the add button. A 70 ms vibration is the
                    // press feedback, and Vibrator.vibrate needs the VIBRATE permission.
                    picItemTouchHelper.startDrag(vh);

                    //获取系统震动服务
                    Vibrator vib = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                    //震动70毫秒
                    vib.vibrate(70);
                }
            }
        });
        // Attaching the helper is what lets startDrag above move items in this grid.
        picItemTouchHelper.attachToRecyclerView(rvShopPicture);
        //商品详情
        spanCount = 3;
        GridLayoutManager detailManager = new GridLayoutManager(this, spanCount);
        rvShopDetailPic.setLayoutManager(detailManager);
        detailPicAdapter = new GridImageShopDetailPictureAdapter(this, detailPicClickListener);
        detailPicAdapter.setList(detailPicList);
        detailPicAdapter.setSelectMax(detailSelectMax);
        rvShopDetailPic.setAdapter(detailPicAdapter);

        // Same drag setup as the product grid, but bound to detailPicList, so reordering here sets
        // the order of detailPicUrls.
        detailItemTouchHelper = new ItemTouchHelper(new DragItemHelperCallBack<>(detailPicAdapter, detailPicList));
        rvShopDetailPic.addOnItemTouchListener(new RecyclerItemClickListener(rvShopDetailPic) {

            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                // 这里无需处理
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {
                // 如果item不是添加按钮，则执行拖拽
                if (detailPicList.size() > 1 && (detailPicAdapter.getItemViewType(vh.getLayoutPosition()) != 1)) {
                    detailItemTouchHelper.startDrag(vh);

                    //获取系统震动服务
                    Vibrator vib = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                    //震动70毫秒
                    vib.vibrate(70);
                }
            }
        });
        detailItemTouchHelper.attachToRecyclerView(rvShopDetailPic);
        // reset clears earlier pieces before the two-colour hint is built. Tapping this view opens
        // FreightTemplateActivity through onViewClicked.
        tvAddShopTip.reset();
        tvAddShopTip.addPiece(new BabushkaText.Piece.Builder("添加商品需先添加运费模版，").textColor(getResources().getColor(R.color.c_353535)).build());
        tvAddShopTip.addPiece(new BabushkaText.Piece.Builder("前往添加").textColor(getResources().getColor(R.color.c_FF5E4B)).build());
        tvAddShopTip.display();

        //初始化两个规格属性
        initPropData();
        //初始化监听
        initTextWatchers();
        //初始化规格表
        initSpecAdapter();
        //加载佣金比例
        loadCommissionRange();
        // By now propList holds two entries and specAdapter exists, which fillShopData needs when
        // the detail arrives. Edit mode starts its category and template loads only after the
        // detail returns; add mode starts all three loads here.
        if (isEdit) {
            setTitle("编辑商品");
            //加载商品详情
            loadShopDetail();
        } else {
            //获取商家权限（返回标签数据）
            loadStorePower();
            //查询商品分类
            loadShopTypes();
            //查询运费模板
            loadFreightTemplates();
        }
    }

    /**
     * Rebinding every row lets bindSpec show or hide the min/max block. Turning the switch off
     * also clears min_price and max_price in each bound spec.
     */
    @OnCheckedChanged(R.id.sc_add_shop_to_market)
    public void OnCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView.getId() == R.id.sc_add_shop_to_market) {
            //更新价格和库存界面
            specAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Copies shopDetailInfo into the form. Needs propList, specAdapter and shopCategoryManager to
     * exist already, so it runs only from the detail callback after initViews.
     */
    private void fillShopData() {
        if (shopDetailInfo == null) return;
        selectedShopType = new ShopTypeInfo();
        selectedShopType.setCate_id(shopDetailInfo.getCate_id());
        selectedShopType.setCate_name(shopDetailInfo.getCate_name());
        if (shopDetailInfo.getGuild_can_sell() == 1) {
            showView(cl_add_shop_to_market);
            if (shopDetailInfo.getCan_sell() == 1) {
                sc_add_shop_to_market.setChecked(true);
            } else {
                sc_add_shop_to_market.setChecked(false);
            }
        } else {
            hideView(cl_add_shop_to_market);
        }
        // The repository's own list is replaced, so the category dialog opens on the edited
        // product's path rather than on one loaded earlier.
        List<ShopTypeInfo> shopTypeInfoList = shopCategoryManager.getShopTypes();
        shopTypeInfoList.clear();
        shopTypeInfoList.addAll(shopDetailInfo.getCate_list());
        // Builds the category path, e.g. cate_list A, B, C gives "A\B\C". The deleteCharAt below
        // drops the trailing backslash, and the last entry (C) becomes the selected category,
        // replacing the one built from cate_id above.
        StringBuilder sb = new StringBuilder();
        for (ShopTypeInfo shopTypeInfo : shopTypeInfoList) {
            //拼接商品分类数据
            sb.append(shopTypeInfo.getCate_name());
            sb.append('\\');
        }
        sb.deleteCharAt(sb.length() - 1);
        selectedShopType = shopTypeInfoList.get(shopTypeInfoList.size() - 1);
        tvShopType.setText(sb.toString());
        if (!TextUtils.isEmpty(shopDetailInfo.getGoods_name())) {
            etShopName.setText(shopDetailInfo.getGoods_name());
            etShopName.setSelection(etShopName.length());
            tvLimit.setText(etShopName.length() + "/30");
        }
        // The property label is set only when two properties came back, shown as "first、second",
        // the same form onActivityResult splits.
        if (!shopDetailInfo.getProp().isEmpty()) {
            propList.clear();
            propList.addAll(shopDetailInfo.getProp());
            if (propList.size() > 1) {
                tvSpecName.setText(propList.get(0).getName() + "、" + propList.get(1).getName());
            }
        }
        // The server's spec rows replace the list in place, so the adapter, which holds the same
        // list, only needs a notify.
        if (!shopDetailInfo.getSpec().isEmpty()) {
            specList.clear();
            specList.addAll(shopDetailInfo.getSpec());
            specAdapter.notifyDataSetChanged();
        }
        etMarketPrice.setText(shopDetailInfo.getMarket_price());
        et_can_refund_day.setText(shopDetailInfo.getCan_refund_day());
        if (!TextUtils.isEmpty(shopDetailInfo.getExtend_rate())) {
            // extend_rate is stored as a fraction and shown as a percent. It is multiplied
            // by 100 with trailing zeros dropped, so "0.155" shows 15.5.
            BigDecimal extendRate = new BigDecimal(shopDetailInfo.getExtend_rate()).multiply(new BigDecimal("100"));
            etCommissionRate.setText(extendRate.stripTrailingZeros().toPlainString());
        }
        // allTags receives every tag of the product, so the duplicate-name check in the tv_sure
        // handler also covers these.
        allTags.addAll(shopDetailInfo.getTags());
        // A StorePower is built locally: can_issue from guild_can_sell, and tags set to the
        // default tags only. toggleDefaultTag index 0–2 therefore maps onto the default tags in
        // server order.
        storePower = new StorePower();
        storePower.setCan_issue(shopDetailInfo.getGuild_can_sell());
        List<Tags> defaultTagList = new ArrayList<>();
        List<Tags> customTagList = new ArrayList<>();
        // Each tag is sorted as default or custom, and every tag marked chosen goes into
        // chosenTags whatever its kind. The three-tag limit therefore counts default and custom
        // tags together.
        for (Tags tag : shopDetailInfo.getTags()) {
            if (tag.isIs_default()) {
                defaultTagList.add(tag);
            } else {
                customTagList.add(tag);
            }
            if (tag.isIs_choose()) {
                chosenTags.add(tag);
            }
        }
        storePower.setTags(defaultTagList);
        showDefaultTags();
        showCustomTags(customTagList);
        // With three or more chosen tags the add-tag button is hidden.
        if (chosenTags.size() > 2) {
            hideView(tv_add_custom_label);
        } else {
            showView(tv_add_custom_label);
        }
        // image is a comma-separated URL list, e.g. "u1,u2" gives two entries. Each is marked not
        // local, so uploadPicture reuses its path as the URL instead of uploading it.
        if (!TextUtils.isEmpty(shopDetailInfo.getImage())) {
            //商品图片
            if (shopDetailInfo.getImage().contains(",")) {
                String[] picArr = shopDetailInfo.getImage().split(",");
                for (int i = 0; i < picArr.length; i++) {
                    AddShopPictureMedia mAddShopPictureMedia = new AddShopPictureMedia();
                    mAddShopPictureMedia.setLocal(false);
                    mAddShopPictureMedia.setCut(false);
                    mAddShopPictureMedia.setCompressed(false);
                    mAddShopPictureMedia.setPath(picArr[i]);
                    picList.add(mAddShopPictureMedia);
                }
            } else {
                AddShopPictureMedia mAddShopPictureMedia = new AddShopPictureMedia();
                mAddShopPictureMedia.setLocal(false);
                mAddShopPictureMedia.setCut(false);
                mAddShopPictureMedia.setCompressed(false);
                mAddShopPictureMedia.setPath(shopDetailInfo.getImage());
                picList.add(mAddShopPictureMedia);
            }
            picAdapter.setList(picList);
            picAdapter.notifyDataSetChanged();
        }
        // Same parsing for descImage into detailPicList. These entries also skip uploading and
        // keep their URL at their index.
        if (!TextUtils.isEmpty(shopDetailInfo.getDescImage())) {
            //商品详情图片
            if (shopDetailInfo.getDescImage().contains(",")) {
                String[] picArr = shopDetailInfo.getDescImage().split(",");
                for (int i = 0; i < picArr.length; i++) {
                    AddShopPictureMedia mAddShopPictureMedia = new AddShopPictureMedia();
                    mAddShopPictureMedia.setLocal(false);
                    mAddShopPictureMedia.setCut(false);
                    mAddShopPictureMedia.setCompressed(false);
                    mAddShopPictureMedia.setPath(picArr[i]);
                    detailPicList.add(mAddShopPictureMedia);
                }
            } else {
                AddShopPictureMedia mAddShopPictureMedia = new AddShopPictureMedia();
                mAddShopPictureMedia.setLocal(false);
                mAddShopPictureMedia.setCut(false);
                mAddShopPictureMedia.setCompressed(false);
                mAddShopPictureMedia.setPath(shopDetailInfo.getDescImage());
                detailPicList.add(mAddShopPictureMedia);
            }
            detailPicAdapter.setList(detailPicList);
            detailPicAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Two placeholder properties with prop_order 1 and 2. bindSpec, submitShop and
     * onActivityResult index propList at 0 and 1 directly, so both entries must exist before any
     * of them run.
     */
    private void initPropData() {
        AddShopDetailInfo.Prop prop1 = new AddShopDetailInfo.Prop();
        prop1.setName("");
        prop1.setProp_order(1);
        propList.add(prop1);
        AddShopDetailInfo.Prop prop2 = new AddShopDetailInfo.Prop();
        prop2.setName("");
        prop2.setProp_order(2);
        propList.add(prop2);
    }


    /**
     * Holds the text passed to beforeTextChanged for the name field. The length check in
     * afterTextChanged reads it.
     */
    private CharSequence lastNameText;

    private void initTextWatchers() {
        etShopName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                lastNameText = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counter shown as "n/30" after every edit.
                tvLimit.setText(s.toString().length() + "/30");
                //商品名称最长30个字符
                if (lastNameText.length() > 30) {
                    ToastUtils.show(AddShopActivity.this, "商品名称限制30字以下");
                    etShopName.setText(s.toString().substring(0, 30));
                    etShopName.setSelection(30);
                }
            }
        });
        et_can_refund_day.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Refund days are capped at 60, e.g. typing "75" replaces the text with "60" and
                // moves the cursor to the end. Empty text is left alone.
                if (s.length() > 0) {
                    int num = Integer.parseInt(s.toString());
                    if (num > 60) {
                        et_can_refund_day.setText("60");
                        et_can_refund_day.setSelection(et_can_refund_day.length());
                    }
                }
            }
        });
        //二位小数
        etMarketPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Splits on the literal dot (the regex is escaped). A fraction part longer than
                // two digits, e.g. "12.345" with "345", makes APPUtils.getDecimalFormat rewrite
                // the text, followed by a toast.
                if (s.length() > 0 && s.toString().contains(".")) {
                    String numArr[] = s.toString().split("\\.");
                    if (numArr.length > 1) {
                        if (numArr[1].length() > 2) {
                            etMarketPrice.setText(APPUtils.getDecimalFormat(s.toString()));
                            ToastUtils.show(AddShopActivity.this, "小数点最多输入2位");
                        }
                    }
                }
            }
        });

        //二位小数
        etCommissionRate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The commission rate gets the same two-decimal check as the market price. Its
                // allowed range is only shown as a hint, set in loadCommissionRange.
                if (s.length() > 0 && s.toString().contains(".")) {
                    String numArr[] = s.toString().split("\\.");
                    if (numArr.length > 1) {
                        if (numArr[1].length() > 2) {
                            etCommissionRate.setText(APPUtils.getDecimalFormat(s.toString()));
                            ToastUtils.show(AddShopActivity.this, "小数点最多输入2位");
                        }
                    }
                }
            }
        });
    }

    /**
     * In add mode one empty spec row (sort_order 1) is seeded and the two properties get default
     * names, shown as "颜色、尺寸". In edit mode the list starts empty and fillShopData fills it.
     */
    private void initSpecAdapter() {
        if (!isEdit) {
            AddShopDetailInfo.Spec spec = new AddShopDetailInfo.Spec();
            spec.setSpec_image("");
            spec.setPrice("");
            spec.setSort_order(1);
            spec.setStock("");
            specList.add(spec);
            propList.get(0).setName("颜色");
            propList.get(1).setName("尺寸");
            tvSpecName.setText("颜色、尺寸");
        }
        // The adapter is bound to specList itself, so rows added or removed elsewhere appear after
        // a notify call.
        specAdapter = new BaseQuickAdapter<AddShopDetailInfo.Spec, BaseViewHolder>(
                R.layout.item_shop_spec, specList) {
            @Override
            protected void convert(BaseViewHolder helper, AddShopDetailInfo.Spec spec) {
                bindSpec(helper, spec);
            }

            // Holders are recycled. The watchers left by the previous bind are removed first;
            // otherwise the setText calls below would fire them and write this spec's values into
            // another row's data. New watchers are attached only after the fields are filled.
            protected void bindSpec(BaseViewHolder helper, AddShopDetailInfo.Spec spec) {
                unbindSpecWatcher(helper.getView(R.id.et_min_price));
                unbindSpecWatcher(helper.getView(R.id.et_max_price));
                unbindSpecWatcher(helper.getView(R.id.et_spec_1_name));
                unbindSpecWatcher(helper.getView(R.id.et_spec_2_name));
                unbindSpecWatcher(helper.getView(R.id.et_price));
                unbindSpecWatcher(helper.getView(R.id.et_stock));
                //规格图片
                ImageView ivImage = helper.getView(R.id.iv_iamge);
                // With an image URL the row shows the picture and a delete icon. Without one it
                // shows the add placeholder and hides the icon.
                if (!TextUtils.isEmpty(spec.getSpec_image())) {
                    ImageUtil.loadImg(AddShopActivity.this, ivImage, spec.getSpec_image());
                    helper.setVisible(R.id.iv_delete_image, true);
                } else {
                    ivImage.setImageResource(R.drawable.m_tianjiashangpin_icon_tianjiazhaop);
                    helper.setVisible(R.id.iv_delete_image, false);
                }
                //规格名
                if (propList.size() > 0) {
                    helper.setText(R.id.tv_spec_1_tip, propList.get(0).getName());
                }
                if (propList.size() > 1) {
                    helper.setText(R.id.tv_spec_2_tip, propList.get(1).getName());
                }
                //规格值
                if (!spec.getProp_value().isEmpty()) {
                    //规格名称1
                    if (spec.getProp_value().size() > 0) {
                        helper.setText(R.id.et_spec_1_name, spec.getProp_value().get(0));
                    }
                    //规格名称2
                    if (spec.getProp_value().size() > 1) {
                        helper.setText(R.id.et_spec_2_name, spec.getProp_value().get(1));
                    }
                } else {
                    helper.setText(R.id.et_spec_1_name, "");
                    helper.setText(R.id.et_spec_2_name, "");
                }
                //价格
                if (!TextUtils.isEmpty(spec.getPrice())) {
                    helper.setText(R.id.et_price, spec.getPrice());
                } else {
                    helper.setText(R.id.et_price, "");
                }
                //库存
                if (!TextUtils.isEmpty(spec.getStock())) {
                    helper.setText(R.id.et_stock, spec.getStock());
                } else {
                    helper.setText(R.id.et_stock, "");
                }
                //删除
                if (specList.size() > 1) {
                    helper.setVisible(R.id.iv_delete_item, true);
                } else {
                    helper.setVisible(R.id.iv_delete_item, false);
                }
                //删除图片
                helper.getView(R.id.iv_delete_image).setOnClickListener(v -> {
                    specList.get(helper.getAdapterPosition()).setSpec_image("");
                    ivImage.setImageResource(R.drawable.m_tianjiashangpin_icon_tianjiazhaop);
                    helper.setVisible(R.id.iv_delete_image, false);
                });
                // Switch on: min/max come from the spec and are tracked by watchers. Switch off:
                // the block is hidden and both values are cleared in specList, so hidden limits
                // are never submitted.
                if (sc_add_shop_to_market.isChecked()) {
                    helper.setText(R.id.et_min_price, spec.getMin_price());
                    helper.setText(R.id.et_max_price, spec.getMax_price());
                    helper.setVisible(R.id.cl_min_max_layout, true);
                    EditText et_min_price = helper.getView(R.id.et_min_price);
                    EditText et_max_price = helper.getView(R.id.et_max_price);
                    bindSpecWatcher(et_min_price, new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            // A min price can't be typed before this spec has a price. The field
                            // is cleared with a toast, and clearing re-enters the watcher, which
                            // stores an empty min_price.
                            if (s.length() > 0) {
                                if (TextUtils.isEmpty(spec.getPrice())) {
                                    ToastUtils.show(AddShopActivity.this, "请先输入价格");
                                    et_min_price.setText("");
                                    return;
                                }
                                //二位小数
                                if (s.length() > 0 && s.toString().contains(".")) {
                                    String numArr[] = s.toString().split("\\.");
                                    if (numArr.length > 1) {
                                        if (numArr[1].length() > 2) {
                                            et_min_price.setText(APPUtils.getDecimalFormat(s.toString()));
                                            ToastUtils.show(AddShopActivity.this, "小数点最多输入2位");
                                        }
                                    }
                                }
                                // Reads the field rather than s, because the two-decimal check may
                                // just have rewritten the text.
                                specList.get(helper.getAdapterPosition()).setMin_price(et_min_price.getText().toString());
                            } else {
                                specList.get(helper.getAdapterPosition()).setMin_price("");
                            }
                        }
                    });

                    // Same rules as the min price: a price must exist first, at most two decimals,
                    // and the stored value is taken from the field after any rewrite.
                    bindSpecWatcher(et_max_price, new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            if (s.length() > 0) {
                                if (TextUtils.isEmpty(spec.getPrice())) {
                                    ToastUtils.show(AddShopActivity.this, "请先输入价格");
                                    et_max_price.setText("");
                                    return;
                                }
                                //二位小数
                                if (s.length() > 0 && s.toString().contains(".")) {
                                    String numArr[] = s.toString().split("\\.");
                                    if (numArr.length > 1) {
                                        if (numArr[1].length() > 2) {
                                            et_max_price.setText(APPUtils.getDecimalFormat(s.toString()));
                                            ToastUtils.show(AddShopActivity.this, "小数点最多输入2位");
                                        }
                                    }
                                }
                                specList.get(helper.getAdapterPosition()).setMax_price(et_max_price.getText().toString());
                            } else {
                                specList.get(helper.getAdapterPosition()).setMax_price("");
                            }
                        }
                    });
                } else {
                    // Clearing the model here as well as the fields keeps submitShop's min/max
                    // checks from seeing old values while the switch is off.
                    helper.setText(R.id.et_min_price, "");
                    helper.setText(R.id.et_max_price, "");
                    specList.get(helper.getAdapterPosition()).setMin_price("");
                    specList.get(helper.getAdapterPosition()).setMax_price("");
                    helper.setGone(R.id.cl_min_max_layout, false);
                }
                // These four fields are watched whether or not the switch is on.
                EditText et_spec_1_name = helper.getView(R.id.et_spec_1_name);
                EditText et_spec_2_name = helper.getView(R.id.et_spec_2_name);
                EditText et_price = helper.getView(R.id.et_price);
                EditText et_stock = helper.getView(R.id.et_stock);
                bindSpecWatcher(et_spec_1_name, new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        if (s.length() > 0) {
                            // Writes into slot 0 of prop_value, which submitShop checks for the
                            // first property's value. An emptied field stores "" in that slot.
                            specList.get(helper.getAdapterPosition()).getProp_value().set(0, s.toString());
                        } else {
                            specList.get(helper.getAdapterPosition()).getProp_value().set(0, "");
                        }
                    }
                });

                bindSpecWatcher(et_spec_2_name, new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        if (s.length() > 0) {
                            // Slot 1 of prop_value backs the second property's value and its check
                            // in submitShop.
                            specList.get(helper.getAdapterPosition()).getProp_value().set(1, s.toString());
                        } else {
                            specList.get(helper.getAdapterPosition()).getProp_value().set(1, "");
                        }
                    }
                });

                bindSpecWatcher(et_price, new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // The price keeps at most two decimals. The stored value is read from the
                        // field after any rewrite, and an empty field stores "", which submitShop
                        // rejects.
                        if (s.length() > 0) {
                            //二位小数
                            if (s.length() > 0 && s.toString().contains(".")) {
                                String numArr[] = s.toString().split("\\.");
                                if (numArr.length > 1) {
                                    if (numArr[1].length() > 2) {
                                        et_price.setText(APPUtils.getDecimalFormat(s.toString()));
                                        ToastUtils.show(AddShopActivity.this, "小数点最多输入2位");
                                    }
                                }
                            }
                            specList.get(helper.getAdapterPosition()).setPrice(et_price.getText().toString());
                        } else {
                            specList.get(helper.getAdapterPosition()).setPrice("");
                        }
                    }
                });

                bindSpecWatcher(et_stock, new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        if (s.length() > 0) {
                            // Stock is stored as raw text. submitShop parses it as an int and
                            // requires at least 1.
                            specList.get(helper.getAdapterPosition()).setStock(s.toString());
                        } else {
                            specList.get(helper.getAdapterPosition()).setStock("");
                        }
                    }
                });
                //图片
                helper.addOnClickListener(R.id.iv_iamge);
                helper.addOnClickListener(R.id.iv_delete_item);
            }
        };


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recycleShopSpec.setLayoutManager(linearLayoutManager);
        recycleShopSpec.setAdapter(specAdapter);
        specAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // picType 3 and editingSpecIndex tell onActivityResult and uploadSpecImage
                    // that the picked picture belongs to this row.
                    case R.id.iv_iamge: {
                        //图片
                        picType = 3;
                        editingSpecIndex = position;
                        PictureSelectUtils.openImageCropCompress(AddShopActivity.this, true, true, 100);
                    }
                    break;
                    case R.id.iv_delete_item: {
                        //删除商品规格
                        MessageDialog.createDefault().setMessage("是否确定删除该规格").setLeftLabel("不删除").setRightLabel("删除").setMessageGravity(Gravity.CENTER)
                                .setRightClickListener((v) -> {
                                    //删除规格数据
                                    specList.remove(position);
                                    specAdapter.notifyItemRemoved(position);
                                    specAdapter.notifyItemRangeChanged(position, specList.size());
                                    specAdapter.notifyDataSetChanged();
                                }).showAllowingLoss(getSupportFragmentManager(), null);
                    }
                    break;
                }
            }
        });
    }

    /**
     * Remaining slots are maxSelectCount minus pictures already present, e.g. 5 pictures leave 7
     * to pick. picType 0 makes onActivityResult add the results to picList.
     */
    private GridImageShopPictureAdapter.onAddPicClickListener picClickListener = new GridImageShopPictureAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            picType = 0;
            picSelectMax = maxSelectCount - picList.size();
            PictureSelectUtils.openImageWithCrop(AddShopActivity.this, picSelectMax, true);
        }
    };

    /**
     * Same slot count for detail pictures, e.g. 12 present leaves 0. picType 1 routes the results
     * to detailPicList.
     */
    private GridImageShopDetailPictureAdapter.onAddPicClickListener detailPicClickListener = new GridImageShopDetailPictureAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            picType = 1;
            detailSelectMax = maxSelectCount - detailPicList.size();
            PictureSelectUtils.openImageWithCrop(AddShopActivity.this, detailSelectMax, false);
        }
    };

    /**
     * Results come back under two request codes: 188 carries picked media for the slot given by
     * picType; ADD_SHOP_SPEC carries new property names.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and results without data are ignored, so picType and editingSpecIndex
        // stay as they were.
        if (resultCode != RESULT_OK || data == null) return;
        if (requestCode == 188) {
            List<LocalMedia> localMediaList = PictureSelector.obtainMultipleResult(data);
            if (picType == 0) {
                //商品图片
                for (LocalMedia localMedia : localMediaList) {
                    AddShopPictureMedia mAddShopPictureMedia = new AddShopPictureMedia();
                    //true 本地图片，false网络图片
                    mAddShopPictureMedia.setLocal(true);
                    // API 28 and lower use the real path, newer versions the Android Q copy path.
                    // Cut and compress paths are kept as well, so uploadPicture can upload the
                    // final file.
                    mAddShopPictureMedia.setPath(Build.VERSION.SDK_INT <= 28 ? localMedia.getRealPath() : localMedia.getAndroidQToPath());
                    mAddShopPictureMedia.setCut(localMedia.isCut());
                    mAddShopPictureMedia.setCutPath(localMedia.getCutPath());
                    mAddShopPictureMedia.setCompressed(localMedia.isCompressed());
                    mAddShopPictureMedia.setCompressPath(localMedia.getCompressPath());
                    picList.add(mAddShopPictureMedia);
                }
                picAdapter.setList(picList);
                picAdapter.notifyDataSetChanged();
            } else if (picType == 1) {
                //商品详情图片
                for (LocalMedia localMedia : localMediaList) {
                    AddShopPictureMedia mAddShopPictureMedia = new AddShopPictureMedia();
                    mAddShopPictureMedia.setLocal(true);
                    mAddShopPictureMedia.setPath(Build.VERSION.SDK_INT <= 28 ? localMedia.getRealPath() : localMedia.getAndroidQToPath());
                    mAddShopPictureMedia.setCut(localMedia.isCut());
                    mAddShopPictureMedia.setCutPath(localMedia.getCutPath());
                    mAddShopPictureMedia.setCompressed(localMedia.isCompressed());
                    mAddShopPictureMedia.setCompressPath(localMedia.getCompressPath());
                    detailPicList.add(mAddShopPictureMedia);
                }
                detailPicAdapter.setList(detailPicList);
                detailPicAdapter.notifyDataSetChanged();
            } else if (picType == 3) {
                //规格图片
                LocalMedia localMedia = localMediaList.get(0);
                String path = "";
                if (localMedia.isCut() && !localMedia.isCompressed()) {
                    // 裁剪过
                    path = localMedia.getCutPath();
                } else if (localMedia.isCompressed() || (localMedia.isCut() && localMedia.isCompressed())) {
                    // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                    path = localMedia.getCompressPath();
                } else {
                    // 原图
                    path = Build.VERSION.SDK_INT <= 28 ? localMedia.getRealPath() : localMedia.getAndroidQToPath();
                }
                uploadSpecImage(path);
            }
        } else if (requestCode == ADD_SHOP_SPEC) {
            // The names come back as "first、second" and are split into at most two parts, e.g.
            // "颜色、尺寸" gives 颜色 for property 0 and 尺寸 for property 1. Rows are rebound so every row
            // label changes.
            String specName = data.getStringExtra("specName");
            if (!TextUtils.isEmpty(specName)) {
                String specNameList[] = specName.split("、", 2);
                propList.get(0).setName(specNameList[0]);
                if (propList.size() > 1) {
                    propList.get(1).setName(specNameList[1]);
                }
                tvSpecName.setText(specName);
                specAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * When the keyboard opens, the tag panel moves up by its height at once so the input stays
     * above it. When the keyboard closes, the panel returns and is hidden, which also ends tag
     * entry.
     */
    @Override
    public void onKeyboard(boolean down, int height) {
        if (down) {
            cl_edit_tags.animate().translationY(-height).setDuration(0).start();
        } else {
            cl_edit_tags.animate().translationY(0).start();
            if (cl_edit_tags.isShown()) {
                hideView(cl_edit_tags);
            }
        }
    }

    /**
     * 图片集合
     */
    private List<AddShopPictureMedia> picList = new ArrayList<>();
    /**
     * Detail pictures, local or remote, in display order. detailUrlParts is sized from this list
     * at submit time.
     */
    private List<AddShopPictureMedia> detailPicList = new ArrayList<>();
    /**
     * 所有图片上传之后的地址，逗号分割
     */
    private String picUrls = "";
    /**
     * 已上传图片个数
     */
    private int uploadedPicCount = 0;
    /**
     * 所有商品详情图片上传之后的地址，逗号分割
     */
    private String detailPicUrls = "";
    /**
     * 已上传商品详情图片个数
     */
    private int uploadedDetailCount = 0;
    /**
     * One slot per picture in picList, filled by index as uploads finish. URLs keep list order
     * whatever order the uploads complete in.
     */
    private String[] picUrlParts = new String[0];
    /**
     * Same per-index slots for detailPicList. Both arrays are reallocated on every submit.
     */
    private String[] detailUrlParts = new String[0];
    /**
     * 图片还可选择的个数
     */
    private int picSelectMax = maxSelectCount, detailSelectMax = maxSelectCount;

    /**
     * 图片类型
     * 0商品图片，1商品详情图，3规格图片
     */
    private int picType = 0;
    /**
     * Row that receives the next spec image. It stays -1 until a row's image is tapped.
     */
    private int editingSpecIndex = -1;
    /**
     * A single handler for tags, spec rows, freight template, category, spec names and submit,
     * dispatched by view id.
     */
    @OnClick({R.id.tv_default_label_1, R.id.tv_default_label_2, R.id.tv_default_label_3, R.id.tv_add_shop_tip,
            R.id.tv_shop_type, R.id.tv_spec_name, R.id.tv_upload, R.id.tv_express_template, R.id.tv_add_shop_spec_tip
            , R.id.iv_close_custom_label_1, R.id.iv_close_custom_label_2, R.id.iv_close_custom_label_3
            , R.id.tv_add_custom_label, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_default_label_1:
                toggleDefaultTag(0, tv_default_label_1);
                break;
            case R.id.tv_default_label_2:
                toggleDefaultTag(1, tv_default_label_2);
                break;
            case R.id.tv_default_label_3:
                toggleDefaultTag(2, tv_default_label_3);
                break;
            case R.id.iv_close_custom_label_1:
                removeCustomTag(et_custom_label_1, iv_close_custom_label_1);
                break;
            case R.id.iv_close_custom_label_2:
                removeCustomTag(et_custom_label_2, iv_close_custom_label_2);
                break;
            case R.id.iv_close_custom_label_3:
                removeCustomTag(et_custom_label_3, iv_close_custom_label_3);
                break;
            case R.id.tv_add_custom_label:
                showView(cl_edit_tags);
                et_input_tag.requestFocus();
                APPUtils.showInputMethod(AddShopActivity.this);
                break;
            case R.id.tv_add_shop_spec_tip:
                //新增商品规格
                AddShopDetailInfo.Spec spec = new AddShopDetailInfo.Spec();
                spec.setSpec_image("");
                spec.setPrice("");
                //排序 从1开始
                spec.setSort_order(specList.size() + 1);
                spec.setStock("");
                specList.add(spec);
                specAdapter.notifyDataSetChanged();

                break;
            case R.id.tv_add_shop_tip:
                FreightTemplateActivity.start(this);
                break;
            case R.id.tv_express_template:
                // Nothing opens until templates have loaded. The selected template is marked
                // actived so the dialog can highlight it; only matching entries are set and no
                // flag is cleared here.
                if (freightTemplates == null) return;
                if (selectedFreightTemplate != null) {
                    for (int i = 0; i < freightTemplates.size(); i++) {
                        if (selectedFreightTemplate.getTemplate_id() == freightTemplates.get(i).getTemplate_id()) {
                            freightTemplates.get(i).setActived(true);
                        }
                    }
                }
                FreightTemplateDialog.newInstance(freightTemplates).show(getSupportFragmentManager(), null);
                break;
            case R.id.tv_shop_type:
                // The dialog gets the shared repository. The chosen category comes back as a
                // ChooseShopType event.
                ChooseCategoryDialog.newInstance(shopCategoryManager).show(getSupportFragmentManager(), null);
                break;
            case R.id.tv_spec_name:
                // The current "first、second" label is passed in, and the result comes back under
                // ADD_SHOP_SPEC.
                AddSpecActivity.start(this, tvSpecName.getText().toString(), ADD_SHOP_SPEC);
                break;
            case R.id.tv_sure: {
                // The checks run in order: non-empty text, no existing tag (default or custom)
                // with the same name, then fewer than three chosen tags. The first failure shows a
                // toast and keeps the input.
                String inputTags = et_input_tag.getText().toString();
                if (TextUtils.isEmpty(inputTags)) {
                    ToastUtils.show(this, "请输入标签");
                    return;
                }
                Tags tags = new Tags();
                tags.setIs_default(false);
                tags.setIs_choose(true);
                tags.setName(inputTags);
                //判断allTags是否存在inputTags
                for (Tags tag : allTags) {
                    if (TextUtils.equals(tag.getName(), inputTags)) {
                        ToastUtils.show(this, "已经有该标签，不能重复添加");
                        return;
                    }
                }
                if (chosenTags.size() == 3) {
                    ToastUtils.show(this, "最多3个标签");
                    return;
                }
                // The tag goes into the first custom slot that is not VISIBLE, checked 1, 2, 3,
                // e.g. slot 1 visible and slot 2 hidden puts it in slot 2. With no chosen tags,
                // slot 1 is always used.
                if (chosenTags.size() == 0) {
                    addCustomTag(et_custom_label_1, iv_close_custom_label_1, inputTags, tags);
                } else if (chosenTags.size() == 1) {
                    if (et_custom_label_1.getVisibility() != View.VISIBLE) {
                        addCustomTag(et_custom_label_1, iv_close_custom_label_1, inputTags, tags);
                    } else {
                        if (et_custom_label_2.getVisibility() != View.VISIBLE) {
                            addCustomTag(et_custom_label_2, iv_close_custom_label_2, inputTags, tags);
                        } else {
                            addCustomTag(et_custom_label_3, iv_close_custom_label_3, inputTags, tags);
                        }
                    }
                } else if (chosenTags.size() == 2) {
                    if (et_custom_label_1.getVisibility() != View.VISIBLE) {
                        addCustomTag(et_custom_label_1, iv_close_custom_label_1, inputTags, tags);
                    } else {
                        if (et_custom_label_2.getVisibility() != View.VISIBLE) {
                            addCustomTag(et_custom_label_2, iv_close_custom_label_2, inputTags, tags);
                        } else {
                            addCustomTag(et_custom_label_3, iv_close_custom_label_3, inputTags, tags);
                        }
                    }
                }
                // The add button stays hidden while three tags are chosen, counting chosen default
                // tags too.
                if (chosenTags.size() > 2) {
                    hideView(tv_add_custom_label);
                } else {
                    showView(tv_add_custom_label);
                }

                resetTagInput();
            }
            break;
            case R.id.tv_upload:
                submitShop();
                break;
        }
    }


    /**
     * Clears the input, hides the keyboard and hides the panel, so the next tag starts from an
     * empty field.
     */
    private void resetTagInput() {
        et_input_tag.setText("");
        APPUtils.hideInputMethod(AddShopActivity.this);
        hideView(cl_edit_tags);
    }

    /**
     * The watcher is stored in the view's tag under the view's own id. That lets a rebind find and
     * remove exactly the watcher the previous bind added.
     */
    private void unbindSpecWatcher(EditText et) {
        Object old = et.getTag(et.getId());
        if (old instanceof TextWatcher) {
            et.removeTextChangedListener((TextWatcher) old);
        }
    }

    /**
     * Records the watcher before adding it, so the next unbindSpecWatcher on this field can remove
     * it.
     */
    private void bindSpecWatcher(EditText et, TextWatcher watcher) {
        et.setTag(et.getId(), watcher);
        et.addTextChangedListener(watcher);
    }

    /**
     * The tag goes into allTags for later duplicate checks and into chosenTags for the request.
     * The caller updates the add-button visibility.
     */
    private void addCustomTag(TextView tv, ImageView iv, String inputTags, Tags tag) {
        showView(tv, iv);
        tv.setText(inputTags);
        allTags.add(tag);
        chosenTags.add(tag);
    }


    /**
     * The view's selected state decides the direction: selected means deselect and remove from
     * chosenTags; unselected means select and add, refused with a toast when three tags are
     * already chosen. position indexes storePower's tag list.
     */
    private void toggleDefaultTag(int position, TextView textView) {
        if (storePower.getTags() == null) return;
        Tags tags = storePower.getTags().get(position);
        if (textView.isSelected()) {
            textView.setBackgroundResource(R.drawable.sp_stroke_ff5e4b_3);//取消勾选
            textView.setTextColor(getResources().getColor(R.color.c_FF5E4B));
            if (chosenTags.contains(tags)) {
                tags.setIs_choose(false);
                chosenTags.remove(tags);
                if (chosenTags.size() < 3) {
                    showView(tv_add_custom_label);
                }
            }
        } else {
            if (chosenTags.size() == 3) {
                ToastUtils.show(this, "最多3个标签");
                return;
            }
            textView.setBackgroundResource(R.drawable.sp_conner_ff5e4b_3);//勾选
            textView.setTextColor(getResources().getColor(R.color.white));
            if (!chosenTags.contains(tags)) {
                tags.setIs_choose(true);
                chosenTags.add(tags);
                if (chosenTags.size() == 3) {
                    hideView(tv_add_custom_label);
                }
            }
        }
        //切换
        textView.setSelected(!textView.isSelected());
    }

    /**
     * The name is read before the text is cleared, then every tag with that name is removed from
     * both lists. Iterating backwards keeps indexes valid while removing.
     */
    private void removeCustomTag(TextView tv, ImageView iv) {
        hideView(tv, iv);
        String name = tv.getText().toString();
        for (int i = chosenTags.size() - 1; i >= 0; i--) {
            if (TextUtils.equals(chosenTags.get(i).getName(), name)) {
                chosenTags.remove(chosenTags.get(i));
            }
        }
        for (int i = allTags.size() - 1; i >= 0; i--) {
            if (TextUtils.equals(allTags.get(i).getName(), name)) {
                allTags.remove(allTags.get(i));
            }
        }
        tv.setText("");
        if (chosenTags.size() < 3) {
            showView(tv_add_custom_label);
        }
    }

    /**
     * Replaced by each template load. The edit-mode callback searches it for the product's
     * template id.
     */
    private List<FreightTemplateInfo> freightTemplates = new ArrayList<>();
    /**
     * 商品属性
     */
    private List<AddShopDetailInfo.Prop> propList = new ArrayList<>();
    /**
     * Tags sent with the product, both default and custom. Additions stop at three.
     */
    private List<Tags> chosenTags = new ArrayList<>();
    /**
     * Every known tag name, used only to refuse duplicate custom tags.
     */
    private List<Tags> allTags = new ArrayList<>();

    /**
     * A missing file returns without any message. On success the URL is written to the row at
     * editingSpecIndex and only that row is rebound. On failure a toast is shown and the row keeps
     * its old image.
     */
    private void uploadSpecImage(String imagePath) {
        File file = new File(imagePath);
        if (!file.exists()) return;
        QiniuUtils.upload(new QiniuType("photo", "jpg", null, imagePath), new IUploadCallback() {
            @Override
            public void onComplete(String imageUrl) {
                specList.get(editingSpecIndex).setSpec_image(imageUrl);
                specAdapter.notifyItemChanged(editingSpecIndex);
            }

            @Override
            public void onUploadFail(int errCode) {
                ToastUtils.show(AddShopActivity.this, "图片上传失败");
            }
        });
    }

    /**
     * 提交商品数据
     */
    private void submitShop() {
        // Each check stops at the first failure with a toast, so the upload chain starts only when
        // every field passes.
        if (picList.size() == 0) {
            ToastUtils.show(this, "请上传商品图片");
            return;
        }
        shopName = etShopName.getText().toString();
        if (TextUtils.isEmpty(shopName)) {
            ToastUtils.show(this, "请输入商品名称");
            return;
        }
        if (selectedShopType == null) {
            ToastUtils.show(this, "请选择商品分类");
            return;
        }
        // The first property's value is checked in every row before the second one's, so the toast
        // names the first missing property.
        for (int i = 0; i < specList.size(); i++) {
            if (specList.get(i).getProp_value().isEmpty() || TextUtils.isEmpty(specList.get(i).getProp_value().get(0))) {
                ToastUtils.show(this, "请输入" + propList.get(0).getName());
                return;
            }
        }
        for (int i = 0; i < specList.size(); i++) {
            if (specList.get(i).getProp_value().isEmpty() || TextUtils.isEmpty(specList.get(i).getProp_value().get(1))) {
                ToastUtils.show(this, "请输入" + propList.get(1).getName());
                return;
            }
        }

        for (int i = 0; i < specList.size(); i++) {
            // "." alone is rejected before parsing. A price below 0.01, e.g. "0", fails, and since
            // input is limited to two decimals 0.01 is the smallest accepted.
            if (TextUtils.isEmpty(specList.get(i).getPrice()) || ".".equals(specList.get(i).getPrice())) {
                ToastUtils.show(this, "请输入价格");
                return;
            } else {
                if (new Double(specList.get(i).getPrice()).compareTo(new Double("0.01")) < 0) {
                    ToastUtils.show(this, "价格不得小于0.01");
                    return;
                }
            }
        }

        // Only with the switch on. Min below price is corrected to the price, e.g. price 10 and
        // min 8 sets min to 10. Max above 125% of price is corrected to that cap, e.g. price 10
        // gives 12.5, so max 13 becomes the formatted 12.5. Each correction rebinds the table and
        // stops the submit.
        if (sc_add_shop_to_market.isChecked()) {
            for (int i = 0; i < specList.size(); i++) {
                if (TextUtils.isEmpty(specList.get(i).getMin_price()) || ".".equals(specList.get(i).getMin_price())) {
                    ToastUtils.show(this, "请输入商品最低售价");
                    return;
                } else {
                    if (new Double(specList.get(i).getMin_price()).compareTo(new Double(specList.get(i).getPrice())) < 0) {
                        ToastUtils.show(this, "代理可售卖的最低售价不能低于自己售卖的价格");
                        specList.get(i).setMin_price(specList.get(i).getPrice());
                        specAdapter.notifyDataSetChanged();
                        return;
                    }
                }
            }
            for (int i = 0; i < specList.size(); i++) {
                if (TextUtils.isEmpty(specList.get(i).getMax_price()) || ".".equals(specList.get(i).getMax_price())) {
                    ToastUtils.show(this, "请输入商品最高售价");
                    return;
                } else {
                    BigDecimal maxPriceNormal = new BigDecimal(MathUtils.multiply(specList.get(i).getPrice(), "1.25"));
                    if (new BigDecimal(specList.get(i).getMax_price()).compareTo(maxPriceNormal) > 0) {
                        ToastUtils.show(this, "代理可售卖的最高售价不能高于自己售卖的价格的125%");
                        specList.get(i).setMax_price(APPUtils.getDecimalFormat(maxPriceNormal.toString()));
                        specAdapter.notifyDataSetChanged();
                        return;
                    }
                }
            }
        }

        for (int i = 0; i < specList.size(); i++) {
            // Stock must parse to at least 1, so "0" fails with the same toast as an empty field.
            if (TextUtils.isEmpty(specList.get(i).getStock()) || Integer.parseInt(specList.get(i).getStock()) < 1) {
                ToastUtils.show(this, "请输入库存");
                return;
            }
        }

        // The same 0.01 floor and lone-dot check as the spec prices.
        marketPriceText = etMarketPrice.getText().toString();
        if (TextUtils.isEmpty(marketPriceText) || ".".equals(marketPriceText)) {
            ToastUtils.show(this, "请输入市场价");
            return;
        } else {
            if (new Double(marketPriceText).compareTo(new Double("0.01")) < 0) {
                ToastUtils.show(this, "市场价不得小于0.01");
                return;
            }
        }
        // Only presence is checked here. The text is sent unchanged in addOrEditShop2, and the
        // range from loadCommissionRange is shown only as a hint.
        commissionRateText = etCommissionRate.getText().toString();
        if (TextUtils.isEmpty(commissionRateText)) {
            ToastUtils.show(this, "请输入推广佣金比例");
            return;
        }
        canRefundDayText = et_can_refund_day.getText().toString();
        if (TextUtils.isEmpty(canRefundDayText)) {
            ToastUtils.show(this, "请输入允许退换货时间（天）");
            return;
        }
        if (selectedFreightTemplate == null) {
            ToastUtils.show(this, "请选择运费模版");
            return;
        }
        if (detailPicList.size() == 0) {
            ToastUtils.show(this, "请上传商品详情页");
            return;
        }

        // 222 is queued, so the progress dialog appears when the handler runs. Counters and URL
        // arrays are reset so a repeated submit starts clean, and the arrays are sized so each URL
        // lands at its picture's index.
        uploadHandler.sendEmptyMessage(222);
        picUrls = "";
        uploadedPicCount = 0;
        detailPicUrls = "";
        uploadedDetailCount = 0;
        picUrlParts = new String[picList.size()];
        detailUrlParts = new String[detailPicList.size()];
        // Remote pictures complete inside this loop; local ones complete in upload callbacks.
        // Whichever finishes last posts 111, which starts the detail uploads.
        for (int i = 0; i < picList.size(); i++) {
            AddShopPictureMedia shopPic = picList.get(i);
            uploadPicture(shopPic);
        }
    }


    private int goodsId;
    /**
     * 是否为商品编辑
     */
    private boolean isEdit;
    /**
     * Kept from the range request; its min and max rates feed the input hint only.
     */
    private AddShopCommissionInfo commissionInfo;
    /**
     * 选择的商品分类
     */
    private ShopTypeInfo selectedShopType;
    /**
     * Snapshots of the form taken by submitShop and read later by addOrEditShop2, after the
     * uploads have finished.
     */
    private String shopName, marketPriceText, commissionRateText, canRefundDayText;
    /**
     * Set by the template dialog event or matched in edit mode, and cleared when that template is
     * deleted. submitShop requires it.
     */
    private FreightTemplateInfo selectedFreightTemplate;
    /**
     * 商品分类数据管理类
     */
    private ShopTypeRepository shopCategoryManager;
    /**
     * On true, joins the repository's category chain with backslashes, e.g. A, B, C gives "A\B\C",
     * and makes the last entry the selected category.
     */
    private Observer<Boolean> shopTypeObserver = new Observer<Boolean>() {
        @Override
        public void onChanged(Boolean aBoolean) {
            if (aBoolean) {
                List<ShopTypeInfo> shopTypeInfoList = shopCategoryManager.getShopTypes();
                StringBuilder sb = new StringBuilder();
                for (ShopTypeInfo shopTypeInfo : shopTypeInfoList) {
                    //拼接商品分类数据
                    sb.append(shopTypeInfo.getCate_name());
                    sb.append('\\');
                }
                sb.deleteCharAt(sb.length() - 1);
                //设置商品分类数据
                selectedShopType = shopTypeInfoList.get(shopTypeInfoList.size() - 1);
                tvShopType.setText(sb.toString());
            }
        }
    };
    /**
     * From getStrorePower in add mode, or built in fillShopData in edit mode. toggleDefaultTag and
     * showDefaultTags read its tags.
     */
    private StorePower storePower;
    /**
     * One entry per spec row. The adapter, the row watchers, submitShop and the request all share
     * this list.
     */
    private List<AddShopDetailInfo.Spec> specList = new ArrayList<>();

    /**
     * Local pictures are uploaded and replaced by their returned URL. Remote pictures (isLocal
     * false, as loaded in edit mode) reuse their path as the URL. Every finished picture
     * stores its URL at its list position and increments uploadedPicCount, and the one that makes
     * it equal picList.size() joins them with commas and posts 111. For three pictures the result is "u1,u2,u3". A
     * missing local file or a failed upload posts 333, which ends the save with nothing sent.
     */
    private void uploadPicture(AddShopPictureMedia shopPic) {
        // The picture's position in picList, where its URL goes in picUrlParts.
        int index = picList.indexOf(shopPic);
        String path = "";
        // Same choice as for spec images: cut without compress uses the cut path, any compressed
        // picture uses the compress path, anything else the plain path.
        if (shopPic.isCut() && !shopPic.isCompressed()) {
            // 裁剪过
            path = shopPic.getCutPath();
        } else if (shopPic.isCompressed() || (shopPic.isCut() && shopPic.isCompressed())) {
            // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
            path = shopPic.getCompressPath();
        } else {
            // 原图
            path = shopPic.getPath();
        }
        if (shopPic.isLocal()) {
            File file = new File(path);
            if (!file.exists()) {
                ToastUtils.show(App.mContext, "图片不存在，上传失败");
                uploadHandler.sendEmptyMessage(333);
                return;
            }
            String finalPath = path;
            QiniuUtils.upload(new QiniuType("photo", "jpg", null, finalPath), new IUploadCallback() {
                @Override
                public void onComplete(String imageUrl) {
                    picUrlParts[index] = imageUrl;
                    uploadedPicCount++;
                    if (uploadedPicCount == picList.size()) {
                        picUrls = TextUtils.join(",", picUrlParts);
                        uploadHandler.sendEmptyMessage(111);
                    }
                }

                @Override
                public void onUploadFail(int errCode) {
                    uploadHandler.sendEmptyMessage(333);
                }
            });
        } else {
            //网络图片 不做处理
            picUrlParts[index] = shopPic.getPath();
            uploadedPicCount++;
            if (uploadedPicCount == picList.size()) {
                picUrls = TextUtils.join(",", picUrlParts);
                uploadHandler.sendEmptyMessage(111);
            }
        }
    }

    /**
     * Mirrors uploadPicture for detailPicList, but the last completion posts 444, which sends the
     * request. E.g. two detail pictures finishing in order 1, 0 still join as "d0,d1".
     */
    private void uploadDetailPicture(AddShopPictureMedia shopPic) {
        int index = detailPicList.indexOf(shopPic);
        String path = "";
        if (shopPic.isCut() && !shopPic.isCompressed()) {
            // 裁剪过
            path = shopPic.getCutPath();

        } else if (shopPic.isCompressed() || (shopPic.isCut() && shopPic.isCompressed())) {
            // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
            path = shopPic.getCompressPath();
        } else {
            // 原图
            path = shopPic.getPath();
        }
        if (shopPic.isLocal()) {
            File file = new File(path);
            if (!file.exists()) {
                ToastUtils.show(App.mContext, "图片不存在，上传失败");
                uploadHandler.sendEmptyMessage(333);
                return;
            }
            QiniuUtils.upload(new QiniuType("photo", "jpg", null, path), new IUploadCallback() {
                @Override
                public void onUploadFail(int errCode) {
                    uploadHandler.sendEmptyMessage(333);
                }

                @Override
                public void onComplete(String imageUrl) {
                    detailUrlParts[index] = imageUrl;
                    uploadedDetailCount++;
                    if (uploadedDetailCount == detailPicList.size()) {
                        detailPicUrls = TextUtils.join(",", detailUrlParts);
                        uploadHandler.sendEmptyMessage(444);

                    }
                }
            });
        } else {
            //网络图片 不做处理
            detailUrlParts[index] = shopPic.getPath();
            uploadedDetailCount++;
            if (uploadedDetailCount == detailPicList.size()) {
                detailPicUrls = TextUtils.join(",", detailUrlParts);
                uploadHandler.sendEmptyMessage(444);
            }
        }
    }

    /**
     * Sends one JSON body: goods_id only when editing, the snapshotted fields, joined URL strings,
     * and chosenTags, propList and specList serialized as arrays. DisableCircularReferenceDetect
     * makes fastjson write an object that appears more than once in full each time instead of as a
     * reference.
     */
    private void addOrEditShop2() {
        Map<String, Object> params = new HashMap<>();
        if (isEdit) {
            params.put("goods_id", goodsId);
        }
        params.put("goods_name", shopName);
        params.put("cate_id", selectedShopType.getCate_id());
        params.put("market_price", marketPriceText);
        params.put("extend_rate", commissionRateText);
        params.put("can_refund_day", canRefundDayText);
        params.put("delivery_template_id", selectedFreightTemplate.getTemplate_id());
        params.put("tags", chosenTags);
        params.put("image", picUrls);
        params.put("descImage", detailPicUrls);
        params.put("prop", propList);
        params.put("spec", specList);
        // Sent as the string "1" or "0", taken from the switch at send time.
        params.put("can_sell", sc_add_shop_to_market.isChecked() ? "1" : "0");
        String content = JSON.toJSONString(params, SerializerFeature.DisableCircularReferenceDetect);
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(mediaType, content);
        // The progress dialog closes on every outcome. Success shows a toast, posts MsgEvent 104
        // and finishes. Code -408 offers a dialog leading to ChooseMainTypeActivity. Other
        // failures just leave the form open.
        getApi().addOrEditShop(requestBody).enqueue(new Tcallback<BaseEntity<JSONObject>>() {
            @Override
            public void onCallback(BaseEntity<JSONObject> response, int what) {
                dismissLoadingProgress();
                if (what > 0) {
                    ToastUtils.show(AddShopActivity.this, "保存成功");
                    EventBus.getDefault().post(MsgEvent.obtain(104));
                    finish();
                } else if (what == -408) {// 未开通供货商主体类型
                    MessageDialog.createDefault().setMessage("您未开通供货商主体类型，请去填写并提交开通申请").setRightLabel("去申请")
                            .setMessageGravity(
                                    Gravity.CENTER)
                            .setRightClickListener(v -> goToApply(v)).showAllowingLoss(getSupportFragmentManager(),
                            null);
                }
            }
        }.acceptNullData(true));
    }

    /**
     * Ignores the view and opens the main-type chooser.
     */
    private void goToApply(View v) {
        openChooseMainType();
    }

    private void openChooseMainType() {
        APPUtils.start(this, ChooseMainTypeActivity.class);
    }


    /**
     * The no-argument Handler uses the Looper of the thread that creates it, here the main thread
     * during activity construction, so the steps below run on the UI thread. The order is 222,
     * then 111, then 444; 333 ends the chain.
     */
    private Handler uploadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 222:
                    //正准备上传图片
                    showLoadingProgress();
                    break;
                case 111:
                    //开始上传详情图片
                    for (int i = 0; i < detailPicList.size(); i++) {
                        AddShopPictureMedia shopPic = detailPicList.get(i);
                        uploadDetailPicture(shopPic);
                    }
                    break;
                case 444:
                    //提交数据
                    addOrEditShop2();
                    break;
                case 333:
                    //上传失败
                    dismissLoadingProgress();
                    break;
            }
        }
    };
    private AddShopDetailInfo shopDetailInfo;
    private SoftInputHelper softInputHelper;

    /**
     * The root category list is stored only if the repository has none yet and the list is not
     * empty, so a second load never replaces the tree already in use.
     */
    private void loadShopTypes() {
        getApi().reqGoodsCategory(0).enqueue(new Tcallback<BaseEntity<PageWrap<ShopTypeInfo>>>(this) {
            @Override
            public void onCallback(BaseEntity<PageWrap<ShopTypeInfo>> response, int what) {
                if (what <= 0) return;
                if (response == null || response.data == null) return;
                List<ShopTypeInfo> list = response.data.getList();
                if (shopCategoryManager.getRootList() == null && !list.isEmpty()) {
                    shopCategoryManager.putRootList(list);
                }
            }
        }.acceptNullData(true));
    }

    /**
     * Rates arrive as fractions and are multiplied by 100 without stripping zeros, e.g. "0.05"
     * gives 5.00, so the hint reads "5.00%～…%之间".
     */
    private void loadCommissionRange() {
        getApi().getAddShopCommissionMoney(3).enqueue(new Tcallback<BaseEntity<AddShopCommissionInfo>>() {
            @Override
            public void onCallback(BaseEntity<AddShopCommissionInfo> response, int what) {
                if (what > 0) {
                    commissionInfo = response.data;
                    BigDecimal minRate = new BigDecimal(commissionInfo.getMin_extend_rate()).multiply(new BigDecimal("100"));
                    BigDecimal maxRate = new BigDecimal(commissionInfo.getMax_extend_rate()).multiply(new BigDecimal("100"));
                    etCommissionRate.setHint(minRate + "%～" + maxRate + "%之间");
                }
            }
        }.acceptNullData(true));
    }

    /**
     * 加载商品详情
     */
    private void loadShopDetail() {
        // shopDetailInfo is set before the template load starts, because that callback reads
        // delivery_template_id. fillShopData then runs at once while categories and templates are
        // still loading.
        getApi().getAddShopDetailInfo(goodsId).enqueue(new Tcallback<BaseEntity<AddShopDetailInfo>>() {
            @Override
            public void onCallback(BaseEntity<AddShopDetailInfo> response, int what) {
                if (what > 0) {
                    shopDetailInfo = response.data;
                    loadShopTypes();
                    loadFreightTemplates();
                    fillShopData();
                }
            }
        }.acceptNullData(true));
    }


    /**
     * Add mode only. Default tags join allTags for duplicate checks, can_issue 1 shows the switch
     * row, and the tag views are filled.
     */
    private void loadStorePower() {
        getApi().getStrorePower().enqueue(new Tcallback<BaseEntity<StorePower>>() {
            @Override
            public void onCallback(BaseEntity<StorePower> response, int what) {
                if (what > 0) {
                    storePower = response.data;
                    allTags.addAll(storePower.getTags());
                    if (storePower.getCan_issue() == 1) {
                        showView(cl_add_shop_to_market);
                    } else {
                        hideView(cl_add_shop_to_market);
                    }
                    showDefaultTags();
                }
            }
        }.acceptNullData(true));
    }

    /**
     * Fills at most three custom slots in order and ignores any further tags. A null or empty list
     * changes nothing.
     */
    private void showCustomTags(List<Tags> customTagList) {
        if (customTagList == null) return;
        if (customTagList.isEmpty()) return;
        if (customTagList.size() > 0) {
            et_custom_label_1.setText(customTagList.get(0).getName());
            showView(et_custom_label_1, iv_close_custom_label_1);
        }
        if (customTagList.size() > 1) {
            et_custom_label_2.setText(customTagList.get(1).getName());
            showView(et_custom_label_2, iv_close_custom_label_2);
        }
        if (customTagList.size() > 2) {
            et_custom_label_3.setText(customTagList.get(2).getName());
            showView(et_custom_label_3, iv_close_custom_label_3);
        }
    }

    /**
     * Binds up to three default tags to the fixed label views. Tags beyond the third are not
     * shown.
     */
    private void showDefaultTags() {
        if (storePower.getTags() == null) return;
        if (storePower.getTags().isEmpty()) return;
        if (storePower.getTags().size() > 0) {
            bindTagView(storePower.getTags().get(0), tv_default_label_1);
        }
        if (storePower.getTags().size() > 1) {
            bindTagView(storePower.getTags().get(1), tv_default_label_2);
        }
        if (storePower.getTags().size() > 2) {
            bindTagView(storePower.getTags().get(2), tv_default_label_3);
        }

    }

    /**
     * A chosen tag gets the filled style and a selected view; otherwise the outline style.
     * toggleDefaultTag reads this selected state to decide whether a tap adds or removes the tag.
     */
    private void bindTagView(Tags tags, TextView textView) {
        textView.setText(tags.getName());
        if (tags.isIs_choose()) {
            textView.setBackgroundResource(R.drawable.sp_conner_ff5e4b_3);
            textView.setTextColor(getResources().getColor(R.color.white));
            textView.setSelected(true);
        } else {
            textView.setBackgroundResource(R.drawable.sp_stroke_ff5e4b_3);
            textView.setTextColor(getResources().getColor(R.color.c_FF5E4B));
            textView.setSelected(false);
        }
    }

    /**
     * 查询运费模板
     */
    private void loadFreightTemplates() {
        // An empty user id becomes 0 and any other value is parsed as an int. In edit mode the
        // template matching the product's delivery_template_id is selected and its name shown. Add
        // mode only stores the list.
        int userId = TextUtils.isEmpty(App.getUserId_2()) ? 0 : Integer.parseInt(App.getUserId_2());
        getApi().getFreightTemplateInfo(userId).enqueue(new Tcallback<BaseEntity<PageWrap<FreightTemplateInfo>>>() {
            @Override
            public void onCallback(BaseEntity<PageWrap<FreightTemplateInfo>> response, int what) {
                if (what <= 0) return;
                if (response == null || response.data == null) return;
                freightTemplates = response.data.getList();
                if (isEdit) {
                    if (freightTemplates == null || freightTemplates.isEmpty()) return;
                    for (FreightTemplateInfo freightTemplateInfo : freightTemplates) {
                        if (shopDetailInfo.getDelivery_template_id() == freightTemplateInfo.getTemplate_id()) {
                            selectedFreightTemplate = freightTemplateInfo;
                            tvExpressTemplate.setText(selectedFreightTemplate.getName());
                        }
                    }
                }
            }
        }.acceptNullData(true));
    }

    /**
     * 选择商品分类
     *
     * @param chooseShopType
     */
    public void onEventMainThread(EventTypes.ChooseShopType chooseShopType) {
        // Sent by the category dialog. Only the chosen leaf's name is shown here, not the joined
        // path.
        selectedShopType = chooseShopType.info;
        tvShopType.setText(selectedShopType.getCate_name());
    }

    /**
     * 选择运费模板
     *
     * @param chooseFreightTemplate
     */
    public void onEventMainThread(EventTypes.ChooseFreightTemplate chooseFreightTemplate) {
        // Sent by the template dialog. This becomes the template id sent on submit.
        selectedFreightTemplate = chooseFreightTemplate.info;
        tvExpressTemplate.setText(selectedFreightTemplate.getName());
    }

    /**
     * 删除运费模板
     */
    public void onEventMainThread(EventTypes.DeleteFreightTemplate deleteFreightTemplate) {
        // A deleted template that is also the selected one is unselected and its name cleared. The
        // list is reloaded either way.
        if (selectedFreightTemplate != null && selectedFreightTemplate.getTemplate_id() == deleteFreightTemplate.deleteId) {
            tvExpressTemplate.setText("");
            selectedFreightTemplate = null;
        }
        loadFreightTemplates();
    }

    public void onEventMainThread(MsgEvent msgEvent) {
        // A template added elsewhere triggers a reload so it can be chosen without leaving this
        // screen.
        if (msgEvent.what == MyConstants.EVENT_ADD_FREIGHT_TEMPLATE_SUCCESS) {
            loadFreightTemplates();
        }
    }


    @OnTextChanged(value = R.id.et_input_tag, callback = OnTextChanged.Callback.TEXT_CHANGED)
    void afterTextChanged(Editable editable) {
        // The confirm button shows as selected only when the input has non-blank text, e.g. "  "
        // after trim leaves it unselected.
        tv_sure.setSelected(!TextUtils.isEmpty(editable.toString().trim()));
    }
}
