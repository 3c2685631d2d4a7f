/*
 * Fills one RecyclerView row per ShopManageInfo with its picture, name, price, income, stock and
 * sales, a source badge and action buttons. The mode given at construction picks which of two
 * listing buttons every row shows. Each bean's batch-manage flag swaps the per-item buttons for a
 * checkbox. Clicks on the buttons and the card are registered as child clicks for whatever listens
 * on the adapter.
 */
package com.shopping.shenzhen.module.shop;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shopping.shenzhen.R;
import com.shopping.shenzhen.bean.ShopManageInfo;
import com.shopping.shenzhen.utils.ImageUtil;
import com.shopping.shenzhen.view.PriceView;
import com.shopping.shenzhen.view.ShapeText;

import java.util.List;

public class ShopManageChildAdapter extends BaseQuickAdapter<ShopManageInfo, BaseViewHolder> {
    private final Context context;
    /**
     * Fixed for the adapter's life: 0 shows tv_sold_out in every row, and any other value shows
     * tv_sold_add.
     */
    private int mode;


    /**
     * @param layoutResId The layout resource id of each item.
     * @param data        Ignored.
     */
    public ShopManageChildAdapter(Context context, int layoutResId, List<ShopManageInfo> data, final int mode) {
        // Only the layout id reaches the superclass, so the adapter starts empty and rows arrive
        // through the base class's data-setting calls.
        super(layoutResId);
        this.context = context;
        this.mode = mode;

    }

    @Override
    protected void convert(BaseViewHolder helper, ShopManageInfo item) {
        // All row drawing goes through bindItem, which subclasses can override.
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder holder, ShopManageInfo bean) {
        ShapeText tv_type = holder.getView(R.id.tv_type);
        TextView tv_agency_tip = holder.getView(R.id.tv_agency_tip);

        PriceView tv_price_view_agency = holder.getView(R.id.tv_price_view_agency);

        tv_price_view_agency.setPrice(bean.getIncome());

        // Sources 1 and 2 show the income price, its tip and a colored badge, while 3 hides all
        // three.
        switch (bean.getSource_store()) {
            case 1://官方自营
                tv_price_view_agency.setVisibility(View.VISIBLE);
                tv_agency_tip.setVisibility(View.VISIBLE);
                tv_type.setVisibility(View.VISIBLE);
                tv_type.setText("官方自营");
                tv_type.setColor(context.getResources().getColor(R.color.c_FFB700));
                break;
            case 2://公会供应
                tv_price_view_agency.setVisibility(View.VISIBLE);
                tv_agency_tip.setVisibility(View.VISIBLE);
                tv_type.setVisibility(View.VISIBLE);
                tv_type.setText("公会供应");
                tv_type.setColor(context.getResources().getColor(R.color.c_4A85E7));
                break;
            case 3:
                tv_price_view_agency.setVisibility(View.GONE);
                tv_agency_tip.setVisibility(View.GONE);
                tv_type.setVisibility(View.GONE);
                break;
        }
        ImageUtil.loadImg(context, (ImageView) holder.getView(R.id.iv_picture), bean.getDefault_image());
        PriceView tv_price_view = holder.getView(R.id.tv_price_view);
        tv_price_view.setPrice(bean.getPrice());

        holder.setText(R.id.tv_shop_name, bean.getGoods_name());

        // With total_stock 12 and sales 3, the line reads 库存：12   销售：3, with three spaces between
        // the two figures.
        holder.setText(R.id.tv_stock_sale, "库存：" + bean.getTotal_stock() + "   销售：" + bean.getSales());


        // setVisible(false) makes the hidden button INVISIBLE, so it keeps its slot and the row
        // layout does not shift.
        if (mode == 0) {
            holder.setVisible(R.id.tv_sold_out, true);
            holder.setVisible(R.id.tv_sold_add, false);
        } else {
            holder.setVisible(R.id.tv_sold_add, true);
            holder.setVisible(R.id.tv_sold_out, false);
        }
        ImageView ivSelected = holder.getView(R.id.iv_check);
        // In batch mode the checkbox appears and the button group is set GONE, freeing its space;
        // otherwise the checkbox is GONE.
        if (bean.isBatchManage()) {
            holder.setVisible(R.id.iv_check, true);
            holder.setGone(R.id.cl_button_layout, false);
        } else {
            holder.setGone(R.id.iv_check, false);
            holder.setVisible(R.id.cl_button_layout, true);
        }
        // Selection is applied in both modes so that a recycled row never keeps the previous
        // bean's checked state.
        ivSelected.setSelected(bean.isSelected());
        // These ids reach the adapter's child-click listener, which picks the action by the
        // clicked view's id.
        holder.addOnClickListener(R.id.tv_sold_add);
        holder.addOnClickListener(R.id.tv_sold_out);
        holder.addOnClickListener(R.id.tv_delete);
        holder.addOnClickListener(R.id.tv_edit);
        holder.addOnClickListener(R.id.tv_istop);
        holder.addOnClickListener(R.id.cardView);


    }


}
