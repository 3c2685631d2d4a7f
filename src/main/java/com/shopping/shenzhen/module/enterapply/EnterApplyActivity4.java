/*
 * Collects an online store name and a store category for the entry application and submits them to
 * the same enterApply endpoint used by EnterApplyActivity3. Categories load asynchronously when
 * the view is initialised. Tapping the category row opens AddShopTypeDialog with the list held at
 * that moment, and the chosen category comes back as an EventTypes.ChooseShopType event rather
 * than through a direct callback. A successful submit opens EnterApplyWaitActivity, broadcasts
 * EVENT_ENTER_APPLY_SUCCESS so earlier steps that listen for it close, and finishes this screen.
 */
package com.shopping.shenzhen.module.enterapply;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.shopping.shenzhen.R;
import com.shopping.shenzhen.bean.ShopTypeInfo;
import com.shopping.shenzhen.bean.account.BaseEntity;
import com.shopping.shenzhen.bean.base.EventTypes;
import com.shopping.shenzhen.bean.base.PageWrap;
import com.shopping.shenzhen.constants.MyConstants;
import com.shopping.shenzhen.module.applycashflux.EnterApplyWaitActivity;
import com.shopping.shenzhen.module.base.BaseActivity;
import com.shopping.shenzhen.module.base.MsgEvent;
import com.shopping.shenzhen.module.dialog.AddShopTypeDialog;
import com.shopping.shenzhen.module.net.Tcallback;
import com.shopping.shenzhen.utils.APPUtils;
import com.shopping.shenzhen.utils.ToastUtils;
import com.shopping.shenzhen.view.AutoToolbar;
import com.shopping.shenzhen.view.ShapeText;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class EnterApplyActivity4 extends BaseActivity {
    @BindView(R.id.toolbar)
    AutoToolbar toolbar;
    @BindView(R.id.tv_num_1)
    TextView tvNum1;
    @BindView(R.id.view_line_1)
    View viewLine1;
    @BindView(R.id.tv_num_2)
    TextView tvNum2;
    @BindView(R.id.view_line_2)
    View viewLine2;
    @BindView(R.id.tv_num_3)
    TextView tvNum3;
    @BindView(R.id.view_line_3)
    View viewLine3;
    @BindView(R.id.tv_num_4)
    TextView tvNum4;
    @BindView(R.id.view_line_4)
    View viewLine4;
    @BindView(R.id.iv_bg_1)
    ImageView ivBg1;
    @BindView(R.id.tv_shop_info_tip)
    TextView tvShopInfoTip;
    @BindView(R.id.tv_shop_info_desc)
    TextView tvShopInfoDesc;
    @BindView(R.id.tv_online_shop_name_tip)
    TextView tvOnlineShopNameTip;
    @BindView(R.id.et_online_shop_name)
    EditText etOnlineShopName;
    @BindView(R.id.view_line_5)
    View viewLine5;
    @BindView(R.id.tv_shop_type_tip)
    TextView tvShopTypeTip;
    @BindView(R.id.tv_commit)
    ShapeText tvCommit;
    @BindView(R.id.tv_shop_type)
    TextView tvShopType;
    /**
     * Starts empty and is replaced, not filled, when categories arrive, so a dialog opened before
     * then keeps the empty list it was given.
     */
    private List<ShopTypeInfo> shopTypes = new ArrayList<>();
    /**
     * Null until a ChooseShopType event arrives; submitShop refuses to send while it is null.
     */
    private ShopTypeInfo selectedShopType;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_enter_apply_4;
    }

    @Override
    protected void initView() {
        // The category request is sent before the listeners are set, but its reply can still
        // arrive after the user taps the category row.
        loadShopTypes();
        tvCommit.setOnClickListener(this::onCommitClicked);
        tvShopType.setOnClickListener(this::onShopTypeClicked);
    }

    private void onCommitClicked(View view) {
        submitShop();
    }

    private void onShopTypeClicked(View view) {
        AddShopTypeDialog.newInstance(shopTypes).show(getSupportFragmentManager(), null);
    }

    /**
     * Validates the name first and then the category, showing a toast and returning at the first
     * missing one. The category is sent by its id from getCate_id, not by its name.
     */
    private void submitShop() {
        String shopName = etOnlineShopName.getText().toString();
        if (TextUtils.isEmpty(shopName)) {
            ToastUtils.show(this, "请输入店铺名称");
            return;
        }
        if (selectedShopType == null) {
            ToastUtils.show(this, "请选择店铺分类");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("store_name", shopName);
        params.put("category", selectedShopType.getCate_id());
        String json = JSON.toJSONString(params);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        getApi().enterApply(requestBody).enqueue(new Tcallback<BaseEntity<JSONObject>>() {
            public void onCallback(BaseEntity<JSONObject> response, int what) {
                if (what > 0) {
                    // The wait screen is started before this one finishes, so the task has a
                    // screen to show when this one closes.
                    APPUtils.start(EnterApplyActivity4.this, EnterApplyWaitActivity.class);
                    // tells the earlier steps of the application flow to close
                    EventBus.getDefault().post(MsgEvent.obtain(MyConstants.EVENT_ENTER_APPLY_SUCCESS));
                    EnterApplyActivity4.this.finish();
                }
            }
        }.acceptNullData(true));
    }

    private void loadShopTypes() {
        getApi().getShopType(0).enqueue(new Tcallback<BaseEntity<PageWrap<ShopTypeInfo>>>() {
            public void onCallback(BaseEntity<PageWrap<ShopTypeInfo>> response, int what) {
                if (what > 0) {
                    if (response != null) {
                        if (response.data != null) {
                            // A failed call, a null response or null data leaves shopTypes as it
                            // was.
                            shopTypes = response.data.getList();
                        }
                    }
                }
            }
        }.acceptNullData(true));
    }

    /**
     * Runs on the main thread for each selection, so picking again replaces the earlier choice and
     * the label shown in tvShopType.
     */
    public void onEventMainThread(EventTypes.ChooseShopType event) {
        selectedShopType = event.info;
        tvShopType.setText(selectedShopType.getCate_name());
    }
}
