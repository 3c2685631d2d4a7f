/*
 * Lets the user drag a live-room announcement to a new place and saves that place to the server.
 * onViewCreated fills the drag area from the LiveGroupInfo, then in a posted Runnable places the
 * preview at its stored position in edit mode or pins it to the right otherwise, and posts a move
 * event. The finish click turns the dragged pixel offsets back into stored fractions and sends the
 * whole announcement as JSON. groupInfo is shared by all these steps; newInstance keeps it only in
 * a field, so it survives re-creation through onSaveInstanceState and onCreate.
 */
package com.shopping.shenzhen.module.live;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.shopping.shenzhen.R;
import com.shopping.shenzhen.base.App;
import com.shopping.shenzhen.bean.account.BaseEntity;
import com.shopping.shenzhen.bean.live.LiveGroupInfo;
import com.shopping.shenzhen.constants.MyConstants;
import com.shopping.shenzhen.module.base.MsgEvent;
import com.shopping.shenzhen.module.dialog.CompatDialog;
import com.shopping.shenzhen.module.net.Tcallback;
import com.shopping.shenzhen.utils.ToastUtils;
import com.shopping.shenzhen.view.LiveStyleLayout;
import com.shopping.shenzhen.view.ViewDragLayout;

import de.greenrobot.event.EventBus;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class LiveAnnounceMoveDialog extends CompatDialog {
    public static LiveAnnounceMoveDialog newInstance(LiveGroupInfo groupInfo) {
        Bundle args = new Bundle();
        LiveAnnounceMoveDialog dialog = new LiveAnnounceMoveDialog();
        dialog.setArguments(args);
        dialog.groupInfo = groupInfo;
        return dialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_live_annouce_move;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores only when the field is empty, which is the case after re-creation; a fresh
        // instance from newInstance keeps the object it was given.
        if (groupInfo == null && savedInstanceState != null) {
            String saved = savedInstanceState.getString("groupInfo");
            if (saved != null) {
                groupInfo = com.alibaba.fastjson.JSON.parseObject(saved, LiveGroupInfo.class);
            }
        }
        setStyle(STYLE_NO_TITLE, R.style.DialogStyleNotDim);
        // The dismiss listener sends EVENT_LIVE_ANNOUNCE_MOVE with value 1 only when tv_cancel has
        // set cancelled; any other dismissal sends nothing.
        setOnDismissListening(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if(cancelled){
                    EventBus.getDefault().post(MsgEvent.obtainInt(MyConstants.EVENT_LIVE_ANNOUNCE_MOVE, 1));
                }
            }
        });
    }

    @BindView(R.id.dragLayout)
    ViewDragLayout dragLayout;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.iv_back)
    ImageView ivBack;

    private LiveGroupInfo groupInfo;
    @BindView(R.id.live_style_layout)
    LiveStyleLayout liveStyleLayout;
    private boolean cancelled;

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (groupInfo != null) {
            // Stored as a fastjson string that onCreate parses back into a new LiveGroupInfo.
            outState.putString("groupInfo", com.alibaba.fastjson.JSON.toJSONString(groupInfo));
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        dragLayout.fillLiveData(groupInfo);
        // Placement is posted to run later on the UI thread rather than inline, since it reads
        // liveStyleLayout's layout params and its maximum drag distance.
        dragLayout.post(new Runnable() {
            @Override
            public void run() {
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) liveStyleLayout.getLayoutParams();
                if (groupInfo.isEdit) {
                    hideView(ivBack);
                    showView(tvCancel);
                    double[] maxDistance = liveStyleLayout.getMaxDistance();
                    // The stored fractions are clamped into the range 0..maxDistance before use,
                    // and the clamped values are written back into groupInfo.
                    if(groupInfo.left_position<0){
                        groupInfo.left_position = 0;
                    }else {
                        if(groupInfo.left_position>maxDistance[0]){
                            groupInfo.left_position = maxDistance[0];
                        }
                    }
                    if(groupInfo.top_position<0){
                        groupInfo.top_position =0;
                    }else{
                        if(groupInfo.top_position>maxDistance[1]){
                            groupInfo.top_position = maxDistance[1];
                        }
                    }
                    // Positions are fractions of the screen width; the drag area is 75:40 (width:height)
                    layoutParams.leftMargin = (int) (App.screen_width * groupInfo.left_position);
                    // With a 1080 px wide screen the area height is 1080*40/75 = 576, so left 0.25
                    // and top 0.5 give margins of 270 and 288 px.
                    layoutParams.topMargin = (int) (App.screen_width * 40 / 75 * groupInfo.top_position);
                } else {
                    hideView(tvCancel);
                    showView(ivBack);
                    // Outside edit mode the preview is anchored to dragLayout's right edge with
                    // full bias instead of using the stored margins.
                    layoutParams.rightToRight = R.id.dragLayout;
                    layoutParams.horizontalBias = 1;
                }
                liveStyleLayout.setLayoutParams(layoutParams);
                showView(liveStyleLayout);
                EventBus.getDefault().post(MsgEvent.obtainInt(MyConstants.EVENT_LIVE_ANNOUNCE_MOVE, 0));
            }
        });
    }

    @OnClick({R.id.tv_cancel, R.id.tv_finish, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                cancelled = true;
                dismissAllowingStateLoss();
                break;
            case R.id.iv_back:
                dismissAllowingStateLoss();
                // Dismisses first, then reopens the edit dialog with true, where
                // LiveAnnounceModifyDialog passes false; like that dialog, it needs a parent
                // fragment.
                LiveAnnounceEditDialog.createWithGroupInfo(groupInfo, true).showAllowingLoss(getParentFragment().getChildFragmentManager(), null);
                break;
            case R.id.tv_finish:
                int[] distance = dragLayout.getDistance();
                // Pixel offsets become fractions rounded half-up to three places: 100 px on a 1080
                // px screen gives 0.0925… and is stored as 0.093. The top uses the 75:40 area
                // height, so 288 px over 576 gives 0.5.
                BigDecimal b = new BigDecimal(distance[0] * 1.0 / App.screen_width);
                double txtLeft = b.setScale(3, BigDecimal.ROUND_HALF_UP).doubleValue();
                groupInfo.left_position = txtLeft;

                BigDecimal bY = new BigDecimal(distance[1] * 1.0 / (App.screen_width * 40 / 75));
                double txtTop = bY.setScale(3, BigDecimal.ROUND_HALF_UP).doubleValue();
                groupInfo.top_position = txtTop;

                Map<String, Object> map = new HashMap<>();
                map.put("id", groupInfo.liveId);
                map.put("style", groupInfo.style);
                map.put("txt", groupInfo.txt);
                map.put("color", groupInfo.color);
                map.put("colors", groupInfo.colors);
                // Every field of the announcement is resent along with the new position; textColor
                // is omitted only for style 1.
                if (groupInfo.style != 1) {
                    map.put("textColor", groupInfo.textColor);
                }
                map.put("top_position", groupInfo.top_position);
                map.put("left_position", groupInfo.left_position);

                String content = com.alibaba.fastjson.JSON.toJSONString(map);
                RequestBody body =
                        RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                                content);
                getApi().modifyLiveNotice(body).enqueue(new Tcallback<BaseEntity<String>>() {
                    @Override
                    public void onCallback(BaseEntity<String> baseEntity, int rspCode) {
                        // On any code other than 200 the dialog stays open, with the new fractions
                        // already written into groupInfo.
                        if (rspCode == 200) {
                            ToastUtils.show(getActivity(), "公告栏设置成功");
                            dismissAllowingStateLoss();
                        }
                    }
                }.acceptNullData(true));
                break;
        }
    }


}
