/*
 * Shows an end-of-live dialog with the room's theme, cover and either roomInfo.msg or the computed
 * live duration, plus one button that leaves the room. newInstance keeps the LiveRoomInfo only in
 * a field, so onViewCreated dismisses when it is missing. The button opens the home screen, posts
 * the room-expire event, closes the dialog and then finishes the hosting activity, in that order.
 */
package com.shopping.shenzhen.module.live;

import android.os.Bundle;
import android.text.TextUtils;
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.shopping.shenzhen.R;
import com.shopping.shenzhen.bean.live.LiveRoomInfo;
import com.shopping.shenzhen.constants.MyConstants;
import com.shopping.shenzhen.module.base.MsgEvent;
import com.shopping.shenzhen.module.home.HomeActivity;
import com.shopping.shenzhen.utils.ImageUtil;
import com.shopping.shenzhen.utils.TransitionTime;

import de.greenrobot.event.EventBus;

public class LiveOverDialog extends ExposedDialogFragment {
    @BindView(R.id.bg)
    View bg;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.riv_img)
    RoundedImageView rivImg;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_button)
    TextView tvButton;

    /**
     * Set only by newInstance; the empty arguments bundle does not carry it.
     */
    private LiveRoomInfo roomInfo;

    public static LiveOverDialog newInstance(LiveRoomInfo roomInfo) {
        Bundle args = new Bundle();
        LiveOverDialog fragment = new LiveOverDialog();
        fragment.setArguments(args);
        fragment.roomInfo = roomInfo;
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
        View relativeLayout = inflater.inflate(R.layout.dialog_live_over, container, false);
        // Injects the annotated fields from the inflated layout; the returned binder is not kept,
        // so these fields are never unbound here.
        ButterKnife.bind(this, relativeLayout);
        return relativeLayout;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A missing room dismisses and returns before any field of roomInfo is read.
        if (roomInfo == null) {
            dismissAllowingStateLoss();
            return;
        }
        tvName.setText(roomInfo.theme);
        // A non-empty msg replaces the duration text entirely.
        if (TextUtils.isEmpty(roomInfo.msg)) {
            // A start time of 0 or an end not after the start shows the zero duration text;
            // otherwise end minus start is passed on, e.g. start 1000 and end 4600 pass 3600.
            if (roomInfo.start_time == 0 || roomInfo.end_time - roomInfo.start_time <= 0) {
                tvTime.setText("开播时长0小时0分钟0秒");
            } else {
                tvTime.setText(TransitionTime.caculateLiveTime(roomInfo.end_time - roomInfo.start_time));
            }
        } else {
            tvTime.setText(roomInfo.msg);
        }
        // The cover image loads through ImageUtil with this fragment as the owner.
        ImageUtil.loadImg(this, rivImg, roomInfo.cover);
    }

    @OnClick(R.id.tv_button)
    public void onViewClicked() {
        // Home is opened with index 0 before the event is posted and the dialog closed; the host
        // activity is finished last.
        HomeActivity.start(getContext(), 0);
        EventBus.getDefault().post(MsgEvent.obtain(MyConstants.EVENT_LIVE_ROOM_EXPIRE));
        dismissAllowingStateLoss();
        getActivity().finish();
    }
}
