/*
 * Collects shop details (name, region, detailed address, phone, email) and posts them as JSON to
 * the enterApply endpoint, opening EnterApplyActivity2 when the call reports a positive code. The
 * region is not read from a view: tapping tvAddress shows an AddressDialog, and the choice comes
 * back later as an EVENT_ADDR_DONE event that copies the region into the address field and writes
 * its full text into tvAddress. submitInfo then uses tvAddress's text as the sign that a region
 * was picked and sends the province, city and area names held in address. The screen also finishes
 * when an EVENT_ENTER_APPLY_SUCCESS event arrives.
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
import com.shopping.shenzhen.address.AddressDialog;
import com.shopping.shenzhen.bean.account.BaseEntity;
import com.shopping.shenzhen.bean.address.Address;
import com.shopping.shenzhen.constants.MyConstants;
import com.shopping.shenzhen.module.base.BaseActivity;
import com.shopping.shenzhen.module.base.MsgEvent;
import com.shopping.shenzhen.module.base.MyContext;
import com.shopping.shenzhen.module.net.Tcallback;
import com.shopping.shenzhen.utils.APPUtils;
import com.shopping.shenzhen.utils.ToastUtils;
import com.shopping.shenzhen.view.AutoToolbar;
import com.shopping.shenzhen.view.ShapeText;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class EnterApplyActivity1 extends BaseActivity {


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
    @BindView(R.id.tv_shop_name_tip)
    TextView tvShopNameTip;
    @BindView(R.id.et_shop_name)
    EditText etShopName;
    @BindView(R.id.view_line_5)
    View viewLine5;
    @BindView(R.id.tv_address_tip)
    TextView tvAddressTip;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.view_line_6)
    View viewLine6;
    @BindView(R.id.tv_detail_address_tip)
    TextView tvDetailAddressTip;
    @BindView(R.id.et_detail_address)
    EditText etDetailAddress;
    @BindView(R.id.view_line_7)
    View viewLine7;
    @BindView(R.id.tv_phone_tip)
    TextView tvPhoneTip;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.view_line_8)
    View viewLine8;
    @BindView(R.id.tv_email_tip)
    TextView tvEmailTip;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.tv_next)
    ShapeText tvNext;

    /**
     * Region picked by the user; written only by the EVENT_ADDR_DONE handler, so until that event
     * arrives its fields keep whatever a new Address starts with.
     */
    private Address address = new Address();

    @Override
    protected int getLayoutId() {
        return R.layout.ac_enter_apply_1;
    }

    @Override
    protected void initViews() {
        MyContext.requestAddress();
        tvAddress.setOnClickListener(this::onAddressClick);
        tvNext.setOnClickListener(this::onNextClick);
    }

    private void onAddressClick(View view) {
        // The dialog is shown with no arguments or tag; its result is not returned here but
        // delivered through onEventMainThread.
        AddressDialog.newInstance(null).show(getSupportFragmentManager(), null);
    }

    private void onNextClick(View view) {
        submitInfo();
    }

    /**
     * Fields are checked top to bottom and the first empty one stops the submit with its own
     * toast; for example, with both name and phone empty only the shop-name message appears.
     */
    private void submitInfo() {
        String shopName = etShopName.getText().toString();
        if (TextUtils.isEmpty(shopName)) {
            ToastUtils.show(this, "请输入店铺名称");
            return;
        }

        // Tests the displayed text rather than the address fields; the text is set by the
        // EVENT_ADDR_DONE handler, which is what ties a non-empty value to a chosen region.
        if (TextUtils.isEmpty(tvAddress.getText().toString())) {
            ToastUtils.show(this, "请选择联系地址");
            return;
        }

        String detailAddress = etDetailAddress.getText().toString();
        if (TextUtils.isEmpty(detailAddress)) {
            ToastUtils.show(this, "请输入详细地址");
            return;
        }

        String phone = etPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show(this, "请输入联系电话");
            return;
        }

        String email = etEmail.getText().toString();
        if (TextUtils.isEmpty(email)) {
            ToastUtils.show(this, "请输入电子邮箱");
            return;
        }

        // Region names go out as province, city and area; the town and all region IDs copied into
        // address are not sent.
        Map<String, Object> map = new HashMap<>();
        map.put("real_store_name", shopName);
        map.put("province", address.province);
        map.put("city", address.city);
        map.put("area", address.area);
        map.put("address", detailAddress);
        map.put("phone", phone);
        map.put("email", email);
        String json = JSON.toJSONString(map);

        // The map is serialized with fastjson and sent as a UTF-8 JSON body.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        getApi().enterApply(body).enqueue(new Tcallback<BaseEntity<JSONObject>>() {
            @Override
            public void onCallback(BaseEntity<JSONObject> rb, int code) {
                // Only a positive code moves on to the next step; otherwise the user stays on this
                // screen with the entered data intact.
                if (code > 0) {
                    APPUtils.start(EnterApplyActivity1.this, EnterApplyActivity2.class);
                }
            }
        }.acceptNullData(true));

    }


    public void onEventMainThread(MsgEvent msgEvent) {
        switch (msgEvent.what) {
            case MyConstants.EVENT_ADDR_DONE:
                // The event's obj is cast directly, so this case expects an Address to be
                // attached.
                Address address1 = (Address) msgEvent.obj;
                address.province = address1.province;
                address.provinceId = address1.provinceId;
                address.city = address1.city;
                address.cityId = address1.cityId;
                address.area = address1.area;
                address.areaId = address1.areaId;
                // Only town is turned from null into an empty string; the other fields, IDs
                // included, are copied as they arrive, nulls and all.
                address.town = address1.town == null ? "" : address1.town;
                address.townId = address1.townId;
                // The full address text written here is what submitInfo checks before sending.
                tvAddress.setText(address.getFullAddress());
                break;
            // Closes this step once the application is reported successful.
            case MyConstants.EVENT_ENTER_APPLY_SUCCESS:
                finish();
                break;
        }
    }
}
