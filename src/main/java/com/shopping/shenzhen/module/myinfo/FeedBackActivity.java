/*
 * Lets the user write a feedback message, attach at most one picture and post both as JSON. A
 * picked picture comes back in onActivityResult, where a background task chooses its file path and
 * passes it to uploadImage. A finished upload stores the address in imgUrl and shows the picture
 * with a close button. The close button clears imgUrl, and submitFeedback sends img only while it
 * is set. A successful submit closes the screen.
 */
package com.shopping.shenzhen.module.myinfo;

import android.content.Intent;
import android.graphics.Bitmap;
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

import com.alibaba.fastjson.JSON;
import com.talrera.lib.upload.IUploadCallback;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.makeramen.roundedimageview.RoundedImageView;
import com.shopping.shenzhen.R;
import com.shopping.shenzhen.bean.QiniuType;
import com.shopping.shenzhen.bean.account.BaseEntity;
import com.shopping.shenzhen.module.base.BaseActivity;
import com.shopping.shenzhen.module.net.Tcallback;
import com.shopping.shenzhen.upload.QiniuUtils;
import com.shopping.shenzhen.utils.APPUtils;
import com.shopping.shenzhen.utils.AppExecutors;
import com.shopping.shenzhen.utils.ImageUtil;
import com.shopping.shenzhen.utils.PictureSelectUtils;
import com.shopping.shenzhen.utils.ToastUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class FeedBackActivity extends BaseActivity {


    @BindView(R.id.et_text)
    EditText etText;
    @BindView(R.id.tv_count_left)
    TextView tvCountLeft;
    @BindView(R.id.riv_img)
    RoundedImageView rivImg;
    @BindView(R.id.iv_close)
    ImageView ivClose;


    @Override
    protected int getLayoutId() {
        return R.layout.ac_feed_back;
    }

    @Override
    protected void initViews() {
    }

    /**
     * Bound to the TEXT_CHANGED callback, so it runs during each change rather than after it. It
     * only shows the length against 300, so 12 characters show "12/300", and it does not cut
     * longer text.
     */
    @OnTextChanged(value = R.id.et_text, callback = OnTextChanged.Callback.TEXT_CHANGED)
    void afterTextChanged(Editable s) {
        int length = s.toString().length();
        tvCountLeft.setText(length + "/300");

    }


    @OnClick({R.id.tv_submit, R.id.iv_close, R.id.riv_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                submitFeedback();
                break;
            case R.id.riv_img:
                // A visible close button means a picture is already attached, so tapping the
                // picture does nothing until the close button has removed it.
                if (ivClose.isShown()) {
                    return;
                }
                PictureSelectUtils.openImageCropCompress(this, false, true, 100);

                break;
            case R.id.iv_close:
                // Restores the placeholder and drops imgUrl, so the next submit sends no img and
                // tapping the picture opens the selector again.
                rivImg.setImageResource(R.drawable.m_feedback_icon_tianjia);
                hideView(ivClose);
                imgUrl=null;
                break;
        }
    }

    private void submitFeedback() {
        // Trimming before the check makes input of only spaces count as empty, so it shows the
        // toast and nothing is sent.
        String text = etText.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            ToastUtils.showToast(this, "请输入建议反馈的内容！");
            return;
        }
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("message", text);
        if (!TextUtils.isEmpty(imgUrl)) {
            requestMap.put("img", imgUrl);
        }

        String json = JSON.toJSONString(requestMap);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                json);
        getApi().sendFeedBack(body).enqueue(new Tcallback<BaseEntity<String>>() {

            public void onCallback(BaseEntity<String> result, int code) {
                // Only 200 counts as success. For any other code nothing happens here and the
                // entered text stays.
                if (code == 200) {
                    ToastUtils.showToast(FeedBackActivity.this, "您的意见反馈已提交，我们将会尽快处理和回复！");
                    APPUtils.hideInputMethod(FeedBackActivity.this);
                    FeedBackActivity.this.finish();
                }
            }
        }.acceptNullData(true));
    }

    // picture
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) return;

        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            // 图片、视频、音频选择结果回调
            AppExecutors.getExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
                    // 例如 LocalMedia 里面返回三种path
                    // 1.media.getPath(); 为原图path
                    // 2.media.getCutPath();为裁剪后path，需判断media.isCut();切勿直接使用
                    // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();切勿直接使用
                    // 如果裁剪并压缩了，已取压缩路径为准，因为必然是先裁剪后压缩
                    LocalMedia media = localMedia.get(0);
                    String path;
                    // Only the first selected item is used. Cut but not compressed takes the cut
                    // path, and any compressed item, cut or not, takes the compressed path. An
                    // unedited item takes the real path up to SDK 28 and getAndroidQToPath above
                    // it.
                    if (media.isCut() && !media.isCompressed()) {
                        // 裁剪过
                        path = media.getCutPath();
                    } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                        // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                        path = media.getCompressPath();
                    } else {
                        // 原图地址
                        path = (Build.VERSION.SDK_INT <= 28) ? media.getRealPath() : media.getAndroidQToPath();
                    }
                    uploadImage(path);

                }
            });
        }
    }

    /**
     * Address of the last completed upload. It is null before any upload finishes and again after
     * the close button.
     */
    private String imgUrl;

    private void uploadImage(String realPath) {
        File file = new File(realPath);
        // A missing file returns silently, leaving any earlier attachment in place.
        if (!file.exists()) {
            return;
        }
        QiniuUtils.upload(new QiniuType("photo", "jpg", null, realPath), new IUploadCallback() {
            @Override
            public void onUploadFail(int i) {
                ToastUtils.showToast(FeedBackActivity.this, "图片上传失败");
            }

            @Override
            public void onComplete(String s) {
                // Set before the preview loads, so if loading fails the address is still submitted
                // while the close button stays hidden.
                imgUrl = s;
                ImageUtil.loadOnly(FeedBackActivity.this, s, new ImageUtil.DownOnlyListener() {
                    @Override
                    public void success(Bitmap bitmap) {
                        rivImg.setImageBitmap(bitmap);
                        showView(ivClose);
                    }

                    @Override
                    public void failed() {

                    }
                });

            }
        });
    }

}
