/*
 * Logs a user in by phone number plus SMS code, or through WeChat, then routes to the invite code
 * screen or the home screen. Both paths send their request through the shared loginCallback, and
 * the requesting flag blocks overlapping requests. On success the callback fills App.myAccount,
 * saves it off the main thread and posts 3034 on EventBus, which onEventMainThread(Integer) turns
 * into navigation. The WeChat result arrives as a ThirdPartyRespond event from
 * RegisterByWechatActivity. The code countdown keeps its state in the static tempTime, so a later
 * instance can resume it through restoreCountdown when the same phone number is shown.
 */
package com.shopping.shenzhen.module.login;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.talrera.common.register.RegisterByWechatActivity;
import com.talrera.common.register.ThirdPartyRespond;
import com.talrera.common.share.core.ShareHelper;
import com.shopping.shenzhen.R;
import com.shopping.shenzhen.base.App;
import com.shopping.shenzhen.base.DollService;
import com.shopping.shenzhen.bean.account.BaseEntity;
import com.shopping.shenzhen.bean.account.Data;
import com.shopping.shenzhen.module.base.AppConfig;
import com.shopping.shenzhen.module.base.BaseActivity;
import com.shopping.shenzhen.module.base.WebViewActivity;
import com.shopping.shenzhen.module.home.HomeActivity;
import com.shopping.shenzhen.module.myinfo.ChangePhoneNextActivity;
import com.shopping.shenzhen.module.net.Tcallback;
import com.shopping.shenzhen.service.LogService;
import com.shopping.shenzhen.uikit.middle.IMMessageMgr;
import com.shopping.shenzhen.utils.ACache;
import com.shopping.shenzhen.utils.APPUtils;
import com.shopping.shenzhen.utils.SPUtils;
import com.shopping.shenzhen.utils.AppExecutors;
import com.shopping.shenzhen.utils.CommonUtils;
import com.shopping.shenzhen.utils.LogUtils;
import com.shopping.shenzhen.utils.ToastUtils;
import com.yolanda.nohttp.Logger;

import de.greenrobot.event.EventBus;

/**
 * desc   登录页面
 */

public class LoginActivity extends BaseActivity {
    //验证码倒计时的状态
    public static PhoneTime tempTime;

    @BindView(R.id.login_agreement)
    TextView login_agreement;

    @BindView(R.id.tv_yingsi)
    TextView tv_yingsi;

    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_code)
    EditText mEtCode;

    @BindView(R.id.tv_code)
    TextView mTvCode;
    //删除填写手机号的图片
    @BindView(R.id.et_phone_delect)
    ImageView et_phone_delect;
    /**
     * unionId, avatarUrl and nickName are filled from the WeChat response and passed on to login.
     */
    private String unionId = "";
    private String avatarUrl;
    private String nickName;


    /**
     * Decides whether onTick writes the remaining seconds onto mTvCode; both callers pass true.
     */
    private boolean showCountdown;

    /**
     * phoneNumber is refreshed by checkPhone and read by requestCode and restoreCountdown.
     * savedPhone is the number stored under "enterphone" after the last successful code request.
     */
    private String phoneNumber;
    private String savedPhone;

    //登录请求是否正在进行
    boolean requesting = false;


    private class CodeCountDownTimer extends CountDownTimer {
        public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long l) {
            if (showCountdown) {
                // Remaining milliseconds are cut to whole seconds, so 59400 becomes "59S".
                mTvCode.setText((l / 1000 + "") + "S");
            }
            // Writing the remaining time into the static tempTime on every tick is what lets a
            // later instance resume the countdown.
            tempTime.setRemainingMillis(l);
        }

        @Override
        public void onFinish() {
            tempTime.resetRemaining();
            mTvCode.setClickable(true);
            // The button's label after the countdown depends on whether the phone field is empty
            // at that moment.
            if (TextUtils.isEmpty(mEtPhone.getText().toString())) {
                mTvCode.setText("重新获取");
            } else {
                mTvCode.setText("获取验证码");
            }
            // Nulling timer tells restoreCountdown and startCountdown that no countdown is
            // running.
            timer = null;
        }
    }


    //倒计时器
    public CodeCountDownTimer timer = null;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_login;
    }

    @Override
    protected void initViews() {
        boolean fullScreenPhoneBoolean = App.isFullScreenPhone;
        //读取保存的用户输入的手机号
        savedPhone = (String) SPUtils.get(App.mContext,"enterphone","");
        if(savedPhone.equals("")){
            et_phone_delect.setVisibility(View.GONE);
        } else {
            et_phone_delect.setVisibility(View.VISIBLE);
        }
        mEtPhone.setText(savedPhone);
        // phoneNumber starts as the trimmed prefilled text, which restoreCountdown compares with
        // savedPhone.
        phoneNumber=mEtPhone.getText().toString().trim();

        et_phone_delect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mEtPhone.setText("");
            }
        });

        mEtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                if(TextUtils.isEmpty(s)){
                    et_phone_delect.setVisibility(View.GONE);
                } else {
                    et_phone_delect.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // tempTime is static, so it is created once and reused by every later LoginActivity
        // instance.
        if (tempTime == null) {
            tempTime = new PhoneTime();
        }
        tempTime.setPhoneType(PhoneTime.PhoneType.LOGIN);
        // Stamping the exit time on first use means only a zero remaining time, or no saved phone,
        // stops restoreCountdown on a fresh start.
        if (tempTime.getLastExitTime() == 0) {
            tempTime.setLastExitTime(System.currentTimeMillis());
        }
        restoreCountdown();
    }

    @Override
    protected void onDestroy() {
        // The exit time is recorded here so the next instance can subtract the time spent away
        // from the remaining countdown.
        tempTime.setLastExitTime(System.currentTimeMillis());
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }

    @OnClick({R.id.login_agreement, R.id.tv_code, R.id.tv_home, R.id.tv_phone, R.id.tv_wx, R.id.tv_yingsi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_agreement:  //服务协议
                WebViewActivity.start3(this, AppConfig.USERAGREEMENT_URL);
                break;
            case R.id.tv_yingsi:    //隐私权政策
                WebViewActivity.start3(this, AppConfig.PRIVACY_URL);
                break;
            case R.id.tv_code://发送验证码
                // checkPhone also refreshes phoneNumber, which requestCode sends, so it must run
                // first.
                if (checkPhone()) {
                    showLoadingProgress();
                    requestCode();
                }
                break;
            case R.id.tv_home://直接进入大厅
                tempTime.setLastExitTime(System.currentTimeMillis());
                finish();
                break;
            case R.id.tv_phone://手机号登录
                // Empty or badly formed input is rejected before the fast-click check, so a
                // validation toast always shows.
                if (!checkPhone() || !checkCode()) {
                    return;
                }
                if (APPUtils.isFastClick()) {
                    return;
                }
                loginWithPhone();
                break;
            case R.id.tv_wx://微信登录
                //防止重复点击
                if (APPUtils.isFastClick()) {
                    return;
                }
                // The loading progress stays up until the ThirdPartyRespond event dismisses it.
                if (ShareHelper.isWechatInstalled(this, true)) {
                    showLoadingProgress();
                    startActivity(new Intent(this, RegisterByWechatActivity.class));
                }
                break;
        }

    }

    //验证码倒数
    private void restoreCountdown() {
        // Nothing is resumed when no time remains, no exit was recorded or no phone number was
        // ever saved.
        if (tempTime.getRemainingMillis() == 0 || tempTime.getLastExitTime() == 0 || TextUtils.isEmpty(savedPhone)) {
            return;
        }
        if(!phoneNumber.equals(savedPhone)){
            return;
        }
        if (timer != null) {
            return;
        }
        long curtime = System.currentTimeMillis();
        long lasttime = tempTime.getLastExitTime();
        // For example, with 45000 ms remaining and an exit 12000 ms ago, (45000 - 12000) / 1000 =
        // 33, so a 33-second countdown starts; integer division drops any partial second.
        long remainingTime = (tempTime.getRemainingMillis() - (curtime - lasttime)) / 1000;
        if (remainingTime <= 0) {
            return;
        }
        startCountdown(remainingTime * 1000, true);
    }

    //开始验证码倒计时
    private void startCountdown(long time, boolean showCountdown) {
        // Any running timer is cancelled first, so only one countdown ever updates mTvCode.
        this.showCountdown = showCountdown;
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // Stamping the start time means the next instance measures elapsed time from here, even
        // without a recorded exit.
        tempTime.setLastExitTime(System.currentTimeMillis());
        timer = new CodeCountDownTimer(time, 1000);
        timer.start();
        // While the countdown is shown, the code button is not clickable; onFinish makes it
        // clickable again.
        if (this.showCountdown) {
            mTvCode.setClickable(false);
        } else {
            mTvCode.setClickable(true);
        }
    }

    //检查验证码是否已输入
    private boolean checkCode() {
        if (TextUtils.isEmpty(mEtCode.getText())) {
            ToastUtils.show(this, "请输入短信验证码");
            return false;
        }
        return true;
    }

    //检查手机号是否输入正确
    private boolean checkPhone() {
        // Stores the trimmed number as a side effect, so later calls use the value that was
        // validated.
        phoneNumber = mEtPhone.getText().toString().trim();
        if (TextUtils.isEmpty(mEtPhone.getText().toString().trim())) {
            ToastUtils.show(this, "请输入手机号码");
            return false;
        }
        if (!CommonUtils.isPhoneNumber(mEtPhone.getText().toString().trim())) {
            ToastUtils.show(this, "请输入正确的手机号码");
            return false;
        }
        return true;
    }

    //手机号登录
    private void loginWithPhone() {
        // Values kept in SPUtils under these keys are sent with the login request; missing keys
        // fall back to "".
        String deviceID= (String) SPUtils.get(this,"message_red_dot","");
        String Value1= mEtPhone.getText().toString().trim();
        String Value2 = mEtCode.getText().toString().trim();
        String other_ty_pe=(String)SPUtils.get(App.mContext,"other_ty_pe","");;
        String other_to_ken=(String)SPUtils.get(App.mContext,"other_to_ken","");
        // requesting stays true until loginCallback runs, so repeated taps send only one request.
        if (requesting) {
            return;
        }
        requesting = true;
        // The argument positions match the WeChat call in login: the third and fifth slots hold
        // nickname and avatar there and are empty here, while the fourth holds the SMS code here.
        App.retrofit.create(DollService.class)
                .login("phone", Value1,"",Value2,"",other_ty_pe,other_to_ken,deviceID)
                .enqueue(loginCallback);
    }

    //请求验证码
    private void requestCode() {
        //判断当前网络是否可以使用
        if (!APPUtils.isNetworkAvailable(App.mContext)) {
            // The progress shown by onViewClicked has to be dismissed here, because no callback
            // will run.
            dismissLoadingProgress();
            ToastUtils.show(this, getString(R.string.get_code_network_error));
            return;
        }
        getApi().code(phoneNumber, "login")
                .enqueue(new Tcallback<BaseEntity<String>>() {
                    @Override
                    public void onCallback(BaseEntity<String> bean, int code) {
                        dismissLoadingProgress();
                        // Only a body code of 200 starts the countdown; a null bean, which
                        // acceptNullData lets through, is ignored.
                        if (bean != null && bean.code == 200) {
                            // The number is saved so the next launch can prefill it and resume the
                            // countdown for it.
                            SPUtils.put(App.mContext,"enterphone",phoneNumber);
                            startCountdown(60 * 1000, true);

                        }
                    }
                }.acceptNullData(true));
    }

    //登录成功事件
    public void onEventMainThread(Integer event) {
        int code = event;
        // 3034 is the value loginCallback posts after a successful login.
        if (code == 3034) {
            App.cleanBeforeKick();
            IMMessageMgr.getInstance(this).init();
            // The reg flag on the freshly loaded account decides between the invite code screen
            // and HomeActivity.
            if(App.myAccount.data.reg){
                startActivity(new Intent(LoginActivity.this,InviteCodeActivity.class));
            } else {
                Intent i = new Intent(LoginActivity.this, HomeActivity.class);
                i.putExtra("pslogin",2);
                startActivity(i);
            }


        }
    }


    //第三方登录回调 微信登录
    public void onEventMainThread(ThirdPartyRespond respond) {
        LogUtils.logInfo("第三方登录 主界面回调：" + respond.toString());
        dismissLoadingProgress();
        // Any code other than 1 counts as failure; the progress is already dismissed, so the user
        // can try again.
        if (respond.getCode() != 1) {
            Logger.i("login 登录失败");
            return;
        }
        // Only the wechat platform is handled; any other platform leaves the stored WeChat fields
        // unchanged.
        switch (respond.getPlatform()) {
            case wechat:
                unionId = respond.getUser().getUnionId();
                avatarUrl = respond.getUser().getAvatar();
                nickName = respond.getUser().getNick();
                login(unionId);
                break;
        }
    }

    /**
     * 微信登录
     * unionId 微信唯一标识
     */
    public void login(String unionId) {
        // An empty unionId returns before requesting is set, so it never blocks a later login.
        if (TextUtils.isEmpty(unionId)) {
            return;
        }
        String deviceID= (String) SPUtils.get(this,"message_red_dot","");
        String other_ty_pe=(String)SPUtils.get(App.mContext,"other_ty_pe","");
        String other_to_ken=(String)SPUtils.get(App.mContext,"other_to_ken","");
        if (requesting) {
            return;
        }
        requesting = true;
        refreshApi()
                .login("WeChat", unionId, nickName, "", avatarUrl,other_ty_pe,other_to_ken,deviceID)
                .enqueue(loginCallback);
    }

    //登陆请求回调处理
    Tcallback<BaseEntity<Data>> loginCallback = new Tcallback<BaseEntity<Data>>() {
        @Override
        public void onCallback(BaseEntity<Data> bean, int code) {
            // A positive code is treated as success, and the response replaces the data, code and
            // msg of App.myAccount.
            if (code > 0) {
                App.myAccount.data = bean.data;
                App.myAccount.code = bean.code;
                App.myAccount.msg = bean.msg;
                LogService.uploadLog(LoginActivity.this);
                // Saving runs on the executor so the JSON write does not block the main thread;
                // the static method reference holds no activity.
                AppExecutors.getExecutor().execute(LoginActivity::saveAccountData);
                EventBus.getDefault().post(3034);
            } else if (code == -304) {
                ChangePhoneNextActivity.start(LoginActivity.this, 0);
            }
            // The flag is reset after every outcome so the next tap can send a new request.
            requesting = false;
        }
    }.acceptNullData(true);

    private static void saveAccountData() {
        // Writes the whole App.myAccount as fastjson JSON under "save_my_account_data" in ACache.
        ACache.get(App.mContext).put("save_my_account_data", JSON.toJSONString(App.myAccount));
    }
}
