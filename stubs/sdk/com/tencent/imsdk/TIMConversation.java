/*
 * Stand-in for com.tencent.imsdk.TIMConversation of the Tencent IM SDK (legacy TIM API); see
 * TIMManager. A C2C conversation belongs to one account and keeps its messages, oldest first, and its
 * unread count.
 */
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

public class TIMConversation {
    private final String owner;
    private final TIMConversationType type;
    private final String peer;
    final List<TIMMessage> messages = new ArrayList<>();
    long unread;

    TIMConversation(String owner, TIMConversationType type, String peer) {
        this.owner = owner;
        this.type = type;
        this.peer = peer;
    }

    String getOwner() {
        return owner;
    }

    public String getPeer() {
        return peer;
    }

    public TIMConversationType getType() {
        return type;
    }

    public TIMMessage getLastMsg() {
        synchronized (TIMManager.LOCK) {
            return messages.isEmpty() ? null : messages.get(messages.size() - 1);
        }
    }

    public long getUnreadMessageNum() {
        synchronized (TIMManager.LOCK) {
            return unread;
        }
    }

    public void sendMessage(TIMMessage msg, TIMValueCallBack<TIMMessage> callBack) {
        TIMManager.getInstance().send(this, msg, callBack);
    }

    /**
     * Up to count messages sent before lastMsg (before none when it is null), newest first.
     */
    public void getMessage(int count, TIMMessage lastMsg, TIMValueCallBack<List<TIMMessage>> callBack) {
        List<TIMMessage> page = new ArrayList<>();
        synchronized (TIMManager.LOCK) {
            if (!TIMManager.getInstance().isLoginUser(owner)) {
                TIMManager.fail(callBack, TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
                return;
            }
            int end = lastMsg == null ? messages.size() : messages.indexOf(lastMsg);
            for (int i = end - 1; i >= 0 && page.size() < count; i--) {
                page.add(messages.get(i));
            }
        }
        TIMManager.succeed(callBack, page);
    }

    /**
     * Marks the messages up to lastMsg as read, or all of them when it is null.
     */
    public void setReadMessage(TIMMessage lastMsg, TIMCallBack callBack) {
        synchronized (TIMManager.LOCK) {
            if (!TIMManager.getInstance().isLoginUser(owner)) {
                TIMManager.fail(callBack, TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
                return;
            }
            int index = lastMsg == null ? -1 : messages.indexOf(lastMsg);
            unread = index < 0 ? 0 : Math.min(unread, messages.size() - 1 - index);
        }
        TIMManager.succeed(callBack);
    }
}
