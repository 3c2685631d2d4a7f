/*
 * Abstract base for bottom sheets that open fully expanded with no background dim. Subclasses
 * supply their layout through getLayoutRes. onCreateDialog builds the sheet, and onActivityCreated
 * then binds ButterKnife to the dialog window and adjusts the sheet's peek height once it is
 * shown. onDestroyView releases the binding when isUnBindOndestroy allows it.
 */
package com.shopping.shenzhen.module.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.shopping.shenzhen.R;

public abstract class BottomDialogForPublish extends CompatDialog {

    private Unbinder unbinder;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog's content comes from getLayoutRes; getLayoutId below returns 0.
        BottomSheetDialog dialog = new BottomSheetDialog(getContext(), R.style.BottomDialogThemeNotDim);
        dialog.setContentView(getLayoutRes());
        return dialog;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Binding runs here because the dialog and its window already exist by this stage of the
        // fragment lifecycle.
        unbinder = ButterKnife.bind(this, getDialog().getWindow().getDecorView());
        getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // The cast holds because onCreateDialog always returns a BottomSheetDialog.
                BottomSheetDialog dialog1 = (BottomSheetDialog) dialog;
                FrameLayout bottomSheet = (FrameLayout) dialog1.findViewById(R.id.design_bottom_sheet);
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) bottomSheet.getParent();
                BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);
                // Peek at the full sheet height so it opens fully expanded
                behavior.setPeekHeight(bottomSheet.getHeight());
                // The sheet's height is only known once it is laid out, which is why this runs on
                // show. The relayout request makes the new peek height apply.
                coordinatorLayout.getParent().requestLayout();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is null if onActivityCreated never ran, so the null check avoids unbinding a
        // binding that was never made.
        if (isUnBindOndestroy() && unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    protected abstract int getLayoutRes();
}
