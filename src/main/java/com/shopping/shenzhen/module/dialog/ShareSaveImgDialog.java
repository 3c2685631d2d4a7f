/*
 * Shows a generated share image in a dialog and lets the user save it to the device or close it.
 * The arguments carry a WebShareParam under "data". Once the view exists, the dialog either
 * dismisses itself when there is no bitmap, or shows one of two parallel view sets, chosen by
 * isShareStore, and fills that set's image view. Clicks from either set reach the same handler,
 * which closes or saves.
 */
package com.shopping.shenzhen.module.dialog;

import android.graphics.Bitmap;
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

import com.shopping.shenzhen.R;
import com.shopping.shenzhen.bean.WebShareParam;
import com.shopping.shenzhen.utils.FileUtil;
import com.shopping.shenzhen.utils.ToastUtils;

public class ShareSaveImgDialog extends ExposedDialogFragment {

    private WebShareParam shareParam;
    @BindView(R.id.iv_cancel)
    ImageView iv_cancel;
    @BindView(R.id.iv_img)
    ImageView iv_img;
    @BindView(R.id.tv_save)
    TextView tv_save;

    @BindView(R.id.iv_cancel_for_store)
    ImageView iv_cancel_for_store;
    @BindView(R.id.iv_img_for_store)
    ImageView iv_img_for_store;
    @BindView(R.id.tv_save_for_store)
    TextView tv_save_for_store;

    /**
     * The parameter travels as a Serializable in the arguments bundle, so it is read back from
     * there when the fragment is recreated.
     */
    public static ShareSaveImgDialog newInstance(WebShareParam p) {
        Bundle args = new Bundle();
        ShareSaveImgDialog fragment = new ShareSaveImgDialog();
        args.putSerializable("data", p);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.CompatDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_creat_pic, container, false);
        // ButterKnife fills the @BindView fields from the inflated layout here; before this they
        // are null.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        shareParam = (WebShareParam) getArguments().getSerializable("data");
        // A missing parameter or bitmap closes the dialog before any view is touched, so the click
        // handler can rely on both existing.
        if (shareParam == null || shareParam.getBitmap() == null) {
            dismiss();
            return;
        }
        // Both view sets are in the same layout. Exactly one is shown, and only its image view
        // receives the bitmap.
        if(shareParam.isShareStore()){
            showView(iv_img_for_store,iv_cancel_for_store,tv_save_for_store);
            hideView(iv_img,iv_cancel,tv_save);
            iv_img_for_store.setImageBitmap(shareParam.getBitmap());
        }else {
            hideView(iv_img_for_store,iv_cancel_for_store,tv_save_for_store);
            showView(iv_img,iv_cancel,tv_save);
            iv_img.setImageBitmap(shareParam.getBitmap());
        }
    }

    @OnClick({R.id.iv_cancel, R.id.tv_save,R.id.iv_cancel_for_store, R.id.tv_save_for_store})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_cancel:
            case R.id.iv_cancel_for_store:
                dismissAllowingStateLoss();
                break;
            case R.id.tv_save:
            case R.id.tv_save_for_store:
                // FileUtil receives a mutable ARGB_8888 copy rather than the bitmap held in the
                // parameter.
                Bitmap saveBitmap = shareParam.getBitmap().copy(Bitmap.Config.ARGB_8888, true);
                FileUtil.saveBitmap(getActivity(), saveBitmap, null, new FileUtil.FilePathListener() {
                    @Override
                    public void getPath(String path) {
                        // FileUtil reports the saved path. A null or empty path counts as failure
                        // and only shows a toast.
                        if (!TextUtils.isEmpty(path)) {
                            ToastUtils.showToast(getActivity(), "海报已保存到手机相册");
                            dismissAllowingStateLoss();
                        }else {
                            ToastUtils.showToastRes(getActivity(), R.string.save_fail);
                        }

                    }
                });
                // The dialog closes as soon as the save is handed off, whatever the callback later
                // reports. dismissAllowingStateLoss avoids the exception dismiss throws once state
                // has been saved.
                dismissAllowingStateLoss();
                break;
        }
    }
}
