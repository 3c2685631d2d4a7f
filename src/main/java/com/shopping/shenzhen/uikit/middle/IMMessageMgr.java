/*
 * Wraps the IM SDK as one process-wide object that registers itself for incoming messages when it
 * is first created. Outgoing CustomMessage objects become Gson JSON in a single custom element,
 * and incoming custom elements are parsed back the same way. Incoming batches are split by
 * conversation type. Group elements go to the one IMMessageListener, and C2C elements go to it
 * only when they carry a link. Login, logout and profile sync read the account from App.myAccount.
 */
package com.shopping.shenzhen.uikit.middle;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.shopping.shenzhen.base.App;
import com.shopping.shenzhen.bean.chat.CustomMessage;
import com.shopping.shenzhen.constants.MyConstants;
import com.shopping.shenzhen.utils.APPUtils;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMGroupSystemElem;
import com.tencent.imsdk.TIMGroupTipsElem;
import com.tencent.imsdk.TIMGroupTipsType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * 腾讯IM: 账号登录/登出、资料同步、直播间群组的加入/退出, 以及群消息和点对点消息的收发。
 * CustomMessage 以 JSON 放在自定义消息里。收到点对点消息后发出 EVENT_REFRESH_SYS, 消息页据此刷新。
 */
public class IMMessageMgr implements TIMMessageListener {
    private static final String TAG = "IMMessageMgr";
    private static final Charset UTF_8 = Charset.forName("UTF-8");
    private static volatile IMMessageMgr instance;

    private final Gson gson = new Gson();
    private IMMessageListener imMessageListener;

    /**
     * The context argument is unused. The volatile field with a second check inside the lock
     * allows only one instance to be made, and so only one SDK listener registration.
     */
    public static IMMessageMgr getInstance(Context context) {
        if (instance == null) {
            synchronized (IMMessageMgr.class) {
                if (instance == null) {
                    instance = new IMMessageMgr();
                }
            }
        }
        return instance;
    }

    private IMMessageMgr() {
        TIMManager.getInstance().addMessageListener(this);
    }

    /**
     * 手机号登录成功后调用: 登录IM。
     */
    public void init() {
        login();
    }

    /**
     * 用当前账号登录IM, 成功后同步昵称和头像。没有账号时什么也不做。
     */
    public void login() {
        // A missing piece of the account, or an empty user id, ends the call without contacting
        // the SDK.
        if (App.myAccount == null || App.myAccount.data == null || TextUtils.isEmpty(App.myAccount.data.user_id)) {
            return;
        }
        // The account's sid is passed as the login signature. Failures are only logged, so callers
        // learn nothing of them.
        TIMManager.getInstance().login(App.myAccount.data.user_id, App.myAccount.data.sid, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                Log.e(TAG, "login failed: " + code + " " + desc);
            }

            @Override
            public void onSuccess() {
                // Profile sync starts before the refresh event is posted, and the event does not
                // wait for the sync to finish.
                updateSelfProfile();
                EventBus.getDefault().post(MyConstants.EVENT_REFRESH_SYS);
            }
        });
    }

    public void logout() {
        TIMManager.getInstance().logout(new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                Log.e(TAG, "logout failed: " + code + " " + desc);
            }

            @Override
            public void onSuccess() {
                // This is the same refresh event as after login, so the message page refreshes
                // after logout too.
                EventBus.getDefault().post(MyConstants.EVENT_REFRESH_SYS);
            }
        });
    }

    /**
     * 昵称改了之后同步到IM资料。
     */
    public void updateSelfInfo() {
        if (App.myAccount == null || App.myAccount.data == null) {
            return;
        }
        HashMap<String, Object> param = new HashMap<>();
        // This sends only the nick; updateSelfProfile also sends the avatar, passed through
        // APPUtils.getImgUrl.
        param.put("Tag_Profile_IM_Nick", App.myAccount.data.nick);
        modifySelfProfile(param);
    }

    /**
     * 昵称和头像都同步到IM资料。
     */
    public void updateSelfProfile() {
        if (App.myAccount == null || App.myAccount.data == null) {
            return;
        }
        HashMap<String, Object> param = new HashMap<>();
        param.put("Tag_Profile_IM_Nick", App.myAccount.data.nick);
        param.put("Tag_Profile_IM_Image", APPUtils.getImgUrl(App.myAccount.data.avatar));
        modifySelfProfile(param);
    }

    private void modifySelfProfile(HashMap<String, Object> param) {
        // Errors are logged and success is ignored, so neither profile method reports a result
        // back.
        TIMFriendshipManager.getInstance().modifySelfProfile(param, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                Log.e(TAG, "modifySelfProfile failed: " + code + " " + desc);
            }

            @Override
            public void onSuccess() {
            }
        });
    }

    public void setIMMessageListener(IMMessageListener listener) {
        // There is a single slot: a new listener replaces the old one, and null stops all group
        // and link dispatch.
        imMessageListener = listener;
    }

    /**
     * 加入直播间群组; 加入成功后 onGroupJoin。
     */
    public void joinGroup(String groupId) {
        // The request is sent with an empty message. Only success reaches the listener, always
        // with isMine true, and a failure is only logged.
        TIMGroupManager.getInstance().applyJoinGroup(groupId, "", new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                Log.e(TAG, "joinGroup failed: " + code + " " + desc);
            }

            @Override
            public void onSuccess() {
                if (imMessageListener != null)
                    imMessageListener.onGroupJoin(groupId, true);
            }
        });
    }

    /**
     * 退出群组, 成功与否都回调 listener。
     */
    public void quitGroup(String groupId, OtherListener listener) {
        // On failure only the passed OtherListener hears of it, with false. On success the shared
        // listener's onGroupMyselfQuit runs first, then onGroupQuit with true.
        TIMGroupManager.getInstance().quitGroup(groupId, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                Log.e(TAG, "quitGroup failed: " + code + " " + desc);
                if (listener != null)
                    listener.onGroupQuit(groupId, false);
            }

            @Override
            public void onSuccess() {
                if (imMessageListener != null)
                    imMessageListener.onGroupMyselfQuit(groupId);
                if (listener != null)
                    listener.onGroupQuit(groupId, true);
            }
        });
    }

    /**
     * 发送成功后 sendMessageSuccess(自己发的群消息不会再收到)。
     */
    public void sendGroupMessage(String groupId, CustomMessage message) {
        // Send failures are only logged, and the listener is called only on success.
        TIMManager.getInstance().getConversation(TIMConversationType.Group, groupId)
                .sendMessage(toTIMMessage(message), new TIMValueCallBack<TIMMessage>() {
                    @Override
                    public void onError(int code, String desc) {
                        Log.e(TAG, "sendGroupMessage failed: " + code + " " + desc);
                    }

                    @Override
                    public void onSuccess(TIMMessage timMessage) {
                        // This hands back the original CustomMessage, not the SDK message.
                        if (imMessageListener != null)
                            imMessageListener.sendMessageSuccess(message);
                    }
                });
    }

    /**
     * Unlike the group send, both outcomes go to the caller's Callback, and onSuccess is called
     * with no data.
     */
    public void sendC2CMessage(String userId, CustomMessage message, Callback callback) {
        TIMManager.getInstance().getConversation(TIMConversationType.C2C, userId)
                .sendMessage(toTIMMessage(message), new TIMValueCallBack<TIMMessage>() {
                    @Override
                    public void onError(int code, String desc) {
                        if (callback != null)
                            callback.onError(code, desc);
                    }

                    @Override
                    public void onSuccess(TIMMessage timMessage) {
                        if (callback != null)
                            callback.onSuccess();
                    }
                });
    }

    @Override
    public boolean onNewMessages(List<TIMMessage> msgs) {
        boolean c2c = false;
        for (TIMMessage msg : msgs) {
            TIMConversationType type = msg.getConversation().getType();
            String peer = msg.getConversation().getPeer();
            for (int i = 0; i < msg.getElementCount(); i++) {
                if (type == TIMConversationType.Group) {
                    onGroupElem(peer, msg.getElement(i));
                } else if (type == TIMConversationType.C2C) {
                    c2c = true;
                    onC2CElem(msg.getElement(i));
                }
            }
        }
        // The event is posted once per batch, after the loop, if any C2C element was seen, even
        // one that onC2CElem later drops. For example, three C2C text messages in one batch give
        // one event.
        if (c2c) {
            EventBus.getDefault().post(MyConstants.EVENT_REFRESH_SYS);
        }
        // Returning false leaves the messages for any other SDK listeners as well.
        return false;
    }

    private void onGroupElem(String groupId, TIMElem elem) {
        if (elem instanceof TIMCustomElem) {
            CustomMessage message = parse((TIMCustomElem) elem);
            // Custom data that cannot be parsed is dropped without notice.
            if (message == null)
                return;
            if (imMessageListener != null)
                imMessageListener.onGroupMessage(message);
        } else if (elem instanceof TIMGroupSystemElem) {
            if (imMessageListener != null)
                imMessageListener.onGroupSystemMessage((TIMGroupSystemElem) elem);
        } else if (elem instanceof TIMGroupTipsElem) {
            TIMGroupTipsElem tips = (TIMGroupTipsElem) elem;
            // The changed users come from the values of the tips' map. Join sends them all in one
            // call, Quit sends one call per user, and other tip types are ignored.
            ArrayList<TIMUserProfile> users = new ArrayList<>(tips.getChangedUserInfo().values());
            if (tips.getTipsType() == TIMGroupTipsType.Join) {
                if (imMessageListener != null)
                    imMessageListener.onGroupMemberEnter(groupId, users);
            } else if (tips.getTipsType() == TIMGroupTipsType.Quit) {
                if (imMessageListener != null) {
                    for (TIMUserProfile user : users)
                        imMessageListener.onGroupMemberExit(groupId, user);
                }
            }
        }
    }

    /**
     * 点对点的自定义消息: 带 link 的是连麦消息。
     */
    private void onC2CElem(TIMElem elem) {
        // Text and other non-custom C2C elements are ignored here, though they still count toward
        // the refresh event.
        if (!(elem instanceof TIMCustomElem))
            return;
        CustomMessage message = parse((TIMCustomElem) elem);
        if (message == null)
            return;
        // Parsed messages without a link are dropped.
        if (message.link != null && imMessageListener != null)
            imMessageListener.onC2CLinkMessage(message);
    }

    private TIMMessage toTIMMessage(CustomMessage message) {
        TIMCustomElem elem = new TIMCustomElem();
        // The message is encoded as UTF-8 JSON, and parse decodes with the same charset, so both
        // sides must keep it.
        elem.setData(gson.toJson(message).getBytes(UTF_8));
        TIMMessage timMessage = new TIMMessage();
        timMessage.addElement(elem);
        return timMessage;
    }

    /**
     * 不是 CustomMessage 的 JSON 时返回 null。
     */
    private CustomMessage parse(TIMCustomElem elem) {
        try {
            // Only Gson's parse exceptions are caught. Gson also returns null for empty data,
            // which callers treat the same as bad JSON.
            return gson.fromJson(new String(elem.getData(), UTF_8), CustomMessage.class);
        } catch (JsonParseException e) {
            return null;
        }
    }

    /**
     * Each method is called only while a listener is set, and this class calls onGroupJoin only
     * with isMine true.
     */
    public interface IMMessageListener {
        void onGroupMessage(CustomMessage message);

        void onGroupSystemMessage(TIMGroupSystemElem systemElem);

        void onC2CLinkMessage(CustomMessage message);

        void onGroupMemberEnter(String groupId, ArrayList<TIMUserProfile> userList);

        void onGroupMemberExit(String groupId, TIMUserProfile member);

        void onGroupJoin(String groupId, boolean isMine);

        void onGroupMyselfQuit(String groupId);

        void sendMessageSuccess(CustomMessage message);
    }

    /**
     * Used only by sendC2CMessage.
     */
    public interface Callback {
        void onError(int code, String desc);

        void onSuccess(Object... data);
    }

    /**
     * Used only by quitGroup, which calls it on both outcomes.
     */
    public interface OtherListener {
        void onGroupQuit(String groupId, boolean success);
    }
}
