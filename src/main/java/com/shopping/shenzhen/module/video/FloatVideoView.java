/*
 * Shows a live or recorded room stream in a system overlay window and can take the user back into
 * the full room screen. startPlay stores the room, cover, seek offset and play type and creates
 * the matching Tencent player. showFloatWindow then runs onSwitchPlayMode(3), which adds the
 * controller view to the WindowManager and starts playback. Recorded playback works through a
 * queue of comma-separated URLs, moving to the next segment when one ends or fails.
 * stopPlayer(true) removes the overlay, unregisters from EventBus and clears App.lastFloatInfo; it
 * runs on close, live end, network loss, last segment end, an enter-room event and a successful
 * return to the room.
 */
package com.shopping.shenzhen.module.video;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.shopping.shenzhen.R;
import com.shopping.shenzhen.base.App;
import com.shopping.shenzhen.base.DollService;
import com.shopping.shenzhen.bean.account.BaseEntity;
import com.shopping.shenzhen.bean.live.LiveRoomInfo;
import com.shopping.shenzhen.bean.video.TCVideoQuality;
import com.shopping.shenzhen.constants.MyConstants;
import com.shopping.shenzhen.module.base.AppConfig;
import com.shopping.shenzhen.module.base.MsgEvent;
import com.shopping.shenzhen.module.live.LiveRoomActivity;
import com.shopping.shenzhen.module.net.Tcallback;
import com.shopping.shenzhen.utils.Base64Utils;
import com.shopping.shenzhen.utils.LogUtils;
import com.shopping.shenzhen.utils.RsaUtils;
import com.tencent.liteav.basic.log.TXCLog;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePlayConfig;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class FloatVideoView extends RelativeLayout implements ITXLivePlayListener, ITXVodPlayListener {
    private ViewGroup rootView;
    private OnSuperPlayerViewCallback playerViewCallback;

    @BindView(R.id.tcc_float)
    TCControllerFloat mControllerFloat;
    /**
     * Last URL handed to either player, set before the start result is known.
     */
    private String currentUrl;
    private LiveRoomInfo roomInfo;
    private Context context;
    /**
     * Used as the overlay background only while it has not been recycled.
     */
    private Bitmap coverBitmap;

    private WindowManager windowManager;
    /**
     * Rebuilt on each switch to mode 3; onFloatPositionChange writes into it, so it must not be
     * called before the overlay has been added.
     */
    private WindowManager.LayoutParams layoutParams;

    /**
     * Position for the one seek done on the first PLAY_EVT_PLAY_BEGIN. seekDone is reset by
     * startPlay and otherwise only set true, so later segments are never sought.
     */
    private float startTime;
    private boolean seekDone;

    private TXVodPlayer vodPlayer;
    private TXVodPlayConfig vodConfig;
    private TXLivePlayer livePlayer;
    private TXLivePlayConfig liveConfig;

    private final int maxRetryCount = 24;
    /**
     * 1 means recorded playback through the VOD player; any other value means live.
     */
    private int playType = 1;
    /**
     * Set to 1 after a player starts successfully and to 2 after a full stop.
     */
    private int playState = 1;
    /**
     * Recorded segments not yet played, in record_url order; the head is played next.
     */
    private Queue<String> pendingUrls = new LinkedList<>();

    public FloatVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FloatVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        // Inflated without a parent; the controller is then detached from rootView because
        // WindowManager.addView needs a view that has no parent.
        rootView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.float_video_view, null);
        // Fills mControllerFloat through FloatVideoView_ViewBinding; it must run before the
        // controller is used on the next line.
        ButterKnife.bind(this, rootView);

        mControllerFloat.setCallback(controllerCallback);
        removeAllViews();
        rootView.removeView(mControllerFloat);

        registerEventBus();

        // Taken from the application context and used to add, move and remove the overlay.
        windowManager = (WindowManager) this.context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
    }

    public void registerEventBus() {
        // The check is needed because greenrobot EventBus throws when an already registered
        // subscriber registers again. startPlay calls this again after stopPlayer(true) has
        // unregistered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }


    /**
     * 设置播放信息并初始化播放器
     *
     * @param roomInfo    房间信息
     * @param coverBitmap 悬浮窗背景图
     * @param startTime   录播开始的位置
     * @param playType    1、录播 其他、直播
     */
    public void startPlay(LiveRoomInfo roomInfo, Bitmap coverBitmap, float startTime, int playType) {
        // Re-registers because an earlier full stop may have unregistered this view.
        registerEventBus();

        this.roomInfo = roomInfo;
        this.startTime = startTime;
        this.seekDone = false;
        this.playType = playType;
        this.coverBitmap = coverBitmap;

        if (this.coverBitmap != null && !this.coverBitmap.isRecycled()) {
            mControllerFloat.getBgImgView().setImageBitmap(this.coverBitmap);
        }

        // Each init method returns early if its player exists, so player config is applied only on
        // first use.
        if (this.playType == 1) {
            initVodPlayer(context);
        } else {
            initLivePlayer(context);
        }
    }

    public void showFloatWindow() {
        mControllerFloat.show();
        // Goes straight to the overlay path, the same one the back handler uses for mode 2.
        controllerCallback.onSwitchPlayMode(3);
    }

    private void playCurrentStream() {
        // Example: userid "12" and id 34 give AppConfig.PLAY + "12_34.flv"; a room with a link
        // plays link.mixStream instead.
        String playUrl = AppConfig.PLAY + roomInfo.userid + "_" + roomInfo.id + ".flv";
        if (roomInfo.link != null) {
            playUrl = roomInfo.link.mixStream;
        }
        // Any exception while starting playback is caught and dropped, leaving the overlay shown
        // without video.
        try {
            // Live or recorded is chosen here by room status below 3, not by playType, so the
            // player for this branch must already exist from startPlay.
            if (roomInfo.status < 3) {
                livePlayer.setPlayerView(mControllerFloat.getFloatVideoView());
                playLiveUrl(playUrl, TXLivePlayer.PLAY_TYPE_LIVE_FLV);
            } else {
                // Cleared first so starting again does not queue the same segments twice.
                pendingUrls.clear();
                vodPlayer.setPlayerView(mControllerFloat.getFloatVideoView());
                parseRecordUrls();
                playNextVod();
            }
        } catch (Exception e) {

        }
    }

    /**
     * 解析录播地址
     */
    private void parseRecordUrls() {
        // A null or empty record_url leaves the queue empty, and playNextVod then plays nothing.
        if (!TextUtils.isEmpty(roomInfo.record_url)) {
            if (roomInfo.record_url.contains(",")) {
                // Example: "a.flv,b.flv" queues a.flv then b.flv.
                pendingUrls.addAll(Arrays.asList(roomInfo.record_url.split(",")));
            } else {
                pendingUrls.add(roomInfo.record_url);
            }
        }
    }

    // 点击悬浮按钮回到大小屏
    private void enterRoom2() {
        // Sends the room id and the current lock_pwd; any code other than 200 leaves the overlay
        // playing.
        App.retrofit.create(DollService.class).enterRoom(roomInfo.id + "", roomInfo.lock_pwd).enqueue(new Tcallback<BaseEntity<LiveRoomInfo>>() {
            @Override
            public void onCallback(BaseEntity<LiveRoomInfo> entity, int code) {
                if (code == 200) {

                    // A full stop removes the overlay before the room screen opens.
                    stopPlayer(true);
                    // 如果是自己房间，则不保存密码
                    if (!TextUtils.equals(entity.data.userid, App.myAccount.data.user_id)) {
                        entity.data.lock_pwd = roomInfo.lock_pwd;
                    }

                    Intent intent = new Intent(context, LiveRoomActivity.class);
                    // Needed because starting an activity from a non-Activity context requires
                    // FLAG_ACTIVITY_NEW_TASK.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("user", entity.data);
                    context.startActivity(intent);
                }
            }
        });
    }

    /**
     * Stops both players and detaches their listeners. With clearLastState it also tears down the
     * overlay and shared state. The player objects are kept, so a later startPlay reuses them.
     */
    private void stopPlayer(boolean clearLastState) {
        try {
            if (vodPlayer != null) {
                // The listener is removed so events from this player stop reaching onPlayEvent
                // until a new start attaches it again.
                vodPlayer.setVodListener(null);
                vodPlayer.stopPlay(false);
            }

            if (livePlayer != null) {
                livePlayer.setPlayListener(null);
                livePlayer.stopPlay(false);
            }

            if (clearLastState) {
                if (windowManager != null && mControllerFloat != null) {
                    try {
                        // removeViewImmediate throws if the view is not attached; catching it lets
                        // a second full stop pass.
                        windowManager.removeViewImmediate(mControllerFloat);
                    } catch (Exception e) {

                    }
                }
                playState = 2;
                EventBus.getDefault().unregister(this);
                App.lastFloatInfo = null;
            }
        }catch (Exception e){

        }
    }


    /**
     * 直播地址
     */
    private void playLiveUrl(String url, int playType) {
        currentUrl = url;

        int result;
        if (livePlayer != null) {
            // Reattached on every start because stopPlayer clears it.
            livePlayer.setPlayListener(this);
            result = livePlayer.startPlay(url, playType);
            // A non-zero start result is only logged and playState is left unchanged.
            if (result != 0) {
                TXCLog.e("FloatVideoView", "playLiveURL videoURL:" + url + ",result:" + result);
            } else {
                playState = 1;
                TXCLog.e("FloatVideoView", "playLiveURL mCurrentPlayState:" + playState);
            }
        }
    }

    public void setPlayerViewCallback(OnSuperPlayerViewCallback callback) {
        this.playerViewCallback = callback;
    }

    /**
     * 播放下一个录播
     */
    private void playNextVod() {
        // poll gives null once the queue is empty, which ends the segment chain.
        String url = pendingUrls.poll();
        if (TextUtils.isEmpty(url)) {
            return;
        }
        currentUrl = url;

        int result;
        if (vodPlayer != null) {
            // Auto-play starts the segment as soon as it loads, with no separate resume call.
            vodPlayer.setAutoPlay(true);
            vodPlayer.setVodListener(this);
            result = vodPlayer.startPlay(url);
            if (result == 0) {
                playState = 1;
                TXCLog.e("FloatVideoView", "playVodURL mCurrentPlayState:" + playState);
            }
        }
    }

    private void initVodPlayer(Context context) {
        // Created once per view; later calls keep the existing player and config.
        if (vodPlayer != null) return;

        vodPlayer = new TXVodPlayer(context);
        SuperPlayerGlobalConfig prantInstance = SuperPlayerGlobalConfig.getInstance();

        vodConfig = new TXVodPlayConfig();
        // Retry interval 5 and retry count 10 are passed to the SDK as given.
        vodConfig.setConnectRetryInterval(5);
        vodConfig.setConnectRetryCount(10);
        // getExternalFilesDir may return null when external storage is unavailable; then no cache
        // folder is set.
        File sdcardDir = context.getExternalFilesDir(null);
        if (sdcardDir != null) {
            String sdcardPath = sdcardDir.getPath();
            vodConfig.setCacheFolderPath(sdcardPath + "/txcache");
        }
        vodConfig.setMaxCacheItems(prantInstance.maxCacheItem);
        vodPlayer.setConfig(vodConfig);

        vodPlayer.setRenderMode(prantInstance.renderMode);

        vodPlayer.setVodListener(this);

        vodPlayer.enableHardwareDecode(prantInstance.enableHWAcceleration);
    }

    private void initLivePlayer(Context context) {
        if (livePlayer != null) {
            return;
        }

        livePlayer = new TXLivePlayer(context);
        SuperPlayerGlobalConfig prantInstance = SuperPlayerGlobalConfig.getInstance();

        liveConfig = new TXLivePlayConfig();
        liveConfig.setConnectRetryInterval(5);
        liveConfig.setConnectRetryCount(10);
        livePlayer.setConfig(liveConfig);

        livePlayer.setRenderMode(prantInstance.renderMode);
        // Live video is always rendered in portrait rotation.
        livePlayer.setRenderRotation(TXLiveConstants.RENDER_ROTATION_PORTRAIT);

        livePlayer.setPlayListener(this);

        livePlayer.enableHardwareDecode(prantInstance.enableHWAcceleration);
    }

    /**
     * 直播事件
     */
    @Override
    public void onPlayEvent(int event, Bundle param) {
        // A network disconnect or the end of the stream ends the overlay completely.
        if (event == TXLiveConstants.PLAY_ERR_NET_DISCONNECT || event == TXLiveConstants.PLAY_EVT_PLAY_END) {
            stopPlayer(true);
        }
    }

    /**
     * 录播事件
     */
    @Override
    public void onPlayEvent(TXVodPlayer player, int event, Bundle param) {
        // The state is cleared only when no segment waits. Example: queue [b] when a ends → peek
        // gives "b", so stopPlayer(false) runs and b plays. When b ends, peek gives null →
        // stopPlayer(true), and playNextVod returns on the empty queue.
        if (event == TXLiveConstants.PLAY_ERR_NET_DISCONNECT || event == TXLiveConstants.PLAY_EVT_PLAY_END || event == TXLiveConstants.PLAY_ERR_FILE_NOT_FOUND) {
            stopPlayer(TextUtils.isEmpty(pendingUrls.peek()));
            playNextVod();
        } else if (event == TXLiveConstants.PLAY_EVT_PLAY_BEGIN) {
            LogUtils.logDebug("点播跳到了----->" + startTime);
            // Only the first segment after startPlay seeks to startTime; later segments start from
            // their beginning.
            if (!seekDone) {
                vodPlayer.seek(startTime);
            }
            seekDone = true;
        }
    }

    /**
     * 直播状态回调
     */
    @Override
    public void onNetStatus(Bundle bundle) {
    }

    /**
     * 录播状态回调
     */
    @Override
    public void onNetStatus(TXVodPlayer player, Bundle bundle) {
    }

    /**
     * greenrobot EventBus delivers onEventMainThread on the main thread; entering a room closes
     * the overlay.
     */
    public void onEventMainThread(MsgEvent msgEvents) {
        if (msgEvents.what == MyConstants.EVENT_ENTERROOM) {
            stopPlayer(true);
        }
    }


    // 悬浮窗的交互逻辑统一在这里
    private IControllerCallback controllerCallback = new IControllerCallback() {
        @Override
        public void onBackPressed(int playMode) {
            // Mode 2 switches to the overlay and mode 3 closes it; other modes are ignored.
            switch (playMode) {
                case 2:
                    onSwitchPlayMode(3);
                    break;
                case 3:
                    stopPlayer(true);
                    break;
            }
        }

        @Override
        public void onFloatPositionChange(int x, int y) {
            layoutParams.x = x;
            layoutParams.y = y;
            // Moves the attached overlay to the new top-left offset given by the controller.
            windowManager.updateViewLayout(mControllerFloat, layoutParams);
        }

        @Override
        public void onSwitchPlayMode(int playMode) {
            // Mode 2 returns to the full room screen; without a logged-in session with a sid, the
            // overlay is simply closed.
            if (playMode == 2) {
                if (App.myAccount == null || TextUtils.isEmpty(App.myAccount.data.sid)) {
                    stopPlayer(true);
                    return;
                }

                // When App.lastFloatInfo is set, the room lock password is fetched first and then
                // the room is entered.
                if (App.lastFloatInfo != null) {
                    Map<String, Object> parms = new HashMap<>();
                    parms.put("live_id", roomInfo.id);
                    // The body is JSON {"live_id": id, "encrypted": Base64 of "vendor:<id>"
                    // encrypted with AppConfig.PUBLIC_KEY}.
                    String encodeStr = "vendor:" + roomInfo.id;
                    parms.put("encrypted", Base64Utils.encode(RsaUtils.encrypt(encodeStr, AppConfig.PUBLIC_KEY)));
                    String jsonStr = JSON.toJSONString(parms);

                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);
                    App.retrofit.create(DollService.class).getLockPwd(body).enqueue(new Tcallback<BaseEntity<String>>() {
                        @Override
                        public void onCallback(BaseEntity<String> entity, int rspCode) {
                            // Only a 200 reply updates lock_pwd and enters the room; other codes
                            // do nothing.
                            if (rspCode == 200) {
                                roomInfo.lock_pwd = entity.data;
                                enterRoom2();
                            }
                        }
                    });
                } else {
                    enterRoom2();
                }
            } else if (playMode == 3) {

                TXCLog.i("FloatVideoView", "requestPlayMode Float :" + Build.MANUFACTURER);
                // With the overlay disabled in global config, nothing is shown and nothing plays.
                if (!SuperPlayerGlobalConfig.getInstance().enableFloatWindow) {
                    return;
                }
                // From Android O on, apps must use TYPE_APPLICATION_OVERLAY for overlays; older
                // releases use TYPE_PHONE.
                if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
                    layoutParams = new WindowManager.LayoutParams();
                    layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
                    // These flags keep key focus away from the overlay and let touches outside it
                    // reach the windows behind.
                    layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
                    layoutParams.format = PixelFormat.TRANSLUCENT;
                    // Top-left gravity makes x and y plain offsets from the screen's top-left
                    // corner.
                    layoutParams.gravity = Gravity.LEFT | Gravity.TOP;

                    SuperPlayerGlobalConfig.TXRect rect = new SuperPlayerGlobalConfig.TXRect();
                    // 默认的悬浮窗口位置和大小
                    rect.x = App.screen_width - getResources().getDimensionPixelSize(R.dimen.s120) - getResources().getDimensionPixelSize(R.dimen.s5_5);
                    // This puts the window near the bottom-right corner, size s120 by s214.
                    // Example: screen width 1080, s120 = 360 and s5_5 = 16 give x = 1080 − 360 −
                    // 16 = 704.
                    rect.y = App.screen_height - getResources().getDimensionPixelSize(R.dimen.s214) - getResources().getDimensionPixelSize(R.dimen.s55);
                    rect.width = getResources().getDimensionPixelSize(R.dimen.s120);
                    rect.height = getResources().getDimensionPixelSize(R.dimen.s214);

                    layoutParams.x = rect.x;
                    layoutParams.y = rect.y;
                    layoutParams.width = rect.width;
                    layoutParams.height = rect.height;

                    try {
                        windowManager.addView(mControllerFloat, layoutParams);
                    }catch (Exception e){
                        // If the window manager rejects the view, this returns before any playback
                        // starts.
                        return;
                    }
                }else{
                    layoutParams = new WindowManager.LayoutParams();
                    layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
                    layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
                    layoutParams.format = PixelFormat.TRANSLUCENT;
                    layoutParams.gravity = Gravity.LEFT | Gravity.TOP;

                    SuperPlayerGlobalConfig.TXRect rect = new SuperPlayerGlobalConfig.TXRect();
                    // 默认的悬浮窗口位置和大小
                    rect.x = App.screen_width - getResources().getDimensionPixelSize(R.dimen.s120) - getResources().getDimensionPixelSize(R.dimen.s5_5);
                    rect.y = App.screen_height - getResources().getDimensionPixelSize(R.dimen.s214) - getResources().getDimensionPixelSize(R.dimen.s55);
                    rect.width = getResources().getDimensionPixelSize(R.dimen.s120);
                    rect.height = getResources().getDimensionPixelSize(R.dimen.s214);

                    layoutParams.x = rect.x;
                    layoutParams.y = rect.y;
                    layoutParams.width = rect.width;
                    layoutParams.height = rect.height;

                    try {
                        windowManager.addView(mControllerFloat, layoutParams);
                    }catch (Exception e){
                        return;
                    }
                }

                // Playback starts only once the overlay is attached.
                playCurrentStream();
            }
        }

        // This and the remaining controller callbacks do nothing here.
        @Override
        public void onQualityChange(TCVideoQuality item) {
        }

        @Override
        public void onSpeedChange(float speedLevel) {
        }

        @Override
        public void onSeekTo(int position) {
        }

        @Override
        public void onResume() {
        }

        @Override
        public void onResumeLive() {
        }

        @Override
        public void onPause() {
        }

        @Override
        public void onMirrorToggle(boolean isMirror) {
        }

        @Override
        public void onHWAccelerationToggle(boolean isAccelerate) {
        }

        @Override
        public void onSnapshot() {
        }

        @Override
        public void onDanmuToggle(boolean showDanmu) {

        }
    };

    /**
     * 视频回调事件
     * SuperPlayer结合UI层的回调接口
     */
    public interface OnSuperPlayerViewCallback {
        /**
         * 已经开启小窗模式
         */
        void onStartFloatPlay();

        /**
         * 已经开启全屏模式
         */
        void onStartFullScreenPlay();

        /**
         * 已经关闭全屏模式
         */
        void onStopFullScreenPlay();

        /**
         * 点击停止按钮事件
         */
        void onClickFloatCloseBtn();
    }
}
