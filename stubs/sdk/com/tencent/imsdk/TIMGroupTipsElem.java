/*
 * Stand-in for com.tencent.imsdk.TIMGroupTipsElem of the Tencent IM SDK (legacy TIM API); see
 * TIMManager. TIMGroupManager sends one to the other members when an account joins or quits a group.
 */
package com.tencent.imsdk;

import java.util.Collections;
import java.util.Map;

public class TIMGroupTipsElem extends TIMElem {
    private final TIMGroupTipsType tipsType;
    private final Map<String, TIMUserProfile> changedUserInfo;

    TIMGroupTipsElem(TIMGroupTipsType tipsType, TIMUserProfile user) {
        this.tipsType = tipsType;
        this.changedUserInfo = Collections.singletonMap(user.getIdentifier(), user);
    }

    public TIMGroupTipsType getTipsType() {
        return tipsType;
    }

    /**
     * The accounts that joined or quit, by identifier.
     */
    public Map<String, TIMUserProfile> getChangedUserInfo() {
        return changedUserInfo;
    }

    @Override
    public TIMElemType getType() {
        return TIMElemType.GroupTips;
    }
}
