/*
 * Shows a guide dialog with two image pages that back or an outside touch cannot cancel. It
 * appears only while the CliveGuide flag in SPUtils is true. onDismiss sets that flag to false, so
 * finishing or skipping the guide stops later shows. pageIndex points at the next image to
 * display, and both the image set and the layout depend on App.isFullScreenPhone.
 */
package com.shopping.shenzhen.module.live;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.shopping.shenzhen.R;
import com.shopping.shenzhen.base.App;
import com.shopping.shenzhen.module.dialog.CompatDialog;
import com.shopping.shenzhen.utils.SPUtils;

public class CliveGuideFragment extends CompatDialog {

    @BindView(R.id.iv_photo)
    ImageView ivPhoto;
    @BindView(R.id.bn_next)
    View bnNext;
    @BindView(R.id.bn_skip)
    View bnSkip;

    private int[] pageImages;

    private int pageIndex = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(false);
        setStyle(STYLE_NO_TITLE, R.style.CompatDialog_Overlay);
        if (App.isFullScreenPhone) {
            pageImages = new int[]{
                    R.drawable.create_guide1x,
                    R.drawable.create_guide2x,
            };
        } else {
            pageImages = new int[]{
                    R.drawable.create_guide1,
                    R.drawable.create_guide2,
            };
        }
    }

    public static void show(FragmentManager manager) {
        // A missing flag defaults to true, so the guide appears until it has been dismissed once.
        if ((Boolean) SPUtils.get(App.mContext, "CliveGuide", true)) {
            CliveGuideFragment guideFragment = new CliveGuideFragment();
            guideFragment.setArguments(new Bundle());
            guideFragment.showAllowingLoss(manager, CliveGuideFragment.class.getSimpleName());
        }
    }

    @Override
    protected int getLayoutId() {
        if (App.isFullScreenPhone) {
            return R.layout.frag_clive_guidex;
        } else {
            return R.layout.frag_clive_guide;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Shows the first image and moves pageIndex on to 1.
        ivPhoto.setImageResource(pageImages[pageIndex++]);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Stored on every dismissal, whichever button caused it.
        SPUtils.put(App.mContext, "CliveGuide", false);
    }

    @OnClick({R.id.bn_next, R.id.bn_skip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bn_next:
                // With two images, the first tap on next shows index 1 and moves to 2. The second
                // tap finds 2 past the last index and dismisses.
                if (pageIndex <= pageImages.length - 1) {
                    ivPhoto.setImageResource(pageImages[pageIndex++]);
                } else {
                    dismiss();
                }
                break;
            case R.id.bn_skip:
                dismiss();
                break;
        }
    }
}
