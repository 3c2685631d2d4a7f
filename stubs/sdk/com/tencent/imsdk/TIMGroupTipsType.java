/*
 * Stand-in for com.tencent.imsdk.TIMGroupTipsType of the Tencent IM SDK (legacy TIM API); see TIMManager.
 */
package com.tencent.imsdk;

public enum TIMGroupTipsType {
    Join,
    Quit
}
