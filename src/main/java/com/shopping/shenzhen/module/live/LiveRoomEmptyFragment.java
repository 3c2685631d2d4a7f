/*
 * A fragment whose content is the fr_live_empty layout; newInstance attaches an empty argument
 * Bundle, and getLayoutId hands that layout id to CompatFragment.
 */
package com.shopping.shenzhen.module.live;

import android.os.Bundle;

import com.shopping.shenzhen.R;
import com.shopping.shenzhen.module.base.CompatFragment;

public class LiveRoomEmptyFragment extends CompatFragment {

  public static LiveRoomEmptyFragment newInstance() {
    Bundle bundle = new Bundle();
    LiveRoomEmptyFragment fragment = new LiveRoomEmptyFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override protected int getLayoutId() {
    return R.layout.fr_live_empty;
  }
}
