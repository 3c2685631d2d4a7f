/*
 * Shows the merchant entry notice page and, when an apply type was passed, offers a Next button
 * into ApplyCashFluxActivity1. Both ChooseMainTypeActivity (for suppliers) and EnterApplyActivity
 * open it with the type extra. A type of 0 hides Next, so the page becomes read-only. It closes on
 * EVENT_ENTER_APPLY_SUCCESS with the other apply screens.
 */
package com.shopping.shenzhen.module.applycashflux;

import android.graphics.PixelFormat;
import android.os.Build;
import android.view.View;

import butterknife.BindView;

import com.shopping.shenzhen.R;
import com.shopping.shenzhen.constants.MyConstants;
import com.shopping.shenzhen.module.base.AppConfig;
import com.shopping.shenzhen.module.base.BaseActivity;
import com.shopping.shenzhen.module.base.MsgEvent;
import com.shopping.shenzhen.utils.APPUtils;
import com.shopping.shenzhen.view.AutoToolbar;
import com.shopping.shenzhen.view.ShapeText;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

/**
 *  收付通-商家入驻协议
 */

public class EnterApplyNoticeActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    AutoToolbar toolbar;

    @BindView(R.id.webView)
    WebView mWebView;
    @BindView(R.id.tv_next)
    ShapeText tvNext;

    /**
     * Type forwarded to ApplyCashFluxActivity1. 0 means no type was given.
     */
    private int applyType;

    @Override
    protected int getLayoutResId() {
        return R.layout.ac_enter_apply_notice;
    }

    @Override
    protected void initData() {
        // Unlike EnterApplyActivity, the default here is 0, and 0 switches the screen into
        // read-only mode.
        applyType = getIntent().getExtras().getInt("type", 0);
        initWebView();

        // For example, type 4 shows Next, while a missing "type" entry reads as 0 and hides it.
        if(applyType == 0){
            tvNext.setVisibility(View.GONE);
        }else{
            tvNext.setVisibility(View.VISIBLE);
        }

        tvNext.setOnClickListener(view -> {
            onNextClick(view);
        });

        // Loads the notice path under the same AppConfig.WAP base that EnterApplyActivity uses.
        mWebView.loadUrl(AppConfig.WAP + AppConfig.ENTER_APPLY_OPEN_YINSI);
    }

    /**
     * The listener is set even when the button is hidden. It can only fire while applyType is
     * nonzero.
     */
    private void onNextClick(View view) {
        // 进行开通第一套注册
        APPUtils.startType(this, ApplyCashFluxActivity1.class, applyType);
    }

    private void initWebView() {
        //格式和透明
        getWindow().setFormat(PixelFormat.TRANSLUCENT);

        // 是否支持javascript
        mWebView.getSettings().setJavaScriptEnabled(true);
        // 缩放
        mWebView.getSettings().setSupportZoom(true);
        mWebView.getSettings().setBuiltInZoomControls(true);  //内置缩放控件
        mWebView.getSettings().setDomStorageEnabled(true); //DOM Storage
        mWebView.getSettings().setAppCacheEnabled(true); //扩展缓存
        // 设置自适应屏幕，两者合用
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);  //自适应模式
        mWebView.getSettings().setUseWideViewPort(true); // 缩放至屏幕的大小
        mWebView.getSettings().setLoadWithOverviewMode(true); //load初始为概览比例
        mWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
        mWebView.getSettings().setAllowFileAccess(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 兼容模式
            mWebView.getSettings().setMixedContentMode(2);
        }

        // User-Agent添加标识
        mWebView.getSettings().setUserAgentString(mWebView.getSettings().getUserAgentString() + "/dingdingwawaji");
    }

    /**
     * Lets the success event close this screen together with the rest of the apply chain.
     */
    public void onEventMainThread(MsgEvent msgEvent) {
        if (msgEvent.what == MyConstants.EVENT_ENTER_APPLY_SUCCESS) {
            finish();
        }
    }
}
