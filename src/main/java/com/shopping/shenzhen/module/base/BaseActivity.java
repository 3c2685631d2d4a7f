/*
 * Each screen's onCreate runs a fixed sequence. It locks portrait except for LiveRoomActivity,
 * sets the status bar flags and makes sure the global account exists. It then inflates and binds
 * the layout, registers with App and EventBus, and builds the loading dialog. Next it runs
 * initData at once, or 500 ms later if Retrofit is not configured, then registers the connectivity
 * receiver and adopts an optional toolbar; onDestroy undoes the App, EventBus and receiver
 * registrations. Network changes are turned into EVENT_NETWORK_CHANGE MsgEvents. QQ share results
 * arrive in two steps: onActivityResult records the request code, and the IUiListener callbacks
 * turn the outcome into a ShareRespond posted on EventBus.
 */
package com.shopping.shenzhen.module.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.bugtags.library.Bugtags;
import com.talrera.common.share.core.ShareManager;
import com.talrera.common.share.core.ShareRespond;
import com.shopping.shenzhen.R;
import com.shopping.shenzhen.base.App;
import com.shopping.shenzhen.base.DollService;
import com.shopping.shenzhen.bean.account.Account;
import com.shopping.shenzhen.bean.account.ErrorCode;
import com.shopping.shenzhen.constants.MyConstants;
import com.shopping.shenzhen.module.live.LiveRoomActivity;
import com.shopping.shenzhen.service.LogService;
import com.shopping.shenzhen.utils.AppExecutors;
import com.shopping.shenzhen.utils.LogUtils;
import com.shopping.shenzhen.utils.ToastUtils;
import com.shopping.shenzhen.view.EasyDialog;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Field;
import java.util.List;
import java.util.ListIterator;

/**
 * Base for every screen. It locks portrait orientation, styles the status bar, builds the loading
 * dialog, listens for network changes, registers with EventBus and receives the QQ share
 * callbacks. Subclasses supply the layout and the init hook.
 */
public abstract class BaseActivity extends AppCompatActivity implements IUiListener {
    /**
     * Service proxy cached by getApi and replaced by refreshApi; each activity holds its own.
     */
    private DollService api;
    private EasyDialog loadingDialog;
    private ImageView firstLoadingIcon, secondLoadingIcon;
    private Animation firstRotateAnimation, secondRotateAnimation;
    private List<Runnable> pendingTasks;
    /**
     * Request code of the last QQ share result (10103 or 10104), read by handleRespond to pick the
     * platform; it is 0 until a result arrives.
     */
    private int shareRequestCode;
    protected boolean themeApplied;
    private Handler handler = new Handler();

    // Screens were written against several versions of this base and name their hooks
    // differently. Each default falls through to the next name, so whichever one a screen
    // overrides is the one that runs.
    protected int getLayoutResId() {
        return getLayoutId();
    }

    protected int getLayoutId() {
        return getContentView();
    }

    protected int getContentView() {
        // Zero here means no subclass supplied a layout under any of the three names.
        return 0;
    }

    /**
     * Runs every hook below in this order. All are empty by default, so a subclass may override
     * any subset. onCreate calls this once, either directly or 500 ms later.
     */
    protected void initData() {
        initView();
        initViews();
        setupViews();
        init();
        handleJumpIntent();
        loadShopInfo();
        loadDepositInfo();
    }

    protected void initView() {}
    protected void initViews() {}
    protected void setupViews() {}
    protected void init() {}
    protected void handleJumpIntent() {}
    protected void loadShopInfo() {}
    protected void loadDepositInfo() {}

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        try {
            // The global account is saved with the instance state, and with it this process's id, so
            // that onRestoreInstanceState can put it back into App.myAccount in a new process. A
            // failure here is only logged.
            outState.putSerializable("Account", App.myAccount);
            outState.putInt("pid", android.os.Process.myPid());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 内存不足时需要还原数据的处理,根据实际情况，有可能将首页重新实例化了
     *
     * @param savedInstanceState
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        try {
            // In a new process (the old one was killed) the global account is put back from the copy
            // saved in onSaveInstanceState; in the same process App.myAccount is current and kept.
            // A cast failure is only logged.
            if (savedInstanceState.getInt("pid") != android.os.Process.myPid()) {
                App.myAccount = (Account) savedInstanceState.getSerializable("Account");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        // Everything, including super.onResume, is inside the try, so any exception here is only
        // logged.
        try {
            super.onResume();
            // Records this class as the resumed screen, which isCurrentAct and isAppShown compare
            // against.
            MyContext.onResume(this);
            Bugtags.onResume(this);
            if (pendingTasks != null) {
                // Each task runs in list order and is removed only after it returns, so it runs
                // once. If one throws, the catch ends the loop, and that task and the ones after
                // it stay for the next resume.
                ListIterator<Runnable> listIterator = pendingTasks.listIterator();
                while (listIterator.hasNext()) {
                    listIterator.next().run();
                    listIterator.remove();
                }
            }
            LogService.sendLog(this, getClass().toString() + "-onResume");
            LogUtils.logInfo(getClass().toString() + "-onResume");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // The view hierarchy handles the event first; Bugtags only observes it, and the dispatch
        // result is returned unchanged.
        boolean dispatch = super.dispatchTouchEvent(ev);
        Bugtags.onDispatchTouchEvent(this, ev);
        return dispatch;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Marks this screen as paused and stamps the pause time in MyContext.
        MyContext.onPause(this);
        Bugtags.onPause(this);
        LogService.sendLog(this, getClass().toString() + "-onPause");
        LogUtils.logInfo(getClass().toString() + "-onPause");
    }


    public void loadingImmediately() {
    }

    /**
     * EventBus 2 refuses to register a class with no onEvent method. This empty handler lets the
     * register call in onCreate succeed for subclasses that declare no handler of their own.
     */
    public void onEventMainThread(ErrorCode errorCode) {
    }

    /**
     * 网络状态改变接收广播
     */
    private BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The null check guards against a broadcast without an action; only connectivity
            // changes lead to a status check.
            String action = intent.getAction();
            if (action != null && action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                loadApplyIndex();
            }
        }
    };

    @Override
    @SuppressLint("SourceLockedOrientationActivity")
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!(this instanceof LiveRoomActivity)) {//直播间以外的界面只允许竖屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        //修改状态栏字体颜色
        int SHOW_BAR = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR (dark status bar icons) exists only from API 23, so
        // older devices get only the full-screen layout flag. That flag lets content draw under
        // the status bar on every version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            SHOW_BAR = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        }
        getWindow().getDecorView().setSystemUiVisibility(SHOW_BAR);
        //修改状态栏颜色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                try {
                    // From API 24 the decor view's private semi-transparent status bar colour is
                    // set to transparent by reflection. If the class or field is absent, the
                    // exception is swallowed and the system default stays.
                    Class<?> decorViewClass = Class.forName("com.android.internal.policy.DecorView");
                    Field field = decorViewClass.getDeclaredField("mSemiTransparentStatusBarColor");
                    field.setAccessible(true);
                    field.setInt(getWindow().getDecorView(), Color.TRANSPARENT);
                } catch (Exception ignored) {
                }
            }
        }
        // Ensures App.myAccount and its data exist before the layout is inflated and before any
        // hook runs.
        MyContext.init(this);
        // The layout is inflated before ButterKnife.bind, which looks up the annotated views in
        // it.
        setContentView(getLayoutResId());
        ButterKnife.bind(this);
        App.addActivity(this);
        EventBus.getDefault().register(this);
        // Builds the loading dialog. It has to exist before initData runs, because showProgress
        // dereferences loadingDialog without a null check.
        updateAddButton();
        //配置实例是否初始化完成
        boolean isNetConfigCompleted = App.retrofit != null && App.dispatchRetrofit != null;
        if (isNetConfigCompleted) {
            initData();
        } else {//网络配置未完成时延迟请求数据
            // The delayed call is not re-checked: after 500 ms initData runs even if Retrofit is
            // still unset, and getApi then builds it itself.
            AppExecutors.getMainExecutor().postDelayed(this::initData, 500L);
        }

        // 接收网络改变通知
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // CONNECTIVITY_ACTION is a sticky broadcast, so the receiver also fires once right after
        // registration with the current state; onDestroy unregisters it.
        registerReceiver(networkReceiver, filter);
        // 设置顶部的Toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        // The toolbar is optional. Its built-in title is hidden because setTitle writes into the
        // R.id.title view instead.
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayShowTitleEnabled(false);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every item is reported as handled, and the home/up arrow acts as Back.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }

    /**
     * 网络不可用 或 网络恢复 处理
     */
    private void loadApplyIndex() {
        // Uses the application context for the lookup; a null NetworkInfo counts as disconnected.
        ConnectivityManager connMan = (ConnectivityManager) App.mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMan.getActiveNetworkInfo();
        //网络恢复
        if (networkInfo != null && networkInfo.isConnected()) {
            LogService.sendLog(App.mContext, "网络已正常连接");
            // Subscribers receive a MsgEvent whose what is EVENT_NETWORK_CHANGE and whose obj is
            // Boolean true when connected, false otherwise.
            EventBus.getDefault().post(MsgEvent.obtain(MyConstants.EVENT_NETWORK_CHANGE, true));
        } else { //网络不可用
            EventBus.getDefault().post(MsgEvent.obtain(MyConstants.EVENT_NETWORK_CHANGE, false));
            // Every live BaseActivity has its own receiver, so limiting the toast to the top
            // screen shows it once rather than once per open screen.
            if (isTopActivity(this)) {
                ToastUtils.showToast(this, "网络开了点小差,请检查网络");
            }
            LogService.sendLog(App.mContext, "网络已断开连接");
        }
    }

    /**
     * 初始化加载弹窗及其动画
     */
    private void updateAddButton() {
        // Built once per activity in onCreate and reused by every showProgress call.
        loadingDialog = new EasyDialog(this, R.layout.base_waiting_progress_toast, false);
        //加载动画
        firstLoadingIcon = (ImageView) loadingDialog.getView(R.id.iv_loading1);
        firstRotateAnimation = AnimationUtils.loadAnimation(this, R.anim.loading_rotate_anim1);
        // Linear interpolators keep both rotations at a constant speed instead of easing in and
        // out on each turn.
        LinearInterpolator lin = new LinearInterpolator();
        firstRotateAnimation.setInterpolator(lin);
        secondLoadingIcon = (ImageView) loadingDialog.getView(R.id.iv_loading2);
        secondRotateAnimation = AnimationUtils.loadAnimation(this, R.anim.loading_rotate_anim2);
        LinearInterpolator lin2 = new LinearInterpolator();
        secondRotateAnimation.setInterpolator(lin2);
    }

    public void showLoadingProgress() {
        showProgress();
    }

    public void dismissLoadingProgress() {
        dismissProgress();
    }

    /**
     * Shows the dialog, then starts both spinners 50 ms later. The new Handler binds to the
     * calling thread's Looper, so this must be called from a thread that has one, normally the
     * main thread.
     */
    public void showProgress() {
        LogUtils.logDebug("SSSSSStart " + loadingDialog.isShowing());
        loadingDialog.showDialog();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (secondLoadingIcon != null)
                    secondLoadingIcon.startAnimation(secondRotateAnimation);
                if (firstLoadingIcon != null)
                    firstLoadingIcon.startAnimation(firstRotateAnimation);
            }
        }, 50);
    }

    public void dismissProgress() {
        try {
            // The nested try blocks let each step run even if an earlier one throws. A failure
            // clearing the first icon still clears the second, and either failure still dismisses
            // the dialog.
            try {
                try {
                    if (null != firstLoadingIcon) {
                        firstLoadingIcon.clearAnimation();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (null != secondLoadingIcon) {
                    secondLoadingIcon.clearAnimation();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            loadingDialog.dismissDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // Undoes the App, EventBus and receiver registrations made in onCreate.
        EventBus.getDefault().unregister(this);
        App.remove(this);
        unregisterReceiver(networkReceiver);
        super.onDestroy();
    }

    public boolean isTopActivity(Activity activity) {
        // Reads the top activity of the most recent task and matches by substring. For example,
        // the simple name "LiveRoomActivity" is found inside
        // "com.shopping.shenzhen.module.live.LiveRoomActivity".
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        String cmpNameTemp = manager.getRunningTasks(1).get(0).topActivity.getClassName();
        return cmpNameTemp.contains(activity.getClass().getSimpleName());
    }

    public boolean isTopActivity(Class activity) {
        // Same check, taking a class instead of an instance.
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        String cmpNameTemp = manager.getRunningTasks(1).get(0).topActivity.getClassName();
        return cmpNameTemp.contains(activity.getSimpleName());
    }

    /**
     * INVISIBLE keeps each view's space in the layout, while hideView uses GONE, which gives the
     * space up. None of the views may be null.
     */
    public void invisibleView(View... view) {
        for (View aView : view) {
            aView.setVisibility(View.INVISIBLE);
        }
    }

    public void setViewVisible(View view, boolean isShow) {
        if (isShow) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    public void showView(View... views) {
        for (View view : views) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public void hideView(View... views) {
        for (View view : views) {
            view.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10104: QQ空间分享, 10103: QQ分享
        if (requestCode == 10104 || requestCode == 10103) {
            // A toast appears only for the result values complete, error and cancel; any other
            // value, or a null intent, shows nothing.
            if (null != data) {
                String action = data.getStringExtra("action");
                String result = data.getStringExtra("result");
                String response = data.getStringExtra("response");
                if ("complete".equals(result)) {
                    ToastUtils.showToast(this, "分享成功");
                } else if ("error".equals(result)) {
                    ToastUtils.showToast(this, "分享失败");
                } else if ("cancel".equals(result)) {
                    ToastUtils.showToast(this, "分享取消");
                }
            }
            // Stored even when data is null, so the IUiListener callbacks can tell QQ Zone from
            // QQ.
            shareRequestCode = requestCode;
        }
    }

    public DollService getApi() {
        // Created once. If App.retrofit is still null, AppConfig builds the HTTP client and then
        // Retrofit, in that order, before the service is created.
        if (api == null) {
            // 懒加载初始化
            if (App.retrofit == null) {
                AppConfig.createHttpClient();
                AppConfig.initRetrofit();
            }

            api = App.retrofit.create(DollService.class);
        }
        return api;
    }

    public DollService refreshApi() {
        // Always creates a new service from the current App.retrofit and replaces the cached one;
        // unlike getApi, it does not build Retrofit when it is null.
        api = App.retrofit.create(DollService.class);
        return api;
    }

    // 分享相关
    @Override
    public void onComplete(Object o) { // 成功回调
        // Result codes sent to subscribers: 1 for success, 2 for cancel, 3 for error.
        handleRespond(1, o.toString());
    }

    @Override
    public void onError(UiError uiError) { // 失败回调
        handleRespond(3, uiError.errorMessage);
    }

    @Override
    public void onCancel() { // 取消回调
        handleRespond(2, "cancel");
    }

    public void handleRespond(int code, String msg) {
        ShareRespond respond = new ShareRespond();
        // 10104 maps to QQ Zone; any other value, including 0 before any result, maps to QQ.
        respond.sharePlatform = shareRequestCode == 10104 ? ShareManager.SharePlatform.qzone : ShareManager.SharePlatform.qq;
        respond.code = code;
        respond.msg = msg;

        EventBus.getDefault().post(respond);
    }

    public boolean isThemeApplied() {
        return themeApplied;
    }

    @Override
    public void setTitle(CharSequence title) {
        // Writes into the layout's R.id.title view if present and does nothing otherwise. super is
        // not called, so the window's own title is left unchanged.
        TextView titleView = findViewById(R.id.title);
        if (titleView != null) {
            titleView.setText(title);
        }
    }
}
