package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.shopping.shenzhen.base.DollService;
import com.shopping.shenzhen.module.base.BaseActivity;
import com.shopping.shenzhen.view.ViewVision;

/**
 * DialogFragment placed in the AndroidX package so it can reach the package-private show state
 * (mDismissed, mShownByMe; fragment 1.1.0). It can be shown after the host saved its state,
 * reports its dismissal to one listener, and offers the small helpers the dialogs share
 * (showView/hideView come from ViewVision).
 */
public class ExposedDialogFragment extends DialogFragment implements ViewVision {
    /**
     * The host, set on attach.
     */
    protected Context context;
    protected Activity activity;
    private DialogInterface.OnDismissListener onDismissListener;
    /**
     * Null leaves the dim behind the window to the dialog's style.
     */
    private Boolean dim;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        activity = getActivity();
    }

    /**
     * Like show(), but commits allowing state loss.
     */
    public void showAllowingLoss(@NonNull FragmentManager manager, @Nullable String tag) {
        mDismissed = false;
        mShownByMe = true;
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }

    public void setOnDismissListening(DialogInterface.OnDismissListener listener) {
        onDismissListener = listener;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialog);
        }
    }

    public void setDim(boolean dim) {
        this.dim = dim;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (dim != null && getDialog() != null && getDialog().getWindow() != null) {
            if (dim) {
                getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            } else {
                getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
        }
    }

    /**
     * The host screen's service; null when the host is not a BaseActivity.
     */
    public DollService getApi() {
        FragmentActivity activity = getActivity();
        return activity instanceof BaseActivity ? ((BaseActivity) activity).getApi() : null;
    }

    protected void hideKeyboard() {
        View view = getView();
        if (view != null && context != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
