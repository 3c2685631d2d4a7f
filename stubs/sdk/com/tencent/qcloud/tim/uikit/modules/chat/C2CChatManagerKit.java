/*
 * Stand-in for com.tencent.qcloud.tim.uikit.modules.chat.C2CChatManagerKit of Tencent's TUIKit (not
 * served by any registry): the open chat. It loads the chat's messages from com.tencent.imsdk (the IM
 * service of this process), sends new ones, adds those that arrive while the chat is open, and marks
 * the chat read whenever it loads or receives messages.
 */
package com.tencent.qcloud.tim.uikit.modules.chat;

import android.text.TextUtils;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatProvider;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class C2CChatManagerKit implements TIMMessageListener {
    private static final String TAG = "C2CChatManagerKit";
    private static final int PAGE_SIZE = 20;
    private static final C2CChatManagerKit instance = new C2CChatManagerKit();

    private ChatInfo chatInfo;
    private ChatProvider provider;

    public static C2CChatManagerKit getInstance() {
        return instance;
    }

    public void setCurrentChatInfo(ChatInfo chatInfo) {
        this.chatInfo = chatInfo;
        provider = new ChatProvider();
        TIMManager.getInstance().removeMessageListener(this);
        TIMManager.getInstance().addMessageListener(this);
    }

    /**
     * The page of messages before lastMsg, or the newest page when it is null (which replaces the
     * loaded ones). onSuccess gets the ChatProvider.
     */
    public void loadChatMessages(MessageInfo lastMsg, IUIKitCallBack callBack) {
        if (chatInfo == null) {
            callBack.onError(TAG, -1, "no chat is open");
            return;
        }
        ChatProvider chatProvider = provider;
        TIMConversation conversation = conversation();
        conversation.getMessage(PAGE_SIZE, lastMsg == null ? null : lastMsg.getTimMessage(), new TIMValueCallBack<List<TIMMessage>>() {
            @Override
            public void onError(int code, String desc) {
                callBack.onError(TAG, code, desc);
            }

            @Override
            public void onSuccess(List<TIMMessage> msgs) {
                List<MessageInfo> infos = new ArrayList<>();
                // msgs come newest first; the chat shows them oldest first.
                for (int i = msgs.size() - 1; i >= 0; i--) {
                    infos.addAll(toMessageInfos(msgs.get(i)));
                }
                if (lastMsg == null) {
                    chatProvider.clear();
                }
                chatProvider.addMessageInfos(infos, true);
                conversation.setReadMessage(null, null);
                callBack.onSuccess(chatProvider);
            }
        });
    }

    /**
     * Every message is kept in this process, so this is loadChatMessages.
     */
    public void loadLocalChatMessages(MessageInfo lastMsg, IUIKitCallBack callBack) {
        loadChatMessages(lastMsg, callBack);
    }

    public void sendMessage(MessageInfo message, IUIKitCallBack callBack) {
        if (chatInfo == null) {
            callBack.onError(TAG, -1, "no chat is open");
            return;
        }
        ChatProvider chatProvider = provider;
        conversation().sendMessage(message.getTimMessage(), new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                callBack.onError(TAG, code, desc);
            }

            @Override
            public void onSuccess(TIMMessage timMessage) {
                // In this stub a message joins the list only once the send succeeds, so a failed
                // send never shows it; TUIKit's own kit adds the message to the list before
                // sending and then updates its sending status.
                chatProvider.addMessageInfos(Collections.singletonList(message), false);
                callBack.onSuccess(chatProvider);
            }
        });
    }

    public void destroyChat() {
        TIMManager.getInstance().removeMessageListener(this);
        chatInfo = null;
        provider = null;
    }

    @Override
    public boolean onNewMessages(List<TIMMessage> msgs) {
        if (chatInfo == null) {
            return false;
        }
        boolean received = false;
        for (TIMMessage msg : msgs) {
            TIMConversation conversation = msg.getConversation();
            if (conversation.getType() == chatInfo.getType() && TextUtils.equals(conversation.getPeer(), chatInfo.getId())) {
                provider.addMessageInfos(toMessageInfos(msg), false);
                received = true;
            }
        }
        if (received) {
            conversation().setReadMessage(null, null);
        }
        return false;
    }

    private TIMConversation conversation() {
        return TIMManager.getInstance().getConversation(chatInfo.getType(), chatInfo.getId());
    }

    private List<MessageInfo> toMessageInfos(TIMMessage msg) {
        return MessageInfoUtil.TIMMessage2MessageInfo(msg, chatInfo != null && chatInfo.getType() == TIMConversationType.Group);
    }
}
