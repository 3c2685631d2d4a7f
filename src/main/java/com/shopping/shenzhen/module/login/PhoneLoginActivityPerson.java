/*
 * Phone-number and SMS-code login screen. The phone field is prefilled with the number saved at
 * the last successful code request. Asking for a code checks the number, calls the code endpoint
 * and, on a 200 reply, saves the number and starts a 60-second countdown that disables the code
 * button. Countdown progress is kept in the static tempTime, so a new instance opened with the
 * same saved number resumes the countdown from the time left minus the time spent away. Logging in
 * sends the phone and code, stores the returned account in App.myAccount and a cache, posts a
 * login event and closes the page.
 */
package com.shopping.shenzhen.module.login;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.shopping.shenzhen.R;
import com.shopping.shenzhen.base.App;
import com.shopping.shenzhen.base.DollService;
import com.shopping.shenzhen.bean.account.BaseEntity;
import com.shopping.shenzhen.bean.account.Data;
import com.shopping.shenzhen.constants.MyConstants;
import com.shopping.shenzhen.module.base.AppConfig;
import com.shopping.shenzhen.module.base.BaseActivity;
import com.shopping.shenzhen.module.base.WebViewActivity;
import com.shopping.shenzhen.module.home.HomeActivity;
import com.shopping.shenzhen.module.net.Tcallback;
import com.shopping.shenzhen.service.LogService;
import com.shopping.shenzhen.utils.ACache;
import com.shopping.shenzhen.utils.APPUtils;
import com.shopping.shenzhen.utils.AppExecutors;
import com.shopping.shenzhen.utils.CommonUtils;
import com.shopping.shenzhen.utils.SPUtils;
import com.shopping.shenzhen.utils.ToastUtils;

import de.greenrobot.event.EventBus;

//手机号验证码登录
public class PhoneLoginActivityPerson extends BaseActivity {

    public static final int TYPE_BIND = 1;          //绑定手机
    public static final int TYPE_CHANGE_BIND = 2;        //更换手机
    /**
     * Static, so it outlives each activity instance; it holds the remaining countdown millis from
     * the last tick and the exit time stamped in onDestroy. initViews creates it when null, so it
     * is non-null before resumeCountdownIfNeeded reads it.
     */
    public static PhoneTime tempTime;//上一次退出该登录页时的时间
    @BindView(R.id.et_phone)
    EditText mEtPhone; //手机号
    @BindView(R.id.et_code)
    EditText mEtCode; //验证码

    @BindView(R.id.tv_code)
    TextView mTvCode; //获取验证码
    @BindView(R.id.ll_input)
    LinearLayout mLlInput;
    @BindView(R.id.tv_agreement)
    TextView mTvAgreement; //注册协议
    @BindView(R.id.tv_login)
    TextView mTvLogin; //登录
    @BindView(R.id.title)
    TextView mTvTitle;

    @BindView(R.id.bn_skip)
    TextView bnSkip; //跳过登录

    /**
     * Null when no countdown runs; startCountdown replaces it, and onFinish and onDestroy clear
     * it.
     */
    public PhoneCountDownTimer timer = null;//一分钟倒计时
    @BindView(R.id.et_phone_delect)
    ImageView et_phone_delect;
    /**
     * Number read from the preference key "enterphone" at start; an empty string means none was
     * saved.
     */
    private String savedPhone;
    /**
     * Read on every tick to decide whether the seconds are written into the code button.
     */
    private boolean showCountdownText;
    /**
     * Refreshed by isPhoneValid; this is the number requestVerifyCode sends and then saves.
     */
    private String phoneNumber;
    /**
     * Blocks a second login request until loginCallback handles the reply.
     */
    private boolean loginInProgress = false;

    public static void start(Context context) {
        Intent starter = new Intent(context, PhoneLoginActivityPerson.class);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_phone_login;
    }

    @Override
    protected void initData() {
        // initViews must run first because it creates tempTime and sets savedPhone and
        // phoneNumber, which the resume check reads.
        initViews();
        resumeCountdownIfNeeded();
    }

    //断点续接 一分钟发送倒计时
    private void resumeCountdownIfNeeded() {
        // Resumes only when a remaining time was recorded, an exit time was stamped and a number
        // was saved.
        if (tempTime.getRemainingMillis() != 0
                && tempTime.getLastExitTime() != 0
                && !TextUtils.isEmpty(savedPhone)
        ) {
            // phoneNumber was just copied from the field filled with savedPhone, so the two differ
            // only when trimming changed the saved value.
            if (!phoneNumber.equals(savedPhone)) {
                return;
            }
            // Skips the resume if this instance already has a countdown running.
            if (timer == null) {
                long delta = System.currentTimeMillis() - tempTime.getLastExitTime();
                // Integer division drops the partial second. For example, 40000 ms left and a page
                // left 15500 ms ago give (40000 - 15500) / 1000 = 24, restarted as 24000 ms. Once
                // the time away reaches the remaining time the result is zero or less and nothing
                // starts.
                long time = (tempTime.getRemainingMillis() - delta) / 1000;//剩余秒
                if (time > 0) {
                    startCountdown(time * 1000, true);
                }
            }
        }
    }

    protected void initViews() {
        mEtPhone.requestFocus();
        // The keyboard is requested 500 ms later on the main thread, after the field has taken
        // focus.
        AppExecutors.getMainExecutor().postDelayed(new Runnable() {
            @Override
            public void run() {
                APPUtils.showSoftInput(mEtPhone);
            }
        }, 500L);
        savedPhone = (String) SPUtils.get(App.mContext, "enterphone", "");//上一次获取验证码时的手机号
        // The delete icon is set by hand here because the watcher added below is not yet attached
        // when the saved number is filled in.
        if (savedPhone.equals("")) {
            et_phone_delect.setVisibility(View.GONE);
        } else {
            et_phone_delect.setVisibility(View.VISIBLE);
        }
        mEtPhone.setText(savedPhone);
        phoneNumber = mEtPhone.getText().toString().trim();
        // Shows the delete icon only while the phone field holds text.
        mEtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s)) {
                    et_phone_delect.setVisibility(View.GONE);
                } else {
                    et_phone_delect.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        //断点续接
        if (tempTime == null) {
            tempTime = new PhoneTime();
        }
        // Marks the shared countdown state as belonging to the login screen; LOGIN is the only
        // PhoneType.
        tempTime.setPhoneType(PhoneTime.PhoneType.LOGIN);
        mTvTitle.setText("手机号登录");
        mTvLogin.setText("登录");
        mTvAgreement.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.tv_agreement, R.id.tv_code, R.id.tv_login, R.id.bn_skip, R.id.et_phone_delect})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //清空手机号
            case R.id.et_phone_delect:
                mEtPhone.setText("");
                break;
            //注册协议
            case R.id.tv_agreement:
                WebViewActivity.start3(this, AppConfig.USERAGREEMENT_URL);
                break;
            //验证码
            case R.id.tv_code:
                // The loading indicator shown here is dismissed in requestVerifyCode, either when
                // the network check fails or when the code reply arrives.
                if (isPhoneValid()) {
                    showLoadingProgress();
                    requestVerifyCode();
                }
                break;
            case R.id.tv_login:
                //登录检测
                if (!isPhoneValid() || !isCodeValid()) {
                    return;
                }
                if (APPUtils.isFastClick()) {
                    return;
                }
                doLogin();
                break;
            // Goes straight to the home screen and closes this page without logging in.
            case R.id.bn_skip:
                goToHome();
                break;
        }
    }

    /**
     * Any running timer is cancelled first, so two timers never write into tempTime at once. When
     * showCountdownText is true the button is disabled and shows the seconds; when false it stays
     * clickable and keeps its text.
     */
    private void startCountdown(long expectedRemaining, boolean showCountdownText) {
        this.showCountdownText = showCountdownText;//默认显示倒计时
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        timer = new PhoneCountDownTimer(expectedRemaining, 1000);
        timer.start();
        //倒计时期间禁用发送验证码
        mTvCode.setClickable(!showCountdownText);
    }

    private void goToHome() {
        startActivity(new Intent(PhoneLoginActivityPerson.this, HomeActivity.class));
        finish();
    }

    private boolean isCodeValid() {
        if (TextUtils.isEmpty(mEtCode.getText())) {
            ToastUtils.show(this, "请输入短信验证码");
            return false;
        }

        return true;
    }

    /**
     * Also refreshes phoneNumber, so a code request always uses the number currently typed. Empty
     * input and input rejected by CommonUtils.isPhoneNumber each get their own toast.
     */
    private boolean isPhoneValid() {
        phoneNumber = mEtPhone.getText().toString().trim();
        if (TextUtils.isEmpty(mEtPhone.getText().toString().trim())) {
            ToastUtils.show(this, "请输入手机号码");
            return false;
        } else if (!CommonUtils.isPhoneNumber(mEtPhone.getText().toString().trim())) {
            ToastUtils.show(this, "请输入正确的手机号码");
            return false;
        }
        return true;
    }

    //登录
    private void doLogin() {
        String message_id = (String) SPUtils.get(this, "message_red_dot", "");
        String phone = mEtPhone.getText().toString().trim();
        String code = mEtCode.getText().toString().trim();
        // The third-party login type and token default to empty strings when none were stored.
        String otherType = (String) SPUtils.get(App.mContext, "other_ty_pe", "");//第三方登录方式
        String otherToken = (String) SPUtils.get(App.mContext, "other_to_ken", "");//第三方登录token
        // The stored values are read before this guard, but a second tap while a request is
        // pending sends nothing.
        if (loginInProgress) {
            return;
        }
        loginInProgress = true;
        App.retrofit.create(DollService.class).login("phone", phone, "", code, "", otherType, otherToken, message_id).enqueue(loginCallback);
    }

    /**
     * Any positive code counts as success. The in-progress flag is cleared after every reply,
     * success or not, so a failed login can be retried.
     */
    Tcallback<BaseEntity<Data>> loginCallback = new Tcallback<BaseEntity<Data>>() {

        @Override
        public void onCallback(BaseEntity<Data> obj, int code) {
            if (code > 0) {
                App.myAccount.msg = obj.msg;
                App.myAccount.data = obj.data;
                App.myAccount.code = obj.code;
                // An account with no nickname gets its phone number as nickname.
                if (TextUtils.isEmpty(App.myAccount.data.nick)) {
                    App.myAccount.data.setNick(App.myAccount.data.phone);
                }
                // The whole account is stored as JSON under "save_my_account_data".
                ACache.get(PhoneLoginActivityPerson.this).put("save_my_account_data", JSON.toJSONString(App.myAccount));
                LogService.uploadLog(PhoneLoginActivityPerson.this);
                EventBus.getDefault().post(MyConstants.EVENT_PHONE_LOGIN);
                //登录成功后删除上一次保存的手机号
                SPUtils.remove(App.mContext, "enterphone");
                // Because the saved number is removed, the next visit starts with an empty field
                // and skips the countdown resume.
                PhoneLoginActivityPerson.this.finish();
            }
            loginInProgress = false;
        }

    }.acceptNullData(true);

    private void requestVerifyCode() {
        // Without a network the loading indicator is dismissed here, because no reply will arrive
        // to dismiss it.
        if (!APPUtils.isNetworkAvailable(App.mContext)) {
            dismissLoadingProgress();
            ToastUtils.show(this, getString(R.string.get_code_network_error));
            return;
        }
        Tcallback<BaseEntity<String>> getCodeCallback = new Tcallback<BaseEntity<String>>() {

            @Override
            public void onCallback(BaseEntity<String> obj, int code) {
                dismissLoadingProgress();
                // Only code 200 saves the number and starts the countdown; any other reply, or a
                // null one, just hides the loading indicator and leaves the button usable.
                if (obj != null && obj.code == 200) {
                    ToastUtils.show(PhoneLoginActivityPerson.this, obj.data);
                    SPUtils.put(App.mContext, "enterphone", phoneNumber);

                    startCountdown(60 * 1000, true);
                }
            }

        }.acceptNullData(true);
        getApi().code(phoneNumber, "login").enqueue(getCodeCallback);
    }

    /**
     * Ticks once a second and writes its progress into the shared tempTime, which lets a later
     * instance resume.
     */
    private class PhoneCountDownTimer extends CountDownTimer {
        public PhoneCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (showCountdownText) {
                mTvCode.setText((millisUntilFinished / 1000) + "S");
            }

            //记录剩余时间
            tempTime.setRemainingMillis(millisUntilFinished);
        }

        @Override
        public void onFinish() {
            // Zeroing the remaining time stops a later page from resuming a finished countdown,
            // and clearing timer lets resumeCountdownIfNeeded start a new one.
            tempTime.resetRemaining();
            mTvCode.setClickable(true);
            mTvCode.setText("重新获取");
            timer = null;
        }
    }

    @Override
    protected void onDestroy() {
        // The exit time is stamped before cancelling. CountDownTimer.cancel does not call
        // onFinish, so the last tick value stays in tempTime for the resume arithmetic.
        tempTime.setLastExitTime(System.currentTimeMillis());
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Defers to the base class with no extra handling.
        super.onBackPressed();
    }
}
