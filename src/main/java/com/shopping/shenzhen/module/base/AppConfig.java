/*
 * Holds the app-wide network setup in static state: base addresses read once when the class loads,
 * page URLs built from them, and one OkHttp client shared by every Retrofit instance.
 * createHttpClient must run before initRetrofit, because initRetrofit hands httpClient to both
 * builders and Retrofit rejects a null client. initRetrofit writes three fields of App: retrofit
 * on API, dispatchRetrofit on DISPATCH, and economicRetrofit as the very same object as retrofit.
 */
package com.shopping.shenzhen.module.base;

import com.shopping.shenzhen.base.App;
import com.shopping.shenzhen.constants.MyConstants;
import com.shopping.shenzhen.utils.AppExecutors;

import java.security.PublicKey;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 服务器地址、网页地址与网络实例的配置。
 * 接口地址可由 JVM 属性覆盖：shop.api（业务接口）、shop.dispatch（调度）、shop.wap（网页），
 * 未设置时使用 MyConstants.DISPATCH_1 及其下的路径；shop.dispatch 未设置时与 shop.api 相同。
 */
public class AppConfig {

    public enum Environment {
        TEST, OPERATION
    }

    public static Environment environment = Environment.OPERATION;

    /**
     * Retrofit rejects a base URL whose path does not end in '/', and the addresses below are
     * built by appending to API, so a shop.api value must end with a slash.
     */
    public static final String API = System.getProperty("shop.api", MyConstants.DISPATCH_1);
    private static final String DISPATCH = System.getProperty("shop.dispatch", API);

    // 网页
    public static String WAP = System.getProperty("shop.wap", API + "wap/");
    public static String UNION = API + "union/";
    // 直播推流、拉流地址前缀
    public static String PLAY = API + "live/play/";
    public static String PUSH = API + "live/push/";
    // 小程序原始ID，由调度信息下发
    public static String MINI_ID = "";
    // 魅族推送
    public static String MZ_APP_ID = "";
    public static String MZ_APP_KEY = "";
    /**
     * RSA 公钥，HomeActivity 从 assets 读取
     */
    public static PublicKey PUBLIC_KEY;

    /**
     * These constants take the value WAP has when the class loads; assigning WAP later changes
     * none of them.
     */
    public static final String PRIVACY_URL = WAP + "privacy.html";
    public static final String USERAGREEMENT_URL = WAP + "agreement.html";
    public static final String QUESTION_URL = WAP + "question.html";
    public static final String INVITE_FRIEND_URL = WAP + "invite/friend.html?type=0";
    public static final String INVITE_FRIEND_ANCHOR_URL = WAP + "invite/friend.html?type=1";
    // 以下为相对 WAP（UNION）的路径
    public static final String REFUND = "refund.html";
    public static final String ENTER_APPLY_YINSI = "agreement/enter-apply.html";
    public static final String ENTER_APPLY_OPEN_YINSI = "agreement/enter-apply-open.html";
    /**
     * Ends with an open 'type=' parameter, so the caller appends the value.
     */
    public static final String WITHDRAW_URL = "withdraw.html?type=";
    public static final String INVITE_FRIEND_OPEN_LIVE = "invite/open-live.html?from=app";
    public static final String INVITE_FRIEND_REGISTER = "invite/register.html?from=app";
    public static final String CRM_EXPLAIN_URL = "crm/explain.html";
    public static final String COMPUTER_URL = "computer.html";
    public static final String HELP_ACCOUNT_URL = "help-account.html";
    public static final String BROKER_MANAGE_URL = "broker/manage.html";

    /**
     * Set by createHttpClient; null until it has run.
     */
    private static OkHttpClient httpClient;

    /**
     * 会话保存在服务端下发的 cookie 里，这里按域名在内存中保存
     */
    public static void createHttpClient() {
        // Each call builds a new client with a new, empty cookie store, so any session held in the
        // previous store is dropped. Connect timeout is 15 s, read and write 20 s.
        httpClient = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .cookieJar(new CookieJar() {
                    // Keyed by host only. Cookies live in memory and are lost when the process
                    // ends; both jar methods are synchronized because OkHttp may call them from
                    // several threads at once.
                    private final Map<String, List<Cookie>> store = new HashMap<>();

                    @Override
                    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
                        List<Cookie> saved = store.get(url.host());
                        if (saved == null) {
                            saved = new ArrayList<>();
                            store.put(url.host(), saved);
                        }
                        for (Cookie cookie : cookies) {
                            // A new cookie replaces every stored cookie of that host with the same
                            // name, whatever its path; two responses that both set 'sid' leave
                            // only the later one. Walking backwards keeps removals from skipping
                            // entries.
                            for (int i = saved.size() - 1; i >= 0; i--) {
                                if (saved.get(i).name().equals(cookie.name())) {
                                    saved.remove(i);
                                }
                            }
                            saved.add(cookie);
                        }
                    }

                    @Override
                    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
                        List<Cookie> saved = store.get(url.host());
                        List<Cookie> result = new ArrayList<>();
                        if (saved != null) {
                            for (Cookie cookie : saved) {
                                // Expired cookies are skipped but stay in the store; matches also
                                // checks domain, path and the secure flag against the request URL.
                                if (cookie.expiresAt() > System.currentTimeMillis() && cookie.matches(url)) {
                                    result.add(cookie);
                                }
                            }
                        }
                        return result;
                    }
                })
                .build();
    }

    public static void initRetrofit() {
        GsonConverterFactory converter = GsonConverterFactory.create();
        // 回调统一在主线程执行
        Executor mainExecutor = AppExecutors.getMainExecutor();
        App.retrofit = new Retrofit.Builder()
                .baseUrl(API)
                .client(httpClient)
                .callbackExecutor(mainExecutor)
                .addConverterFactory(converter)
                .build();
        App.dispatchRetrofit = new Retrofit.Builder()
                .baseUrl(DISPATCH)
                .client(httpClient)
                .callbackExecutor(mainExecutor)
                .addConverterFactory(converter)
                .build();
        // The same instance, so calls through economicRetrofit use the API base URL and the shared
        // client.
        App.economicRetrofit = App.retrofit;
    }
}
