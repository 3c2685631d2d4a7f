/*
 * Bottom sheet for choosing a payment channel and starting payment. newInstance puts the order and
 * payType into the arguments. onViewCreated reads them back, builds a WebPayAgent on the host
 * activity, picks the default channel with refreshPayChannels and fills in the amount. The two
 * channel icons act as a toggle through their selected state, and the pay button passes the chosen
 * channel to WebPayAgent.requestPayInfo.
 */
package com.shopping.shenzhen.module.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.shopping.shenzhen.R;
import com.shopping.shenzhen.base.App;
import com.shopping.shenzhen.bean.OrderInfo;
import com.shopping.shenzhen.module.base.BaseActivity;
import com.shopping.shenzhen.module.base.BaseBootomSheetDialogFragment;
import com.shopping.shenzhen.module.pay.WebPayAgent;
import com.shopping.shenzhen.view.PriceView;
import com.shopping.shenzhen.view.ShapeText;

import java.util.ArrayList;
import java.util.List;

public class PayDialog extends BaseBootomSheetDialogFragment {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.view_line_1)
    View viewLine1;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.cl_pay)
    ConstraintLayout clPay;
    @BindView(R.id.tv_pay_money)
    PriceView tvPayMoney;
    @BindView(R.id.iv_wx)
    ImageView ivWx;
    @BindView(R.id.tv_wx)
    TextView tvWx;
    @BindView(R.id.view_line_2)
    View viewLine2;
    @BindView(R.id.iv_alipay)
    ImageView ivAlipay;
    @BindView(R.id.tv_alipay)
    TextView tvAlipay;
    @BindView(R.id.view_line_3)
    View viewLine3;
    @BindView(R.id.tv_pay)
    ShapeText tvPay;
    private OrderInfo order;
    /**
     * The amount is filled and a request is made only for payType 0 (from order) and 2 (from
     * customPrice, with no order list); any other value shows no amount and requests nothing.
     */
    private int payType;
    private String customPrice;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    /**
     * Created in onViewCreated; requestPayment relies on it being set.
     */
    private WebPayAgent payAgent;

    /**
     * order and payType are carried in the arguments, so a dialog the system re-creates keeps
     * them; onViewCreated reads them back into the fields.
     */
    public static PayDialog newInstance(OrderInfo order, int payType) {
        PayDialog dialog = new PayDialog();
        Bundle args = new Bundle();
        args.putSerializable("order", order);
        args.putInt("payType", payType);
        dialog.setArguments(args);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.dialog_pay, container, false);
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        order = (OrderInfo) getArguments().getSerializable("order");
        payType = getArguments().getInt("payType");
        // The cast requires the host activity to be a BaseActivity.
        payAgent = new WebPayAgent((BaseActivity) getActivity());
        refreshPayChannels();

        ivClose.setOnClickListener(this::onCloseClicked);
        switch (payType) {
            case 0: tvPayMoney.setPrice(order.order_amount);break;
            case 2: tvPayMoney.setPrice(customPrice);break;
        }
    }

    private void onCloseClicked(View v) {
        dismiss();
    }

    /**
     * When the account's banAlipay flag is set, the alipay views are hidden and ivWx is
     * preselected; otherwise they are shown and ivAlipay is preselected. The icons' selected state
     * is the only record of the chosen channel.
     */
    private void refreshPayChannels() {
        if (App.myAccount.data.banAlipay) {
            tvAlipay.setVisibility(View.GONE);
            ivAlipay.setVisibility(View.GONE);
            ivWx.setSelected(true);
            ivAlipay.setSelected(false);
        } else {
            tvAlipay.setVisibility(View.VISIBLE);
            ivAlipay.setVisibility(View.VISIBLE);
            ivWx.setSelected(false);
            ivAlipay.setSelected(true);
        }
    }

    /**
     * The channel code is 1 when ivWx is selected and 2 otherwise. payType 0 sends a one-element
     * list with order.order_sn and code 103; payType 2 sends a null list and code 101. For
     * example, an order with ivWx selected calls requestPayInfo(0, 1, [order_sn], 103).
     */
    private void requestPayment() {
        if (payType == 0) {
            List<String> orders = new ArrayList<>();
            orders.add(order.order_sn);
            payAgent.requestPayInfo(payType, ivWx.isSelected() ? 1 : 2, orders, 103);
        } else if (payType == 2) {
            payAgent.requestPayInfo(payType, ivWx.isSelected() ? 1 : 2, null, 101);
        }
    }

    /**
     * Tapping either icon selects it and clears the other, so exactly one channel stays selected;
     * tv_pay starts the request.
     */
    @OnClick({R.id.iv_wx, R.id.iv_alipay, R.id.tv_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_wx:
                ivAlipay.setSelected(false);
                ivWx.setSelected(true);
                break;
            case R.id.iv_alipay:
                ivAlipay.setSelected(true);
                ivWx.setSelected(false);
                break;
            case R.id.tv_pay:
                requestPayment();
                break;
        }
    }
}
