/*
 * Provides a fragment whose only behaviour is inflating fr_live_empty; newInstance attaches an
 * empty argument Bundle.
 */
package com.shopping.shenzhen.module.live;

import android.os.Bundle;

import com.shopping.shenzhen.R;
import com.shopping.shenzhen.module.base.CompatFragment;

public class LiveRoomSubEmptyFragment extends CompatFragment {
    public static LiveRoomSubEmptyFragment newInstance() {
        Bundle args = new Bundle();
        LiveRoomSubEmptyFragment fragment = new LiveRoomSubEmptyFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fr_live_empty;
    }


}
