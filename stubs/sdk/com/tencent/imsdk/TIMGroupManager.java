/*
 * Stand-in for com.tencent.imsdk.TIMGroupManager of the Tencent IM SDK (legacy TIM API): joins and
 * quits the groups that TIMManager keeps in this process. A live room's group is made by its first
 * member here (the backend that makes it elsewhere has no IM side in this process). The other members
 * get a TIMGroupTipsElem for each join and quit.
 */
package com.tencent.imsdk;

import android.text.TextUtils;

import java.util.HashSet;
import java.util.Set;

public class TIMGroupManager {
    private static final TIMGroupManager instance = new TIMGroupManager();

    public static TIMGroupManager getInstance() {
        return instance;
    }

    /**
     * Joining a group one is already in succeeds without a tip to the others.
     */
    public void applyJoinGroup(String groupId, String reason, TIMCallBack callBack) {
        changeMembership(groupId, true, callBack);
    }

    public void quitGroup(String groupId, TIMCallBack callBack) {
        changeMembership(groupId, false, callBack);
    }

    private void changeMembership(String groupId, boolean join, TIMCallBack callBack) {
        TIMManager manager = TIMManager.getInstance();
        synchronized (TIMManager.LOCK) {
            String user = manager.getLoginUser();
            if (user == null) {
                TIMManager.fail(callBack, TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
                return;
            }
            if (TextUtils.isEmpty(groupId)) {
                TIMManager.fail(callBack, TIMManager.ERR_INVALID_PARAMETERS, "group id is empty");
                return;
            }
            Set<String> members = manager.groups.get(groupId);
            if (members == null) {
                members = new HashSet<>();
                manager.groups.put(groupId, members);
            }
            boolean changed = join ? members.add(user) : members.remove(user);
            if (!join && !changed) {
                TIMManager.fail(callBack, TIMManager.ERR_NOT_GROUP_MEMBER, "not a member of group " + groupId);
                return;
            }
            if (changed) {
                TIMMessage tips = new TIMMessage();
                tips.addElement(new TIMGroupTipsElem(join ? TIMGroupTipsType.Join : TIMGroupTipsType.Quit, manager.profile(user)));
                tips.sender = user;
                tips.conversationType = TIMConversationType.Group;
                tips.peer = groupId;
                tips.time = System.currentTimeMillis() / 1000;
                for (String member : members) {
                    if (!member.equals(user)) {
                        manager.deliver(member, tips);
                    }
                }
            }
        }
        TIMManager.succeed(callBack);
    }
}
