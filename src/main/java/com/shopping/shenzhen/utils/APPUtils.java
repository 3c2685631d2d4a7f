/*
 * Static helpers shared across screens: launching activities with extras, reading and restoring
 * login state in App.myAccount, the live-stream entry flow, in-app link routing, and small device,
 * screen, keyboard and formatting utilities. Every activity launch here goes through startIntent,
 * which adds the new-task flag when the context is not an Activity. The live flow first asks the
 * server for the user's own running stream in checkMyLiving, then enterRoom fetches the room and
 * chooses between the unlock dialog, the preview page and the room itself. Mic-link state is kept
 * per logged-in user in the local database through one read-or-create helper.
 */
package com.shopping.shenzhen.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.shopping.shenzhen.BuildConfig;
import com.shopping.shenzhen.base.App;
import com.shopping.shenzhen.base.DollService;
import com.shopping.shenzhen.bean.account.Account;
import com.shopping.shenzhen.bean.account.BaseEntity;
import com.shopping.shenzhen.bean.live.LiveRoomInfo;
import com.shopping.shenzhen.bean.live.LivingInfo;
import com.shopping.shenzhen.constants.MyConstants;
import com.shopping.shenzhen.module.base.AppConfig;
import com.shopping.shenzhen.module.base.BaseActivity;
import com.shopping.shenzhen.module.base.MsgEvent;
import com.shopping.shenzhen.module.base.MyContext;
import com.shopping.shenzhen.module.base.WebViewActivity;
import com.shopping.shenzhen.module.home.HomeActivity;
import com.shopping.shenzhen.module.live.CreateLiveActivity;
import com.shopping.shenzhen.module.live.LinkMicActivity;
import com.shopping.shenzhen.module.live.LiveCountDetailDataActivity;
import com.shopping.shenzhen.module.live.LiveDetailDataActivity;
import com.shopping.shenzhen.module.live.LivePreviewActivity;
import com.shopping.shenzhen.module.live.LiveRoomActivity;
import com.shopping.shenzhen.module.live.UnlockLiveDialog;
import com.shopping.shenzhen.module.login.LoginActivity;
import com.shopping.shenzhen.module.net.Tcallback;
import com.shopping.shenzhen.module.repository.AppDatabase;
import com.shopping.shenzhen.module.repository.entity.UserInfos;
import com.shopping.shenzhen.module.shop.ShopDetailActivity;
import com.shopping.shenzhen.module.shop.UserShopActivity;

import de.greenrobot.event.EventBus;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * 全局工具：页面跳转、登录与开播检查、链接路由、屏幕与输入法、格式化等
 */
public class APPUtils {

    private static final long FAST_CLICK_INTERVAL = 500;

    /**
     * Shared by every caller of isFastClick, so a tap on one view can block a tap on another
     * within the interval.
     */
    private static long lastClickTime = -1;

    // ------------------------------------------------------------------ 页面跳转

    public static void start(Context context, Class<?> cls) {
        start(context, cls, null);
    }

    public static void start(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startIntent(context, intent);
    }

    /**
     * 参数放在extra "type"
     */
    public static void startType(Context context, Class<?> cls, int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        start(context, cls, bundle);
    }

    /**
     * 参数放在extra "id"：int按int放，其他按Serializable放
     */
    public static void startId(Context context, Class<?> cls, Object id) {
        Intent intent = new Intent(context, cls);
        // Integers go in as a primitive int so the target reads them with getIntExtra; Strings,
        // Longs and other Serializable values go in as Serializable, and null or any other object
        // adds no extra.
        if (id instanceof Integer) {
            intent.putExtra("id", (int) (Integer) id);
        } else if (id instanceof Serializable) {
            intent.putExtra("id", (Serializable) id);
        }
        startIntent(context, intent);
    }

    /**
     * 参数放在extra "data"
     */
    public static void startData(Context context, Class<?> cls, Serializable data) {
        Intent intent = new Intent(context, cls);
        intent.putExtra("data", data);
        startIntent(context, intent);
    }

    private static void startIntent(Context context, Intent intent) {
        // Starting an activity from a non-Activity context such as the application requires
        // FLAG_ACTIVITY_NEW_TASK or Android throws; an Activity context keeps the launch in its
        // own task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    // ------------------------------------------------------------------ 账号与登录

    /**
     * 内存里没有登录信息时，从缓存(各登录流程写入的"save_my_account_data")恢复；之后App.myAccount及其data一定不为空
     */
    public static void checkAccount() {
        // Restoration runs only when no session id is in memory, so an in-memory login is never
        // replaced by the cached copy.
        if (isNotLogin()) {
            String json = ACache.get(App.mContext).getAsString(MyConstants.SAVE_MY_ACCOUNT_DATA);
            if (!TextUtils.isEmpty(json)) {
                // 用Gson读：data是父类的泛型字段
                Account account = GsonUtils.fromJson(json, Account.class);
                // A cached record that fails to parse or has no data is ignored, leaving
                // App.myAccount as it was.
                if (account != null && account.data != null) {
                    App.myAccount = account;
                }
            }
        }
        // MyContext.init runs on every call, whether or not an account was restored.
        MyContext.init(App.mContext);
    }

    public static boolean isNotLogin() {
        // Logged in means a non-empty sid; an account whose data lacks sid still counts as not
        // logged in.
        return App.myAccount == null || App.myAccount.data == null || TextUtils.isEmpty(App.myAccount.data.sid);
    }

    /**
     * 已登录返回true；未登录时拉起一键登录（不可用或失败时转到手机号登录页）并返回false
     */
    public static boolean checkLogin(final Context context) {
        if (!isNotLogin()) {
            return true;
        }
        // The fast login runs asynchronously and this method returns false at once, so callers
        // must stop here; success needs no action in this listener.
        JLoginManager.getInstance().loginFast(context, new JLoginManager.JLohinListener() {
            @Override
            public void loginSuccess(String unionId) {
            }

            @Override
            public void loginFailed(int type) {
                // Any failure type falls back to the phone-number login screen.
                start(context, LoginActivity.class);
            }
        });
        return false;
    }

    // ------------------------------------------------------------------ 直播

    public static void checkMyLiving(Context context, int mode, String id, boolean direct) {
        checkMyLiving(context, mode, id, direct, null);
    }

    /**
     * 开播、进直播间、连麦前先查自己是否有正在进行的直播(live/in.html)：有的话先回到那场直播
     * （电脑端推流时只允许观看别人的直播）。
     *
     * @param mode     0: 开播，id为空时去创建直播，否则进入自己的这场直播；1: 进入直播间id；2: 创建预告；3: 连麦
     * @param direct   mode 1时直接进入，不做上面的检查（如刚创建完、输入密码解锁）
     * @param password 加锁直播间的密码，解锁结果以MsgEvent 1020(arg为结果码，200成功)通知UnlockLiveDialog
     */
    public static void checkMyLiving(final Context context, final int mode, final String id, boolean direct, final String password) {
        // Only mode 1 honours direct; for every other mode the flag is ignored and the
        // running-live check below still runs.
        if (mode == 1 && direct) {
            enterRoom(context, id, password);
            return;
        }
        App.retrofit.create(DollService.class).reqLiving(id).enqueue(new Tcallback<BaseEntity<LivingInfo>>() {
            @Override
            public void onCallback(BaseEntity<LivingInfo> result, int code) {
                // A failed request (code 0 or below) or empty data is treated as no running live,
                // so the requested action goes ahead.
                LivingInfo living = code > 0 && result != null ? result.data : null;
                // Only a different running live interferes: mode 1 with id 57 while live 57 runs
                // skips this block and goes straight to the switch.
                if (living != null && living.live_id > 0 && !TextUtils.equals(id, String.valueOf(living.live_id))) {
                    // A live pushed from the phone overrides the request: mode 0 with empty id
                    // while live 57 runs shows the toast and opens live 57 instead of creating a
                    // room.
                    if (living.pc_push != 1) {
                        ToastUtils.show(context, "您有正在进行的直播");
                        enterRoom(context, String.valueOf(living.live_id), null);
                        return;
                    }
                    // While pushing from a computer only mode 1 may continue; starting, previewing
                    // or mic-linking stops with a toast.
                    if (mode != 1) {
                        ToastUtils.show(context, "您正在电脑端直播，请结束后再操作");
                        return;
                    }
                }
                // Modes outside 0 to 3 fall through and do nothing.
                switch (mode) {
                    case 0:
                        if (TextUtils.isEmpty(id)) {
                            openCreateLive(context, false);
                        } else {
                            enterRoom(context, id, null);
                        }
                        break;
                    case 1:
                        enterRoom(context, id, password);
                        break;
                    case 2:
                        openCreateLive(context, true);
                        break;
                    case 3:
                        start(context, LinkMicActivity.class);
                        break;
                }
            }
        }.acceptNullData(true).showToast(false));
    }

    private static void openCreateLive(Context context, boolean preview) {
        Intent intent = new Intent(context, CreateLiveActivity.class);
        intent.putExtra("preview", preview);
        startIntent(context, intent);
    }

    /**
     * 进入直播间(live/room.html)：别人加锁的直播间先输密码，别人未开始的直播打开预告页
     */
    private static void enterRoom(final Context context, final String id, final String password) {
        App.retrofit.create(DollService.class).enterRoom(id, password).enqueue(new Tcallback<BaseEntity<LiveRoomInfo>>() {
            @Override
            public void onCallback(BaseEntity<LiveRoomInfo> result, int code) {
                // The result is posted whenever a password was given, failures included and before
                // the success check, so the unlock dialog hears every code.
                if (password != null) {
                    EventBus.getDefault().post(MsgEvent.obtainInt(MyConstants.EVENT_LIVE_RET, code));
                }
                if (code != 200) {
                    return;
                }
                LiveRoomInfo room = result.data;
                // Requires a logged-in user, since ownership compares against
                // App.myAccount.data.user_id.
                boolean mine = TextUtils.equals(room.userid, App.myAccount.data.user_id);
                // The lock check comes before the status check, so a locked room that hasn't
                // started still asks for the password first; an empty string counts as no
                // password, and outside a FragmentActivity no dialog appears and nothing opens.
                if (!mine && room.is_lock && TextUtils.isEmpty(password)) {
                    if (context instanceof FragmentActivity) {
                        UnlockLiveDialog.newInstance(id).showAllowingLoss(((FragmentActivity) context).getSupportFragmentManager(), null);
                    }
                    return;
                }
                // Status 0 means the stream hasn't started: viewers get the preview page, while
                // the owner still enters the room.
                if (!mine && room.status == 0) {
                    LivePreviewActivity.open(context, room.id);
                    return;
                }
                // 自己的房间不保存密码
                if (!mine) {
                    // The viewer's password travels into LiveRoomActivity on the room object with
                    // the rest of the room data.
                    room.lock_pwd = password;
                }
                Intent intent = new Intent(context, LiveRoomActivity.class);
                intent.putExtra("user", room);
                startIntent(context, intent);
            }
        });
    }

    /**
     * 加载进度（UnlockLiveDialog等对话框借用所在BaseActivity的进度框）
     */
    public static void showProgress(Context context) {
        // Only a BaseActivity has the shared progress dialog; any other context is ignored without
        // error.
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).showLoadingProgress();
        }
    }

    public static void hideProgress(Context context) {
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).dismissLoadingProgress();
        }
    }

    // ------------------------------------------------------------------ 连麦用户（按当前登录用户保存）

    public static UserInfos getLinkUser() {
        // Looked up by the current user's id string, so each account on the device has its own
        // record.
        return AppDatabase.get(App.mContext).userDao().get(App.getUserIdString());
    }

    /**
     * 记下正在进行的连麦
     */
    public static void insertLinkUser(String linkId, String otherUserId) {
        UserInfos user = linkUserOrNew();
        // Only the link fields change; other fields of an existing record, such as the flux flag,
        // are kept.
        user.setLinkId(linkId);
        user.setOtherUserId(otherUserId);
        AppDatabase.get(App.mContext).userDao().insert(user);
    }

    /**
     * 连麦结束，清掉记录的连麦
     */
    public static void updateLinkUser() {
        UserInfos user = linkUserOrNew();
        user.setLinkId(null);
        user.setOtherUserId(null);
        // Written through updateLinkId rather than insert, after clearing both link fields.
        AppDatabase.get(App.mContext).userDao().updateLinkId(user);
    }

    /**
     * 收付通申请状态有变化的红点标记
     */
    public static void insertFluxChangeUser(boolean changed) {
        UserInfos user = linkUserOrNew();
        // Shares the per-user record with the link data; reading it first keeps the link fields
        // through this write.
        user.setIfFluxChange(changed);
        AppDatabase.get(App.mContext).userDao().insert(user);
    }

    private static UserInfos linkUserOrNew() {
        UserInfos user = getLinkUser();
        if (user == null) {
            user = new UserInfos();
            // With no logged-in id the new record gets an empty user id instead of null.
            user.setUserId(App.getUserIdString() == null ? "" : App.getUserIdString());
        }
        return user;
    }

    // ------------------------------------------------------------------ 链接路由

    /**
     * 打开横幅、广告、推送、系统消息等带的链接。http(s)链接用WebViewActivity打开；
     * 应用内链接写作 "名称?参数" 或 "任意scheme://名称?参数"，名称有：
     * live?id= 直播间，preview?id= 直播预告，goods?id= 商品详情，shop?id= 店铺主页，
     * live_data?id= 直播互动数据，live_sale?id= 直播成交数据，home?tab= 首页的某个tab。
     */
    public static void jumpUrl(Context context, String url) {
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }
        // The prefix check covers both http and https.
        if (url.startsWith("http")) {
            WebViewActivity.start3(context, url);
            return;
        }
        Uri uri = Uri.parse(url);
        String name = uri.getHost() != null ? uri.getHost() : uri.getPath();
        if (name == null) {
            return;
        }
        switch (name) {
            case "live":
                // intParam turns a missing or non-numeric id into 0, which is still passed to the
                // target screen.
                LiveRoomActivity.start(context, intParam(uri, "id"));
                break;
            case "preview":
                LivePreviewActivity.open(context, intParam(uri, "id"));
                break;
            case "goods":
                // The goods id is passed as a string, so a missing id arrives as null.
                ShopDetailActivity.start(context, uri.getQueryParameter("id"));
                break;
            case "shop":
                // a link is not a tap: the starter without the fast-tap guard
                UserShopActivity.startNotQuick(context, false, intParam(uri, "id"));
                break;
            case "live_data":
                // Every query parameter is forwarded as a string, so the target reads id and any
                // others with getString.
                start(context, LiveDetailDataActivity.class, queryBundle(uri));
                break;
            case "live_sale":
                start(context, LiveCountDetailDataActivity.class, queryBundle(uri));
                break;
            case "home":
                // A missing tab yields 0.
                HomeActivity.start(context, intParam(uri, "tab"));
                break;
            default:
                LogUtils.logError("unknown jump url: " + url);
                break;
        }
    }

    private static int intParam(Uri uri, String key) {
        try {
            // Integer.parseInt throws on null as well as on text like 12a, so both give 0.
            return Integer.parseInt(uri.getQueryParameter(key));
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 链接参数都按字符串放进extras
     */
    private static Bundle queryBundle(Uri uri) {
        Bundle bundle = new Bundle();
        for (String key : uri.getQueryParameterNames()) {
            bundle.putString(key, uri.getQueryParameter(key));
        }
        return bundle;
    }

    // ------------------------------------------------------------------ 地址

    /**
     * 相对地址加上媒体地址前缀；http开头或本地路径("/"开头)原样返回
     */
    public static String getImgUrl(String url) {
        // Null or empty input gives an empty string, never null.
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        // Only the prefix is checked, so https links and any absolute local path pass through
        // unchanged.
        if (url.startsWith("http") || url.startsWith("/")) {
            return url;
        }
        return App.LOADIMAGE_URL + url;
    }

    /**
     * 相对地址加上H5页面前缀
     */
    public static String getWapUrl(String url) {
        // Unlike getImgUrl, null stays null and empty stays empty.
        if (TextUtils.isEmpty(url) || url.startsWith("http")) {
            return url;
        }
        return AppConfig.WAP + url;
    }

    /**
     * 小程序分享参数：[0] scene(如 "liveid=12&uid=3")，[1] page，[2] 小程序页面链接
     */
    public static String[] getSharePageAndScene(String key, String id, String userId) {
        // Plain concatenation: key liveid, id 12 and user 3 give scene liveid=12&uid=3 and link
        // pages/index/index?liveid=12&uid=3; a null piece appears as the text null.
        String scene = key + "=" + id + "&uid=" + userId;
        String page = "pages/index/index";
        return new String[]{scene, page, page + "?" + scene};
    }

    // ------------------------------------------------------------------ 设备与版本

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getIMEI() {
        // Without the phone-state permission getDeviceId throws a SecurityException; that, a
        // missing service and a null id all give an empty string.
        try {
            TelephonyManager tm = (TelephonyManager) App.mContext.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = tm == null ? null : tm.getDeviceId();
            return imei == null ? "" : imei;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * wlan0的MAC地址；取不到时(新系统不给应用)用设备标识MyConstants.IMEI
     */
    public static String getMacAddress() {
        String mac = DeviceInfoUtils.getMac(App.mContext);
        // The fallback applies whenever the helper returns null or an empty string.
        return TextUtils.isEmpty(mac) ? MyConstants.IMEI : mac;
    }

    /**
     * @param name true: 版本名(如 "1.3.1")，false: 版本号(如 "15")
     */
    public static String getVersion(Context context, boolean name) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return name ? info.versionName : String.valueOf(info.versionCode);
        } catch (Exception e) {
            // When the package lookup throws, the values compiled into BuildConfig are used
            // instead.
            return name ? BuildConfig.VERSION_NAME : String.valueOf(BuildConfig.VERSION_CODE);
        }
    }

    /**
     * 最新版本(如 "V1.3.2")是否高于当前版本
     */
    public static boolean needUpdate(String latest) {
        if (TextUtils.isEmpty(latest)) {
            return false;
        }
        // Everything but digits and dots is dropped before splitting, so V1.3.2 compares as 1, 3,
        // 2.
        String[] newer = latest.replaceAll("[^0-9.]", "").split("\\.");
        String[] current = BuildConfig.VERSION_NAME.replaceAll("[^0-9.]", "").split("\\.");
        // The shorter version is padded with zeros: latest 1.3 against current 1.3.0 is equal and
        // returns false, while 1.3.2 against 1.3.1 differs at the third part and returns true.
        for (int i = 0; i < Math.max(newer.length, current.length); i++) {
            int a = i < newer.length ? parseInt(newer[i]) : 0;
            int b = i < current.length ? parseInt(current[i]) : 0;
            if (a != b) {
                // The first differing part decides, compared as numbers, so 1.10 is newer than
                // 1.9.
                return a > b;
            }
        }
        return false;
    }

    private static int parseInt(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            // Empty parts, as from 1..2 or an input with no digits, count as 0.
            return 0;
        }
    }

    public static boolean sdk(int version) {
        return Build.VERSION.SDK_INT >= version;
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // A network counts only when the active one reports connected, not merely connecting.
        return info != null && info.isConnected();
    }

    /**
     * 打开本应用的通知设置
     */
    public static void launchNoticeSetting(Context context) {
        Intent intent;
        // Android O and later have a notification settings screen that takes the package as an
        // extra; older versions open the app details page instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.getPackageName()));
        }
        // Some devices have no activity for these settings actions; the ActivityNotFoundException
        // is caught and only printed.
        try {
            startIntent(context, intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean isDestroy(Activity activity) {
        // A null activity counts as destroyed, so callers can guard UI work with this one check.
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    // ------------------------------------------------------------------ 屏幕

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 10dp at density 2.75 is 27.5
        // and becomes 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 屏幕宽度的百分之percent(四舍五入到像素)，例如375宽的设计稿上15px是 getWidth(ctx, 4f)
     */
    public static int getWidth(Context context, float percent) {
        // Example: a 1080-pixel-wide screen and 4 percent give 43.2, rounded to 43.
        return Math.round(getWidth(context) * percent / 100f);
    }

    public static int getHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getSatusBarHeight() {
        return StatusBarUtils.getStatusBarHeight();
    }

    // ------------------------------------------------------------------ 输入

    /**
     * 500毫秒内的重复点击返回true
     */
    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        // A rejected tap doesn't move lastClickTime, so the window counts from the last accepted
        // tap: taps at 0, 400 and 800 ms are accepted, rejected, accepted; the first call always
        // passes because lastClickTime starts at -1.
        if (lastClickTime >= 0 && now - lastClickTime < FAST_CLICK_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    public static void hideInputMethod(Activity activity) {
        View view = activity.getCurrentFocus();
        // Without a focused view the decor view supplies the window token, so the keyboard is
        // still hidden.
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void hideKeyboard(Activity activity) {
        hideInputMethod(activity);
    }

    public static void showInputMethod(Activity activity) {
        View view = activity.getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        // With a focused view the keyboard is requested for it; with none there is nothing to
        // target, so the forced toggle is used instead.
        if (view != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        } else {
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }
    }

    public static void showSoftInput(EditText editText) {
        // Focus comes first so the input method attaches to this field.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void setMaxLength(EditText editText, int maxLength) {
        // Replaces every existing filter on the field, not only an earlier length limit.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    public static void copyToClipboard(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            // Overwrites whatever was on the clipboard.
            cm.setPrimaryClip(ClipData.newPlainText("text", text));
        }
    }

    // ------------------------------------------------------------------ 格式化

    /**
     * 一万以上用w表示，保留一位小数，例如 9999 -> "9999"，12345 -> "1.2w"，20000 -> "2w"
     */
    public static String getWNum(int num) {
        if (num < 10000) {
            return String.valueOf(num);
        }
        // DOWN truncates instead of rounding, so 19999 gives 1.9w rather than 2w;
        // stripTrailingZeros drops a trailing .0, and toPlainString keeps 100000 as 10w instead of
        // exponent form.
        return new BigDecimal(num).divide(new BigDecimal(10000), 1, RoundingMode.DOWN)
                .stripTrailingZeros().toPlainString() + "w";
    }

    /**
     * 小数最多保留两位(直接截掉)，例如 "1.2345" -> "1.23"
     */
    public static String getDecimalFormat(String number) {
        if (number == null) {
            return null;
        }
        int dot = number.indexOf('.');
        // Cuts to two digits after the dot without rounding: 12.345 gives 12.34 and 0.999 gives
        // 0.99; shorter decimals and numbers without a dot are returned unchanged.
        if (dot >= 0 && number.length() > dot + 3) {
            return number.substring(0, dot + 3);
        }
        return number;
    }

    /**
     * 秒或毫秒的时间戳统一成毫秒：小于1e11的按秒算
     */
    public static long getTimeMillis(long time) {
        // A ten-digit value like 1600000000 becomes 1600000000000; thirteen-digit millisecond
        // values are left alone.
        return time < 100000000000L ? time * 1000 : time;
    }

    public static String getRandomId() {
        // Yields 32 hex characters with the dashes removed.
        return UUID.randomUUID().toString().replace("-", "");
    }

    public static boolean isListEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    /**
     * 全角字符转半角，例如 "ＡＢＣ１２３，" -> "ABC123,"
     */
    public static String toDBC(String input) {
        if (input == null) {
            return null;
        }
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == '\u3000') {
                c[i] = ' ';
            } else if (c[i] > '\uFF00' && c[i] < '\uFF5F') {
                c[i] = (char) (c[i] - 0xFEE0);
            }
        }
        return new String(c);
    }

    /**
     * 序列化再读回来，得到与原列表互不影响的副本；失败返回null
     */
    @SuppressWarnings("unchecked")
    public static <T> List<T> depCopy(List<T> src) {
        if (src == null) {
            return null;
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            // Copying into an ArrayList makes the outer list serializable whatever type src is;
            // every element must be Serializable too, or writing fails and null is returned.
            out.writeObject(new ArrayList<>(src));
            out.close();
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()));
            // The result is a new ArrayList whose elements are separate objects from the source's.
            return (List<T>) in.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
