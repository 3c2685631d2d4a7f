/*
 * Checks whether WeChat is installed through the OpenSDK, so share or login can be skipped early.
 */
package com.talrera.common.share.core;

import android.content.Context;
import android.widget.Toast;

import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class ShareHelper {

    /**
     * 是否安装了微信, asked through the WeChat OpenSDK.
     *
     * @param showToast 未安装时是否提示
     */
    public static boolean isWechatInstalled(Context context, boolean showToast) {
        // Uses the configured WeChat app id, the same one ShareManager and WechatShare use.
        String appId = ShareManager.getInstance().getConfig(ShareManager.WECHAT).getAppid();
        boolean installed = WXAPIFactory.createWXAPI(context, appId, true).isWXAppInstalled();
        // Shows the toast only when WeChat is absent and the caller asked for it.
        if (!installed && showToast) {
            Toast.makeText(context, "您还没有安装微信", Toast.LENGTH_SHORT).show();
        }
        return installed;
    }
}
