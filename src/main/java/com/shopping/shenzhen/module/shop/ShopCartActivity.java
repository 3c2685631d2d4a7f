/*
 * Hosts a ShopCartFragment in the layout's container, adding it only when the container is still
 * empty.
 */
package com.shopping.shenzhen.module.shop;

import com.shopping.shenzhen.R;
import com.shopping.shenzhen.module.base.BaseActivity;

public class ShopCartActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.ac_shop_cart;
    }

    @Override
    protected void initData() {
         // After recreation the restored fragment is already in the container, so returning here
         // avoids stacking a second copy.
         if (getSupportFragmentManager().findFragmentById(R.id.container) != null) return;
         final ShopCartFragment fragment = ShopCartFragment.newInstance();
         getSupportFragmentManager()
                 .beginTransaction()
                 .add(R.id.container, fragment)
                 .commitNowAllowingStateLoss();
    }
}
