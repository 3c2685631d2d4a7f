/*
 * Lets the host set or clear a password on the LiveRoomInfo passed to newInstance. The switch
 * starts from is_lock. Turning it on only reveals the input, and the submit button sends a lock
 * request with the typed password. Turning it off sends an unlock request at once. requestLock
 * posts id, status and pwd as JSON to lockLiveRoom and, on code 200, updates roomInfo in place.
 * The submitting flag blocks overlapping requests, and revertSwitch puts the switch back on when
 * an unlock fails or arrives while another request is pending.
 */
package com.shopping.shenzhen.module.live;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.alibaba.fastjson.JSON;
import com.shopping.shenzhen.R;
import com.shopping.shenzhen.bean.account.BaseEntity;
import com.shopping.shenzhen.bean.live.LiveRoomInfo;
import com.shopping.shenzhen.module.dialog.CompatDialog;
import com.shopping.shenzhen.module.net.Tcallback;
import com.shopping.shenzhen.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 配置直播间密码
 */
public class LiveLockDialog extends CompatDialog implements CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.switch_btn)
    SwitchCompat switchBtn;
    @BindView(R.id.et_input_number)
    EditText etInputNumber;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_push_3)
    TextView tvPush3;

    /**
     * Set only by newInstance and not stored in the arguments Bundle, so a fragment recreated by
     * the system has it null and dismisses itself in onViewCreated.
     */
    private LiveRoomInfo roomInfo;
    /**
     * True from the start of a request until its callback runs.
     */
    private boolean submitting;

    public static LiveLockDialog newInstance(LiveRoomInfo bean) {
        Bundle args = new Bundle();
        LiveLockDialog fragment = new LiveLockDialog();
        fragment.setArguments(args);
        fragment.roomInfo = bean;
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_live_lock;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.PayBottomDialog);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (roomInfo == null) {
            dismissAllowingStateLoss();
            return;
        }
        // The checked state is set before the listener is attached, so the initial value does not
        // fire onCheckedChanged and send an unlock request.
        switchBtn.setChecked(roomInfo.is_lock);

        switchBtn.setOnCheckedChangeListener(this);

        if (switchBtn.isChecked()) {
            //已经开启，则以提示显示当前密码，输入框不可编辑
            showView(tvSubmit, tvPush3, etInputNumber);
            etInputNumber.setHint(roomInfo.lock_pwd);
            etInputNumber.setEnabled(false);
            tvSubmit.setEnabled(false);
        }
    }

    /**
     * Bound to TEXT_CHANGED despite its name, so it runs on every edit and keeps submit enabled
     * only while the input is non-empty.
     */
    @OnTextChanged(value = R.id.et_input_number, callback = OnTextChanged.Callback.TEXT_CHANGED)
    void afterTextChanged(Editable s) {
        int length = s.toString().length();
        tvSubmit.setEnabled(length > 0);
    }

    @OnClick({R.id.space, R.id.bn_cancel, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bn_cancel:
            case R.id.space:
                dismissAllowingStateLoss();
                break;
            case R.id.tv_submit:
                // Only entries shorter than four characters are rejected here; for example, "123"
                // shows the toast, while "1234" goes on to requestLock(true).
                if (etInputNumber.getText().toString().length() < 4) {
                    ToastUtils.show(context, "密码为4位数!");
                    return;
                }
                requestLock(true);
                break;
        }
    }

    private void requestLock(final boolean lock) {
        // Drops the call while an earlier request is still pending.
        if (submitting)
            return;

        submitting = true;

        Map<String, Object> param = new HashMap<>();
        param.put("id", roomInfo.id);// 直播间id
        param.put("status", lock ? 1 : 0);// 0 不加锁 1加锁
        if (lock) {
            param.put("pwd", etInputNumber.getText().toString());// 密码
        }
        String json = JSON.toJSONString(param);
        // The map is sent as a JSON request body instead of as form fields.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        getApi().lockLiveRoom(body).enqueue(new Tcallback() {
            @Override
            public void onCallback(Object o, int code) {
                handleLockResult((BaseEntity<String>) o, code);
            }

            public void handleLockResult(BaseEntity<String> o, int code) {
                submitting = false;
                // Only code 200 counts as success; on success the shared roomInfo is changed so
                // that the caller sees the new lock state.
                if (code == 200) {
                    if (lock) {
                        roomInfo.is_lock = true;
                        roomInfo.lock_pwd = etInputNumber.getText().toString();
                        ToastUtils.show(context, "密码设置成功!");
                        dismissAllowingStateLoss();
                    } else {
                        roomInfo.is_lock = false;
                        hideView(tvSubmit, tvPush3, etInputNumber);
                    }
                } else if (!lock) {
                    revertSwitch();
                }
            }
        }.acceptNullData());
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checking the switch only shows the input, prefilled with the stored password; nothing is
        // sent until submit.
        if (isChecked) {
            showView(tvSubmit, tvPush3, etInputNumber);
            etInputNumber.setText(roomInfo.lock_pwd);
            etInputNumber.setEnabled(true);
        } else if (submitting) {
            revertSwitch();
        } else {
            requestLock(false);
        }
    }

    private void revertSwitch() {
        // The listener is detached so that setChecked(true) does not re-enter onCheckedChanged and
        // show and refill the input.
        switchBtn.setOnCheckedChangeListener(null);
        switchBtn.setChecked(true);
        switchBtn.setOnCheckedChangeListener(this);
    }
}
