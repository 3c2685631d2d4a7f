package com.shopping.shenzhen.view.flowlayout;

import android.content.Context;
import android.widget.Checkable;
import android.widget.FrameLayout;

/**
 * Holder of one tag in a TagFlowLayout; its checked state is the tag's selection and is exposed
 * as state_checked to the tag's views.
 */
public class FlowTagView extends FrameLayout implements Checkable {
    private static final int[] CHECKED_STATE = {android.R.attr.state_checked};
    private boolean checked;

    public FlowTagView(Context context) {
        super(context);
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        int[] states = super.onCreateDrawableState(extraSpace + 1);
        if (checked) {
            mergeDrawableStates(states, CHECKED_STATE);
        }
        return states;
    }

    @Override
    public void setChecked(boolean checked) {
        if (this.checked != checked) {
            this.checked = checked;
            refreshDrawableState();
        }
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }
}
