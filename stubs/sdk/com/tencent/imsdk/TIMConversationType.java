/*
 * Stand-in for com.tencent.imsdk.TIMConversationType of the Tencent IM SDK (legacy TIM API); see TIMManager.
 */
package com.tencent.imsdk;

public enum TIMConversationType {
    C2C,
    Group,
    System
}
