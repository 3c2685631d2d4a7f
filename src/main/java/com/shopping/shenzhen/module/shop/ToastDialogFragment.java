/*
 * A title-less dialog that shows a fixed waiting message for order creation. It closes itself
 * after 10 seconds, or earlier when a MsgEvent for Alipay success, Alipay cancel or WeChat Pay
 * cancel arrives on the default EventBus. The EventBus registration and the timeout are both set
 * up in onViewCreated and both undone in onDestroyView, so they last only as long as the dialog's
 * view.
 */
package com.shopping.shenzhen.module.shop;

import android.os.Bundle;
import android.os.Handler;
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

import com.shopping.shenzhen.R;
import com.shopping.shenzhen.constants.MyConstants;
import com.shopping.shenzhen.module.base.MsgEvent;

import de.greenrobot.event.EventBus;

public class ToastDialogFragment extends ExposedDialogFragment {

    /**
     * The arguments bundle is empty; the message and the delay come from field defaults.
     */
    public static ToastDialogFragment newInstance() {
        Bundle bundle = new Bundle();
        ToastDialogFragment dialogFragment = new ToastDialogFragment();
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    @BindView(R.id.tv_toast)
    TextView tvToast;

    private String message = "订单创建中，请稍等...";
    /**
     * Timeout in milliseconds: 10000 ms is 10 seconds.
     */
    private long delayMillis = 10000;

    /**
     * A Handler built with no Looper uses the Looper of the thread that creates the fragment, so
     * the timeout runs on that thread.
     */
    private Handler handler = new Handler();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_toast, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvToast.setText(message);
        EventBus.getDefault().register(this);
        // Timeout path: if no payment event arrives, the dialog closes itself after delayMillis.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                closeDialog();
            }
        }, delayMillis);
    }

    public void dismissToast() {
        // Passing null removes every pending callback, so the timeout cannot fire a second dismiss
        // after an early close.
        handler.removeCallbacksAndMessages(null);
        closeDialog();
    }

    private void closeDialog() {
        // Unlike dismiss(), this does not throw after the host has saved its state, for example
        // when the app is in the background during payment.
        dismissAllowingStateLoss();
    }

    @Override
    public void onDestroyView() {
        handler.removeCallbacksAndMessages(null);
        // Pairs with the register call in onViewCreated. If the view is recreated without this,
        // register would run again on an instance that is still subscribed.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Under EventBus's naming convention, this method is delivered on the main thread. Both
     * branches close the dialog; all other event codes are ignored.
     */
    public void onEventMainThread(MsgEvent event) {
        if (event.what == MyConstants.EVENT_ALIPAY_OK) {
            dismissToast();
        } else if (event.what == MyConstants.EVENT_WXPAY_CANCEL || event.what == MyConstants.EVENT_ALIPAY_CANCEL) {
            dismissToast();
        }
    }
}
