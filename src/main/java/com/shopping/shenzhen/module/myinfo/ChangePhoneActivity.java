/*
 * First verification step for changing the bound phone, or the payment password when the intent's
 * "type" extra is non-zero. The user asks for an SMS code for the account phone and enters it;
 * once the server accepts it, showNextStep opens the matching next screen. The 60-second resend
 * countdown lives in the static tempTime, so a reopened screen can resume it. PhoneCountdownTimer
 * saves the time left and a timestamp on every tick, resumeCountdown reads them in initData, and
 * onDestroy cancels the running timer.
 */
package com.shopping.shenzhen.module.myinfo;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.shopping.shenzhen.R;
import com.shopping.shenzhen.base.App;
import com.shopping.shenzhen.bean.account.BaseEntity;
import com.shopping.shenzhen.module.base.BaseActivity;
import com.shopping.shenzhen.module.login.PhoneTime;
import com.shopping.shenzhen.module.net.Tcallback;
import com.shopping.shenzhen.utils.APPUtils;
import com.shopping.shenzhen.utils.ToastUtils;

import org.json.JSONObject;

public class ChangePhoneActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_code)
    TextView tv_code;
    @BindView(R.id.tv_edit)
    TextView tv_edit;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.et_phone)
    EditText et_phone;

    /**
     * 0 means phone rebinding; any other value from the "type" extra selects the payment-password
     * flow.
     */
    private int actionType;
    public PhoneCountdownTimer timer = null;
    private boolean countingDown = false;
    /**
     * Static so the countdown state outlives one activity instance. initData creates it lazily
     * before resumeCountdown reads it.
     */
    public static PhoneTime tempTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        if (this.timer != null) {
            this.timer.cancel();
            this.timer = null;
        }
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_phone;
    }

    @Override
    protected void initData() {
        this.actionType = getIntent().getIntExtra("type", 0);
        this.title.setText(this.actionType == 0 ? "改绑手机号" : "支付密码");
        if (ChangePhoneActivity.tempTime == null) {
            ChangePhoneActivity.tempTime = new PhoneTime();
        }
        resumeCountdown();
        tv_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestCode();
            }
        });
        tv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ChangePhoneActivity changePhoneActivity = ChangePhoneActivity.this;
                if (TextUtils.isEmpty(changePhoneActivity.et_phone.getText().toString())) {
                    ToastUtils.show(ChangePhoneActivity.this, "请输入验证码");
                    return;
                }
                getApi().checkCode(et_phone.getText().toString()).enqueue(new Tcallback<BaseEntity<JSONObject>>(){
                    @Override
                    public void onCallback(BaseEntity<JSONObject> response, int responseCode) {
                        handleCheckResult(response, responseCode);
                    }

                    public void handleCheckResult(BaseEntity<JSONObject> response,int responseCode) {
                        if (responseCode > 0) {
                            showNextStep();
                        }
                    }
                }.acceptNullData(true));
            }
        });
        // Masks the middle four characters when the number has at least 11, so "abcdefghijk"
        // becomes "abc****hijk". Characters after the eleventh are dropped, and shorter numbers
        // are shown unmasked.
        String mPhone =App.myAccount.data.phone;
        if(!TextUtils.isEmpty(mPhone)){
            if(mPhone.length() >=11){
                mPhone=mPhone.substring(0,3)+"****"+mPhone.substring(7,11);
            }
        }
        tv_phone.setText("验证原手机号："+mPhone);

    }

    /**
     * The password flow passes the entered code as the "code" extra that
     * ChangePasswordNextActivity reads. The phone flow passes type 1 and no code.
     */
    private void showNextStep() {
        if (this.actionType == 0) {
            Intent intent = new Intent(this, ChangePhoneNextActivity.class);
            intent.putExtra("type", 1);
            startActivity(intent);
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString("code", et_phone.getText().toString());

        APPUtils.start(ChangePhoneActivity.this,ChangePasswordNextActivity.class,bundle);
    }

    private void resumeCountdown() {
        // Resumes only when a remainder and a timestamp were saved and no timer is running.
        // Example: 45,500 ms were left and 10,200 ms have passed, so 35,300 / 1000 truncates to 35
        // and a 35,000 ms timer starts. If the elapsed time exceeds the saved remainder, the
        // result is not positive and nothing starts.
        if (ChangePhoneActivity.tempTime.getRemainingMillis() != 0 && ChangePhoneActivity.tempTime.getLastExitTime() != 0 && this.timer == null) {
            long millis = System.currentTimeMillis() - ChangePhoneActivity.tempTime.getLastExitTime();
            long remaining = (ChangePhoneActivity.tempTime.getRemainingMillis() - millis) / 1000;
            if (remaining > 0) {
                startCountdown(remaining * 1000, true);
            }
        }
    }

    private void startCountdown(long timerLenghth, boolean showCountingDown) {
        this.countingDown = showCountingDown;
        if (this.timer != null) {
            this.timer.cancel();
            this.timer = null;
        }
        // Stamping the time here gives resumeCountdown a reference point even if the screen closes
        // before the first tick.
        ChangePhoneActivity.tempTime.setLastExitTime(System.currentTimeMillis());
        this.timer = new PhoneCountdownTimer(timerLenghth, 1000);
        this.timer.start();
        // With showCountingDown true, the resend label takes no clicks until onFinish turns
        // clicking back on.
        this.tv_code.setClickable(!countingDown);
    }

    /**
     * 发送验证码
     */
    private void requestCode() {
        getApi().code(App.myAccount.data.phone,"check").enqueue(new Tcallback<BaseEntity<String>>() {
            @Override
            public void onCallback(BaseEntity<String> response, int responseCode) {
                handleCodeSent(response, responseCode);
            }

            public void handleCodeSent(BaseEntity<String> response, int responseCode) {
                dismissLoadingProgress();
                // Starts the 60-second countdown only when a response arrives with code 200. Any
                // other outcome leaves the label clickable for another try.
                if (response != null && response.code == 200) {
                    startCountdown(60000L, true);
                }
            }
        }.acceptNullData(true));

    }

    private class PhoneCountdownTimer extends CountDownTimer {
        public PhoneCountdownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Every tick saves the remaining milliseconds and the current time, the pair that
            // resumeCountdown uses after the activity is recreated.
            if (ChangePhoneActivity.this.countingDown) {
                tv_code.setText((millisUntilFinished / 1000) + "S");
            }
            ChangePhoneActivity.tempTime.setRemainingMillis(millisUntilFinished);
            ChangePhoneActivity.tempTime.setLastExitTime(System.currentTimeMillis());
        }

        @Override
        public void onFinish() {
            // Calls resetRemaining on the shared state and drops the timer reference, so a new
            // countdown can be created.
            ChangePhoneActivity.tempTime.resetRemaining();
            tv_code.setClickable(true);
            tv_code.setText("重新获取");
            ChangePhoneActivity.this.timer = null;
        }
    }

    /**
     * An Integer event equal to 3035 closes this screen; any other value is ignored.
     */
    public void onEventMainThread(Integer integer) {
        if (integer == 3035) {
            finish();
        }
    }
}
