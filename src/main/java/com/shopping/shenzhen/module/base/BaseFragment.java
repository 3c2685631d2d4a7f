/*
 * Fragment base that inflates getLayoutId, binds its views with ButterKnife and runs initData
 * inside onCreateView before returning the root view. As a result, the init hooks run while
 * getView() still returns null and must use the bound fields. onAttach stores the host in three
 * fields, and onCreate ensures the global account exists. getApi lazily creates one service
 * instance per fragment, building Retrofit first if it is not set.
 */
package com.shopping.shenzhen.module.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.shopping.shenzhen.base.App;
import com.shopping.shenzhen.base.DollService;

public abstract class BaseFragment extends Fragment {
    /**
     * Set in onAttach, together with mActivity and mContext, to the same host activity.
     */
    protected Activity activity;
    // Older names of activity, still read by some fragments.
    protected Activity mActivity;
    protected Context mContext;
    private DollService api;

    // Fragments written against older versions of this base name their init hook initView,
    // initViews or init; the default initData runs whichever one is overridden.
    protected void initData() {
        initView();
        initViews();
        init();
    }

    protected abstract int getLayoutId();

    protected void initView() {}
    protected void initViews() {}
    protected void init() {}

    private Unbinder unbinder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyContext.init(getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initData();
        return rootView;
    }

    public DollService getApi() {
        if (api == null) {
            // 懒加载初始化
            if (App.retrofit == null) {
                AppConfig.createHttpClient();
                AppConfig.initRetrofit();
            }

            api = App.retrofit.create(DollService.class);
        }
        return api;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Null entries are skipped, so views missing from a given layout can still be passed.
     */
    protected void hideViews(View... views) {
        for (View view : views) {
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        }
    }

    protected void showViews(View... views) {
        for (View view : views) {
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
        mActivity = activity;
        mContext = activity;
    }
}
