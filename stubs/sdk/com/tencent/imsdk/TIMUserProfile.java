/*
 * Stand-in for com.tencent.imsdk.TIMUserProfile of the Tencent IM SDK (legacy TIM API); see
 * TIMManager. One profile per account is kept by TIMManager and changed by TIMFriendshipManager.
 */
package com.tencent.imsdk;

public class TIMUserProfile {
    private final String identifier;
    String nickName = "";
    String faceUrl = "";

    TIMUserProfile(String identifier) {
        this.identifier = identifier;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getNickName() {
        return nickName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }
}
