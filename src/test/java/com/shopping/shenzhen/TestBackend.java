package com.shopping.shenzhen;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.shopping.shenzhen.base.App;
import com.shopping.shenzhen.base.DollService;
import com.shopping.shenzhen.bean.account.BaseEntity;
import com.shopping.shenzhen.bean.account.Account;
import com.shopping.shenzhen.bean.account.Data;
import com.shopping.shenzhen.uikit.middle.IMMessageMgr;
import com.shopping.shenzhen.utils.ACache;
import com.shopping.shenzhen.utils.APPUtils;
import com.talrera.lib.http.TalreraHttp;
import com.tencent.imsdk.TIMManager;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.junit.rules.TestRule;
import org.junit.runners.model.Statement;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import backend.Backend;
import de.greenrobot.event.EventBus;
import retrofit2.Retrofit;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import static org.robolectric.Shadows.shadowOf;

/** One backend stand-in for the whole test run; the app reads its address once (AppConfig). */
public final class TestBackend {
    public static Backend.Handle server;

    public static synchronized Backend.Handle start() throws Exception {
        if (server == null) {
            server = Backend.start(0);
            System.setProperty("shop.api", server.baseUrl);
        }
        return server;
    }

    /**
     * The statics that outlive a test (each test has a fresh Application): a fresh EventBus (no subscribers left from
     * earlier tests' screens), no recent click, ButterKnife's click guard on (its re-enable post dies with an earlier
     * test's looper), no account (nor the cached one), the IM stand-in logged out, and no recent open of PictureSelector
     * (its guard drops an open within 800 ms of the last one on the real clock, which runs on across tests).
     */
    public static void resetStatics() {
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        ReflectionHelpers.setStaticField(APPUtils.class, "lastClickTime", -1L);
        ReflectionHelpers.setStaticField(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
        ReflectionHelpers.setStaticField(com.luck.picture.lib.tools.DoubleUtils.class, "lastClickTime", 0L);
        App.myAccount = null;
        ACache.get(App.mContext).remove("save_my_account_data");
        // the app's IM manager, as in a fresh process: its listener off the IM stand-in
        IMMessageMgr im = ReflectionHelpers.getStaticField(IMMessageMgr.class, "instance");
        if (im != null) {
            TIMManager.getInstance().removeMessageListener(im);
            ReflectionHelpers.setStaticField(IMMessageMgr.class, "instance", null);
        }
        TIMManager.getInstance().logout(null);
    }

    /**
     * Each test class's rule: a test ends only once the answers its screens still wait for have come and run in it
     * (after its @After), so none lands on the main looper while Robolectric sets the next test up.
     */
    public static TestRule answersRunInTheirTest() {
        return (base, description) -> new Statement() {
            @Override
            public void evaluate() throws Throwable {
                try {
                    base.evaluate();
                } finally {
                    settle();
                }
            }
        };
    }

    /**
     * Runs the main looper's due tasks until no call of the app's HTTP clients and no task of its worker pool is
     * left: their answers post to the main looper before the call or task counts as done, and may ask again.
     */
    public static void settle() throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        do {
            while (busy()) {
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("answers still pending at the end of the test");
                }
                Thread.sleep(10);
            }
            shadowOf(Looper.getMainLooper()).idle();
        } while (busy());
    }

    private static boolean busy() {
        OkHttpClient talrera = ReflectionHelpers.getStaticField(TalreraHttp.class, "client");
        ThreadPoolExecutor pool = (ThreadPoolExecutor) com.shopping.shenzhen.utils.AppExecutors.getExecutor();
        return (App.retrofit != null && calls(((OkHttpClient) App.retrofit.callFactory()).dispatcher()) > 0)
                || (talrera != null && calls(talrera.dispatcher()) > 0)
                || pool.getActiveCount() > 0 || !pool.getQueue().isEmpty();
    }

    private static int calls(Dispatcher dispatcher) {
        return dispatcher.runningCallsCount() + dispatcher.queuedCallsCount();
    }

    /**
     * Runs the main looper, its clock 50 ms a step, until the condition holds (answers come from OkHttp's threads,
     * timers from the looper).
     */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }

    /**
     * Logs in as the app does at Home with a stored token (user/login.html?type=token): the session cookie lands in
     * AppConfig's jar, the account in App.myAccount and in the cache the login paths write.
     */
    public static Data loginAs(String sid) throws Exception {
        BaseEntity<Data> answer = App.retrofit.create(DollService.class)
                .login("token", sid, "", "", "", "", "", "").execute().body();
        if (answer == null || answer.code != 200) {
            throw new AssertionError("login refused: " + (answer == null ? null : answer.msg));
        }
        App.myAccount = new Account();
        App.myAccount.data = answer.data;
        App.myAccount.code = answer.code;
        App.myAccount.msg = answer.msg;
        ACache.get(App.mContext).put("save_my_account_data", JSON.toJSONString(App.myAccount));
        return answer.data;
    }

    /** Runs the main looper, its clock moved on by the given time. */
    public static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** A tap, then the looper runs what it posted (ButterKnife turns its listeners back on that way). */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Waits for the next activity the app started and gives its intent. */
    public static Intent nextStarted() throws InterruptedException {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /**
     * WeChat's answer as WeChat gives it (no WeChat here): the OpenSDK's Resp.toBundle with WeChat's token, sent
     * through the OpenSDK's message channel to the app's entry activity (wxapi.WXEntryActivity or
     * wxapi.WXPayEntryActivity), which then starts.
     */
    @SuppressWarnings("unchecked")
    public static void wechatAnswers(String entry, BaseResp answer) throws Exception {
        Bundle bundle = new Bundle();
        answer.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = App.mContext.getPackageName();
        args.targetClassName = args.targetPkgName + ".wxapi." + entry;
        args.bundle = bundle;
        MMessageActV2.send(App.mContext, args);
        Intent started = nextStarted();
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(started.getComponent().getClassName());
        if (!type.getName().equals(args.targetClassName)) throw new AssertionError("started " + type.getName());
        Robolectric.buildActivity(type, started).setup();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first view of the type under a view (itself included), or null. */
    public static <V extends View> V find(View view, Class<V> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                V found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts shown under a view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    /** The shown view whose text is exactly the given one, or null. */
    public static TextView withText(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public interface Opens {
        View open() throws Exception;
    }

    /** Opens a list with the app's server on a closed port: its first load ends the refresh and shows the error row. */
    public static void loadFailsWithoutNetwork(Opens list) throws Exception {
        Retrofit online = App.retrofit;
        App.retrofit = online.newBuilder().baseUrl("http://127.0.0.1:1/").build(); // nothing listens there
        try {
            View screen = list.open();
            waitFor(() -> "网络走丢了~".equals(ShadowToast.getTextOfLatestToast()));
            idle(1000);
            assertEquals(RefreshState.None, ((SmartRefreshLayout) screen.findViewById(R.id.swipe)).getState());
            RecyclerView.Adapter<?> rows = ((RecyclerView) screen.findViewById(R.id.rv_list)).getAdapter();
            assertEquals(ReflectionHelpers.getField(rows, "stateError"), (Object) ReflectionHelpers.getField(rows, "loadState"));
        } finally {
            App.retrofit = online;
        }
    }

    private static void collect(View view, List<String> out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
