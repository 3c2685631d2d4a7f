/*
 * Runs the about screen. initData fills the current-version label once. Clicks on the two rows
 * that the generated binding wires up go to onViewClicked, which either opens the version-notes
 * screen or reads the stored latest version to choose between opening the app market and showing a
 * toast.
 */
package com.shopping.shenzhen.module.myinfo;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.shopping.shenzhen.R;
import com.shopping.shenzhen.module.base.BaseActivity;
import com.shopping.shenzhen.utils.APPUtils;
import com.shopping.shenzhen.utils.AppMarketUtils;
import com.shopping.shenzhen.utils.SPUtils;
import com.shopping.shenzhen.utils.ToastUtils;

/**
 * 关于页面
 */
public class AboutActivity extends BaseActivity {

    @BindView(R.id.tv_cur_version)
    TextView tvCurVersion;
    @BindView(R.id.rl_wx_num)
    RelativeLayout rl_wx_num;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_about;
    }

    @Override
    protected void initData() {
        //当前版本处理
        tvCurVersion.setText(getString(R.string.current_versions, APPUtils.getVersion(this, true)));
    }

    @OnClick({R.id.rl_version,R.id.rl_wx_num})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //当前版本信息
            case R.id.rl_version:
                APPUtils.start(this,AboutVersionActivity.class);
                break;
            case R.id.rl_wx_num:
                // Reads "latest_ver" from SPUtils and falls back to "V1.3.1" when nothing is
                // stored. The market opens only when APPUtils.needUpdate returns true for that
                // value.
                boolean b= APPUtils.needUpdate((String)SPUtils.get(AboutActivity.this, "latest_ver", "V1.3.1"));
                if(b){
                    AppMarketUtils.gotoMarket(this);
                }else{
                    ToastUtils.show(this,"已经是最新版本了！");
                }
                break;
        }
    }
}
