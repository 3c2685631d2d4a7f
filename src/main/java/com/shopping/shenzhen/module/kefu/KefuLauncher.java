/*
 * Opens the private chat with the fixed customer-service IM account and keeps
 * MyContext.inKefuConversation in step: true on open, false on logout.
 */
package com.shopping.shenzhen.module.kefu;

import android.content.Context;

import com.shopping.shenzhen.module.base.MyContext;
import com.shopping.shenzhen.uikit.chat.ConversationHelper;

/**
 * 我的客服: 和客服账号的私聊, 走应用自己的聊天页面。
 */
public class KefuLauncher {
    /**
     * 客服的IM账号(后台的返回里没有这个字段)
     */
    public static final String KEFU_ID = "kefu";
    private static final String KEFU_NAME = "我的客服";

    private final Context context;

    private KefuLauncher(Context context) {
        this.context = context;
    }

    public static KefuLauncher newInstance(Context context) {
        return new KefuLauncher(context);
    }

    /**
     * 打开客服会话。msg 目前调用方都传 null, 不用。
     */
    public void open(Object msg) {
        // Set before the chat opens; in this class only logoutChatClient sets it back to false.
        MyContext.inKefuConversation = true;
        ConversationHelper.openChatWithPermission(KEFU_ID, KEFU_NAME, context);
    }

    /**
     * 退出登录时结束客服会话。
     */
    public static void logoutChatClient() {
        MyContext.inKefuConversation = false;
    }
}
