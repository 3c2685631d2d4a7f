/*
 * Controls one live room for a LiveRoomActivity. It pushes the anchor's camera with a beauty
 * filter, plays the anchor or mixed stream for viewers, plays replays, and runs the link-mic and
 * PK handshake as CustomMessage objects sent over IM. Callers get the singleton, call setListener
 * and setListenerHandler, and bind views with bindLiveData. They then take the anchor path
 * (prePush, startLivePush) or the viewer path (enterRoomConfig). Incoming IM events are filtered
 * by room and forwarded to the IMBLiveRoomListener through invokeCallback, which posts a
 * reflective call on the handler; exitRoom releases every player and clears the singleton.
 */
package com.shopping.shenzhen.module.live.mlvb;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.database.ContentObserver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.faceunity.beautycontrolview.EffectEnum;
import com.faceunity.beautycontrolview.FURenderer;
import com.shopping.shenzhen.R;
import com.shopping.shenzhen.base.App;
import com.shopping.shenzhen.bean.account.BaseEntity;
import com.shopping.shenzhen.bean.chat.CustomMessage;
import com.shopping.shenzhen.bean.live.LiveGroupInfo;
import com.shopping.shenzhen.bean.live.LiveRoomInfo;
import com.shopping.shenzhen.constants.MyConstants;
import com.shopping.shenzhen.module.base.AppConfig;
import com.shopping.shenzhen.module.base.MsgEvent;
import com.shopping.shenzhen.module.base.MyContext;
import com.shopping.shenzhen.module.dialog.MessageDialog;
import com.shopping.shenzhen.module.live.LinkMicActivity;
import com.shopping.shenzhen.module.live.LiveRoomActivity;
import com.shopping.shenzhen.module.live.LiveRoomFragment;
import com.shopping.shenzhen.module.net.Tcallback;
import com.shopping.shenzhen.module.video.FloatVideoView;
import com.shopping.shenzhen.service.LogService;
import com.shopping.shenzhen.uikit.middle.IMMessageMgr;
import com.shopping.shenzhen.utils.APPUtils;
import com.shopping.shenzhen.utils.AppExecutors;
import com.shopping.shenzhen.utils.BlurUtils;
import com.shopping.shenzhen.utils.GsonUtils;
import com.shopping.shenzhen.utils.ImageUtil;
import com.shopping.shenzhen.utils.LogUtils;
import com.shopping.shenzhen.utils.SPUtils;
import com.shopping.shenzhen.utils.SensitiveWordsUtils;
import com.shopping.shenzhen.utils.ToastUtils;
import com.tencent.imsdk.TIMGroupSystemElem;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.ITXLivePushListener;
import com.tencent.rtmp.TXLivePlayConfig;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.TXLivePushConfig;
import com.tencent.rtmp.TXLivePusher;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Shared state such as mRoomInfo, liveView, the pusher, the players and handler is filled in by
 * the bind and setup methods. Almost every message builder reads mRoomInfo.id and group_im, so
 * bindLiveData or bindRoomData must run before any of them.
 */
public class MBLiveRoomImp extends MBLiveRoom implements IMMessageMgr.IMMessageListener {

    /**
     * Created by prePush. switchCamera, switchMirror and the mirror handling reach the pusher
     * through mActivity.mbLiveRoom rather than this field, so they act on whichever instance the
     * activity holds.
     */
    public TXLivePusher mLivePusher;
    public TXLivePushConfig mPushConfig;
    /**
     * Main player for the anchor stream or the mixed link stream. enterRoomConfig creates it
     * lazily, and exitRoom and quitJoinAnchor stop it and set it back to null.
     */
    public TXLivePlayer mLivePlayer;
    /**
     * Replay player, created anew on every watchReplay call and paused or resumed together with
     * the live player by pauseLiver and resumeLiver.
     */
    public TXVodPlayer mVodPlayer;
    public LiveRoomInfo mRoomInfo;
    protected CallStateListener phoneListener;
    /**
     * Single shared instance. getInstance builds it from the first context passed, and
     * destroyInstance, called at the end of exitRoom, drops it so the next getInstance builds a
     * new one.
     */
    protected static MBLiveRoomImp instance;
    private OrientationObserver orientationObserver;
    private TXCloudVideoView liveView;
    /**
     * Floating window view. openFloatVideo starts playback in it and resumeLiver re-registers its
     * event bus subscription.
     */
    public FloatVideoView mFloatView;
    protected IMMessageMgr imManager;
    protected IMBLiveRoomListener listener = null;
    public FURenderer mFURenderer;
    /**
     * Starts true so the first processed camera frame creates the beauty renderer's surface;
     * onTextureDestoryed sets it back so the next frame re-creates it.
     */
    private boolean textureDestroyed = true;
    public LiveRoomActivity mActivity;
    /**
     * Together with mVideoPlay this gates resumeLiver: the replay player is resumed only while it
     * is playing and not paused by the user.
     */
    public boolean mVideoPause = false;
    public boolean mVideoPlay;

    /**
     * Every invokeCallback posts through this handler, so setListenerHandler must have been called
     * before any listener callback can be delivered.
     */
    protected Handler handler = null;
    private Runnable delayedTask = null;
    private Runnable retryTask = null;
    /**
     * Set by requestJoinAnchor and requestRoomPK. handleLinkMessage uses it for exactly one
     * response message and then clears it.
     */
    private IMBLiveRoomListener.RequestLinkMicCallback linkMicCallback;

    // 原始PK消息
    private CustomMessage pkMessage;

    // linkState = 0 说明当前没有在pk 或者连麦
    // linkState = 1 说明正在pk 或者连麦
    private int linkState = 0;

    // 采用Map的方式来管理连麦实例
    protected HashMap <String, PlayerItem> playerItems = new LinkedHashMap <>();

    // roomMode = 1：主播模式，从推流开始
    // roomMode = 2：观众模式，从播流开始
    protected int roomMode = 0;

    /**
     * The context is cast to LiveRoomActivity, so passing any other context type throws
     * ClassCastException; all later UI work goes through this activity.
     */
    public MBLiveRoomImp(Context ctx) {
        mActivity = (LiveRoomActivity) ctx;
    }

    public void setCoverBitmap(Bitmap coverBitmap) {
        this.coverBitmap = coverBitmap;
    }

    /**
     * Cover image that openFloatVideo turns into a blurred background for the floating window;
     * recycleCover recycles it when the room is left.
     */
    public Bitmap coverBitmap;

    /**
     * Double-checked lazy creation. The context only matters on the first call; later calls return
     * the existing instance and ignore ctx.
     */
    public static MBLiveRoomImp getInstance(Context ctx) {
        if (instance == null) {
            synchronized (MBLiveRoomImp.class) {
                if (instance == null) {
                    instance = new MBLiveRoomImp(ctx);
                }
            }
        }
        return instance;
    }

    /**
     * Only clears the static reference and releases no players or listeners, which is why exitRoom
     * does its own cleanup before calling it.
     */
    public static void destroyInstance() {
        if (instance != null) {
            synchronized (MBLiveRoomImp.class) {
                if (instance != null)
                    instance = null;
            }
        }
    }

    /**
     * The IM manager is fetched and this object registered as its message listener only on the
     * first call; later calls just replace the room listener.
     */
    @Override
    public void setListener(IMBLiveRoomListener listener) {
        this.listener = listener;
        if (imManager == null) {
            imManager = IMMessageMgr.getInstance(mActivity);
            imManager.setIMMessageListener(this);
        }
    }

    /**
     * A null handler falls back to one on the application's main looper, so callbacks then run on
     * the UI thread.
     */
    @Override
    public void setListenerHandler(Handler handler) {
        if (handler != null) {
            this.handler = handler;
        } else
        this.handler = new Handler(App.mContext.getMainLooper());
    }

    /**
     * Stores the render view, floating view and room info. prePush and enterRoomConfig show a
     * toast instead of starting when the view or room info is missing, and watchReplay uses both
     * directly.
     */
    @Override
    public void bindLiveData(TXCloudVideoView liveView, FloatVideoView mFloatView, LiveRoomInfo info) {
        this.liveView = liveView;
        this.mRoomInfo = info;
        this.mFloatView = mFloatView;
    }

    /**
     * Replaces only the room info and keeps the views bound earlier.
     */
    public void bindRoomData(LiveRoomInfo info) {
        this.mRoomInfo = info;
    }

    /**
     * Anchor-side setup. It marks roomMode 1, builds the beauty renderer and the pusher, applies
     * the push config and installs the frame processor. It then starts the camera preview in
     * liveView and listens for phone calls. Pushing itself is not started here; startLivePush does
     * that.
     */
    @Override
    public void prePush() {
        if (liveView != null && mRoomInfo != null) {
            roomMode = 1;
            mFURenderer = new FURenderer.Builder(mActivity).a(0).a(false).
                    b(false).c(true).a(EffectEnum.Effect_fengya_ztt_fu.effect()).build();
            // 创建推流结构体
            mPushConfig = new TXLivePushConfig();
            mLivePusher = new TXLivePusher(mActivity);

            mPushConfig.setEnableZoom(false);
            mPushConfig.setConnectRetryCount(10);// 重连次数
            mPushConfig.setConnectRetryInterval(5);// 重连间隔
            mPushConfig.setTouchFocus(false);// 自动对焦
            //  启动 AEC 回声消除
            mPushConfig.enableAEC(true);
            // 启动 AGC 自动增益
            mPushConfig.enableAGC(true);
            // 启动 ANS 噪音抑制
            mPushConfig.enableANS(true);
            // 本地视频镜像模式
            mPushConfig.setLocalVideoMirrorType(1);
            mPushConfig.setVolumeType(1);
            // 硬件加速
            mPushConfig.setHardwareAcceleration(1);

            // 画质
            mLivePusher.setVideoQuality(mRoomInfo.video_quality, true, false);
            // 配置 config
            mLivePusher.setConfig(mPushConfig);

            // Each camera texture is passed through the beauty renderer, and the texture id it
            // returns is used in place of the camera texture, so the filter applies to what is
            // pushed.
            mLivePusher.setVideoProcessListener(new TXLivePusher.VideoCustomProcessListener() {
                @Override
                public int onTextureCustomProcess(int textureId, int textureWidth, int textureHeight) {
                    // Lazily creates the renderer's surface on the rendering thread the first time
                    // a frame arrives, either after creation or after a destroy.
                    if(textureDestroyed) {
                        LogUtils.logDebug("onTextureCustomProcess: create");
                        mFURenderer.onSurfaceCreated();
                        textureDestroyed = false;
                    }
                    return mFURenderer.onDrawFrameSingleInputTex(textureId, textureWidth, textureHeight);
                }

                // Releases the renderer's surface and re-arms textureDestroyed so that a new
                // texture context gets a fresh surface.
                @Override
                public void onTextureDestoryed() {
                    LogUtils.logDebug("onTextureDestoryed: t:" + Thread.currentThread().getId());
                    mFURenderer.onSurfaceDestroyed();
                    textureDestroyed = true;
                }

                @Override
                public void onDetectFacePoints(float[] floats) {
                    // 未使用
                }
            });

            // 推流过程切后台的保护图片
            Bitmap bmp = loadPauseBitmap(mActivity.getResources(), R.drawable.live_pasue);
            // The pause bitmap is decoded at its resource density by loadPauseBitmap; stopPush
            // later clears it again with setPauseImg(null).
            mPushConfig.setPauseImg(bmp);
            mPushConfig.setPauseFlag(3);

            mPushConfig.setVideoEncoderXMirror(true);

            //  横屏推流
            if (mRoomInfo.isHorizon) {
                // Only horizontal rooms rotate the preview. applyHorizontalOrientation restarts
                // the preview only when already pushing, which has not started at this point.
                applyHorizontalOrientation();
            }

            // 配置config
            mLivePusher.setConfig(mPushConfig);
            // The config is applied a second time because the pause image, the encoder mirror and
            // the orientation were set after the first setConfig, and the preview must start with
            // them in place.
            mLivePusher.startCameraPreview(liveView);  // 开始摄像头采集预览
            // Registers a CallStateListener so that ringing or active calls pause the pusher and
            // the idle state resumes it; releaseListeners unregisters it.
            listenCallState(mLivePusher);
        } else {
            // Reached when bindLiveData has not supplied a view or room info; no pusher is
            // created.
            ToastUtils.showToast(App.mContext, "读取数据失败,请重新进入房间");
        }
    }

    /**
     * Creates the pusher on demand, then starts pushing to rtmpUrl. An empty URL returns without
     * calling the callback. A start result of -5 or -1 reports onPushError(-1, ...) and leaves
     * pushing false. Otherwise pushing is set, and a new PushListener forwards later push events
     * to the callback on the handler.
     */
    @Override
    public void startLivePush(String rtmpUrl, final IMBLiveRoomListener.StandardCallback callback) {
        if (mLivePusher == null) {
            prePush();
        }
        // 判空
        if (TextUtils.isEmpty(rtmpUrl)) {
            return;
        }
        int result = mLivePusher.startPusher(rtmpUrl);
        if (result == -5 || result == -1) {
            LogUtils.logDebug("startRTMPPush: license 校验失败");
            callback.onPushError(-1, "启动失败");
            return;
        }
        pushing = true; // 推流开启
        pushListener = new PushListener(); // 推流事件监听
        pushListener.setCallback(callback);
        mLivePusher.setPushListener(pushListener);
    }

    /**
     * True from a successful startPusher call until stopPush. switchCamera uses it to skip
     * switching while a push that was started is no longer running.
     */
    private boolean pushing;
    private PushListener pushListener;

    /**
     * True only for an exact portrait request; sensor, landscape or unspecified orientations all
     * return false.
     */
    public boolean getActivityIfPortrait() {
        return mActivity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    /**
     * Viewer-side setup. It marks roomMode 2, reuses or creates the live player, sets retries and
     * hardware decode, and routes play events to the activity. It then fits liveView to the room's
     * orientation and starts playback through startPlay.
     */
    @Override
    public void enterRoomConfig() {
        if (liveView != null && mRoomInfo != null) {
            roomMode = 2;
            if (mLivePlayer == null) {
                mLivePlayer = new TXLivePlayer(mActivity);
            }

            TXLivePlayConfig cfg = new TXLivePlayConfig();
            cfg.setConnectRetryInterval(5);
            cfg.setConnectRetryCount(10);
            mLivePlayer.setConfig(cfg);
            mLivePlayer.setPlayerView(liveView);
            mLivePlayer.setRenderMode(0);
            mLivePlayer.enableHardwareDecode(true);
            mLivePlayer.setRenderRotation(0);
            mLivePlayer.setPlayListener(mActivity);
            // 根据直播方向设置容器显示方式
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) liveView.getLayoutParams();
            // 直播间为横屏直播,而当前界面为竖屏
            boolean isVerticalTHorizon = !mActivity.isHorizon;
            // Example: room isHorizon true and activity isHorizon false give a 750:450 box biased
            // to 0.34, above the vertical centre of the portrait screen. Every other combination
            // clears the ratio and centres the view at 0.5.
            if (mRoomInfo.isHorizon && isVerticalTHorizon) {
                // 横屏直播在竖屏界面中按固定宽高比显示
                params.dimensionRatio = "750:450";
                params.verticalBias = 0.34f;
            } else {
                // 置空
                params.dimensionRatio = null;
                params.verticalBias = 0.5f;
            }
            updateCloseButton();
            liveView.setLayoutParams(params);
            startPlay();
        } else {
            ToastUtils.showToast(App.mContext, "读取数据失败,请重新进入房间");
        }
    }

    /**
     * Replay setup. It creates a new VOD player bound to liveView and applies the same orientation
     * layout as enterRoomConfig, but starts no playback itself. liveView and mRoomInfo must be
     * bound beforehand.
     */
    @Override
    public void watchReplay() {
        mVodPlayer = new TXVodPlayer(mActivity);
        TXVodPlayConfig cfg = new TXVodPlayConfig();
        cfg.setConnectRetryCount(10);
        cfg.setConnectRetryInterval(5);
        mVodPlayer.setConfig(cfg);
        mVodPlayer.setPlayerView(liveView);
        mVodPlayer.setRenderMode(0);
        mVodPlayer.setRenderRotation(0);
        // 根据直播方向设置容器显示方式
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) liveView.getLayoutParams();
        // 直播间为横屏直播,而当前界面为竖屏
        boolean isVerticalTHorizon = !mActivity.isHorizon;
        if (mRoomInfo.isHorizon && isVerticalTHorizon) {
            // 横屏直播在竖屏界面中按固定宽高比显示
            params.dimensionRatio = "750:450";
            params.verticalBias = 0.34f;
        } else {
            // 置空
            params.dimensionRatio = null;
            params.verticalBias = 0.5f;
        }
        updateCloseButton();
        liveView.setLayoutParams(params);
    }

    /**
     * The close button is hidden and disabled only when a landscape room is shown on a landscape
     * screen. In every other case it is shown, and the first line re-enables it.
     */
    private void updateCloseButton() {
        mActivity.ivClose.setEnabled(true);
        if (mRoomInfo.isHorizon) {
            if (mActivity.isHorizon) {
                mActivity.hideView(mActivity.ivClose);
                mActivity.ivClose.setEnabled(false);
            } else {
                mActivity.showView(mActivity.ivClose);
            }
        } else {
            mActivity.showView(mActivity.ivClose);
        }
    }

    // 退出直播间, 释放资源
    @Override
    public void exitRoom(String groupId, boolean isZb) {
        // Teardown order: link players, then the pusher, then the phone and orientation listeners,
        // then the main and replay players with their last frame cleared. Only the anchor (isZb
        // true) destroys liveView and quits the IM group. destroyInstance runs last, so later
        // getInstance calls build a fresh object.
        releasePlayers();
        // 停止推流
        stopPush();
        // 释放listener资源
        releaseListeners();
        // 释放播流资源
        if (mLivePlayer != null) {
            mLivePlayer.stopPlay(true); // true 代表清除最后一帧画面
            mLivePlayer = null;
        }
        // 释放点播资源
        if (mVodPlayer != null) {
            mVodPlayer.stopPlay(true);
            mVodPlayer = null;
        }
        if (liveView != null && isZb) {
            liveView.onDestroy();
            liveView = null;
        }
        // 退出群组
        if (isZb && !TextUtils.isEmpty(groupId)) {
            // The IM message listener is removed only once the quit completes, so it stays
            // registered until then.
            IMMessageMgr.getInstance(mActivity).quitGroup(groupId, new IMMessageMgr.OtherListener() {
                @Override
                public void onGroupQuit(String groupId, boolean isAnchor) {
                    IMMessageMgr.getInstance(mActivity).setIMMessageListener(null);
                }
            });
        }
        // 置空
        destroyInstance();
    }

    // 切换前后摄像头
    @Override
    public void switchCamera() {
        // Skipped when the activity cannot push, or when a push was started but the pusher reports
        // that it is not pushing.
        if (!mActivity.canPushLive)
            return;
        if (pushing && !mActivity.mbLiveRoom.mLivePusher.isPushing())
            return;
        // The front-camera flag flips before the switch, and the beauty renderer is told the new
        // facing so its processing follows the camera.
        mActivity.mFrontCamera = !mActivity.mFrontCamera;
        try {
            mActivity.mbLiveRoom.mLivePusher.switchCamera();
            mActivity.mbLiveRoom.mPushConfig.setFrontCamera(mActivity.mFrontCamera);
            mFURenderer.onCameraChange(mActivity.mFrontCamera ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK, 0);
            // 切换到后置摄像头时关闭镜像
            if (!mActivity.mFrontCamera) {
                // Mirror state changes only when lastMirror is true. Going to the back camera sets
                // mirror type 2 with mMirror false, and going back to the front sets type 1 with
                // mMirror true. With lastMirror false nothing more happens, and any exception
                // thrown here is ignored.
                if (!mActivity.lastMirror)
                    return;
                mActivity.mbLiveRoom.mPushConfig.setLocalVideoMirrorType(2);
                // 配置 config
                mActivity.mbLiveRoom.mLivePusher.setConfig(mActivity.mbLiveRoom.mPushConfig);
                mActivity.mMirror = false;
                mActivity.mbLiveRoom.mLivePusher.setMirror(mActivity.mMirror);
            } else {
                // 切换到前置摄像头时恢复之前的镜像
                if (!mActivity.lastMirror)
                    return;
                if (!mActivity.canPushLive)
                    return;
                mActivity.mMirror = true;
                mActivity.mbLiveRoom.mPushConfig.setLocalVideoMirrorType(1);
                mActivity.mbLiveRoom.mLivePusher.setConfig(mActivity.mbLiveRoom.mPushConfig);
                mActivity.mbLiveRoom.mLivePusher.setMirror(mActivity.mMirror);
            }
        } catch (Exception ignored) {
        }
    }

    // 镜像模式
    @Override
    public void switchMirror() {
        // Only the front camera can be mirrored. Each call flips mMirror and copies it into
        // lastMirror so that switchCamera can restore it. Mirror type 1 goes with mMirror true and
        // type 2 with false, and the loading indicator is dismissed by the handler 500 ms later.
        if (!mActivity.canPushLive)
            return;
        if (mActivity.mFrontCamera) {
            mActivity.mMirror = !mActivity.mMirror;
            // 备份镜像状态
            mActivity.lastMirror = mActivity.mMirror;
            mActivity.showLoadingProgress();
            mActivity.mbLiveRoom.mPushConfig.setLocalVideoMirrorType(mActivity.mMirror ? 1 : 2);
            mActivity.mbLiveRoom.mLivePusher.setConfig(mActivity.mbLiveRoom.mPushConfig);
            mActivity.mbLiveRoom.mLivePusher.setMirror(mActivity.mMirror);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mActivity.dismissLoadingProgress();
                }
            }, 500);
        } else {
            ToastUtils.showToast(mActivity, "后置摄像头不能使用镜像功能");
        }
    }

    // 申请连麦
    @Override
    public void requestJoinAnchor(String userId, String addrStream, IMBLiveRoomListener.RequestLinkMicCallback callback) {
        // 创建自定义消息(表示事件变化消息)
        CustomMessage message = new CustomMessage();
        // Builds a linkMic request carrying addrStream as linkId and sends it one-to-one to
        // userId. The callback is kept in linkMicCallback so that the peer's response, handled in
        // handleLinkMessage, reaches onAccept or onReject; only a send failure is reported here,
        // through onError.
        message.msgId = APPUtils.getRandomId();
        message.type = "linkMic";
        message.avatar = App.myAccount.data.avatar;
        message.nick = App.myAccount.data.nick;
        message.liveId = mRoomInfo.id;
        message.userId = App.myAccount.data.user_id;
        CustomMessage.Link linkMic = new CustomMessage.Link();
        linkMic.type = "request";
        linkMic.linkId = addrStream;
        linkMic.text = "发起了连麦邀请";
        message.link = linkMic;
        // 记录下回调
        this.linkMicCallback = callback;
        // 发送点对点消息
        if (imManager != null) {
            imManager.sendC2CMessage(userId, message, new IMMessageMgr.Callback() {
                @Override
                public void onError(int code, String desc) {
                    if (callback != null)
                        callback.onError(code, desc);
                }

                @Override
                public void onSuccess(Object... data) {

                }
            });
        }
    }

    // 响应连麦(需要主播响应)
    @Override
    public int responseJoinAnchor(String userId, String other_user_id, String addrStream, boolean agree, String reason) {
        // 如果当前主播在连麦流状态， 无法接受其余人的邀请
        if (playerItems.size() > 0 && linkState == 1) {
            // Busy means at least one remote player and linkState 1 at the same time. For example,
            // one entry in playerItems with linkState 1 returns -1 before anything is sent; either
            // condition alone does not block.
            LogUtils.logDebug("当前主播在连麦状态,无法接受其余人的邀请");
            LogService.log("当前主播在连麦状态,无法接受其余人的邀请");
            return -1;
        }
        // 设置连麦状态
        if (agree)
            linkState = 1;
        else
            linkState = 0;
        // 创建自定义消息(表示事件变化消息)
        CustomMessage message = new CustomMessage();
        // Reached when not busy, with linkState already following agree, so a rejection resets it
        // to 0. The response is a linkMic message with result accept or reject. Only an acceptance
        // carries addrStream as stream, and other_user_id travels as linkId. Send errors are
        // ignored, and 0 is returned even when imManager is null and nothing is sent.
        message.msgId = APPUtils.getRandomId();
        message.type = "linkMic";
        message.avatar = App.myAccount.data.avatar;
        message.nick = App.myAccount.data.nick;
        message.liveId = mRoomInfo.id;
        message.userId = App.myAccount.data.user_id;
        CustomMessage.Link linkMic = new CustomMessage.Link();
        linkMic.type = "response";
        linkMic.result = agree ? "accept" : "reject";
        linkMic.reason = reason;
        linkMic.text = agree ? "接受了连麦邀请" : "拒绝了连麦邀请";
        if (agree)
            linkMic.stream = addrStream; // 只有成功才需要返回一个拉流地址
        linkMic.linkId = other_user_id;
        message.link = linkMic;
        // 发送点对点消息
        if (imManager != null) {
            imManager.sendC2CMessage(userId, message, new IMMessageMgr.Callback() {
                @Override
                public void onError(int code, String desc) {

                }

                @Override
                public void onSuccess(Object... data) {

                }
            });
        }
        return 0;
    }

    // 主播响应: 开始启动推流
    @Override
    public void joinAnchor(final IMBLiveRoomListener.JoinAnchorCallback callback) {
        // 1.获取推流地址
        mActivity.getApi().getPushUrl(0).enqueue(new Tcallback<BaseEntity<String>>() {
            @Override
            public void onCallback(BaseEntity<String> body, int code) {
                // Only a 200 response proceeds. Any other code is reported to the
                // JoinAnchorCallback as an error.
                if (code == 200) {
                    // 2.开启推流
                    String url = AppConfig.PUSH + body.data;
                    // The push URL is the configured PUSH prefix followed by the server's data
                    // string. Push success or failure is then relayed to the JoinAnchorCallback as
                    // onSuccess or onError.
                    startLivePush(url, new IMBLiveRoomListener.StandardCallback() {
                        @Override
                        public void onPushError(int code, String desc) {
                            callback.onError(code, desc);
                        }

                        @Override
                        public void onPushSuccess() {
                            callback.onSuccess();
                        }
                    });
                } else {
                    callback.onError(code, "获取推流地址失败");
                }
            }
        }.acceptNullData());
    }

    // 退出连麦：主播端可以调用，观众也可以调用
    @Override
    public void quitJoinAnchor(IMBLiveRoomListener.QuitAnchorCallback callback) {
        // 断开连麦流
        stopPush();
        // 断开直播流
        releasePlayers();
        // 停掉主播流
        if (mLivePlayer != null) {
            mLivePlayer.stopPlay(true); // true 代表清除最后一帧画面
            mLivePlayer = null;
        }
        // onSuccess is posted on the handler after the pusher, the link players and the main
        // player have all been stopped. mLivePlayer is null afterwards, so enterRoomConfig must
        // run again before startPlay.
        invokeCallback(callback, "onSuccess");
    }

    // 踢出连麦观众
    @Override
    public void kickOutJoinAnchor(String userId) {
        // 创建自定义消息(表示事件变化消息)
        CustomMessage message = new CustomMessage();
        // Sends a kickout linkMic message with empty text, which the receiver's handleLinkMessage
        // turns into onKickOutJoinAnchor. This method releases nothing locally.
        message.msgId = APPUtils.getRandomId();
        message.type = "linkMic";
        message.avatar = App.myAccount.data.avatar;
        message.nick = App.myAccount.data.nick;
        message.liveId = mRoomInfo.id;
        message.userId = App.myAccount.data.user_id;
        CustomMessage.Link linkMic = new CustomMessage.Link();
        linkMic.type = "kickout";
        linkMic.text = "";
        message.link = linkMic;
        // 发送点对点消息
        if (imManager != null) {
            imManager.sendC2CMessage(userId, message, new IMMessageMgr.Callback() {
                @Override
                public void onError(int code, String desc) {
                }

                @Override
                public void onSuccess(Object... data) {

                }
            });
        }
    }

    // 申请连麦PK(需要主播响应)
    @Override
    public void requestRoomPK(String userId, String addrStream, IMBLiveRoomListener.RequestLinkMicCallback callback) {
        // 创建自定义消息(表示事件变化消息)
        CustomMessage message = new CustomMessage();
        // Same request shape as requestJoinAnchor but typed pk, so the receiver routes it to
        // onRequestRoomPK, and the message is also kept in pkMessage. Unlike requestJoinAnchor, a
        // send failure is not reported to the callback, which only hears the peer's accept or
        // reject.
        message.msgId = APPUtils.getRandomId();
        message.type = "pk";
        message.avatar = App.myAccount.data.avatar;
        message.nick = App.myAccount.data.nick;
        message.liveId = mRoomInfo.id;
        message.userId = App.myAccount.data.user_id;
        CustomMessage.Link linkMic = new CustomMessage.Link();
        linkMic.type = "request";
        linkMic.linkId = addrStream;
        linkMic.text = "发起了连麦邀请";
        message.link = linkMic;
        // 记录下回调
        this.linkMicCallback = callback;
        this.pkMessage = message;
        // 发送点对点消息
        if (imManager != null) {
            imManager.sendC2CMessage(userId, message, new IMMessageMgr.Callback() {
                @Override
                public void onError(int code, String desc) {
                }

                @Override
                public void onSuccess(Object... data) {

                }
            });
        }
    }

    // 同意响应连麦PK(需要主播响应)
    @Override
    public int responseRoomPK(String userId, String other_user_id, String addrStream, boolean agree, String reason) {
        // 如果当前主播在PK流状态， 无法接受其余人的邀请
        if (playerItems.size() > 0 && linkState == 1) {
            // Same busy rule as responseJoinAnchor: an existing remote player while linkState is 1
            // logs both values and returns -1 without sending.
            LogService.log("当前主播在PK状态,无法接受其余人的邀请播放器数量:" + playerItems.size() + "流状态" + linkState);
            return -1;
        }
        // 设置PK状态
        if (agree)
            linkState = 1;
        else
            linkState = 0;
        // 创建自定义消息(表示事件变化消息)
        CustomMessage message = new CustomMessage();
        // The pk response matches the linkMic response field for field; on the requesting side the
        // linkMicCallback stored by requestRoomPK receives the result.
        message.msgId = APPUtils.getRandomId();
        message.type = "pk";
        message.avatar = App.myAccount.data.avatar;
        message.nick = App.myAccount.data.nick;
        message.liveId = mRoomInfo.id;
        message.userId = App.myAccount.data.user_id;
        CustomMessage.Link linkMic = new CustomMessage.Link();
        linkMic.type = "response";
        linkMic.result = agree ? "accept" : "reject";
        linkMic.text = agree ? "接受了连麦邀请" : "拒绝了连麦邀请";
        if (agree)
            linkMic.stream = addrStream; // 只有成功才需要返回一个拉流地址
        linkMic.reason = reason;
        linkMic.linkId = other_user_id;
        message.link = linkMic;
        // 发送点对点消息
        if (imManager != null) {
            imManager.sendC2CMessage(userId, message, new IMMessageMgr.Callback() {
                @Override
                public void onError(int code, String desc) {

                }

                @Override
                public void onSuccess(Object... data) {

                }
            });
        }
        return 0;
    }

    // A-看到B申请连麦,启动播放视图,情况1
    // B-启动播放视图,情况2
    // 拉取连麦者的直播流,播放远端画面
    @Override
    public void startRemoteView(CustomMessage message, final IMBLiveRoomListener.PlayCallback callback) {
        // 先判空
        if (TextUtils.isEmpty(message.userId)) {
            // A message without a sender id cannot be keyed in playerItems, so only the loading
            // indicator is dismissed.
            mActivity.dismissLoadingProgress();
            return;
        }
        // 之前存在直接移除
        if (playerItems.containsKey(message.userId)) {
            // A player already running for this user is kept as is. A stopped one is destroyed and
            // replaced below, so repeated notify messages do not stack players for the same user.
            if (playerItems.get(message.userId).player.isPlaying()) {
                // 正在播放就啥也不管了
                mActivity.dismissLoadingProgress();
                return;
            }
            // 先将之前的玩意儿干掉
            PlayerItem item = playerItems.remove(message.userId);
            item.destroy();
        }
        // 连麦时切换推流画质
        if (roomMode == 1 && mLivePusher != null) {
            // While linked, the anchor pushes at quality 4; stopRemoteView restores
            // mRoomInfo.video_quality.
            mLivePusher.setVideoQuality(4, true, false);
        }
        mActivity.invisibleView(mActivity.txLinkHimView);
        // The anchor plays the remote stream in the side view txLinkHimView next to its own
        // camera, while a viewer plays it in its main view.
        TXCloudVideoView localView = mActivity.mAnchor ? mActivity.txLinkHimView : mActivity.mLiveView;

        // 重新处理大小
        ConstraintLayout.LayoutParams mainParams = (ConstraintLayout.LayoutParams) mActivity.mLiveView.getLayoutParams();
        // 如果是主播,需要调整大小，观众不需要,因为只显示一个画面
        if (mActivity.mAnchor) { // 自己是主播
            // For the anchor the main view shrinks to half width and sits left of the remote view;
            // stopRemoteView restores full width.
            mainParams.matchConstraintPercentWidth = 0.5f;
            mainParams.rightToLeft = mActivity.txLinkHimView.getId();
        }
        // For both roles the main view is aligned top and bottom with the remote view;
        // stopRemoteView rebinds these to the parent.
        mainParams.topToTop = mActivity.txLinkHimView.getId();
        mainParams.bottomToBottom = mActivity.txLinkHimView.getId();
        mActivity.mLiveView.setLayoutParams(mainParams); // 重新赋值

        // 显示头像,根据类型分
        if (mActivity instanceof LinkMicActivity) {
            // The linked user's avatar and name go into the link-people panel. They are taken from
            // the activity itself for LinkMicActivity, or from the fragment at adapter position 1
            // otherwise.
            LinkMicActivity activity = (LinkMicActivity) mActivity;
            ImageUtil.loadImg(activity, activity.cvAvatarSmall, message.avatar);
            activity.tvHisName.setText(message.nick);
            mActivity.showView(activity.clLinkPeople);
        } else if (mActivity instanceof LiveRoomActivity) {
            // 直接拿到LiveRoomFragment对象
            LiveRoomFragment fragment = (LiveRoomFragment) mActivity.adapter.getItem(1);
            if (fragment != null) {
                ImageUtil.loadImg(mActivity, fragment.cvAvatarSmall, message.avatar);
                fragment.tvHisName.setText(message.nick);
                mActivity.showView(fragment.clLinkPeople);
            }
        }
        // 开启新的拉流连接
        TXLivePlayer player = new TXLivePlayer(mActivity);
        // Retry count and interval match the main player's settings from enterRoomConfig.
        TXLivePlayConfig cfg = new TXLivePlayConfig();
        cfg.setConnectRetryInterval(5);
        cfg.setConnectRetryCount(10);
        player.setConfig(cfg);
        player.setPlayerView(localView);
        player.enableHardwareDecode(true);
        player.setRenderMode(0);

        mActivity.showView(localView, mActivity.ivLinkMic);
        // 创建参数
        PlayerItem item = new PlayerItem(localView, player, message.link.stream);
        // The item is registered before playback starts so that the play listener and
        // flushReLinkMic can find it by user id; stream is kept for restarts.
        playerItems.put(message.userId, item);
        // 设置回调
        player.setPlayListener(new ITXLivePlayListener() {
            @Override
            public void onPlayEvent(int i, Bundle bundle) {
                // Every event first dismisses the loading progress. 2007 shows the link loading
                // view in its non-activated state. 2003, 2004 and 2105 hide it, clear
                // retryPlayFailed and call onBegin. 2006 and -2301 set retryPlayFailed, which lets
                // flushReLinkMic restart, and call onError. 2103 and -2302 show the loading view
                // activated and pass the event on, and all other events go to onEvent.
                String msg = "连麦拉取对方直播流receive event:" + i + ", " + message.link.stream + "," + bundle.getString("EVT_MSG");
                LogService.log(msg);
                mActivity.dismissLoadingProgress();
                // 加载中
                if (i == 2007) {
                    mActivity.ivLinkLoading.setActivated(false);
                    mActivity.showView(mActivity.clPlayLoadingHim);
                } else if (i == 2003 || i == 2004 || i == 2105) {
                    mActivity.hideView(mActivity.clPlayLoadingHim);
                    playerItems.get(message.userId).retryPlayFailed = false;
                    invokeCallback(callback, "onBegin"); // 调用成功的回调
                    // 播放结束或断连事件
                } else if (i == 2006 || i == -2301) {
                    playerItems.get(message.userId).retryPlayFailed = true;
                    invokeCallback(callback, "onError", i, "[LivePlayer] 播放异常[" + bundle.getString("EVT_MSG") + "]");// 调用失败的回调
                    // 网络重连事件
                } else if (i == 2103 || i == -2302) {
                    mActivity.ivLinkLoading.setActivated(true);
                    mActivity.showView(mActivity.clPlayLoadingHim);
                    invokeCallback(callback, "onEvent", i, bundle);
                } else {
                    invokeCallback(callback, "onEvent", i, bundle);// 其它信息，包括网络状态等信息的回调
                }
            }

            @Override
            public void onNetStatus(Bundle bundle) {
            }
        });
        player.startPlay(message.link.stream, 5);
        LogService.log("连麦开始,开始拉取副播远端视图:" + message.userId);
    }

    // 停止当前远端的视图
    @Override
    public void stopRemoteView(String other_userId) {
        // The player is removed and destroyed only for a non-empty, registered id; the rest runs
        // regardless. It restores the anchor's push quality, hides the link panel, icon and side
        // view, and re-attaches mLiveView to its parent. For the anchor the width returns to 100%
        // with left and right bound to the parent again.
        LogService.log("连麦终止,准备移除副播远端视图:" + other_userId);
        if (!TextUtils.isEmpty(other_userId) && playerItems.containsKey(other_userId)) {
            PlayerItem item = playerItems.remove(other_userId);
            item.destroy();
            LogService.log("连麦终止,已移除副播远端视图:" + other_userId);
        }
        /* 恢复本端推流信息 */
        if (roomMode == 1 && mLivePusher != null) {
            mLivePusher.setVideoQuality(mRoomInfo.video_quality, true, false);
        }
        // 先隐藏头像的显示
        LiveRoomFragment fragment = (LiveRoomFragment) mActivity.adapter.getItem(1);
        // 直接隐藏
        if (fragment != null)
            mActivity.hideView(fragment.clLinkPeople);
        mActivity.hideView(mActivity.ivLinkMic, mActivity.txLinkHimView);
        ConstraintLayout clLive = (ConstraintLayout) (mActivity).mLiveView.getParent();
        ConstraintLayout.LayoutParams mainParams = (ConstraintLayout.LayoutParams) (mActivity).mLiveView.getLayoutParams();
        if (mActivity.mAnchor) {
            // 重新绑定直播流的对齐方式
            mainParams.matchConstraintPercentWidth = 1.0f;
            mainParams.rightToLeft = ConstraintLayout.LayoutParams.UNSET;
            mainParams.leftToLeft = clLive.getId();
            mainParams.rightToRight = clLive.getId();
        }
        mainParams.topToTop = clLive.getId();
        mainParams.bottomToBottom = clLive.getId();
        mActivity.mLiveView.setLayoutParams(mainParams); // 重新赋值
    }

    // A-启动远端的播放视图
    @Override
    public void startAudienceWatchView(LiveGroupInfo info) {
        // 开启远端画面
        mActivity.invisibleView(mActivity.txLinkHimView);
        // 重新处理大小
        ConstraintLayout.LayoutParams mainParams = (ConstraintLayout.LayoutParams) mActivity.mLiveView.getLayoutParams();
        // Viewer side of a link. The main view and its loading overlay are aligned with the side
        // view's vertical bounds, then the main player is stopped with its last frame cleared and
        // restarted on info.mixStream. mLivePlayer must already exist.
        mainParams.topToTop = mActivity.txLinkHimView.getId();
        mainParams.bottomToBottom = mActivity.txLinkHimView.getId();

        mActivity.mLiveView.setLayoutParams(mainParams); // 重新赋值
        // 调整loading的位置
        ConstraintLayout.LayoutParams loadingParams = (ConstraintLayout.LayoutParams) mActivity.clPlayLoading.getLayoutParams();
        loadingParams.topToTop = mActivity.txLinkHimView.getId();
        loadingParams.bottomToBottom = mActivity.txLinkHimView.getId();
        mActivity.clPlayLoading.setLayoutParams(loadingParams); // 重新赋值
        // 重新关闭播放流(重要)
        mLivePlayer.stopPlay(true);
        // 启动混合的流
        mLivePlayer.startPlay(info.mixStream, 1);

        // The linked user's avatar and name appear 2000 ms later on the handler, together with the
        // link-mic icon; the fragment at position 1 is looked up only at that moment.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                LiveRoomFragment fragment = (LiveRoomFragment) mActivity.adapter.getItem(1);
                if (fragment != null) {
                    ImageUtil.loadImg(mActivity, fragment.cvAvatarSmall, info.portrait);
                    fragment.tvHisName.setText(info.nick);
                    mActivity.showView(fragment.clLinkPeople, mActivity.ivLinkMic);
                }
            }
        }, 2000);
    }

    // B-终止远端的播放视图(混流直播)
    @Override
    public void stopAudienceWatchView(LiveGroupInfo info) {
        // 还原整体画面的控件,删除远端的播放视图
        ConstraintLayout clLive = (ConstraintLayout) mActivity.mLiveView.getParent();
        // Reverses startAudienceWatchView. The main view and loading overlay return to the
        // parent's top and bottom, and the link panel and icon are hidden. mRoomInfo.link is
        // cleared so that startPlay picks the single anchor stream instead of the mixed one.
        ConstraintLayout.LayoutParams mainParams = (ConstraintLayout.LayoutParams) mActivity.mLiveView.getLayoutParams();
        mainParams.topToTop = clLive.getId();
        mainParams.bottomToBottom = clLive.getId();
        mActivity.mLiveView.setLayoutParams(mainParams); // 重新赋值
        // 还原loading的位置
        ConstraintLayout.LayoutParams loadingParams = (ConstraintLayout.LayoutParams) mActivity.clPlayLoading.getLayoutParams();
        loadingParams.topToTop = clLive.getId();
        loadingParams.bottomToBottom = clLive.getId();
        mActivity.clPlayLoading.setLayoutParams(loadingParams); // 重新赋值
        LiveRoomFragment fragment = (LiveRoomFragment) mActivity.adapter.getItem(1);
        // 直接隐藏
        if (fragment != null)
            mActivity.hideView(fragment.clLinkPeople, mActivity.ivLinkMic);
        mLivePlayer.stopPlay(true);
        mRoomInfo.link = null;
        startPlay(); // 重新播放原有流
    }

    // 取消连麦请求
    @Override
    public void requestCancelLinkMic(String userId) {
        // 创建自定义消息(表示事件变化消息)
        CustomMessage message = new CustomMessage();
        // Sent as a request with result cancel. handleLinkMessage checks for cancel before looking
        // at the pk and linkMic types, so the receiver gets onRequestCancelLink whatever the
        // message type.
        message.msgId = APPUtils.getRandomId();
        message.type = "linkMic";
        message.avatar = App.myAccount.data.avatar;
        message.nick = App.myAccount.data.nick;
        message.liveId = mRoomInfo.id;
        message.userId = App.myAccount.data.user_id;
        CustomMessage.Link linkMic = new CustomMessage.Link();
        linkMic.type = "request";
        linkMic.result = "cancel"; // 取消连麦邀请
        linkMic.text = "取消了连麦邀请";
        message.link = linkMic;
        // 发送点对点消息
        if (imManager != null) {
            imManager.sendC2CMessage(userId, message, new IMMessageMgr.Callback() {
                @Override
                public void onError(int code, String desc) {
                }

                @Override
                public void onSuccess(Object... data) {

                }
            });
        }
    }

    // A-主播端提醒开始连线
    @Override
    public void notifyAnchorStartRemote(String userId, String other_userId, String stream) {
        // 创建自定义消息(表示事件变化消息)
        CustomMessage message = new CustomMessage();
        // A notify message carries the stream to pull, with other_userId as linkId; the receiver's
        // handleLinkMessage passes it to onRequestNotifyStartRemote.
        message.msgId = APPUtils.getRandomId();
        message.type = "linkMic";
        message.avatar = App.myAccount.data.avatar;
        message.nick = App.myAccount.data.nick;
        message.liveId = mRoomInfo.id;
        message.userId = App.myAccount.data.user_id;
        CustomMessage.Link linkMic = new CustomMessage.Link();
        linkMic.type = "notify";
        linkMic.text = "正在连麦中....";
        linkMic.stream = stream;
        linkMic.linkId = other_userId;
        message.link = linkMic;
        // 发送点对点消息
        if (imManager != null) {
            imManager.sendC2CMessage(userId, message, new IMMessageMgr.Callback() {
                @Override
                public void onError(int code, String desc) {
                }

                @Override
                public void onSuccess(Object... data) {

                }
            });
        }
    }

    @Override
    public void startPlay() {
        // With no link in the room info, the anchor's own FLV stream is played. Otherwise a
        // LiveGroupInfo is built from the link fields and the mixed stream is played through
        // startAudienceWatchView. mLivePlayer must already exist, as it does after
        // enterRoomConfig.
        if (mRoomInfo.link == null) {
            // 开始播放视频直播流
            String playUrl = getLiveUrl(mRoomInfo.userid, mRoomInfo.id);
            mLivePlayer.startPlay(playUrl, 1);
        } else {
            // 直接拉取混合直播流
            LiveGroupInfo info = new LiveGroupInfo();
            info.mixStream = mRoomInfo.link.mixStream;
            info.userId = mRoomInfo.link.other_userid;
            info.nick = mRoomInfo.link.nick;
            info.portrait = mRoomInfo.link.portrait;
            startAudienceWatchView(info);
        }
    }

    @Override
    public void resumeLiver() {
        // Each part is resumed only when present. The replay player also needs mVideoPlay true and
        // mVideoPause false, so a replay the user paused stays paused.
        if (mFloatView != null)
            mFloatView.registerEventBus();
        if (mLivePlayer != null)
            mLivePlayer.resume();
        if (mVideoPlay && !mVideoPause && mVodPlayer != null)
            mVodPlayer.resume();
    }

    // 获取直播流地址
    public String getLiveUrl(String uid, int live_id) {
        // Example: uid "u1" with live_id 42 gives PLAY + "u1_42.flv".
        return AppConfig.PLAY + uid + "_" + live_id + ".flv";
    }

    // 加群
    @Override
    public void joinGroup() {
        // Needs imManager from setListener and group_im from the bound room info; the outcome
        // arrives through onGroupJoin.
        imManager.joinGroup(mRoomInfo.group_im);
    }

    @Override
    public void openFloatVideo(boolean exitAfter) {
        // Asks for overlay permission, and the rationale runs while it is missing. A stored
        // small_float_video of false, set by the dialog's left button, skips the dialog and only
        // leaves the room when exitAfter is true. With exitAfter false nothing is shown. Otherwise
        // the dialog either continues the request or stores false and cancels it.
        AndPermission.with(mActivity).overlay()
                .rationale(new Rationale<Void>() {
                    @Override
                    public void showRationale(Context context, Void data, RequestExecutor executor) {
                        boolean status = (boolean) SPUtils.get(App.mContext, "small_float_video", true);
                        if (!status) {
                            if (exitAfter) {
                                mActivity.getOnBackPressedDispatcher().onBackPressed();
                            }
                            return;
                        }
                        if (!exitAfter) return;
                        MessageDialog.createDefault().setMessage("开启小窗播放需要授予悬浮窗权限").
                                setMessageGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL).
                                setRightLabel("确认开启").setLeftLabel("不再提醒").
                                setRightClickListener((view) -> {
                                    executor.execute();
                                }).setLeftClickListener((view) -> {
                                    SPUtils.put(App.mContext, "small_float_video", false);
                                    executor.cancel();
                                }).showAllowingLoss(mActivity.getSupportFragmentManager(), null);
                    }
                })
                .onGranted(new Action<Void>() {
                    @Override
                    public void onAction(Void data) {
                        Bitmap bitmap = null;
                        // A usable cover is copied as RGB_565, shrunk by scaleRatio in both
                        // dimensions and blurred with blurRadius for the window background; a
                        // missing or recycled cover gives the window null.
                        if (coverBitmap != null && !coverBitmap.isRecycled()) {
                            Bitmap newBitmap = coverBitmap.copy(Bitmap.Config.RGB_565, true);
                            bitmap = BlurUtils.blur(Bitmap.createScaledBitmap(newBitmap, newBitmap.getWidth() / mActivity.scaleRatio, newBitmap.getHeight() / mActivity.scaleRatio, false), mActivity.blurRadius, true);
                        } else {
                            bitmap = null;
                        }
                        // 初始化小窗控件数据
                        if (mRoomInfo.status < 3) {
                            // 准备中
                            mFloatView.startPlay(mRoomInfo, bitmap, 0, 2);
                            mFloatView.showFloatWindow();
                        } else {
                            // 回放，需要获取进度条的位置
                            Fragment fragment = mActivity.adapter.getItem(1);
                            if (fragment instanceof LiveRoomFragment) {
                                LiveRoomFragment live = (LiveRoomFragment) fragment;
                                // The seek bar value is divided by 1000, so a progress of 45000
                                // becomes 45.0, and a missing seek bar gives 0. If position 1 does
                                // not hold a LiveRoomFragment, no window is shown.
                                float progress =  live.mSeekBar != null? live.mSeekBar .getProgress() / 1000f: 0.0f;
                                mFloatView.startPlay(mRoomInfo, bitmap, progress, 1);
                                mFloatView.showFloatWindow();
                            }
                        }
                        // 记录小窗对应的直播间
                        LiveRoomInfo info = new LiveRoomInfo();
                        // Only the room id is recorded in App.lastFloatInfo; the other fields of
                        // the new LiveRoomInfo keep their defaults.
                        info.id = mRoomInfo.id;
                        App.lastFloatInfo  = info;
                        if (exitAfter) {
                            // The room is left after the window has started, and the cover is
                            // recycled because the blurred copy has already been made from it.
                            mActivity.getOnBackPressedDispatcher().onBackPressed();
                            recycleCover();
                        }
                    }
                })
                .onDenied(new Action<Void>() {
                    @Override
                    public void onAction(Void data) {
                        // A denial still leaves the room when asked and recycles the cover, just
                        // as a grant does.
                        if (exitAfter) {
                            mActivity.getOnBackPressedDispatcher().onBackPressed();
                            recycleCover();
                        }
                    }
                }).start();
    }

    @Override
    public void pauseLiver() {
        // Pauses whichever players exist; the pusher and the link players are not touched.
        if (mLivePlayer != null)
            mLivePlayer.pause();
        if (mVodPlayer != null)
            mVodPlayer.pause();
    }

    // 停止推流
    @Override
    public void stopPush() {
        // Runs only when prePush has built both the pusher and its config. pushing is cleared and
        // the push listener detached before stopPusher, so no further push events reach the old
        // StandardCallback. liveView is then hidden and the pause image dropped.
        if (mLivePusher != null && mPushConfig != null) {
            // 停止场景
            pushing = false;
            mLivePusher.stopCameraPreview(true);
            pushListener = null;
            mLivePusher.setPushListener(null);
            mLivePusher.stopPusher();

            if (liveView != null)
                liveView.setVisibility(View.GONE);
            mPushConfig.setPauseImg(null);
        }
    }

    /**
     * Group messages for other rooms are dropped by comparing liveId with the bound room; matching
     * ones go to onRecvGroupMessage on the handler.
     */
    @Override
    public void onGroupMessage(CustomMessage message) {
        // 接收消息:同直播间(处理意外情况,可能还没进直播间就收到消息)
        if (message.liveId == mRoomInfo.id) {
            invokeCallback(listener, "onRecvGroupMessage", message);
        }
    }

    @Override
    public void onGroupSystemMessage(TIMGroupSystemElem systemElem) {
        // Only system messages for this room's IM group are read. The user data bytes are decoded
        // with the platform default charset and parsed as LiveGroupInfo, and unparsable data is
        // dropped. The string liveId must equal the room id as text, so room 42 needs "42".
        if (TextUtils.equals(systemElem.getGroupId(), mRoomInfo.group_im)) {
            String data = new String(systemElem.getUserData());
            LiveGroupInfo info = GsonUtils.fromJson(data, LiveGroupInfo.class);
            if (info == null)
                return;
            if (TextUtils.equals(info.liveId, mRoomInfo.id + "")) {
                // 只限同一个直播间(接收)
                invokeCallback(listener, "onRecvGroupSystemMessage", info);
            }
        }
    }

    // 点对点连麦消息
    @Override
    public void onC2CLinkMessage(CustomMessage message) {
        handleLinkMessage(message);
    }

    // 处理连麦消息
    private void handleLinkMessage(CustomMessage message) {
        // Dispatches on link.type: request (cancel, pk or linkMic), response, kickout, notify,
        // reLinkMic and linkFail. Every branch except response needs the room listener and only
        // logs when it is missing; unknown types are ignored.
        if (message == null || message.link == null) {
            return;
        }
        // 点对点消息:请求连麦 request ,终端B取消连麦邀请
        if (TextUtils.equals(message.link.type, "request")) {
            // 1.收到邀请申请
            if (listener == null) {
                LogUtils.logDebug("你必须为连麦设置监听器, 不设置监听的情况下无法收到连麦消息回调!");
                return;
            }
            // 取消邀请
            if (TextUtils.equals(message.link.result, "cancel")) {
                invokeCallback(listener, "onRequestCancelLink", message);
            } else if (TextUtils.equals(message.type, "pk")) {
                // 主播PK邀请
                this.pkMessage = message;
                invokeCallback(listener, "onRequestRoomPK", message);
            } else if (TextUtils.equals(message.type, "linkMic")) {
                invokeCallback(listener, "onRequestJoinAnchor", message);
            }
        } else if (TextUtils.equals(message.link.type, "response")) {
            // 2.对方响应了上次的请求
            if (linkMicCallback == null) {
                LogUtils.logDebug("你必须添加连麦请求回调监听器!");
                return;
            }
            // A response is matched to the single pending request through linkMicCallback. accept
            // and reject map to onAccept and onReject, and anything else to onError(-1, ...).
            // These calls are made directly rather than through the handler, and the callback is
            // cleared so that a duplicate response only logs.
            if (TextUtils.equals(message.link.result, "accept")) {
                linkMicCallback.onAccept(message);
            } else if (TextUtils.equals(message.link.result, "reject")) {
                linkMicCallback.onReject(message);
            } else {
                linkMicCallback.onError(-1, "无法识别的连麦响应" + message.toString());
            }
            linkMicCallback = null;
        } else if (TextUtils.equals(message.link.type, "kickout")) {
            // 连麦踢出
            if (listener == null) {
                LogUtils.logDebug("你必须为连麦设置监听器, 不设置监听的情况下无法收到连麦消息回调!");
                return;
            }
            invokeCallback(listener, "onKickOutJoinAnchor");
        } else if (TextUtils.equals(message.link.type, "notify")) {
            // 其他人读取流地址
            if (listener == null) {
                LogUtils.logDebug("你必须为连麦设置监听器, 不设置监听的情况下无法收到连麦消息回调!");
                return;
            }
            invokeCallback(listener, "onRequestNotifyStartRemote", message);
        } else if (TextUtils.equals(message.link.type, "reLinkMic")) {
            // 对方已经读取流,让你重连
            if (listener == null) {
                LogUtils.logDebug("你必须为连麦设置监听器, 不设置监听的情况下无法收到连麦消息回调!");
                return;
            }
            invokeCallback(listener, "onRequestReLinkMic", message);
        } else if (TextUtils.equals(message.link.type, "linkFail")) {
            // 发起的连麦出现黑屏,让你重连
            if (listener == null) {
                LogUtils.logDebug("你必须为连麦设置监听器, 不设置监听的情况下无法收到连麦消息回调!");
                return;
            }
            invokeCallback(listener, "onRequestNotifyStartFailed", message);
        }
    }

    @Override
    public void onGroupMemberEnter(String userId, ArrayList<TIMUserProfile> userList) {
        // The first argument is compared with the room's group_im, and MyContext.liveId must equal
        // the bound room id, so member events from another room's group are ignored.
        if (TextUtils.equals(userId, mRoomInfo.group_im) && MyContext.liveId == mRoomInfo.id) {
            if (!userList.isEmpty()) {
                for (TIMUserProfile profile : userList) {
                    CustomMessage message = new CustomMessage();
                    // A profile with an empty id, an "imei" prefix or the current user's id is
                    // skipped, and the rest of the batch is still processed.
                    if (TextUtils.isEmpty(profile.getIdentifier())) {
                        continue;
                    }
                    if (profile.getIdentifier().replace("_mini", "").trim().startsWith("imei")) {
                        continue;
                    }
                    if (TextUtils.equals(profile.getIdentifier().replace("_mini", "").trim(), App.myAccount.data.user_id)) {
                        continue;
                    }
                    // Ids are normalised by removing "_mini" and trimming, so "123_mini " becomes
                    // "123". Each remaining profile is posted as its own enterRoom message to
                    // onAudienceEnter.
                    message.userId = profile.getIdentifier().replace("_mini", "").trim();
                    message.nick = profile.getNickName();
                    message.type = "enterRoom";
                    message.liveId = mRoomInfo.id;
                    invokeCallback(listener, "onAudienceEnter", message);
                }
            }
        }
    }

    @Override
    public void onGroupMemberExit(String userId, TIMUserProfile member) {

    }

    @Override
    public void onGroupJoin(String groupId, boolean isMine) {
        // Same group and room checks as onGroupMemberEnter; a match reports onSelfEnter.
        if (TextUtils.equals(groupId, mRoomInfo.group_im) && MyContext.liveId == mRoomInfo.id)
            invokeCallback(listener, "onSelfEnter");
    }

    @Override
    public void onGroupMyselfQuit(String groupId) {

    }

    @Override
    public void quitRoomPK(IMBLiveRoomListener.QuitRoomPKCallback callback) {

    }

    @Override
    public void sendMessageSuccess(CustomMessage msg) {
        // Forwards the IM manager's send confirmation unchanged to the room listener.
        invokeCallback(listener, "sendMessageSuccess", msg);
    }

    // 释放拉流资源
    protected void releasePlayers() {
        // An empty map returns without taking the lock. Otherwise each PlayerItem is destroyed,
        // stopping playback and destroying its view, and the map is cleared under the instance
        // lock.
        if (playerItems.size() == 0)
            return;
        synchronized (this) {
            for (Map.Entry <String, PlayerItem> item : playerItems.entrySet()) {
                item.getValue().destroy();
            }
            playerItems.clear();
        }
    }

    private void releaseListeners() {
        // LISTEN_NONE unregisters the phone-state listener installed by prePush; the orientation
        // observer is unregistered only if one has been assigned.
        if (phoneListener != null)
            ((TelephonyManager) mActivity.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE)).listen(phoneListener, PhoneStateListener.LISTEN_NONE);
        if (orientationObserver != null)
            orientationObserver.unregister();
    }

    // 判断是否开启了自动横竖屏切换
    private boolean isAutoRotateEnabled(Context ctx) {
        // A missing setting reads as 0 and therefore counts as disabled.
        int code = Settings.System.getInt(ctx.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0);
        return code != 0;
    }

    private Bitmap loadPauseBitmap(Resources res, int idRes) {
        // The raw stream is opened only to fill value with the resource's density and is closed
        // straight away. Decoding with that density as the target keeps the bitmap at its stored
        // pixel size rather than scaling it to the screen density.
        TypedValue value = new TypedValue();
        InputStream is = res.openRawResource(idRes, value);
        try {
            is.close();
        } catch (IOException ignored) {
        }
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inTargetDensity = value.density;
        return BitmapFactory.decodeResource(res, idRes, opts);
    }

    // 监听来电状态,通话时暂停推流
    private void listenCallState(TXLivePusher pusher) {
        // Replaces phoneListener with a new listener for this pusher; releaseListeners unregisters
        // whichever one is current.
        phoneListener = new CallStateListener(pusher);
        ((TelephonyManager) mActivity.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE)).listen(phoneListener, PhoneStateListener.LISTEN_CALL_STATE);
    }

    /**
     * Holds the pusher weakly so the telephony registration does not keep it alive; once the
     * pusher is collected, call-state changes do nothing.
     */
    private static class CallStateListener extends PhoneStateListener {
        WeakReference<TXLivePusher> pusherRef;

        public CallStateListener(TXLivePusher pusher) {
            pusherRef = new WeakReference <>(pusher);
        }

        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);
            TXLivePusher pusher = pusherRef.get();
            // Ringing and off-hook both pause pushing, and a return to idle resumes it, including
            // after a call that only rang.
            switch (state) {
                case TelephonyManager.CALL_STATE_IDLE:    //空闲
                    if (pusher != null) {
                        pusher.resumePusher();
                    }
                    break;
                case TelephonyManager.CALL_STATE_RINGING:    //电话状态：响铃中
                case TelephonyManager.CALL_STATE_OFFHOOK:   //电话状态:接通
                    if (pusher != null) {
                        pusher.pausePusher();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    private void applyHorizontalOrientation() {
        // The switch always takes case 1. It rotates the preview render by 90 and sets home
        // orientation 0. When already pushing, the config is re-applied and the preview restarted
        // on liveView so that the change is used.
        switch (1) {
            default:
            case 1: {
                // 推流界面的处理
                mLivePusher.setRenderRotation(90);
                mPushConfig.setHomeOrientation(0);
                // 触发推流配置
                if (mLivePusher.isPushing()) {
                    mLivePusher.setConfig(mPushConfig);
                    mLivePusher.stopCameraPreview(true);
                    mLivePusher.startCameraPreview(liveView);
                }
            }
            break;
        }
    }

    /**
     * Reacts to system setting changes. With auto-rotate on it re-applies the horizontal setup;
     * otherwise it sets home orientation 1 and render rotation 0, re-applying the config only
     * while pushing. roomImp and resolver must be assigned before onChange or unregister runs.
     */
    private class OrientationObserver extends ContentObserver {
        ContentResolver resolver;
        MBLiveRoomImp roomImp;

        protected OrientationObserver() {
            // With no handler given, onChange is called directly on the thread that delivers the
            // change notification.
            super(null);
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            if (roomImp.isAutoRotateEnabled(roomImp.mActivity)) {
                roomImp.applyHorizontalOrientation();
            } else {
                // 竖屏推流
                roomImp.mPushConfig.setHomeOrientation(1);
                roomImp.mLivePusher.setRenderRotation(0);
                if (roomImp.mLivePusher.isPushing()) {
                    roomImp.mLivePusher.setConfig(roomImp.mPushConfig);
                }
            }
        }

        public void unregister() {
            resolver.unregisterContentObserver(this);
        }
    }

    /* 推流事件监听 */
    private class PushListener implements ITXLivePushListener {
        /**
         * Set once per startLivePush. stopPush detaches the listener, so an old callback stops
         * receiving events.
         */
        private IMBLiveRoomListener.StandardCallback callback = null;

        public void setCallback(IMBLiveRoomListener.StandardCallback call) {
            this.callback = call;
        }

        @Override
        public void onPushEvent(int i, Bundle bundle) {
            // Each event is logged locally and sent to LogService. 1002 reports onPushSuccess, the
            // listed negative codes report onPushError with desc "0", and 1101 reports onPushError
            // with desc "1"; any other code produces no callback.
            String msg = "主播端推流 " + " receive event: " + i + ", " + bundle.getString("EVT_MSG");
            LogUtils.logDebug(msg);
            LogService.sendLog(App.mContext, msg);
            if (i == 1002) { // 推流成功
                invokeCallback(callback, "onPushSuccess");
            } else if (i == -1301) { // 打开摄像头失败
                invokeCallback(callback, "onPushError", i, "0");
            } else if (i == -1302) { // 打开麦克风失败
                invokeCallback(callback, "onPushError", i, "0");
            } else if (i == -1307 || i == -1313) {
                invokeCallback(callback, "onPushError", i, "0");
            } else if (i == -1308) {
                invokeCallback(callback, "onPushError", i, "0");
            } else if (i == 1101) {
                invokeCallback(callback, "onPushError", i, "1");
            }
        }

        @Override
        public void onNetStatus(Bundle bundle) {
        }
    }

    // 发送推流成功的消息(通知观众)
    public void sendAnchorPushMsg() {
        // 先发送推流成功消息
        CustomMessage customMessage = new CustomMessage();
        // Tells the room's group that the anchor is pushing by sending a push-type message. It
        // then posts EVENT_UPDATE_SHOP_INFO on the EventBus whether or not IM is available.
        customMessage.msgId = APPUtils.getRandomId();
        customMessage.nick = App.myAccount.data.nick;
        customMessage.liveId = mRoomInfo.id;
        customMessage.type = "push";
        customMessage.userId = App.myAccount.data.user_id;
        // 先发组内消息,允许发送消息失败
        if (imManager != null)
            imManager.sendGroupMessage(mRoomInfo.group_im, customMessage);
        EventBus.getDefault().post(MsgEvent.obtain(MyConstants.EVENT_UPDATE_SHOP_INFO));
    }

    @Override
    public void sendReLinkMicToServer(final int live_id, String other_user_id) {
        // The JSON body holds live_id and link_id, for example 42 and "u2". The server's reply is
        // not examined.
        Map <String, Object> map = new HashMap <>();
        map.put("live_id", live_id);
        map.put("link_id", other_user_id);
        String json = JSON.toJSONString(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        mActivity.getApi().requestReLink(body).enqueue(new Tcallback<BaseEntity<String>>() {
            @Override
            public void onCallback(BaseEntity <String> base, int code) {

            }
        }.acceptNullData());
    }

    @Override
    public void sendReLinkMicC2CMsg(String userId, String linkId) {
        // 创建自定义消息(表示事件变化消息)
        CustomMessage message = new CustomMessage();
        // Sends reLinkMic with linkId, which the receiver's handleLinkMessage forwards to
        // onRequestReLinkMic; send results are ignored.
        message.msgId = APPUtils.getRandomId();
        message.type = "linkMic";
        message.avatar = App.myAccount.data.avatar;
        message.nick = App.myAccount.data.nick;
        message.liveId = mRoomInfo.id;
        message.userId = App.myAccount.data.user_id;
        CustomMessage.Link linkMic = new CustomMessage.Link();
        linkMic.type = "reLinkMic";
        linkMic.text = "正在连麦中....";
        linkMic.linkId = linkId;
        message.link = linkMic;
        // 发送点对点消息
        if (imManager != null) {
            imManager.sendC2CMessage(userId, message, new IMMessageMgr.Callback() {
                @Override
                public void onError(int code, String desc) {

                }

                @Override
                public void onSuccess(Object... data) {

                }
            });
        }
    }

    // 播放失败时重新拉取连麦流
    @Override
    public void flushReLinkMic(String other_user_id) {
        // Only a registered player whose play listener last saw a failure event (2006 or -2301) is
        // restarted: it is stopped with its last frame cleared and started again on the saved
        // stream. Healthy or unknown players are left alone.
        if (playerItems.containsKey(other_user_id)) {
            // 重新添加播放地址
            PlayerItem item = playerItems.get(other_user_id);
            if (item.retryPlayFailed) {
                item.player.stopPlay(true);
                item.player.startPlay(item.stream, 5);
            }
        }
    }

    @Override
    public void notifyAnchorStartFailed(String useId, String other_userId) {
        // 创建自定义消息(表示事件变化消息)
        CustomMessage message = new CustomMessage();
        // Sends linkFail to useId with other_userId as linkId; the receiver gets
        // onRequestNotifyStartFailed.
        message.msgId = APPUtils.getRandomId();
        message.type = "linkMic";
        message.avatar = App.myAccount.data.avatar;
        message.nick = App.myAccount.data.nick;
        message.liveId = mRoomInfo.id;
        message.userId = App.myAccount.data.user_id;
        CustomMessage.Link linkMic = new CustomMessage.Link();
        linkMic.type = "linkFail";
        linkMic.text = "正在连麦中....";
        linkMic.linkId = other_userId;
        message.link = linkMic;
        // 发送点对点消息
        if (imManager != null) {
            imManager.sendC2CMessage(useId, message, new IMMessageMgr.Callback() {
                @Override
                public void onError(int code, String desc) {

                }

                @Override
                public void onSuccess(Object... data) {

                }
            });
        }
    }

    // 发送聊天消息
    public void sendChatMsg(String et) {
        // The checks run in order, and the first one that fails shows its toast and stops the
        // send: empty text, a sensitive nickname (a null nickname is checked as empty), sensitive
        // text, then the room's mute flag.
        if (TextUtils.isEmpty(et)) {
            ToastUtils.showToast(mActivity, App.mContext.getString(R.string.chat_empty));
            return;
        }
        // 昵称是否包含敏感词汇
        if (SensitiveWordsUtils.contains(App.myAccount.data.getNick() == null ? "" : App.myAccount.data.getNick())) {
            ToastUtils.showToast(mActivity, App.mContext.getString(R.string.nick_sensitive));
            return;
        }
        // 输入内容是否包含敏感词汇
        if (SensitiveWordsUtils.contains(et)) {
            ToastUtils.showToast(mActivity, App.mContext.getString(R.string.chat_sensitive));
            return;
        }
        if (mRoomInfo.is_forbid) {
            ToastUtils.showToast(mActivity, "你已被主播禁言，不能发言");
            return;
        }
        CustomMessage customMessage = new CustomMessage();
        customMessage.msgId = APPUtils.getRandomId();
        customMessage.liveId = mRoomInfo.id;
        customMessage.type = "text";
        customMessage.nick = App.myAccount.data.nick;
        customMessage.userId = App.myAccount.data.user_id;
        customMessage.avatar = App.myAccount.data.avatar;
        // role is 1 for room admins and 0 otherwise.
        customMessage.role = mRoomInfo.is_admin ? 1 : 0; // 是否为管理员
        CustomMessage.GroupInnerMsg innerMsg = new CustomMessage.GroupInnerMsg();
        innerMsg.text = et; // 消息内容
        customMessage.message = innerMsg;
        if (imManager != null)
            imManager.sendGroupMessage(mRoomInfo.group_im, customMessage);
    }

    // 发送购买的商品
    public void sendBuyMsg(String goods_id, String goods_name) {
        // 发送商品消息
        CustomMessage customMessage1 = new CustomMessage();
        // A buy message carries the goods id and name in its inner message; a failed send is
        // tolerated.
        customMessage1.msgId = APPUtils.getRandomId();
        customMessage1.nick = App.myAccount.data.nick;
        customMessage1.liveId = mRoomInfo.id;
        // 消息类型
        customMessage1.type = "buy";
        customMessage1.userId = App.myAccount.data.user_id;
        CustomMessage.GroupInnerMsg innerMsg1 = new CustomMessage.GroupInnerMsg();
        innerMsg1.goodsId = goods_id;
        innerMsg1.goodsName = goods_name;
        // 消息内容(购买商品id和名称）
        customMessage1.message = innerMsg1;
        // 先发组内消息,允许发送消息失败
        if (imManager != null)
            imManager.sendGroupMessage(mRoomInfo.group_im, customMessage1);
    }

    // 关注主播消息
    public void sendFollowMsg() {
        // A follow message with no inner payload, sent to the room group.
        CustomMessage customMessage1 = new CustomMessage();
        customMessage1.msgId = APPUtils.getRandomId();
        customMessage1.nick = App.myAccount.data.nick;
        customMessage1.liveId = mRoomInfo.id;
        // 消息类型
        customMessage1.type = "follow";
        customMessage1.userId = App.myAccount.data.user_id;
        // 先发组内消息,允许发送消息失败
        if (imManager != null)
            imManager.sendGroupMessage(mRoomInfo.group_im, customMessage1);
    }

    // 发送点赞消息(数量)
    public void sendPraiseMsg(int count) {
        CustomMessage customMessage1 = new CustomMessage();
        customMessage1.msgId = APPUtils.getRandomId();
        customMessage1.nick = App.myAccount.data.nick;
        customMessage1.liveId = mRoomInfo.id;
        // 消息类型
        customMessage1.type = "praise";
        customMessage1.userId = App.myAccount.data.user_id;
        CustomMessage.GroupInnerMsg innerMsg1 = new CustomMessage.GroupInnerMsg();
        // count is sent unchanged as the inner message's num; zero or negative values are not
        // filtered out.
        innerMsg1.num = count;
        // 消息内容(点赞数)
        customMessage1.message = innerMsg1;
        // 先发组内消息,允许发送消息失败
        if (imManager != null)
            imManager.sendGroupMessage(mRoomInfo.group_im, customMessage1);
    }

    // 发送其余系统公告消息
    public void sendSystemMsg(LiveRoomFragment.ChatAdapter adapter) {
        // Nothing goes over IM. A local system notice without msgId is built and inserted at the
        // top (position 0) of the chat adapter.
        CustomMessage customMessage1 = new CustomMessage();
        customMessage1.nick = "系统消息";
        customMessage1.liveId = mRoomInfo.id;
        customMessage1.type = "system";
        customMessage1.userId = App.myAccount.data.user_id;
        CustomMessage.GroupInnerMsg innerMsg1 = new CustomMessage.GroupInnerMsg();
        innerMsg1.text = App.mContext.getString(R.string.my_live_sys_notice);
        customMessage1.message = innerMsg1;
        adapter.add(0, customMessage1);
    }

    // 发送分享消息
    public void sendShareMsg() {
        // A share message with no inner payload, sent to the room group; a failed send is
        // tolerated.
        CustomMessage customMessage1 = new CustomMessage();
        customMessage1.msgId = APPUtils.getRandomId();
        customMessage1.nick = App.myAccount.data.nick;
        customMessage1.liveId = mRoomInfo.id;
        // 消息类型
        customMessage1.type = "share";
        customMessage1.userId = App.myAccount.data.user_id;
        // 先发组内消息,允许发送消息失败
        if (imManager != null)
            imManager.sendGroupMessage(mRoomInfo.group_im, customMessage1);
    }

    // 发送直播相关的数据(点赞和观看)
    public void sendRoomInfoMsg() {
        // Rooms with notice set send nothing. Otherwise the current praise and watch counts from
        // mRoomInfo are broadcast to the group.
        if (mRoomInfo.notice)
            return;
        CustomMessage customMessage1 = new CustomMessage();
        customMessage1.msgId = APPUtils.getRandomId();
        customMessage1.nick = App.myAccount.data.nick;
        customMessage1.liveId = mRoomInfo.id;
        customMessage1.type = "roomInfo";
        customMessage1.userId = App.myAccount.data.user_id;
        CustomMessage.GroupInnerMsg innerMsg1 = new CustomMessage.GroupInnerMsg();
        // 点赞数量
        innerMsg1.praiseNum = mRoomInfo.praise;
        // 观看数量
        innerMsg1.watch = mRoomInfo.watch;
        customMessage1.message = innerMsg1;
        // 群组内发送数据
        if (imManager != null)
            imManager.sendGroupMessage(mRoomInfo.group_im, customMessage1);

    }

    // 发送介绍商品消息
    public void sendIntroduceMsg(CustomMessage message) {
        // Only messages for the bound room are used. The inner message is stored as introduceInfo,
        // showIntroduceGoods is posted to the listener, and the same message object is sent on to
        // the group.
        if (message.liveId == mRoomInfo.id) {
            mRoomInfo.introduceInfo = message.message;
            // 将消息转发出去
            invokeCallback(listener, "showIntroduceGoods");
            if (imManager != null)
                imManager.sendGroupMessage(mRoomInfo.group_im, message);
        }
    }

    // 发送进入直播间的消息(Fragment层)
    public void sendSelfEnterMsg(LiveRoomFragment.ChatAdapter adapter, RecyclerView recyclerView, boolean limitShow) {
        // A local-only entry line is appended at the end of the adapter. Unless limitShow is true,
        // the list scrolls to the last item, at index itemCount - 1.
        CustomMessage selfMsg = new CustomMessage();
        selfMsg.nick = App.myAccount.data.nick;
        selfMsg.liveId = mRoomInfo.id;
        selfMsg.type = "enterRoom";
        selfMsg.userId = App.myAccount.data.user_id;
        // 进入直播间消息
        adapter.add(selfMsg);
        if (!limitShow)
            recyclerView.smoothScrollToPosition(adapter.getItemCount() - 1);
    }

    // 变动横竖屏: 1 横屏, 2 竖屏
    @SuppressLint("SourceLockedOrientationActivity")
    public void rotateScreenOrientation(int orientation) {
        // Values other than 1 and 2 change nothing.
        switch (orientation) {
            case 1:
                mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                break;
            case 2:
                mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                break;
        }
    }

    public void recycleCover() {
        // Recycles and drops the cover once; a second call, or a call after the bitmap was
        // recycled elsewhere, does nothing.
        if (coverBitmap != null && !coverBitmap.isRecycled()) {
            coverBitmap.recycle();
            coverBitmap = null;
        }
    }

    // 通过反射在主线程执行回调
    private void invokeCallback(Object listener, String action, Object... args) {
        // A null listener or an empty action does nothing.
        if (listener == null || action == null || action.length() == 0)
            return;
        final Object _listener = listener;
        final String _action = action;
        final Object[] _args = args;
        handler.post(new Runnable() {
            @Override
            public void run() {
                // On the handler's thread, the listener's class and then each superclass are
                // searched for a declared method named like action. The first one found is invoked
                // with args and the search stops, so parameter types are not compared. If nothing
                // matches, the call is silently dropped, and invocation errors are only printed.
                Class cls = _listener.getClass();
                while (cls != null) {
                    Method[] methods = cls.getDeclaredMethods();
                    for (Method method : methods) {
                        if (method.getName() == _action) {
                            try {
                                // listeners are often anonymous classes of other packages
                                method.setAccessible(true);
                                method.invoke(_listener, _args);
                            } catch (IllegalAccessException e) {
                                e.printStackTrace();
                            } catch (InvocationTargetException e) {
                                e.printStackTrace();
                            }
                            return;
                        }
                    }
                    cls = cls.getSuperclass();
                }
            }
        });
    }

    public void drawLiveShare(final String avatar) {
        // Builds the share card off the UI thread. The layout is inflated without being attached,
        // measured to the screen width with an unspecified height, and laid out at that measured
        // size.
        AppExecutors.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                // 避免空指针的出现
                if (mActivity == null || mActivity.isDestroyed())
                    return;
                LayoutInflater inflater = LayoutInflater.from(mActivity);
                View viewRoot = inflater.inflate(R.layout.share_live_room, mActivity.findViewById(android.R.id.content), false);
                viewRoot.measure(View.MeasureSpec.makeMeasureSpec(APPUtils.getWidth(App.mContext), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                viewRoot.layout(0, 0, viewRoot.getMeasuredWidth(), viewRoot.getMeasuredHeight());
                TextView tvTitle = viewRoot.findViewById(R.id.tv_topic);
                TextView tvDesc = viewRoot.findViewById(R.id.tv_desc);
                ImageView ivXcx = viewRoot.findViewById(R.id.iv_xcx);
                ImageView ivStatus = viewRoot.findViewById(R.id.v_pre);
                TextView tvLeftTime = viewRoot.findViewById(R.id.tv_left_time);
                tvLeftTime.setVisibility(View.GONE);
                // Statuses 2 to 4, for example 3, show the replay badge; any other status shows
                // the live badge.
                ivStatus.setImageResource(mRoomInfo.status > 1 && mRoomInfo.status <= 4 ? R.drawable.m_wdzb_icon_huifang : R.drawable.m_wdzb_icon_zhibozhong);
                tvTitle.setText(mRoomInfo.theme);
                tvDesc.setText(App.myAccount.data.nick + " " + "极力推荐");
                ImageView iv_img = viewRoot.findViewById(R.id.iv_img);
                // Both images are loaded synchronously on the worker thread, then set on the UI
                // thread before the finished view is handed to drawShareImage.
                final Bitmap bitmap = ImageUtil.loadOnlySync(mActivity, mRoomInfo.cover);
                final Bitmap header = ImageUtil.loadOnlySync(mActivity, avatar);
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        iv_img.setImageBitmap(bitmap);
                        ivXcx.setImageBitmap(header);
                        invokeCallback(listener, "drawShareImage", viewRoot);
                    }
                });
            }
        });
    }

    /**
     * One remote link stream: its player, the view it renders into, the URL used for restarts, and
     * whether the last play event was a failure.
     */
    private class PlayerItem {
        public TXCloudVideoView view;
        public TXLivePlayer player;
        public String stream;
        public boolean retryPlayFailed;

        public PlayerItem(TXCloudVideoView view, TXLivePlayer p, String s) {
            this.view = view;
            player = p;
            stream = s;
        }

        public void resume() {
            player.resume();
        }

        public void pause() {
            player.pause();
        }

        /**
         * Stops playback with the last frame cleared and destroys the render view, then resets the
         * stream and the retry flag.
         */
        public void destroy() {
            player.stopPlay(true);
            view.onDestroy();
            stream = null;
            retryPlayFailed = false;
        }
    }
}
