/*
 * Shows the merchant service agreement in a web view and lets the user continue only after ticking
 * the consent check. The apply type received in the intent is passed on unchanged to
 * EnterApplyNoticeActivity. The selected state of ivCheck is the only consent state, and tvNext
 * reads it on each tap. The screen finishes on EVENT_ENTER_APPLY_SUCCESS along with the rest of
 * the apply chain.
 */
package com.shopping.shenzhen.module.applycashflux;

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

/** 申请入驻协议 */
public class EnterApplyActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    AutoToolbar toolbar;
    @BindView(R.id.webView)
    WebView mWebView;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.iv_check)
    ImageView ivCheck;
    @BindView(R.id.tv_agree_tip)
    TextView tvAgreeTip;
    @BindView(R.id.tv_next)
    ShapeText tvNext;

    /**
     * Type value chosen on ChooseMainTypeActivity (2401, 4 or 2), forwarded on Next.
     */
    private int applyType;

    @Override
    protected int getLayoutResId() {
        return R.layout.ac_enter_apply;
    }

    @Override
    protected void initData() {
        // Defaults to 1 when the extras bundle has no "type" entry.
        applyType = getIntent().getExtras().getInt("type", 1);

        // The settings are applied before loadUrl below, so the first page load already uses them.
        initWebView();

        ivCheck.setOnClickListener(view -> {
            toggleCheck(view);
        });
        tvNext.setOnClickListener(view -> {
            onNextClick(view);
        });

        // The page address is AppConfig.WAP joined with the agreement path. Both are constants
        // held in AppConfig.
        mWebView.loadUrl(AppConfig.WAP + AppConfig.ENTER_APPLY_YINSI);
    }

    private void toggleCheck(View view) {
        // Each tap flips the selected state, so an even number of taps leaves the box unticked.
        ivCheck.setSelected(!ivCheck.isSelected());
    }

    private void onNextClick(View view) {
        // Next does nothing but show a toast until the box is selected.
        if (!ivCheck.isSelected()) {
            ToastUtils.showToast(this, "请先认真阅读商家服务协议，并选中同意");
            return;
        }
        // 先展示入驻商家须知
        APPUtils.startType(this, EnterApplyNoticeActivity.class, applyType);
    }

    /**
     * Configures JavaScript, zoom, DOM storage, cache, wide-viewport fitting, file access and the
     * user agent for the agreement page.
     */
    private void initWebView() {
        //格式和透明
        this.getWindow().setFormat(PixelFormat.TRANSLUCENT);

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
     * Closes this screen when the apply chain reports success.
     */
    public void onEventMainThread(MsgEvent msgEvent) {
        if (msgEvent.what == MyConstants.EVENT_ENTER_APPLY_SUCCESS) {
            finish();
        }
    }
}
