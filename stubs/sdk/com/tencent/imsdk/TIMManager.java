/*
 * Stand-in for com.tencent.imsdk.TIMManager of the Tencent IM SDK (legacy TIM API). The SDK served on
 * Maven Central ships only Android native code and needs Tencent's IM server, neither of which can be
 * had here. This replacement is the IM service itself, in this process: a profile per account, each
 * account's C2C conversations with their messages and unread counts, the members of each group, and
 * the messages waiting for accounts that are not logged in (handed over at their next login). As with
 * the SDK, one account is logged in at a time; callbacks and new messages arrive on the main thread.
 * Groups are live-room groups: their messages go to the members and are not kept as conversations.
 */
package com.tencent.imsdk;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class TIMManager {
    static final int ERR_NOT_LOGGED_IN = 6014;
    static final int ERR_INVALID_PARAMETERS = 6017;
    static final int ERR_NOT_GROUP_MEMBER = 10007;

    static final Object LOCK = new Object();
    private static final TIMManager instance = new TIMManager();

    private String loginUser;
    private final List<TIMMessageListener> listeners = new CopyOnWriteArrayList<>();
    private final Map<String, TIMUserProfile> profiles = new HashMap<>();
    /**
     * owner -> peer -> C2C conversation
     */
    private final Map<String, Map<String, TIMConversation>> conversations = new HashMap<>();
    /**
     * group id -> member accounts
     */
    final Map<String, Set<String>> groups = new HashMap<>();
    /**
     * account -> messages received while it was not logged in
     */
    private final Map<String, List<TIMMessage>> pending = new HashMap<>();

    public static TIMManager getInstance() {
        return instance;
    }

    /**
     * There is no signature service in this process, so userSig is not checked.
     */
    public void login(String identifier, String userSig, TIMCallBack callBack) {
        List<TIMMessage> offline;
        synchronized (LOCK) {
            if (TextUtils.isEmpty(identifier)) {
                fail(callBack, ERR_INVALID_PARAMETERS, "identifier is empty");
                return;
            }
            loginUser = identifier;
            profile(identifier);
            offline = pending.remove(identifier);
        }
        succeed(callBack);
        if (offline != null) {
            notifyNewMessages(offline);
        }
    }

    public void logout(TIMCallBack callBack) {
        synchronized (LOCK) {
            loginUser = null;
        }
        succeed(callBack);
    }

    /**
     * null when no account is logged in.
     */
    public String getLoginUser() {
        synchronized (LOCK) {
            return loginUser;
        }
    }

    public TIMConversation getConversation(TIMConversationType type, String peer) {
        synchronized (LOCK) {
            if (type != TIMConversationType.C2C || loginUser == null) {
                return new TIMConversation(loginUser, type, peer);
            }
            return c2c(loginUser, peer);
        }
    }

    public List<TIMConversation> getConversationList() {
        synchronized (LOCK) {
            if (loginUser == null) {
                return new ArrayList<>();
            }
            return new ArrayList<>(c2cOf(loginUser).values());
        }
    }

    public boolean deleteConversation(TIMConversationType type, String peer) {
        synchronized (LOCK) {
            return loginUser != null && type == TIMConversationType.C2C && c2cOf(loginUser).remove(peer) != null;
        }
    }

    public void addMessageListener(TIMMessageListener listener) {
        listeners.add(listener);
    }

    public void removeMessageListener(TIMMessageListener listener) {
        listeners.remove(listener);
    }

    /**
     * Accounts of this process are reached while online or at their next login, so the token is not
     * used for delivery.
     */
    public void setOfflinePushToken(TIMOfflinePushToken token, TIMCallBack callBack) {
        if (getLoginUser() == null) {
            fail(callBack, ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        succeed(callBack);
    }

    boolean isLoginUser(String identifier) {
        synchronized (LOCK) {
            return loginUser != null && loginUser.equals(identifier);
        }
    }

    /**
     * The account's profile, made on first use. Callers hold LOCK.
     */
    TIMUserProfile profile(String identifier) {
        TIMUserProfile profile = profiles.get(identifier);
        if (profile == null) {
            profile = new TIMUserProfile(identifier);
            profiles.put(identifier, profile);
        }
        return profile;
    }

    private Map<String, TIMConversation> c2cOf(String owner) {
        Map<String, TIMConversation> map = conversations.get(owner);
        if (map == null) {
            map = new HashMap<>();
            conversations.put(owner, map);
        }
        return map;
    }

    private TIMConversation c2c(String owner, String peer) {
        Map<String, TIMConversation> map = c2cOf(owner);
        TIMConversation conversation = map.get(peer);
        if (conversation == null) {
            conversation = new TIMConversation(owner, TIMConversationType.C2C, peer);
            map.put(peer, conversation);
        }
        return conversation;
    }

    void send(TIMConversation conversation, TIMMessage msg, TIMValueCallBack<TIMMessage> callBack) {
        synchronized (LOCK) {
            if (loginUser == null || !loginUser.equals(conversation.getOwner())) {
                fail(callBack, ERR_NOT_LOGGED_IN, "not logged in");
                return;
            }
            msg.sender = loginUser;
            msg.conversationType = conversation.getType();
            msg.peer = conversation.getPeer();
            msg.time = System.currentTimeMillis() / 1000;
            if (msg.conversationType == TIMConversationType.C2C) {
                c2c(loginUser, msg.peer).messages.add(msg);
                TIMConversation received = c2c(msg.peer, loginUser);
                received.messages.add(msg);
                received.unread++;
                deliver(msg.peer, msg);
            } else {
                Set<String> members = groups.get(msg.peer);
                if (members == null || !members.contains(loginUser)) {
                    fail(callBack, ERR_NOT_GROUP_MEMBER, "not a member of group " + msg.peer);
                    return;
                }
                for (String member : members) {
                    if (!member.equals(loginUser)) {
                        deliver(member, msg);
                    }
                }
            }
        }
        succeed(callBack, msg);
    }

    /**
     * Hands msg to the listeners when receiver is logged in, else keeps it for its next login.
     * Callers hold LOCK.
     */
    void deliver(String receiver, TIMMessage msg) {
        if (receiver.equals(loginUser)) {
            notifyNewMessages(Collections.singletonList(msg));
            return;
        }
        List<TIMMessage> list = pending.get(receiver);
        if (list == null) {
            list = new ArrayList<>();
            pending.put(receiver, list);
        }
        list.add(msg);
    }

    private void notifyNewMessages(List<TIMMessage> msgs) {
        post(() -> {
            for (TIMMessageListener listener : listeners) {
                listener.onNewMessages(msgs);
            }
        });
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    static void succeed(TIMCallBack callBack) {
        if (callBack != null) {
            post(callBack::onSuccess);
        }
    }

    static void fail(TIMCallBack callBack, int code, String desc) {
        if (callBack != null) {
            post(() -> callBack.onError(code, desc));
        }
    }

    static <T> void succeed(TIMValueCallBack<T> callBack, T value) {
        if (callBack != null) {
            post(() -> callBack.onSuccess(value));
        }
    }

    static <T> void fail(TIMValueCallBack<T> callBack, int code, String desc) {
        if (callBack != null) {
            post(() -> callBack.onError(code, desc));
        }
    }
}
