/*
 * Shows a title-less, non-dimming dialog built from dialog_live_loading whose only wired control,
 * the close icon, dismisses it. ButterKnife binds that click in onCreateView through
 * LiveLoadingDialog_ViewBinding.
 */
package com.shopping.shenzhen.module.live;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.ExposedDialogFragment;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.shopping.shenzhen.R;

public class LiveLoadingDialog extends ExposedDialogFragment {

    public static LiveLoadingDialog newInstance() {
        Bundle args = new Bundle();
        LiveLoadingDialog fragment = new LiveLoadingDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate, before the dialog is created, so it takes effect for this
        // dialog.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogStyleNotDim);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_live_loading, container, false);
        // Routes the iv_close click to onViewClicked through the generated binding.
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.iv_close)
    public void onViewClicked() {
        // Allowing state loss lets the close tap work even after the host has saved its instance
        // state, where a plain dismiss would throw.
        dismissAllowingStateLoss();
    }
}
