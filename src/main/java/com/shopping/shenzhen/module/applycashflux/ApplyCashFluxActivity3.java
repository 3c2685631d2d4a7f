/*
 * Runs the third step of a cash-flux application. The user picks an account type and an opening
 * bank, enters an account name and number, picks the bank's region, and the step is sent as a JSON
 * request marked step 3. initData reads the type, business name and user name from the intent
 * extras, sets up either a choice of account types or a fixed one, and starts loading the address
 * data and the bank list. Both pickers use AddShopTypeDialog, and onViewClicked records pickerType
 * before showing it so the ChooseShopType event handler knows which field the choice fills. The
 * region comes back through a MsgEvent, and on success the next activity opens with the same
 * extras.
 */
package com.shopping.shenzhen.module.applycashflux;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.shopping.shenzhen.R;
import com.shopping.shenzhen.bean.ShopTypeInfo;
import com.shopping.shenzhen.bean.account.BaseEntity;
import com.shopping.shenzhen.bean.address.Address;
import com.shopping.shenzhen.bean.base.EventTypes;
import com.shopping.shenzhen.constants.MyConstants;
import com.shopping.shenzhen.module.base.BaseActivity;
import com.shopping.shenzhen.module.base.MsgEvent;
import com.shopping.shenzhen.module.base.MyContext;
import com.shopping.shenzhen.module.dialog.AddShopTypeDialog;
import com.shopping.shenzhen.module.net.Tcallback;
import com.shopping.shenzhen.utils.APPUtils;
import com.shopping.shenzhen.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class ApplyCashFluxActivity3 extends BaseActivity {

    @BindView(R.id.et_bank_num)
    EditText etBankNum;
    @BindView(R.id.et_business_number)
    EditText etBusinessNumber;
    @BindView(R.id.tv_account_type_right)
    TextView tvAccountTypeRight;           //账户类型
    @BindView(R.id.tv_open_bank_right)
    TextView tvOpenBankRight;              //开户银行
    @BindView(R.id.tv_open_bank_address_right)
    TextView tvOpenBankAddressRight;       //开户银行地址
    @BindView(R.id.tv_account_type)
    TextView tv_account_type;
    @BindView(R.id.view_line_5)
    View view_line_5;

    private int type; //2对公账户 4可选账户类型 2401对私账户
    /**
     * Only filled when type is 4. For any other type this list stays empty.
     */
    private List<ShopTypeInfo> accountTypes = new ArrayList<>();
    /**
     * The chosen or fixed account type. Submission requires it to be non-null with a non-zero
     * cate_id.
     */
    ShopTypeInfo accountType;
    private String businessName;
    private String userName;
    /**
     * Filled asynchronously by loadBankList and empty until that response succeeds.
     */
    private List<ShopTypeInfo> bankList = new ArrayList<>();
    ShopTypeInfo bankInfo;

    /**
     * Starts with empty fields and is filled by the EVENT_ADDR_DONE handler. submitApplication
     * reads it to pick the region code.
     */
    private Address address=new Address();

    /**
     * Set just before a dialog is shown, so a ChooseShopType event is routed by the picker opened
     * most recently.
     */
    private int pickerType;//0账户类型 1开户银行

    @Override
    protected int getLayoutId() {
        return R.layout.ac_apply_cashflux_3;
    }

    @Override
    protected void initData() {
        // getExtras() is read without a null check. A missing "type" defaults to 2401, and the
        // names default to "" so the equals checks in submitApplication never see null.
        type = getIntent().getExtras().getInt("type", 2401);
        businessName=getIntent().getExtras().getString("data","");
        userName=getIntent().getExtras().getString("user","");
        // For type 4 the account-type row and its divider are shown, and accountType stays null
        // until the user picks private (75) or corporate (74). Types 2401 and 2 fix accountType
        // here and add nothing to the picker list.
        if (type == 4) {
            showView(view_line_5, tvAccountTypeRight, tv_account_type);
            ShopTypeInfo type0 = new ShopTypeInfo();
            ShopTypeInfo type1 = new ShopTypeInfo();
            type0.setCate_name("对私账户");
            type0.setCate_id(75);
            type1.setCate_name("对公账户");
            type1.setCate_id(74);

            accountTypes.add(type0);
            accountTypes.add(type1);
        } else if (type == 2401) {
            accountType = new ShopTypeInfo();
            accountType.setCate_name("对私账户");
            accountType.setCate_id(75);
        } else if (type == 2) {
            accountType = new ShopTypeInfo();
            accountType.setCate_name("对公账户");
            accountType.setCate_id(74);
        }
        requestAddress();
        loadBankList();
    }

    private void requestAddress(){
        MyContext.requestAddress();
    }

    private void loadBankList() {
        // A positive position counts as success. Each bank name string becomes a ShopTypeInfo with
        // only cate_name set and is appended to bankList.
        getApi().getBankList().enqueue(new Tcallback<BaseEntity<List<String>>>() {
            @Override
            public void onCallback(BaseEntity<List<String>> data, int position) {
                if (position > 0) {
                    for (int i = 0; i < data.data.size(); i++) {
                        ShopTypeInfo tf = new ShopTypeInfo();
                        tf.setCate_name(data.data.get(i));
                        bankList.add(tf);
                    }
                }
            }
        });
    }

    @OnClick({R.id.tv_account_type_right, R.id.tv_open_bank_right, R.id.tv_open_bank_address_right, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_account_type_right:          //账户类型
                pickerType = 0;
                // Marks the entry whose cate_id matches the current choice as active so the dialog
                // shows it selected. Before any choice is made, the flags are left as they are.
                if (accountType != null) {
                    for (int i = 0; i < accountTypes.size(); i++) {
                        if (accountType.getCate_id() == accountTypes.get(i).getCate_id()) {
                            accountTypes.get(i).setActived(true);
                        } else {
                            accountTypes.get(i).setActived(false);
                        }
                    }
                }
                AddShopTypeDialog.newInstance(accountTypes).setTitle("选择账户类型").show(getSupportFragmentManager(), null);
                break;
            case R.id.tv_open_bank_right:             //开户银行
                // pickerType is set before the empty-list check, so it can change even when no
                // dialog opens.
                pickerType = 1;
                if (bankList.size() == 0) {
                    ToastUtils.show(this, "银行信息获取出错，请稍后再试");
                    return;
                }
                // Banks are matched by name because bank entries carry nothing but a name.
                if (bankInfo != null) {
                    for (int i = 0; i < bankList.size(); i++) {
                        if (TextUtils.equals(bankInfo.getCate_name(), bankList.get(i).getCate_name())) {
                            bankList.get(i).setActived(true);
                        } else {
                            bankList.get(i).setActived(false);
                        }
                    }
                }

                AddShopTypeDialog.newInstance(bankList).setTitle("选择开户银行").show(getSupportFragmentManager(), null);
                break;
            case R.id.tv_open_bank_address_right:    //开户地址
                // The chosen address comes back as a MsgEvent with EVENT_ADDR_DONE, not through
                // pickerType.
                ApplyCashFluxAddressDialog.newInstance(null).show(getSupportFragmentManager(), null);
                break;
            case R.id.tv_next:
                // isFastClick adds a second guard against duplicate submits on top of the
                // debounced listener.
                if (APPUtils.isFastClick()) {
                    return;
                }
                submitApplication();
                break;
        }
    }

    /**
     * Checks the fields in order, shows a toast for the first failure and returns. The request is
     * sent only when every check passes.
     */
    private void submitApplication() {
        //账户类型
        if (accountType == null || accountType.getCate_id() == 0) {
            ToastUtils.show(this, "请选择账户类型");
            return;
        }
        //开户名称
        String bankName = etBusinessNumber.getText().toString();
        // Types 4 and 2 require the name to equal the ID-card name for a private account (75) or
        // the business name for a corporate one (74). For example, with type 2 and businessName "A
        // Shop", the input "A Shop" passes but "A shop" fails, because equals is exact. Any type
        // other than 4, 2 or 2401 skips the name check.
        if (type == 4 || type == 2) {
            if (TextUtils.isEmpty(bankName)) {
                ToastUtils.show(this, "请输入正确的开户名称");
                return;
            }
            if (accountType.getCate_id() == 75) {//对私
                if (!userName.equals(bankName)) {
                    ToastUtils.show(this, "请输入与身份证姓名一致的开户名称");
                    return;
                }
            } else if (accountType.getCate_id() == 74) {//对公
                if (!businessName.equals(bankName)) {
                    if (type==4){
                        ToastUtils.show(this, "请输入与营业执照上的店铺名称一致的开户名称");
                    }else if (type==2){
                        ToastUtils.show(this, "请输入与营业执照上的企业名称一致的开户名称");
                    }

                    return;
                }
            }
        } else if (type == 2401) {
            if (TextUtils.isEmpty(bankName)) {
                ToastUtils.show(this, "请输入正确的开户名称");
                return;
            }
            if (!userName.equals(bankName)) {
                ToastUtils.show(this, "请输入与身份证姓名一致的开户名称");
                return;
            }
        }
        //银行账号
        String bankNumber = etBankNum.getText().toString();
        if (TextUtils.isEmpty(bankNumber)) {
            ToastUtils.show(this, "请输入银行账号");
            return;
        }
        //开户银行
        if (bankInfo == null) {
            ToastUtils.show(this, "请选择开户银行");
            return;
        }
        String bankAddressId;
        // The area id is sent when area is non-empty. Otherwise the city id is sent if a city was
        // chosen, else submission stops. For example, a province and city picked with area "" (a
        // null area is turned into "" on receipt) sends cityId.
        if (TextUtils.isEmpty(address.area)) {
            if (address.city == null) {
                ToastUtils.show(this, "请选择开户银行地区");
                return;
            } else {
                bankAddressId = address.cityId;
            }
        } else {
            bankAddressId = address.areaId;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("bank_account_type", "" + accountType.getCate_id());
        params.put("bank_card_name", bankName);
        params.put("bank_account", bankNumber);
        params.put("bank_name", bankInfo.getCate_name());
        params.put("bank_address_code", bankAddressId);
        // type is read again without a default, so it is 0 when the extra is absent.
        // bank_account_type is sent as a string, while type and step are sent as numbers.
        params.put("type", getIntent().getExtras().getInt("type"));
        params.put("step", 3);
        // Loading is shown before the request and dismissed in the callback, whatever the result.
        showLoadingProgress();
        String json = JSON.toJSONString(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        getApi().applyCashFlux(body).enqueue(new Tcallback<BaseEntity<JSONObject>>() {
            @Override
            public void onCallback(BaseEntity<JSONObject> data, int position) {
                dismissLoadingProgress();
                // On success the next step opens with the same extras, so type, data and user
                // carry forward.
                if (position > 0) {
                    APPUtils.start(ApplyCashFluxActivity3.this, ApplyCashFluxActivity4.class, getIntent().getExtras());
                }
            }
        }.acceptNullData());
    }

    public void onEventMainThread(EventTypes.ChooseShopType event) {
        // Ignored unless this activity is on top, so a ChooseShopType event posted while another
        // screen is in front leaves this form unchanged.
        if (!isTopActivity(this)){
            return;
        }
        if (pickerType == 0) {
            accountType = event.info;
            tvAccountTypeRight.setText(accountType.getCate_name());
        } else if (pickerType == 1) {
            bankInfo = event.info;
            tvOpenBankRight.setText(bankInfo.getCate_name());
        }
    }

    public void onEventMainThread(MsgEvent event){
        if (event.what == MyConstants.EVENT_ADDR_DONE){
            Address addr=(Address)event.obj;
            address.province=addr.province;
            address.provinceId=addr.provinceId;

            address.city=addr.city;
            address.cityId=addr.cityId;

            // A null area is stored as "" so that submitApplication's isEmpty check falls back to
            // the city id.
            address.area=addr.area==null?"":addr.area;
            address.areaId=addr.areaId;

            tvOpenBankAddressRight.setText(address.getFluxFullAddress());
        }else if (event.what==MyConstants.EVENT_ENTER_APPLY_SUCCESS){
            finish();
        }
    }

}
