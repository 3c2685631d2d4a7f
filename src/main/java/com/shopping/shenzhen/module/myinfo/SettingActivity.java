/*
 * Settings screen: shows the cache size, clears the cache, opens the account-binding, feedback,
 * about and agreement screens, and logs out after a confirmation dialog. A single onClick routes
 * every bound row by view id. Logout sends the server request without waiting for its reply, then
 * clears the local session state and opens HomeActivity.
 */
package com.shopping.shenzhen.module.myinfo;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.shopping.shenzhen.R;
import com.shopping.shenzhen.base.App;
import com.shopping.shenzhen.bean.account.BaseEntity;
import com.shopping.shenzhen.module.base.AppConfig;
import com.shopping.shenzhen.module.base.BaseActivity;
import com.shopping.shenzhen.module.base.WebViewActivity;
import com.shopping.shenzhen.module.dialog.MessageDialog;
import com.shopping.shenzhen.module.home.HomeActivity;
import com.shopping.shenzhen.module.kefu.KefuLauncher;
import com.shopping.shenzhen.module.login.LoginActivity;
import com.shopping.shenzhen.module.net.Tcallback;
import com.shopping.shenzhen.uikit.middle.IMMessageMgr;
import com.shopping.shenzhen.utils.ACache;
import com.shopping.shenzhen.utils.APPUtils;
import com.shopping.shenzhen.utils.CacheUtils;
import com.shopping.shenzhen.utils.SPUtils;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

// 设置页面
public class SettingActivity extends BaseActivity {
    /**
     * Bound to set_about_rl, which onClick sends to the user agreement page, while
     * set_user_kown_rl opens AboutActivity.
     */
    @BindView(R.id.set_about_rl)
    RelativeLayout setAbout;
    @BindView(R.id.set_user_kown_rl)
    RelativeLayout set_user_kown_rl;
    @BindView(R.id.tv_logOut)
    TextView tvLogOut;
    @BindView(R.id.set_zhanghao)
    RelativeLayout set_zhanghao;
    @BindView(R.id.tv_menmory)
    TextView tv_menmory;

    @Override
    protected void initView() {
        // Any failure while sizing the cache only prints the stack trace and leaves the label as
        // laid out.
        try {
            tv_menmory.setText(CacheUtils.getTotalCacheSize(this));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @OnClick({R.id.set_zhanghao,R.id.set_about_rl,R.id.set_user_kown_rl,R.id.rl_feedback,R.id.set_clean_root,R.id.tv_logOut,R.id.rl_agreement})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.set_zhanghao:
                APPUtils.start(this, SaveBindActivity.class);
                break;
            case R.id.set_clean_root:
                // Clears first, then reads the size again so the label shows what remains.
                CacheUtils.clearAllCache(this);
                ToastUtil.toastShortMessage("清理成功");
                try {
                    tv_menmory.setText(CacheUtils.getTotalCacheSize(this));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            case R.id.rl_feedback:
                APPUtils.start(this,FeedBackActivity.class);
                break;
            case R.id.set_about_rl:
            {
                WebViewActivity.start3(this, AppConfig.USERAGREEMENT_URL);
                break;
            }
            case R.id.set_user_kown_rl:
                APPUtils.start(this, AboutActivity.class);
                break;
            case R.id.rl_agreement://隐私协议
                WebViewActivity.start3(this, AppConfig.PRIVACY_URL);
                break;
            case R.id.tv_logOut:
                //注销
               MessageDialog.createDefault()
                        .setTitle("是否注销账号？")
                        .setRightClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Ignores rapid repeat taps on the confirm button.
                                if ( APPUtils.isFastClick()) return;
                                // The callback is empty, so the local logout below runs
                                // immediately whatever the server answers.
                                getApi().logout().enqueue(new Tcallback<BaseEntity<String>>() {
                                    @Override
                                    public void onCallback(BaseEntity<String> data, int status) {
                                    }
                                }.acceptNullData(true));
                                // Teardown order: reset the counter, leave the chat and support
                                // clients, reset the login timer if one exists, drop the in-memory
                                // and cached account, run cleanBeforeKick, and remove the
                                // myinfo_point preference. HomeActivity is then opened with
                                // pslogin 1.
                                App.inviteAnchorNum = 0;
                                IMMessageMgr.getInstance(SettingActivity.this).logout();
                                KefuLauncher.logoutChatClient();
                                if ( LoginActivity.tempTime != null ) {
                                    LoginActivity.tempTime.resetRemaining();
                                }
                                App.myAccount = null;
                                ACache.get(SettingActivity.this).remove("save_my_account_data");
                                App.cleanBeforeKick();
                                SPUtils.remove(App.mContext,"myinfo_point");
                                // Started with the application context and no flags; this settings
                                // screen is not finished here.
                                Intent intent = new Intent(App.mContext, HomeActivity.class);
                                intent.putExtra("pslogin", 1);
                                startActivity(intent);
                            }
                        })
                        .showAllowingLoss(getSupportFragmentManager(), null);
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_setting;
    }
}
