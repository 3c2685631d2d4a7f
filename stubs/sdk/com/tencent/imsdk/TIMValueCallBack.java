/*
 * Stand-in for com.tencent.imsdk.TIMValueCallBack of the Tencent IM SDK (legacy TIM API); see TIMManager.
 */
package com.tencent.imsdk;

public interface TIMValueCallBack<T> {
    void onError(int code, String desc);

    void onSuccess(T t);
}
