/*
 * Compound view that inflates conversation_layout into itself and exposes its title bar and
 * conversation list to callers through the IConversationLayout interface. It passes pin and delete
 * requests straight to the shared ConversationManagerKit instance and keeps no state of its own
 * apart from the two child views.
 */
package com.shopping.shenzhen.uikit.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.shopping.shenzhen.R;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.interfaces.IConversationLayout;

public class ConversationLayout extends RelativeLayout implements IConversationLayout {

    private ConversationListLayout conversationList;
    private TitleBarLayout titleBar;

    public ConversationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ConversationLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Both constructors run this, so the getters work right after construction; if either id is
     * missing from the layout, findViewById leaves that field null.
     */
    private void initView() {
        inflate(getContext(), R.layout.conversation_layout, this);
        titleBar = findViewById(R.id.conversation_title);
        conversationList = findViewById(R.id.conversation_list);
    }

    @Override
    public TitleBarLayout getTitleBar() {
        return titleBar;
    }

    @Override
    public ConversationListLayout getConversationList() {
        return conversationList;
    }

    @Override
    public void setConversationTop(int position, ConversationInfo conversation) {
        // Position and conversation reach the kit unchanged; this view does not refresh its list
        // itself.
        ConversationManagerKit.getInstance().setConversationTop(position, conversation);
    }

    @Override
    public void deleteConversation(int position, ConversationInfo conversation) {
        // Deletion goes through the same shared kit instance, with the same arguments as pinning.
        ConversationManagerKit.getInstance().deleteConversation(position, conversation);
    }

    @Override
    public void setParentLayout(Object parent) {

    }
}
