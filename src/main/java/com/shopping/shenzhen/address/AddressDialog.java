/*
 * Bottom-sheet dialog for picking an address one region level at a time: province, city, county
 * and then district. A MagicIndicator tab strip is bound to a ViewPager with one RecyclerView page
 * per level. The province tree is loaded through MyContext.getAddress. If an existing Address was
 * passed in, its ids pre-select regions, and the lower-level lists along that path are filled from
 * the loaded tree. Each click on a region records it in selectedRegions, clears any deeper picks
 * and then moves to the next page with that region's sub-regions. At the last level, or when a
 * region has no sub-regions, the dialog posts the chosen Address through EventBus and dismisses
 * itself. Tabs, pages and selection keys all share the RegionLevel ordinal as their index.
 */
package com.shopping.shenzhen.address;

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
import com.shopping.shenzhen.bean.address.District;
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
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

public class AddressDialog extends CompatDialog {

    /**
     * The three bound views are assigned by AddressDialog_ViewBinding's constructor and set back
     * to null by its unbind.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.indicator)
    MagicIndicator indicator;
    @BindView(R.id.viewpager)
    ViewPager viewPager;

    /**
     * Four, one per RegionLevel value. It is the count used by both the tab navigator and the
     * pager adapter.
     */
    private final int levelCount = RegionLevel.values().length;

    /**
     * The level the user is picking now. Tab titles use it to show the "请选择" placeholder on the
     * tab for that level.
     */
    private RegionLevel currentLevel = RegionLevel.PROVINCE;

    /**
     * One list per level. These same list objects are placed in regionMap, so filling them through
     * the map changes what each page shows.
     */
    private List<BaseRegion> provinces = new ArrayList<>();
    private List<BaseRegion> cities = new ArrayList<>();
    private List<BaseRegion> counties = new ArrayList<>();
    private List<BaseRegion> districts = new ArrayList<>();
    private Map<RegionLevel, List<BaseRegion>> regionMap;
    private RegionPagerAdapter regionPagerAdapter;

    /**
     * Picked region per level, keyed by RegionLevel ordinal 0 to 3. Deeper entries are overwritten
     * with null on a new pick rather than removed, so get returns null for them.
     */
    private SparseArray<BaseRegion> selectedRegions = new SparseArray<>();

    /**
     * A Bundle is always set, even when address is null, so getArguments in onCreate does not
     * return null and only the "addr" entry may be absent.
     */
    public static AddressDialog newInstance(@Nullable Address address) {
        Bundle bundle = new Bundle();
        if (address != null)
            bundle.putSerializable("addr", address);
        AddressDialog dialog = new AddressDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CompatDialog_Bottom);
        // Maps each level to its list field, which lets loadSubRegions and the pager look up the
        // next level's list from a RegionLevel.
        regionMap = new HashMap<>();
        regionMap.put(RegionLevel.PROVINCE, provinces);
        regionMap.put(RegionLevel.CITY, cities);
        regionMap.put(RegionLevel.COUNTY, counties);
        regionMap.put(RegionLevel.DISTRICT, districts);

        Address address = (Address) getArguments().getSerializable("addr");
        // Pre-selection only happens when a province id exists. All four levels are then filled
        // from the address, so tabs for the stored path show names instead of the placeholder.
        if (address != null && address.provinceId != null) {
            selectedRegions.put(RegionLevel.PROVINCE.ordinal(), new Province(address.provinceId, address.province));
            selectedRegions.put(RegionLevel.CITY.ordinal(), new City(address.cityId, address.city));
            selectedRegions.put(RegionLevel.COUNTY.ordinal(), new County(address.areaId, address.area));
            selectedRegions.put(RegionLevel.DISTRICT.ordinal(), new District(address.townId, address.town));
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A click on the dialog's root view dismisses it.
        view.setOnClickListener(this::onCancelClicked);
        net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator navigator =
                new net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator(getContext());
        navigator.setAdapter(new net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter() {
            // A tab's title is the picked region's name. With no pick, the title is "请选择" for the
            // current level and empty for every other level. Empty titles are what make
            // onTitleClicked ignore a tab.
            public IPagerTitleView getTitleView(final Context context, final int index) {
                RedDotTitleView mRedDotTitleView = new RedDotTitleView(context, R.layout.address_kind, index);
                String title = null;
                BaseRegion region = selectedRegions.get(index);
                if (region == null) {
                    title = currentLevel.ordinal() == index ? "请选择" : "";
                } else {
                    title = region.getRegionName();
                }
                // title is assigned in more than one place, so it is not effectively final.
                // Copying it gives the click lambda a final value to capture.
                String title1 = title;
                mRedDotTitleView.setUseBold(true);
                mRedDotTitleView.setNormalSize(context.getResources().getDimension(R.dimen.s14));
                mRedDotTitleView.setSelectedSize(context.getResources().getDimension(R.dimen.s15));
                mRedDotTitleView.setNormalColor(0xFF9B9B9B);
                mRedDotTitleView.setSelectedColor(0xFF2C2C2C);
                mRedDotTitleView.getTextView().setText(title);
                mRedDotTitleView.setOnClickListener(v -> {
                    onTitleClicked(title1, index, v);
                });
                return mRedDotTitleView;
            }

            // Ignores tabs with empty titles, so the user cannot jump to a level that has no pick
            // and is not the current one. Switching tabs also moves currentLevel to that level.
            private void onTitleClicked(String title, int index, View v) {
                if (TextUtils.isEmpty(title)) return;
                viewPager.setCurrentItem(index);
                currentLevel = RegionLevel.values()[index];
            }

            @Override
            public IPagerIndicator getIndicator(final Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(2);
                indicator.setLineWidth(context.getResources().getDimension(R.dimen.s25));
                indicator.setColors(0xFFFF5349);
                indicator.setLineHeight(context.getResources().getDimension(R.dimen.s2));
                indicator.setYOffset(context.getResources().getDimension(R.dimen.s4));
                return indicator;
            }

            @Override
            public int getCount() {
                return levelCount;
            }
        });
        indicator.setNavigator(navigator);

        regionPagerAdapter = new RegionPagerAdapter();
        viewPager.setAdapter(regionPagerAdapter);
        // Links the tab strip to the pager, so swiping pages moves the indicator and tapping a tab
        // can change pages.
        ViewPagerHelper.bind(indicator, viewPager);

        // The observer runs whenever the province data is delivered. The cast assumes the data is
        // a List of Province.
        MyContext.getAddress(this, new Observer() {
            @Override
            public void onChanged(Object data) {
                onProvincesLoaded((List<Province>) data);
            }

            public void onProvincesLoaded(List<Province> data) {
                // Guarded by provinces being empty, so a repeated callback does not append the
                // provinces twice.
                if (provinces.isEmpty()) {
                    provinces.addAll(data);
                    // The order matters: PROVINCE fills cities from the pre-selected province,
                    // CITY then searches those cities to fill counties, and COUNTY fills
                    // districts. With no pre-selection, each call does nothing.
                    loadSubRegions(RegionLevel.PROVINCE);
                    loadSubRegions(RegionLevel.CITY);
                    loadSubRegions(RegionLevel.COUNTY);
                    // Refreshes the current level's page, which is province at first, if that page
                    // already exists. It also resets every province's selected flag.
                    regionPagerAdapter.updateRegion(regionMap.get(currentLevel), null
                            , currentLevel.ordinal());
                }
            }

        });

    }

    private void onCancelClicked(View view) {
        dismiss();
    }


    /**
     * Looks up the region picked at the given level and appends its sub-regions to the next
     * level's list. Nothing happens when there is no pick at that level or no id matches. The
     * method stops when the match has null sub-regions.
     */
    private void loadSubRegions(RegionLevel level) {
        BaseRegion baseRegion = selectedRegions.get(level.ordinal());
        List<BaseRegion> regions = regionMap.get(level);
        if (baseRegion != null) {
            String id = baseRegion.getId();
            for (BaseRegion region : regions) {
                if (region.getId().equals(id)) {
                    List<? extends BaseRegion> subRegion = region.getSubRegion();
                    if (subRegion == null) {
                        return;
                    }

                    // The next level is found with ordinal + 1, so the level passed in must be
                    // below DISTRICT.
                    RegionLevel[] values = RegionLevel.values();
                    regionMap.get(values[level.ordinal() + 1]).addAll(subRegion);
                }
            }
        }
    }

    /**
     * Builds one RecyclerView per level lazily and caches it by position. destroyItem only
     * detaches the view, so a later instantiateItem reuses the same view and its adapter.
     */
    private class RegionPagerAdapter extends PagerAdapter {

        SparseArray<RecyclerView> recyclerViews = new SparseArray<>();

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            RecyclerView recyclerView = recyclerViews.get(position);
            if (recyclerView == null) {
                Context context = container.getContext();
                recyclerView = new RecyclerView(context);
                recyclerView.setLayoutManager(new LinearLayoutManager(context));
                recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                RegionListAdapter adapter = new RegionListAdapter(context);
                // The page is built from the live regionMap list for its level, so lists filled
                // before the page first appears show up without calling updateRegion.
                adapter.addData(regionMap.get(RegionLevel.values()[position]));
                // 需要在未选中的基础上 恢复已选择的状态
                BaseRegion selectedRegion = selectedRegions.get(position);
                for (BaseRegion region : adapter.getData()) {
                    if (selectedRegion != null && TextUtils.equals(region.getId(), selectedRegion.getId())) {
                        adapter.setSelectItem(region);
                        break;
                    }
                }
                recyclerView.setAdapter(adapter);
                recyclerViews.put(position, recyclerView);
            }
            // The view is added on every instantiateItem call, whether it was just created or came
            // from the cache.
            container.addView(recyclerView);
            return recyclerView;
        }

        /**
         * Clears the selected flags on the given list, then swaps it into the page's adapter. If
         * the page has not been built yet, only the flags are cleared, and the page's data will
         * later come from regionMap.
         */
        void updateRegion(List<BaseRegion> regions, BaseRegion selectRegion, int position) {
            clearSelections(regions);
            RecyclerView recyclerView = recyclerViews.get(position);
            if (recyclerView == null) return;
            RegionListAdapter adapter = (RegionListAdapter) recyclerView.getAdapter();
            adapter.setNewData(regions);
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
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

    /**
     * Each row shows the region name and a check icon driven by the region's selected flag. A row
     * click goes to onRegionClicked.
     */
    private class RegionListAdapter extends RecyclerAdapter<BaseRegion> {

        public RegionListAdapter(Context context) {
            super(context, R.layout.list_area);
        }

        @Override
        protected void bindItem(AdapterViewHolder holder, BaseRegion region) {
            holder.setText2(R.id.tv_area, region.getRegionName());
            holder.setVisible(R.id.iv_check, region.isSelected());
            holder.setItemClick(v -> onRegionClicked(region, v));
        }

        /**
         * Records a pick, clears deeper picks, and then either finishes or moves on to the next
         * level.
         */
        private void onRegionClicked(BaseRegion region, View view) {
            // The level is read from the visible page rather than from currentLevel, because the
            // user may have swiped or tapped to an earlier tab.
            currentLevel = RegionLevel.values()[viewPager.getCurrentItem()];
            setSelectItem(region);
            selectedRegions.put(currentLevel.ordinal(), region);
            boolean lastLevel = false;
            // Nulls every deeper entry. For example, re-picking a city (key 1) after a county and
            // a district were chosen sets keys 2 and 3 to null, so their tabs fall back to the
            // placeholder or an empty title.
            for (int i = 0; i < selectedRegions.size(); i++) {
                int key = selectedRegions.keyAt(i);
                if (key > currentLevel.ordinal()) {
                    selectedRegions.setValueAt(i, null);
                }
            }
            notifyDataSetChanged();
            // A pick at DISTRICT, ordinal 3, is final and submits straight away.
            if (currentLevel == RegionLevel.DISTRICT) {
                lastLevel = true;
            }
            if (lastLevel) {
                submitSelection();
            } else {
                int next = currentLevel.ordinal() + 1;
                currentLevel = RegionLevel.values()[next];
                indicator.getNavigator().notifyDataSetChanged();
                // currentLevel was advanced first, so the tab redraw above shows the placeholder
                // on the next level's tab.
                List<? extends BaseRegion> subRegion = region.getSubRegion();
                // A region with no sub-regions ends the selection early. For example, a city with
                // no counties produces an address that has only a province and a city.
                if (APPUtils.isListEmpty(subRegion)) {
                    submitSelection();
                } else {
                    // Shows a copy of the sub-regions on the next page and switches to it. next is
                    // at most 2 here, since DISTRICT was handled above, so the min with levelCount
                    // does not cut it short.
                    List<BaseRegion> newRegions = subRegion == null ? new ArrayList<>() : new ArrayList<>(subRegion);
                    regionPagerAdapter.updateRegion(newRegions, region, next);
                    viewPager.setCurrentItem(Math.min(levelCount, next));
                }
            }

        }
    }

    /**
     * Resets the selected flag on every region in the list, so an earlier check mark does not show
     * when a list is shown again.
     */
    private void clearSelections(List<? extends BaseRegion> regions) {
        for (BaseRegion region : regions) {
            region.setSelected(false);
        }
    }

    /**
     * Expects province to be selected. City, county and district are optional and are left out of
     * the address when absent.
     */
    private void submitSelection() {
        Address address = new Address();
        BaseRegion p = selectedRegions.get(RegionLevel.PROVINCE.ordinal());
        BaseRegion c = selectedRegions.get(RegionLevel.CITY.ordinal());
        BaseRegion a = selectedRegions.get(RegionLevel.COUNTY.ordinal());
        BaseRegion t = selectedRegions.get(RegionLevel.DISTRICT.ordinal());
        address.province = p.getRegionName();
        address.provinceId = p.getId();
        if (c != null) {
            address.city = c.getRegionName();
            address.cityId = c.getId();
        }
        if (a != null) {
            address.area = a.getRegionName();
            address.areaId = a.getId();
        }
        if (t != null) {
            address.town = t.getRegionName();
            address.townId = t.getId();
        }
        // Listeners for EVENT_ADDR_DONE receive the built Address. dismissAllowingStateLoss lets
        // the dismissal go through even after the host's state has been saved.
        EventBus.getDefault().post(MsgEvent.obtain(MyConstants.EVENT_ADDR_DONE, address));
        dismissAllowingStateLoss();
    }

    /**
     * Each ordinal is used as the pager position, the tab index and the selectedRegions key, so
     * the order of the constants sets the order of the picking steps.
     */
    enum RegionLevel {
        PROVINCE, CITY, COUNTY, DISTRICT
    }


    @Override
    protected int getLayoutId() {
        return R.layout.dialog_addr;
    }

}
