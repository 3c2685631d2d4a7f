package com.shopping.shenzhen.module.enterapply;

import android.widget.ImageView;
import android.widget.TextView;

import com.shopping.shenzhen.R;
import com.shopping.shenzhen.module.base.BaseActivity;
import com.shopping.shenzhen.utils.APPUtils;
import com.shopping.shenzhen.view.AutoToolbar;

/**
 * 入驻申请---审核结果。extra "assert" 为 true 表示已通过，false 表示未通过（可重新申请）。
 * 与审核中页面共用布局。
 */
public class EnterApplyResultActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.ac_enter_apply_wait;
    }

    @Override
    protected void initViews() {
        boolean passed = getIntent().getBooleanExtra("assert", false);
        AutoToolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());
        ImageView ivStatus = findViewById(R.id.iv_status);
        TextView tvStatus = findViewById(R.id.tv_status);
        TextView tvDesc = findViewById(R.id.tv_desc);
        TextView tvBack = findViewById(R.id.tv_back);
        if (passed) {
            ivStatus.setImageResource(R.drawable.m_shoufutong_biaoqian_yikaitong);
            tvStatus.setText("审核通过");
            tvDesc.setText("恭喜您，入驻申请已通过审核");
            tvBack.setText("返回");
            tvBack.setOnClickListener(v -> finish());
        } else {
            ivStatus.setImageResource(R.drawable.m_shoufutong_biaoqian_beibohui);
            tvStatus.setText("审核未通过");
            tvDesc.setText("很抱歉，您的入驻申请未通过审核，请修改资料后重新提交");
            tvBack.setText("重新申请");
            tvBack.setOnClickListener(v -> {
                APPUtils.start(this, EnterApplyActivity.class);
                finish();
            });
        }
    }
}
