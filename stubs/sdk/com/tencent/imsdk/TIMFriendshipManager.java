/*
 * Stand-in for com.tencent.imsdk.TIMFriendshipManager of the Tencent IM SDK (legacy TIM API): reads and
 * changes the profiles that TIMManager keeps in this process.
 */
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each call completes in this process without a server round trip, so results come only through
 * TIMManager's main-thread callbacks.
 */
public class TIMFriendshipManager {
    private static final String NICK = "Tag_Profile_IM_Nick";
    private static final String IMAGE = "Tag_Profile_IM_Image";
    private static final TIMFriendshipManager instance = new TIMFriendshipManager();

    public static TIMFriendshipManager getInstance() {
        return instance;
    }

    public void getSelfProfile(TIMValueCallBack<TIMUserProfile> callBack) {
        TIMUserProfile profile;
        synchronized (TIMManager.LOCK) {
            String user = TIMManager.getInstance().getLoginUser();
            if (user == null) {
                TIMManager.fail(callBack, TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
                return;
            }
            profile = TIMManager.getInstance().profile(user);
        }
        TIMManager.succeed(callBack, profile);
    }

    /**
     * Takes the keys "Tag_Profile_IM_Nick" and "Tag_Profile_IM_Image".
     */
    public void modifySelfProfile(HashMap<String, Object> profileMap, TIMCallBack callBack) {
        synchronized (TIMManager.LOCK) {
            String user = TIMManager.getInstance().getLoginUser();
            if (user == null) {
                TIMManager.fail(callBack, TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
                return;
            }
            TIMUserProfile profile = TIMManager.getInstance().profile(user);
            // Only the nick and image keys are read here; other profile keys the SDK accepts, such
            // as gender or signature, are silently ignored, and a null value is stored as an empty
            // string.
            if (profileMap.containsKey(NICK)) {
                profile.nickName = valueOf(profileMap.get(NICK));
            }
            if (profileMap.containsKey(IMAGE)) {
                profile.faceUrl = valueOf(profileMap.get(IMAGE));
            }
        }
        TIMManager.succeed(callBack);
    }

    /**
     * The profiles of the given accounts, in the same order. forceUpdate changes nothing here.
     */
    public void getUsersProfile(List<String> identifiers, boolean forceUpdate, TIMValueCallBack<List<TIMUserProfile>> callBack) {
        List<TIMUserProfile> result = new ArrayList<>();
        synchronized (TIMManager.LOCK) {
            for (String identifier : identifiers) {
                result.add(TIMManager.getInstance().profile(identifier));
            }
        }
        TIMManager.succeed(callBack, result);
    }

    private static String valueOf(Object value) {
        return value == null ? "" : value.toString();
    }
}
