package com.shopping.shenzhen.view;

import android.app.Activity;

import androidx.annotation.NonNull;

/**
 * Older name of SoftInputHelper: reports the soft keyboard showing and hiding with its height.
 */
public class KeyboardHelper extends SoftInputHelper {

    public KeyboardHelper(@NonNull Activity activity) {
        super(activity);
    }

    public void setKeyboardListener(KeyboardListener listener) {
        setOnKeyboardListener(listener);
    }

    public interface KeyboardListener extends OnKeyboardListener {
    }
}
