/*
 * Shows a URL in a Tencent X5 WebView inside an activity, with back navigation through web history
 * and a JavaScript bridge whose share requests open ShareDialog. The launch extras 'url' and
 * 'refresh' are read in initView; when 'refresh' is true, closing the page posts an order-refresh
 * event on EventBus.
 */
package com.shopping.shenzhen.module.base;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.shopping.shenzhen.R;
import com.shopping.shenzhen.bean.WebShareParam;
import com.shopping.shenzhen.constants.MyConstants;
import com.shopping.shenzhen.module.dialog.ShareDialog;
import com.shopping.shenzhen.utils.WebCallAndroid;
import com.shopping.shenzhen.view.AutoToolbar;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import de.greenrobot.event.EventBus;

/**
 * 通用网页：显示传入的地址，标题取网页标题，网页可通过 window.android 调用 WebCallAndroid
 */
public class WebViewActivity extends BaseActivity {
    private WebView webView;
    /**
     * 关闭时通知订单列表刷新（退款页）
     */
    private boolean refreshOrder;

    /**
     * start and start3 both open the page without the order-refresh event.
     */
    public static void start(Context context, String url) {
        start2(context, url, false);
    }

    public static void start2(Context context, String url, boolean refreshOrder) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("refresh", refreshOrder);
        // Starting an activity from a context that is not an Activity, such as the application,
        // requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void start3(Context context, String url) {
        start2(context, url, false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_web_view;
    }

    @Override
    protected void initView() {
        refreshOrder = getIntent().getBooleanExtra("refresh", false);
        AutoToolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.cw_shouye_icon_fanhui);
        // The toolbar's back goes through onBackPressed, so it steps back through web history
        // before closing.
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        // User-Agent添加标识，与其他内嵌网页一致
        webView.getSettings().setUserAgentString(webView.getSettings().getUserAgentString() + "/dingdingwawaji");
        WebCallAndroid callAndroid = new WebCallAndroid(this);
        // The bridge's share callback is wired to showShare.
        callAndroid.setListener(this::showShare);
        webView.addJavascriptInterface(callAndroid, "android");
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // The toolbar title follows each title the page reports.
                setTitle(title);
            }
        });
        String url = getIntent().getStringExtra("url");
        // With no URL the view stays blank.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    /**
     * 网页发起分享，参数为 WebShareParam 的 json；JS 回调不在主线程
     */
    private void showShare(String json) {
        // Anything that is not a JSON object, such as an empty string or a '[...]' array, is
        // ignored.
        if (TextUtils.isEmpty(json) || !json.startsWith("{")) {
            return;
        }
        WebShareParam param = JSON.parseObject(json, WebShareParam.class);
        // Parsing runs on the bridge thread; only the dialog work moves to the UI thread.
        runOnUiThread(() -> ShareDialog.newInstance(this, param).showAllowingLoss(getSupportFragmentManager(), null));
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Only a launch through start2 with refreshOrder true posts the order refresh.
        if (refreshOrder) {
            EventBus.getDefault().post(MsgEvent.obtain(MyConstants.EVENT_ORDER_FLUSH));
        }
        if (webView != null) {
            // Releases the WebView's resources; it must not be used after this.
            webView.destroy();
        }
        super.onDestroy();
    }
}
