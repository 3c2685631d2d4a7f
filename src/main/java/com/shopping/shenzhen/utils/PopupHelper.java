/*
 * Builds a focusable, wrap-content PopupWindow from a layout resource chosen through Builder, and
 * shows it below an anchor view. getPopupWindow exposes the window for further setup or for
 * dismissal.
 */
package com.shopping.shenzhen.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * 提示气泡：new PopupHelper.Builder(context).setLayoutId(layout).build().showAsDropDown(anchor, x, y)
 */
public class PopupHelper {

    private final PopupWindow popupWindow;

    private PopupHelper(Builder builder) {
        // Inflating with a null parent drops the root view's layout params, so the window size is
        // set explicitly to WRAP_CONTENT.
        View contentView = LayoutInflater.from(builder.context).inflate(builder.layoutId, null);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // 点击外部关闭
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Works together with the non-null background set above, which older Android versions need
        // before an outside touch dismisses the window.
        popupWindow.setOutsideTouchable(true);
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    public void showAsDropDown(View anchor, int xoff, int yoff) {
        popupWindow.showAsDropDown(anchor, xoff, yoff);
    }

    public static class Builder {
        private final Context context;
        /**
         * Stays 0 unless setLayoutId is called, and build inflates it directly, so setLayoutId
         * must come before build.
         */
        private int layoutId;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setLayoutId(int layoutId) {
            this.layoutId = layoutId;
            return this;
        }

        public PopupHelper build() {
            return new PopupHelper(this);
        }
    }
}
