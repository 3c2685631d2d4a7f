/*
 * Sets the chat screen's message list background from the app colours and draws custom IM messages
 * as plain text. The listener is static and needs no helper instance; it builds one TextView for
 * each onDraw call.
 */
package com.shopping.shenzhen.uikit.helper;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.shopping.shenzhen.R;
import com.shopping.shenzhen.bean.chat.C2CCustomMessage;
import com.shopping.shenzhen.uikit.chat.MySysMessageActivity;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

/**
 * 聊天界面的定制。
 */
public class ChatLayoutHelper {
    private final Context context;

    public ChatLayoutHelper(Context context) {
        this.context = context;
    }

    public void customizeChatLayout(ChatLayout layout) {
        layout.getMessageLayout().setBackgroundColor(ContextCompat.getColor(context, R.color.colorBackground));
    }

    /**
     * 自定义消息(系统/订单消息)显示标题和内容, 解析不了的显示 "[自定义消息]"。
     */
    public static class CustomMessageDrawListener implements IOnCustomMessageDrawListener {
        @Override
        public void onDraw(ViewGroup parent, MessageInfo info) {
            C2CCustomMessage message = null;
            try {
                // A non-custom element makes the cast throw. That is caught like a parse failure
                // and leaves message null.
                message = MySysMessageActivity.parseCustomMessage((TIMCustomElem) info.getElement());
            } catch (Exception e) {
                e.printStackTrace();
            }
            TextView view = new TextView(parent.getContext());
            // For example, title Order and content Shipped show on two lines, while an empty title
            // shows only the content.
            if (message == null || message.message == null) {
                view.setText("[自定义消息]");
            } else if (TextUtils.isEmpty(message.message.title)) {
                view.setText(message.message.content);
            } else {
                view.setText(message.message.title + "\n" + message.message.content);
            }
            // A new view is added on each call, and nothing is removed from parent first.
            parent.addView(view);
        }
    }
}
