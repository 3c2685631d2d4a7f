/*
 * Runs the splash screen. It first makes sure a device id is known, taking it from
 * MyConstants.IMEI, from the phone-state permission on Android 9 and below, or from MiitHelper on
 * newer versions. It then sends an activation request once and shows the next queued ad as a
 * video, a GIF or a still image, or waits one second when no ad is queued. When an ad ends or
 * fails, the countdown runs out, the skip control is tapped or a linked page returns, the screen
 * either calls goToHome or, in back mode, just finishes. goToHome posts message 0 so the handler
 * opens HomeActivity and finishes this screen. The handler, timer, countdownTask and video are
 * shared state that the click handlers, onResume and onDestroy cancel or release.
 */
package com.shopping.shenzhen.module.login;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.shopping.shenzhen.R;
import com.shopping.shenzhen.base.App;
import com.shopping.shenzhen.base.DollService;
import com.shopping.shenzhen.bean.account.BaseEntity;
import com.shopping.shenzhen.bean.home.AdInfo;
import com.shopping.shenzhen.constants.MyConstants;
import com.shopping.shenzhen.module.base.BaseActivity;
import com.shopping.shenzhen.module.base.MyContext;
import com.shopping.shenzhen.module.base.WebViewActivity;
import com.shopping.shenzhen.module.home.HomeActivity;
import com.shopping.shenzhen.module.net.Tcallback;
import com.shopping.shenzhen.utils.APPUtils;
import com.shopping.shenzhen.utils.ImageUtil;
import com.shopping.shenzhen.utils.MiitHelper;
import com.shopping.shenzhen.utils.Preferences;
import com.shopping.shenzhen.view.scaleVideo.ScalableVideoView;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class WelcomeActivity extends BaseActivity {
    /**
     * Set from the "back" extra that start4 passes. When true, every handler message and the
     * ad-end paths finish this screen instead of opening HomeActivity.
     */
    private boolean backMode;
    @Override
    protected void initView() {
        if (getIntent() != null) {
            backMode = getIntent().getBooleanExtra("back", false);
            // Kept so that handler case 0 can forward them to HomeActivity.
            intentExtras = getIntent().getExtras();
        }
        tvJump.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToHome();
            }
        });
        APPUtils.checkAccount();
        readDistribution();
        // Preferences is initialised here, before the guide and active flags are read below.
        Preferences.init(App.mContext);
        showGuide = Preferences.getIsShowGuide();
        // 不显示引导页
        showGuide = false;
        // True once an earlier activateUser2 call got errorCode 200, so the activation request is
        // not sent again.
        activeEnabled = Preferences.enableActive();
        tvJump.setVisibility(View.GONE);
        vJump.setEnabled(false);
        viewBg.setEnabled(false);
        checkDeviceId();
    }

    private boolean pendingAdLoad = false;

    private void readDistribution() {
        String txt = App.Distribution;
        boolean adLoadPending = pendingAdLoad;
    }

    /**
     * With an id already stored, it goes straight to activation and the ad step. Without one,
     * Android 9 and below asks for READ_PHONE_STATE and newer versions ask MiitHelper. Both paths
     * end in applyImei, and the MiitHelper path falls back to APPUtils.getIMEI when its id is
     * empty or invalid.
     */
    private void checkDeviceId() {
        if (!TextUtils.isEmpty(MyConstants.IMEI)) {
            if (!activeEnabled)
                activateUser2();
            showAdOrDelay();
        } else {
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                requestPhonePermission();
            } else {
                MiitHelper miitHelper = new MiitHelper(new MiitHelper.AppIdsUpdater() {
                    @Override
                    public void OnIdsValid(String s) {
                        if (!TextUtils.isEmpty(s)) {
                            applyImei(s);
                        } else {
                            useDeviceImei();
                        }
                    }

                    @Override
                    public void OnIdsInValid() {
                        useDeviceImei();
                    }
                });
                miitHelper.logInitResult(this);
            }
        }
    }

    private void requestPhonePermission() {
        // Only the granted branch continues the flow, by calling useDeviceImei.
        AndPermission.with(this).runtime().permission(Manifest.permission.READ_PHONE_STATE).onGranted(new Action<List<String>>() {
            @SuppressLint("MissingPermission")
            @Override
            public void onAction(List<String> permissions) {
                useDeviceImei();
            }
        }).onDenied(new Action<List<String>>() {
            @Override
            public void onAction(List<String> permissions) {

            }
        }).start();
    }

    private void useDeviceImei() {
        String imei = APPUtils.getIMEI();
        applyImei(imei);
    }

    /**
     * Stores a non-empty id globally and activates the user if not yet active. An empty id is not
     * stored, but the ad step runs either way.
     */
    private void applyImei(String imei) {
        if (!TextUtils.isEmpty(imei)) {
            MyConstants.IMEI = imei;
            if (!activeEnabled)
                activateUser2();
        }
        showAdOrDelay();
    }

    private void showAdOrDelay() {
        // Message 3 after 1000 ms reaches goToHome through the handler.
        if (!App.adInfoQueue.isEmpty()) {
            loadAd();
        } else {
            handler.sendEmptyMessageDelayed(3, 1000);
        }
    }

    /**
     * poll removes the ad from the shared queue, so each entry is shown once. A timeInterval of 0
     * is stored as -1 in App.adTimeInterval; for example 0 becomes -1 and 30 stays 30. showAd runs
     * 500 ms later on the main thread.
     */
    private void loadAd() {
        adInfo = App.adInfoQueue.poll();
        long timeInterval = adInfo.timeInterval;
        App.adTimeInterval = timeInterval == 0 ? -1 : timeInterval;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showAd();
            }
        }, 500);

    }

    /**
     * btnHide "0" means the skip control is shown. Any url ending in ".gif" forces type "2". Type
     * "1" streams App.LOADIMAGE_URL plus the path into the video view, "2" loads a GIF into
     * viewBg, and "0" loads a bitmap; any other type shows nothing.
     */
    private void showAd() {
        boolean showJump = TextUtils.equals(adInfo.btnHide, "0");
        String showType = adInfo.showType;
        String path = adInfo.url;
        if (!TextUtils.isEmpty(path) && path.endsWith(".gif")) {
            showType = "2";
        }
        if (TextUtils.equals(showType, "1")) {
            videoShowing = true;
            video.setVisibility(View.VISIBLE);
            // If setDataSource or prepareAsync throws, the screen exits just as it does when an ad
            // ends, and no listeners are attached.
            try {
                video.setDataSource(this, Uri
                        .parse(App.LOADIMAGE_URL + path));
                video.prepareAsync(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer player) {
                        video.start();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                if (backMode) {
                    finish();
                } else {
                    goToHome();
                }
                return;
            }

            video.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                @Override
                public boolean onInfo(MediaPlayer mp, int what, int extra) {
                    // The cover image is hidden 100 ms after the first video frame renders.
                    // startCountdown starts a timer only when adInfo.showType is "0", so a video
                    // normally exits through onCompletion.
                    if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                viewBg.setVisibility(View.GONE);
                            }
                        }, 100);
                        tvJump.setVisibility(showJump ? View.VISIBLE : View.GONE);
                        vJump.setEnabled(showJump);
                        if (showJump) {
                            startCountdown();
                        }
                        return true;
                    }
                    return false;
                }
            });
            video.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    if (backMode) {
                        finish();
                    } else {
                        goToHome();
                    }
                }
            });
            video.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    if (backMode) {
                        finish();
                    } else {
                        goToHome();
                    }
                    return true;
                }
            });
            video.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Runs on every touch event, not only on a tap. It returns false so the view's
                    // own touch handling continues.
                    if (!TextUtils.isEmpty(adInfo.link)) {
                        Intent intent = new Intent(WelcomeActivity.this, WebViewActivity.class);
                        intent.putExtra("url", adInfo.link);
                        startActivityForResult(intent, webRequestCode);
                    }
                    return false;
                }
            });
        }
        // 显示gif图
        else if (TextUtils.equals(showType, "2")) {
            // Lets a tap on viewBg clear the pending GIF-end message 2.
            gifShowing = true;
            viewBg.setEnabled(true);
            ImageUtil.loadGifInto(this, path, viewBg, new RequestListener() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                    GifDrawable gifDrawable = (GifDrawable) resource;
                    try {
                        // Reflection walks Glide's internals from GifDrawable.state to
                        // GifState.frameLoader to GifFrameLoader.gifDecoder, then calls
                        // getDelay(int) on the decoder. If any lookup throws, no end message is
                        // scheduled.
                        Field stateField = GifDrawable.class.getDeclaredField("state");
                        stateField.setAccessible(true);
                        Field frameLoaderField = Class.forName("com.bumptech.glide.load.resource.gif.GifDrawable$GifState").getDeclaredField("frameLoader");
                        frameLoaderField.setAccessible(true);
                        Field gifDecoderField = Class.forName("com.bumptech.glide.load.resource.gif.GifFrameLoader").getDeclaredField("gifDecoder");
                        gifDecoderField.setAccessible(true);
                        Class gifDecoderClass = Class.forName("com.bumptech.glide.gifdecoder.GifDecoder");
                        Object gifDecoderObj = gifDecoderField.get(frameLoaderField.get(stateField.get(gifDrawable)));
                        Method getDelay = gifDecoderClass.getDeclaredMethod("getDelay", new Class[]{int.class});
                        getDelay.setAccessible(true);

                        //设置只播放一次
                        gifDrawable.setLoopCount(1);

                        //获取总帧数
                        int count = gifDrawable.getFrameCount();
                        int delay = 0;
                        // Adds up the delay of every frame to get the length of one loop. For
                        // example, 3 frames of 100 ms each send message 2 after 300 ms, and
                        // message 2 calls goToHome.
                        for (int i = 0; i < count; i++) {
                            //计算每一帧所需要的时间进行累加
                            delay += (int) getDelay.invoke(gifDecoderObj, i);
                        }
                        //发送消息，执行退出。
                        handler.sendEmptyMessageDelayed(2, delay);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    tvJump.setVisibility(showJump ? View.VISIBLE : View.GONE);
                    vJump.setEnabled(showJump);
                    // 倒计时跳转
                    if (showJump) {
                        startCountdown();
                    }
                    // Returning false lets Glide still place the drawable into viewBg.
                    return false;
                }
            });

            viewBg.setVisibility(View.VISIBLE);
            video.setVisibility(View.GONE);
        }
        // 静态仅显示图片
        else if (TextUtils.equals(showType, "0")) {
            // The countdown starts even when the skip control is hidden, so a still image always
            // leaves the screen when the time runs out.
            ImageUtil.loadOnly(this, path, new ImageUtil.DownOnlyListener() {
                @Override
                public void success(final Bitmap bitmap) {
                    viewBg.setImageBitmap(bitmap);
                    tvJump.setVisibility(showJump ? View.VISIBLE : View.GONE);
                    vJump.setEnabled(showJump);
                    startCountdown();
                }

                @Override
                public void failed() {
                }
            });
        }
    }

    /**
     * Enables clicks on viewBg if it is visible, then continues only for showType "0".
     * adInfo.leftTime overrides the default of 6 when present; a value of zero or less starts no
     * timer. With a countdown of 3, the label shows 3, 2 and 1 at one-second ticks, and the fourth
     * tick (about 3 s in) cancels the timer and exits.
     */
    private void startCountdown() {
        if (viewBg.getVisibility() == View.VISIBLE)
            viewBg.setEnabled(true);
        if (!TextUtils.equals(adInfo.showType, "0")) return;

        if (adInfo.leftTime != null) {
            countdown = adInfo.leftTime;
        }
        if (countdown <= 0) return;

        // timer is set to null wherever it is cancelled, so a fresh one is made here if needed.
        if (timer == null)
            timer = new Timer();
        countdownTask = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (countdown > 0)
                            tvJump.setText("跳过 " + countdown + " s");
                        // The timer != null check makes the exit run once, even if a tick already
                        // posted to the UI thread runs after the timer was cancelled.
                        if (countdown <= 0 && timer != null) {
                            timer.cancel();
                            timer.purge();
                            timer = null;
                            if (backMode) {
                                finish();
                            } else {
                                goToHome();
                            }
                        } else {
                            countdown--;
                        }
                    }
                });
            }
        };
        timer.schedule(countdownTask, 0, 1000);
        tvJump.setText("跳过 " + countdown + " s");
    }

    // 跳转到主页
    private void goToHome() {
        // While MyContext.maintain is set nothing happens, so the maintenance notice stays on
        // screen. Going through message 0 means the handler's back-mode rule also applies here.
        if (showGuide) {
            saveGuideAndFinish();
        } else {
            // 系统维护
            if (!MyContext.maintain)
                handler.sendEmptyMessage(0);
        }
    }

    /**
     * Set when a non-http link was opened through APPUtils.jumpUrl. onResume then replays the
     * web-page result, so the splash screen ends once the user comes back.
     */
    private boolean pendingJump;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == webRequestCode) {
            if (backMode) {
                finish();
            } else {
                goToHome();
            }
            if (pendingJump) {
                pendingJump = false;
            }
        } else if (requestCode == adRequestCode) {
            showAdOrDelay();
        }
    }

    private void saveGuideAndFinish() {
        Preferences.saveIsShowGuide(false);
        finish();
    }

    /**
     * Needs both a stored id and an App.retrofit instance. It sends the MAC address through
     * DollService.activateUser, and only errorCode 200 saves the active flag, so later launches
     * skip this call.
     */
    private void activateUser2() {
        if (TextUtils.isEmpty(MyConstants.IMEI))
            return;
        if (App.retrofit == null)
            return;
        App.retrofit.create(DollService.class).activateUser(APPUtils.getMacAddress()).enqueue(new Tcallback<BaseEntity<String>>() {
            @Override
            public void onCallback(BaseEntity<String> baseEntity, int errorCode) {
                if (errorCode == 200) {
                    Preferences.saveActive(true);
                }
            }
        }.acceptNullData(true));
    }

    /**
     * VideoView resume
     */
    @Override
    protected void onResume() {
        super.onResume();
        // During maintenance, every pending exit (handler posts and the countdown) is cancelled,
        // so the maintenance notice stays up.
        if (MyContext.maintain) {
            handler.removeCallbacksAndMessages(null);
            if (timer != null) {
                timer.cancel();
                timer.purge();
                timer = null;
            }
            if (countdownTask != null) {
                countdownTask.cancel();
                countdownTask = null;
            }

            // 维护中时显示维护提示
            if (tvSystemMaintain.getVisibility() == View.GONE) {
                tvSystemMaintain.setVisibility(View.VISIBLE);
            }
        }

        if (video != null && videoShowing)
            video.start();
        if (pendingJump) {
            onActivityResult(webRequestCode, Activity.RESULT_OK, null);
        }
    }

    /**
     * During maintenance, onDestroy kills the process when the user left with back.
     */
    private boolean backPressed = false;
    // 系统维护时点击了返回, 进程关闭掉

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        backPressed = true;
    }

    @Override
    protected void onDestroy() {
        // Pending messages and the timer are cancelled first, so no callback calls goToHome or
        // finish after the screen is gone. The video is released only if it was used.
        handler.removeCallbacksAndMessages(null);
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }
        if (countdownTask != null) {
            countdownTask.cancel();
            countdownTask = null;
        }
        if (video != null && videoShowing)
            video.release();
        super.onDestroy();
        // 系统维护检测
        if (MyContext.maintain && backPressed) {
            // 安全退出
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }

    /**
     * VideoView pause on Activity pause
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (video != null && videoShowing)
            video.pause();
    }

    @BindView(R.id.video)
    ScalableVideoView video;
    @BindView(R.id.view_bg)
    ImageView viewBg;
    @BindView(R.id.iv_bottom)
    ImageView ivBottom;
    @BindView(R.id.tv_jump)
    TextView tvJump;
    @BindView(R.id.v_jump)
    View vJump;
    @BindView(R.id.tv_system_maintain)
    TextView tvSystemMaintain;

    private boolean showGuide;
    private boolean activeEnabled;
    private Bundle intentExtras;
    @Override
    protected int getLayoutId() {
        return R.layout.ac_welcome;
    }

    Timer timer = new Timer();
    /**
     * Default countdown in seconds, used when the ad has no leftTime.
     */
    int countdown = 6;
    private AdInfo adInfo;

    TimerTask countdownTask = null;
    private int webRequestCode = 2001;
    private boolean videoShowing = false;
    private boolean gifShowing = false;
    private int adRequestCode = 2002;
    /**
     * In back mode, every message just finishes the screen. Message 0 opens HomeActivity with
     * pslogin 0 when the stored account has a non-empty sid and 1 otherwise, and forwards the
     * launch extras. Messages 2 (GIF end) and 3 (no ad) go through goToHome, so the maintenance
     * rule applies to them.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (backMode) {
                finish();
                return;
            }
            switch (msg.what) {
                case 0:
                    Intent intent = new Intent(WelcomeActivity.this, HomeActivity.class);
                    // 已登录传 0, 否则传 1
                    if (App.myAccount != null && !TextUtils.isEmpty(App.myAccount.data.sid)) {
                        intent.putExtra("pslogin", 0);
                    }else {
                        intent.putExtra("pslogin", 1);
                    }
                    if (intentExtras != null)
                        intent.putExtras(intentExtras);
                    startActivity(intent);
                    finish();
                    break;
                case 2:
                case 3:
                    goToHome();
                    break;
            }
        }
    };

    /**
     * Sets "back" to isResetToken. FLAG_ACTIVITY_NEW_TASK allows the call from a context that is
     * not an Activity.
     */
    public static void start4(Context context, boolean isResetToken) {
        Intent starter = new Intent(context, WelcomeActivity.class);
        starter.putExtra("back", isResetToken);
        starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(starter);
    }

    /**
     * Tapping the image when the ad has a link stops the countdown (and, for a GIF, the pending
     * end message). It then opens http links in WebViewActivity or passes other links to
     * APPUtils.jumpUrl, and disables the image so the tap acts once. The skip tap is debounced by
     * isFastClick, cancels every pending exit and calls goToHome.
     */
    @OnClick({R.id.view_bg, R.id.v_jump})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_bg:
                if (gifShowing && adInfo != null && !TextUtils.isEmpty(adInfo.link)) {
                    handler.removeCallbacksAndMessages(null);
                }
                if (adInfo != null && !TextUtils.isEmpty(adInfo.link)) {
                    if (timer != null) {
                        timer.cancel();
                        timer.purge();
                        timer = null;
                    }
                    if (countdownTask != null) {
                        countdownTask.cancel();
                        countdownTask = null;
                    }
                    if (adInfo.link.startsWith("http")) {
                        Intent intent1 = new Intent(WelcomeActivity.this, WebViewActivity.class);
                        intent1.putExtra("url", adInfo.link);
                        startActivityForResult(intent1, webRequestCode);
                    } else {
                        APPUtils.jumpUrl(this, adInfo.link);
                        // 使当前界面在回退并继续
                        pendingJump = true;
                    }
                }
                viewBg.setEnabled(false);
                break;
            case R.id.v_jump:
                if (APPUtils.isFastClick()) return;
                if (timer != null) {
                    timer.cancel();
                    timer.purge();
                    timer = null;
                }
                if (countdownTask != null) {
                    countdownTask.cancel();
                    countdownTask = null;
                }
                vJump.setEnabled(false);
                handler.removeCallbacksAndMessages(null);
                goToHome();
                break;
        }
    }
}
