/*
 * Forwards the user id, nickname and context unchanged to
 * ConversationHelper.openChatWithPermission and does nothing else.
 */
package com.shopping.shenzhen.uikit.chat;

import android.content.Context;

/**
 * 打开和某个用户的私聊。未登录IM时先登录, 这一次不打开。
 */
public class ChatLauncher {
    public static void startChat(String userId, String nick, Context context) {
        ConversationHelper.openChatWithPermission(userId, nick, context);
    }
}
