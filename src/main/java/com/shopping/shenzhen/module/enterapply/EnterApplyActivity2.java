/*
 * Collects identity details for the application: photos of an ID card's front and back, a
 * hand-held ID photo, the real name and the ID number, and posts them to the enterApply endpoint,
 * opening EnterApplyActivity3 when the call reports a positive code. Each photo tap records a slot
 * in selectedSlot and opens the image picker; the picker result with request code 188 is handled
 * on a background executor, which chooses the cut, compressed or original path and passes it to
 * uploadPhoto. uploadPhoto captures the slot, uploads the file with QiniuUtils, then loads the
 * returned URL as a bitmap, and only when that load succeeds does it store the URL and show the
 * image for that slot. submitInfo refuses to send until all three URL fields are set. The screen
 * also finishes when an EVENT_ENTER_APPLY_SUCCESS event arrives.
 */
package com.shopping.shenzhen.module.enterapply;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.talrera.lib.upload.UploadCallback;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.shopping.shenzhen.R;
import com.shopping.shenzhen.base.App;
import com.shopping.shenzhen.bean.QiniuType;
import com.shopping.shenzhen.bean.account.BaseEntity;
import com.shopping.shenzhen.constants.MyConstants;
import com.shopping.shenzhen.module.base.BaseActivity;
import com.shopping.shenzhen.module.base.MsgEvent;
import com.shopping.shenzhen.module.dialog.EnterApplyCheckDemoDialog;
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

public class EnterApplyActivity2 extends BaseActivity {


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
    @BindView(R.id.tv_card_info_tip)
    TextView tvCardInfoTip;
    @BindView(R.id.tv_card_content_tip)
    TextView tvCardContentTip;
    @BindView(R.id.tv_check_demo)
    TextView tvCheckDemo;
    @BindView(R.id.ll_card_layout)
    LinearLayout llCardLayout;
    @BindView(R.id.iv_card_front)
    ImageView ivCardFront;
    @BindView(R.id.iv_card_reverse)
    ImageView ivCardReverse;
    @BindView(R.id.view_line_7)
    View viewLine7;
    @BindView(R.id.tv_name_tip)
    TextView tvNameTip;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.view_line_8)
    View viewLine8;
    @BindView(R.id.tv_card_id_tip)
    TextView tvCardIdTip;
    @BindView(R.id.et_card_id)
    EditText etCardId;
    @BindView(R.id.view_line_9)
    View viewLine9;
    @BindView(R.id.tv_personal_picture_tip)
    TextView tvPersonalPictureTip;
    @BindView(R.id.tv_personal_picture_tip2)
    TextView tvPersonalPictureTip2;
    @BindView(R.id.ll_personal_picture_layout)
    LinearLayout llPersonalPictureLayout;
    @BindView(R.id.iv_personal_picture)
    ImageView ivPersonalPicture;
    @BindView(R.id.iv_personal_picture_2)
    ImageView ivPersonalPicture2;
    @BindView(R.id.tv_next)
    ShapeText tvNext;

    /**
     * The three URLs stay null until the bitmap load for their slot succeeds; submitInfo requires
     * all three, so a photo that uploaded but failed to load still blocks submission.
     */
    private String frontPhotoUrl;
    private String backPhotoUrl;
    private String holdPhotoUrl;

    // 0: card front, 1: card back, 2: hand-held photo
    private int selectedSlot = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_enter_apply_2;
    }

    @Override
    protected void initViews() {

    }


    /**
     * One handler serves the five listed ids and routes by view id.
     */
    @OnClick({R.id.tv_check_demo, R.id.iv_card_front, R.id.iv_card_reverse, R.id.tv_next, R.id.iv_personal_picture})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_check_demo:
                EnterApplyCheckDemoDialog.newInstance().showAllowingLoss(getSupportFragmentManager(), null);
                break;
            case R.id.iv_card_front:
                // The slot is read when the upload starts. Its value at that moment
                // decides which URL field and image view get the photo.
                selectedSlot = 0;
                PictureSelectUtils.openImageCropCompress(this, false, true, 1000);
                break;
            case R.id.iv_card_reverse:
                selectedSlot = 1;
                PictureSelectUtils.openImageCropCompress(this, false, true, 1000);
                break;
            case R.id.iv_personal_picture:
                selectedSlot = 2;
                PictureSelectUtils.openImageCropCompress(this, false, true, 1000);
                break;
            case R.id.tv_next:
                submitInfo();
                break;
        }
    }

    /**
     * Photos are checked before the text fields, and the first missing item stops the submit with
     * its own toast.
     */
    private void submitInfo() {
        if (TextUtils.isEmpty(frontPhotoUrl)) {
            ToastUtils.show(this, "请上传身份证正面照");
            return;
        }
        if (TextUtils.isEmpty(backPhotoUrl)) {
            ToastUtils.show(this, "请上传身份证反面照");
            return;
        }

        if (TextUtils.isEmpty(holdPhotoUrl)) {
            ToastUtils.show(this, "请上传手持身份证照");
            return;
        }

        String name = etName.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.show(this, "请输入真实姓名");
            return;
        }

        String cardId = etCardId.getText().toString();
        if (TextUtils.isEmpty(cardId)) {
            ToastUtils.show(this, "请输入身份证号码");
            return;
        }

        // This request carries only the identity fields; the shop details sent in the previous
        // step are not repeated.
        Map<String, Object> map = new HashMap<>();
        map.put("identity_name", name);
        map.put("identity_card", cardId);
        map.put("identity_front", frontPhotoUrl);
        map.put("identity_back", backPhotoUrl);
        map.put("identity_hold", holdPhotoUrl);

        String json = JSON.toJSONString(map);

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        getApi().enterApply(body).enqueue(new Tcallback<BaseEntity<JSONObject>>() {
            @Override
            public void onCallback(BaseEntity<JSONObject> rb, int code) {
                // Only a positive code advances to the next step; otherwise the user stays here
                // with the uploaded photos kept.
                if (code > 0) {
                    APPUtils.start(EnterApplyActivity2.this, EnterApplyActivity3.class);
                }
            }
        }.acceptNullData(true));

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, missing data or another request code is ignored; selectedSlot stays
        // set, and the URL fields are left unchanged.
        if (resultCode == RESULT_OK) {
            if (data != null) {
                if (requestCode == 188) {
                    // 图片选择结果回调
                    AppExecutors.getExecutor().execute(new Runnable() {
                        @Override
                        public void run() {
                            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                            String imagePath = "";
                            // Only the first selected item is used; the list is expected to hold
                            // at least one entry.
                            LocalMedia media = selectList.get(0);
                            // Example: an image that was both cut and compressed fails this first
                            // test and matches the next one, so the compressed path wins.
                            if (media.isCut() && !media.isCompressed()) {
                                // 裁剪过
                                imagePath = media.getCutPath();
                            } else if (media.isCompressed() || media.isCut() && media.isCompressed()) {
                                // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                                imagePath = media.getCompressPath();
                            } else {
                                // 原图
                                imagePath = media.getPath();
                            }
                            uploadPhoto(imagePath);
                        }
                    });

                }
            }
        }

    }

    private void uploadPhoto(String imagePath) {
        // The chosen path is checked on disk before uploading; a missing file ends here with a
        // toast and no upload.
        File f = new File(imagePath);
        if (!f.exists()) {
            ToastUtils.show(App.mContext, "图片不存在，上传失败");
            return;
        }


        // The slot is copied into a final local when the upload starts, so a later tap on another
        // image cannot redirect this upload's result; a value of -1 matches no branch below, and
        // the result is dropped.
        final int slot = selectedSlot;
        QiniuType qiniuType = new QiniuType("photo", "jpg", null, imagePath);
        QiniuUtils.upload(qiniuType, new UploadCallback() {
            @Override
            public void onComplete(String url) {
                // The uploaded URL is downloaded again as a bitmap, and the URL field is set only
                // inside success, so the stored URL always belongs to an image that could be
                // loaded.
                ImageUtil.loadOnly(EnterApplyActivity2.this, url, new ImageUtil.DownOnlyListener() {
                    @Override
                    public void success(Bitmap resource) {
                        if (slot == 0) {
                            frontPhotoUrl = url;
                            ivCardFront.setImageBitmap(resource);
                        } else if (slot == 1) {
                            backPhotoUrl = url;
                            ivCardReverse.setImageBitmap(resource);
                        } else if (slot == 2) {
                            holdPhotoUrl = url;
                            ivPersonalPicture.setImageBitmap(resource);
                        }
                    }

                    @Override
                    public void failed() {

                    }
                });
            }

            @Override
            public void onError(int code) {
                // The error code is not used; every upload failure shows the same toast and leaves
                // the slot's URL unchanged.
                ToastUtils.show(App.mContext, "图片上传失败");
            }
        });

    }


    /**
     * Closes this step once the application is reported successful; other events are ignored.
     */
    public void onEventMainThread(MsgEvent msgEvent) {
        switch (msgEvent.what) {
            case MyConstants.EVENT_ENTER_APPLY_SUCCESS:
                finish();
                break;
        }
    }

}
