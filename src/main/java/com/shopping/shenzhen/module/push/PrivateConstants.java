/*
 * Per-brand push business IDs and a Bugly app id. ThirdPushTokenMgr uses these for any environment
 * other than OPERATION.
 */
package com.shopping.shenzhen.module.push;

//私有信息（包括第3方推送和APP的信息）
public class PrivateConstants {
    public static final long OPPO_PUSH_BUZID = 9961;
    public static final long MZ_PUSH_BUZID = 10000;
    public static final long HW_PUSH_BUZID = 10040;
    public static final long VIVO_PUSH_BUZID = 10106;
    public static final long XM_PUSH_BUZID = 9965;
    // 腾讯云注册分配的bussid(提供给集成Google fcm推送功能使用)
    public static final long GOOGLE_FCM_PUSH_BUZID = 0;
    // 腾讯bugly上注册的app id
    public static final String BUGLY_APPID = "";
}
