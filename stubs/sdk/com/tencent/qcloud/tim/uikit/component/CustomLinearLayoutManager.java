/*
 * Stand-in for com.tencent.qcloud.tim.uikit.component.CustomLinearLayoutManager of Tencent's TUIKit
 * (not served by any registry): a vertical LinearLayoutManager.
 */
package com.tencent.qcloud.tim.uikit.component;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public class CustomLinearLayoutManager extends LinearLayoutManager {
    public CustomLinearLayoutManager(Context context) {
        super(context);
    }
}
