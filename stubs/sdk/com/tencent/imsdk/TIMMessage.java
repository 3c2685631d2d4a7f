/*
 * Stand-in for com.tencent.imsdk.TIMMessage of the Tencent IM SDK (legacy TIM API); see TIMManager.
 * Sender, conversation and time are set when the message is sent.
 */
package com.tencent.imsdk;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class TIMMessage {
    private final List<TIMElem> elements = new ArrayList<>();
    String sender;
    TIMConversationType conversationType;
    /**
     * The receiving account of a C2C message, or the group id.
     */
    String peer;
    /**
     * Seconds.
     */
    long time;

    public void addElement(TIMElem elem) {
        elements.add(elem);
    }

    public int getElementCount() {
        return elements.size();
    }

    public TIMElem getElement(int i) {
        return elements.get(i);
    }

    /**
     * Send time in seconds.
     */
    public long timestamp() {
        return time;
    }

    public boolean isSelf() {
        return sender != null && TextUtils.equals(sender, TIMManager.getInstance().getLoginUser());
    }

    /**
     * The conversation as the logged-in account sees it: for a C2C message, the one with the other
     * account.
     */
    public TIMConversation getConversation() {
        String other = conversationType == TIMConversationType.C2C && !isSelf() ? sender : peer;
        return TIMManager.getInstance().getConversation(conversationType, other);
    }
}
