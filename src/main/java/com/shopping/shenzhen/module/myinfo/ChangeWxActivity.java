/*
 * Screen for rebinding the account's WeChat login. The user requests an SMS code to the phone
 * already on the account (purpose "check") and types it in, and checkCode verifies it. If that
 * succeeds and WeChat is installed, RegisterByWechatActivity is opened. Its outcome arrives as a
 * ThirdPartyRespond event in onEventMainThread, which sends the WeChat union id, the nickname and
 * the same typed code to changeWx. The resend countdown follows the same save-and-resume pattern
 * as the phone screen, through this class's own static tempTime.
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

import com.alibaba.fastjson.JSON;
import com.talrera.common.register.RegisterByWechatActivity;
import com.talrera.common.register.ThirdPartyRespond;
import com.talrera.common.share.core.ShareHelper;
import com.shopping.shenzhen.R;
import com.shopping.shenzhen.base.App;
import com.shopping.shenzhen.bean.account.BaseEntity;
import com.shopping.shenzhen.module.base.BaseActivity;
import com.shopping.shenzhen.module.login.PhoneTime;
import com.shopping.shenzhen.module.net.Tcallback;
import com.shopping.shenzhen.utils.LogUtils;
import com.shopping.shenzhen.utils.ToastUtils;
import com.yolanda.nohttp.Logger;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * 更换微信绑定
 */
public class ChangeWxActivity extends BaseActivity {

    @BindView(R.id.tv_edit)
    TextView tv_edit;
    @BindView(R.id.tv_wx_phone)
    TextView tv_wx_phone;
    @BindView(R.id.tv_code)
    TextView tv_code;
    @BindView(R.id.et_phone)
    EditText et_phone;

    /**
     * Static and separate from the phone screen's field, so this screen's countdown survives
     * across its own instances while the process lives.
     */
    public static PhoneTime tempTime;
    /**
     * Set only by startTimer and cleared in onFinish and onDestroy; restoreTimer starts nothing
     * while it is non-null.
     */
    public WxCountDownTimer timer = null;
    private boolean counting = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Cancelled before the superclass teardown, so no tick reaches the views afterwards.
        // lastExitTime is not stamped here, because onTick already stamps it every second.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_wx;
    }

    @Override
    protected void initData() {
        if (tempTime == null) {
            tempTime = new PhoneTime();
        }
        restoreTimer();
        String phone = App.myAccount.data.phone;
        // Masks the middle of the number. For "12345678901", the first three characters and
        // characters 7 to 10 are kept, giving "123****8901". Anything past the eleventh character
        // is dropped, and shorter or empty numbers are shown unmasked.
        if (!TextUtils.isEmpty(phone) && phone.length() >= 11) {
            phone = phone.substring(0, 3) + "****" + phone.substring(7, 11);
        }
        tv_wx_phone.setText("你好，" + App.myAccount.data.nick + "\n请输入" + phone + "收到的短信验证");

        tv_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // requestCode's callback dismisses this progress, whatever the outcome.
                showLoadingProgress();
                requestCode();
            }
        });
        tv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On this screen et_phone holds the SMS code, so both the check and the later
                // changeWx request read the code from it.
                if (TextUtils.isEmpty(et_phone.getText().toString())) {
                    ToastUtils.show(ChangeWxActivity.this, "请输入验证码");
                    return;
                }
                getApi().checkCode(et_phone.getText().toString()).enqueue(new Tcallback<BaseEntity<JSONObject>>() {
                    @Override
                    public void onCallback(BaseEntity<JSONObject> entity, int success) {
                        if (success > 0) {
                            // The progress started here stays up until onEventMainThread dismisses
                            // it when the WeChat result arrives. If WeChat is missing, nothing is
                            // launched and no progress is shown.
                            if (ShareHelper.isWechatInstalled(ChangeWxActivity.this, true)) {
                                showLoadingProgress();
                                Intent intent = new Intent(ChangeWxActivity.this, RegisterByWechatActivity.class);
                                startActivity(intent);
                            }
                        }
                    }
                }.acceptNullData(true));

            }
        });
    }

    /**
     * Same resume rule as the phone screen: the saved remaining millis minus the time since the
     * last stamp, cut to whole seconds. Because onTick stamps the time every second, elapsed
     * covers only the gap since the final tick. For example, 20000 ms left and 5400 ms closed
     * gives 14 seconds.
     */
    private void restoreTimer() {
        if (tempTime.getRemainingMillis() != 0 && tempTime.getLastExitTime() != 0 && timer == null) {
            // 计算重新启动时的剩余时间
            long currentTime = System.currentTimeMillis();
            long elapsedTime = currentTime - tempTime.getLastExitTime();
            long remainingSecond = (tempTime.getRemainingMillis() - elapsedTime) / 1000;
            if (remainingSecond > 0) {
                startTimer(remainingSecond * 1000, true);
            }
        }

    }

    private void startTimer(long totalMill, boolean counting) {
        this.counting = counting;
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        tempTime.setLastExitTime(System.currentTimeMillis());
        timer = new WxCountDownTimer(totalMill, 1000);
        timer.start();
        tv_code.setClickable(!this.counting);
    }

    private void requestCode() {
        // Sends the code to the account's stored phone, not to typed input, with purpose "check";
        // the countdown starts only on response code 200.
        getApi().code(App.myAccount.data.phone, "check").enqueue(new Tcallback<BaseEntity<String>>() {
            @Override
            public void onCallback(BaseEntity<String> entity, int success) {
                dismissLoadingProgress();

                if (entity != null && entity.code == 200) {
                    startTimer(60000, true);
                }
            }
        }.acceptNullData(true));
    }

    private class WxCountDownTimer extends CountDownTimer {
        //millisInFuture миллисекунды в будущем, countDownInterval интервал
        public WxCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        //таймер изменяется
        @Override
        public void onTick(long millisUntilFinished) {
            if (counting) {
                tv_code.setText((millisUntilFinished / 1000) + "S");
            }
            tempTime.setRemainingMillis(millisUntilFinished);
            // Stamped on every tick, so the saved remaining time and its timestamp always describe
            // the same moment.
            tempTime.setLastExitTime(System.currentTimeMillis());
        }

        //счетчик завершен
        @Override
        public void onFinish() {
            // Clears the saved remaining time, so reopening does not resume a finished countdown.
            tempTime.resetRemaining();
            tv_code.setClickable(true);   //重新获得点击
            tv_code.setText("重新获取");
            timer = null;
        }
    }


    /**
     * EventBus 2 delivers ThirdPartyRespond events to a method with this name on the main thread
     * for registered subscribers. Any code other than 1 ends the flow with a log line, and only
     * the wechat platform leads to a request. The screen closes only when changeWx reports
     * success.
     */
    public void onEventMainThread(final ThirdPartyRespond respond) {
        LogUtils.logInfo("第三方登录 主界面回调：" + respond.toString());
        dismissLoadingProgress();
        if (respond.getCode() != 1) {
            Logger.i("绑定微信失败");
            return;
        }
        Map<String, String> map;
        String json;
        RequestBody body;
        switch (respond.getPlatform()) {
            case wechat:
                final String unionId = respond.getUser().getUnionId();
                String nick = respond.getUser().getNick();
                map = new HashMap<>();
                map.put("unionid", unionId);
                // The code is read from the field again at this point, so editing it after
                // verification changes what is sent here.
                map.put("code", et_phone.getText().toString());
                map.put("nickname", nick);
                json = JSON.toJSONString(map);
                body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
                getApi().changeWx(body).enqueue(new Tcallback<BaseEntity<JSONObject>>() {
                    @Override
                    public void onCallback(BaseEntity<JSONObject> entity, int count) {
                        if (count > 0) {
                            ToastUtils.show(ChangeWxActivity.this, "绑定成功");
                            finish();
                        }
                    }
                }.acceptNullData(true));
                break;
            default:
                break;
        }

    }
}
