/*
 * Lets the user choose how to open a shop: one image opens the market-source screen, the other
 * opens the screen for adding a self-run shop. For the self-run path, a flag taken from the shop
 * info at creation is checked first. If WeChat Pay is marked closed, a message dialog appears
 * instead, and its right button opens the main-type application screen. Either choice closes this
 * dialog.
 */
package com.shopping.shenzhen.module.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.shopping.shenzhen.R;
import com.shopping.shenzhen.bean.ShopInfoBean;
import com.shopping.shenzhen.module.applycashflux.ChooseMainTypeActivity;
import com.shopping.shenzhen.module.shop.AddShopActivity;
import com.shopping.shenzhen.module.shop.MarketSourceActivity;
import com.shopping.shenzhen.utils.APPUtils;

public class ShopTypeChooseDialog extends CompatDialog {


    @BindView(R.id.v_bg)
    ImageView vBg;
    @BindView(R.id.close)
    ImageView close;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.iv_agency_shop)
    ImageView ivAgencyShop;
    @BindView(R.id.iv_shop_self)
    ImageView ivShopSelf;
    @BindView(R.id.root)
    ConstraintLayout root;

    /**
     * wxpay_closed is true only when is_wxpay equals 0. With a null shopInfo the key is absent, so
     * getBoolean later returns false and the self-run path goes straight to AddShopActivity.
     */
    public static ShopTypeChooseDialog newInstance(ShopInfoBean shopInfo) {
        ShopTypeChooseDialog shopTypeChooseDialog = new ShopTypeChooseDialog();
        Bundle args = new Bundle();
        if (shopInfo != null) {
            args.putBoolean("wxpay_closed", shopInfo.is_wxpay == 0);
        }
        shopTypeChooseDialog.setArguments(args);
        return shopTypeChooseDialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_shop_type_choose;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.CompatDialog);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The listeners are attached here, after super.onViewCreated has run, rather than through
        // @OnClick.
        ivAgencyShop.setOnClickListener(this::onAgencyShopClicked);
        ivShopSelf.setOnClickListener(this::onShopSelfClicked);
    }

    private void onAgencyShopClicked(View v) {
        MarketSourceActivity.start(activity);
        dismiss();
    }

    // Without WeChat Pay opened, ask the user to apply for a supplier entity type first
    private void onShopSelfClicked(View v) {
        if (getArguments().getBoolean("wxpay_closed")) {
            MessageDialog.createDefault()
                    .setMessage("您未开通供货商主体类型，请去填写并提交开通申请")
                    .setRightLabel("去申请")
                    .setMessageGravity(Gravity.CENTER)
                    .setRightClickListener(this::onChooseMainTypeClicked)
                    .showAllowingLoss(getFragmentManager(), null);
        } else {
            AddShopActivity.start(activity, 0, false);
        }
        // Both branches dismiss this dialog. The message dialog is shown as a separate fragment
        // through the fragment manager.
        dismiss();
    }

    private void onChooseMainTypeClicked(View v) {
        APPUtils.start(activity, ChooseMainTypeActivity.class);
    }

}
