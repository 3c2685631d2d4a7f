/*
 * Stand-in for com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil of Tencent's TUIKit (not
 * served by any registry).
 */
package com.tencent.qcloud.tim.uikit.modules.message;

import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;

import java.util.ArrayList;
import java.util.List;

public class MessageInfoUtil {
    /**
     * One MessageInfo per element, in order; null for a null message. isGroup changes nothing here.
     */
    public static List<MessageInfo> TIMMessage2MessageInfo(TIMMessage timMessage, boolean isGroup) {
        if (timMessage == null) {
            return null;
        }
        List<MessageInfo> list = new ArrayList<>();
        for (int i = 0; i < timMessage.getElementCount(); i++) {
            list.add(new MessageInfo(timMessage, timMessage.getElement(i)));
        }
        return list;
    }

    public static MessageInfo buildTextMessage(String text) {
        TIMTextElem elem = new TIMTextElem();
        elem.setText(text);
        TIMMessage timMessage = new TIMMessage();
        timMessage.addElement(elem);
        return new MessageInfo(timMessage, elem);
    }
}
