/*
 * Shows the waiting-for-review result after an application is submitted, and decides where each
 * way of leaving the screen goes. The layout already holds the status views, so initData fills in
 * nothing.
 */
package com.shopping.shenzhen.module.applycashflux;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.shopping.shenzhen.R;
import com.shopping.shenzhen.module.base.BaseActivity;
import com.shopping.shenzhen.utils.APPUtils;
import com.shopping.shenzhen.view.AutoToolbar;
import com.shopping.shenzhen.view.ShapeText;

/**
 * 入驻提交申请---审核中
 */
public class EnterApplyWaitActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    AutoToolbar toolbar;
    @BindView(R.id.iv_status)
    ImageView ivStatus;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_back)
    ShapeText tvBack;

    @Override
    protected int getLayoutResId() {
        return R.layout.ac_enter_apply_wait;
    }

    /**
     * Left empty: the waiting state is fully described by the layout.
     */
    @Override
    protected void initData() {

    }

    @OnClick(R.id.tv_back)
    public void onViewClicked() {
        // Passes on the "type" extra this screen was opened with to the status page, then closes
        // itself so it is not on the back stack.
        APPUtils.startType(this,CheckStatusActivity.class,getIntent().getExtras().getInt("type"));
        finish();
    }

    @Override
    public void onBackPressed() {
        // Starts the type chooser before the default back handling finishes this screen, so system
        // back lands on ChooseMainTypeActivity.
        APPUtils.start(this,ChooseMainTypeActivity.class);
        super.onBackPressed();
    }
}
