/*
 * Builds one WeChat message from ShareParams and sends it through the OpenSDK, returning only
 * whether WeChat accepted it. The outcome comes back later through WeChat's callback.
 * bmpToByteArray turns a Bitmap into PNG bytes suited to ShareParams.setImageData.
 */
package com.talrera.common.share.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

/**
 * 微信分享, through the WeChat OpenSDK. WeChat reports the result to the app's own callback
 * activity; this class only hands the message over.
 */
public class WechatShare {

    /**
     * @return false when WeChat is not installed or did not take the message.
     */
    static boolean share(Context context, String appId, ShareParams params) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId, true);
        // Returns before registering, so a missing WeChat gives false without a request being
        // sent.
        if (!api.isWXAppInstalled()) {
            return false;
        }
        api.registerApp(appId);

        WXMediaMessage message;
        // The first match wins: mini program, then bitmap, image path, siteUrl as a web page, and
        // text last. A web share uses siteUrl, not url.
        if (params.isTypeMiniProgram()) {
            WXMiniProgramObject miniProgram = new WXMiniProgramObject();
            miniProgram.webpageUrl = params.getUrl();
            miniProgram.userName = params.getFilePath();
            miniProgram.path = params.getSiteUrl();
            message = new WXMediaMessage(miniProgram);
        } else if (params.getBitmap() != null) {
            message = new WXMediaMessage(new WXImageObject(params.getBitmap()));
        } else if (!TextUtils.isEmpty(params.getImagePath())) {
            WXImageObject image = new WXImageObject();
            image.setImagePath(params.getImagePath());
            message = new WXMediaMessage(image);
        } else if (!TextUtils.isEmpty(params.getSiteUrl())) {
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = params.getSiteUrl();
            message = new WXMediaMessage(webpage);
        } else {
            WXTextObject textObject = new WXTextObject();
            textObject.text = params.getText();
            message = new WXMediaMessage(textObject);
        }
        // Set on every message type, so the text doubles as the description even for a text share.
        message.title = params.getTitle();
        message.description = params.getText();
        message.thumbData = params.getImageData();

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // A millisecond stamp gives each request its own transaction tag.
        req.transaction = "share" + System.currentTimeMillis();
        req.message = message;
        // Any flag other than 0 posts to Moments.
        req.scene = params.getFlag() == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        return api.sendReq(req);
    }

    /**
     * Bitmap 转 PNG 字节
     *
     * @param needRecycle 转换后回收 bmp
     */
    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // Compression must happen before recycling, since a recycled bitmap cannot be read.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }
        return output.toByteArray();
    }
}
