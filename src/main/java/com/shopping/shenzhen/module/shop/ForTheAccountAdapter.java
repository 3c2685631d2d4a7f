/*
 * Row binder for ForTheAccountInfo entries. convert casts the raw Object item, and convertItem
 * shows the order number, the amount and a formatted pay time.
 */
package com.shopping.shenzhen.module.shop;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shopping.shenzhen.R;
import com.shopping.shenzhen.bean.ForTheAccountInfo;
import com.shopping.shenzhen.utils.TimeUtils;
import com.shopping.shenzhen.view.PriceView;

import java.util.List;

public class ForTheAccountAdapter extends BaseQuickAdapter {
    private final Context context;

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        convertItem(holder,(ForTheAccountInfo)item);
    }

    public ForTheAccountAdapter(Context context, int bannerResIds, List<ForTheAccountInfo> data) {
        // Only the layout id reaches super and the data argument is dropped, so rows come only
        // from later setNewData or addData calls.
        super(bannerResIds);
        this.context = context;
    }
    protected void convertItem(BaseViewHolder holder, ForTheAccountInfo info){
        holder.setText(R.id.tv_order,"订单："+info.getOrder_sn());
        PriceView price = (PriceView) holder.getView(R.id.tv_money);
        price.setPrice(info.getOrder_amount());
        // pay_time is multiplied by 1000L, so the product is computed as a long and a value such
        // as 1,700,000,000 cannot overflow int.
        holder.setText(R.id.tv_pay_time,"支付时间："+ TimeUtils.formatTime(info.getPay_time()*1000L));
    }

}
