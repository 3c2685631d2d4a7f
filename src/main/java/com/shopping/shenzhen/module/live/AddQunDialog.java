/*
 * Dialog that shows a group announcement, QR image and account from an AddWxGroupBean. The user
 * can copy the account or long-press the QR image to save it. newInstance stores the bean in a
 * field and leaves the arguments bundle empty. onViewCreated fills the views, or closes the dialog
 * with an error toast when no bean is present.
 */
package com.shopping.shenzhen.module.live;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.ExposedDialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.shopping.shenzhen.R;
import com.shopping.shenzhen.bean.live.AddWxGroupBean;
import com.shopping.shenzhen.utils.APPUtils;
import com.shopping.shenzhen.utils.FileUtil;
import com.shopping.shenzhen.utils.ImageUtil;
import com.shopping.shenzhen.utils.ToastUtils;

public class AddQunDialog extends ExposedDialogFragment {


    @BindView(R.id.iv_code)
    ImageView ivCode;
    @BindView(R.id.tv_vx_code)
    TextView tvVxCode;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.tv_content)
    TextView tvContent;


    /**
     * Set only by newInstance; when it is null, showWxGroup closes the dialog.
     */
    private AddWxGroupBean wxGroup;

    public static AddQunDialog newInstance(AddWxGroupBean wxGroup) {
        Bundle args = new Bundle();
        AddQunDialog fragment = new AddQunDialog();
        fragment.setArguments(args);
        fragment.wxGroup = wxGroup;
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Drops the dialog title bar and applies the CompatDialog theme.
        setStyle(STYLE_NO_TITLE, R.style.CompatDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_add_qun, container, false);
        // Binding must happen before onViewCreated, which fills the bound views.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        showWxGroup();
    }

    private void showWxGroup() {
        if (wxGroup == null) {
            // Allowing state loss lets the close go through even after the host has saved its
            // state.
            dismissAllowingStateLoss();
            ToastUtils.show(getActivity(), "数据错误");
            return;
        }
        tvContent.setText(wxGroup.announce);
        ImageUtil.loadImg(getActivity(), ivCode, wxGroup.qrcode);
        tvVxCode.setText("微信号：" + wxGroup.wx_account);
    }

    @OnClick({R.id.iv_close, R.id.tv_copy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismissAllowingStateLoss();
                break;
            case R.id.tv_copy:
                // With an empty account nothing is copied and no toast appears.
                if (TextUtils.isEmpty(wxGroup.wx_account)) return;
                APPUtils.copyToClipboard(getActivity(), wxGroup.wx_account);
                ToastUtils.show(getActivity(), "复制成功");

                break;
        }
    }


    @OnLongClick(R.id.iv_code)
    public boolean onViewLongClicked() {
        // Draws the view as it currently looks, including whatever image has loaded, into a bitmap
        // of the view's own size. createBitmap throws if the view has zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(ivCode.getWidth(), ivCode.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        ivCode.draw(canvas);
        Bitmap bmp = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        FileUtil.saveBitmap(getActivity(), bmp, null, new FileUtil.FilePathListener() {
            @Override
            public void getPath(String path) {
                // A non-empty path means the save succeeded; any empty result shows the failure
                // toast.
                if (!TextUtils.isEmpty(path)) {
                    ToastUtils.show(getActivity(), "成功将二维码保存到手机相册");
                } else {
                    ToastUtils.show(getActivity(), R.string.save_fail);
                }
            }
        });
        // Returning true consumes the long press so no click follows it.
        return true;
    }
}
