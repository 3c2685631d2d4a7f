/*
 * Shows a bottom dialog for picking a category path one level at a time, with a tab strip above a
 * pager that has one list page per level. The selected path lives in the ShopTypeRepository passed
 * to newInstance. Tab titles, the page count and each page's list are all read from it, and child
 * lists fetched from the API are cached there by category id. Picking an item cuts the path at the
 * current level, fills or fetches the next level's page and refreshes the tabs. Picking a leaf
 * asks the store to show loading and closes the dialog.
 */
package com.shopping.shenzhen.module.shop;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.shopping.shenzhen.R;
import com.shopping.shenzhen.bean.ShopTypeInfo;
import com.shopping.shenzhen.bean.account.BaseEntity;
import com.shopping.shenzhen.bean.base.PageWrap;
import com.shopping.shenzhen.module.adapter.AdapterViewHolder;
import com.shopping.shenzhen.module.adapter.RecyclerAdapter;
import com.shopping.shenzhen.module.dialog.CompatDialog;
import com.shopping.shenzhen.module.net.Tcallback;
import com.shopping.shenzhen.view.RedDotTitleView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class ChooseCategoryDialog extends CompatDialog {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.indicator)
    MagicIndicator indicator;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    /**
     * Set only through newInstance and not saved in the arguments. Holds the selected path, the
     * per-level lists and the cache of children by category id.
     */
    private ShopTypeRepository categoryStore;
    private CategoryPagerAdapter pagerAdapter;
    /**
     * Number of levels shown, returned by both the tab navigator and the pager adapter, so it must
     * change before either is notified.
     */
    private int pageCount;

    public static ChooseCategoryDialog newInstance(ShopTypeRepository store) {
        Bundle bundle = new Bundle();
        ChooseCategoryDialog dialog = new ChooseCategoryDialog();
        dialog.setArguments(bundle);
        dialog.categoryStore = store;
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.CompatDialog_Bottom);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Taps on the root view that no clickable child takes close the dialog.
        view.setOnClickListener(this::dismissOnClick);
        // An instance that got no store through newInstance cannot build any page, so it closes
        // itself. Posting delays the dismiss until view creation has finished.
        if (categoryStore == null) {
            view.post(this::dismiss);
            return;
        }
        List<ShopTypeInfo> rootCategories = categoryStore.getShopTypes();
        // One page per selected level plus one for choosing the next level, so two selected levels
        // give 3 pages. When the last selected category has no subtypes there is nothing further
        // to pick, so the count stays at 2. An empty path gives 1 page.
        pageCount = rootCategories.size() + 1;
        if (!rootCategories.isEmpty() && !rootCategories.get(rootCategories.size() - 1).hasSubTypes()) {
            pageCount = rootCategories.size();
        }
        setupIndicator();

        pagerAdapter = new CategoryPagerAdapter();
        viewPager.setAdapter(pagerAdapter);
        ViewPagerHelper.bind(indicator, viewPager);
    }

    private void dismissOnClick(View v) {
        dismiss();
    }

    private void setupIndicator() {
        CommonNavigator navigator = new CommonNavigator(getContext());
        navigator.setAdjustMode(false);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return pageCount;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                RedDotTitleView mTemp = new RedDotTitleView(context, R.layout.address_kind, index);

                // Each tab shows the category selected at its level. A level with no selection
                // yet, such as the extra last page, gets the placeholder title.
                ShopTypeInfo address = categoryStore.getShopType(index);
                String title = address == null ? "请选择" : address.getCate_name();
                mTemp.setUseBold(true);
                mTemp.setNormalSize(context.getResources().getDimension(R.dimen.s14));
                mTemp.setSelectedSize(context.getResources().getDimension(R.dimen.s15));
                mTemp.setNormalColor(0xFF9B9B9B);
                mTemp.setSelectedColor(0xFF2C2C2C);
                mTemp.updateTextSize(index == viewPager.getCurrentItem());
                mTemp.getTextView().setText(title);
                mTemp.setOnClickListener(view -> selectTab(title, index, view));
                return mTemp;
            }

            private void selectTab(String title, int index, View view) {
                // A tab whose title is empty does not switch pages.
                if (TextUtils.isEmpty(title)) {
                    return;
                }
                viewPager.setCurrentItem(index);
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(2);
                indicator.setLineWidth(context.getResources().getDimension(R.dimen.s25));
                indicator.setColors(0xFFFF5349);
                indicator.setLineHeight(context.getResources().getDimension(R.dimen.s2));
                indicator.setYOffset(context.getResources().getDimension(R.dimen.s4));
                return indicator;
            }
        });
        indicator.setNavigator(navigator);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_goods_category;
    }

    private void deselectAll(List<? extends ShopTypeInfo> items) {
        for (ShopTypeInfo info : items)
            info.setSelected(false);
    }

    /**
     * Fetches the children of cateId for the given pager page, caches them in the repository under
     * cateId and refreshes that page.
     */
    private void loadCategories(final int cateId, final int page) {
        getApi().reqGoodsCategory(cateId).enqueue(new Tcallback(this) {
            @Override
            @SuppressWarnings("unchecked")
            public void onCallback(Object o, int code) {
                handleResponse((BaseEntity) o, code);
            }

            public void handleResponse(BaseEntity<PageWrap<ShopTypeInfo>> entity, int code) {
                // Only a positive code is handled; otherwise nothing is cached and the page keeps
                // its data.
                if (code > 0) {
                    List<ShopTypeInfo> list = new ArrayList<>(entity.data.getList());
                    // A separate copy goes into the store, so the list given to the page and the
                    // cached list are different list objects.
                    categoryStore.putList(cateId, new ArrayList<>(list));
                    if (page == 0) {
                        pagerAdapter.notifyDataSetChanged();
                        pagerAdapter.updatePage(list, page);
                    } else {
                        ShopTypeInfo parent = categoryStore.getShopType(page - 1);
                        // A reply is applied only if the category selected one level up is still
                        // the one requested. If the user picked A, then B before A's children
                        // arrived, getShopType(page - 1) is B, so A's list is only cached and not
                        // shown.
                        if (parent != null && parent.getCate_id() == cateId) {
                            pagerAdapter.notifyDataSetChanged();
                            pagerAdapter.updatePage(list, page);
                        }
                    }
                }
            }
        });
    }

    /**
     * Lists one level's categories with a check mark on the selected one. A tap selects that
     * category and moves the pager on.
     */
    private class CategoryAdapter extends RecyclerAdapter<ShopTypeInfo> {
        public CategoryAdapter(Context context) {
            super(context, R.layout.list_area);
        }

        @Override
        protected void convert(AdapterViewHolder helper, ShopTypeInfo address) {
            helper.setText2(R.id.tv_area, address.getCate_name());
            helper.setVisible(R.id.iv_check, address.isSelected());
            helper.setItemClick(v -> selectCategory(address, v));
        }

        private void selectCategory(ShopTypeInfo info, View view) {
            //更新adapter选择状态
            setSelectItem(info);
            // This is the repository's path list, edited in place below.
            List<ShopTypeInfo> infoList = categoryStore.getShopTypes();
            int position = viewPager.getCurrentItem();
            // Inserting at the current level and trimming everything after it leaves info as the
            // last element. For example, path [A, B, C] at position 1 with D picked becomes [A, D,
            // B, C], then [A, D].
            infoList.add(position, info);
            while (infoList.size() - 1 > position) {
                infoList.remove(infoList.size() - 1);
            }
            notifyDataSetChanged();
            boolean isLeaf = !info.hasSubTypes();
            // Same rule as in onViewCreated: a leaf ends the path, otherwise one more page opens
            // for its children.
            pageCount = isLeaf ? infoList.size() : infoList.size() + 1;
            int nextPage = position + 1;
            List<ShopTypeInfo> nextList = categoryStore.getListByCateId(info.getCate_id());
            // Children already cached for the picked category show at once; an empty list makes
            // updatePage request them.
            List<ShopTypeInfo> data = nextList == null ? new ArrayList<>() : new ArrayList<>(nextList);
            //更新viewpager页面
            pagerAdapter.notifyDataSetChanged();
            pagerAdapter.updatePage(data, nextPage);
            //更新indicator
            indicator.getNavigator().notifyDataSetChanged();
            // Clamped to the last page. For a leaf picked at position 1, pageCount is 2 and
            // nextPage is 2, so the pager stays on page 1.
            viewPager.setCurrentItem(Math.min(pagerAdapter.getCount() - 1, nextPage));
            //点击最后一级会回调dismiss
            if (isLeaf) {
                // The store is told to show loading before the dialog closes. Allowing state loss
                // lets the close go through even after the host's state has been saved.
                categoryStore.showLoading();
                dismissAllowingStateLoss();
            }
        }
    }

    private class CategoryPagerAdapter extends PagerAdapter {
        /**
         * Pages by position. Views stay here after destroyItem, so going back to a page reuses the
         * same list and adapter.
         */
        SparseArray<RecyclerView> viewCache = new SparseArray<>();

        @Override
        public int getCount() {
            return pageCount;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            // instantiateItem returns the page view itself as the key object.
            return view == o;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            RecyclerView rv = viewCache.get(position);
            if (rv == null) {
                Context context = container.getContext();
                rv = new RecyclerView(context);
                rv.setLayoutManager(new LinearLayoutManager(context));
                rv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                CategoryAdapter adapter = new CategoryAdapter(context);
                // A cached list for this level is shown with the store's selected category at that
                // level checked, matched by category id.
                List<ShopTypeInfo> addressList = categoryStore.getCateList(position);
                if (addressList != null) {
                    adapter.addData(addressList);
                    ShopTypeInfo address = categoryStore.getShopType(position);
                    for (ShopTypeInfo item : adapter.getData()) {
                        if (address != null && item.getCate_id() == address.getCate_id()) {
                            adapter.setSelectItem(item);
                            break;
                        }
                    }
                } else if (position == 0) {
                    loadCategories(categoryStore.getCateId(position), position);
                }
                rv.setAdapter(adapter);
                viewCache.put(position, rv);
            }
            container.addView(rv);
            return rv;
        }

        void updatePage(List<ShopTypeInfo> data, int page) {
            // Selection flags are cleared on the new list before it is shown, so no stale check
            // mark appears.
            deselectAll(data);
            RecyclerView recyclerView = viewCache.get(page);
            // A page not yet instantiated gets no data here; instantiateItem reads it from the
            // store later.
            if (recyclerView != null) {
                CategoryAdapter adapter = (CategoryAdapter) recyclerView.getAdapter();
                adapter.setNewData(data);
            }
            // An empty list on a shown level triggers a request unless the store already holds one.
            int cateId = categoryStore.getCateId(page);
            // The page < pageCount check skips the page right after a leaf: a leaf picked at
            // position 1 gives nextPage 2 and pageCount 2, so no request is sent.
            if (data.isEmpty() && page < pageCount && categoryStore.getListByCateId(cateId) == null)
                loadCategories(cateId, page);
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Only detaches the view; it stays in viewCache for reuse.
            container.removeView((View) object);
        }
    }
}
