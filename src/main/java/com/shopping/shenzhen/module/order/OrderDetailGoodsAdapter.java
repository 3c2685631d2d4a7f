/*
 * Binds each order line item into a row of the order detail list: name, specification, price,
 * quantity as "x" plus the count, and image. A refund status label and a refund button swap with
 * the adapter-wide refund mode, which callers set through updateSelectedItem before rows are
 * bound. Tapping the button opens the item's refund_url in WebViewActivity via APPUtils.getWapUrl.
 * Tapping the row opens ShopDetailActivity for goods_id.
 */
package com.shopping.shenzhen.module.order;

import android.content.Context;
import android.view.View;

import com.shopping.shenzhen.R;
import com.shopping.shenzhen.bean.OrderInfo;
import com.shopping.shenzhen.module.adapter.AdapterViewHolder;
import com.shopping.shenzhen.module.adapter.RecyclerAdapter;
import com.shopping.shenzhen.module.base.WebViewActivity;
import com.shopping.shenzhen.module.shop.ShopDetailActivity;
import com.shopping.shenzhen.utils.APPUtils;
import com.shopping.shenzhen.view.PriceView;

public class OrderDetailGoodsAdapter extends RecyclerAdapter<OrderInfo.Goods> {

    /**
     * Shared by every row: when true, rows offer the refund button; when false, they show the
     * refund status label.
     */
    private boolean refundMode;

    public OrderDetailGoodsAdapter(Context context) {
        super(context, R.layout.list_order_detail_item);
    }

    /**
     * Only stores the flag, so rows already on screen keep their old state until they are bound
     * again.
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
        // Label and button can never show together: the label needs refundMode false and
        // isRefund(), while the button needs refundMode true and show_refund.
        holder.setVisible(R.id.tv_refund_state, goods.isRefund() && !refundMode);
        holder.setText2(R.id.tv_refund_state, (CharSequence) goods.refund_desc);

        holder.setVisible(R.id.bn_refund, goods.show_refund && refundMode);
        holder.setText2(R.id.bn_refund, (CharSequence) goods.refund_btn);
        // The text size comes from a dimension read in pixels: refund_status 5 uses s10 and every
        // other status uses s13.
        if(goods.refund_status == 5){
            holder.setTextSize2(R.id.bn_refund,(float) context.getResources().getDimensionPixelSize(R.dimen.s10));
        } else {
            holder.setTextSize2(R.id.bn_refund,(float) context.getResources().getDimensionPixelSize(R.dimen.s13));
        }
        // The lambda captures this row's goods, and it is set again on every bind, so a recycled
        // row acts on the item it now shows.
        holder.setOnClick(R.id.bn_refund, view -> onRefundClick(goods,view));

        holder.setItemClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShopDetailActivity.start(context, goods.goods_id);

            }
        });
    }

    private void onRefundClick(OrderInfo.Goods goods, View view) {
        String url = APPUtils.getWapUrl(goods.refund_url);
        WebViewActivity.start2(context, url, true);
    }

}
