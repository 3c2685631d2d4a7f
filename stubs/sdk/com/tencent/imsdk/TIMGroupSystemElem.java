/*
 * Stand-in for com.tencent.imsdk.TIMGroupSystemElem of the Tencent IM SDK (legacy TIM API); see
 * TIMManager. Group system notices are sent by the IM server on the backend's request; this process
 * has no such sender, so none is ever made here: the type is there for the app's code that reads one.
 */
package com.tencent.imsdk;

public class TIMGroupSystemElem extends TIMElem {
    private String groupId;
    private byte[] userData = new byte[0];

    public String getGroupId() {
        return groupId;
    }

    public byte[] getUserData() {
        return userData;
    }

    @Override
    public TIMElemType getType() {
        return TIMElemType.GroupSystem;
    }
}
