/*
 * Lets a user edit their shop's name, description, logo and banner image, then submit the changes.
 * On start it fetches the shop by the intent's id and fills the form. Picking an image records in
 * selectingHead which slot it is for; the picked file is uploaded through QiniuUtils, and the
 * returned URL is written into shopConfig, the object the save request sends. Clearing an image
 * sets its shopConfig field to an empty string, which save then rejects. A successful save posts
 * an update event on EventBus and closes the screen.
 */
package com.shopping.shenzhen.module.shop;

import android.content.Intent;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.talrera.lib.upload.IUploadCallback;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.shopping.shenzhen.R;
import com.shopping.shenzhen.base.App;
import com.shopping.shenzhen.bean.QiniuType;
import com.shopping.shenzhen.bean.UserShopInfo;
import com.shopping.shenzhen.bean.account.BaseEntity;
import com.shopping.shenzhen.bean.shop.ShopConfig;
import com.shopping.shenzhen.constants.MyConstants;
import com.shopping.shenzhen.module.base.BaseActivity;
import com.shopping.shenzhen.module.base.MsgEvent;
import com.shopping.shenzhen.module.net.Tcallback;
import com.shopping.shenzhen.upload.QiniuUtils;
import com.shopping.shenzhen.utils.ImageUtil;
import com.shopping.shenzhen.utils.SensitiveWordsUtils;
import com.shopping.shenzhen.utils.PictureSelectUtils;
import com.shopping.shenzhen.utils.ToastUtils;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.List;

import org.json.JSONObject;

public class ShopDecorateActivity extends BaseActivity {
    /**
     * The request code that onActivityResult checks before it reads a picker result.
     */
    private static final int ACT_REQUEST_SELECT_IMG = 0xbc;
    @BindView(R.id.iv_shop_head)
    ImageView ivShopHead;
    @BindView(R.id.iv_shop_bg)
    ImageView ivShopBg;
    @BindView(R.id.v_clearname)
    ImageView vClearname;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_desc)
    EditText etDesc;
    @BindView(R.id.tv_desc_count)
    TextView tvDescCount;
    @BindView(R.id.bn_clear1)
    View bnClear1;
    @BindView(R.id.bn_clear2)
    View bnClear2;

    /**
     * Read from the "id" intent extra, and 0 when the extra is absent.
     */
    private int shopId;
    private UserShopInfo shopInfo;
    /**
     * True when the image being picked is the logo, false when it is the banner; set in
     * onViewClicked before the picker opens and read when the result returns.
     */
    private boolean selectingHead;
    /**
     * Holds the values that save sends. Its image fields start null, are filled from the server or
     * from uploads, and become empty strings when cleared.
     */
    private ShopConfig shopConfig = new ShopConfig();

    @Override
    protected int getLayoutId() {
        return R.layout.act_shop_decorate;
    }

    /**
     * Fetches the shop and pre-fills the form. A code above zero counts as success; any other code
     * leaves the form unfilled.
     */
    @Override
    protected void loadShopInfo() {
        shopId = getIntent().getIntExtra("id", 0);

        getApi().requestUserShopInfo(shopId).enqueue(new Tcallback<BaseEntity<UserShopInfo>>(this) {
            @Override
            public void onCallback(BaseEntity<UserShopInfo> response, int code) {
                if (code > 0) {
                    shopInfo = response.data;
                    // Each image, together with its clear button, is shown only when the server
                    // has a URL for it.
                    if (!TextUtils.isEmpty(shopInfo.getStore_logo())) {
                        ImageUtil.loadInto(ShopDecorateActivity.this, shopInfo.getStore_logo(), ivShopHead);
                        showView(bnClear1);
                    }

                    if (!TextUtils.isEmpty(shopInfo.getWap_store_banner())) {
                        showView(bnClear2);
                        ImageUtil.loadInto(ShopDecorateActivity.this, shopInfo.getWap_store_banner(), ivShopBg);
                    }

                    // Copied only while still null, so an upload or a clear made before this
                    // response arrived is kept: an upload sets a URL and a clear sets an empty
                    // string, and neither is null.
                    if (shopConfig.store_logo == null) shopConfig.store_logo = shopInfo.getStore_logo();
                    if (shopConfig.wap_store_banner == null) shopConfig.wap_store_banner = shopInfo.getWap_store_banner();

                    etName.setText(shopInfo.getStore_name());
                    etDesc.setText(shopInfo.getDescription());
                }
            }
        });
    }

    private void openImagePicker() {
        PictureSelectUtils.openImageWithRatio(this,1, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result carrying this screen's request code is handled here; any other
        // result is passed to the superclass only.
        if (resultCode == RESULT_OK && requestCode == ACT_REQUEST_SELECT_IMG) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // Only the first selected item is used.
            LocalMedia media = selectList.get(0);
            String path;
            // Example: isCut true with isCompressed false takes getCutPath; isCompressed true
            // takes getCompressPath whatever isCut is; neither flag set falls to the last branch.
            if (media.isCut() && !media.isCompressed()) {
                // 裁剪过
                path = media.getCutPath();
            } else if (media.isCompressed() || media.isCut() && media.isCompressed()) {
                // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                path = media.getCompressPath();
            } else {
                // Up to SDK 28 the picker's real path is used; on newer versions the path from
                // getAndroidQToPath is used.
                path = (Build.VERSION.SDK_INT <= 28) ? media.getRealPath() : media.getAndroidQToPath();
            }
            uploadImage(path, selectingHead);
        }
    }

    private void uploadImage(String path, final boolean isHead) {
        // If the path does not name an existing file, a toast tells the user and nothing is
        // uploaded.
        if (!new File(path).exists()) {
            ToastUtils.showToast(App.mContext, "图片不存在，上传失败");
            return;
        }
        QiniuType type = new QiniuType("photo", "jpg", null, path);

        QiniuUtils.upload(type, new IUploadCallback() {
            @Override
            public void onUploadFail(int code) {
                // On failure, shopConfig and both image views keep their previous state.
                ToastUtils.showToast(App.mContext, "图片上传失败");
            }

            @Override
            public void onComplete(String url) {
                // The URL is stored so a later save sends it, and the clear button reappears
                // because the slot now holds an image.
                if (isHead) {
                    ImageUtil.loadInto(ShopDecorateActivity.this, url, ivShopHead);
                    shopConfig.store_logo = url;
                    showView(bnClear1);
                } else {
                    ImageUtil.loadInto(ShopDecorateActivity.this, url, ivShopBg);
                    shopConfig.wap_store_banner = url;
                    showView(bnClear2);
                }
            }
        });
    }

    @OnClick({R.id.iv_shop_head, R.id.iv_shop_bg, R.id.bn_cancel, R.id.bn_save, R.id.v_clearname,
            R.id.v_cleardesc, R.id.bn_clear1, R.id.bn_clear2
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_shop_head:
                selectingHead = true;
                openImagePicker();
                break;

            case R.id.iv_shop_bg:
                selectingHead = false;
                openImagePicker();
                break;

            case R.id.bn_cancel:
                onBackPressed();
                break;

            case R.id.bn_save:
                saveShopInfo();
                break;

            case R.id.v_clearname:
                etName.setText("");
                break;

            case R.id.v_cleardesc:
                etDesc.setText("");
                break;

            // An empty string, not null, marks the logo as removed: loadShopInfo will not refill
            // it, and saveShopInfo refuses to save without a logo.
            case R.id.bn_clear1:
                shopConfig.store_logo = "";
                ivShopHead.setImageResource(R.drawable.def_photo);
                hideView(bnClear1);
                break;

            case R.id.bn_clear2:
                shopConfig.wap_store_banner = "";
                ivShopBg.setImageResource(R.drawable.def_photo);
                hideView(bnClear2);
                break;
        }
    }

    @OnTextChanged(value = {R.id.et_name}, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onNameChange(Editable editable) {
        // The name's clear button is visible only while the field has text.
        setViewVisible(vClearname, editable.length() > 0);
    }

    @OnTextChanged(value = {R.id.et_desc}, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onNameChange2(Editable editable) {
        // Shows the current description length against the limit in the shop_desc_length integer
        // resource; a 12-character description shows 12, a slash, then that limit.
        tvDescCount.setText(String.format("%d/%d", editable.length(), getResources().getInteger(R.integer.shop_desc_length)));
    }

    /**
     * Checks run in a fixed order and the first failure stops with a toast: the name and
     * description must be non-blank, neither may contain a sensitive word, and the logo and banner
     * URLs must both be present. Example: a name of three spaces trims to empty and is rejected
     * before any other check.
     */
    private void saveShopInfo() {
        String shopName, shopDesc;
        shopName = etName.getText().toString();
        shopDesc = etDesc.getText().toString();

        if (shopName.trim().isEmpty()) {
            ToastUtils.showToast(this, "请输入店铺名称");
            return;
        }

        if (shopDesc.trim().isEmpty()) {
            ToastUtils.showToast(this, "请输入店铺说明");
            return;
        }

        if (SensitiveWordsUtils.contains(shopName.trim())) {
            ToastUtils.showToast(this, "店铺名称不能包含非法词汇");
            return;
        }

        if (SensitiveWordsUtils.contains(shopDesc.trim())) {
            ToastUtils.showToast(this, "店铺说明不能包含非法词汇");
            return;
        }

        if (TextUtils.isEmpty(shopConfig.store_logo)){
            ToastUtils.showToast(this, "请上传店铺头像");
            return;
        }

        if (TextUtils.isEmpty(shopConfig.wap_store_banner)){
            ToastUtils.showToast(this, "请上传店铺背景");
            return;
        }

        // The untrimmed text is sent; trimming is used only for the checks above.
        shopConfig.store_name = shopName;
        shopConfig.description = shopDesc;

        showLoadingProgress();
        getApi().modifyMyShopInfox(shopConfig).enqueue(new Tcallback<BaseEntity<JSONObject>>(this) {
            @Override
            public void onCallback(BaseEntity<JSONObject> response, int code) {
                // The progress indicator is dismissed whatever the result code.
                ShopDecorateActivity.this.dismissLoadingProgress();
                // On success, other listeners get EVENT_UPDATE_SHOP_INFO and this screen closes;
                // on failure the form stays open with the user's input.
                if (code > 0) {
                    EventBus.getDefault().post(MsgEvent.obtain(MyConstants.EVENT_UPDATE_SHOP_INFO));
                    ShopDecorateActivity.this.onBackPressed();
                }
            }
        }.acceptNullData(true));
    }
}
