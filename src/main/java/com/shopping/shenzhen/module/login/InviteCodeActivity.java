/*
 * Lets the user enter an invite code and bind it with a JSON request, or skip that step. Either
 * way the user lands on HomeActivity as the root of a fresh task, and this screen finishes. The
 * commit click checks that the field is not empty and shows the loading progress. bindInviteCode
 * then sends the request and dismisses the progress in its callback. Back presses are ignored, so
 * the only ways out are the skip button and a successful bind.
 */
package com.shopping.shenzhen.module.login;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.shopping.shenzhen.R;
import com.shopping.shenzhen.bean.account.BaseEntity;
import com.shopping.shenzhen.module.base.BaseActivity;
import com.shopping.shenzhen.module.home.HomeActivity;
import com.shopping.shenzhen.module.net.Tcallback;
import com.shopping.shenzhen.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 描述  新邀请码绑定
 */
public class InviteCodeActivity extends BaseActivity {


    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.tv_commit)
    TextView tv_commit;

    @BindView(R.id.tv_pass)
    TextView tv_pass;


    @Override
    protected int getLayoutId() {
        return R.layout.act_invite_code;
    }

    @Override
    protected void initViews() {
        tv_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an empty field is rejected; text made only of spaces passes this check and
                // is sent as typed.
                if (TextUtils.isEmpty(et_code.getText().toString())) {
                    ToastUtils.show(InviteCodeActivity.this, "请输入邀请码");
                    return;
                }
                showLoadingProgress();
                bindInviteCode(et_code.getText().toString());


            }
        });

        // Skipping builds the same HomeActivity intent as a successful bind, including the
        // "pslogin" extra of 2.
        tv_pass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(InviteCodeActivity.this, HomeActivity.class);
                i.putExtra("pslogin", 2);

                // CLEAR_TASK together with NEW_TASK empties the current task before HomeActivity
                // starts, so back from home cannot return here or to LoginActivity.
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(i);
                finish();
            }
        });

    }


    private void bindInviteCode(String code) {
        Map<String, String> params = new HashMap<>();
        params.put("invite_code", code);
        // The body is the single-key JSON object {"invite_code": code}, built by fastjson from the
        // map.
        String json = JSON.toJSONString(params);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        getApi().inviteBindShop(requestBody).enqueue(new Tcallback<BaseEntity<String>>() {
            @Override
            public void onCallback(BaseEntity<String> bean, int code) {
                dismissLoadingProgress();
                // Only a positive code counts as success; on any other code the progress is hidden
                // and the user stays here to retry.
                if (code > 0) {
                    ToastUtils.show(InviteCodeActivity.this, "新邀请码绑定成功");
                    Intent i = new Intent(InviteCodeActivity.this, HomeActivity.class);
                    i.putExtra("pslogin", 2);

                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(i);
                    finish();
                }
            }
        }.acceptNullData(true));
    }

    /**
     * Left empty so the back key does nothing on this screen.
     */
    @Override
    public void onBackPressed() {
    }
}
