/*
 * Screen that binds a phone number to the account or replaces the bound one, depending on the
 * "type" extra. The user requests an SMS code for the typed number, waits out a 60-second resend
 * countdown, then submits the number and the code. The countdown runs in a PhoneCountDownTimer
 * that writes its remaining time into the static tempTime, and the start and exit times are
 * stamped there too, so a reopened screen can resume the countdown through restoreTimer. initData
 * must run before any timer method, because it creates tempTime. On submit, type 0 goes to
 * submitBindPhone and any other value goes to submitChangePhone.
 */
package com.shopping.shenzhen.module.myinfo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.shopping.shenzhen.R;
import com.shopping.shenzhen.base.App;
import com.shopping.shenzhen.bean.account.BaseEntity;
import com.shopping.shenzhen.bean.account.Data;
import com.shopping.shenzhen.module.base.BaseActivity;
import com.shopping.shenzhen.module.login.PhoneTime;
import com.shopping.shenzhen.module.net.Tcallback;
import com.shopping.shenzhen.service.LogService;
import com.shopping.shenzhen.utils.ACache;
import com.shopping.shenzhen.utils.SPUtils;
import com.shopping.shenzhen.utils.ToastUtils;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * 更换绑定手机号-发送验证码
 */
public class ChangePhoneNextActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_edit)
    TextView tv_edit;
    @BindView(R.id.tv_get_code)
    TextView mTvCode;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_code)
    EditText et_code;

    /**
     * Static, so every ChangePhoneNextActivity shares this one instance and it outlives each
     * screen while the process lives; it carries the countdown from one opening to the next.
     */
    public static PhoneTime tempTime;
    /**
     * Holds at most one running countdown: startTimer cancels any previous one, and onFinish and
     * onDestroy clear it. restoreTimer relies on this to avoid starting a second countdown.
     */
    public PhoneCountDownTimer timer = null;
    /**
     * When true, the button label shows the seconds left. Every caller here passes true, which
     * also makes the code button unclickable while the countdown runs.
     */
    private boolean counting = false;

    private int bindType; //0 绑定手机号  1 更换绑定手机号

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Launches the screen. Type 0 gives the bind-phone wording and submit path, and any other
     * value gives the change-phone ones, as read back in initData.
     */
    public static void start(Context mContext, int type) {
        Intent intent = new Intent(mContext, ChangePhoneNextActivity.class);
        intent.putExtra("type", type);
        mContext.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_phone_next;
    }

    @Override
    protected void initData() {
        // A missing extra falls back to 0, the plain bind case.
        bindType = getIntent().getIntExtra("type", 0);
        title.setText(bindType == 0 ? "绑定手机号" : "绑定新手机号");
        tv_edit.setText(bindType == 0 ? "完成" : "提交");

        // Created only once per process, so a countdown saved by an earlier instance is kept;
        // restoreTimer needs it to be non-null.
        if (tempTime == null) {
            tempTime = new PhoneTime();
        }
        restoreTimer();

        mTvCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestCode();
            }
        });
        tv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = et_phone.getText().toString();
                String code = et_code.getText().toString();
                // Only emptiness is checked, and the first empty field stops the submit with a
                // toast.
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.show(ChangePhoneNextActivity.this, "请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.show(ChangePhoneNextActivity.this, "请输入验证码");
                    return;
                }
                if (bindType == 0) {
                    submitBindPhone(phone, code);
                } else {
                    submitChangePhone(phone, code);
                }
            }
        });
    }

    /**
     * Asks for a code to be sent to the typed number with purpose "bind". Empty input and the
     * number already on the account are refused. The countdown starts only when the response code
     * is 200, so a failed request leaves the button usable.
     */
    private void requestCode() {
        if (TextUtils.isEmpty(et_phone.getText().toString())) {
            ToastUtils.show(this, "请输入手机号");
            return;
        }
        // Compares the input with the number in App.myAccount, so a request for the current number
        // is stopped before any network call.
        if (TextUtils.equals(et_phone.getText().toString(), App.myAccount.data.phone)) {
            ToastUtils.show(this, "和原绑定手机号一样，无需更改");
            return;
        }

        showLoadingProgress();

        getApi().code(et_phone.getText().toString(), "bind").enqueue(new Tcallback<BaseEntity<String>>() {
            @Override
            public void onCallback(BaseEntity<String> entity, int success) {
                // The progress is dismissed before the entity is inspected, so it also goes away
                // on failure or on a null entity.
                dismissLoadingProgress();

                if (entity != null && entity.code == 200) {
                    // Counts 60000 ms with a tick every 1000 ms, so the label counts down from
                    // about 60S.
                    startTimer(60000, true);
                }
            }
        }.acceptNullData(true));
    }


    /**
     * Resumes a countdown left by an earlier instance. Example: 45000 ms were saved and the screen
     * reopens 12300 ms after the stored time, so (45000 - 12300) / 1000 = 32 whole seconds and a
     * 32000 ms timer starts. If the result is 0 or less, nothing starts and the button stays
     * clickable. The timer == null guard keeps a running countdown from being doubled.
     */
    private void restoreTimer() {
        if (tempTime.getRemainingMillis() != 0 && tempTime.getLastExitTime() != 0 && timer == null) {
            // 计算重新启动时的剩余时间
            long currentTime = System.currentTimeMillis();
            long elapsedTime = currentTime - tempTime.getLastExitTime();
            // Integer division drops the partial second, so a resumed countdown can end up to a
            // second early but never late.
            long remainingSecond = (tempTime.getRemainingMillis() - elapsedTime) / 1000;
            if (remainingSecond > 0) {
                startTimer(remainingSecond * 1000, true);
            }
        }
    }

    /**
     * Replaces any running timer, stamps the start time into tempTime, then counts totalMill
     * milliseconds in 1000 ms steps. The old timer must be cancelled first, or its onTick calls
     * would keep writing to the same label and to tempTime.
     */
    private void startTimer(long totalMill, boolean counting) {
        this.counting = counting;
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // restoreTimer later subtracts this stamp, or the one written in onDestroy, from the
        // current time.
        tempTime.setLastExitTime(System.currentTimeMillis());
        timer = new PhoneCountDownTimer(totalMill, 1000);
        timer.start();
        // Disables the code button while counting; onFinish enables it again.
        mTvCode.setClickable(!this.counting);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Records when the screen went away, so the next instance can subtract the time spent
        // closed from the saved remaining millis.
        tempTime.setLastExitTime(System.currentTimeMillis());
        // Cancelled so that its callbacks stop touching the views of a destroyed screen; tempTime
        // keeps the state needed to restore it.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    private class PhoneCountDownTimer extends CountDownTimer {
        //millisInFuture миллисекунды в будущем, countDownInterval интервал
        public PhoneCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        //таймер изменяется
        @Override
        public void onTick(long millisUntilFinished) {
            if (counting) {
                mTvCode.setText((millisUntilFinished / 1000) + "S");
            }
            // Saved on every tick, whether or not the label is updated, so restoreTimer always has
            // the latest remaining time.
            tempTime.setRemainingMillis(millisUntilFinished);
        }

        //счетчик завершен
        @Override
        public void onFinish() {
            // Clears the saved remaining time, so a reopened screen does not restore a finished
            // countdown.
            tempTime.resetRemaining();
            mTvCode.setClickable(true);   //重新获得点击
            mTvCode.setText("重新获取");
            // Dropping the reference lets restoreTimer and startTimer see that no countdown is
            // running.
            timer = null;
        }
    }


    /**
     * Binds the phone to the account. On success, the account's data, code and msg are replaced
     * from the response, and an empty nick falls back to the phone. The account is then written to
     * ACache as JSON under "save_my_account_data", a log upload is triggered, event 3034 is posted
     * on the default EventBus, and the "enterphone" preference is removed before the screen
     * closes. Nothing happens on failure, so the screen stays open.
     */
    private void submitBindPhone(String phone, String code) {
        getApi().bindPhone(phone, code).enqueue(new Tcallback<BaseEntity<Data>>() {
            @Override
            public void onCallback(BaseEntity<Data> entity, int success) {
                if (success > 0) {
                    App.myAccount.data = entity.data;
                    App.myAccount.code = entity.code;
                    App.myAccount.msg = entity.msg;
                    if(TextUtils.isEmpty(App.myAccount.data.nick)) {
                        App.myAccount.data.setNick(App.myAccount.data.phone);
                    }
                    // Written after the nick fallback, so the cached copy matches App.myAccount.
                    ACache.get(ChangePhoneNextActivity.this).put("save_my_account_data", JSON.toJSONString(App.myAccount));
                    LogService.uploadLog(ChangePhoneNextActivity.this);
                    EventBus.getDefault().post(3034);
                    SPUtils.remove(App.mContext, "enterphone");
                    finish();
                }
            }
        }.acceptNullData(true));
    }


    /**
     * Replaces the bound phone. Phone and code are sent as a JSON body. On success, only the phone
     * field of App.myAccount is updated locally and event 3035 is posted; on failure, a toast is
     * shown and the screen stays open. Submitting the current number is refused with a toast
     * before any request.
     */
    private void submitChangePhone(final String phone, String code) {
        if (!TextUtils.isEmpty(App.myAccount.data.phone)) {
            if (!TextUtils.equals(phone, App.myAccount.data.phone)) {
                Map<String, String> map = new HashMap<>();
                map.put("phone", phone);
                map.put("code", code);
                String json = JSON.toJSONString(map);
                // Posted as UTF-8 JSON with the keys phone and code.
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

                getApi().changePhone(body).enqueue(new Tcallback<BaseEntity<JSONObject>>() {
                    @Override
                    public void onCallback(BaseEntity<JSONObject> entity, int count) {
                        if (count > 0) {
                            ToastUtils.show(ChangePhoneNextActivity.this, "绑定成功");
                            App.myAccount.data.phone = phone;
                            EventBus.getDefault().post(3035);
                            finish();
                        } else {
                            ToastUtils.show(ChangePhoneNextActivity.this, "绑定失败");
                        }
                    }
                }.acceptNullData(true));
            } else {
                ToastUtils.show(this, "和原绑定手机号一样，无需更改");
            }
        } else {
            ToastUtils.show(this, "和原绑定手机号一样，无需更改");
        }
    }
}
