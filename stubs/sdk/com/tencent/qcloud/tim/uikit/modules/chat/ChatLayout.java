/*
 * Stand-in for com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout of Tencent's TUIKit (not served by
 * any registry): the chat screen, built in code: the title bar, the message list and the input. The
 * chat itself is kept by C2CChatManagerKit.
 */
package com.tencent.qcloud.tim.uikit.modules.chat;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatProvider;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

public class ChatLayout extends LinearLayout {
    private TitleBarLayout titleBar;
    private MessageLayout messageLayout;
    private InputLayout inputLayout;

    /**
     * The constructor only sets the orientation, so the title bar, message list and input exist
     * only after initDefault. Before that, the getters return null and setChatInfo throws a
     * NullPointerException. TUIKit's ChatLayout, by contrast, inflates these children when it is
     * constructed.
     */
    public ChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * Builds the children once; later calls keep them.
     */
    public void initDefault() {
        if (titleBar != null) {
            return;
        }
        titleBar = new TitleBarLayout(getContext());
        messageLayout = new MessageLayout(getContext());
        inputLayout = new InputLayout(getContext());
        addView(titleBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(messageLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        addView(inputLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        inputLayout.setMessageHandler(msg -> C2CChatManagerKit.getInstance().sendMessage(msg, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                ToastUtil.toastShortMessage(errMsg);
            }
        }));
    }

    /**
     * Opens the chat and shows its newest messages.
     */
    public void setChatInfo(ChatInfo chatInfo) {
        titleBar.setTitle(TextUtils.isEmpty(chatInfo.getChatName()) ? chatInfo.getId() : chatInfo.getChatName());
        C2CChatManagerKit manager = C2CChatManagerKit.getInstance();
        manager.setCurrentChatInfo(chatInfo);
        manager.loadChatMessages(null, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                messageLayout.setDataSource((ChatProvider) data);
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                ToastUtil.toastShortMessage(errMsg);
            }
        });
    }

    public void exitChat() {
        C2CChatManagerKit.getInstance().destroyChat();
    }

    public TitleBarLayout getTitleBar() {
        return titleBar;
    }

    public MessageLayout getMessageLayout() {
        return messageLayout;
    }

    public InputLayout getInputLayout() {
        return inputLayout;
    }
}
