/*
 * Stand-in for com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener
 * of Tencent's TUIKit (not served by any registry): draws a custom message into its row.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.view.ViewGroup;

import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public interface IOnCustomMessageDrawListener {
    /**
     * Adds the views showing info (a custom element) to parent.
     */
    void onDraw(ViewGroup parent, MessageInfo info);
}
