/*
 * Binds order line items into rows of the order list layout: text, price, image and the same
 * refund label and button switching as the detail adapter. It sets no per-status button text size
 * and no row click. The refund button is the only action, and it opens goods.refund_url through
 * APPUtils.getWapUrl in WebViewActivity.
 */
package com.shopping.shenzhen.module.order;

import android.content.Context;
import android.view.View;

import com.shopping.shenzhen.R;
import com.shopping.shenzhen.bean.OrderInfo;
import com.shopping.shenzhen.module.adapter.AdapterViewHolder;
import com.shopping.shenzhen.module.adapter.RecyclerAdapter;
import com.shopping.shenzhen.module.base.WebViewActivity;
import com.shopping.shenzhen.utils.APPUtils;
import com.shopping.shenzhen.view.PriceView;

public class OrderGoodsAdapter extends RecyclerAdapter<OrderInfo.Goods> {

    private boolean refundMode;

    public OrderGoodsAdapter(Context context) {
        super(context, R.layout.list_order_item);
    }

    /**
     * Only stores the mode; rows already bound change only after they are bound again.
     */
    public void updateSelectedItem(boolean inMode) {
        refundMode = inMode;
    }

    @Override
    protected void convert(AdapterViewHolder holder, final OrderInfo.Goods goods) {
        holder.setText2(R.id.tv_name, (CharSequence) goods.goods_name);
        holder.setText2(R.id.tv_parameter, (CharSequence) goods.specification);
        PriceView priceView = (PriceView) holder.findView(R.id.price_view);
        priceView.setPrice(goods.price);
        holder.setText2(R.id.tv_count, (CharSequence) ("x" + goods.quantity));
        holder.loadImage(R.id.iv_pic, goods.goods_image);
        // With refundMode off, refunded items show refund_desc. With it on, the label hides and
        // items flagged show_refund get the button, so the two are exclusive.
        holder.setVisible(R.id.tv_refund_state, goods.isRefund() && !refundMode);
        holder.setText2(R.id.tv_refund_state, (CharSequence) goods.refund_desc);

        holder.setVisible(R.id.bn_refund, goods.show_refund && refundMode);
        holder.setText2(R.id.bn_refund, (CharSequence) goods.refund_btn);
        holder.setOnClick(R.id.bn_refund, view -> onRefundClick(goods,view));
    }

    private void onRefundClick(OrderInfo.Goods goods, View view) {
        String url = APPUtils.getWapUrl(goods.refund_url);
        WebViewActivity.start2(context, url, true);
    }

}
