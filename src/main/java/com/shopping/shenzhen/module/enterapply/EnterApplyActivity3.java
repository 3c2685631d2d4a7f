/*
 * Collects bank details for the entry application (card holder name, bank account number, and bank
 * and branch name) and sends them as a JSON body to the enterApply endpoint when the next button
 * is tapped. A successful reply opens EnterApplyActivity4 but leaves this screen open. This screen
 * closes only when an EVENT_ENTER_APPLY_SUCCESS message arrives, which EnterApplyActivity4 posts
 * after its own successful submit.
 */
package com.shopping.shenzhen.module.enterapply;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.shopping.shenzhen.R;
import com.shopping.shenzhen.bean.account.BaseEntity;
import com.shopping.shenzhen.constants.MyConstants;
import com.shopping.shenzhen.module.base.BaseActivity;
import com.shopping.shenzhen.module.base.MsgEvent;
import com.shopping.shenzhen.module.net.Tcallback;
import com.shopping.shenzhen.utils.APPUtils;
import com.shopping.shenzhen.utils.ToastUtils;
import com.shopping.shenzhen.view.AutoToolbar;
import com.shopping.shenzhen.view.ShapeText;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class EnterApplyActivity3 extends BaseActivity {
    @BindView(R.id.toolbar)
    AutoToolbar toolbar;
    @BindView(R.id.tv_num_1)
    TextView tvNum1;
    @BindView(R.id.view_line_1)
    View viewLine1;
    @BindView(R.id.tv_num_2)
    TextView tvNum2;
    @BindView(R.id.view_line_2)
    View viewLine2;
    @BindView(R.id.tv_num_3)
    TextView tvNum3;
    @BindView(R.id.view_line_3)
    View viewLine3;
    @BindView(R.id.tv_num_4)
    TextView tvNum4;
    @BindView(R.id.view_line_4)
    View viewLine4;
    @BindView(R.id.iv_bg_1)
    ImageView ivBg1;
    @BindView(R.id.tv_shop_info_tip)
    TextView tvShopInfoTip;
    @BindView(R.id.tv_shop_info_desc)
    TextView tvShopInfoDesc;
    @BindView(R.id.tv_bank_card_name_tip)
    TextView tvBankCardNameTip;
    @BindView(R.id.et_bank_card_name)
    EditText etBankCardName;
    @BindView(R.id.view_line_5)
    View viewLine5;
    @BindView(R.id.tv_bank_card_num_tip)
    TextView tvBankCardNumTip;
    @BindView(R.id.et_bank_card_num)
    EditText et_bank_card_num;
    @BindView(R.id.view_line_7)
    View viewLine7;
    @BindView(R.id.tv_bank_tip)
    TextView tvBankTip;
    @BindView(R.id.et_bank)
    EditText etBank;
    @BindView(R.id.tv_next)
    ShapeText tvNext;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_enter_apply_3;
    }

    @Override
    protected void initView() {
        // The button is wired here rather than through a binding annotation, so the binder for
        // this class only fills fields.
        tvNext.setOnClickListener(this::onNextClicked);
    }

    private void onNextClicked(View view) {
        submitBankInfo();
    }

    /**
     * Checks the three inputs in order and stops at the first empty one with a toast, so with all
     * three blank only the holder-name prompt shows. Text is sent exactly as typed with no
     * trimming, so input made only of spaces passes the check.
     */
    private void submitBankInfo() {
        String bankCardName = etBankCardName.getText().toString();
        if (TextUtils.isEmpty(bankCardName)) {
            ToastUtils.show(this, "请输入持卡人姓名");
            return;
        }
        String bankAccount = et_bank_card_num.getText().toString();
        if (TextUtils.isEmpty(bankAccount)) {
            ToastUtils.show(this, "请输入个人银行账号");
            return;
        }
        String bankName = etBank.getText().toString();
        if (TextUtils.isEmpty(bankName)) {
            ToastUtils.show(this, "请输入开户银行及支行名称");
            return;
        }
        // These three keys are what the server receives. fastjson turns the map into one flat JSON
        // object, and the key order follows HashMap iteration, so it is not fixed.
        Map<String, String> params = new HashMap<>();
        params.put("bank_card_name", bankCardName);
        params.put("bank_account", bankAccount);
        params.put("bank_name", bankName);
        String json = JSON.toJSONString(params);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        getApi().enterApply(requestBody).enqueue(new Tcallback<BaseEntity<JSONObject>>() {
            public void onCallback(BaseEntity<JSONObject> response, int what) {
                // Only a positive what moves on to the next step; otherwise nothing happens here
                // and the user stays on this form with the input intact.
                if (what > 0) {
                    APPUtils.start(EnterApplyActivity3.this, EnterApplyActivity4.class);
                }
            }

            ;
        }.acceptNullData(true));
    }

    // 3044 is posted when the application flow is completed
    public void onEventMainThread(MsgEvent msg) {
        if (msg.what == MyConstants.EVENT_ENTER_APPLY_SUCCESS) {
            finish();
        }
    }
}
