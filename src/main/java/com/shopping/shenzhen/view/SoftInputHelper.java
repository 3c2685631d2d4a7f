/*
 * Detects the soft keyboard from window layout changes. The constructor registers for global
 * layout events on the activity's decor view. Each pass compares the visible frame's bottom with a
 * remembered screen height, and the listener is told when the keyboard appears, changes height or
 * hides.
 */
package com.shopping.shenzhen.view;

import android.app.Activity;
import android.graphics.Rect;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;

import com.shopping.shenzhen.utils.APPUtils;

public class SoftInputHelper implements ViewTreeObserver.OnGlobalLayoutListener {

    private final Activity activity;
    private Rect visibleFrame = new Rect();
    private int screenHeight;
    private int keyboardHeight;
    private boolean keyboardShown;
    private OnKeyboardListener keyboardListener;
    private int lastKeyboardOffset;

    public SoftInputHelper(@NonNull Activity activity) {
        this.activity = activity;
        activity.getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(visibleFrame);
        if(screenHeight<=0) {
            screenHeight = APPUtils.getHeight(activity);
        }

        // The reference height only grows, so it becomes the largest visible bottom seen. The
        // difference is the space the keyboard covers.
        screenHeight = Math.max(screenHeight, visibleFrame.bottom);
        keyboardHeight = screenHeight - visibleFrame.bottom;
        // A gap of more than a fifth of the height counts as a keyboard: with a height of 2000 and
        // a visible bottom of 1200, the gap of 800 exceeds 400. Smaller gaps are ignored.
        if (Math.abs(keyboardHeight) > screenHeight / 5) {
            if(keyboardHeight != lastKeyboardOffset) {
                keyboardShown = true;
                notifyKeyboardChanged();
                lastKeyboardOffset=keyboardHeight;
            }
        } else if (keyboardShown) {
            keyboardShown = false;
            notifyKeyboardChanged();
            lastKeyboardOffset=0;
        }
    }

    private void notifyKeyboardChanged() {
        if (keyboardListener != null) {
            keyboardListener.onKeyboard(keyboardShown, keyboardHeight);
        }
    }

    public void setOnKeyboardListener(OnKeyboardListener listener) {
        keyboardListener = listener;
    }

    public interface OnKeyboardListener{
        void onKeyboard(boolean show,int h);
    }
}
