/*
 * Fills each grid card on a market source page from a MarketSourceBean: a source tag, an
 * add-to-shop button, the price and income values, the goods name and its default image. convert
 * hands each item to bindItem, which subclasses can override. The add button is registered as a
 * child click target, so taps on it reach the fragment's item-child listener rather than the
 * whole-item listener.
 */
package com.shopping.shenzhen.module.shop;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shopping.shenzhen.R;
import com.shopping.shenzhen.bean.MarketSourceBean;
import com.shopping.shenzhen.utils.ImageUtil;
import com.shopping.shenzhen.view.PriceView;
import com.shopping.shenzhen.view.ShapeText;

import java.util.List;

public class MarketSourceChildAdapter extends BaseQuickAdapter<MarketSourceBean, BaseViewHolder> {

    /**
     * Used to look up color resources and as the context for loading images.
     */
    private final Context mContext;

    public MarketSourceChildAdapter(Context context, int layoutResId, List<MarketSourceBean> data) {
        super(layoutResId);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MarketSourceBean item) {
        bindItem(helper, item);
    }

    //is_add 1:已添加 0:未添加
    protected void bindItem(BaseViewHolder helper, final MarketSourceBean boutiqueBean) {
        ShapeText mTvType = helper.getView(R.id.tv_type);
        // Only sources 1 and 2 set text and color; any other value leaves the tag as the layout or
        // a recycled row last set it.
        switch (boutiqueBean.getSource()) {
            //1：公会供应，2：官方自营
            case 1:
                mTvType.setText("公会供应");
                mTvType.setColor(mContext.getResources().getColor(R.color.c_4A85E7));
                break;
            case 2:
                mTvType.setText("官方自营");
                mTvType.setColor(mContext.getResources().getColor(R.color.c_FFB700));
                break;
        }

        ShapeText mTvAddShop = helper.getView(R.id.tv_add_shop);

        // is_add drives the button, with its own label and color for 0 and for 1; once it is 1 the
        // fragment ignores taps on this button.
        switch (boutiqueBean.getIs_add()) {
            case 0:
                mTvAddShop.setText("添加商品");
                mTvAddShop.setColor(mContext.getResources().getColor(R.color.c_FF5E4B));
                break;
            case 1:
                mTvAddShop.setText("已添加");
                mTvAddShop.setColor(mContext.getResources().getColor(R.color.c_D4D4D4));
                break;
        }

        PriceView mTvPriceSale = helper.getView(R.id.tv_price_view_sale);
        PriceView mTvPriceAgency = helper.getView(R.id.tv_price_view_agency);

        mTvPriceSale.setPrice(boutiqueBean.getPrice());
        mTvPriceAgency.setPrice(boutiqueBean.getIncome());

        helper.setText(R.id.tv_presale_text, boutiqueBean.getGoods_name());
        ImageView mIvPicture = helper.getView(R.id.iv_picture);

        ImageUtil.loadImg(mContext, mIvPicture, boutiqueBean.getDefault_image());
        // Registering tv_add_shop sends taps on it to the OnItemChildClickListener set in the
        // fragment, which checks for this id.
        helper.addOnClickListener(R.id.tv_add_shop);
    }
}
