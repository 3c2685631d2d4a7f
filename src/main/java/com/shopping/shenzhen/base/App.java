/*
 * Keeps process-wide state in static fields that are filled at startup: the context, screen size,
 * picture folder, channel, Retrofit instances, preloaded splash ads and the open activities.
 * onCreate first takes the display and storage values, then runs the channel, context and HTTP
 * setup. Only after that does it start the ad and version requests, which read retrofit,
 * dispatchRetrofit and Distribution. Both requests are asynchronous and silent, and their results
 * arrive later in adInfoQueue or as a sticky event. Screens register in the activity list so that
 * cleanBeforeKick can finish them all.
 */
package com.shopping.shenzhen.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Environment;
import android.util.DisplayMetrics;

import com.shopping.shenzhen.BuildConfig;
import com.shopping.shenzhen.MutiChannelConfig;
import com.shopping.shenzhen.bean.Distributor;
import com.shopping.shenzhen.bean.account.Account;
import com.shopping.shenzhen.bean.account.BaseEntity;
import com.shopping.shenzhen.bean.home.AdInfo;
import com.shopping.shenzhen.bean.home.AdInfoBean;
import com.shopping.shenzhen.bean.live.LiveRoomInfo;
import com.shopping.shenzhen.constants.MyConstants;
import com.shopping.shenzhen.module.base.AppConfig;
import com.shopping.shenzhen.module.base.MsgEvent;
import com.shopping.shenzhen.module.base.MyContext;
import com.shopping.shenzhen.module.net.Tcallback;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import retrofit2.Retrofit;

/**
 * 全局Application：保存进程级的静态状态（上下文、账号、Retrofit实例、屏幕尺寸、开屏广告队列、Activity栈）。
 */
public class App extends Application {
    public static Context mContext;
    public static App app;
    /**
     * 当前登录账号，MyContext.init 保证其与 data 非空
     */
    public static Account myAccount;

    /**
     * These are not assigned in this class; the ad request goes through retrofit and the version
     * request through dispatchRetrofit.
     */
    public static Retrofit retrofit;
    public static Retrofit dispatchRetrofit;
    public static Retrofit economicRetrofit;

    public static int screen_width;
    public static int screen_height;
    /**
     * 全面屏（高宽比大于16:9明显）
     */
    public static boolean isFullScreenPhone;

    /**
     * 图片、视频等相对路径的前缀
     */
    public static String LOADIMAGE_URL = AppConfig.API + "media/";
    public static String SAVE_PIC_PATH;
    /**
     * 渠道名，由 MutiChannelConfig.initDistribution 写入
     */
    public static String Distribution;

    /**
     * 开屏广告，启动时预加载，WelcomeActivity 逐个取出
     */
    public static Queue<AdInfo> adInfoQueue = new ConcurrentLinkedQueue<>();
    public static long adTimeInterval;

    /**
     * 悬浮小窗正在播放的直播间
     */
    public static LiveRoomInfo lastFloatInfo;
    public static int inviteAnchorNum;

    /**
     * A LinkedList is not thread-safe, so each method here touches it only inside synchronized
     * (activities).
     */
    private static final List<Activity> activities = new LinkedList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        mContext = getApplicationContext();
        DisplayMetrics dm = getResources().getDisplayMetrics();
        screen_width = dm.widthPixels;
        screen_height = dm.heightPixels;
        // 18:9 及更长的屏幕按全面屏处理
        isFullScreenPhone = screen_width > 0 && (float) screen_height / screen_width >= 1.9f;
        File picDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // getExternalFilesDir returns null when external storage is unavailable, so the path falls
        // back to files/pictures in internal storage; the folder itself is not created here.
        SAVE_PIC_PATH = (picDir != null ? picDir : new File(getFilesDir(), "pictures")).getPath();

        MutiChannelConfig.initDistribution(this);
        MyContext.init(this);
        AppConfig.createHttpClient();
        AppConfig.initRetrofit();
        loadAdInfo();
        loadVersionInfo();
    }

    /**
     * 调度信息里的最新版本，以粘性 MsgEvent 1001 交给首页的 DialogManager（决定是否弹出升级框）
     */
    private void loadVersionInfo() {
        dispatchRetrofit.create(DollService.class).reqDistributor(BuildConfig.FLAVOR, BuildConfig.VERSION_NAME, Distribution, "android")
                .enqueue(new Tcallback<BaseEntity<Distributor>>() {
                    @Override
                    public void onCallback(BaseEntity<Distributor> entity, int code) {
                        // postSticky keeps the event, so a subscriber that registers after the
                        // answer arrives still receives it.
                        if (code == 200 && entity.data.getVersionInfo() != null) {
                            EventBus.getDefault().postSticky(MsgEvent.obtain(MyConstants.EVENT_APP_UPDATE, entity.data.getVersionInfo()));
                        }
                    }
                }.showToast(false));
    }

    /**
     * 预加载开屏广告，成功后放入 adInfoQueue
     */
    private void loadAdInfo() {
        retrofit.create(DollService.class).reqAdInfo().enqueue(new Tcallback<BaseEntity<AdInfoBean>>() {
            @Override
            public void onCallback(BaseEntity<AdInfoBean> entity, int code) {
                // addAll appends the ads in list order, and the concurrent queue lets this
                // callback add while another thread takes ads out.
                if (code == 200 && entity.data != null && entity.data.list != null) {
                    adInfoQueue.addAll(entity.data.list);
                }
            }
        }.showToast(false));
    }

    /**
     * Returns an empty string, never null, while no account or account data is loaded.
     */
    public static String getUserId_2() {
        if (myAccount == null || myAccount.data == null) {
            return "";
        }
        return myAccount.data.user_id;
    }

    public static String getUserIdString() {
        return getUserId_2();
    }

    public static void addActivity(Activity activity) {
        synchronized (activities) {
            activities.add(activity);
        }
    }

    public static void remove(Activity activity) {
        synchronized (activities) {
            activities.remove(activity);
        }
    }

    /**
     * 重新登录或退出登录前关闭所有界面，调用方随后重新打开首页
     */
    public static void cleanBeforeKick() {
        List<Activity> list;
        synchronized (activities) {
            // The loop runs on a copy taken under the lock, so an activity removed from the list
            // during the loop cannot cause a ConcurrentModificationException, and finish() is
            // never called while the lock is held.
            list = new ArrayList<>(activities);
        }
        for (Activity activity : list) {
            // Skips screens that are already finishing, so finish() is not called on them twice.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
