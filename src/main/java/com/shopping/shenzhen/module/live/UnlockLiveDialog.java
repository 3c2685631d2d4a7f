/*
 * Asks for a live room's password and launches the room once the input reaches the configured
 * length. The room id comes from the fragment arguments, and the keyboard opens as soon as the
 * view is laid out. When the length matches, a progress indicator shows and LiveRoomActivity
 * starts with the id and the typed password. The dialog is registered on EventBus from onCreate to
 * onDestroy, so it can hear the result: it hides progress on any EVENT_LIVE_RET event and
 * dismisses itself only on code 200.
 */
package com.shopping.shenzhen.module.live;

import android.os.Bundle;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnEditorAction;
import butterknife.OnTextChanged;

import com.shopping.shenzhen.R;
import com.shopping.shenzhen.constants.MyConstants;
import com.shopping.shenzhen.module.base.MsgEvent;
import com.shopping.shenzhen.module.dialog.CompatDialogA;
import com.shopping.shenzhen.utils.APPUtils;

import de.greenrobot.event.EventBus;

public class UnlockLiveDialog extends CompatDialogA {

    /**
     * Stores the id under the "id" key that onCreate reads back.
     */
    public static UnlockLiveDialog newInstance(String id) {
        Bundle args = new Bundle();
        args.putString("id", id);
        UnlockLiveDialog fragment = new UnlockLiveDialog();
        fragment.setArguments(args);
        return fragment;
    }

    private String liveId;
    @BindView(R.id.et_pw)
    EditText etPw;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments exist only when the dialog was built through newInstance.
        liveId = getArguments().getString("id");
        // Registration must happen here for onEventMainThread to receive the room result;
        // onDestroy balances it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Posting defers the focus and keyboard request until the view is attached, when the soft
        // input can actually open.
        view.post(new Runnable() {
            @Override
            public void run() {
                etPw.requestFocus();
                APPUtils.showSoftInput(etPw);
            }
        });
    }

    /**
     * EventBus finds this handler by its name and calls it on the main thread; other event kinds
     * are ignored, and a non-200 result keeps the dialog open for another try.
     */
    public void onEventMainThread(MsgEvent msgEvent){
        if (msgEvent.what == MyConstants.EVENT_LIVE_RET) {
            APPUtils.hideProgress(getContext());
            if (msgEvent.arg == 200) {
                dismiss();
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_unlock;
    }

    @OnTextChanged(value = R.id.et_pw, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onInput(Editable editable){
        // Fires only on exact equality; with a length of 6, typing the 6th character launches the
        // room and a 7th does not.
        if(editable.length() == getResources().getInteger(R.integer.live_pass_length)){
            APPUtils.showProgress(getContext());
            LiveRoomActivity.start(getContext(), liveId, editable.toString());
        }
    }

    @OnEditorAction(R.id.et_pw)
    public boolean onKeyDone(EditText editText, int actionId, KeyEvent event){
        // Done reruns the same length check. Other actions return false so the editor's default
        // handling still applies.
        if(actionId == EditorInfo.IME_ACTION_DONE){
            Editable editable = editText.getText();
            onInput(editable);
            return true;
        }
        return false;
    }

}
