/*
 * Hosts a live-streaming room in a two-page pager (an empty page at 0, the room fragment at 1). It
 * reads a LiveRoomInfo from saved state or the intent, decides from its status and owner whether
 * to push as anchor, watch live, play a replay or show the ended dialog, and drives the shared
 * MBLiveRoomImp accordingly. Push and play callbacks, link-mic (anchor-to-anchor) requests, back
 * presses and lifecycle steps all go through that one mbLiveRoom, which setupRoomInfo assigns and
 * every later method dereferences. onStart loads and blurs the cover and resumes playback, onStop
 * may open the float window and pauses, and onDestroy either destroys the singleton or only exits
 * the room.
 */
package com.shopping.shenzhen.module.live;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.alibaba.fastjson.JSON;
import com.shopping.shenzhen.R;
import com.shopping.shenzhen.base.App;
import com.shopping.shenzhen.bean.account.BaseEntity;
import com.shopping.shenzhen.bean.chat.CustomMessage;
import com.shopping.shenzhen.bean.live.LinkAnchorInfo;
import com.shopping.shenzhen.bean.live.LiveRoomInfo;
import com.shopping.shenzhen.constants.MyConstants;
import com.shopping.shenzhen.module.base.BaseActivity;
import com.shopping.shenzhen.module.base.MsgEvent;
import com.shopping.shenzhen.module.base.MyContext;
import com.shopping.shenzhen.module.dialog.MessageDialog;
import com.shopping.shenzhen.module.home.HomeActivity;
import com.shopping.shenzhen.module.live.mlvb.IMBLiveRoomListener;
import com.shopping.shenzhen.module.live.mlvb.MBLiveRoom;
import com.shopping.shenzhen.module.live.mlvb.MBLiveRoomImp;
import com.shopping.shenzhen.module.net.Tcallback;
import com.shopping.shenzhen.module.repository.entity.UserInfos;
import com.shopping.shenzhen.module.video.FloatVideoView;
import com.shopping.shenzhen.service.LogService;
import com.shopping.shenzhen.uikit.middle.IMMessageMgr;
import com.shopping.shenzhen.utils.APPUtils;
import com.shopping.shenzhen.utils.AppExecutors;
import com.shopping.shenzhen.utils.BlurUtils;
import com.shopping.shenzhen.utils.ImageUtil;
import com.shopping.shenzhen.utils.LogUtils;
import com.shopping.shenzhen.utils.SPUtils;
import com.shopping.shenzhen.utils.StatusBarUtils;
import com.shopping.shenzhen.utils.ToastUtils;
import com.shopping.shenzhen.view.CustomViewPager;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Receives push results through StandardCallback and player events through ITXLivePlayListener;
 * mbLiveRoom posts them on uiHandler.
 */
public class LiveRoomActivity extends BaseActivity implements IMBLiveRoomListener.StandardCallback, ITXLivePlayListener {
    /**
     * Created once in setupRoomInfo and kept across room switches; page 1 of it is the
     * LiveRoomFragment that other methods reach through getItem(1) or its fragments cache.
     */
    public RoomPagerAdapter adapter;

    @BindView(R.id.viewPager)
    @Nullable
    CustomViewPager viewPager;

    @BindView(R.id.tx_pre_view)
    public TXCloudVideoView mLiveView;

    @BindView(R.id.tx_link_him_view)
    public TXCloudVideoView txLinkHimView;

    @BindView(R.id.iv_link_mic)
    public ImageView ivLinkMic;

    @BindView(R.id.bg_view)
    ImageView bgView;

    @BindView(R.id.v_head)
    public View vHead;
    @BindView(R.id.v_bottom)
    View vBottom;
    @BindView(R.id.float_view)
    @Nullable
    FloatVideoView floatView;

    @BindView(R.id.cl_play_loading)
    @Nullable
    public ConstraintLayout clPlayLoading;
    @BindView(R.id.cl_play_loading_him)
    @Nullable
    public ConstraintLayout clPlayLoadingHim;
    @BindView(R.id.iv_link_loading)
    @Nullable
    public ImageView ivLinkLoading;

    @BindView(R.id.iv_close)
    public ImageView ivClose;

    /**
     * Shared singleton from MBLiveRoom.getInstance, re-bound to this activity's views and current
     * room each time setupRoomInfo runs.
     */
    public MBLiveRoomImp mbLiveRoom;
    private LiveLoadingDialog loadingDialog;
    /**
     * Its status selects the mode: 0 or 1 is a running live, 2 has ended, 3 or more is a replay;
     * it is saved and restored under the key "user".
     */
    public LiveRoomInfo roomInfo;
    public boolean mFrontCamera = true;
    public boolean mMirror = true;
    public boolean lastMirror = true;
    /**
     * Becomes true only after the anchor grants camera, storage and audio permissions.
     */
    public boolean canPushLive;
    public boolean retryPlayFailed;
    /**
     * Divisor applied to both cover dimensions before blurring, so a 720x1280 cover is blurred at
     * 72x128.
     */
    public int scaleRatio = 10;
    public int blurRadius = 10;
    public boolean isShowGuide;
    public boolean hasClickOrientation;
    public boolean showRecommendGoods;
    protected boolean isLinkPending = false;
    /**
     * Set when a link-mic is accepted or resumed; while this or isReLinking is true, back asks
     * about the link instead of closing the live.
     */
    protected boolean isLinkMicActive = false;
    protected boolean isPushStarted = false;
    protected boolean isReLinking = false;
    /**
     * True when the room's userid equals the logged-in user's id.
     */
    public boolean mAnchor = false;
    protected LiveType liveType = LiveType.Live;
    public boolean isHorizon;
    /**
     * Gates onBackPressed; changed by enableBack, kept across recreation and reset to true on a
     * room switch.
     */
    private boolean backEnabled = true;
    /**
     * Set when back press turns the room into a float window, so onStop does not open it again and
     * onDestroy keeps the singleton.
     */
    private boolean isFloatRequested;
    /**
     * Made on the thread that builds the activity; mbLiveRoom delivers callbacks through it and
     * dismissLoadingDialog delays on it.
     */
    private Handler uiHandler = new Handler();

    /**
     * Each start variant first checks login and then hands the room id to APPUtils.checkMyLiving,
     * which decides how the room is opened.
     */
    public static void start(Context context, int id) {
        if (APPUtils.checkLogin(context)) {
            APPUtils.checkMyLiving(context, 1, "" + id, false,null);
        }
    }

    /**
     * Passes the channel id unchanged, with true and the device value.
     */
    public static void start(Context context, String channel_id,String device) {
        if (APPUtils.checkLogin(context)) {
            APPUtils.checkMyLiving(context, 1, channel_id, true,device);
        }
    }

    public static void start(Context context, int id, boolean isOrientation) {
        if (APPUtils.checkLogin(context)) {
            APPUtils.checkMyLiving(context, 1, "" + id, isOrientation);
        }
    }

    /**
     * Same as start(context, id) but passes 0 instead of 1 as the first number.
     */
    public static void startZero(Context context, int id) {
        if (APPUtils.checkLogin(context)) {
            APPUtils.checkMyLiving(context, 0, "" + id, false);
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Fields are restored before super.onCreate; only a fresh start forces portrait, so a
        // recreated activity keeps its current orientation.
        if (savedInstanceState != null) {
            roomInfo = (LiveRoomInfo) savedInstanceState.getSerializable("user");
            isHorizon = savedInstanceState.getBoolean("live_bool");
            backEnabled = savedInstanceState.getBoolean("live_bool2");
            hasClickOrientation = savedInstanceState.getBoolean("live_bool3");
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_live_room;
    }

    /**
     * True only for exact portrait; landscape, sensor or unspecified orientations return false.
     */
    public boolean getActivityIfPortrait() {
        return getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keys must match those read back in onCreate.
        outState.putSerializable("user", roomInfo);
        outState.putBoolean("live_bool", isHorizon);
        outState.putBoolean("live_bool2", backEnabled);
        outState.putBoolean("live_bool3", hasClickOrientation);

    }

    /**
     * Switches to another room in place when a new intent arrives, unless clicks are too fast, no
     * room is given, the anchor is pushing, the id is unchanged or the old room has no IM group.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (APPUtils.isFastClick()) return;
        // Stored first so setupRoomInfo reads the new intent if it needs to.
        setIntent(intent);
        // Captured before roomInfo is replaced, so the old group can be left.
        String beforeGroupId = roomInfo.group_im;
        LiveRoomInfo newRoomInfo = (LiveRoomInfo) getIntent().getSerializableExtra("user");
        if (newRoomInfo == null) return;
        if (mbLiveRoom.mLivePusher != null && mbLiveRoom.mLivePusher.isPushing()) return;
        if (newRoomInfo.id == roomInfo.id) return;
        if (TextUtils.isEmpty(beforeGroupId)) return;
        // Read from the cache, so nothing happens if page 1 was never created.
        final LiveRoomFragment roomFragment = (LiveRoomFragment) adapter.fragments.get(1);
        if (roomFragment != null) {
            roomFragment.releaseLiveOverDialog();
            // leave the old group first, then switch to the new room
            IMMessageMgr.getInstance(this).quitGroup(beforeGroupId, new IMMessageMgr.OtherListener() {
                @Override
                public void onGroupQuit(String groupId, boolean success) {
                    roomInfo = newRoomInfo;
                    roomFragment.data = null;
                    // The fragment gets the new room before its data is cleared and reloaded.
                    roomFragment.data = roomInfo;
                    roomFragment.clearLiveData();
                    // groupId here is the old group reported by the quit, so the previous room is
                    // exited before the new one is set up.
                    mbLiveRoom.exitRoom(groupId, false);
                    // Reset so setupRoomInfo uses portrait ratios and can show the ended dialog
                    // for status 2.
                    isHorizon = false;
                    setupRoomInfo();
                    backEnabled = true;
                    roomFragment.initData(true);
                }
            });
        }
    }

    @Override
    protected void initData() {
        // Keeps the screen on for the whole room, then sets up and tells create-live and preview
        // screens to close.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setupRoomInfo();
        EventBus.getDefault().post(MsgEvent.obtain(MyConstants.EVENT_CLOSE_CREATE_LIVE));
        EventBus.getDefault().post(MsgEvent.obtain(MyConstants.EVENT_CLOSE_CREATE_PREVIEW));
    }

    private void setupRoomInfo() {
        // roomInfo may already come from saved state or onNewIntent; the intent is read only when
        // it is still null.
        if (roomInfo == null) roomInfo = (LiveRoomInfo) getIntent().getSerializableExtra("user");
        if (roomInfo == null) return;
        MyContext.liveId = roomInfo.id;
        showRecommendGoods = false;
        // Status 2 stays LiveType.Live, so an ended room's back press still follows the live
        // branch.
        if (roomInfo.status >= 3) {
            liveType = LiveType.Video;
        } else {
            liveType = LiveType.Live;
        }
        mAnchor = TextUtils.equals(roomInfo.userid, App.myAccount.data.user_id);
        // The pager opens on page 1, leaving the empty page to swipe to on the left.
        if (adapter == null) {
            adapter = new RoomPagerAdapter(getSupportFragmentManager());
            viewPager.setAdapter(adapter);
            viewPager.setCurrentItem(1);
        }
        mbLiveRoom = MBLiveRoom.getInstance(this);
        mbLiveRoom.setListenerHandler(uiHandler);
        mbLiveRoom.bindLiveData(mLiveView, floatView, roomInfo);
        if (roomInfo.status <= 1) {
            if (mAnchor) {
                // The anchor cannot swipe away from the room page.
                viewPager.setCanScroll(false);
                AndPermission.with(this)
                        .runtime()
                        .permission(
                                "android.permission.CAMERA",
                                "android.permission.WRITE_EXTERNAL_STORAGE",
                                "android.permission.RECORD_AUDIO"
                        )
                        .onGranted(new Action<List<String>>() {
                            @Override
                            public void onAction(List<String> data) {
                                canPushLive = true;
                                // Push preparation starts only after every permission is granted.
                                mbLiveRoom.prePush();
                            }
                        })
                        .onDenied(new Action<List<String>>() {
                            @Override
                            public void onAction(List<String> data) {
                                canPushLive = false;
                                ToastUtils.show(LiveRoomActivity.this, "您已经拒绝了这些权限,无法开启直播!");
                            }
                        }).start();
                UserInfos userInfos = APPUtils.getLinkUser();
                // A link saved locally while the server reports none is cancelled; passing the
                // other user id makes cancelLinkMic notify that peer after success.
                if (userInfos != null && !TextUtils.isEmpty(userInfos.getLinkId()) && roomInfo.link == null) { //取消连麦
                    cancelLinkMic(userInfos.getLinkId(), userInfos.getOtherUserId());
                }
            } else {
                // The loading dialog is skipped when hasClickOrientation is set and is dismissed
                // by dismissLoadingDialog when playback events arrive.
                if (!hasClickOrientation) {
                    loadingDialog = LiveLoadingDialog.newInstance();
                    loadingDialog.showAllowingLoss(getSupportFragmentManager(), null);
                }
                mbLiveRoom.enterRoomConfig();
            }
        } else if (roomInfo.status >= 3) {
            mbLiveRoom.watchReplay();
        } else if (roomInfo.status == 2 && !isHorizon) {
            LiveOverDialog.newInstance(roomInfo).showAllowingLoss(getSupportFragmentManager(), null);
        }
        // The guide shows to live viewers and replay viewers while the "is_show_live_guide"
        // preference is unset or true.
        if (((roomInfo.status <= 1 && !mAnchor) || roomInfo.status >= 3) && (boolean) SPUtils.get(App.mContext, "is_show_live_guide", true)) {
            isShowGuide = true;
            GuideFragment.newInstance().showAllowingLoss(getSupportFragmentManager(), null);
        }
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) vHead.getLayoutParams();
        ConstraintLayout.LayoutParams layoutParams2 = (ConstraintLayout.LayoutParams) vBottom.getLayoutParams();
        // Header and footer keep fixed aspect ratios; in landscape a 1334-wide screen gives a
        // 128-high header and a 316-high footer.
        if (isHorizon) {
            layoutParams.dimensionRatio = "1334:128";
            layoutParams2.dimensionRatio = "1334:316";
        } else {
            layoutParams.dimensionRatio = "375:120";
            layoutParams2.dimensionRatio = "375:225";
        }

    }

    /**
     * Dismisses half a second later, and only if the dialog is still attached.
     */
    private void dismissLoadingDialog() {
        if (loadingDialog != null) {
            uiHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (loadingDialog.isAdded()) loadingDialog.dismissAllowingStateLoss();
                }
            }, 500);
        }
    }

    @Override
    public void onNetStatus(Bundle bundle) {

    }

    /**
     * errMsg carries a code: "0" stops pushing and offers only a return home, "1" shows the
     * fragment's busy-network tips, and other values are ignored.
     */
    @Override
    public void onPushError(int errCode, String errMsg) {
        if (TextUtils.equals(errMsg, "0")) {
            mbLiveRoom.stopPush();
            MessageDialog.createDefault()
                    .setTitle("你已超过重连时间，请返回首页")
                    .setHideLeftButton(true)
                    .setRightLabel("返回首页")
                    .setRightClickListener(v -> {
                        HomeActivity.start(this, 0);
                        finish();
                    })
                    .showAllowingLoss(getSupportFragmentManager(), null);
        } else if (TextUtils.equals(errMsg, "1")) {
            // getItem creates page 1 if it does not exist yet.
            if (adapter == null) return;
            Fragment fragment = adapter.getItem(1);
            if (fragment != null && fragment instanceof LiveRoomFragment) {
                ((LiveRoomFragment) fragment).showNetBusyTips();
            }
        }
    }

    /**
     * When the room still holds link data after push succeeds, the link is rebuilt: the peer is
     * messaged, the server is told only when other_liveid is non-zero, and the peer's stream is
     * played from a CustomMessage built from that data.
     */
    @Override
    public void onPushSuccess() {
        if (mbLiveRoom.mRoomInfo.link != null) {
            showLoadingProgress();
            isReLinking = true;
            isLinkMicActive = true;
            mbLiveRoom.sendReLinkMicC2CMsg(mbLiveRoom.mRoomInfo.link.other_userid, mbLiveRoom.mRoomInfo.link.link_id);
            if (mbLiveRoom.mRoomInfo.link.other_liveid != 0) {
                mbLiveRoom.sendReLinkMicToServer(mbLiveRoom.mRoomInfo.link.other_liveid, mbLiveRoom.mRoomInfo.link.link_id);
            }
            CustomMessage customMessage = new CustomMessage();
            customMessage.liveId = mbLiveRoom.mRoomInfo.link.other_liveid;
            customMessage.userId = mbLiveRoom.mRoomInfo.link.other_userid;
            customMessage.nick = mbLiveRoom.mRoomInfo.link.nick;
            customMessage.avatar = mbLiveRoom.mRoomInfo.link.portrait;
            CustomMessage.Link link = new CustomMessage.Link();
            link.linkId = mbLiveRoom.mRoomInfo.link.link_id;
            link.stream = mbLiveRoom.mRoomInfo.link.other_stream;
            customMessage.link = link;
            mbLiveRoom.startRemoteView(customMessage, new IMBLiveRoomListener.PlayCallback() {
                @Override
                public void onBegin() {

                }

                @Override
                public void onError(int errCode, String errMsg) {

                }

                @Override
                public void onEvent(int event, Bundle param) {

                }
            });
        }
    }

    /**
     * Every event is logged locally and sent through LogService before being handled.
     */
    @Override
    public void onPlayEvent(int event, Bundle param) {
        String tmp = "观众端拉流 receive event:" + event + ", " + param.getString("EVT_MSG");
        LogUtils.logDebug(tmp);
        LogService.sendLog(this, tmp);
        // These events end loading: the dialog is dismissed and the overlay hidden.
        if (event == 2004 || event == 2105) {
            LogUtils.logDebug("receive event:准备开始拉流");
            dismissLoadingDialog();
            hideView(clPlayLoading);
        } else if (event == 2103) {//RECONNECT
            dismissLoadingDialog();
            // Shows the overlay again only if it was hidden.
            if (clPlayLoading.getVisibility() == View.GONE) {
                showView(clPlayLoading);
            }
        } else if (event == 2006 || event == -2301) {
            if (event == -2301) {
                // Only -2301 marks the retry as failed; 2006 is logged but changes nothing.
                retryPlayFailed = true;
            }
        } else if (event == 2012) {
            // The payload is decoded as UTF-8 and toasted; a missing, empty or undecodable payload
            // toasts an empty string.
            if (param != null) {
                byte[] dataJson = param.getByteArray("EVT_GET_MSG");
                String customMsg = "";
                if (dataJson != null && dataJson.length > 0) {
                    try {
                        customMsg = new String(dataJson, "UTF-8");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                ToastUtils.show(this, customMsg);
            }
        }
    }

    @OnClick({R.id.iv_close})
    @Optional
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                onBackPressed();
                break;
        }
    }

    /**
     * An anchor of a live room confirms closing either the link or the live; live viewers, and
     * replays that are playing, go to a float window; all other cases finish normally.
     */
    @Override
    public void onBackPressed() {
        if (!backEnabled) {
            return;
        }
        if (liveType == LiveType.Live && mAnchor) {
            if (isLinkMicActive || isReLinking) {
                // Link flags set while the room has no link data means the link failed, so the
                // dialog offers to leave the live instead.
                boolean linkFailed = mbLiveRoom.mRoomInfo.link == null;
                MessageDialog.createDefault()
                        .setMessage(linkFailed ? "网络异常,连麦失败\n是否退出直播" : "确认关闭连麦？")
                        .setMessageGravity(Gravity.CENTER)
                        .setRightClickListener(v -> onExitConfirm(linkFailed,v))
                        .showAllowingLoss(getSupportFragmentManager(), null);
            } else {
                MessageDialog.createDefault()
                        .setMessage("是否关闭直播？")
                        .setMessageGravity(Gravity.CENTER)
                        .setRightLabel("关闭直播")
                        .setRightClickListener(v -> closeLive2(v))
                        .showAllowingLoss(getSupportFragmentManager(), null);
            }
        } else if ((liveType == LiveType.Video && mbLiveRoom.mVodPlayer != null && mbLiveRoom.mVodPlayer.isPlaying())
                || (liveType == LiveType.Live && !mAnchor)) {
            // Set before opening the float so onStop and onDestroy see it.
            isFloatRequested = true;
            mbLiveRoom.openFloatVideo(true);
        } else {
            super.onBackPressed();
            // The cover is recycled after the activity starts finishing.
            mbLiveRoom.recycleCover();
        }
    }

    /**
     * With a live link, cancelling it without an other id sends the forced flag and notifies no
     * peer; a failed link just finishes.
     */
    private void onExitConfirm(boolean linkFailed, View v) {
        if (!linkFailed) {
            cancelLinkMic(mbLiveRoom.mRoomInfo.link.link_id, null);
        }else{
            finish();
        }
    }

    /**
     * Closes the room on the server; only a 200 reply goes home, recycles the cover and finishes,
     * and an empty data field is accepted.
     */
    private void closeLive2(View v) {
        String roomid = roomInfo.id + "";
        getApi().closeLive(roomid)
                .enqueue(new Tcallback<BaseEntity<String>>() {
                    @Override
                    public void onCallback(BaseEntity<String> response, int code) {
                        if (code == 200) {
                            HomeActivity.start(LiveRoomActivity.this, 0);
                            mbLiveRoom.recycleCover();
                            finish();
                        }
                    }
                }.acceptNullData(true));
    }

    /**
     * Builds a JSON body such as {"must":1,"link_id":"abc"}, adding "must" only when no other id
     * is given; the peer is notified only after a 200 reply and only when otherId is present.
     */
    private void cancelLinkMic(String linkId, String otherId) {
        Map<String, Object> params = new HashMap<>();
        if (TextUtils.isEmpty(otherId)) {
            params.put("must", 1);
        }
        params.put("link_id", linkId);
        String strEntity = JSON.toJSONString(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        getApi().cancelLiveLink(body)
                .enqueue(new Tcallback<BaseEntity<String>>() {
                    @Override
                    public void onCallback(BaseEntity<String> response, int code) {
                        if (code == 200) {
                            if (!TextUtils.isEmpty(otherId)) {
                                mbLiveRoom.requestCancelLinkMic(otherId);
                            }
                        }
                    }
                }.acceptNullData());
    }

    /**
     * Lets fragments block or allow back presses, such as while a flow must not be interrupted.
     */
    public void enableBack(boolean enable) {
        backEnabled = enable;
    }

    @Override
    public void onDestroy() {
        // Uses the room's own isHorizon flag, not the activity field; a landscape room that was
        // not floated destroys the singleton, and otherwise only the IM group is exited.
        if (roomInfo.isHorizon && !isFloatRequested) {
            MBLiveRoom.destroyInstance();
        } else {
            mbLiveRoom.exitRoom(roomInfo.group_im, true);
        }
        // Reset so the next room starts without a pending float.
        isFloatRequested = false;
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
        StatusBarUtils.setStatusBarMode(getWindow(), false);
        // Tells listeners a room was entered, then rebuilds the blurred background only when no
        // usable cover is cached.
        EventBus.getDefault().post(MsgEvent.obtain(MyConstants.EVENT_ENTERROOM));
        if (mbLiveRoom.coverBitmap == null || mbLiveRoom.coverBitmap.isRecycled()) {
            AppExecutors.getExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    // Loads synchronously on the executor thread and stores the bitmap in
                    // mbLiveRoom so later starts can reuse it.
                    Bitmap backBitmap = ImageUtil.loadOnlySync(LiveRoomActivity.this, roomInfo.cover);
                    mbLiveRoom.setCoverBitmap(backBitmap);
                    if (backBitmap.isRecycled()) return;
                    Bitmap scaleBitmap = Bitmap.createScaledBitmap(backBitmap, backBitmap.getWidth() / scaleRatio,
                            backBitmap.getHeight() / scaleRatio, false);
                    // The downscaled copy is blurred, then the result is set on bgView back on the
                    // UI thread.
                    final Bitmap bitmap = BlurUtils.blur(scaleBitmap, blurRadius, true);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            bgView.setImageBitmap(bitmap);
                        }
                    });
                }
            });
        }
        // Playback or pushing resumes on every start, whether or not the cover was reloaded.
        mbLiveRoom.resumeLiver();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // A live viewer leaving without the back-press float gets a float window, if the layout
        // has one.
        if (!isFloatRequested && liveType == LiveType.Live && !mAnchor) {
            if (floatView != null) {
                mbLiveRoom.openFloatVideo(false);
            }
        }
        mbLiveRoom.pauseLiver();
    }

    /**
     * Sends a link request to another anchor; replies whose link id differs from linkId are
     * ignored, and errors or timeouts do nothing.
     */
    public void requestRoomPK(String beingReqUid, final String linkId) {
        mbLiveRoom.requestRoomPK(beingReqUid, linkId, new IMBLiveRoomListener.RequestLinkMicCallback() {
            @Override
            public void onAccept(final CustomMessage customMessage) {
                if (TextUtils.equals(linkId, customMessage.link.linkId)) {
                    showLoadingProgress();
                    EventBus.getDefault().post(MsgEvent.obtain(MyConstants.EVENT_CLOSE_LINK_NEXT));
                    // The room gets link data holding only this link id, or its existing link id
                    // is replaced.
                    if (mbLiveRoom.mRoomInfo.link == null) {
                        LinkAnchorInfo info = new LinkAnchorInfo();
                        info.link_id = linkId;
                        mbLiveRoom.mRoomInfo.link = info;
                    } else {
                        mbLiveRoom.mRoomInfo.link.link_id = linkId;
                    }
                    isLinkMicActive = true;
                    // Marks the fragment's link button active so it shows the running link.
                    Fragment fragment = adapter.getItem(1);
                    if (fragment != null && fragment instanceof LiveRoomFragment) {
                        ((LiveRoomFragment) fragment).tvLinkAnchor.setActivated(true);
                    }
                    mbLiveRoom.startRemoteView(customMessage, new IMBLiveRoomListener.PlayCallback() {
                        @Override
                        public void onBegin() {

                        }

                        @Override
                        public void onError(int errCode, String errMsg) {

                        }

                        @Override
                        public void onEvent(int event, Bundle param) {

                        }
                    });
                    // Refreshes the locally saved link user after either answer.
                    APPUtils.updateLinkUser();
                }
            }

            @Override
            public void onReject(CustomMessage customMessage) {
                if (TextUtils.equals(linkId, customMessage.link.linkId)) {
                    EventBus.getDefault().post(MsgEvent.obtain(MyConstants.EVENT_HIS_REJECT_LINK));
                    APPUtils.updateLinkUser();
                }
            }

            @Override
            public void onError(int code, String desc) {

            }

            @Override
            public void onTimeOut() {
            }
        });
    }

    /**
     * Creates each page on first request and caches it in a SparseArray, so repeated getItem calls
     * return the same fragment.
     */
    public class RoomPagerAdapter extends FragmentPagerAdapter {
        private SparseArray<Fragment> fragments = new SparseArray<>();

        public RoomPagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            Fragment fragment = fragments.get(position);
            if (fragment == null) {
                if (position == 0) {
                    fragment = LiveRoomEmptyFragment.newInstance();
                } else {
                    // The room fragment gets roomInfo as it is at creation; later switches replace
                    // its data directly.
                    fragment = LiveRoomFragment.newInstance(roomInfo);
                }
                fragments.put(position, fragment);
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return 2;
        }
    }

    /**
     * Live covers running and ended rooms; Video covers replays with status 3 or more.
     */
    public enum LiveType {
        Live, Video
    }
}
