/*
 * Bridges page JavaScript to native actions. Methods marked @JavascriptInterface let a page hand
 * share data to a registered listener, copy text and open WeChat, request a signature, or open
 * another web view. The listener is optional and is set after construction, so share requests that
 * arrive before setListener are dropped.
 */
package com.shopping.shenzhen.utils;

import android.content.ComponentName;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.talrera.common.share.core.ShareHelper;
import com.talrera.lib.utils.SignUtils;
import com.shopping.shenzhen.module.base.BaseActivity;
import com.shopping.shenzhen.module.base.WebViewActivity;

public class WebCallAndroid {
    private BaseActivity activity;
    private WebCallAndroidListener listener;

    public WebCallAndroid(BaseActivity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void share(String json) {
        notifyListener(json);
    }

    @JavascriptInterface
    public void sharePoster(String url) {
        // Only strings that look like a JSON object are forwarded; anything else, including null,
        // is ignored.
        if (url != null && url.startsWith("{")) {
            // handed on as share does: the listener parses it and opens the share sheet
            notifyListener(url);
        }
    }

    @JavascriptInterface
    public void shareCopywriting(String data) {
        // 1:复制到剪贴板
        CommonUtils.copyToClipboard(activity, data);
        // 2:调起微信
        if (ShareHelper.isWechatInstalled(activity, true)) {
            Intent intent = new Intent();
            // WeChat is launched only when the install check passes, but the text has been copied
            // either way.
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.setAction(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            activity.startActivity(intent);
        }
    }

    @JavascriptInterface
    public String getSign(String message) {
        // Appends a fixed key parameter to the caller's message before signing, and returns the
        // signature to the page.
        return SignUtils.sign(message + "&key=SIGN_KEY_PLACEHOLDER");
    }

    @JavascriptInterface
    public void goToWebView(String url) {
        WebViewActivity.start3(activity, url);
    }

    private void notifyListener(String data) {
        if (listener == null) return;
        listener.webCallAndroid(data);
    }

    public void setListener(WebCallAndroidListener listener) {
        this.listener = listener;
    }

    public interface WebCallAndroidListener {
        void webCallAndroid(String data);
    }
}
