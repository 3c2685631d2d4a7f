/*
 * Offers three announcement styles in a bottom dialog. Choosing one opens LiveAnnounceEditDialog
 * with the stored title and a style index of 0, 1 or 2. Cancel or the space area only closes the
 * dialog.
 */
package com.shopping.shenzhen.module.live;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.OnClick;

import com.shopping.shenzhen.R;
import com.shopping.shenzhen.module.dialog.CompatDialog;

public class LiveAnnounceChooseDialog extends CompatDialog {

    /**
     * Set only through newInstance and not saved in the Bundle, so it is null after recreation.
     */
    private String title;

    public static LiveAnnounceChooseDialog newInstance(String title) {
        Bundle args = new Bundle();
        LiveAnnounceChooseDialog fragment = new LiveAnnounceChooseDialog();
        fragment.setArguments(args);
        fragment.title = title;
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.PayBottomDialog);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_live_announce_choose;
    }

    @OnClick({R.id.iv_style1, R.id.bn_cancel, R.id.iv_style2, R.id.iv_style3, R.id.space})
    public void onViewClicked(View view) {
        // -1 marks a tap on cancel or on the space area, which opens no editor.
        int style = -1;
        switch (view.getId()) {
            case R.id.iv_style1:
                style = 0;
                break;
            case R.id.iv_style2:
                style = 1;
                break;
            case R.id.iv_style3:
                style = 2;
                break;
        }
        if (style >= 0) {
            // The editor is shown through the parent fragment's child manager, so this dialog must
            // itself be shown from a fragment.
            LiveAnnounceEditDialog.createWithLiveId(title, style).showAllowingLoss(getParentFragment().getChildFragmentManager(), null);
        }
        // The dialog closes on every tap, whether or not a style was chosen.
        dismissAllowingStateLoss();
    }
}
