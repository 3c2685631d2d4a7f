/*
 * Fills each product row with a UserShopListBean's name, current and market price, optional sales
 * count and picture. BaseQuickAdapter calls convert for every row shown, and convert hands the
 * work to bindItem. The context passed in is used only for loading images.
 */
package com.shopping.shenzhen.module.shop;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shopping.shenzhen.R;
import com.shopping.shenzhen.bean.UserShopListBean;
import com.shopping.shenzhen.utils.ImageUtil;
import com.shopping.shenzhen.view.PriceView;

import java.util.List;

public class UserShopChildAdapter extends BaseQuickAdapter<UserShopListBean, BaseViewHolder> {

    /**
     * Used only by ImageUtil.loadImg to load each row's picture.
     */
    private final Context context;

    // the list is not handed to the adapter here; data is set later
    public UserShopChildAdapter(Context context, int layoutResId, List<UserShopListBean> data) {
        super(layoutResId);
        this.context = context;
    }

    /**
     * The per-row hook of BaseQuickAdapter; it runs again each time a recycled holder is reused.
     */
    @Override
    protected void convert(BaseViewHolder base, UserShopListBean itemBean) {
        bindItem(base, itemBean);
    }

    //填充商品数据
    protected void bindItem(BaseViewHolder base, UserShopListBean itemDetailBean) {
        // An empty name hides the label with GONE, so it takes no space. The else branch makes it
        // visible again, which is needed because a recycled holder may still be hidden from an
        // earlier row.
        if (TextUtils.isEmpty(itemDetailBean.getGoods_name())) {
            base.setGone(R.id.tv_presale_text, false);
        } else {
            base.setVisible(R.id.tv_presale_text, true);
            base.setText(R.id.tv_presale_text, itemDetailBean.getGoods_name());
        }
        PriceView priceView = base.getView(R.id.tv_price_view);
        PriceView marketView = base.getView(R.id.tv_price_view_old);
        // Both price views are set on every bind, so recycled rows never keep an earlier item's
        // prices.
        priceView.setPrice(itemDetailBean.getPrice());
        marketView.setPrice(itemDetailBean.getMarket_price());
        // Visibility follows isShowSales each time. The sales text is set even when hidden, for
        // example "销量：12".
        base.setVisible(R.id.tv_sale_num, itemDetailBean.isShowSales());
        base.setText(R.id.tv_sale_num, "销量：" + itemDetailBean.getSales());
        // The image is requested for every bind from default_image, so a reused row shows this
        // item's picture.
        ImageUtil.loadImg(context, (ImageView) base.getView(R.id.iv_picture), itemDetailBean.getDefault_image());
    }
}
