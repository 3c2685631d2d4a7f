/*
 * Stand-in for com.tencent.qcloud.tim.uikit.modules.message.MessageInfo of Tencent's TUIKit (not served
 * by any registry): one element of a TIMMessage, as a row of the chat.
 */
package com.tencent.qcloud.tim.uikit.modules.message;

import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;

public class MessageInfo {
    private final TIMMessage timMessage;
    private final TIMElem element;

    MessageInfo(TIMMessage timMessage, TIMElem element) {
        this.timMessage = timMessage;
        this.element = element;
    }

    public TIMMessage getTimMessage() {
        return timMessage;
    }

    public TIMElem getElement() {
        return element;
    }

    public boolean isSelf() {
        return timMessage.isSelf();
    }

    /**
     * The text shown for the element: the text of a text message, a placeholder for the others.
     */
    public String getExtra() {
        if (element instanceof TIMTextElem) {
            return ((TIMTextElem) element).getText();
        }
        return element instanceof TIMCustomElem ? "[自定义消息]" : "";
    }
}
