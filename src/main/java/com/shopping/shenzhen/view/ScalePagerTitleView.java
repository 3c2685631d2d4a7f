package com.shopping.shenzhen.view;

import android.content.Context;

/**
 * Older name of ImageTitleView: a tab title that scales and changes color with the pager.
 */
public class ScalePagerTitleView extends ImageTitleView {
    public ScalePagerTitleView(Context context) {
        super(context);
    }
}
