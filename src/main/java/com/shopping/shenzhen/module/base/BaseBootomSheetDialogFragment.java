/*
 * Bottom-sheet dialog fragment that clears the sheet container's background, so only the content's
 * own drawing shows, and that opens at full height. When the dialog is shown, the sheet's current
 * height becomes the peek height, so the collapsed state reveals the whole content instead of a
 * partial peek.
 */
package com.shopping.shenzhen.module.base;

import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.shopping.shenzhen.R;

public class BaseBootomSheetDialogFragment extends BottomSheetDialogFragment {
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getDialog().getWindow().findViewById(R.id.design_bottom_sheet)
                .setBackgroundResource(android.R.color.transparent);

        getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                BottomSheetDialog d = (BottomSheetDialog) dialog;
                FrameLayout bottomSheet = d.findViewById(R.id.design_bottom_sheet);
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) bottomSheet.getParent();
                BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
                // The peek height takes whatever height the sheet has when the dialog shows;
                // requestLayout on the coordinator's parent makes the new value take effect.
                behavior.setPeekHeight(bottomSheet.getHeight());
                coordinatorLayout.getParent().requestLayout();
            }
        });
    }
}
