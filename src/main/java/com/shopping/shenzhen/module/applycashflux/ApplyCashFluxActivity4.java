/*
 * Final step of the merchant application: the user enters a store name, picks a store category
 * from a list loaded on start, and submits both together with the application type passed in the
 * launching Intent. The category list is fetched once in initView and kept in shopTypes. The
 * chosen entry arrives through onEventMainThread and is held in selectedShopType, which both the
 * category dialog and the submit request read. A successful submit opens the waiting screen with
 * the same extras, posts EVENT_ENTER_APPLY_SUCCESS on EventBus and closes this screen.
 */
package com.shopping.shenzhen.module.applycashflux;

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

/*
申请第4步：填写店铺名称和分类
 */
public class ApplyCashFluxActivity4 extends BaseActivity{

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
    @BindView(R.id.iv_bg_1)
    ImageView ivBg1;
    @BindView(R.id.tv_shop_info_tip)
    TextView tvShopInfoTip;
    @BindView(R.id.tv_online_shop_name_tip)
    TextView tvOnlineShopNameTip;
    @BindView(R.id.et_online_shop_name)
    EditText etOnlineShopName;
    @BindView(R.id.view_line_5)
    View viewLine5;
    @BindView(R.id.tv_shop_type_tip)
    TextView tvShopTypeTip;
    @BindView(R.id.tv_shop_type)
    TextView tvShopType;
    @BindView(R.id.tv_commit)
    ShapeText tvCommit;
    /**
     * Replaced wholesale by the server list when loadShopTypes succeeds; it stays empty if the
     * request fails, so the dialog then opens with no entries.
     */
    private List<ShopTypeInfo> shopTypes = new ArrayList<>();
    /**
     * Null until a ChooseShopType event arrives; submitApply refuses to send while it is null.
     */
    private ShopTypeInfo selectedShopType;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_apply_cashflux_4;
    }

    @Override
    protected void initView() {
        // The request starts before the listeners are attached, so a tap on the category row
        // before the response arrives opens the dialog with the still-empty list.
        loadShopTypes();
        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that isFastClick flags are dropped, so rapid repeats do not enqueue
                // duplicate submissions.
                if (APPUtils.isFastClick()) return;
                submitApply();
            }
        });
        tvShopType.setOnClickListener(v -> {
            showShopTypeDialog(v);
        });
    }

    /**
     * Before opening the picker, marks as active only the entry whose cate_id equals the current
     * selection and clears the rest, so the dialog can show the earlier choice; with no selection
     * yet, the flags are left as they are.
     */
    private void showShopTypeDialog(View v) {
        if (selectedShopType != null) {
            for (int i = 0; i < shopTypes.size(); i++) {
                if (selectedShopType.getCate_id() == shopTypes.get(i).getCate_id()) {
                    shopTypes.get(i).setActived(true);
                } else {
                    shopTypes.get(i).setActived(false);
                }
            }
        }
        AddShopTypeDialog.newInstance(shopTypes).show(getSupportFragmentManager(), null);
    }

    /*
    提交入驻申请
     */
    private void submitApply() {
        String onlineShopName = etOnlineShopName.getText().toString();
        if (TextUtils.isEmpty(onlineShopName)) {
            ToastUtils.show(this, "请输入店铺名称");
            return;
        }
        if (selectedShopType == null) {
            ToastUtils.show(this, "请选择店铺分类");
            return;
        }
        // The request body is the JSON form of this map, holding store_name, category, type and
        // step; step is fixed at 4 for this screen.
        Map<String, Object> param = new HashMap<>();
        param.put("store_name", onlineShopName);
        param.put("category", selectedShopType.getCate_id());
        // Requires the launching Intent to carry extras; a missing "type" key reads as 0 through
        // Bundle.getInt.
        param.put("type", getIntent().getExtras().getInt("type"));
        param.put("step", 4);
        showLoadingProgress();
        String param1 = JSON.toJSONString(param);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), param1);
        getApi().applyCashFlux(body).enqueue(new Tcallback<BaseEntity<JSONObject>>() {
            @Override
            public void onCallback(BaseEntity<JSONObject> response, int code) {
                // The progress indicator is dismissed on every outcome. Only a positive code
                // counts as success and moves on; otherwise the user stays here with their input
                // intact.
                dismissLoadingProgress();
                if (code > 0) {
                    // Forwards the same extras so the waiting screen receives the same application
                    // type.
                    APPUtils.start(ApplyCashFluxActivity4.this, EnterApplyWaitActivity.class, getIntent().getExtras());
                    EventBus.getDefault().post(MsgEvent.obtain(MyConstants.EVENT_ENTER_APPLY_SUCCESS));
                    finish();
                }
            }
        }.acceptNullData(true));
    }

    /*
    加载店铺分类
     */
    private void loadShopTypes() {
        getApi().getShopType(0).enqueue(new Tcallback<BaseEntity<PageWrap<ShopTypeInfo>>>() {
            @Override
            public void onCallback(BaseEntity<PageWrap<ShopTypeInfo>> response, int code) {
                // A failed or empty response keeps the previous list rather than clearing it.
                if (code > 0 && response != null && response.data != null) {
                    shopTypes = response.data.getList();
                }
            }
        }.acceptNullData(true));
    }

    /**
     * By EventBus's onEventMainThread naming this runs on the main thread, so the label is set
     * directly; the stored info is what submitApply later sends as category.
     */
    public void onEventMainThread(EventTypes.ChooseShopType type) {
        selectedShopType = type.info;
        tvShopType.setText(selectedShopType.getCate_name());
    }
}
