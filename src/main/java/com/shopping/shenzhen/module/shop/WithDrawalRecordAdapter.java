/*
 * Fills one withdrawal record row with the requested amount, the creation time and a status label,
 * and colors the label by withdraw_status.
 */
package com.shopping.shenzhen.module.shop;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shopping.shenzhen.R;
import com.shopping.shenzhen.base.App;
import com.shopping.shenzhen.bean.WithDrawalRecordInfo;
import com.shopping.shenzhen.utils.CommonUtils;

import java.util.List;

public class WithDrawalRecordAdapter extends BaseQuickAdapter {

    private final Context context;

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        bindRecord(baseViewHolder, (WithDrawalRecordInfo) o);
    }

    public WithDrawalRecordAdapter(Context context, int layoutId, List<WithDrawalRecordInfo> items) {
        super(layoutId);
        this.context = context;
    }

    protected void bindRecord(BaseViewHolder holder, final WithDrawalRecordInfo info) {
        // Shows the amount as returned by getWithdraw_rmb, between a fixed prefix and the 元
        // suffix.
        holder.setText(R.id.tv_desc, "申请提现" + info.getWithdraw_rmb() + "元");
        // created is in seconds. Multiplying by 1000L converts it to milliseconds in long
        // arithmetic, so large timestamps do not overflow an int.
        holder.setText(R.id.tv_time, CommonUtils.formatDateTime(info.getCreated() * 1000L));
        TextView tvStatus = holder.getView(R.id.tv_status);
        tvStatus.setText(info.getStatus_desc());
        // Status 1 and status 2 each get their own color, and any other value, including unknown
        // ones, falls through to the third color. Colors are read through the application context.
        if (info.getWithdraw_status() == 1) {
            tvStatus.setTextColor(App.mContext.getResources().getColor(R.color.c_FF5E4B));
        } else if (info.getWithdraw_status() == 2) {
            tvStatus.setTextColor(App.mContext.getResources().getColor(R.color.c_353535));
        } else {
            tvStatus.setTextColor(App.mContext.getResources().getColor(R.color.c_00AAFF));
        }
    }
}
