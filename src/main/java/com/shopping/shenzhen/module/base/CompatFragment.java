/*
 * Fragment base with no init hooks: onCreateView inflates getLayoutId and binds its views with
 * ButterKnife. In onCreate it reuses the host BaseActivity's service instance, so a screen and its
 * fragments share one proxy.
 */
package com.shopping.shenzhen.module.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.shopping.shenzhen.base.App;
import com.shopping.shenzhen.base.DollService;

public abstract class CompatFragment extends Fragment {

    protected abstract int getLayoutId();

    // 网络请求工具
    private DollService api;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyContext.init(getContext());
        // Shares the host BaseActivity's service instance. Any other host leaves api null until
        // getApi is called.
        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            this.api = ((BaseActivity) getActivity()).getApi();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this,view);
        return view;
    }

    /**
     * 网络请求工具
     */
    protected DollService getApi() {
        // Fallback for hosts other than BaseActivity. Unlike BaseFragment, it does not build
        // Retrofit, so App.retrofit must already be set.
        if (api == null) {
            api = App.retrofit.create(DollService.class);
        }
        return api;
    }

    /**
     * Views are not null-checked here, unlike BaseFragment's helpers.
     */
    protected void hideViews(View... views) {
        for (View view : views) {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * INVISIBLE keeps each view's layout space, whereas hideViews uses GONE.
     */
    protected void invisibleViews(View... views) {
        for (View view : views) {
            view.setVisibility(View.INVISIBLE);
        }
    }

    protected void showViews(View... views) {
        for (View view : views) {
            view.setVisibility(View.VISIBLE);
        }
    }

}
