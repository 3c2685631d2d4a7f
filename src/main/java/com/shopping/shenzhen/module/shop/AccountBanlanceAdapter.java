/*
 * Row binder for account-balance entries. The raw BaseQuickAdapter hands each item in as Object,
 * convert casts it to AccountBanlanceInfo, and convertItem fills in the order number, the amount
 * and a formatted finish time.
 */
package com.shopping.shenzhen.module.shop;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shopping.shenzhen.R;
import com.shopping.shenzhen.bean.AccountBanlanceInfo;
import com.shopping.shenzhen.utils.TimeUtils;
import com.shopping.shenzhen.view.PriceView;

import java.util.List;

public class AccountBanlanceAdapter extends BaseQuickAdapter {
    private final Context context;

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        convertItem(holder,(AccountBanlanceInfo)item);
    }

    public AccountBanlanceAdapter(Context context, int bannerResIds, List<AccountBanlanceInfo> data) {
        // Only the layout id reaches super and the data argument is dropped, so the adapter starts
        // with an empty list.
        super(bannerResIds);
        this.context = context;
    }
    protected void convertItem(BaseViewHolder holder, AccountBanlanceInfo info){
        holder.setText(R.id.tv_order,"订单："+info.getOrder_sn());
        PriceView price = (PriceView) holder.getView(R.id.tv_money);
        price.setPrice(info.getOrder_amount());
        // finished_time is multiplied by 1000L in long arithmetic before formatting, so a value
        // such as 1,700,000,000 cannot overflow int.
        holder.setText(R.id.tv_pay_time,"到账时间："+TimeUtils.formatTime(info.getFinished_time()*1000L));
    }

}
