/*
 * Stand-in for com.tencent.qcloud.tim.uikit.utils.NetWorkUtils of Tencent's TUIKit (not served by any
 * registry). The IM service of this process (com.tencent.imsdk.TIMManager) is always reachable.
 */
package com.tencent.qcloud.tim.uikit.utils;

public class NetWorkUtils {
    public static boolean sIMSDKConnected = true;
}
