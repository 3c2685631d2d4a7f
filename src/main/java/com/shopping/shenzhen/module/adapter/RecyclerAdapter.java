/*
 * Base adapter for paged lists that keeps its items in its own list and places optional fixed rows
 * around them: a top view at position 0, then the items, then a load-more or end-hint row, then a
 * foot view. loadState replaces all item rows with one placeholder while the list is empty or the
 * first load failed. onLoadSuccess and onLoadError take results from a paging caller, advance page
 * and update the shared LoadMoreFooter; selection is kept in selectItems and mirrored onto the
 * items by reflection when their class declares setSelected(boolean). Subclasses fill rows in
 * convert and may add view types through getItemType.
 */
package com.shopping.shenzhen.module.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.shopping.shenzhen.R;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class RecyclerAdapter<T> extends RecyclerView.Adapter<AdapterViewHolder> {
    /**
     * 1001 to 1005 double as view types, since getItemViewType returns loadState itself as the
     * placeholder row's type, so subclass types from getItemType must avoid them.
     */
    public static final int NORMAL = 999; //正常状态
    //空 或 数据为空
    private final int stateLoading = 1001;
    private final int stateError = 1002;
    private final int typeLoadMore = 1003;
    private final int typeTop = 1004;
    private final int typeFoot = 1005;
    protected Context context;
    protected LayoutInflater inflater;
    protected List<T> data;
    protected int itemLayoutRes;
    protected int emptyResource;
    protected int emptyDefaultResource;
    private boolean vertical;
    private int loadState = NORMAL;
    private boolean hasMore = false;
    private boolean endHintEnabled = false;
    private boolean endReached = false;
    private boolean alwaysShowEndHint = false;
    private View topView;
    private View footView;
    private View emptyView;
    private boolean refreshing;
    //分页信息
    private int page = 0;
    private int pageSize = 20;
    private int originalPage = 0; //记录起始页码

    private OnLoadMoreListener loadMoreListener;
    private LoadMoreFooter loadingView;
    //是否多选
    protected boolean multiChoice;
    private int maxSelectCount = Integer.MAX_VALUE;
    private List<T> selectItems = new ArrayList<>();
    private int loadMoreResource = R.layout.load_more;
    protected Set<Integer> selectedIndices;
    protected String itemIdPrefix;
    /**
     * Public setSelected(boolean) of the item class, or null when it cannot be found; null only
     * turns off the mirroring, the selection list still works.
     */
    private Method selectedSetter;

    public RecyclerAdapter(Context context, int itemLayoutRes, List<T> data) {
        // Copied, so later changes to the caller's list do not reach the adapter, and data is
        // never null.
        this.data = data == null ? new ArrayList<T>() : new ArrayList<>(data);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        if (itemLayoutRes != 0)
            this.itemLayoutRes = itemLayoutRes;
        emptyResource = R.layout.empty_default;

        this.emptyDefaultResource = R.layout.empty_default;
        loadingView = new LoadMoreFooter();
        // Only notifyDataSetChanged reaches onChanged, so finer notifications leave loadState
        // alone; an empty list shows the placeholder, keeping the error variant if it was already
        // set.
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                if (RecyclerAdapter.this.data.isEmpty()) {
                    loadState = loadState != stateError ? stateLoading : stateError;
                } else {
                    loadState = NORMAL;
                }
            }
        });
        selectedIndices = new HashSet<>();
        try {
            // Reads T from the direct superclass of the concrete subclass, as in class A extends
            // RecyclerAdapter<Goods>; a raw subclass, one still generic in T or an indirect child
            // makes the cast or lookup throw, and the error is ignored.
            selectedSetter = ((Class<T>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0]).getMethod("setSelected", boolean.class);
        } catch (Exception ignored) {
        }
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    public RecyclerAdapter(Context context, int itemLayoutRes, List<T> data, String itemIdPrefix) {
        this(context, itemLayoutRes, data);
        this.itemIdPrefix = itemIdPrefix;
    }

    public RecyclerAdapter(Context context, int itemLayoutRes) {
        this(context, itemLayoutRes, null);
    }

    public RecyclerAdapter(Context context, List<T> data) {
        this(context, 0, data);
    }

    public RecyclerAdapter(Context context) {
        this(context, null);
    }

    public void setEmptyResource(int emptyResource) {
        this.emptyResource = emptyResource;
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
    }

    public void remove(int position) {
        // position is an adapter position with the header included; the header row itself is
        // ignored.
        int dataPosition = position - getTopCount();
        if (dataPosition < 0) {
            return;
        }
        data.remove(dataPosition);
        // Emptying the list needs a full refresh so the observer above switches to the placeholder
        // state.
        if (data.isEmpty()) {
            notifyDataSetChanged();
        } else {
            notifyItemRemoved(position);
        }
    }

    public void removeSafety(int position) {
        int dataPosition = position - getTopCount();
        if (dataPosition < 0) {
            return;
        }
        if (data.isEmpty()) {
            return;
        }
        data.remove(dataPosition);
        if (data.isEmpty()) {
            notifyDataSetChanged();
        } else {
            notifyItemRemoved(position);
            // Rebinds every row from the removed slot to the end of the items, so rows whose
            // content depends on their position are redrawn.
            notifyItemRangeChanged(position, getTopCount() + getDataSize() - position);
        }
    }

    public void removeExcludeAnim(int position) {
        position -= getTopCount();
        if (position < 0) {
            return;
        }
        data.remove(position);
        notifyDataSetChanged();
    }

    public void add(int position, T item) {
        // position here is a data index, unlike remove; the notification adds the header offset.
        // The first item needs a full refresh so the observer leaves the placeholder state.
        data.add(position, item);
        if (data.size() == 1) {
            notifyDataSetChanged();
        } else {
            notifyItemInserted(getTopCount() + position);
        }
    }

    public void add(T item) {
        data.add(item);
        if (data.size() == 1) {
            notifyDataSetChanged();
        } else {
            notifyItemInserted(getTopCount() + data.size() - 1);
        }
    }

    public void setNewData(List<T> moreItem) {
        moreItem = moreItem == null ? new ArrayList<T>() : moreItem;
        data.clear();
        data.addAll(moreItem);
        // hasMore turns on only when a load-more listener is set and is not cleared here.
        if (loadMoreListener != null) {
            hasMore = true;
        }
        notifyDataSetChanged();
    }

    public void setNewDataSimple(List<T> moreItem) {
        // Replaces the items without notifying; the caller must notify before the next layout.
        moreItem = moreItem == null ? new ArrayList<T>() : moreItem;
        data.clear();
        data.addAll(moreItem);
    }

    public void addData(List<T> moreItem) {
        // Also silent; the caller notifies, as with setNewDataSimple.
        data.addAll(moreItem);
    }

    public void addDataAndNotify(List<T> moreItem) {
        data.addAll(moreItem);
        notifyDataSetChanged();
    }

    public void clear() {
        data.clear();
    }

    public List<T> getData() {
        return data;
    }

    public T getItem(int position) {
        // position is an adapter position; the header row and any index past the items give null.
        if (topView != null)
            position--;
        if (position < 0)
            return null;
        if (position >= data.size()) {
            return null;
        }
        return data.get(position);
    }

    public void setTopView(View topView) {
        this.topView = topView;
    }

    public View getTopView() {
        return topView;
    }

    public void setFootView(View footView) {
        this.footView = footView;
    }

    public View getFootView() {
        return footView;
    }

    public int getFootCount() {
        return footView == null ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        // In the loading or error state the list is the header, if any, plus one placeholder row.
        return loadState == stateLoading || loadState == stateError ? getTopCount() + 1 : data.size() + getEndCount() + getTopCount() + getFootCount();
    }

    public int getEndCount() {
        // && binds tighter than ||: the end row exists when hasMore is set, or when the end hint
        // shows and there are items.
        return hasMore || showEndHint() && !getData().isEmpty() ? 1 : 0;
    }

    public int getTopCount() {
        return topView == null ? 0 : 1;
    }

    public boolean hasFooter() {
        return footView != null;
    }

    public int getDataSize() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Checked in this order: header, placeholder, the load-more row right after the items, the
        // foot view as last row, then the subclass type.
        if (topView != null && position == 0)
            return typeTop;

        if (loadState != NORMAL) {
            return loadState;
        }
        if ((hasMore || showEndHint()) && position == getTopCount() + data.size()) {
            return typeLoadMore;
        }
        if (footView != null && position == getItemCount() - 1)
            return typeFoot;
        return getItemType(position);
    }

    /**
     * 子类需要 复写这个方法获取ItemType
     *
     * @param position
     * @return
     */
    protected int getItemType(int position) {
        // RecyclerView's default returns 0 for every row.
        return super.getItemViewType(position);
    }

    @Override
    public AdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final AdapterViewHolder vh;
        if (viewType == typeTop) {
            vh = new AdapterViewHolder(context, topView);
            // The top and foot views are single instances passed in from outside, so their holders
            // must never be recycled into another position.
            vh.setIsRecyclable(false);
            return vh;
        }
        if (viewType == typeFoot) {
            vh = new AdapterViewHolder(context, footView);
            vh.setIsRecyclable(false);
            return vh;
        }

        // Placeholder rows are chosen from the current loadState rather than from viewType; the
        // error row always inflates emptyResource, ignoring emptyView.
        if (loadState == NORMAL) {
            if (viewType == typeLoadMore) {
                vh = createLoadMoreHolder(parent);
            } else {
                vh = onCreateItemViewHolder(parent, viewType);
            }
        } else if (loadState == stateLoading) {
            if (emptyView != null) {
                vh = new AdapterViewHolder(context, emptyView);
            } else {
                vh = new AdapterViewHolder(context, inflater.inflate(emptyResource, parent, false));
            }
            vh.setIsRecyclable(false);
        } else if (loadState == stateError) {
            vh = new AdapterViewHolder(context, inflater.inflate(emptyResource, parent, false));
            vh.setIsRecyclable(false);
        } else {
            vh = null;
        }
        return vh;
    }

    public AdapterViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return new AdapterViewHolder(context,
                inflater.inflate(itemLayoutRes, parent, false));
    }

    @Override
    public void onBindViewHolder(AdapterViewHolder holder, int i) {
        // Switches on the type getItemViewType gave this holder; only ordinary rows reach
        // bindItem, with the header offset removed by getItem.
        int itemViewType = holder.getItemViewType();
        switch (itemViewType) {
            case stateLoading:
                markFullSpan(holder);
                bindStateView(holder);
                return;
            case stateError:
                markFullSpan(holder);
                return;
            case typeLoadMore:
                markFullSpan(holder);
                bindLoadMoreFooter(holder);
                return;
            case typeTop:
            case typeFoot:
                markFullSpan(holder);
                return;
            default:
                T item = getItem(i);
                bindItem(holder, item);
                break;
        }
    }

    private void markFullSpan(AdapterViewHolder holder) {
        // Only StaggeredGridLayoutManager params are changed, making the row span all columns;
        // with other layout managers nothing happens.
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) lp;
            layoutParams.setFullSpan(true);
        }
    }

    public void onBindViewImageSync(AdapterViewHolder holder, int i) {
        bindItemImage(holder, getItem(i));
    }

    private AdapterViewHolder createLoadMoreHolder(ViewGroup parent) {
        View view = inflater.inflate(loadMoreResource, parent, false);
        // The one LoadMoreFooter is rebound to each newly inflated row, so it controls the views
        // of the last holder created.
        loadingView.bindView((ViewGroup) view, loadMoreListener);
        return new AdapterViewHolder(context, loadingView.getRootView());
    }


    private void bindLoadMoreFooter(RecyclerView.ViewHolder holder) {
        // Neither branch runs when hasMore is off and the end hint is not showing; the footer then
        // keeps its last state.
        if (hasMore) {
            loadingView.showLoadMoreButton();
        } else if (showEndHint()) {
            loadingView.showEndState();
        }
    }

    public void setLoadMoreResource(@LayoutRes int res) {
        this.loadMoreResource = res;
    }

    public boolean hasMore() {
        return hasMore;
    }

    public boolean showEndHint() {
        return alwaysShowEndHint || endHintEnabled && endReached;
    }

    public void setShowEndHint(boolean endHint) {
        this.endHintEnabled = endHint;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void setOrientation(boolean orient) {
        this.vertical = orient;
    }

    public void onLoadSuccess(List<T> newItems) {
        // A full page implies more: with pageSize 20, 20 items set hasMore and 15 clear it.
        onLoadSuccess(newItems, newItems != null && newItems.size() >= pageSize);
    }

    public void onLoadSuccess(List<T> newItems, boolean hasMore) {
        newItems = newItems == null ? new ArrayList<T>() : newItems;
        // While refreshing, the new page replaces the list, so originEmpty becomes true and a full
        // refresh follows.
        if (isRefreshing()) data.clear();
        boolean originEmpty = data.isEmpty();
        boolean originHasMore = this.hasMore;

        final int originItemCount = getItemCount();
        data.addAll(newItems);
        this.hasMore = hasMore;
        if (endHintEnabled) {
            // Marks the end as reached once the list held items before this page, or the page came
            // back full.
            endReached = !originEmpty || newItems.size() >= pageSize;
        }
        //空 或 数据为空
        loadState = data.isEmpty() ? stateLoading : NORMAL;
        if (originEmpty) {
            notifyDataSetChanged();
        } else if (newItems.isEmpty() && originHasMore) {
            //添加后pageSize数据不变 且原来有分页
            if (showEndHint()) {
                notifyItemChanged(getTopCount() + getDataSize());
            } else {
                notifyItemRemoved(getItemCount());
            }
        } else if (!newItems.isEmpty()) {
            int startPosition;
            if (hasMore) {
                // 原来有加载更多
                if (originHasMore) {
                    // The old load-more row sat before any foot row. New rows go in at its slot and
                    // the row moves after them.
                    startPosition = originItemCount - 1 - getFootCount();
                    notifyItemRangeInserted(startPosition, newItems.size());
                } else {
                    // Without an earlier end row, everything past the old count is new, items plus
                    // the new load-more row: no header, 10 items, then 10 more with hasMore gives
                    // 21 - 10 = 11 rows inserted at 10.
                    startPosition = originItemCount;
                    notifyItemRangeInserted(startPosition, getItemCount() - originItemCount);
                }
            } else {
                if (originHasMore) {
                    notifyItemChanged(originItemCount - 1);
                    startPosition = originItemCount;
                    notifyItemRangeInserted(startPosition, newItems.size() - 1);
                } else {
                    startPosition = originItemCount;
                    notifyItemRangeInserted(startPosition, newItems.size());
                }
            }

        }
        // The footer has views only after a load-more row was created; it shows the end hint when
        // the end is reached and no page follows.
        if (loadingView.getRootView() != null) {
            loadingView.finishLoadWithEnd(true, showEndHint() && !hasMore);
        }
        // Refreshing restarts paging at originalPage, otherwise the page counter advances by one;
        // refreshing stays set until setRefresh(false), so each success before that clears the
        // list again.
        int nextPage = isRefreshing() ? originalPage : getPage() + 1;
        setPage(nextPage);
    }

    public void onLoadError() {
        // An empty list switches to the error placeholder; otherwise the items stay and the footer
        // shows retry, if it was ever bound.
        if (data.isEmpty()) {
            loadState = stateError;
            notifyDataSetChanged();
        } else if (loadingView.getRootView() != null) {
            loadingView.finishLoad(false);
        }
    }

    public LoadMoreFooter getLoadingView() {
        return loadingView;
    }

    public int getPage() {
        return page;
    }

    public int getNextPage() {
        return isRefreshing() ? originalPage : getPage() + 1;
    }

    public int getNextOffset() {
        // Offset of the first item of the next request: page 2 with pageSize 20 gives (2 + 1) * 20
        // = 60.
        return getNextPage() * getPageSize();
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setOriginalPage(int originalPage) {
        this.originalPage = originalPage;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPageSize() {
        return this.pageSize;
    }

    public String getItemOwnId(int position) {
        return position + "";
    }

    public int getItemIndex(T item) {
        // An item not in the list gives getTopCount() - 1, which removeItem's check skips.
        return getData().indexOf(item) + getTopCount();
    }

    public void removeItem(T item) {
        int position = getItemIndex(item);
        if (position > getTopCount() - 1) {
            remove(position);
        }
    }

    public boolean hasRequestData() {
        return loadState == stateLoading || !data.isEmpty();
    }

    public void recycle() {
        //加载事件
        loadingView = null;
        // A fresh footer drops the previous one's bound views and its autoLoad settings, which go
        // back to their defaults.
        loadingView = new LoadMoreFooter();
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void setRefresh(boolean refresh) {
        this.refreshing = refresh;
    }

    public boolean isNormalState() {
        return loadState == NORMAL;
    }

    /***********************************************多选处理**********************************************************/
    public RecyclerAdapter<T> setMultiChoiceMode(boolean multiChoice) {
        this.multiChoice = multiChoice;
        return this;
    }

    public RecyclerAdapter<T> setMaxSelectCount(int maxSelectCOunt) {
        this.maxSelectCount = maxSelectCOunt;
        return this;
    }

    /**
     * 也是选择或去掉item
     *
     * @param item
     * @param selected
     */
    public void setSelectItem(T item, boolean selected) {
        if (selected) setSelectItem(item);
        else unSelectItem(item);
    }

    /**
     * 这个方法是选择，而不是取反
     *
     * @param selectItem
     */
    public void setSelectItem(T selectItem) {
        if (selectItem == null) return;
        if (multiChoice) {
            // Multi-choice stops adding once maxSelectCount items are held; single choice first
            // deselects the current item on the model and then empties the list.
            if (selectItems.size() >= maxSelectCount) {
                return;
            }
        } else {
            //单选清空之前的选择 反火之前选择的
            updateSelectedItem(false);
            selectItems.clear();
        }
        selectItems.add(selectItem);
        invokeSetSelected(selectItem, true);
    }

    public void unSelectItem(T unSelect) {
        invokeSetSelected(unSelect, false);
        selectItems.remove(unSelect);
    }

    public void setMultiSelectItem(T selectItem, boolean selected) {
        if (selectItem == null) return;
        if (selected) {
            // Updates only the list, without the setSelected call or the maxSelectCount limit.
            if (!selectItems.contains(selectItem)) selectItems.add(selectItem);
        } else {
            if (selectItems.contains(selectItem))
                selectItems.remove(selectItem);
        }
    }

    public void selectIdenticalItem(T item) {
        setSelectItem(getItemIndex(item));
    }

    /**
     * 找不到时选中第一个
     *
     * @param item
     */
    public void forceSelectIdenticalItem(T item) {
        // indexOf gives -1 for a missing item, which Math.max lifts to data index 0 before the
        // header offset is added.
        setSelectItem(Math.max(0, getData().indexOf(item)) + getTopCount());
    }

    /**
     * position 包含 headView
     *
     * @param position
     */
    public void setSelectItem(int position) {
        setSelectItem(getItem(position));
    }

    public void setAllSelectOrNot(boolean select, boolean notifyDataSetChanged) {
        // The list is emptied first; selecting then goes through setSelectItem, so single choice
        // ends with only the last item and multi-choice with at most maxSelectCount.
        selectItems.clear();
        if (getDataSize() > 0) {
            for (T item : getData()) {
                if (select) setSelectItem(item);
                else invokeSetSelected(item, false);
            }
        }

        if (notifyDataSetChanged) notifyDataSetChanged();
    }

    public void clearAllSelect() {
        selectItems.clear();
    }

    public void deleteSelectItem() {
        if (getDataSize() > 0 && selectItems.size() > 0) {
            for (T selectItem : selectItems) {
                // Each removeItem sends its own removal notification, so rows animate out one by
                // one.
                removeItem(selectItem);
            }
            selectItems.clear();
        }
    }

    private void updateSelectedItem(boolean selected) {
        invokeSetSelected(getSelectItem(), selected);
    }

    private void invokeSetSelected(T item, boolean selected) {
        if (item != null && selectedSetter != null) {
            try {
                // Failures from the item's setter are printed and otherwise ignored.
                selectedSetter.invoke(item, selected);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /*********************************ui获取item*******************/
    public T getSelectItem() {
        if (selectItems.isEmpty()) return null;
        // The first item in order of selection.
        return selectItems.get(0);
    }

    public List<T> getSelectItems() {
        return selectItems;
    }

    public int getSelectItemsCount() {
        return selectItems.isEmpty() ? 0 : selectItems.size();
    }

    public int getSelectPosition() {
        return getItemIndex(getSelectItem());
    }

    public List<Integer> getSelectPositions() {
        List<Integer> selectPositions = new ArrayList<>();
        if (!selectItems.isEmpty()) {
            for (T item : selectItems) selectPositions.add(getItemIndex(item));
        }

        return selectPositions;
    }

    public void setAlwayShowEndHint(boolean alwayShowEndHint) {
        this.alwaysShowEndHint = alwayShowEndHint;
    }

    /**
     * @param autoLoad
     * @param allowClickLoad 允许点击加载
     */
    public void setAutoLoadMore(boolean autoLoad, boolean allowClickLoad) {
        // Applies to the current footer only; recycle replaces it and the setting is lost.
        loadingView.setAutoLoad(autoLoad, allowClickLoad);
    }

    protected void bindStateView(AdapterViewHolder holder) {
    }

    protected void bindItem(AdapterViewHolder holder, T item) {
        convert(holder, item);
    }

    protected void convert(AdapterViewHolder holder, T item) {
    }

    protected void bindItemImage(AdapterViewHolder holder, T item) {
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an id does not follow its item when rows move.
        return position;
    }
}
