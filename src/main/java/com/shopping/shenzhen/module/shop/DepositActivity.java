/*
 * Shows the user's deposit amount and runs the refund request. Loading fetches the deposit and,
 * when a refund is already under review, disables the refund button with a status label. Tapping
 * the button first asks the server for an order-status message and shows it in a confirm dialog.
 * Only the dialog's right button sends the refund request. Success posts a refund event on the
 * EventBus, shows a toast and leaves the screen.
 */
package com.shopping.shenzhen.module.shop;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.shopping.shenzhen.R;
import com.shopping.shenzhen.base.App;
import com.shopping.shenzhen.bean.account.BaseEntity;
import com.shopping.shenzhen.bean.myinfo.DepositBean;
import com.shopping.shenzhen.constants.MyConstants;
import com.shopping.shenzhen.module.base.BaseActivity;
import com.shopping.shenzhen.module.base.MsgEvent;
import com.shopping.shenzhen.module.dialog.MessageDialog;
import com.shopping.shenzhen.module.net.Tcallback;
import com.shopping.shenzhen.utils.FormatUtils;
import com.shopping.shenzhen.utils.ToastUtils;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;

public class DepositActivity extends BaseActivity {
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.bn_refund)
    TextView bnRefund;

    @Override
    protected int getLayoutId() {
        return R.layout.act_deposit;
    }

    @Override
    protected void loadDepositInfo() {
        setTitle("我的保证金");
        getApi().reqDeposit(App.getUserId_2()).enqueue(new Tcallback(this) {
            @Override
            @SuppressWarnings("unchecked")
            public void onCallback(Object o, int code) {
                handleResponse((BaseEntity) o, code);
            }

            public void handleResponse(BaseEntity<DepositBean> entity, int code) {
                if (code > 0) {
                    DepositBean item = entity.data;
                    tvAmount.setText(FormatUtils.formatTwoDecimals(item.rmb));
                    // An existing application locks the button and relabels it while the refund is
                    // under review.
                    if (item.isApplied()) {
                        bnRefund.setEnabled(false);
                        bnRefund.setText("退款审核中");
                    }
                }
            }
        });
    }

    @OnClick(R.id.bn_refund)
    public void onViewClicked() {
        showLoadingProgress();
        getApi().reqOrderStatus(App.getUserId_2()).enqueue(new Tcallback(this) {
            @Override
            @SuppressWarnings("unchecked")
            public void onCallback(Object o, int code) {
                handleResponse((BaseEntity) o, code);
            }

            public void handleResponse(BaseEntity<JSONObject> entity, int code) {
                // The spinner is closed before the code check, so it is also cleared whenever this
                // callback runs with a non-positive code.
                dismissLoadingProgress();
                if (code > 0) {
                    // The server's msg text, not data, becomes the dialog body, since this
                    // callback accepts null data.
                    showRefundConfirm(entity.msg);
                }
            }
        }.acceptNullData());
    }

    private void showRefundConfirm(String msg) {
        MessageDialog.createDefault()
                .setTitle("")
                .setMessage(msg)
                .setRightClickListener(this::requestRefund)
                .show(getSupportFragmentManager(), null);
    }

    private void requestRefund(View view) {
        showLoadingProgress();
        getApi().reqRefundDeposit(App.getUserId_2()).enqueue(new Tcallback(this) {
            @Override
            @SuppressWarnings("unchecked")
            public void onCallback(Object o, int code) {
                handleResponse((BaseEntity) o, code);
            }

            public void handleResponse(BaseEntity<JSONObject> entity, int code) {
                dismissLoadingProgress();
                if (code > 0) {
                    // The event lets other screens react to the refund application before this one
                    // closes.
                    EventBus.getDefault().post(MsgEvent.obtain(MyConstants.EVENT_REFUND_DEPOSIT));
                    ToastUtils.showToast(DepositActivity.this, "你已成功提交申请！");
                    onBackPressed();
                }
            }
        }.acceptNullData());
    }
}
