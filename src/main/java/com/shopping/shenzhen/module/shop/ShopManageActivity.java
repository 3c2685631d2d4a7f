/*
 * Hosts a two-page product management screen: a ViewPager whose pages are ShopManageChildFragment
 * instances for index 0 and 1, a title popup that picks a source type, and bottom controls for
 * batch operations. start passes the shop info and the initial page through the Intent. initView
 * reads them, fetches shop info from the API when none was passed, and selects the initial page
 * after a post. Page changes update currentPage and swap the bottom controls. Batch mode is
 * entered and left through onViewClicked, which locks paging, the title and the indicator while it
 * is active. The chosen source type is stored in sourceType and pushed to every child fragment.
 */
package com.shopping.shenzhen.module.shop;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.shopping.shenzhen.R;
import com.shopping.shenzhen.bean.ShopInfoBean;
import com.shopping.shenzhen.bean.account.BaseEntity;
import com.shopping.shenzhen.bean.base.EventTypes;
import com.shopping.shenzhen.module.base.BaseActivity;
import com.shopping.shenzhen.module.dialog.ShopTypeChooseDialog;
import com.shopping.shenzhen.module.net.Tcallback;
import com.shopping.shenzhen.view.AutoToolbar;
import com.shopping.shenzhen.view.CustomViewPager;
import com.shopping.shenzhen.view.ImageTitleView;
import com.shopping.shenzhen.view.ShapeText;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * 商品管理
 */
public class ShopManageActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    AutoToolbar toolbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.indicator)
    public MagicIndicator indicator;
    @BindView(R.id.viewpager)
    CustomViewPager viewPager;
    @BindView(R.id.tv_add)
    ShapeText tv_add;
    @BindView(R.id.tv_done)
    TextView tv_done;
    @BindView(R.id.tv_batch_manage)
    ShapeText tvBatchManage;
    @BindView(R.id.tv_batch_manage2)
    ShapeText tv_batch_manage2;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    /**
     * Created in initView. applySourceType, the indicator adapter and the batch buttons all call
     * it, so none of them may run before initView.
     */
    public ShopPagerAdapter mAdp;

    /**
     * A new popup and a new set of the three text views are created on each showFilterPopup call.
     * The selection handlers dismiss whichever popup was created last.
     */
    private PopupWindow popupWindow;
    TextView tvAllShop;
    TextView tvShopSelf;
    TextView tvAgencyShop;

    /**
     * Initial page index from the Intent, defaulting to 0.
     */
    private int position;
    /**
     * Null until passed through the Intent or returned by requestShopData. While it is null, the
     * add button does nothing.
     */
    private ShopInfoBean shopInfo;
    /**
     * Read only when the adapter builds its titles, at construction or in refreshTitles. For
     * example, setting saleNum to 3 shows "(3)" in the first tab only after refreshTitles runs.
     */
    public int saleNum = 0;
    public int soldOutNum = 0;

    /**
     * 当前所处页面，0为出售中，1为已下架
     */
    private int currentPage = 0;

    /**
     * 来源类型，0全部，1是自营，2是代理
     */
    public int sourceType = 0;

    /**
     * shopInfo travels as a Serializable extra and is read back with getSerializableExtra.
     * position picks the starting page, and ViewPager clamps it to 0..1.
     */
    public static void start(Context context, ShopInfoBean shopInfo, int position) {
        Intent intent = new Intent(context, ShopManageActivity.class);
        intent.putExtra("shopInfoBean", shopInfo);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        initView();
    }

    protected void initView() {
        title.setText("全部商品");
        // The extras are read before the adapter exists so that selectInitialPage sees the
        // requested position.
        position = getIntent().getIntExtra("position", 0);
        shopInfo = (ShopInfoBean) getIntent().getSerializableExtra("shopInfoBean");
        // The request is asynchronous. initView continues without waiting, and shopInfo is filled
        // only when the callback succeeds.
        if (shopInfo == null) {
            requestShopData();
        }
        mAdp = new ShopPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(mAdp);
        // The listener is added before the posted selection, so a nonzero starting position fires
        // onPageSelected and sets currentPage and the bottom controls.
        viewPager.addOnPageChangeListener(pageChangeListener);
        initIndicator();
        // Deferred with post so the page is selected after the pager has been attached and laid
        // out, not during initView.
        viewPager.post(this::selectInitialPage);
    }

    private void selectInitialPage() {
        viewPager.setCurrentItem(position);
    }

    private void showFilterPopup() {
        View view = LayoutInflater.from(this).inflate(R.layout.pop_shop_manage, null);
        tvAllShop = view.findViewById(R.id.tv_all_shop);
        tvShopSelf = view.findViewById(R.id.tv_shop_self);
        tvAgencyShop = view.findViewById(R.id.tv_agency_shop);

        // WRAP_CONTENT in both directions, so the popup is as large as the inflated layout. The
        // true argument makes it focusable.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        // With a background set and outside touches allowed, tapping outside the popup dismisses
        // it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.showAsDropDown(title, -65, 0);

        tvAllShop.setOnClickListener(v -> onAllShopSelected(v));
        tvShopSelf.setOnClickListener(v -> onSelfShopSelected(v));
        tvAgencyShop.setOnClickListener(v -> onAgencyShopSelected(v));
    }

    /**
     * Each of the three handlers sets the title text and sourceType to 0, 1 or 2, pushes that
     * value to the pages, then dismisses the popup.
     */
    private void onAllShopSelected(View view) {
        title.setText("全部商品");
        sourceType = 0;
        applySourceType(0);
        popupWindow.dismiss();
    }

    private void onSelfShopSelected(View view) {
        title.setText("店铺自营");
        sourceType = 1;
        applySourceType(1);
        popupWindow.dismiss();
    }

    private void onAgencyShopSelected(View view) {
        title.setText("代理商品");
        sourceType = 2;
        applySourceType(2);
        popupWindow.dismiss();
    }

    /** 把来源类型下发给各子 Fragment */
    private void applySourceType(int type) {
        // getItem creates a page's fragment if its slot is still empty, so this loop reaches both
        // pages even if one has not been shown yet.
        for (int i = 0; i < mAdp.getCount(); i++) {
            Fragment f = mAdp.getItem(i);
            if (f instanceof ShopManageChildFragment) {
                ((ShopManageChildFragment) f).setSortType(type);
            }
        }
    }

    /**
     * Only refresh values above 1 refetch the shop data. For example, refresh 1 is ignored and
     * refresh 2 triggers requestShopData.
     */
    public void onEventMainThread(EventTypes.AnchorRefresh anchorRefresh) {
        if (anchorRefresh.refresh > 1) {
            requestShopData();
        }
    }

    public void requestShopData() {
        getApi().requestHomeStoreData().enqueue(new Tcallback() {
            @Override
            public void onCallback(Object object, int netCode) {
                BaseEntity<ShopInfoBean> shopInfoBaseEntity = (BaseEntity<ShopInfoBean>) object;
                if (netCode > 0) {
                    shopInfo = shopInfoBaseEntity.data;
                }
            }
        });
    }

    /**
     * One handler for five ids. Which branch runs depends only on the clicked view's id.
     */
    @OnClick({R.id.title, R.id.tv_batch_manage, R.id.tv_batch_manage2, R.id.tv_add, R.id.tv_done})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title:
                showFilterPopup();
                break;
            case R.id.tv_add:
                if (shopInfo == null) {
                    return;
                }
                showShopTypeDialog();
                break;
            // Entering batch mode hides both bottom controls, switches the visible page into batch
            // mode, and locks paging, the title popup and every indicator tab, so the user cannot
            // change page mid-batch. tv_done is shown as the only way out.
            case R.id.tv_batch_manage:
            case R.id.tv_batch_manage2:
                hideView(llBottom,tv_batch_manage2);
                Fragment statFragment = mAdp.getItem(currentPage);
                if (statFragment instanceof ShopManageChildFragment){
                    ((ShopManageChildFragment) statFragment).enterBatchMode();
                }
                viewPager.setCanScroll(false);
                title.setEnabled(false);
                setViewAndChildrenEnabled(indicator, false);
                showView(tv_done);
                break;
            case R.id.tv_done:
                // Batch mode hid both bottom controls, so updateBottomBar restores the one that
                // matches currentPage before the locks are lifted.
                updateBottomBar();
                Fragment endFragment = mAdp.getItem(currentPage);
                if (endFragment instanceof ShopManageChildFragment){
                    ((ShopManageChildFragment) endFragment).exitBatchMode();
                }
                viewPager.setCanScroll(true);
                title.setEnabled(true);
                setViewAndChildrenEnabled(indicator, true);
                hideView(tv_done);
                break;
        }
    }

    private void showShopTypeDialog() {
        ShopTypeChooseDialog.newInstance(shopInfo).showAllowingLoss(getSupportFragmentManager(), null);
    }

    /**
     * Depth first: the view itself, then each child recursively, so nested title views inside the
     * indicator are also enabled or disabled.
     */
    public static void setViewAndChildrenEnabled(View view, boolean enabled) {
        view.setEnabled(enabled);
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int childCount = viewGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childView = viewGroup.getChildAt(i);
                setViewAndChildrenEnabled(childView, enabled);
            }
        }
    }

    private void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the tabs evenly across the indicator's width. getIndicator returns
        // null below, so no underline is drawn.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mAdp.getCount();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ImageTitleView simplePagerTitleView = new ImageTitleView(context);
                TextView textView = simplePagerTitleView.getTextView();
                // The dimension is already in pixels, so the size is set in COMPLEX_UNIT_PX to
                // avoid scaling it twice.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.s15));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(ShopManageActivity.this, R.color.c_FF523E));
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(ShopManageActivity.this, R.color.c_8F8F8F));
                simplePagerTitleView.setManScale(0.93333334F);
                textView.setText(mAdp.getPageTitle(index));
                // Tapping a tab's text selects that page. The index is captured per tab when the
                // title view is built.
                textView.setOnClickListener(v -> onTitleClicked(index, v));
                return simplePagerTitleView;
            }

            private void onTitleClicked(int index, View v) {
                viewPager.setCurrentItem(index);
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return null;
            }
        });
        indicator.setNavigator(commonNavigator);
        // Links the indicator to the pager's scroll and selection events so the highlighted tab
        // follows swipes.
        ViewPagerHelper.bind(indicator, viewPager);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_shop_manage;
    }

    /**
     * 滑动底部跟随变化
     */
    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }


        @Override
        public void onPageSelected(int position) {
            currentPage = position;
            updateBottomBar();
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    private void updateBottomBar() {
        // Page 1 shows tv_batch_manage2 alone and page 0 shows llBottom. For example, swiping to
        // page 1 sets currentPage to 1 and swaps llBottom out for tv_batch_manage2.
        if (currentPage == 1) {
            showView(tv_batch_manage2);
            hideView(llBottom);
        } else {
            showView(llBottom);
            hideView(tv_batch_manage2);
        }
    }

    public class ShopPagerAdapter extends FragmentPagerAdapter {
        /**
         * Built once from saleNum and soldOutNum when the adapter is created. The array length
         * fixes the page count at 2.
         */
        String[] titles = {"出售中(" + saleNum + ")", "已下架(" + soldOutNum + ")"};
        Fragment[] fragments = new Fragment[titles.length];

        public ShopPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public Fragment getItem(int position) {
            // Created lazily and cached, so repeated getItem calls for one position return the
            // same fragment.
            if (fragments[position] == null) {
                fragments[position] = ShopManageChildFragment.newInstance(position);
            }
            return fragments[position];
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The pager may reuse a restored fragment instead of calling getItem; keep the one it shows.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            // Storing the attached fragment keeps getItem(currentPage) in onViewClicked and
            // applySourceType acting on the page actually on screen, not on a fresh detached copy.
            fragments[position] = fragment;
            return fragment;
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        public void refreshTitles() {
            // Rebuilds both titles from the current counts. notifyDataSetChanged makes the
            // navigator build its title views again, and those read getPageTitle.
            titles = new String[]{"出售中(" + saleNum + ")", "已下架(" + soldOutNum + ")"};
            indicator.getNavigator().notifyDataSetChanged();
        }
    }
}
