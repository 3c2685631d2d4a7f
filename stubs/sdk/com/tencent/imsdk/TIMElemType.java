/*
 * Stand-in for com.tencent.imsdk.TIMElemType of the Tencent IM SDK (legacy TIM API); see TIMManager.
 */
package com.tencent.imsdk;

public enum TIMElemType {
    Text,
    Custom,
    GroupTips,
    GroupSystem
}
