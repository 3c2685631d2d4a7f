/*
 * Robolectric tests drive the app's real screens against the in-process TestBackend, clicking and
 * typing into views and then checking the intents each screen starts, the static session and the
 * backend's stored users. The backend is started once for the class, while every test begins from
 * reset statics and a freshly initialised MyContext. Started activities are read one at a time
 * from the application's queue, and waitFor polls a condition while pending answers run. Reads of
 * server.state are always made while holding its monitor. Three helpers build a launcher intent,
 * seed the account cache and find a shown dialog.
 */
package com.shopping.shenzhen.module.login;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.shopping.shenzhen.R;
import com.shopping.shenzhen.TestBackend;
import com.shopping.shenzhen.base.App;
import com.shopping.shenzhen.bean.account.Account;
import com.shopping.shenzhen.bean.account.Data;
import com.shopping.shenzhen.constants.MyConstants;
import com.shopping.shenzhen.module.base.AppConfig;
import com.shopping.shenzhen.module.base.MyContext;
import com.shopping.shenzhen.module.base.WebViewActivity;
import com.shopping.shenzhen.module.home.HomeActivity;
import com.shopping.shenzhen.module.myinfo.ChangePhoneNextActivity;
import com.shopping.shenzhen.module.myinfo.SettingActivity;
import com.shopping.shenzhen.module.push.MiddlewareActivity;
import com.shopping.shenzhen.module.shop.UserShopActivity;
import com.shopping.shenzhen.utils.ACache;
import com.shopping.shenzhen.utils.APPUtils;
import com.shopping.shenzhen.utils.Preferences;
import com.talrera.common.register.ThirdPartyRespond;
import com.talrera.common.share.core.ShareManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import de.greenrobot.event.EventBus;

import static com.shopping.shenzhen.TestBackend.click;
import static com.shopping.shenzhen.TestBackend.idle;
import static com.shopping.shenzhen.TestBackend.nextStarted;
import static com.shopping.shenzhen.TestBackend.type;
import static com.shopping.shenzhen.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 1-11: start, log in, stay logged in, log out, push link. Seed users 10501-10504 are this class's. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {
    /** The answers a test's screens wait for come and run before it ends (TestBackend.settle). */
    @Rule
    public final TestRule answers = TestBackend.answersRunInTheirTest();

    /**
     * Reassigned in reset before each test, so no test sees the application object of an earlier
     * one.
     */
    private Application app;

    /**
     * Runs once before any test, so the backend and its stored users live for the whole class, and
     * a change one test makes to a user stays visible to the later tests.
     */
    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    @Before
    public void reset() throws Exception {
        // Robolectric gives each test its own application, so the shadow's permission grants and
        // started-activity queue begin empty.
        app = RuntimeEnvironment.getApplication();
        // Static fields outlive a test in the same JVM, so they are put back here; otherwise a
        // login, IMEI, timer or queued ad left by one test would steer the next.
        TestBackend.resetStatics();
        MyContext.init(app);
        MyConstants.IMEI = "";
        LoginActivity.tempTime = null;
        ChangePhoneNextActivity.tempTime = null;
        // Emptied so that a later waitFor on a non-empty queue proves an ad arrived during the
        // current test.
        App.adInfoQueue.clear();
    }

    @Test
    public void job1_openTheApp_activatesShowsTheAdWithSkipThenHome() throws Exception {
        // The permission and the device id are set before the splash exists, so the app can read
        // this id; the activation check below looks for exactly this value.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf(app.getSystemService(TelephonyManager.class)).setDeviceId("860505000000001");
        // The splash is built only once an ad is queued, so it has an ad to show with its skip
        // countdown.
        waitFor(() -> !App.adInfoQueue.isEmpty());
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class, launcher()).setup().get();
        TextView skip = welcome.findViewById(R.id.tv_jump);
        // The skip label is polled because the ad and its countdown appear asynchronously; a
        // prefix match tolerates the seconds that follow 跳过.
        waitFor(() -> skip.isShown() && skip.getText().toString().startsWith("跳过"));
        assertNull(TestBackend.withText(welcome.getWindow().getDecorView(), "系统维护中"));
        // Activation is only asserted after the app's own flag turns true, so the server read
        // below cannot race the request.
        waitFor(Preferences::enableActive);
        synchronized (TestBackend.server.state) {
            assertTrue(TestBackend.server.state.activated.contains("860505000000001"));
        }

        // The click goes to v_jump, not to the tv_jump label that was checked above.
        click(welcome.findViewById(R.id.v_jump));
        Intent home = next();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // The splash marks this Home start with pslogin 1; a phone or invite login gives 2, and a
        // splash with a cached account gives 0.
        assertEquals(1, home.getIntExtra("pslogin", -1));
    }

    @Test
    public void job1_maintenance_theSplashShowsTheNoticeAndStays() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf(app.getSystemService(TelephonyManager.class)).setDeviceId("860505000000002");
        // maintain is static, so the finally block clears it even when an assertion fails, keeping
        // later splash tests out of maintenance.
        MyContext.maintain = true;
        try {
            Activity welcome = Robolectric.buildActivity(WelcomeActivity.class, launcher()).setup().get();
            // Five seconds of idling give the splash time to move on if it were going to; next()
            // staying null shows that no activity was started.
            idle(5000);
            assertNotNull(TestBackend.withText(welcome.getWindow().getDecorView(), "系统维护中"));
            assertNull(next());
        } finally {
            MyContext.maintain = false;
        }
    }

    @Test
    public void job2_policy_linksOpenThePagesDeclineKeepsItAgreeEndsIt() throws Exception {
        FragmentActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The policy dialog is the one tagged "0"; the same tag is used at the end to show that it
        // does not come back.
        DialogFragment policy = shownDialog(home, "0");
        TextView content = policy.getView().findViewById(R.id.tv_content);
        ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        // Clears the queue so the next two next() calls return only the pages the links open.
        shadowOf(app).clearNextStartedActivities();
        // The span order is assumed: the first link opens the privacy page and the second opens
        // the user agreement.
        links[0].onClick(content);
        assertEquals(AppConfig.PRIVACY_URL, next().getStringExtra("url"));
        links[1].onClick(content);
        Intent agreement = next();
        assertEquals(WebViewActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals(AppConfig.USERAGREEMENT_URL, agreement.getStringExtra("url"));

        // Declining only shows a toast and leaves the dialog added; agreeing removes it.
        click(policy.getView().findViewById(R.id.tv_left_btn));
        assertEquals("需要获得您的同意，才能继续使用服务", ShadowToast.getTextOfLatestToast());
        assertTrue(policy.isAdded());
        click(policy.getView().findViewById(R.id.tv_right_btn));
        assertFalse(policy.isAdded());

        // A second Home shows no tagged dialog after idling, so the agreement given above is
        // remembered.
        FragmentActivity again = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle(1000);
        assertNull(again.getSupportFragmentManager().findFragmentByTag("0"));
    }

    @Test
    public void job4_oneTapUnavailable_aGatedTabOpensThePhoneLogin() throws Exception {
        FragmentActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // With no login, the gated tab opens the phone login while the selection stays on tv_main.
        click(home.findViewById(R.id.rl_tab5));
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
        assertTrue(home.findViewById(R.id.tv_main).isSelected());
    }

    @Test
    public void job5_phoneLogin_onlyTheSentCodeLogsIn() throws Exception {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Requesting a code with an empty phone field only shows a toast.
        click(login.findViewById(R.id.tv_code));
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_phone, "13805000001");
        click(login.findViewById(R.id.tv_code));
        waitFor(() -> TestBackend.server.smsCode("13805000001") != null);
        String code = TestBackend.server.smsCode("13805000001");

        // Types a code that always differs from the one sent: if the backend sent 123456, it types
        // 654321, otherwise 123456.
        type(login, R.id.et_code, code.equals("123456") ? "654321" : "123456");
        click(login.findViewById(R.id.tv_phone));
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The rejected code must leave the user logged out.
        assertTrue(APPUtils.isNotLogin());

        type(login, R.id.et_code, code);
        idle(1000);
        click(login.findViewById(R.id.tv_phone));
        Intent home = nextStarted();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(2, home.getIntExtra("pslogin", -1));
        // Phone 13805000001 belongs to user 10501, who is logged in both in the app and in the IM
        // SDK.
        assertEquals("10501", App.myAccount.data.user_id);
        assertEquals("10501", TIMManager.getInstance().getLoginUser());
    }

    /**
     * Job 6: no WeChat here, so the login page says so; WeChat's answer to a login request, delivered as WeChat does,
     * carries a code that only the app's WeChat secret (which it lacks) turns into a user: the wait ends with that
     * reason and nobody is logged in.
     */
    @Test
    public void job6_wechatLogin_saysWechatIsNotInstalled_anAnswerEndsTheWaitWithItsReason() throws Exception {
        // With no WeChat client on the device, the login button only toasts and starts nothing.
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.tv_wx));
        assertEquals("您还没有安装微信", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());

        SendAuth.Resp answer = new SendAuth.Resp();
        answer.errCode = BaseResp.ErrCode.ERR_OK;
        answer.code = "wx-auth-code";
        // The answer goes to the screen named WXEntryActivity, the way WeChat returns it.
        TestBackend.wechatAnswers("WXEntryActivity", answer);
        // The failure is visible only in the log, as result code 3 with the reason from the
        // backend.
        assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.msg.contains("code=3")
                && l.msg.contains("微信授权码需用应用的微信密钥换取用户信息")));
        assertTrue(APPUtils.isNotLogin());
        // The login page stays open after the failed answer, so the user can try another way.
        assertFalse(login.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void job7_wechatAccountWithoutPhone_bindsOneAndLogsIn() throws Exception {
        // The login screen is kept alive only to receive the event posted next; no reference to it
        // is needed.
        Robolectric.buildActivity(LoginActivity.class).setup();
        // Stands in for a finished WeChat login whose union id maps to user 10503, who has no
        // phone, so the app asks for one to be bound.
        EventBus.getDefault().post(new ThirdPartyRespond(1, ShareManager.SharePlatform.wechat, "",
                new ThirdPartyRespond.User("wx-union-10503", "待绑手机", "")));
        Intent bind = nextStarted();
        assertEquals(ChangePhoneNextActivity.class.getName(), bind.getComponent().getClassName());
        Activity phone = Robolectric.buildActivity(ChangePhoneNextActivity.class, bind).setup().get();
        type(phone, R.id.et_phone, "13805000003");
        click(phone.findViewById(R.id.tv_get_code));
        waitFor(() -> TestBackend.server.smsCode("13805000003") != null);
        type(phone, R.id.et_code, TestBackend.server.smsCode("13805000003"));
        click(phone.findViewById(R.id.tv_edit));

        Intent home = nextStarted();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("10503", App.myAccount.data.user_id);
        synchronized (TestBackend.server.state) {
            // The phone typed on the bind screen is now stored on user 10503.
            assertEquals("13805000003", TestBackend.server.state.user("10503").phone);
        }
    }

    @Test
    public void job8_newUser_bindsAnInviteCode_aWrongOneIsRefused() throws Exception {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View screen = login.getWindow().getDecorView();
        type(login, R.id.et_phone, "13805000004");
        // The button is found by its text, and its nonzero width shows it has really been laid
        // out.
        TextView getCode = TestBackend.withText(screen, "获取验证码");
        assertTrue(getCode.getWidth() > 0);
        click(getCode);
        waitFor(() -> TestBackend.server.smsCode("13805000004") != null);
        type(login, R.id.et_code, TestBackend.server.smsCode("13805000004"));
        // A first login for this phone leads to the invite-code screen instead of Home.
        click(TestBackend.withText(screen, "手机号登录"));
        Intent invite = nextStarted();
        assertEquals(InviteCodeActivity.class.getName(), invite.getComponent().getClassName());

        Activity code = Robolectric.buildActivity(InviteCodeActivity.class, invite).setup().get();
        type(code, R.id.et_code, "000000");
        click(code.findViewById(R.id.tv_commit));
        // The unknown code 000000 only shows a toast and starts nothing.
        waitFor(() -> "邀请码不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(app).getNextStartedActivity());
        type(code, R.id.et_code, "880001");
        click(code.findViewById(R.id.tv_commit));
        // The valid code 880001 finishes the login (pslogin 2) and stores that invite on the new
        // user.
        assertEquals(2, nextStarted().getIntExtra("pslogin", -1));
        synchronized (TestBackend.server.state) {
            assertEquals(1, TestBackend.server.state.userByPhone("13805000004").invite_store);
        }
    }

    @Test
    public void job9_stayLoggedIn_homeRelogsByTokenAndLogsInToIm_aVoidTokenLogsOut() throws Exception {
        // Seeds the cache with a working token and a stale nickname, as a former session would.
        cacheAccount("10502", "sid-10502-token", "旧昵称");
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class, launcher()).setup().get();
        Intent home = nextStarted();
        // pslogin 0 is what the splash sends when a cached account is found.
        assertEquals(0, home.getIntExtra("pslogin", -1));
        Robolectric.buildActivity(HomeActivity.class, home).setup();
        waitFor(() -> "10502".equals(TIMManager.getInstance().getLoginUser()));
        // The nickname the server returns replaces the cached "旧昵称", which shows Home re-logged in
        // with the token.
        assertEquals("常登用户", App.myAccount.data.nick);

        cacheAccount("10502", "sid-void", "旧昵称");
        // Drops the account left in memory by the first half, so only the cached void token is in
        // play.
        App.myAccount = null;
        Robolectric.buildActivity(WelcomeActivity.class, launcher()).setup();
        home = nextStarted();
        Robolectric.buildActivity(HomeActivity.class, home).setup();
        // With the void token, Home ends up logged out, off the IM SDK and with the cache cleared.
        waitFor(APPUtils::isNotLogin);
        assertNull(TIMManager.getInstance().getLoginUser());
        assertNull(ACache.get(app).getAsString(MyConstants.SAVE_MY_ACCOUNT_DATA));
    }

    @Test
    public void job10_logOut_voidsTheSessionAndTheTabsAskForLoginAgain() throws Exception {
        // Opens a backend session for user 10504; the IM login is made directly on the SDK.
        TestBackend.loginAs("sid-10504-logout");
        TIMManager.getInstance().login("10504", "", null);
        FragmentActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(settings.findViewById(R.id.tv_logOut));
        // A null tag accepts any shown dialog, here the logout confirmation.
        DialogFragment confirm = shownDialog(settings, null);
        click(confirm.getView().findViewById(R.id.tv_right));
        Intent home = nextStarted();
        assertEquals(1, home.getIntExtra("pslogin", -1));
        // Polled because the server-side logout may finish after Home has started; a null sid
        // means the session is void.
        waitFor(() -> {
            synchronized (TestBackend.server.state) {
                return TestBackend.server.state.user("10504").sid == null;
            }
        });
        assertTrue(APPUtils.isNotLogin());
        assertNull(TIMManager.getInstance().getLoginUser());
        assertNull(ACache.get(app).getAsString(MyConstants.SAVE_MY_ACCOUNT_DATA));

        FragmentActivity homeAgain = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        // After logout this tab also sends the user to login again.
        click(homeAgain.findViewById(R.id.fl_tab3));
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
    }

    /** Job 11: a pushed link opens the page once Home has logged in again, even right after 跳过 on the splash's ad. */
    @Test
    public void job11_pushLink_opensWelcomeThenHomeThenThePage() throws Exception {
        TestBackend.loginAs("sid-10501-phone");
        // A fake task whose base and top are both the middleware screen makes it look like the
        // only screen open, so it starts the splash before the page.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.baseActivity = new ComponentName(app, MiddlewareActivity.class);
        task.topActivity = task.baseActivity;
        shadowOf(app.getSystemService(ActivityManager.class)).setTasks(Collections.singletonList(task));
        // The link in ext travels from the middleware through the splash to Home as jumpUrl.
        Intent push = new Intent(app, MiddlewareActivity.class).putExtra("ext", "shop?id=1");
        Robolectric.buildActivity(MiddlewareActivity.class, push).setup();
        Intent welcome = next();
        assertEquals(WelcomeActivity.class.getName(), welcome.getComponent().getClassName());
        waitFor(() -> !App.adInfoQueue.isEmpty());
        Activity splash = Robolectric.buildActivity(WelcomeActivity.class, welcome).setup().get();
        waitFor(() -> splash.findViewById(R.id.tv_jump).isShown());
        // Skipping the ad right away must still carry the link along.
        click(splash.findViewById(R.id.v_jump));
        Intent home = nextStarted();
        assertEquals("shop?id=1", home.getStringExtra("jumpUrl"));
        Robolectric.buildActivity(HomeActivity.class, home).setup();
        Intent page = nextStarted();
        assertEquals(UserShopActivity.class.getName(), page.getComponent().getClassName());
        // Home opens the shop page, with id=1 in "shop?id=1" becoming store_id 1.
        assertEquals(1, page.getIntExtra("store_id", -1));
    }

    private Intent launcher() {
        // A MAIN/LAUNCHER intent, as when the app is opened from its icon.
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, WelcomeActivity.class);
    }

    /** The account as a former login left it in the cache (WelcomeActivity restores it). */
    private void cacheAccount(String userId, String sid, String nick) {
        Account account = new Account();
        account.data = new Data();
        account.data.user_id = userId;
        account.data.sid = sid;
        account.data.nick = nick;
        account.code = 200;
        // Code 200 and the fastjson form under SAVE_MY_ACCOUNT_DATA are what a real login would
        // leave; the logout tests check that this key is cleared.
        ACache.get(app).put(MyConstants.SAVE_MY_ACCOUNT_DATA, JSON.toJSONString(account));
    }

    private Intent next() {
        // Robolectric removes the intent from its queue when returning it, and returns null once
        // the queue is empty.
        return shadowOf(app).getNextStartedActivity();
    }

    private static DialogFragment shownDialog(FragmentActivity activity, String tag) throws InterruptedException {
        // A one-slot array lets the lambda hand its match back, since captured locals must be
        // effectively final.
        DialogFragment[] dialog = new DialogFragment[1];
        waitFor(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                // A non-null view means the dialog has been created; when several match, the last
                // one found is used.
                if (f instanceof DialogFragment && (tag == null || tag.equals(f.getTag())) && f.getView() != null) {
                    dialog[0] = (DialogFragment) f;
                }
            }
            return dialog[0] != null;
        });
        return dialog[0];
    }
}
