/*
 * A screen that only shows the ac_crm_explain layout; initView has nothing to set up.
 */
package com.shopping.shenzhen.module.home;

import com.shopping.shenzhen.R;
import com.shopping.shenzhen.module.base.BaseActivity;

public class CrmExplainActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.ac_crm_explain;
    }

    @Override
    protected void initView() {
    }
}
