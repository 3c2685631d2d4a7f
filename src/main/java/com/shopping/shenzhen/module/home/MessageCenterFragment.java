/*
 * Shows the logged-in user's IM conversations in a ConversationLayout built in code, reloading on
 * resume, when the tab is shown again, and on the refresh event. A reload reads the local
 * conversation list, sorts it newest first, posts the unread total, then asks for nicknames and
 * hands the list to the layout once that answer comes, success or error. The EventBus registration
 * spans onCreate to onDestroy, so events can arrive before the view exists.
 */
package com.shopping.shenzhen.module.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.shopping.shenzhen.R;
import com.shopping.shenzhen.constants.MyConstants;
import com.shopping.shenzhen.module.base.BaseFragment;
import com.shopping.shenzhen.module.base.MsgEvent;
import com.shopping.shenzhen.uikit.chat.ConversationHelper;
import com.shopping.shenzhen.uikit.chat.ConversationLayout;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * 消息tab: 会话列表, 标题是对方的IM昵称, 最近的会话在前; 点一下打开聊天。
 * 未读总数通过 MsgEvent 3049 交给首页的小红点。
 */
public class MessageCenterFragment extends BaseFragment {
    /**
     * 聊天页面打开期间为 true, 这时收到的新消息不刷新列表, 回到这里时再刷新。
     */
    public static boolean ifOpenChat;

    private ConversationLayout conversationLayout;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    /**
     * 页面就是 ConversationLayout, 它自己加载 conversation_layout。
     */
    @Override
    protected int getLayoutId() {
        return R.layout.conversation_layout;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is built in code with a null AttributeSet, not inflated from the layout id
        // above.
        conversationLayout = new ConversationLayout(getContext(), null);
        // initData needs conversationLayout, so it runs after the layout is built and before the
        // view is returned.
        initData();
        return conversationLayout;
    }

    @Override
    protected void initData() {
        conversationLayout.getTitleBar().setTitle("消息");
        conversationLayout.getTitleBar().getLeftTitle().setVisibility(View.GONE);
        conversationLayout.getTitleBar().getRightIcon().setVisibility(View.GONE);
        conversationLayout.getConversationList().setOnItemClickListener((view, position, info) -> ConversationHelper.openChat(info));
    }

    @Override
    public void onResume() {
        super.onResume();
        loadConversations();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding and showing the fragment on a tab switch does not call onResume, so showing it
        // again reloads here.
        if (!hidden) {
            loadConversations();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(Integer event) {
        // 收到新消息、登录或登出IM
        if (event == MyConstants.EVENT_REFRESH_SYS && !ifOpenChat) {
            loadConversations();
        }
    }

    private void loadConversations() {
        // Null until onCreateView has run, while events may come from onCreate on.
        if (conversationLayout == null) {
            return;
        }
        List<ConversationInfo> infos = new ArrayList<>();
        List<String> ids = new ArrayList<>();
        int unread = 0;
        // With no logged-in IM user the list and unread total stay empty, so logging out clears
        // both the list and the dot.
        if (!TextUtils.isEmpty(TIMManager.getInstance().getLoginUser())) {
            for (TIMConversation conversation : TIMManager.getInstance().getConversationList()) {
                ConversationInfo info = ConversationHelper.toConversationInfo(conversation);
                if (info != null) {
                    infos.add(info);
                    ids.add(info.getId());
                    unread += info.getUnRead();
                }
            }
        }
        // Newest first: Long.compare with b before a, so a time of 200 sorts ahead of 100.
        Collections.sort(infos, (a, b) -> Long.compare(b.getLastMessageTime(), a.getLastMessageTime()));
        // The unread total goes out before nicknames are fetched, so the dot can update before the
        // list does.
        EventBus.getDefault().post(MsgEvent.obtain(MyConstants.EVENT_UPDATE_DOT, unread));
        // No conversations means no profile request; the empty list is shown at once.
        if (ids.isEmpty()) {
            conversationLayout.getConversationList().setDataSource(infos);
            return;
        }
        TIMFriendshipManager.getInstance().getUsersProfile(ids, false, new TIMValueCallBack<List<TIMUserProfile>>() {
            @Override
            public void onError(int code, String desc) {
                // On failure the list still appears, with the titles toConversationInfo gave.
                conversationLayout.getConversationList().setDataSource(infos);
            }

            @Override
            public void onSuccess(List<TIMUserProfile> profiles) {
                for (TIMUserProfile profile : profiles) {
                    for (ConversationInfo info : infos) {
                        // Only a non-empty nickname replaces the title; the others keep theirs.
                        if (TextUtils.equals(info.getId(), profile.getIdentifier()) && !TextUtils.isEmpty(profile.getNickName())) {
                            info.setTitle(profile.getNickName());
                        }
                    }
                }
                conversationLayout.getConversationList().setDataSource(infos);
            }
        });
    }
}
