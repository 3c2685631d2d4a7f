/*
 * Stand-in for com.tencent.imsdk.TIMOfflinePushToken of the Tencent IM SDK (legacy TIM API); see
 * TIMManager.setOfflinePushToken, which delivers without it, so nothing of it is kept.
 */
package com.tencent.imsdk;

public class TIMOfflinePushToken {

    public TIMOfflinePushToken(long buzid, String token) {
    }
}
