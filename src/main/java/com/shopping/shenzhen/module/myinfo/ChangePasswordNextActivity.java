/*
 * Second step of setting the payment password. It takes the verification code passed in the
 * starting intent and has the user type the new six-digit password twice. It checks the two
 * entries locally, then posts them with the code as a JSON body. A successful response shows the
 * server message, posts a change-password event on the default EventBus and closes the screen.
 */
package com.shopping.shenzhen.module.myinfo;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.shopping.shenzhen.R;
import com.shopping.shenzhen.bean.account.BaseEntity;
import com.shopping.shenzhen.constants.MyConstants;
import com.shopping.shenzhen.module.base.BaseActivity;
import com.shopping.shenzhen.module.net.Tcallback;
import com.shopping.shenzhen.utils.APPUtils;
import com.shopping.shenzhen.utils.ToastUtils;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class ChangePasswordNextActivity extends BaseActivity {

    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.tv_edit)
    TextView tv_edit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_password_next;
    }

    @Override
    protected void initData() {
        // The starting intent must carry extras; otherwise getExtras() returns null and this line
        // throws. A missing "code" key becomes an empty string and is sent as it is.
        final String code = getIntent().getExtras().getString("code", "");
        APPUtils.setMaxLength(et_code, 6);
        APPUtils.setMaxLength(et_phone, 6);
        tv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final String password = et_code.getText().toString();
                String password1 = et_phone.getText().toString();
                // The checks run in this order and the first failure wins: et_phone empty, et_code
                // empty, entries differ, length under six. For example, "12345" in both fields
                // passes the first three checks and stops at the length check.
                if (TextUtils.isEmpty(password1)) {
                    ToastUtils.show(ChangePasswordNextActivity.this, "请输入6位数的支付密码");
                    return;
                }
                if (TextUtils.isEmpty(password)) {
                    ToastUtils.show(ChangePasswordNextActivity.this, "请重复输入支付密码");
                    return;
                }
                if (!TextUtils.equals(password, password1)) {
                    ToastUtils.show(ChangePasswordNextActivity.this, "2次支付密码不一致");
                    return;
                }

                if (password.length() < 6) {
                    ToastUtils.show(ChangePasswordNextActivity.this, "请输入6位数的支付密码");
                    return;
                }

                // Both fields are sent, and after the equality check they hold the same text.
                // fastjson turns the map into an object with password, confirm_password and code
                // keys; a HashMap does not fix the key order.
                Map<Object, String> parames = new HashMap<>();
                parames.put("password", password1);
                parames.put("confirm_password", password);
                parames.put("code", code);

                String paramesStr = JSON.toJSONString(parames);
                RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), paramesStr);

                getApi().changePsw(requestBody).enqueue(new Tcallback<BaseEntity<JSONObject>>(){
                    @Override
                    public void onCallback(BaseEntity<JSONObject> response, int responseCode) {
                        handleResult(response, responseCode);
                    }

                    public void handleResult(BaseEntity<JSONObject> response,int responseCode) {
                        // Only a positive responseCode counts as success. On failure the screen
                        // stays open with the fields left as typed.
                        if (responseCode > 0) {
                            ToastUtils.show(ChangePasswordNextActivity.this,response.msg);
                            EventBus.getDefault().post(MyConstants.EVENT_CHANGE_PASSWORD);
                            finish();
                        }
                    }
                }.acceptNullData(true));

            }
        });
    }
}
