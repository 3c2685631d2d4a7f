/*
 * Screen for shipping an order: it shows the consignee, phone and address from the OrderInfo
 * passed in the intent, loads the express company list and submits a tracking number. The list
 * loaded by expressList reaches a PostDialog opened from rl_wuliu. The dialog's pick comes back as
 * a PostBeanListChioce event that fills selectedExpress. Submitting needs a chosen company and a
 * non-empty number. Success returns RESULT_OK to the caller, and a -402 reply lets the user resend
 * with is_sure set to 1.
 */
package com.shopping.shenzhen.module.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.shopping.shenzhen.R;
import com.shopping.shenzhen.bean.OrderInfo;
import com.shopping.shenzhen.bean.PostBean;
import com.shopping.shenzhen.bean.account.BaseEntity;
import com.shopping.shenzhen.bean.base.EventTypes;
import com.shopping.shenzhen.module.base.BaseActivity;
import com.shopping.shenzhen.module.dialog.MessageDialog;
import com.shopping.shenzhen.module.dialog.PostDialog;
import com.shopping.shenzhen.module.net.Tcallback;
import com.shopping.shenzhen.utils.APPUtils;
import com.shopping.shenzhen.utils.ToastUtils;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PostActivity extends BaseActivity {

    @BindView(R.id.cl_root)
    ConstraintLayout cl_root;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.rl_wuliu)
    RelativeLayout rl_wuliu;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_chioce)
    TextView tv_chioce;
    @BindView(R.id.tv_commit)
    TextView tv_commit;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_number)
    TextView tv_number;

    /**
     * Read from the intent in initData; if it is null, the screen finishes before any view is
     * filled.
     */
    OrderInfo orderInfo;
    /**
     * Set only by the chooser event, so it stays null until the user picks a company, which blocks
     * submit.
     */
    PostBean.list selectedExpress;

    @Override
    protected int getLayoutId() {
        return R.layout.act_post;
    }

    /**
     * Both overloads store the order under the "orderInfo" key that initData reads back, and the
     * caller later gets the result under requestCode.
     */
    public static void start(Activity context, OrderInfo orderInfo, int requestCode) {
        Intent intent = new Intent(context, PostActivity.class);
        intent.putExtra("orderInfo", orderInfo);
        context.startActivityForResult(intent, requestCode);
    }

    public static void start(Fragment fragment, OrderInfo orderInfo, int requestCode) {
        Context context = fragment.getContext();
        Intent intent = new Intent(context, PostActivity.class);
        intent.putExtra("orderInfo", orderInfo);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initData() {
        orderInfo = (OrderInfo) getIntent().getSerializableExtra("orderInfo");
        // Without an order, nothing can be shown or submitted, so the screen closes at once.
        if (orderInfo == null) {
            finish();
            return;
        }
        tv_name.setText("\u6536\u4ef6\u4eba\uff1a" + orderInfo.consignee);
        tv_number.setText(orderInfo.phone);
        tv_address.setText(orderInfo.address);
        // Until this request succeeds, rl_wuliu has no click listener. The chooser cannot open and
        // selectedExpress stays null; a failed load leaves it that way.
        getApi().expressList().enqueue(new Tcallback() {
            @Override
            public void onCallback(Object result, int what) {
                handleResult((BaseEntity) result, what);
            }

            public void handleResult(BaseEntity<PostBean> entity, int what) {
                if (what > 0) {
                    rl_wuliu.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Passes the loaded list as is; the user's pick returns through
                            // onEventMainThread.
                            PostDialog dialog = PostDialog.newInstance(entity.data.list);
                            dialog.show(getSupportFragmentManager(), null);
                        }
                    });
                }
            }
        });
    }

    /**
     * Receives the company picked in PostDialog. Its send_name is shown, and its send_code is sent
     * on submit.
     */
    public void onEventMainThread(EventTypes.PostBeanListChioce event) {
        selectedExpress = event.info;
        tv_chioce.setText(selectedExpress.send_name);
    }

    @OnClick({R.id.bn_copy_addr, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bn_copy_addr:
                // Joins the three fields with three spaces each, e.g. "name   phone   address".
                String copyText = orderInfo.consignee + "   " + orderInfo.phone + "   " + orderInfo.address;
                APPUtils.copyToClipboard(this, copyText);
                ToastUtils.showToast(this, "\u590d\u5236\u6210\u529f");
                break;
            case R.id.tv_commit:
                // Both checks run before any request; the tracking number is only checked for
                // being empty, not for its format.
                if (selectedExpress == null) {
                    ToastUtil.toastShortMessage("\u8bf7\u9009\u62e9\u7269\u6d41\u516c\u53f8");
                    return;
                }
                if (TextUtils.isEmpty(et_code.getText().toString())) {
                    ToastUtil.toastShortMessage("\u8bf7\u8f93\u5165\u5feb\u9012\u5355\u53f7");
                    return;
                }
                // The first attempt always uses is_sure 0, so the server may reject an unknown
                // tracking number.
                submitExpress(0);
                break;
        }
    }

    // is_sure = 1 ships even when the tracking number could not be verified
    private void submitExpress(int is_sure) {
        // The body is sent as JSON with order_id, express_code from the chosen company, invoice_no
        // from the input and is_sure.
        Map<String, Object> params = new HashMap<>();
        params.put("order_id", orderInfo.order_id);
        params.put("express_code", selectedExpress.send_code);
        params.put("invoice_no", et_code.getText().toString());
        params.put("is_sure", is_sure);

        String json = JSON.toJSONString(params);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        // Success is judged only by what, and entity.data is never read, so a reply without data
        // is enough; the callback is built with acceptNullData(true).
        getApi().post(requestBody).enqueue(new Tcallback() {
            @Override
            public void onCallback(Object result, int what) {
                handleResult((BaseEntity) result, what);
            }

            public void handleResult(BaseEntity<String> entity, int what) {
                if (what > 0) {
                    // This is the only place that returns RESULT_OK. Negative codes other than
                    // -402 leave the screen open with nothing shown by this code.
                    setResult(RESULT_OK);
                    finish();
                } else if (what == -402) {// tracking number not found: ask whether to ship anyway
                    MessageDialog.createDefault()
                            .setMessage("\u67e5\u8be2\u5230\u6b64\u5feb\u9012\u5355\u53f7\u4e0d\u5b58\u5728\uff0c\u662f\u5426\u7ee7\u7eed\u53d1\u8d27\uff1f")
                            .setRightLabel("\u7ee7\u7eed\u53d1\u8d27")
                            .setLeftLabel("\u53bb\u4fee\u6539")
                            .setMessageGravity(Gravity.CENTER)
                            .setRightClickListener((view) -> onResendClicked(view))
                            .showAllowingLoss(getSupportFragmentManager(), null);
                }
            }

            // Resends with is_sure 1. The tracking number is read from et_code again, so the text
            // at that moment is what gets sent.
            private void onResendClicked(View view) {
                submitExpress(1);
            }

        }.acceptNullData(true));
    }
}
