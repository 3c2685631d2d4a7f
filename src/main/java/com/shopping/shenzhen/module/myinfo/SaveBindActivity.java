/*
 * Shows whether the account has a WeChat binding and a masked phone number, fetched from the
 * server on initView and again on each onResume. It also opens the change screens for WeChat,
 * phone or password. Phone and password share ChangePhoneActivity and are told apart by an int
 * "type" extra.
 */
package com.shopping.shenzhen.module.myinfo;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.shopping.shenzhen.R;
import com.shopping.shenzhen.bean.account.BaseEntity;
import com.shopping.shenzhen.bean.myinfo.SaveBindBean;
import com.shopping.shenzhen.module.base.BaseActivity;
import com.shopping.shenzhen.module.net.Tcallback;
import com.shopping.shenzhen.utils.APPUtils;

public class SaveBindActivity extends BaseActivity {
    @BindView(R.id.tv_change_wx)
    TextView tv_change_wx;
    @BindView(R.id.tv_change_phone)
    TextView tv_change_phone;
    @BindView(R.id.tv_version)
    TextView tv_version;
    @BindView(R.id.tv_phone)
    TextView tv_phone;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_bindsave;
    }

    @Override
    protected void initView() {
        loadBindStatus();
    }

    /**
     * 获取账户绑定状态
     */
    private void loadBindStatus() {
        // Requests the binding status; a non-positive status changes nothing on screen.
        getApi().requestSave().enqueue(new Tcallback<BaseEntity<SaveBindBean>>() {
            @Override
            public void onCallback(BaseEntity<SaveBindBean> data,int status) {
                if (status > 0){
                    // weixin_status 1 means bound: the label reads 改绑 and the WeChat nick is
                    // shown. Any other value reads 绑定 with an empty nick.
                    tv_change_wx.setText(data.data.weixin_status == 1?"改绑":"绑定");
                    String phone = data.data.phone;
                    if (!TextUtils.isEmpty(phone)){
                        // Masks chars 3 to 6, so "13812345678" becomes "138****5678". Numbers
                        // shorter than 11 leave tv_phone unset, and chars past the eleventh are
                        // dropped.
                        if (phone.length() >= 11){
                            phone = phone.substring(0,3)+"****"+phone.substring(7,11);
                            tv_phone.setText(phone);
                        }
                    }
                    tv_version.setText(data.data.weixin_status == 1?data.data.weixin_nick:"");
                }
            }
        }.acceptNullData(true));
    }

    @OnClick({R.id.rl_wx,R.id.rl_phone,R.id.rl_password})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.rl_wx:
                APPUtils.start(this,ChangeWxActivity.class);
                break;
            case R.id.rl_phone:
                // type 0 selects the phone flow and 1 the password flow in the same activity.
                bundle.putInt("type",0);
                APPUtils.start(this,ChangePhoneActivity.class,bundle);
                break;
            case R.id.rl_password:
                bundle.putInt("type",1);
                APPUtils.start(this,ChangePhoneActivity.class,bundle);
                break;
        }
    }

    public void onEventMainThread(Integer event) {
    }

    /**
     * Refetches on every resume, so returning from a change screen shows the new status.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadBindStatus();
    }
}
