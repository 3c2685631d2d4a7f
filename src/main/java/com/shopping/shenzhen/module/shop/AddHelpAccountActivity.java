/*
 * Lets the user add a help account by entering an account and a display name, then saving. The
 * save button's click runs submitAccount, which checks both fields for emptiness, shows a toast
 * and stops at the first empty one. Otherwise it shows a loading indicator and posts a JSON body
 * with "userid" and "nick" to the addHelpAccount API. On success it toasts, posts
 * MyConstants.ADD_MANAGER on the default EventBus so other screens can react, and closes.
 */
package com.shopping.shenzhen.module.shop;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.shopping.shenzhen.R;
import com.shopping.shenzhen.bean.account.BaseEntity;
import com.shopping.shenzhen.constants.MyConstants;
import com.shopping.shenzhen.module.base.BaseActivity;
import com.shopping.shenzhen.module.net.Tcallback;
import com.shopping.shenzhen.utils.ToastUtils;
import com.shopping.shenzhen.view.AutoToolbar;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * 添加帮助账号
 */
public class AddHelpAccountActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    AutoToolbar toolbar;
    @BindView(R.id.tv_account_tip)
    TextView tvAccountTip;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.view_line_8)
    View viewLine8;
    @BindView(R.id.tv_remark_name_tip)
    TextView tvRemarkNameTip;
    @BindView(R.id.et_remark_name)
    EditText etRemarkName;
    @BindView(R.id.view_line_remark_name)
    View viewLineRemarkName;
    @BindView(R.id.cl_layout)
    ConstraintLayout clLayout;
    @BindView(R.id.tv_save)
    TextView tvSave;  //保存

    @Override
    protected int getLayoutId() {
        return R.layout.ac_add_help_account;
    }

    @Override
    protected void initView() {
        // The save button is wired here in code instead of through a click annotation, so the
        // binding class sets no listener for it.
        tvSave.setOnClickListener(this::onSaveClick);
    }

    /**
     * 点击保存
     */
    private void onSaveClick(View view) {
        submitAccount();
    }

    /**
     * 提交账号信息
     */
    private void submitAccount() {
        Map<String, Object> params = new HashMap<>();
        String account = etAccount.getText().toString();
        if (TextUtils.isEmpty(account)) {
            ToastUtils.show(this, "请输入美播账号");
            return;
        }
        String remarkName = etRemarkName.getText().toString();
        if (TextUtils.isEmpty(remarkName)) {
            ToastUtils.show(this, "请输入账号名称");
            return;
        }
        // The loading indicator is shown only after both checks pass, so an early return never
        // leaves it on screen.
        showLoadingProgress();
        params.put("userid", account);
        params.put("nick", remarkName);
        String content = JSON.toJSONString(params);
        // The map is serialized with fastjson and sent as a JSON request body with UTF-8 encoding.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), content);
        getApi().addHelpAccount(body).enqueue(new Tcallback<BaseEntity<JSONObject>>() {
            @Override
            public void onCallback(BaseEntity<JSONObject> response, int load) {
                // The indicator is dismissed on every answer; only a load code above 0 counts as
                // success, and otherwise the screen stays open with its input kept.
                dismissLoadingProgress();
                if (load > 0) {
                    ToastUtils.show(AddHelpAccountActivity.this, "添加成功");
                    EventBus.getDefault().post(MyConstants.ADD_MANAGER);
                    finish();
                }
            }
        }.acceptNullData(true));
    }
}
