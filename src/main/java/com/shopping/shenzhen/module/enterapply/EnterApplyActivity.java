/*
 * Shows the merchant service agreement page in a WebView and lets the user continue only after
 * ticking an agree box. initViews configures the WebView, wires the two click handlers, and then
 * loads the agreement page. The selected state of ivCheck is the only state the two handlers
 * share: onCheckClick flips it, and onNextClick reads it before starting EnterApplyActivity1. The
 * screen closes itself when an event whose what equals EVENT_ENTER_APPLY_SUCCESS reaches
 * onEventMainThread.
 */
package com.shopping.shenzhen.module.enterapply;

import android.graphics.PixelFormat;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.shopping.shenzhen.R;
import com.shopping.shenzhen.constants.MyConstants;
import com.shopping.shenzhen.module.base.AppConfig;
import com.shopping.shenzhen.module.base.BaseActivity;
import com.shopping.shenzhen.module.base.MsgEvent;
import com.shopping.shenzhen.utils.APPUtils;
import com.shopping.shenzhen.utils.ToastUtils;
import com.shopping.shenzhen.view.AutoToolbar;
import com.shopping.shenzhen.view.ShapeText;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

public class EnterApplyActivity extends BaseActivity {


    @BindView(R.id.toolbar)
    AutoToolbar toolbar;
    @BindView(R.id.iv_check)
    ImageView ivCheck;
    @BindView(R.id.tv_agree_tip)
    TextView tvAgreeTip;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.webView)
    WebView mWebView;
    @BindView(R.id.tv_next)
    ShapeText tvNext;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_enter_apply;
    }

    @Override
    protected void initViews() {
        // Settings must be in place before loadUrl below, or the first page load would run without
        // JavaScript, DOM storage or the extended user agent.
        setupWebView();
        ivCheck.setOnClickListener(this::onCheckClick);
        tvNext.setOnClickListener(this::onNextClick);

        // Plain string concatenation of the WAP base and the agreement path, with no separator
        // added between them.
        mWebView.loadUrl(AppConfig.WAP + AppConfig.ENTER_APPLY_YINSI);
    }

    private void onCheckClick(View view) {
        // The view's selected flag doubles as the agreement flag, so no separate boolean field is
        // kept; each tap inverts it.
        ivCheck.setSelected(!ivCheck.isSelected());
    }

    private void onNextClick(View view) {
        // Unticked means blocked: a toast asks the user to read the agreement and tick agree, and
        // no navigation happens.
        if (!ivCheck.isSelected()) {
            ToastUtils.show(this, "请先认真阅读商家服务协议，并选中同意");
            return;
        }
        APPUtils.start(this, EnterApplyActivity1.class);
    }

    private void setupWebView() {
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        mWebView.getSettings().setJavaScriptEnabled(true);//设置WebView属性，能够执行Javascript脚本
        mWebView.getSettings().setSupportZoom(true);
        mWebView.getSettings().setBuiltInZoomControls(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setAppCacheEnabled(true);
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
        mWebView.getSettings().setAllowFileAccess(true);
        // setMixedContentMode is applied only on Lollipop and later; on older versions this
        // setting is skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // mixed content compatibility mode
            mWebView.getSettings().setMixedContentMode(2);
        }
        // Keeps the default user agent and appends a suffix to it, so the page sees both rather
        // than a replaced string.
        mWebView.getSettings().setUserAgentString(mWebView.getSettings().getUserAgentString() + "/dingdingwawaji");

    }

    /**
     * Only EVENT_ENTER_APPLY_SUCCESS is handled here; any other event is ignored.
     */
    public void onEventMainThread(MsgEvent msgEvent) {
        switch (msgEvent.what) {
            case MyConstants.EVENT_ENTER_APPLY_SUCCESS:
                finish();
                break;
        }
    }
}
