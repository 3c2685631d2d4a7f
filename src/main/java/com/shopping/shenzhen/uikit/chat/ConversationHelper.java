/*
 * Builds conversation summaries from the IM SDK and opens the chat and system-message screens.
 * toConversationInfo turns a one-to-one conversation into a ConversationInfo, or returns null for
 * anything it can't show. When that happens, the open methods fall back to a ConversationInfo
 * holding only the peer id, then pack a ChatInfo into an Intent. The two WithPermission entry
 * points reach those open methods only after a logged-in user and a granted storage permission are
 * confirmed.
 */
package com.shopping.shenzhen.uikit.chat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.shopping.shenzhen.base.App;
import com.shopping.shenzhen.uikit.middle.IMMessageMgr;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.List;

public class ConversationHelper {
    /**
     * Returns null for a null conversation, for one with no last message, and for a system or
     * group conversation; a group conversation also shows a toast. Only one-to-one conversations
     * that have a last message produce a result.
     */
    public static ConversationInfo toConversationInfo(TIMConversation conversation) {
        if (conversation == null) {
            return null;
        }

        TIMMessage lastMsg = conversation.getLastMsg();
        if (lastMsg == null) {
            return null;
        }

        ConversationInfo info = new ConversationInfo();
        boolean isGroup =  false;  //暂不支持群聊信息

        if (conversation.getType() == TIMConversationType.System) {
            if (lastMsg.getElementCount() > 0) {
                lastMsg.getElement(0).getType();
            }
            return null;
        }

        isGroup = conversation.getType() == TIMConversationType.Group;

        if (isGroup) {
            ToastUtil.toastShortMessage("暂不支持群聊消息");
            return null;
        }

        info.setLastMessageTime(lastMsg.timestamp());
        // One message can convert to several MessageInfo entries, and the last of them becomes the
        // preview. Nothing is set when the list is null or empty.
        List<MessageInfo> messageInfos = MessageInfoUtil.TIMMessage2MessageInfo(lastMsg, isGroup);
        if (messageInfos != null && messageInfos.size() > 0) {
            info.setLastMessage(messageInfos.get(messageInfos.size() - 1));
        }

        info.setId(conversation.getPeer());
        // Group conversations have already returned null above, so this is always false here.
        info.setGroup(conversation.getType() == TIMConversationType.Group);
        // A zero count leaves the ConversationInfo default in place; the long count is narrowed to
        // int.
        if (conversation.getUnreadMessageNum() > 0) {
            info.setUnRead((int) conversation.getUnreadMessageNum());
        }

        return info;
    }

    /**
     * When conversion yields null, for example because the chat has no messages yet, a
     * ConversationInfo with only the user id is built so the chat still opens. The given title is
     * applied in both cases.
     */
    public static void openChatWithTitle(String userId, String title) {
        TIMConversation conversation= TIMManager.getInstance().getConversation(TIMConversationType.C2C, userId);
        ConversationInfo conversationInfo = toConversationInfo(conversation);
        if(conversationInfo == null && conversationInfo == null) {
            conversationInfo = new ConversationInfo();
            conversationInfo.setId(userId);
        }
        conversationInfo.setTitle(title);
        openChat(conversationInfo);
    }

    /**
     * conversationInfo must be non-null. ChatActivity is started from the application context, and
     * Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-activity
     * context.
     */
    public static void openChat(ConversationInfo conversationInfo) {
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(conversationInfo.isGroup() ? TIMConversationType.Group : TIMConversationType.C2C);
        chatInfo.setId(conversationInfo.getId());
        chatInfo.setChatName(conversationInfo.getTitle());
        Intent intent = new Intent(App.app, ChatActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("chatInfo", chatInfo);
        intent.putExtras(bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        App.app.startActivity(intent);
    }

    /**
     * Accepts null and then leaves ChatInfo unset, which makes MySysMessageActivity show an empty
     * list. type is 0 for system messages and 1 for order messages.
     */
    public static void openSysMessage(ConversationInfo conversationInfo,int type) {
        ChatInfo chatInfo = new ChatInfo();
        if (conversationInfo != null) {
            chatInfo.setType(conversationInfo.isGroup() ? TIMConversationType.Group : TIMConversationType.C2C);
            chatInfo.setId(conversationInfo.getId());
            chatInfo.setChatName(conversationInfo.getTitle());
        }
        Intent intent = new Intent(App.app, MySysMessageActivity.class);
        Bundle bundle = new Bundle();
        // MySysMessageActivity reads the chat target back from this "chatInfo" key.
        bundle.putSerializable("chatInfo", chatInfo);
        intent.putExtras(bundle);
        intent.putExtra("type", type);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        App.app.startActivity(intent);
    }

    /**
     * Sets no title, and toConversationInfo sets none either.
     */
    public static void openSysMessageById(String peerId,int type) {
        TIMConversation conversation= TIMManager.getInstance().getConversation(TIMConversationType.C2C, peerId);
        ConversationInfo conversationInfo = toConversationInfo(conversation);
        if(conversationInfo == null) {
            conversationInfo = new ConversationInfo();
            conversationInfo.setId(peerId);
        }
        openSysMessage(conversationInfo,type);
    }

    /**
     * With no logged-in user this only starts a login and opens nothing, so the caller must invoke
     * it again afterwards. Otherwise it requests external-storage write permission at runtime. The
     * system messages open only once that permission is granted; denial shows a toast.
     */
    public static void openSysMessageWithPermission(String peerId, int type, Context context) {
        if (TextUtils.isEmpty(TIMManager.getInstance().getLoginUser())) {
            IMMessageMgr.getInstance(context).login();
        } else {
            AndPermission.with(context).runtime()
                    .permission("android.permission.WRITE_EXTERNAL_STORAGE")
                    .onGranted(new Action<List<String>>() {
                        @Override
                        public void onAction(List<String> permissions) {
                            openSysMessageById(peerId,type);
                        }
                    })
                    .onDenied(new Action<List<String>>() {
                        @Override
                        public void onAction(List<String> permissions) {
                            ToastUtil.toastShortMessage("未打开读写权限，无法使用消息功能");
                        }
                    }).start();
        }
    }

    /**
     * Uses the same login and permission gate as openSysMessageWithPermission and ends in
     * openChatWithTitle, with peerName as the title.
     */
    public static void openChatWithPermission(String peerId, String peerName, Context context) {
        if (TextUtils.isEmpty(TIMManager.getInstance().getLoginUser())) {
            IMMessageMgr.getInstance(context).login();
        } else {
            AndPermission.with(context).runtime()
                    .permission("android.permission.WRITE_EXTERNAL_STORAGE")
                    .onGranted(new Action<List<String>>() {
                        @Override
                        public void onAction(List<String> permissions) {
                            openChatWithTitle(peerId,peerName);
                        }
                    })
                    .onDenied(new Action<List<String>>() {
                        @Override
                        public void onAction(List<String> permissions) {
                            ToastUtil.toastShortMessage("未打开读写权限，无法使用消息功能");
                        }
                    }).start();
        }
    }
}
