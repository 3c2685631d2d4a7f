/*
 * Stand-in for com.tencent.qcloud.tim.uikit.modules.conversation.interfaces.IConversationLayout of
 * Tencent's TUIKit (not served by any registry).
 */
package com.tencent.qcloud.tim.uikit.modules.conversation.interfaces;

import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

public interface IConversationLayout {
    TitleBarLayout getTitleBar();

    ConversationListLayout getConversationList();

    void setConversationTop(int position, ConversationInfo conversation);

    void deleteConversation(int position, ConversationInfo conversation);

    void setParentLayout(Object parent);
}
