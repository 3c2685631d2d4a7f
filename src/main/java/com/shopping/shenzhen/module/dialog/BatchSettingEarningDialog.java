/*
 * Bottom sheet for entering one batch earnings value, either as a percentage or as a fixed amount.
 * Two tab labels switch inputMode and restyle themselves, and the unit label beside the input
 * changes with them. A text watcher caps the input at two decimal places. Confirming posts the
 * mode and the trimmed text as an EVENT_INPUT_EARNING MsgEvent on the default EventBus. The four
 * @OnClick views are wired by the generated binding, while the close icon is wired here.
 */
package com.shopping.shenzhen.module.dialog;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.shopping.shenzhen.R;
import com.shopping.shenzhen.bean.EarningInputInfo;
import com.shopping.shenzhen.constants.MyConstants;
import com.shopping.shenzhen.module.base.BaseBootomSheetDialogFragment;
import com.shopping.shenzhen.module.base.MsgEvent;
import com.shopping.shenzhen.utils.APPUtils;
import com.shopping.shenzhen.utils.ToastUtils;
import com.shopping.shenzhen.view.ShapeText;

import de.greenrobot.event.EventBus;

public class BatchSettingEarningDialog extends BaseBootomSheetDialogFragment {

    @BindView(R.id.tv_earning_ratio)
    TextView tvEarningRatio;
    @BindView(R.id.view_line_1)
    View viewLine1;
    @BindView(R.id.tv_earning_money)
    TextView tvEarningMoney;
    @BindView(R.id.view_line_2)
    View viewLine2;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_input_tip)
    TextView tvInputTip;
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.rl_input_layout)
    RelativeLayout rlInputLayout;
    @BindView(R.id.tv_content_tip)
    TextView tvContentTip;
    @BindView(R.id.tv_cancel)
    ShapeText tvCancel;
    @BindView(R.id.tv_sure)
    ShapeText tvSure;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    /**
     * 0 means ratio, entered in percent, and 1 means a fixed amount. It stays 0 until the amount
     * tab is tapped.
     */
    private int inputMode=0;

    public static BatchSettingEarningDialog newInstance(){
        BatchSettingEarningDialog dialog=new BatchSettingEarningDialog();
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view= LayoutInflater.from(getContext()).inflate(R.layout.dialog_batch_setting_earning,container,false);
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ivClose.setOnClickListener(this::onCloseClick);
        setupInputWatcher();
    }

    @OnClick({R.id.tv_earning_ratio, R.id.tv_earning_money, R.id.tv_cancel, R.id.tv_sure})
    public void onViewClick(View view) {
        // Switching tabs restyles the labels and unit only. Text already typed is kept and is
        // reinterpreted under the new mode.
        switch (view.getId()) {
            case R.id.tv_earning_ratio:
                inputMode=0;
                tvEarningRatio.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvEarningRatio.setTextColor(getActivity().getResources().getColor(R.color.c_353535));
                viewLine1.setVisibility(View.VISIBLE);

                tvEarningMoney.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvEarningMoney.setTextColor(getActivity().getResources().getColor(R.color.c_8F8F8F));
                viewLine2.setVisibility(View.GONE);

                // Ratio tab: bold dark label, underline 1 shown, amount tab dimmed, and the unit
                // reads percent.
                tvInputTip.setText("%");
                break;
            case R.id.tv_earning_money:
                inputMode=1;
                tvEarningRatio.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvEarningRatio.setTextColor(getActivity().getResources().getColor(R.color.c_8F8F8F));
                viewLine1.setVisibility(View.GONE);

                tvEarningMoney.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvEarningMoney.setTextColor(getActivity().getResources().getColor(R.color.c_353535));
                viewLine2.setVisibility(View.VISIBLE);

                // Amount tab: the mirror of the ratio case, with underline 2 shown and a currency
                // unit.
                tvInputTip.setText("元");
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_sure:
                // Only emptiness is checked. The text is sent without numeric parsing, so " 12.5 "
                // goes out as "12.5".
                String inputString = etInput.getText().toString().trim();
                if (TextUtils.isEmpty(inputString)) {
                    ToastUtils.show(getContext(), "请输入数值");
                    return;
                }

                EarningInputInfo earningInputInfo = new EarningInputInfo();
                earningInputInfo.currentType = inputMode;
                earningInputInfo.earningStrng = inputString;
                // Subscribers receive the raw string and the mode, and the dialog closes right
                // after posting.
                EventBus.getDefault().post(MsgEvent.obtain(MyConstants.EVENT_INPUT_EARNING, earningInputInfo));
                dismiss();
                break;
        }
    }

    private void onCloseClick(View view){
        dismiss();
    }

    private void setupInputWatcher() {
        etInput.addTextChangedListener(new TextWatcher() {
            /**
             * 编辑框的内容发生改变之前的回调方法
             */
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            /**
             * 编辑框内容改变的时候会执行该方法
             */
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            /**
             * 编辑框的内容改变以后,会执行该方法
             */
            @Override
            public void afterTextChanged(Editable s) {
                // The check splits at each dot. "3.456" gives ["3","456"], and the second part has
                // more than 2 characters, so it triggers. "12." gives only ["12"] because trailing
                // empty parts are dropped, so it passes.
                if (s.length() > 0 && s.toString().contains(".")) {
                    String[] split = s.toString().split("\\.");
                    if (split.length > 1 && split[1].length() > 2) {
                        // Replacing the text from inside afterTextChanged fires this watcher again
                        // with the new text.
                        etInput.setText(APPUtils.getDecimalFormat(s.toString()));
                        ToastUtils.show(getContext(), "小数点最多输入2位");
                    }
                }
            }
        });
    }
}
