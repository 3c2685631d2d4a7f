/*
 * Viewer-side view of a streamer's join-group info: the declaration text, the QR code image and
 * the WeChat account. A long press on the QR code saves what is drawn in the ImageView to the
 * phone. Tapping copy puts the account on the clipboard, taken from the displayed label. The info
 * is passed only through the field, so a recreated instance has none to show.
 */
package com.shopping.shenzhen.module.live;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.shopping.shenzhen.R;
import com.shopping.shenzhen.base.App;
import com.shopping.shenzhen.bean.live.LiveGroupInfo;
import com.shopping.shenzhen.module.dialog.CompatDialog;
import com.shopping.shenzhen.utils.APPUtils;
import com.shopping.shenzhen.utils.FileUtil;
import com.shopping.shenzhen.utils.ImageUtil;
import com.shopping.shenzhen.utils.ToastUtils;

/**
 * 观众 - 加群
 */
public class LiveShowGroupDialog extends CompatDialog {

    @BindView(R.id.bn_cancel)
    ImageView bnCancel;
    @BindView(R.id.bg)
    View bg;
    @BindView(R.id.space)
    View space;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.iv_code)
    ImageView ivCode;
    @BindView(R.id.tv_wx)
    TextView tvWx;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.bottom)
    View bottom;
    /**
     * Null after the system recreates the dialog; onViewCreated then dismisses it.
     */
    private LiveGroupInfo groupInfo;

    /**
     * groupInfo is not written into the arguments bundle, which stays empty.
     */
    public static LiveShowGroupDialog newInstance(LiveGroupInfo groupInfo) {
        Bundle args = new Bundle();
        LiveShowGroupDialog fragment = new LiveShowGroupDialog();
        fragment.groupInfo = groupInfo;
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.PayBottomDialog);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (groupInfo == null) {
            dismissAllowingStateLoss();
            return;
        }
        tvContent.setText(groupInfo.announce);
        ImageUtil.loadImg(this, ivCode, groupInfo.qrcode);
        // The account is placed into the live_wx_number string resource, and tv_copy later reads
        // it back from this label.
        String wx = App.mContext.getString(R.string.live_wx_number, groupInfo.wx_account);
        tvWx.setText(wx);
    }

    @OnLongClick(R.id.iv_code)
    public boolean onViewLongClicked() {
        //保存二维码图片
        Bitmap bitmap = Bitmap.createBitmap(ivCode.getWidth(), ivCode.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        ivCode.draw(canvas);
        // Copies the bitmap into a mutable ARGB_8888 bitmap, and that copy is what gets saved.
        Bitmap bit = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        FileUtil.saveBitmap(getActivity(), bit, null, new FileUtil.FilePathListener() {
            @Override
            public void getPath(String path) {
                // The helper reports the saved path, and an empty path is treated as failure.
                if (!TextUtils.isEmpty(path)) {
                    ToastUtils.showToast(getActivity(), "成功将二维码保存到手机相册");
                } else {
                    ToastUtils.showToast(getActivity(), R.string.save_fail);
                }
            }
        });
        // Returning true consumes the long press, so no click is delivered after it.
        return true;
    }

    @OnClick({R.id.bn_cancel, R.id.space, R.id.tv_copy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.space:
            case R.id.bn_cancel:
                dismissAllowingStateLoss();
                break;
            case R.id.tv_copy:
                //复制
                String str = tvWx.getText().toString().trim().substring(4);
                APPUtils.copyToClipboard(App.mContext, str);
                ToastUtils.showToast(App.mContext, "微信号复制成功");
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_live_show_group;
    }
}
