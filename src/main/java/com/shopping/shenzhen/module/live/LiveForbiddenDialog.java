/*
 * A dialog that shows one user's mute state in a live room and lets the viewer switch it. Once the
 * view exists, it fetches the user's info and fills in the avatar, name, status text and role
 * badge. If that request fails, the dialog closes itself. The action button sends a mute or unmute
 * request based on the last fetched state and closes the dialog on success.
 */
package com.shopping.shenzhen.module.live;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.ExposedDialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.shopping.shenzhen.R;
import com.shopping.shenzhen.base.App;
import com.shopping.shenzhen.bean.account.BaseEntity;
import com.shopping.shenzhen.bean.live.LiveForbiddenInfo;
import com.shopping.shenzhen.module.net.Tcallback;
import com.shopping.shenzhen.utils.ImageUtil;
import com.shopping.shenzhen.utils.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 禁言弹窗
 */

public class LiveForbiddenDialog extends ExposedDialogFragment {
    @BindView(R.id.cv_avatar)
    CircleImageView cvAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_handle)
    TextView tvHandle;
    @BindView(R.id.iv_admin)
    ImageView ivAdmin;


    private String userId;
    private int roomId;
    /**
     * Null until loadUserInfo succeeds. toggleForbidden checks for null, so taps made before the
     * answer arrives are ignored.
     */
    private LiveForbiddenInfo forbiddenInfo;

    /**
     * userId and roomId are kept in the arguments bundle so they survive recreation.
     */
    public static LiveForbiddenDialog newInstance(String userId, int roomId) {
        Bundle args = new Bundle();
        args.putString("userId", userId);
        args.putInt("roomId", roomId);
        LiveForbiddenDialog fragment = new LiveForbiddenDialog();
        fragment.setArguments(args);
        fragment.userId = userId;
        fragment.roomId = roomId;
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reading from the arguments restores userId and roomId after recreation, when the fields
        // set in newInstance are gone.
        Bundle args = getArguments();
        if (args != null) {
            userId = args.getString("userId");
            roomId = args.getInt("roomId");
        }
        // setStyle must run before the dialog is created, so it belongs in onCreate.
        setStyle(STYLE_NO_TITLE, R.style.CompatDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_live_forbidden, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadUserInfo();
    }

    private void loadUserInfo() {
        getApi().getUserForbidden(userId, roomId).enqueue(new Tcallback<BaseEntity<LiveForbiddenInfo>>() {
            @Override
            public void onCallback(BaseEntity<LiveForbiddenInfo> result, int status) {
                // Success here is exactly status 200, not any positive value as in the list
                // fragments.
                if (status == 200) {
                    forbiddenInfo = result.data;
                    ImageUtil.loadImg(LiveForbiddenDialog.this, cvAvatar, forbiddenInfo.portrait);
                    tvName.setText(forbiddenInfo.nick);
                    // The live_forbidden string is filled with the muted or speaking text based on
                    // is_forbid. The button label names the opposite action.
                    tvStatus.setText(App.mContext.getString(R.string.live_forbidden, forbiddenInfo.is_forbid ? "禁言中" : "正常发言"));
                    tvHandle.setText(forbiddenInfo.is_forbid ? "解禁" : "禁言");
                    // With role 0 the badge is left as the layout defines it. Role 1 picks one
                    // drawable, and any other positive role picks the other.
                    if (forbiddenInfo.role > 0) {
                        showView(ivAdmin);
                        ivAdmin.setImageResource(forbiddenInfo.role == 1 ? R.drawable.m_zhibojian_guanliyuan : R.drawable.m_zhibojian_zhubo);
                    }
                } else {
                    // Any non-200 answer closes the dialog. dismissAllowingStateLoss avoids the
                    // exception a plain dismiss throws after the state has been saved.
                    dismissAllowingStateLoss();
                }
            }
        });
    }

    @OnClick({R.id.iv_close, R.id.tv_handle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismissAllowingStateLoss();
                break;
            case R.id.tv_handle:
                toggleForbidden();
                break;
        }
    }

    private void toggleForbidden() {
        if (forbiddenInfo == null) {
            return;
        }
        // The third argument is "0" when the user is currently muted and null when not. This
        // single call handles both directions.
        getApi().forbidUser(userId, roomId, forbiddenInfo.is_forbid ? "0" : null).enqueue(new Tcallback<BaseEntity<String>>() {
            @Override
            public void onCallback(BaseEntity<String> result, int status) {
                // Success shows a toast and closes the dialog. A failure leaves the dialog open
                // with no message.
                if (status == 200) {
                    ToastUtils.show(App.mContext, "操作成功！");
                    dismissAllowingStateLoss();
                }
            }
        }.acceptNullData(true));
    }
}
