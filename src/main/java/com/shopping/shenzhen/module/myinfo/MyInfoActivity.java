/*
 * Shows the user's nick and avatar from App.myAccount and lets both be changed. The nick row opens
 * NickActivity and takes the new nick back from its result. The avatar row opens the picture
 * selector, whose result is processed on a background thread and passed to uploadAvatar. That
 * method uploads the file, loads the returned address and saves it through editAvart. It then
 * updates the shared account, posts a sticky EventBus event and updates the IM profile. Progress
 * is shown and hidden through the handler so that background code can drive the UI.
 */
package com.shopping.shenzhen.module.myinfo;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.talrera.lib.upload.IUploadCallback;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.shopping.shenzhen.R;
import com.shopping.shenzhen.base.App;
import com.shopping.shenzhen.bean.QiniuType;
import com.shopping.shenzhen.bean.account.BaseEntity;
import com.shopping.shenzhen.constants.MyConstants;
import com.shopping.shenzhen.module.base.BaseActivity;
import com.shopping.shenzhen.module.net.Tcallback;
import com.shopping.shenzhen.uikit.middle.IMMessageMgr;
import com.shopping.shenzhen.upload.QiniuUtils;
import com.shopping.shenzhen.utils.APPUtils;
import com.shopping.shenzhen.utils.AppExecutors;
import com.shopping.shenzhen.utils.ImageUtil;
import com.shopping.shenzhen.utils.LogUtils;
import com.shopping.shenzhen.utils.PictureSelectUtils;
import com.shopping.shenzhen.utils.ToastUtils;
import com.yolanda.nohttp.Logger;

import de.greenrobot.event.EventBus;
import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MyInfoActivity extends BaseActivity {
    @BindView(R.id.civ_avart)
    CircleImageView civ_avart;
    @BindView(R.id.cl_avart)
    ConstraintLayout cl_avart;
    @BindView(R.id.cl_nick)
    ConstraintLayout cl_nick;
    @BindView(R.id.tv_nick)
    TextView tv_nick;
    /**
     * Replaced by each picker result and read only inside the background task.
     */
    private List<LocalMedia> localMediaList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_info;
    }

    /**
     * Created without a Looper, so it handles messages on the thread that constructs the activity.
     * Background work sends 222 to show the progress and 333 to hide it; 444 shows a toast before
     * hiding it.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 444:
                    ToastUtils.showToast(MyInfoActivity.this, "内容存在违规信息，请检查后再发布");
                    dismissLoadingProgress();
                    break;
                case 222:
                    showLoadingProgress();  //发送前锁住UI
                    break;
                case 333:
                    dismissLoadingProgress();
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }


    @Override
    protected void initViews() {
        // Reads the shared account directly, so App.myAccount.data must be loaded before this
        // screen opens.
        tv_nick.setText(App.myAccount.data.nick);
        ImageUtil.loadImg(this, civ_avart, App.myAccount.data.avatar);
        cl_nick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyInfoActivity.this, NickActivity.class);
                // 10002 is the request code onActivityResult matches to read the new nick.
                startActivityForResult(intent, 10002);
            }
        });
        cl_avart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PictureSelectUtils.openImageCropCompress(MyInfoActivity.this, true, true, 100);
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            if (resultCode == RESULT_OK && data != null) {
                // 图片、视频、音频选择结果回调
                AppExecutors.getExecutor().execute(new Runnable() {
                    @Override
                    public void run() {
                        // Progress is shown before any file work, and every outcome of
                        // uploadAvatar sends 333 to hide it.
                        handler.sendEmptyMessage(222);
                        localMediaList = PictureSelector.obtainMultipleResult(data);
                        // Every selected item is uploaded in turn. A cut-only item uses the cut
                        // path and any compressed item the compressed path. An unedited item uses
                        // getAndroidQToPath whatever the SDK.
                        for (int i = 0; i < localMediaList.size(); i++) {
                            Logger.i("---aaaa----->" + i);
                            LocalMedia media = localMediaList.get(i);
                            String path;
                            if (media.isCut() && !media.isCompressed()) {
                                // 裁剪过
                                path = media.getCutPath();
                            } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                                // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                                path = media.getCompressPath();
                            } else {
                                // 原图地址
                                path = media.getAndroidQToPath();
                            }
                            uploadAvatar(path);

                        }
                    }
                });

            }
        } else if (requestCode == 10002) {
            if (resultCode == RESULT_OK) {
                // The nick comes back in the "nick" extra and updates both the label and the
                // shared account.
                String nick = data.getStringExtra("nick");
                tv_nick.setText(nick);
                App.myAccount.data.nick = nick;

            }
        }
    }

    /**
     * Latest uploaded avatar address. The callbacks below read this field rather than their own
     * parameter, so with several uploads they see whichever completed last.
     */
    private String imgUrl;

    private void uploadAvatar(String realPath) {
        // A null or missing path hides the progress and returns without a toast.
        if (realPath == null) {
            handler.sendEmptyMessage(333);
            return;
        }
        File file = new File(realPath);
        if (!file.exists()) {
            handler.sendEmptyMessage(333);
            return;
        }
        QiniuUtils.upload(new QiniuType("photo", "jpg", null, realPath), new IUploadCallback() {
            @Override
            public void onUploadFail(int i) {
                LogUtils.logError("----onUploadFail----");
                handler.sendEmptyMessage(333);

            }

            @Override
            public void onComplete(String s) {
                imgUrl = s;
                ImageUtil.loadOnly(MyInfoActivity.this, imgUrl, new ImageUtil.DownOnlyListener() {
                    @Override
                    public void success(Bitmap bitmap) {
                        APPUtils.getImgUrl(imgUrl);
                        Map<String, Object> requestMap = new HashMap<>();

                        requestMap.put("portrait", imgUrl);

                        String json = JSON.toJSONString(requestMap);
                        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                            json);
                        // The avatar is saved only after the address has loaded as a bitmap; if
                        // that load fails, nothing is saved.
                        getApi().editAvart(body).enqueue(new Tcallback<BaseEntity<String>>() {

                            public void onCallback(BaseEntity<String> result, int code) {
                                // On a positive code the new avatar is shown and stored in the
                                // shared account. It is also posted as a sticky event, so
                                // subscribers that register later still get it, and pushed to the
                                // IM profile.
                                if (code > 0) {
                                    ImageUtil.loadImg(MyInfoActivity.this, civ_avart, imgUrl);
                                    App.myAccount.data.avatar = imgUrl;
                                    EventBus.getDefault().postSticky(MyConstants.EVENT_UPDATE_MYINFO);
                                    IMMessageMgr.getInstance(MyInfoActivity.this).updateSelfProfile();
                                }
                            }
                        }.acceptNullData(true));

                    }

                    @Override
                    public void failed() {

                    }
                });

                // Sent as soon as the bitmap load starts, so the progress hides before the load
                // and the editAvart request finish.
                handler.sendEmptyMessage(333);
                LogUtils.logError("----onComplete----" + imgUrl);


            }
        });
    }

}
