/*
 * Title-less two-button dialog fragment showing the dialog_live_detail layout. Tapping tv_delect
 * runs the listener given to setDeleteListener, and tapping tv_cancel runs cancelListener. Either
 * tap then dismisses the dialog. Callers create it with newInstance, chain setDeleteListener, then
 * show it.
 */
package com.shopping.shenzhen.module.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.ExposedDialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.shopping.shenzhen.R;

public class PointDialog extends ExposedDialogFragment {

    @BindView(R.id.tv_delect)
    TextView tv_delect;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;

    /**
     * Optional callbacks. A null one is skipped and the dialog still closes.
     */
    private View.OnClickListener deleteListener;
    private View.OnClickListener cancelListener;

    /**
     * Returns a fresh dialog with an empty argument Bundle, so no state is passed in through
     * arguments.
     */
    public static PointDialog newInstance(){
        Bundle args = new Bundle();
        PointDialog fragment = new PointDialog();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CompatDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.dialog_live_detail,container,false);
        // Binds the @BindView fields and the @OnClick handler to the inflated view. Without it
        // both fields stay null and taps do nothing.
        ButterKnife.bind(this,mView);
        return mView;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @OnClick({R.id.tv_delect,R.id.tv_cancel})
    public void onViewClicked(View view){
        switch (view.getId()){
            case R.id.tv_delect:
                if (deleteListener != null){
                    deleteListener.onClick(view);
                }
                // dismissAllowingStateLoss closes the dialog even after the host has saved its
                // state, a case where plain dismiss would throw.
                dismissAllowingStateLoss();
                break;
            case R.id.tv_cancel:
                if (cancelListener != null){
                    cancelListener.onClick(view);
                }
                dismissAllowingStateLoss();
                break;
        }
    }



    /**
     * Returns this so the call can be chained after newInstance.
     */
    public PointDialog setDeleteListener(View.OnClickListener deleteListener) {
        this.deleteListener = deleteListener;
        return this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
