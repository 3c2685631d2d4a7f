/*
 * First step of a cash-flux application form. The "type" extra selects a personal (2401),
 * enterprise (2) or physical-shop (4) layout. Tapping the license image opens a picker, and
 * onActivityResult resolves the picked file, uploads it, reloads it and only then stores its URL
 * in licenseCopyUrl. The region is filled from an EVENT_ADDR_DONE event. submitApply validates the
 * fields for the current type, posts them as JSON through applyCashFlux, and on success opens
 * ApplyCashFluxActivity2 with the type and shop name. EVENT_ENTER_APPLY_SUCCESS closes this
 * screen.
 */
package com.shopping.shenzhen.module.applycashflux;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.talrera.lib.upload.IUploadCallback;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.shopping.shenzhen.R;
import com.shopping.shenzhen.address.AddressDialog;
import com.shopping.shenzhen.bean.QiniuType;
import com.shopping.shenzhen.bean.account.BaseEntity;
import com.shopping.shenzhen.bean.address.Address;
import com.shopping.shenzhen.constants.MyConstants;
import com.shopping.shenzhen.module.base.BaseActivity;
import com.shopping.shenzhen.module.base.MsgEvent;
import com.shopping.shenzhen.module.base.MyContext;
import com.shopping.shenzhen.module.net.Tcallback;
import com.shopping.shenzhen.upload.QiniuUtils;
import com.shopping.shenzhen.utils.APPUtils;
import com.shopping.shenzhen.utils.AppExecutors;
import com.shopping.shenzhen.utils.ImageUtil;
import com.shopping.shenzhen.utils.PictureSelectUtils;
import com.shopping.shenzhen.utils.ToastUtils;
import com.shopping.shenzhen.view.AutoToolbar;
import com.shopping.shenzhen.view.ShapeText;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class ApplyCashFluxActivity1 extends BaseActivity {

    @BindView(R.id.toolbar)
    AutoToolbar toolbar;
    @BindView(R.id.tv_shop_info_tip)
    TextView tvShopInfoTip;

    @BindView(R.id.ll_business_license_layout)
    LinearLayout llBusinessLicenseLayout;
    @BindView(R.id.tv_business_license_tip)
    TextView tvBusinessLicenseTip;
    @BindView(R.id.iv_business_license)
    ImageView ivBusinessLicense;
    @BindView(R.id.view_line_1)
    View viewLine1;
    @BindView(R.id.tv_business_license_content_tip)
    TextView tvBusinessLicenseContentTip;
    @BindView(R.id.iv_bg_1)
    ImageView ivBg1;
    @BindView(R.id.tv_shop_name_tip)
    TextView tvShopNameTip;
    @BindView(R.id.et_shop_name)
    EditText etShopName;
    @BindView(R.id.iv_business_license_reverse)
    ImageView ivBusinessLicenseReverse;
    @BindView(R.id.view_line_2)
    View viewLine2;
    @BindView(R.id.tv_business_number_tip)
    TextView tvBusinessNumberTip;
    @BindView(R.id.et_business_number)
    EditText etBusinessNumber;
    @BindView(R.id.view_line_3)
    View viewLine3;
    @BindView(R.id.tv_operator_name_tip)
    TextView tvOperatorNameTip;
    @BindView(R.id.et_operator_name)
    EditText etOperatorName;
    @BindView(R.id.view_line_operator_name)
    View viewLineOperatorName;

    @BindView(R.id.tv_address_tip)
    TextView tvAddressTip;
    @BindView(R.id.tv_address)
    TextView tvAddress;

    @BindView(R.id.tv_detail_address_tip)
    TextView tvDetailAddressTip;
    @BindView(R.id.et_detail_address)
    EditText etDetailAddress;
    @BindView(R.id.view_line_6)
    View viewLine6;
    @BindView(R.id.tv_phone_tip)
    TextView tvPhoneTip;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.view_line_7)
    View viewLine7;
    @BindView(R.id.tv_email_tip)
    TextView tvEmailTip;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.view_line_email)
    View view_line_email;
    @BindView(R.id.tv_num_1)
    TextView tvNum1;
    @BindView(R.id.view_line_5)
    View viewLine5;
    @BindView(R.id.tv_num_2)
    TextView tvNum2;
    @BindView(R.id.view_line_10)
    View viewLine10;
    @BindView(R.id.tv_num_3)
    TextView tvNum3;
    @BindView(R.id.view_line_8)
    View viewLine8;
    @BindView(R.id.tv_num_4)
    TextView tvNum4;
    @BindView(R.id.tv_help)
    TextView tv_help;
    @BindView(R.id.tv_next)
    ShapeText tvNext;
    @BindView(R.id.view_line_business_number)
    View viewLineBusinessNumber;
    @BindView(R.id.cl_layout_1)
    ConstraintLayout clLayout1;
    @BindView(R.id.cl_layout_2)
    ConstraintLayout clLayout2;

    /**
     * Holds the region chosen through the address event. Submission sends its province, city and
     * area, while validation only checks that tvAddress shows some text.
     */
    private Address address = new Address();

    /**
     * The initial value is replaced in initViews. Only 2, 2401 and 4 are matched by the switches.
     * For any other value the layout stays as inflated, and the request carries only phone, email
     * and step, without a type key.
     */
    private int type = 24011; // 2401 - 个人，2 - 企业，4 - 实体店铺
    /**
     * Set to 1 when the license image is tapped. The upload callback stores the picture only while
     * it is 1.
     */
    private int pendingImageType = -1; // 1 - 营业执照照片

    /**
     * Stays empty until an upload and its reload both succeed. submitApply refuses types 2 and 4
     * while it is empty.
     */
    private String licenseCopyUrl = "";

    @Override
    protected int getLayoutId() {
        return R.layout.ac_apply_cashflux_1;
    }

    @Override
    protected void initViews() {
        // The launching intent must carry an extras bundle. A missing "type" key falls back to the
        // personal layout (2401).
        type = getIntent().getExtras().getInt("type", 2401);

        MyContext.requestAddress();

        updateViewsByType();

        // The selection comes back through onEventMainThread under EVENT_ADDR_DONE, which fills
        // address and this label.
        tvAddress.setOnClickListener(this::onAddressClick);
    }

    private void onAddressClick(View view) {
        AddressDialog.newInstance(null).show(getSupportFragmentManager(), null);
    }

    /**
     * 根据type更新视图
     */
    private void updateViewsByType() {
        // Types 2 and 4 show both license layouts and hide the email divider, differing only in
        // labels and hint. Type 2401 hides both layouts and shows the divider.
        switch (type) {
            case 2:
                showView(clLayout1, clLayout2);
                invisibleView(view_line_email);
                tvShopInfoTip.setText("企业信息认证");
                tvShopNameTip.setText("企业名称");
                etShopName.setHint("请与营业执照的企业名称保持一致");
                break;
            case 2401:
                hideView(clLayout1, clLayout2);
                showView(view_line_email);
                tvShopInfoTip.setText("个人信息填写");
                break;
            case 4:
                showView(clLayout1, clLayout2);
                invisibleView(view_line_email);
                tvShopInfoTip.setText("实体店铺信息认证");
                tvShopNameTip.setText("店铺名称");
                etShopName.setHint("请与营业执照的店铺名称保持一致");
                break;
        }
    }

    @OnClick({R.id.iv_business_license, R.id.tv_help, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_business_license: {
                // Must be set before the picker opens, so that the later upload callback accepts
                // the image as the license.
                pendingImageType = 1;
                PictureSelectUtils.openImageCropCompress(this, false, true, 1000);
            }
            break;
            case R.id.tv_help: {
                Bundle bundle = new Bundle();
                APPUtils.start(this, EnterApplyNoticeActivity.class, bundle);
            }
            break;
            case R.id.tv_next:
                // Drops rapid repeat taps so one press does not send the application twice.
                if (APPUtils.isFastClick()) {
                    return;
                }

                submitApply();

                break;
        }
    }

    private void submitApply() {
        Map<String, Object> map = new HashMap<>();

        // Type 4 falls through to the enterprise branch, so both check the same fields in the same
        // order. The first empty field shows a toast and returns before anything is sent.
        switch (type) {
            case 4: //店铺
            case 2: { //企业
                String shopName = etShopName.getText().toString();
                if (TextUtils.isEmpty(shopName)) {
                    ToastUtils.showToast(this, getString(R.string.string_input_shop_name_tip, (type == 4) ? "店铺" : "企业"));
                    return;
                }

                String businessNumber = etBusinessNumber.getText().toString();
                if (TextUtils.isEmpty(businessNumber)) {
                    ToastUtils.showToast(this, "请输入工商注册号");
                    return;
                }

                String operatorName = etOperatorName.getText().toString();
                if (TextUtils.isEmpty(operatorName)) {
                    ToastUtils.showToast(this, "请输入经营者姓名");
                    return;
                }

                String area = tvAddress.getText().toString();
                if (TextUtils.isEmpty(area)) {
                    ToastUtils.showToast(this, "请选择联系地址");
                    return;
                }

                String detailAddress = etDetailAddress.getText().toString();
                if (TextUtils.isEmpty(detailAddress)) {
                    ToastUtils.showToast(this, "请输入详细地址");
                    return;
                }

                map.put("type", type);
                map.put("real_store_name", shopName);
                map.put("business_license_number", businessNumber);
                map.put("legal_person", operatorName);
                map.put("province", address.province);
                map.put("city", address.city);
                map.put("area", address.area);
                map.put("address", detailAddress);
            }
            break;

            case 2401: { //个人
                map.put("type", type);
            }
            break;
        }

        // Phone and email are checked for every type after the type-specific fields. A personal
        // applicant therefore needs only these two.
        String phone = etPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast(this, "请输入联系电话");
            return;
        }

        String email = etEmail.getText().toString();
        if (TextUtils.isEmpty(email)) {
            ToastUtils.showToast(this, "请输入电子邮箱");
            return;
        }

        map.put("phone", phone);
        map.put("email", email);

        // The license photo is checked last, so a missing picture is reported only after all text
        // fields pass.
        if (type == 4 || type == 2) {
            if (TextUtils.isEmpty(licenseCopyUrl)) {
                ToastUtils.showToast(this, "请上传营业执照照片");
                return;
            }
            map.put("business_license_copy", licenseCopyUrl);
        }

        map.put("step", 1);

        showLoadingProgress();

        // fastjson turns the map into one JSON object with keys in no fixed order. A personal
        // applicant sends, for example, type 2401, phone, email and step 1.
        String json = JSON.toJSONString(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        getApi().applyCashFlux(body).enqueue(new Tcallback<BaseEntity<JSONObject>>() {
            @Override
            public void onCallback(BaseEntity<JSONObject> obj, int code) {
                // The spinner is dismissed on every callback, whether or not the request
                // succeeded.
                dismissLoadingProgress();
                // A positive code counts as success. Step two receives the type and whatever the
                // shop-name field holds.
                if (code > 0) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", type);
                    bundle.putString("data", etShopName.getText().toString());
                    APPUtils.start(ApplyCashFluxActivity1.this, ApplyCashFluxActivity2.class, bundle);
                }
            }
        }.acceptNullData(true));
    }

    @Override
    protected void onActivityResult(int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result carrying data under request code 188 is handled. Path resolution and
        // upload run on the AppExecutors executor rather than inline.
        if (resultCode == Activity.RESULT_OK && null != data) {
            if (requestCode == 188) {
                AppExecutors.getExecutor().execute(new Runnable() {
                    @Override
                    public void run() {
                        //存放照片的地址集合
                        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                        // Only the first picked item is used, so the result must contain at least
                        // one item.
                        LocalMedia media = selectList.get(0);
                        //裁剪过的path需判断是否有压缩
                        String selectPath;
                        // Path choice: cropped but not compressed uses the crop path, and any
                        // compressed image uses the compress path. An untouched image uses
                        // getRealPath on API 28 and below and getAndroidQToPath above. For
                        // example, a cropped and compressed image resolves to the compress path.
                        if (media.isCut() && !media.isCompressed()) {
                            selectPath = media.getCutPath();
                        } else {
                            //未裁剪过的，或者裁剪过也压缩过的
                            if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                                //压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                                selectPath = media.getCompressPath();
                            } else {
                                //原图地址
                                if (Build.VERSION.SDK_INT <= 28) {
                                    selectPath = media.getRealPath();
                                } else {
                                    selectPath = media.getAndroidQToPath();
                                }
                            }
                        }

                        uploadLicense(selectPath);
                    }
                });
            }
        }
    }

    /**
     * 上传图片
     */
    private void uploadLicense(String url) {
        File file = new File(url);
        // A path with no file behind it is ignored without a toast, leaving licenseCopyUrl
        // unchanged.
        if (!file.exists()) {
            return;
        }

        QiniuType qiniuType = new QiniuType("photo", "jpg", null, url);
        QiniuUtils.upload(qiniuType, new IUploadCallback() {
            @Override
            public void onComplete(final String picUrl) {
                // The uploaded URL is loaded back as a bitmap, and the URL is stored only when
                // that load succeeds. A failed load does nothing, so submission stays blocked.
                ImageUtil.loadOnly(ApplyCashFluxActivity1.this, picUrl, new ImageUtil.DownOnlyListener() {
                    @Override
                    public void success(Bitmap resource) {
                        if (pendingImageType == 1) {

                            licenseCopyUrl = picUrl;
                            ivBusinessLicense.setImageBitmap(resource);
                        }
                    }

                    @Override
                    public void failed() {

                    }
                });
            }

            @Override
            public void onUploadFail(int code) {
                // On upload failure any previously stored license URL is kept.
                ToastUtils.showToast(ApplyCashFluxActivity1.this, "图片上传失败");
            }
        });
    }

    /**
     * The address is copied field by field into the existing object, with a null town stored as an
     * empty string, before the label shows the full text.
     */
    public void onEventMainThread(MsgEvent event) {
        if (event.what == MyConstants.EVENT_ADDR_DONE) {
            Address ads = (Address) event.obj;
            address.province = ads.province;
            address.provinceId = ads.provinceId;
            address.city = ads.city;
            address.cityId = ads.cityId;
            address.area = ads.area;
            address.areaId = ads.areaId;
            address.town = (null == ads.town) ? "" : ads.town;
            address.townId = ads.townId;

            tvAddress.setText(address.getFullAddress());
        } else if (event.what == MyConstants.EVENT_ENTER_APPLY_SUCCESS) {
            finish();
        }
    }
}
