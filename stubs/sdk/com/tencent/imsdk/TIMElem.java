/*
 * Stand-in for com.tencent.imsdk.TIMElem of the Tencent IM SDK (legacy TIM API); see TIMManager.
 */
package com.tencent.imsdk;

public abstract class TIMElem {
    public abstract TIMElemType getType();
}
