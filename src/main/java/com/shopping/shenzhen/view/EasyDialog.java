package com.shopping.shenzhen.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.shopping.shenzhen.R;

/**
 * A dialog that shows one layout, e.g. the loading toast. Showing and dismissing are safe to
 * repeat and are skipped while the host activity is finishing.
 */
public class EasyDialog {
    private final Context context;
    private final Dialog dialog;
    private final View contentView;

    public EasyDialog(Context context, int layoutRes, boolean cancelable) {
        this.context = context;
        dialog = new Dialog(context, R.style.DialogStyle);
        contentView = LayoutInflater.from(context).inflate(layoutRes, null);
        dialog.setContentView(contentView);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
    }

    public View getView(int id) {
        return contentView.findViewById(id);
    }

    public void showDialog() {
        if (dialog.isShowing() || context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        dialog.show();
    }

    public void dismissDialog() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }
}
