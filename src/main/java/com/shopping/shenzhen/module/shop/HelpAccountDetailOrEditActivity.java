/*
 * Shows one help account passed in the launching intent, and lets the user rename or delete it. It
 * starts read-only with Edit and Delete visible. Edit unlocks the nickname field and swaps in
 * Save. Save posts the user id and new nickname, and Delete posts the id and stored nickname after
 * a confirmation dialog. After either request succeeds, the screen posts event code 3055 so the
 * list screen reloads, then closes.
 */
package com.shopping.shenzhen.module.shop;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.shopping.shenzhen.R;
import com.shopping.shenzhen.bean.HelpAccountItem;
import com.shopping.shenzhen.bean.account.BaseEntity;
import com.shopping.shenzhen.module.base.BaseActivity;
import com.shopping.shenzhen.module.dialog.MessageDialog;
import com.shopping.shenzhen.module.net.Tcallback;
import com.shopping.shenzhen.utils.APPUtils;
import com.shopping.shenzhen.utils.ToastUtils;
import com.shopping.shenzhen.view.AutoToolbar;
import com.shopping.shenzhen.view.ShapeText;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class HelpAccountDetailOrEditActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    AutoToolbar toolbar;
    @BindView(R.id.view_line_8)
    View viewLine8;
    @BindView(R.id.tv_account_tip)
    TextView tvAccountTip;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.view_line_remark_name)
    View viewLineRemarkName;
    @BindView(R.id.tv_remark_name_tip)
    TextView tvRemarkNameTip;
    @BindView(R.id.et_remark_name)
    EditText etRemarkName;
    @BindView(R.id.view_line_add_time)
    View viewLineAddTime;
    @BindView(R.id.tv_add_time_tip1)
    TextView tvAddTimeTip1;
    @BindView(R.id.tv_add_time)
    TextView tvAddTime;
    @BindView(R.id.tv_delete)
    ShapeText tvDelete;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.cl_layout)
    ConstraintLayout clLayout;


    /**
     * Read from the intent in initView; both requests take the user id from it.
     */
    private HelpAccountItem account;


    @Override
    protected int getLayoutId() {
        return R.layout.ac_help_account_detail_or_edit;
    }

    @Override
    protected void initView() {
        // With no account in the intent, the method returns early and leaves every field unfilled.
        account = (HelpAccountItem) getIntent().getSerializableExtra("data");
        if (account == null) {
            return;
        }
        tvAccount.setText(account.getUserid());
        etRemarkName.setText(account.getNick());
        // Keeps the nickname read-only until Edit is pressed.
        etRemarkName.setFocusable(false);
        etRemarkName.setFocusableInTouchMode(false);
        tvAddTime.setText(account.getCreate_time());
        showView(tvDelete, tvEdit);
        hideView(tvSave);
    }

    @OnClick({R.id.tv_edit, R.id.tv_save, R.id.tv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_edit:
                // Enters edit mode by swapping Edit and Delete for Save.
                hideView(tvEdit, tvDelete);
                showView(tvSave);
                etRemarkName.setFocusable(true);
                etRemarkName.setFocusableInTouchMode(true);
                etRemarkName.requestFocus();
                // Places the cursor after the existing nickname before showing the keyboard.
                etRemarkName.setSelection(etRemarkName.getText().toString().length());
                APPUtils.showInputMethod(this);
                break;
            case R.id.tv_save:
                saveAccount();
                break;
            case R.id.tv_delete:
                // The delete request is sent only when the dialog's right button is pressed.
                MessageDialog.createDefault().setMessage("确认删除此辅助账号吗？").setMessageGravity(Gravity.CENTER).setRightClickListener(v -> {
                    onDeleteConfirmed(v);
                }).showAllowingLoss(getSupportFragmentManager(), null);
                break;
        }
    }

    private void onDeleteConfirmed(View v) {
        deleteAccount();
    }

    private void deleteAccount() {
        Map<String, String> params = new HashMap<>();
        showLoadingProgress();
        params.put("userid", account.getUserid());
        // Sends the nickname stored with the account, not any unsaved text in the field.
        params.put("nick", account.getNick());
        String json = JSON.toJSONString(params);
        // Sends the map as a JSON object in the request body.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        getApi().deleteHelpAccount(requestBody).enqueue(new Tcallback() {
            @Override
            public void onCallback(Object o, int code) {
                onResult((BaseEntity<JSONObject>) o, code);
            }

            public void onResult(BaseEntity<JSONObject> jsonObjectBaseEntity, int code) {
                // Closes the spinner before checking the code, so it also closes when the request
                // fails.
                dismissLoadingProgress();
                if (code > 0) {
                    ToastUtils.show(HelpAccountDetailOrEditActivity.this, "删除成功");
                    // Same code HelpAccountActivity listens for to reload its list.
                    EventBus.getDefault().post(3055);
                    finish();
                }
            }

        }.acceptNullData(true));
    }

    private void saveAccount() {
        Map<String, String> params = new HashMap<>();
        final String nickname = etRemarkName.getText().toString();
        // An empty nickname only shows a toast; no request is sent and the screen stays in edit
        // mode.
        if (TextUtils.isEmpty(nickname)) {
            ToastUtils.show(HelpAccountDetailOrEditActivity.this, "请输入账号名称");
            return;
        }
        showLoadingProgress();
        params.put("userid", account.getUserid());
        params.put("nick", nickname);
        String json = JSON.toJSONString(params);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        // Renaming reuses the add endpoint with the existing user id and the new nickname.
        getApi().addHelpAccount(requestBody).enqueue(new Tcallback() {
            @Override
            public void onCallback(Object o, int code) {
                onResult((BaseEntity<JSONObject>) o, code);
            }

            public void onResult(BaseEntity<JSONObject> jsonObjectBaseEntity, int code) {
                dismissLoadingProgress();
                // Only the code decides success; the response body is never read.
                if (code > 0) {
                    ToastUtils.show(HelpAccountDetailOrEditActivity.this, "修改成功");
                    EventBus.getDefault().post(3055);
                    finish();
                }
            }

        }.acceptNullData(true));
    }
}
