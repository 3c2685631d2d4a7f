/*
 * Bottom dialog for choosing an address as province, then city, then county. A tab strip bound to
 * a ViewPager shows one tab and one RecyclerView page per level; selectedRegions, keyed by level
 * ordinal, holds the picks that drive both the tab titles and the page check marks. Province data
 * comes from MyContext.getAddress, and an Address passed to newInstance is restored as the
 * starting selection, with its city and county lists filled in before the first page is refreshed.
 * Picking a county, or a region with no sub-regions, builds an Address from the picks, posts it
 * with EVENT_ADDR_DONE on EventBus and dismisses the dialog.
 */
package com.shopping.shenzhen.module.applycashflux;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.shopping.shenzhen.R;
import com.shopping.shenzhen.bean.address.Address;
import com.shopping.shenzhen.bean.address.BaseRegion;
import com.shopping.shenzhen.bean.address.City;
import com.shopping.shenzhen.bean.address.County;
import com.shopping.shenzhen.bean.address.Province;
import com.shopping.shenzhen.constants.MyConstants;
import com.shopping.shenzhen.module.adapter.AdapterViewHolder;
import com.shopping.shenzhen.module.adapter.RecyclerAdapter;
import com.shopping.shenzhen.module.base.MsgEvent;
import com.shopping.shenzhen.module.base.MyContext;
import com.shopping.shenzhen.module.dialog.CompatDialog;
import com.shopping.shenzhen.utils.APPUtils;
import com.shopping.shenzhen.view.RedDotTitleView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class ApplyCashFluxAddressDialog extends CompatDialog {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.indicator)
    MagicIndicator indicator;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    /**
     * Always 3, one per RegionLevel, and used as both the tab count and the page count.
     */
    private final int levelCount = RegionLevel.values().length;
    /**
     * The level whose tab shows the prompt text; it is set from the pager on each pick and from
     * tab taps.
     */
    private RegionLevel currentLevel = RegionLevel.PROVINCE;
    private List<BaseRegion> provinces = new ArrayList<>();
    private List<BaseRegion> cities = new ArrayList<>();
    private List<BaseRegion> counties = new ArrayList<>();
    private AddressPagerAdapter pagerAdapter;
    /**
     * Maps each level to the same list objects as the fields above, so addAll through the map
     * fills provinces, cities and counties.
     */
    private Map<RegionLevel, List<BaseRegion>> regionsByLevel;
    /**
     * Index is the RegionLevel ordinal: 0 province, 1 city, 2 county. When a shallower level is
     * picked again, deeper entries are set to null rather than removed.
     */
    private SparseArray<BaseRegion> selectedRegions = new SparseArray<>();

    /**
     * An empty constructor lets the framework recreate the fragment; its state travels in the
     * arguments Bundle.
     */
    public ApplyCashFluxAddressDialog() {
    }

    /**
     * A null addr leaves the bundle empty, so onCreate starts with nothing selected.
     */
    public static ApplyCashFluxAddressDialog newInstance(Address addr) {
        Bundle bundle = new Bundle();
        if (addr != null) {
            bundle.putSerializable("addr", addr);
        }
        ApplyCashFluxAddressDialog dialog = new ApplyCashFluxAddressDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_addr;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CompatDialog_Bottom);
        regionsByLevel = new HashMap<>();
        regionsByLevel.put(RegionLevel.PROVINCE, provinces);
        regionsByLevel.put(RegionLevel.CITY, cities);
        regionsByLevel.put(RegionLevel.COUNTY, counties);
        // Requires the arguments set by newInstance; a dialog built with the bare constructor has
        // none, and getArguments returns null here.
        Address addr = (Address) getArguments().getSerializable("addr");
        // A stored address is restored only when it has a province id; city and county are then
        // restored too, even if their ids are null.
        if (addr != null && addr.provinceId != null) {
            selectedRegions.put(RegionLevel.PROVINCE.ordinal(), new Province(addr.provinceId, addr.province));
            selectedRegions.put(RegionLevel.CITY.ordinal(), new City(addr.cityId, addr.city));
            selectedRegions.put(RegionLevel.COUNTY.ordinal(), new County(addr.areaId, addr.area));
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A tap on the root view closes the dialog.
        view.setOnClickListener(v -> onCloseClick(v));
        CommonNavigator navigator = new CommonNavigator(getContext());
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return levelCount;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                RedDotTitleView titleView = new RedDotTitleView(context, R.layout.address_kind, index);
                BaseRegion region = selectedRegions.get(index);
                String text;
                // Example: with a province picked and the city level current, tab 0 shows the
                // province name, tab 1 shows the prompt and tab 2 is blank.
                if (region == null) {
                    if (currentLevel.ordinal() == index) {
                        text = "请选择";
                    } else {
                        text = "";
                    }
                } else {
                    text = region.getRegionName();
                }
                titleView.setUseBold(true);
                titleView.setNormalSize(context.getResources().getDimension(R.dimen.s14));
                titleView.setSelectedSize(context.getResources().getDimension(R.dimen.s15));
                titleView.setNormalColor(0xff9b9b9b);
                titleView.setSelectedColor(0xff2c2c2c);
                titleView.getTextView().setText(text);
                // The text is captured for each tab so that a blank tab can be recognised when
                // tapped.
                final String title = text;
                titleView.setOnClickListener(v -> onTitleClick(title, index, v));
                return titleView;
            }

            private void onTitleClick(String title, int index, View v) {
                // Blank tabs belong to levels that cannot be reached yet, so taps on them are
                // ignored.
                if (TextUtils.isEmpty(title)) return;
                viewPager.setCurrentItem(index);
                currentLevel = RegionLevel.values()[index];
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setLineWidth(context.getResources().getDimension(R.dimen.s25));
                linePagerIndicator.setColors(0xffff5349);
                linePagerIndicator.setLineHeight(context.getResources().getDimension(R.dimen.s2));
                linePagerIndicator.setYOffset(context.getResources().getDimension(R.dimen.s4));
                return linePagerIndicator;
            }
        });
        indicator.setNavigator(navigator);
        pagerAdapter = new AddressPagerAdapter();
        viewPager.setAdapter(pagerAdapter);
        ViewPagerHelper.bind(indicator, viewPager);
        MyContext.getAddress(this, new Observer<List<Province>>() {
            @Override
            public void onChanged(List<Province> pros) {
                // Only the first delivery fills the lists; later deliveries are ignored, so
                // nothing is appended twice.
                if (provinces.isEmpty()) {
                    provinces.addAll(pros);
                    // Order matters: the province step fills cities from the restored province,
                    // and only after that can the city step find the restored city in cities and
                    // fill counties.
                    loadSubRegions(RegionLevel.PROVINCE);
                    loadSubRegions(RegionLevel.CITY);
                    loadSubRegions(RegionLevel.COUNTY);
                    // Refreshes the current level's page, which does nothing if the pager has not
                    // built that page yet.
                    pagerAdapter.updateRegionList(regionsByLevel.get(currentLevel), null, currentLevel.ordinal());
                }
            }
        });
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    /*
    加载子区域
     */
    private void loadSubRegions(final RegionLevel parentLevel) {
        // Does nothing when no region is selected at parentLevel. Otherwise every entry whose id
        // equals the selected one has its sub-regions appended to the next level's list, which is
        // not cleared first.
        BaseRegion parent = selectedRegions.get(parentLevel.ordinal());
        List<BaseRegion> list = regionsByLevel.get(parentLevel);
        if (parent != null) {
            String parentId = parent.getId();
            for (BaseRegion r : list) {
                if (r.getId().equals(parentId)) {
                    List<? extends BaseRegion> subList = r.getSubRegion();
                    // A matching region with no sub-region list ends the search.
                    if (subList == null) return;
                    regionsByLevel.get(RegionLevel.values()[parentLevel.ordinal() + 1]).addAll(subList);
                }
            }
        }
    }

    /*
    清除选中状态
     */
    private void clearSelection(List<? extends BaseRegion> regions) {
        // Resets the selected flag on every region in the list.
        for (BaseRegion r : regions) {
            r.setSelected(false);
        }
    }

    /**
     * Declaration order defines the ordinals used as tab, page and selectedRegions indexes.
     */
    enum RegionLevel {
        PROVINCE, CITY, COUNTY
    }

    /**
     * Keeps one RecyclerView per position in views and reuses it, so a page the pager destroys
     * comes back with its adapter and data.
     */
    private class AddressPagerAdapter extends PagerAdapter {
        SparseArray<RecyclerView> views = new SparseArray<>();

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            RecyclerView view = views.get(position);
            if (view == null) {
                Context context = container.getContext();
                view = new RecyclerView(context);
                view.setLayoutManager(new LinearLayoutManager(context));
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                RegionAdapter adapter = new RegionAdapter(context);
                // A page's first data is its level's list at the moment of creation; later changes
                // go through updateRegionList.
                adapter.addData(regionsByLevel.get(RegionLevel.values()[position]));
                // Marks the first row whose id matches the stored pick for this level; with no
                // pick, nothing is marked.
                BaseRegion select = selectedRegions.get(position);
                for (BaseRegion r : adapter.getData()) {
                    if (select != null) {
                        if (TextUtils.equals(r.getId(), select.getId())) {
                            adapter.setSelectItem(r);
                            break;
                        }
                    }
                }
                view.setAdapter(adapter);
                views.put(position, view);
            }
            container.addView(view);
            return view;
        }

        /**
         * Clears the selected flags on the new list and hands it to the cached page's adapter; if
         * that page has not been created yet, it returns without showing the list.
         */
        void updateRegionList(List<BaseRegion> regions, BaseRegion parentRegion,
                              int position) {
            clearSelection(regions);
            RecyclerView recyclerView = views.get(position);
            if (recyclerView == null) return;
            RegionAdapter regionAdapter = (RegionAdapter) recyclerView.getAdapter();
            regionAdapter.setNewData(regions);
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Only detaches the view; the cached RecyclerView is kept for reuse.
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return levelCount;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }

    private class RegionAdapter extends RecyclerAdapter<BaseRegion> {

        public RegionAdapter(Context context) {
            super(context, R.layout.list_area);
        }

        @Override
        protected void convert(AdapterViewHolder holder, final BaseRegion item) {
            holder.setText2(R.id.tv_area, item.getRegionName());
            holder.setVisible(R.id.iv_check, item.isSelected());
            holder.setItemClick(v -> onRegionClick(item, v));
        }

        /*
        选中区域并切换到下级区域
         */
        private void onRegionClick(final BaseRegion item, View view) {
            // The level is read from the pager rather than from currentLevel, because tab taps and
            // swipes change the visible page.
            currentLevel = RegionLevel.values()[viewPager.getCurrentItem()];
            setSelectItem(item);
            selectedRegions.put(currentLevel.ordinal(), item);
            // Example: picking a new province while a city and a county are held sets keys 1 and 2
            // to null, so submitAddress and the tabs no longer use them.
            for (int i = 0; i < selectedRegions.size(); i++) {
                if (selectedRegions.keyAt(i) > currentLevel.ordinal()) {
                    selectedRegions.setValueAt(i, null);
                }
            }
            notifyDataSetChanged();
            // A pick at county level completes the address.
            boolean isLastLevel = currentLevel == RegionLevel.COUNTY;
            if (isLastLevel) {
                submitAddress();
                return;
            }
            // 更新列表
            int nextPosition = currentLevel.ordinal() + 1;
            currentLevel = RegionLevel.values()[nextPosition];
            // Tab titles are rebuilt so the picked name and the next level's prompt appear.
            indicator.getNavigator().notifyDataSetChanged();
            List<? extends BaseRegion> subRegions = item.getSubRegion();
            // A region with no sub-regions completes the address early; the deeper entries stay
            // null, and submitAddress leaves those fields unset.
            if (APPUtils.isListEmpty(subRegions)) {
                submitAddress();
                return;
            }
            // Copies the sub-regions so the next page's adapter works on its own list.
            List<BaseRegion> subList = subRegions == null ? new ArrayList<>() : new ArrayList<>(subRegions);
            pagerAdapter.updateRegionList(subList, item, nextPosition);
            // Switches to the next level's page.
            viewPager.setCurrentItem(Math.min(levelCount, nextPosition));
        }
    }

    /**
     * Province must be chosen, since it is read without a null check. City and county are
     * optional.
     */
    private void submitAddress() {
        Address curAddress = new Address();
        BaseRegion region1 = selectedRegions.get(RegionLevel.PROVINCE.ordinal());
        BaseRegion region2 = selectedRegions.get(RegionLevel.CITY.ordinal());
        BaseRegion region3 = selectedRegions.get(RegionLevel.COUNTY.ordinal());
        curAddress.province = region1.getRegionName();
        curAddress.provinceId = region1.getId();
        if (region2 != null) {
            curAddress.city = region2.getRegionName();
            curAddress.cityId = region2.getId();
        }
        if (region3 != null) {
            curAddress.area = region3.getRegionName();
            curAddress.areaId = region3.getId();
        }
        // Subscribers receive the Address with EVENT_ADDR_DONE; dismissAllowingStateLoss lets the
        // dialog close even after the host's state has been saved.
        EventBus.getDefault().post(MsgEvent.obtain(MyConstants.EVENT_ADDR_DONE, curAddress));
        dismissAllowingStateLoss();
    }
}
