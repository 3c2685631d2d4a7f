/*
 * Holds process-wide static state shared by screens: account-related flags, the live room id, and
 * the names of the last resumed and paused activities, which BaseActivity's onResume and onPause
 * keep current. It also holds a LiveData of provinces. Observers subscribe through getAddress, and
 * requestAddress fills the LiveData on a background executor from a cached local file or the
 * bundled asset.
 */
package com.shopping.shenzhen.module.base;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.shopping.shenzhen.base.App;
import com.shopping.shenzhen.bean.account.Account;
import com.shopping.shenzhen.bean.account.Data;
import com.shopping.shenzhen.bean.address.Province;
import com.shopping.shenzhen.bean.address.RegionWrap;
import com.shopping.shenzhen.upload.QiniuUtils;
import com.shopping.shenzhen.utils.APPUtils;
import com.shopping.shenzhen.utils.SPUtils;
import com.shopping.shenzhen.utils.AppExecutors;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.List;

public class MyContext {
    /**
     * 异常登录弹窗登出标记
     */
    public static boolean beenKickOut;
    /**
     * 维护标记
     */
    public static boolean maintain;
    /**
     * 当前正在咨询的客服对话
     */
    public static boolean inKefuConversation;
    /**
     * 直播间id
     */
    public static int liveId;
    static final MutableLiveData<List<Province>> addressLiveData = new MutableLiveData<>();
    /**
     * 最近暂停的Activity
     */
    static String pausedActivityName = "";
    /**
     * 当前显示的Activity
     */
    static String resumedActivityName = "";
    private static long pauseTimestamp;

    /**
     * Double-checked under the class lock so that concurrent callers create a single Account. An
     * existing account whose data is null is replaced by a new Account as a whole, not just given
     * new data.
     */
    public static void init(Context context) {
        if (App.myAccount == null || App.myAccount.data == null) {
            synchronized (MyContext.class) {
                if (App.myAccount == null || App.myAccount.data == null) {
                    //初始化个人信息单例类
                    App.myAccount = new Account();
                    App.myAccount.data = new Data();
                }
            }
        }
    }

    public static void onResume(Activity activity) {
        resumedActivityName = activity.getClass().getName();
        pausedActivityName = "";
        // The timestamp is moved here only after a pause of more than 10 s. For example, paused at
        // 100000 ms and resumed at 115000 ms, the gap of 15000 ms resets it to 115000.
        if (pauseTimestamp > 0 && SystemClock.elapsedRealtime() - pauseTimestamp > 10000) {
            pauseTimestamp = SystemClock.elapsedRealtime();
        }
    }

    public static void onPause(Activity activity) {
        pauseTimestamp = SystemClock.elapsedRealtime();
        pausedActivityName = activity.getClass().getName();
    }

    public static boolean isCurrentAct(Activity activity) {
        return resumedActivityName.equals(activity.getClass().getName());
    }

    /**
     * Trace: when A resumes (resumed A, paused empty) this gives true, and when A pauses (paused
     * A) it gives false. Moving from A to B pauses A and then resumes B, which clears paused, so
     * the result is true again.
     */
    public static boolean isAppShown() {
        return !resumedActivityName.equals(pausedActivityName);
    }

    /**
     * 地址数据
     */
    public static void getAddress(@NonNull LifecycleOwner lifecycleOwner, @NonNull Observer<List<Province>> observer) {
        // The observer receives the current list, if any, and each later one while its owner is
        // active.
        addressLiveData.observe(lifecycleOwner, observer);
    }

    public static void requestAddress() {
        // A non-empty list already held ends the call, so a loaded list is not read again.
        if (!APPUtils.isListEmpty(addressLiveData.getValue())) {
            return;
        }
        AppExecutors.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                Gson gson = new Gson();
                List<Province> data = null;
                boolean loaded = false;
                // 缓存版本号还在的话，先使用本地的地址文件
                if (!TextUtils.isEmpty((String) SPUtils.get(App.mContext, "addr_vv", "")) && QiniuUtils.getAddressFile(App.mContext).isFile()) {
                    try (InputStream is = App.mContext.openFileInput("address.json")) {
                        RegionWrap enti = gson.fromJson(new InputStreamReader(is, Charset.defaultCharset()), RegionWrap.class);
                        data = enti.data.region;
                        // A local list of 20 or fewer provinces is not accepted, and the code
                        // falls through to the asset read.
                        if (data.size() > 20) { // XXX 正确性没有得到校验
                            loaded = true;
                        }
                    } catch (IOException | RuntimeException e) {
                        e.printStackTrace();
                    }
                }

                // 两种情况： 1、默认分支，解析地址文件失败。2、读取本地的地址文件失败。则从 asset 读取地址文件
                if (!loaded) {
                    try (InputStream is = App.mContext.getAssets().open("address.json")) {
                        RegionWrap enti = gson.fromJson(new InputStreamReader(is, Charset.defaultCharset()), RegionWrap.class);
                        data = enti.data.region;
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                synchronized (MyContext.class) {
                    if (data != null) {
                        // postValue hands the list to the main thread. If both reads failed, data
                        // stays null and the LiveData keeps its previous value.
                        addressLiveData.postValue(data);
                    }
                }
            }
        });
    }
}
