/*
 * Shows one conversation using the IM UI kit's ChatLayout. onCreateView inflates the view. Each
 * onResume rereads chatInfo from the arguments and configures the layout's message drawing,
 * avatar, title bar, click handlers and input toolbar. ChatLayoutHelper then customises it
 * further. onDestroy exits the chat only if a layout was set up.
 */
package com.shopping.shenzhen.uikit.chat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.shopping.shenzhen.R;
import com.shopping.shenzhen.uikit.helper.ChatLayoutHelper;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.base.BaseFragment;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public class ChatFragment extends BaseFragment {
    private View rootView;
    private ChatLayout chatLayout;
    private TitleBarLayout titleBar;
    private ChatInfo chatInfo;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.chat_fragment, container, false);
        return rootView;
    }

    /**
     * Needs rootView from onCreateView and a non-null chatInfo. It runs on every resume, so
     * listeners and settings are applied again to the same ChatLayout each time.
     */
    private void initChatLayout() {
        chatLayout = (ChatLayout) rootView.findViewById(R.id.chat_layout);
        chatLayout.initDefault();
        chatLayout.setChatInfo(chatInfo);
        MessageLayout messageLayout = chatLayout.getMessageLayout();
        // Drawing of custom messages is handed to ChatLayoutHelper's listener.
        messageLayout.setOnCustomMessageDrawListener(new ChatLayoutHelper.CustomMessageDrawListener());

        messageLayout.setAvatar(R.drawable.m_morentouxiang);
        titleBar = chatLayout.getTitleBar();
        titleBar.getRightIcon().setVisibility(View.GONE);
        //单击事件监听
        titleBar.setOnLeftClickListener(v -> getActivity().finish());
        if (chatInfo.getType() == TIMConversationType.C2C) {
            titleBar.setOnRightClickListener(v -> {
            });
        }
        chatLayout.getMessageLayout().setOnItemClickListener(new MessageLayout.OnItemClickListener() {
            @Override
            public void onMessageLongClick(View view, int position, MessageInfo messageInfo) {
                // The menu is requested for position - 1: a long click at position 3 shows the
                // menu for index 2, an offset of one between the click position and the index
                // showItemPopMenu takes.
                chatLayout.getMessageLayout().showItemPopMenu(position - 1, messageInfo, view);
            }

            @Override
            public void onUserIconClick(View view, int position, MessageInfo messageInfo) {
                if (null == messageInfo) {
                    return;
                }
            }
        });
        InputLayout inputLayout = chatLayout.getInputLayout();
        //聊天工具栏开启拍照功能
        inputLayout.disableCaptureAction(false);
        //聊天工具栏关闭文件发送功能
        inputLayout.disableSendFileAction(true);
        //聊天工具栏开启发送照片功能
        inputLayout.disableSendPhotoAction(false);
        //聊天工具栏关闭视频拍摄功能
        inputLayout.disableVideoRecordAction(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Arguments come from ChatActivity's intent bundle. If chatInfo is missing, the layout is
        // left uninitialised and onDestroy skips exitChat.
        chatInfo = (ChatInfo) getArguments().getSerializable("chatInfo");
        if (chatInfo == null) {
            return;
        }
        initChatLayout();
        ChatLayoutHelper helper = new ChatLayoutHelper(getActivity());
        helper.customizeChatLayout(chatLayout);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // chatLayout stays null when onResume returned early, so the check avoids calling exitChat
        // on a layout that was never set up.
        if (chatLayout != null)
            chatLayout.exitChat();
    }
}
