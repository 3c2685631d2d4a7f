/*
 * Robolectric tests that drive the account screens from Home's "我的" tab, each logging in with a
 * seeded session id, tapping and typing into views, and then checking both what the screens show
 * and what the test server stored. openMe logs in and opens the tab, and meView finds the tab's
 * fragment view. click moves the main looper's clock before each tap, and next turns the app's
 * next start request into a built activity. pickPicture answers the picture picker with a PNG
 * fetched from the server. Reads of server state are done holding the state's lock, and the
 * per-test reset clears statics and the picker's own tap guard so every test starts alike.
 */
package com.shopping.shenzhen.module.myinfo;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DoubleUtils;
import com.shopping.shenzhen.R;
import com.shopping.shenzhen.TestBackend;
import com.shopping.shenzhen.base.App;
import com.shopping.shenzhen.module.base.AppConfig;
import com.shopping.shenzhen.module.base.WebViewActivity;
import com.shopping.shenzhen.module.dialog.MessageDialog;
import com.shopping.shenzhen.module.home.HomeActivity;
import com.shopping.shenzhen.module.home.MyInfoFragment;
import com.shopping.shenzhen.module.shop.BalanceDetailActivity;
import com.shopping.shenzhen.module.shop.BalanceManagerActivity;
import com.shopping.shenzhen.module.shop.DepositActivity;
import com.talrera.common.register.ThirdPartyRespond;
import com.talrera.common.share.core.ShareManager;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import backend.State;
import de.greenrobot.event.EventBus;

import static com.shopping.shenzhen.TestBackend.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 29-36: "Me" and the profile, account security, real-name verification, feedback, settings, the inviter, the
 * deposit, income and balance; each from the "我的" tab of Home, on a seed user of its own.
 */
@RunWith(RobolectricTestRunner.class)
public class MeAndAccountJobsTest {
    /** The answers a test's screens wait for come and run before it ends (TestBackend.settle). */
    @Rule
    public final TestRule answers = TestBackend.answersRunInTheirTest();


    /**
     * The test server is started once for the whole class, and each test then logs in with a
     * session id of its own.
     */
    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    @Before
    public void reset() {
        TestBackend.resetStatics();
        // The picker library keeps the time of the last tap in a static field; zeroing it keeps a
        // tap from an earlier test from making the first tap of this one be dropped.
        ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", 0L); // the picker's tap guard
    }

    /** Logs in, opens Home and its "我的" tab, as a person would after the start. */
    static HomeActivity openMe(String sid) throws Exception {
        // Logging in comes before Home is built, so Home starts already holding the account.
        TestBackend.loginAs(sid);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        click(home.findViewById(R.id.rl_tab5));
        // The tab switch happens through the fragment manager, so the helper returns only once a
        // MyInfoFragment is visible.
        TestBackend.waitFor(() -> home.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof MyInfoFragment && f.isVisible()));
        return home;
    }

    /**
     * Returns the view of the first MyInfoFragment the manager holds; if there is none it throws
     * AssertionError, so the calling test fails at this point instead of on a null view.
     */
    static View meView(HomeActivity home) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyInfoFragment) return f.getView();
        }
        throw new AssertionError("no MyInfoFragment");
    }

    /** Taps a view; the app drops taps within 500 ms of the last one, so the clock moves on first. */
    static void click(View v) {
        // Moving the paused looper clock ahead by one second puts each tap past the 500 ms window.
        // performClick returns true only when a click listener handled the tap, so a view with no
        // listener yet fails here. The final idle runs whatever the tap posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(v.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the activity the app asked to start next, as Android would. */
    static <T extends Activity> T next(Class<T> type) throws Exception {
        // The intent the app started is checked against the expected class before being used, so a
        // wrong screen fails with both class names in the message. Building with setup() takes the
        // new activity through creation to resumed.
        Intent started = TestBackend.nextStarted();
        assertEquals(type.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(type, started).setup().get();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Looks up the user in the server's state while holding its lock, the same lock the server
     * state is changed under.
     */
    static State.User user(String id) {
        synchronized (TestBackend.server.state) {
            return TestBackend.server.state.user(id);
        }
    }

    /** The picture picker's answer: one picked PNG, handed to the activity as the library hands it. */
    static void pickPicture(Activity a) throws Exception {
        // Skips start-for-result requests meant for other screens until it reaches the one for
        // PictureSelectorActivity, whose request code the answer must carry.
        ShadowActivity.IntentForResult picker;
        do {
            picker = shadowOf(a).getNextStartedActivityForResult();
        } while (!picker.intent.getComponent().getClassName().equals(PictureSelectorActivity.class.getName()));
        // The picked file is a real image copied from the server's seed logo into a temp file, so
        // code that opens or uploads the path finds valid PNG bytes.
        File png = File.createTempFile("pick", ".png");
        try (InputStream in = new URL(TestBackend.server.baseUrl + "media/seed/logo.png").openStream()) {
            Files.copy(in, png.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        // The same path is set as path, real path and Android Q path, so the result works
        // whichever of the three the receiving screen reads.
        LocalMedia media = new LocalMedia();
        media.setPath(png.getPath());
        media.setRealPath(png.getPath());
        media.setAndroidQToPath(png.getPath());
        media.setMimeType("image/png");
        // onActivityResult is protected, so it is called through reflection with the picker's
        // request code, RESULT_OK and the intent PictureSelector.putIntentResult builds, which is
        // the shape the library itself returns.
        ReflectionHelpers.callInstanceMethod(a, "onActivityResult",
                ReflectionHelpers.ClassParameter.from(int.class, picker.requestCode),
                ReflectionHelpers.ClassParameter.from(int.class, Activity.RESULT_OK),
                ReflectionHelpers.ClassParameter.from(Intent.class,
                        PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media)))));
    }

    @Test
    public void job29_meShowsTheProfile_avatarAndNicknameAreChanged() throws Exception {
        HomeActivity home = openMe("sid-11001-profile");
        View me = meView(home);
        // The nickname comes from the server after the tab opens, so the test waits for it; the ID
        // line is then already filled in.
        TestBackend.waitFor(() -> "十一号".contentEquals(((TextView) me.findViewById(R.id.tv_nick)).getText()));
        assertEquals("ID：11001", ((TextView) me.findViewById(R.id.tv_phone)).getText().toString());

        click(me.findViewById(R.id.civ_avart));
        MyInfoActivity info = next(MyInfoActivity.class);
        click(info.findViewById(R.id.cl_avart));
        pickPicture(info);
        // An avatar beginning with "photo/" marks the upload as done, and the account's value must
        // then equal what the server stored for user 11001.
        TestBackend.waitFor(() -> App.myAccount.data.avatar.startsWith("photo/"));
        assertEquals(user("11001").avatar, App.myAccount.data.avatar);

        click(info.findViewById(R.id.cl_nick));
        Intent nickIntent = shadowOf(info).getNextStartedActivityForResult().intent;
        NickActivity nick = Robolectric.buildActivity(NickActivity.class, nickIntent).setup().get();
        // Three tries in order: two spaces are refused as empty, a forbidden word is refused with
        // its own message, and only the third is saved.
        type(nick, R.id.et_name, "  ");
        click(nick.findViewById(R.id.tv_save));
        assertEquals("请输入昵称", toast());
        type(nick, R.id.et_name, "违禁词");
        click(nick.findViewById(R.id.tv_save));
        assertEquals("昵称不能包含非法词汇", toast());
        type(nick, R.id.et_name, "新名字");
        click(nick.findViewById(R.id.tv_save));
        // The server's copy is checked only after the nickname screen is finishing, since saving
        // happens before the screen closes.
        TestBackend.waitFor(nick::isFinishing);
        assertEquals("新名字", user("11001").nick);
        // Robolectric does not deliver results between separately built activities, so the
        // nickname screen's result intent is handed to the profile screen by hand.
        shadowOf(info).receiveResult(nickIntent, Activity.RESULT_OK, shadowOf(nick).getResultIntent());
        assertEquals("新名字", ((TextView) info.findViewById(R.id.tv_nick)).getText().toString());
    }

    /**
     * The profile screen goes to the back stack (its state parcelled, as Android keeps it) while the nickname is
     * changed, and is later recreated from that state in the same process: the account keeps the new nickname.
     */
    @Test
    public void job29_theProfileRecreatedFromTheBackStackKeepsTheNewNickname() throws Exception {
        HomeActivity home = openMe("sid-11003-identity");
        click(meView(home).findViewById(R.id.civ_avart));
        Intent infoIntent = TestBackend.nextStarted();
        ActivityController<MyInfoActivity> info = Robolectric.buildActivity(MyInfoActivity.class, infoIntent).setup();
        click(info.get().findViewById(R.id.cl_nick));
        Intent nickIntent = shadowOf(info.get()).getNextStartedActivityForResult().intent;
        // The profile is paused and stopped before its state is saved, in the order Android uses
        // when a screen goes to the back stack.
        Bundle state = new Bundle();
        info.pause().stop().saveInstanceState(state);
        Parcel parcel = Parcel.obtain();
        // The state goes through a Parcel, and the read position is reset to 0 so readBundle reads
        // from the start, as a real save and restore would.
        state.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);

        NickActivity nick = Robolectric.buildActivity(NickActivity.class, nickIntent).setup().get();
        type(nick, R.id.et_name, "新十三号");
        click(nick.findViewById(R.id.tv_save));
        TestBackend.waitFor(nick::isFinishing);
        // The profile is rebuilt from the restored bundle only after the nickname was saved, so
        // the check that follows shows the rebuilt screen kept the new name.
        Robolectric.buildActivity(MyInfoActivity.class, infoIntent).setup(parcel.readBundle(getClass().getClassLoader()));
        assertEquals("新十三号", App.myAccount.data.nick);
    }

    @Test
    public void job30_accountSecurity_rebindPhone_paymentPassword_rebindWechat() throws Exception {
        HomeActivity home = openMe("sid-11002-security");
        click(meView(home).findViewById(R.id.iv_setting));
        SettingActivity setting = next(SettingActivity.class);
        click(setting.findViewById(R.id.set_zhanghao));
        SaveBindActivity bind = next(SaveBindActivity.class);
        // The phone is shown masked, with the first three and last four digits kept.
        TestBackend.waitFor(() -> "138****0002".contentEquals(((TextView) bind.findViewById(R.id.tv_phone)).getText()));
        assertEquals("改绑", ((TextView) bind.findViewById(R.id.tv_change_wx)).getText().toString());

        // the phone: the code sent to the old phone, a wrong one refused, then the new phone, a wrong code refused
        // (still logged in as before), and its code
        click(bind.findViewById(R.id.rl_phone));
        ChangePhoneActivity check = next(ChangePhoneActivity.class);
        click(check.findViewById(R.id.tv_code));
        // A non-null code from the server for the old phone shows the code was sent; the test then
        // types a wrong code before the real one.
        TestBackend.waitFor(() -> TestBackend.server.smsCode("13810000002") != null);
        type(check, R.id.et_phone, "000000");
        click(check.findViewById(R.id.tv_edit));
        TestBackend.waitFor(() -> "验证码错误".equals(toast()));
        type(check, R.id.et_phone, TestBackend.server.smsCode("13810000002"));
        click(check.findViewById(R.id.tv_edit));
        ChangePhoneNextActivity phone = next(ChangePhoneNextActivity.class);
        type(phone, R.id.et_phone, "13810000007");
        click(phone.findViewById(R.id.tv_get_code));
        TestBackend.waitFor(() -> TestBackend.server.smsCode("13810000007") != null);
        type(phone, R.id.et_code, "000000");
        click(phone.findViewById(R.id.tv_edit));
        TestBackend.waitFor(() -> "绑定失败".equals(toast()));
        // After the failed bind, the account must still be user 11002.
        assertEquals("11002", App.myAccount.data.user_id);
        type(phone, R.id.et_code, TestBackend.server.smsCode("13810000007"));
        click(phone.findViewById(R.id.tv_edit));
        TestBackend.waitFor(phone::isFinishing);
        // Finishing the new-phone step must also close the old-phone check under it.
        assertTrue(check.isFinishing());
        assertEquals("13810000007", user("11002").phone);

        // the payment password, after the code sent to the (new) phone
        click(bind.findViewById(R.id.rl_password));
        ChangePhoneActivity check2 = next(ChangePhoneActivity.class);
        click(check2.findViewById(R.id.tv_code));
        TestBackend.waitFor(() -> TestBackend.server.smsCode("13810000007") != null);
        type(check2, R.id.et_phone, TestBackend.server.smsCode("13810000007"));
        click(check2.findViewById(R.id.tv_edit));
        ChangePasswordNextActivity password = next(ChangePasswordNextActivity.class);
        // The same six digits go in both fields, so the password and its repeat match.
        type(password, R.id.et_code, "123456");
        type(password, R.id.et_phone, "123456");
        click(password.findViewById(R.id.tv_edit));
        TestBackend.waitFor(password::isFinishing);
        assertEquals("支付密码设置成功", toast());
        assertTrue(!user("11002").pay_password.isEmpty());

        // WeChat: the code is checked, then WeChat's authorisation answers (no WeChat here, so the test answers)
        click(bind.findViewById(R.id.rl_wx));
        ChangeWxActivity wx = next(ChangeWxActivity.class);
        click(wx.findViewById(R.id.tv_code));
        TestBackend.waitFor(() -> TestBackend.server.smsCode("13810000007") != null);
        type(wx, R.id.et_phone, TestBackend.server.smsCode("13810000007"));
        click(wx.findViewById(R.id.tv_edit));
        // Only after the toast is shown does the test post the WeChat authorisation answer on
        // EventBus, in the ThirdPartyRespond form the screen listens for.
        TestBackend.waitFor(() -> "您还没有安装微信".equals(toast()));
        EventBus.getDefault().post(new ThirdPartyRespond(1, ShareManager.SharePlatform.wechat, "",
                new ThirdPartyRespond.User("wx-union-11002-new", "新微信", "")));
        TestBackend.waitFor(wx::isFinishing);
        assertEquals("wx-union-11002-new", user("11002").unionId);
        assertEquals("新微信", user("11002").weixin_nick);
    }

    @Test
    public void job31_realNameVerification_malformedIdRefused() throws Exception {
        // Storage write permission is granted up front, so the picker opens without a permission
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        HomeActivity home = openMe("sid-11003-identity");
        click(meView(home).findViewById(R.id.bn_check_id));
        CheckIdActivity check = next(CheckIdActivity.class);
        // The empty card is shown for a user who has not been verified, and its commit button
        // leads to the upload screen.
        TestBackend.waitFor(() -> check.findViewById(R.id.cv_id_empty).isShown());
        click(check.findViewById(R.id.tv_commit));
        Intent uploadIntent = shadowOf(check).getNextStartedActivityForResult().intent;
        UploadIdActivity upload = Robolectric.buildActivity(UploadIdActivity.class, uploadIntent).setup().get();
        click(upload.findViewById(R.id.iv_img_front_default));
        pickPicture(upload);
        // The front image URL is a private field read through reflection; it becomes non-empty
        // once that picture's upload is done.
        TestBackend.waitFor(() -> !"".equals(ReflectionHelpers.getField(upload, "frontImageUrl")));
        Thread.sleep(800); // the picker takes no second start within 800 ms of wall time
        click(upload.findViewById(R.id.iv_img_back_default));
        pickPicture(upload);
        TestBackend.waitFor(() -> !"".equals(ReflectionHelpers.getField(upload, "backImageUrl")));
        type(upload, R.id.et_name, "张三");
        // The first ID number is refused with a format message and leaves both the screen and the
        // server's identity flag unchanged; the next one, ending in X, is accepted.
        type(upload, R.id.et_id, "110105194912310021");
        click(upload.findViewById(R.id.tv_commit));
        TestBackend.waitFor(() -> "身份证号码格式不正确".equals(toast()));
        assertTrue(!upload.isFinishing() && !user("11003").identity);

        type(upload, R.id.et_id, "11010519491231002X");
        click(upload.findViewById(R.id.tv_commit));
        TestBackend.waitFor(upload::isFinishing);
        assertTrue(user("11003").identity);
        // The upload screen's result carries no data, so the check screen must fetch the verified
        // record itself.
        shadowOf(check).receiveResult(uploadIntent, Activity.RESULT_OK, null);
        TestBackend.waitFor(() -> check.findViewById(R.id.cv_id).isShown());
        assertEquals("张三", ((TextView) check.findViewById(R.id.tv_name)).getText().toString());
        // The 18-character ID is shown with its first four and last four characters kept and the
        // ten between them masked.
        assertEquals("1101**********002X", ((TextView) check.findViewById(R.id.tv_id)).getText().toString());
    }

    @Test
    public void job32_feedbackWithPicture_andTheHelpPage() throws Exception {
        HomeActivity home = openMe("sid-11001-profile");
        click(meView(home).findViewById(R.id.bn_help));
        Intent help = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Help opens with the question page URL and anchor=0 in the "url" extra.
        assertEquals(AppConfig.QUESTION_URL + "?anchor=0", help.getStringExtra("url"));

        click(meView(home).findViewById(R.id.bn_problem));
        FeedBackActivity feedback = next(FeedBackActivity.class);
        click(feedback.findViewById(R.id.tv_submit));
        assertEquals("请输入建议反馈的内容！", toast());
        type(feedback, R.id.et_text, "希望增加夜间模式");
        // The counter shows characters typed over the limit: the eight characters of the text give
        // "8/300".
        assertEquals("8/300", ((TextView) feedback.findViewById(R.id.tv_count_left)).getText().toString());
        click(feedback.findViewById(R.id.riv_img));
        pickPicture(feedback);
        TestBackend.waitFor(() -> feedback.findViewById(R.id.iv_close).isShown());
        click(feedback.findViewById(R.id.tv_submit));
        TestBackend.waitFor(feedback::isFinishing);
        State.Feedback sent;
        synchronized (TestBackend.server.state) {
            // The first feedback record from user 11001 is taken; get() fails the test if the
            // server stored none.
            sent = TestBackend.server.state.feedback.stream().filter(f -> f.user_id.equals("11001")).findFirst().get();
        }
        assertEquals("希望增加夜间模式", sent.message);
        assertTrue(sent.img.startsWith("photo/"));
    }

    /**
     * The picker's camera tile (every picture the app picks shows it) hands the camera a content URI of the
     * picker's own provider, as on Android 7 to 9, where no MediaStore URI is made for it.
     */
    @Test
    public void job32_thePickersCameraTileGivesTheCameraAContentUri() throws Exception {
        // With camera and storage permissions already granted, the camera tile goes straight to
        // starting the camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A ResolveInfo for ACTION_IMAGE_CAPTURE gives the capture intent an activity to resolve
        // to.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.android.camera";
        camera.activityInfo.name = "com.android.camera.Camera";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        click(feedback.findViewById(R.id.riv_img));
        PictureSelectorActivity picker = next(PictureSelectorActivity.class);
        RecyclerView grid = picker.findViewById(com.luck.picture.lib.R.id.picture_recycler);
        // The grid is measured and laid out at 1080×1920 by hand so the RecyclerView creates its
        // children, the first of which is the camera tile.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", 0L); // a moment later, on the real clock
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is set to P only for the tap and put back in finally, so later code and tests
        // see the real value even if the tap throws.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.P);
        try {
            click(grid.getChildAt(0));
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        Intent capture = shadowOf(picker).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri out = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content", out.getScheme());
        assertEquals("com.shopping.shenzhen.luckProvider", out.getAuthority());
    }

    @Test
    public void job33_settings_clearCache_about_agreements() throws Exception {
        // A 3 KB file is written into the cache so the size shown before clearing is in KB, and so
        // its deletion can be checked afterwards.
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "job33.bin");
        Files.write(cached.toPath(), new byte[3 * 1024]);
        HomeActivity home = openMe("sid-11001-profile");
        click(meView(home).findViewById(R.id.iv_setting));
        SettingActivity setting = next(SettingActivity.class);
        TextView size = setting.findViewById(R.id.tv_menmory);
        assertTrue(size.getText().toString(), size.getText().toString().endsWith("KB"));
        click(setting.findViewById(R.id.set_clean_root));
        assertEquals("清理成功", toast());
        // After clearing, the size label reads "0K" and the file written above is gone.
        assertEquals("0K", size.getText().toString());
        assertTrue(!cached.exists());

        click(setting.findViewById(R.id.set_about_rl));
        // The terms and privacy rows each open the web screen with their URL from AppConfig.
        assertEquals(AppConfig.USERAGREEMENT_URL, next(WebViewActivity.class).getIntent().getStringExtra("url"));
        click(setting.findViewById(R.id.rl_agreement));
        assertEquals(AppConfig.PRIVACY_URL, next(WebViewActivity.class).getIntent().getStringExtra("url"));

        click(setting.findViewById(R.id.set_user_kown_rl));
        AboutActivity about = next(AboutActivity.class);
        assertTrue(TestBackend.texts(about.getWindow().getDecorView()).toString(),
                TestBackend.texts(about.getWindow().getDecorView()).stream().anyMatch(t -> t.startsWith("当前版本 ")));
        click(about.findViewById(R.id.rl_wx_num));
        // The version check on the About screen reports that no newer version exists.
        assertEquals("已经是最新版本了！", toast());
        click(about.findViewById(R.id.rl_version));
        AboutVersionActivity notes = next(AboutVersionActivity.class);
        TestBackend.waitFor(() -> ((TextView) notes.findViewById(R.id.tv_content)).getText().toString().contains("直播间支持商品讲解卡片"));
    }

    @Test
    public void job34_seeAndChangeWhoInvitedMe() throws Exception {
        HomeActivity home = openMe("sid-11006-buyer");
        click(meView(home).findViewById(R.id.bn_invite));
        InviteShopActivity invite = next(InviteShopActivity.class);
        TextView content = invite.findViewById(R.id.tv_content);
        TestBackend.waitFor(() -> content.getText().toString().contains("邀请我的店主：十五号"));
        // An unknown code is refused first; the valid one then changes the inviter shown on screen
        // and the server's invite_store to 2.
        type(invite, R.id.et_invite_num, "999999");
        click(invite.findViewById(R.id.tv_commit));
        TestBackend.waitFor(() -> "邀请码不存在".equals(toast()));
        type(invite, R.id.et_invite_num, "880003");
        click(invite.findViewById(R.id.tv_commit));
        TestBackend.waitFor(() -> content.getText().toString().contains("邀请我的店主：老王"));
        assertEquals("新邀请码绑定成功", toast());
        assertEquals(2, user("11006").invite_store);
    }

    @Test
    public void job35_depositRefund_refusedWhileTheShopHasOpenOrders() throws Exception {
        // The 11005 user's shop still has open orders, so its refund is refused and the screen
        // stays open; the 11004 user's refund then goes through.
        HomeActivity open = openMe("sid-11005-income");
        click(meView(open).findViewById(R.id.bn_bond));
        DepositActivity refused = next(DepositActivity.class);
        TestBackend.waitFor(() -> "500.00".contentEquals(((TextView) refused.findViewById(R.id.tv_amount)).getText()));
        click(refused.findViewById(R.id.bn_refund));
        TestBackend.waitFor(() -> "店铺还有未完成的订单，暂不能退保证金".equals(toast()));
        assertTrue(!refused.isFinishing());

        HomeActivity home = openMe("sid-11004-deposit");
        click(meView(home).findViewById(R.id.bn_bond));
        DepositActivity deposit = next(DepositActivity.class);
        TestBackend.waitFor(() -> "500.00".contentEquals(((TextView) deposit.findViewById(R.id.tv_amount)).getText()));
        click(deposit.findViewById(R.id.bn_refund));
        TestBackend.waitFor(() -> deposit.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof MessageDialog && f.getView() != null));
        View dialog = deposit.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MessageDialog).findFirst().get().getView();
        // The confirmation dialog's text starts with the deposit amount shown on the screen.
        assertTrue(((TextView) dialog.findViewById(R.id.tv_content)).getText().toString().startsWith("保证金500.00元"));
        click(dialog.findViewById(R.id.tv_right));
        TestBackend.waitFor(deposit::isFinishing);
        assertEquals("你已成功提交申请！", toast());
        synchronized (TestBackend.server.state) {
            // The server marks shop 1001 as having a refund requested.
            assertTrue(TestBackend.server.state.shop(1001).margin_refund);
        }
        // A newly built deposit screen reads that flag and shows the refund button disabled, with
        // the under-review label.
        DepositActivity again = Robolectric.buildActivity(DepositActivity.class).setup().get();
        TestBackend.waitFor(() -> "退款审核中".contentEquals(((TextView) again.findViewById(R.id.bn_refund)).getText()));
        assertTrue(!again.findViewById(R.id.bn_refund).isEnabled());
    }

    @Test
    public void job36_incomeAndBalance_andTheWithdrawalPage() throws Exception {
        HomeActivity home = openMe("sid-11005-income");
        click(meView(home).findViewById(R.id.bn_count));
        BalanceDetailActivity income = next(BalanceDetailActivity.class);
        View incomeView = income.getWindow().getDecorView();
        TestBackend.waitFor(() -> TestBackend.texts(incomeView).contains("+12.50"));
        assertTrue(TestBackend.texts(incomeView).containsAll(Arrays.asList("未确认金额", "十六号", "推广佣金")));
        click(TestBackend.withText(incomeView, "已确认"));
        TestBackend.waitFor(() -> TestBackend.texts(incomeView).contains("+66.60"));
        assertTrue(TestBackend.texts(incomeView).contains("已确认余额"));
        click(income.findViewById(R.id.tv_tixian));
        // The withdrawal page URL ends in "1" when opened from the income screen and in "3" when
        // opened from the balance screen.
        assertEquals(AppConfig.WAP + AppConfig.WITHDRAW_URL + "1", next(WebViewActivity.class).getIntent().getStringExtra("url"));

        click(home.findViewById(R.id.fl_tab2));
        // The row must have its click listener before the tap; without one, performClick returns
        // false and click fails its assertion.
        TestBackend.waitFor(() -> home.findViewById(R.id.cl_for_the_inmoney) != null && home.findViewById(R.id.cl_for_the_inmoney).hasOnClickListeners());
        click(home.findViewById(R.id.cl_for_the_inmoney));
        BalanceManagerActivity balance = next(BalanceManagerActivity.class);
        View balanceView = balance.getWindow().getDecorView();
        TestBackend.waitFor(() -> TestBackend.texts(balanceView).contains("待发货"));
        // The first tab lists shop 1002's order in status 20, and the balance tab lists its order
        // in status 40.
        assertTrue(TestBackend.texts(balanceView).toString(), TestBackend.texts(balanceView).contains("订单号：" + orderOfShop(20)));
        click(TestBackend.withText(balanceView, "账户余额"));
        TestBackend.waitFor(() -> TestBackend.texts(balanceView).contains("订单号：" + orderOfShop(40)));
        click(balanceView.findViewById(R.id.tv_tixian));
        assertEquals(AppConfig.WAP + AppConfig.WITHDRAW_URL + "3", next(WebViewActivity.class).getIntent().getStringExtra("url"));
    }

    /** The order of shop 1002 in the given status. */
    private static int orderOfShop(int status) {
        synchronized (TestBackend.server.state) {
            for (State.Order o : TestBackend.server.state.ordersOfStore(1002)) {
                if (o.status == status) return o.order_id;
            }
        }
        return -1;
    }
}
