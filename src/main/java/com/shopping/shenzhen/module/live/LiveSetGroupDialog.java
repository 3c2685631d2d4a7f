/*
 * Lets a streamer edit the join-group settings: a group declaration, a QR code image, a WeChat
 * account and a show switch. newInstance hands over the LiveGroupInfo and also saves it as JSON in
 * the arguments, so onCreate can restore it after the system recreates the dialog. onViewCreated
 * fills the form from that info. Picking an image calls onResult, which uploads the file and
 * stores the returned URL in qrCodeUrl. submit() checks all inputs and then posts them as JSON to
 * modifyWxGroup.
 */
package com.shopping.shenzhen.module.live;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.alibaba.fastjson.JSON;
import com.talrera.lib.upload.IUploadCallback;
import com.makeramen.roundedimageview.RoundedImageView;
import com.shopping.shenzhen.R;
import com.shopping.shenzhen.base.App;
import com.shopping.shenzhen.bean.QiniuType;
import com.shopping.shenzhen.bean.account.BaseEntity;
import com.shopping.shenzhen.bean.live.LiveGroupInfo;
import com.shopping.shenzhen.engine.PictureSelectListener;
import com.shopping.shenzhen.module.dialog.CompatDialog;
import com.shopping.shenzhen.module.net.Tcallback;
import com.shopping.shenzhen.upload.QiniuUtils;
import com.shopping.shenzhen.utils.ImageUtil;
import com.shopping.shenzhen.utils.SensitiveWordsUtils;
import com.shopping.shenzhen.utils.PictureSelectUtils;
import com.shopping.shenzhen.utils.ToastUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 主播 - 加群设置
 */
public class LiveSetGroupDialog extends CompatDialog implements PictureSelectListener {

    @BindView(R.id.bn_cancel)
    ImageView bnCancel;
    @BindView(R.id.et_add_group)
    EditText etAddGroup;//加群宣言
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.riv_img)
    RoundedImageView rivImg;//微信二维码
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.v_close)
    View vClose;
    @BindView(R.id.et_input_number)
    EditText etInputNumber;//微信号
    @BindView(R.id.tv_submit)
    TextView tvSubmit;//保存设置
    @BindView(R.id.switch_btn)
    Switch switchBtn;
    /**
     * Set by newInstance and restored from the arguments bundle in onCreate. onViewCreated accepts null,
     * but submit() reads groupInfo.liveId, so it must be non-null by the time the user saves.
     */
    private LiveGroupInfo groupInfo;
    /**
     * URL of the QR code that submit() sends. It comes from groupInfo.qrcode or from a finished
     * upload, and the v_close action sets it back to null. An empty value blocks saving.
     */
    private String qrCodeUrl;

    /**
     * The info is kept both in the field and as JSON in the arguments. The field serves this
     * instance, and the JSON is what survives when the dialog is recreated.
     */
    public static LiveSetGroupDialog newInstance(LiveGroupInfo groupInfo) {
        Bundle args = new Bundle();
        if (groupInfo != null) {
            args.putString("groupInfo", JSON.toJSONString(groupInfo));
        }
        LiveSetGroupDialog fragment = new LiveSetGroupDialog();
        fragment.setArguments(args);
        fragment.groupInfo = groupInfo;
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.PayBottomDialog);
        // The arguments are parsed only when the field is empty, which happens after recreation. A
        // null groupInfo leaves the key unset, so json can be null here.
        if (groupInfo == null && getArguments() != null) {
            String json = getArguments().getString("groupInfo");
            if (json != null) {
                groupInfo = JSON.parseObject(json, LiveGroupInfo.class);
            }
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // ivClose is made visible only when a saved QR code exists. Its visibility then acts as
        // the "QR code set" flag that onViewClicked checks.
        if (groupInfo != null) {
            switchBtn.setChecked(groupInfo.is_show);
            if (!TextUtils.isEmpty(groupInfo.announce)) {
                etAddGroup.setText(groupInfo.announce);
            }
            if (!TextUtils.isEmpty(groupInfo.qrcode)) {
                ImageUtil.loadImg(this, rivImg, groupInfo.qrcode);
                qrCodeUrl = groupInfo.qrcode;
                ivClose.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(groupInfo.wx_account)) {
                etInputNumber.setText(groupInfo.wx_account);
            }
        }
    }

    @OnClick({R.id.bn_cancel, R.id.space, R.id.riv_img, R.id.tv_submit, R.id.v_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.space:
            case R.id.bn_cancel:
                dismissAllowingStateLoss();
                break;
            case R.id.riv_img:
                //微信二维码
                if (ivClose.isShown()) {
                    return;
                }
                PictureSelectUtils.openImageFromFragment(this, false, this);
                break;
            case R.id.v_close:
                if (!ivClose.isShown()) {
                    return;
                }
                // Puts back the add placeholder and drops the URL, so submit() rejects the form
                // until a new code is uploaded.
                rivImg.setImageResource(R.drawable.m_feedback_icon_tianjia);
                qrCodeUrl = null;
                hideView(ivClose);
                break;
            case R.id.tv_submit:
                //保存设置
                submit();
                break;
        }
    }

    /**
     * The checks run in a fixed order, and only the first failure shows a toast: empty
     * declaration, then missing QR URL, then empty WeChat account, then sensitive words in the
     * declaration, then in the account. Both text values are trimmed, so input made only of spaces
     * counts as empty.
     */
    private void submit() {
        String addGroup = etAddGroup.getText().toString().trim();
        String wx = etInputNumber.getText().toString().trim();
        if (TextUtils.isEmpty(addGroup)) {
            ToastUtils.showToast(App.mContext, "请输入加群宣言");
            return;
        }
        if (TextUtils.isEmpty(qrCodeUrl)) {
            ToastUtils.showToast(App.mContext, "请输入你的微信二维码");
            return;
        }
        if (TextUtils.isEmpty(wx)) {
            ToastUtils.showToast(App.mContext, "请输入你的微信号");
            return;
        }
        if (SensitiveWordsUtils.contains(addGroup)) {
            ToastUtils.showToast(App.mContext, "加群宣言不能包含非法词汇");
            return;
        }
        if (SensitiveWordsUtils.contains(wx)) {
            ToastUtils.showToast(App.mContext, "微信号不能包含非法词汇");
            return;
        }
        // The body looks like
        // {"id":liveId,"announce":...,"qrcode":url,"wx_account":...,"is_show":true}. is_show is
        // taken from the switch at the moment of saving.
        Map<String, Object> map = new HashMap<>();
        map.put("id", groupInfo.liveId);
        map.put("announce", addGroup);
        map.put("qrcode", qrCodeUrl);
        map.put("wx_account", wx);
        map.put("is_show", switchBtn.isChecked());
        String jsonStr = JSON.toJSONString(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);
        getApi().modifyWxGroup(body).enqueue(new Tcallback<BaseEntity<String>>() {
            @Override
            public void onCallback(BaseEntity<String> result, int code) {
                // The dialog closes only on code 200. For any other code it stays open with the
                // inputs kept.
                if (code == 200) {
                    ToastUtils.showToast(App.mContext, "加群设置成功");
                    dismissAllowingStateLoss();
                }
            }
        }.acceptNullData(true));
    }

    /**
     * Runs on every text change of the declaration field. For example, typing "abc" shows "3/50".
     * The count only displays the length and does not limit it.
     */
    @OnTextChanged(value = R.id.et_add_group, callback = OnTextChanged.Callback.TEXT_CHANGED)
    void afterTextChanged(Editable s) {
        String txt = s.toString();
        int length = txt.length();
        tvCount.setText(length + "/50");
    }

    /**
     * Returns early with a toast if the picked file does not exist. Otherwise it uploads the file
     * as a "photo" of type "jpg".
     */
    private void uploadQrCode(String path) {
        File file = new File(path);
        if (!file.exists()) {
            ToastUtils.showToast(App.mContext, "图片不存在，上传失败");
            return;
        }
        QiniuType qiniuType = new QiniuType("photo", "jpg", null, path);
        QiniuUtils.upload(qiniuType, new IUploadCallback() {
            @Override
            public void onUploadFail(int responseCode) {
                ToastUtils.showToast(App.mContext, "图片上传失败");
            }

            @Override
            public void onComplete(String url) {
                // The URL is stored before the preview loads, so submit() can send it even if the
                // preview fails. On failure, ivClose stays hidden and tapping the image opens the
                // picker again.
                qrCodeUrl = url;
                ImageUtil.loadOnly(LiveSetGroupDialog.this, url, new ImageUtil.DownOnlyListener() {
                    @Override
                    public void success(final Bitmap bitmap) {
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

    /**
     * Callback from the picture picker started in onViewClicked. It receives the local path of the
     * chosen image.
     */
    @Override
    public void onResult(String path) {
        uploadQrCode(path);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_live_set_group;
    }
}
