/*
 * Lets the user enter a real name and ID number and upload front and back photos of an ID card,
 * then submits them to bindIdentity. Tapping either card image records the side in isFrontSide and
 * opens the crop-and-compress picker. onActivityResult resolves the picked file's path on an
 * AppExecutors thread and hands it to uploadIdPhoto, which uploads it through QiniuUtils and
 * stores the returned URL in frontImageUrl or backImageUrl. The commit button only sends the
 * request once all four values are non-empty. On success it sets RESULT_OK, posts
 * EVENT_UPDATE_SHOP_INFO on EventBus and finishes.
 */
package com.shopping.shenzhen.module.myinfo;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.talrera.lib.upload.IUploadCallback;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.shopping.shenzhen.R;
import com.shopping.shenzhen.bean.QiniuType;
import com.shopping.shenzhen.bean.account.BaseEntity;
import com.shopping.shenzhen.constants.MyConstants;
import com.shopping.shenzhen.module.base.BaseActivity;
import com.shopping.shenzhen.module.base.MsgEvent;
import com.shopping.shenzhen.module.net.Tcallback;
import com.shopping.shenzhen.upload.QiniuUtils;
import com.shopping.shenzhen.utils.AppExecutors;
import com.shopping.shenzhen.utils.ImageUtil;
import com.shopping.shenzhen.utils.LogUtils;
import com.shopping.shenzhen.utils.PictureSelectUtils;
import com.shopping.shenzhen.utils.ToastUtils;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class UploadIdActivity extends BaseActivity {
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_id)
    EditText et_id;
    @BindView(R.id.tv_commit)
    TextView tv_commit;

    @BindView(R.id.iv_img_back_default)
    ImageView iv_img_back_default;//背面
    @BindView(R.id.iv_img_front_default)
    ImageView iv_img_front_default;  //正面


    /**
     * An empty string means that side has not been uploaded yet; the commit handler tests these
     * with TextUtils.isEmpty, and onComplete overwrites them with the uploaded URL.
     */
    private String frontImageUrl = "";
    private String backImageUrl = "";
    /**
     * Set before the picker opens and read again when the result arrives, so it is the only link
     * between a tap and where the URL lands; a second tap before the upload finishes redirects the
     * pending result.
     */
    boolean isFrontSide;


    @Override
    protected void initViews() {

        iv_img_back_default.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back image passes false, so the upload result goes to backImageUrl and
                // iv_img_back_default.
                selectIdPhoto(false);
            }
        });
        iv_img_front_default.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectIdPhoto(true);
            }
        });

        tv_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in this order: name, ID number, front URL, back URL. Only the first
                // missing item is toasted, and no request is sent until all four pass.
                if (TextUtils.isEmpty(et_name.getText().toString())) {
                    ToastUtils.showToast(UploadIdActivity.this, "请输入真实姓名");
                } else if (TextUtils.isEmpty(et_id.getText().toString())) {
                    ToastUtils.showToast(UploadIdActivity.this, "请输入身份证号码");
                } else if (TextUtils.isEmpty(frontImageUrl)) {
                    ToastUtils.showToast(UploadIdActivity.this, "请上传身份证正面照");
                } else if (TextUtils.isEmpty(backImageUrl)) {
                    ToastUtils.showToast(UploadIdActivity.this, "请上传身份证反面照");
                } else {
                    Map<String, String> map = new HashMap<>();
                    map.put("identity_name", et_name.getText().toString());
                    map.put("identity_card", et_id.getText().toString());
                    map.put("identity_front", frontImageUrl);
                    map.put("identity_back", backImageUrl);
                    // fastjson turns the map into a flat JSON object with the four string keys,
                    // sent as the UTF-8 JSON body.
                    String s = JSON.toJSONString(map);
                    RequestBody rb = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
                    showLoadingProgress();
                    // acceptNullData(true) makes a server code 200 with null data arrive as code
                    // 200 instead of a negative code, so an empty success body still counts as
                    // success below.
                    getApi().bindIdentity(rb).enqueue(new Tcallback<BaseEntity<String>>() {
                        @Override
                        public void onCallback(BaseEntity<String> data, int code) {
                            // Tcallback passes a positive code for success. On any non-positive
                            // code the screen stays open, and Tcallback may already have shown its
                            // own error toast.
                            if (code > 0) {
                                setResult(RESULT_OK);
                                EventBus.getDefault().post(MsgEvent.obtain(MyConstants.EVENT_UPDATE_SHOP_INFO));
                                finish();
                            }
                            // Runs on both outcomes, so the loading dialog is closed even when
                            // binding fails.
                            dismissLoadingProgress();
                        }
                    }.acceptNullData(true));
                }

            }
        });
    }

    private void selectIdPhoto(boolean isFrontSide) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            // Asks for storage write access with request code 25; the answer is handled in
            // onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    WRITE_EXTERNAL_STORAGE_REQUEST_CODE);

        }
        // Stored in the field because onActivityResult has no other way to know which side was
        // picked.
        this.isFrontSide = isFrontSide;
        PictureSelectUtils.openImageCropCompress(this, false, true,1000);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {//得到图片
            if (data != null) {
                // Only the picker's CHOOSE_REQUEST result is handled; other request codes and
                // cancelled results are ignored.
                if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                    AppExecutors.getExecutor().execute(new Runnable() {
                        @Override
                        public void run() {
                            // Only the first selected item is used.
                            List<LocalMedia> mLocalMedias = PictureSelector.obtainMultipleResult(data);
                            LocalMedia localMedia = mLocalMedias.get(0);
                            String photoPath;
                            // Path choice: cropped but not compressed uses the crop path.
                            // Compressed, with or without cropping, uses the compress path.
                            // Neither uses the Android-Q copy path on SDK above 28, and the real
                            // path otherwise.
                            if (localMedia.isCut() && !localMedia.isCompressed()) {
                                photoPath = localMedia.getCutPath();//裁剪过
                            } else if (localMedia.isCompressed() || localMedia.isCut() && localMedia.isCompressed()) {
                                photoPath = localMedia.getCompressPath();//压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                            } else {
                                photoPath = Build.VERSION.SDK_INT > 28 ? localMedia.getAndroidQToPath() : localMedia.getRealPath();
                            }
                            // Reads the isFrontSide field at run time, on the executor thread.
                            uploadIdPhoto(photoPath, isFrontSide);
                        }
                    });
                }
            }
        }
    }

    /**
     * Returns without uploading or dismissing anything if the path is null or the file no longer
     * exists.
     */
    private void uploadIdPhoto(String imgPath, final boolean isFrontSide) {
        if (imgPath != null) {
            File file = new File(imgPath);
            if (!file.exists()) {
                return;
            }
            //调用上传方法，上传文件
            QiniuType qiniuType = new QiniuType("photo", "jpg", null, imgPath);
            QiniuUtils.upload(qiniuType, new IUploadCallback() {
                @Override
                public void onUploadFail(int code) {
                    // A failed upload leaves the stored URL for that side unchanged, so a
                    // previously uploaded image for that side still counts at commit.
                    LogUtils.logError("----onUploadFail----" + code);
                    dismissLoadingProgress();
                }

                @Override
                public void onComplete(String url) {
                    // Uses the isFrontSide parameter captured at call time, not the field, so a
                    // later tap does not change where this URL is stored.
                    if (isFrontSide) {
                        frontImageUrl = url;
                    } else {
                        backImageUrl = url;
                    }
                    // The preview is loaded from the uploaded URL rather than the local file, so
                    // it appears only after a successful upload.
                    ImageUtil.loadImg(UploadIdActivity.this,
                            isFrontSide ? iv_img_front_default : iv_img_back_default,
                            isFrontSide ? frontImageUrl : backImageUrl);
                    dismissLoadingProgress();
                    LogUtils.logError("----onComplete----" + frontImageUrl);
                }
            });
        }
    }

    /**
     * Request codes. 25 ties requestPermissions in selectIdPhoto to the case handled below.
     */
    public static final int RC_CHOOSE_PHOTO_FRONT = 23;
    public static final int RC_CHOOSE_PHOTO_BACK = 24;
    public static final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 25;
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        switch (requestCode) {
            case WRITE_EXTERNAL_STORAGE_REQUEST_CODE: {
                // grantResults can be empty when the permission request is interrupted, hence the
                // length check before reading index 0.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Log.i("upid", "onRequestPermissionsResult granted");
                } else {
                    Log.i("upid", "onRequestPermissionsResult denied");
                    // A denial only toasts; nothing is retried here.
                    ToastUtils.showToast(UploadIdActivity.this, "请先打开读写权限，不然无法上传身份证");
                }
                return;
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_upload_id;
    }
}
