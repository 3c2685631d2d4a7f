/*
 * Stand-in for com.tencent.imsdk.TIMOfflinePushToken of the Tencent IM SDK (legacy TIM API); see
 * TIMManager.setOfflinePushToken.
 */
package com.tencent.imsdk;

public class TIMOfflinePushToken {
    private final long buzid;
    private final String token;

    public TIMOfflinePushToken(long buzid, String token) {
        this.buzid = buzid;
        this.token = token;
    }
}
