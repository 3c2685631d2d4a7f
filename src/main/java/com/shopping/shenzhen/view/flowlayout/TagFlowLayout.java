/*
 * Turns a TagAdapter into tappable tags. setAdapter registers this layout as the adapter's
 * listener and builds the tags. Every change notice removes all views and wraps each adapter view
 * in a FlowTagView that carries the checked state. Taps go through onTagClicked, which keeps the
 * selection single. setChecked mirrors each tag's state onto the view with bindTextViewId, so set
 * that id before setAdapter if the initial selection should show on it.
 */
package com.shopping.shenzhen.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * FlowLayout filled from a TagAdapter. Tapping a tag selects it (one at a time) and reports the
 * tap; with canCancelSingle, tapping the selected tag unselects it. With openActiveStatus, a tag
 * whose bound text view is activated (an option that cannot be chosen) ignores taps.
 */
public class TagFlowLayout extends FlowLayout implements TagAdapter.OnDataChangedListener {
    private TagAdapter adapter;
    private OnTagClickListener onTagClickListener;
    private int bindTextViewId;
    private boolean canCancelSingle;
    private boolean openActiveStatus;

    public interface OnTagClickListener {
        void onTagClick(FlowTagView view, int position, FlowLayout parent);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        onTagClickListener = listener;
    }

    /**
     * 选中状态同步到该 id 的 View（selected）
     */
    public void setBindTextViewId(int bindTextViewId) {
        this.bindTextViewId = bindTextViewId;
    }

    public void setCanCancelSingle(boolean canCancelSingle) {
        this.canCancelSingle = canCancelSingle;
    }

    public void setOpenActiveStatus(boolean openActiveStatus) {
        this.openActiveStatus = openActiveStatus;
    }

    public void setAdapter(TagAdapter adapter) {
        this.adapter = adapter;
        adapter.setOnDataChangedListener(this);
        // The tags are built right away, with the adapter's initial selection applied.
        onChanged();
    }

    @Override
    public void onChanged() {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            View view = adapter.getView(this, i, adapter.getItem(i));
            FlowTagView tagView = new FlowTagView(getContext());
            // The adapter view's layout params, margins included, move to the wrapper so
            // FlowLayout wraps rows by them. The inner view then just fills the wrapper.
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            tagView.setLayoutParams(lp != null ? generateLayoutParams(lp) : generateDefaultLayoutParams());
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // Duplicating the parent's state lets selectors inside the inner view follow the
            // wrapper's pressed and checked states.
            view.setDuplicateParentStateEnabled(true);
            tagView.addView(view);
            addView(tagView);
            // The initial selection comes from the adapter's set. Every position in the set is
            // checked, even when there is more than one.
            setChecked(tagView, adapter.getCheckedPositions().contains(i));
            final int position = i;
            // position is captured per tag and stays valid until the next rebuild.
            tagView.setOnClickListener(v -> onTagClicked(tagView, position));
        }
    }

    private void onTagClicked(FlowTagView tagView, int position) {
        // An activated bound view marks a tag that cannot be chosen: the tap is swallowed and the
        // listener is not called. Without a bind id this check never blocks a tap.
        if (openActiveStatus) {
            View bound = bindTextViewId != 0 ? tagView.findViewById(bindTextViewId) : null;
            if (bound != null && bound.isActivated()) {
                return;
            }
        }
        // Tapping the selected tag unselects it only when canCancelSingle is set. Otherwise
        // nothing changes, but the listener is still called.
        if (tagView.isChecked()) {
            if (canCancelSingle) {
                setChecked(tagView, false);
            }
        } else {
            // Every tag is cleared first, so at most one stays checked, even when the initial
            // selection had several.
            for (int i = 0; i < getChildCount(); i++) {
                setChecked((FlowTagView) getChildAt(i), false);
            }
            setChecked(tagView, true);
        }
        if (onTagClickListener != null) {
            onTagClickListener.onTagClick(tagView, position, this);
        }
    }

    private void setChecked(FlowTagView tagView, boolean checked) {
        tagView.setChecked(checked);
        // The bound view gets selected rather than checked, so its selector has to use
        // state_selected.
        if (bindTextViewId != 0) {
            View bound = tagView.findViewById(bindTextViewId);
            if (bound != null) {
                bound.setSelected(checked);
            }
        }
    }
}
