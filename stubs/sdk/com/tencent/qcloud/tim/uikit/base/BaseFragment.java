/*
 * Stand-in for com.tencent.qcloud.tim.uikit.base.BaseFragment of Tencent's TUIKit (not served by any
 * registry). ChatActivity, a plain Activity, adds it through getFragmentManager(), so it is a
 * framework Fragment.
 */
package com.tencent.qcloud.tim.uikit.base;

import android.app.Fragment;

public class BaseFragment extends Fragment {
}
