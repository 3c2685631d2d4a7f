/*
 * Stand-in for com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit of Tencent's
 * TUIKit (not served by any registry): pins conversations (kept for this process; pinned ones are
 * listed first) and deletes them from com.tencent.imsdk.
 */
package com.tencent.qcloud.tim.uikit.modules.conversation;

import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import java.util.HashSet;
import java.util.Set;

public class ConversationManagerKit {
    private static final ConversationManagerKit instance = new ConversationManagerKit();
    private final Set<String> topIds = new HashSet<>();

    public static ConversationManagerKit getInstance() {
        return instance;
    }

    /**
     * Pins the conversation, or unpins a pinned one.
     */
    public void setConversationTop(int position, ConversationInfo conversation) {
        conversation.setTop(!conversation.isTop());
        if (conversation.isTop()) {
            topIds.add(conversation.getId());
        } else {
            topIds.remove(conversation.getId());
        }
    }

    public void deleteConversation(int position, ConversationInfo conversation) {
        TIMManager.getInstance().deleteConversation(conversation.isGroup() ? TIMConversationType.Group : TIMConversationType.C2C, conversation.getId());
        topIds.remove(conversation.getId());
    }

    public boolean isTop(String id) {
        return topIds.contains(id);
    }
}
