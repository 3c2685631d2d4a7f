/*
 * A no-title dialog built on CompatDialog that shows the dialog_enter_check_demo layout and closes
 * when its root view is clicked.
 */
package com.shopping.shenzhen.module.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.shopping.shenzhen.R;

public class EnterApplyCheckDemoDialog extends CompatDialog {


    public static EnterApplyCheckDemoDialog newInstance() {
        EnterApplyCheckDemoDialog dialog = new EnterApplyCheckDemoDialog();
        dialog.setArguments(new Bundle());
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.CompatDialog);
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.setOnClickListener(v -> onCloseClicked(v));
    }

    /**
     * Dismisses while allowing state loss, so a tap that arrives after the activity has saved its
     * state does not throw.
     */
    private void onCloseClicked(View v) {
        dismissAllowingStateLoss();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_enter_check_demo;
    }
}
