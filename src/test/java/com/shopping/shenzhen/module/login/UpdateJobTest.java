/*
 * Checks that a newer version which must be installed, offered when Home starts, shows its version
 * and notes with only the upgrade button. The check goes on to confirm that upgrading downloads
 * the APK and starts the system installer, and that Settings → About → version notes still opens.
 * The static setup rewrites the test server's app record under the state's lock before any test of
 * the class, and the static teardown puts it back after the last one. Before each test,
 * TestBackend.resetStatics runs, so the one test starts from a known static state.
 */
package com.shopping.shenzhen.module.login;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.shopping.shenzhen.R;
import com.shopping.shenzhen.TestBackend;
import com.shopping.shenzhen.module.home.HomeActivity;
import com.shopping.shenzhen.module.myinfo.AboutActivity;
import com.shopping.shenzhen.module.myinfo.AboutVersionActivity;
import com.shopping.shenzhen.module.myinfo.SettingActivity;
import com.shopping.shenzhen.utils.SPUtils;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.State;
import de.greenrobot.event.EventBus;

import static com.shopping.shenzhen.TestBackend.click;
import static com.shopping.shenzhen.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 3: the dispatch names a newer, forced version when the app starts (set before the app of this class's
 * test starts, put back after it).
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateJobTest {
    /** The answers a test's screens wait for come and run before it ends (TestBackend.settle). */
    @Rule
    public final TestRule answers = TestBackend.answersRunInTheirTest();

    private static String seededVersion;

    @BeforeClass
    public static void newerForcedVersion() throws Exception {
        TestBackend.start();
        // The app record is changed while holding the state's monitor, the same lock every read of
        // server state in these tests takes, so a request served meanwhile never sees a
        // half-changed record.
        synchronized (TestBackend.server.state) {
            State.App a = TestBackend.server.state.app;
            seededVersion = a.new_version;
            a.new_version = "V1.4.0";
            a.mustUpdate = 2;
            a.content = "<p>拼购 V1.4.0：订单页改版</p>";
            // Registers a 2048-byte APK body in the server's media map and points the app record's
            // url at that media path, so the download the upgrade button starts has a real
            // response to fetch.
            TestBackend.server.state.media.put("app/pingou-1.4.0.apk", new State.Media(new byte[2048], "application/vnd.android.package-archive"));
            a.url = TestBackend.server.baseUrl + "media/app/pingou-1.4.0.apk";
        }
    }

    @AfterClass
    public static void seededVersionBack() {
        synchronized (TestBackend.server.state) {
            State.App a = TestBackend.server.state.app;
            a.new_version = seededVersion;
            // Only the version is restored to its saved value; mustUpdate, content and url are
            // reset to 0 and empty strings rather than to what they held before.
            a.mustUpdate = 0;
            a.content = "";
            a.url = "";
        }
        // EventBus.getDefault() is process-wide and keeps sticky events until removed, so clearing
        // them stops events from this class reaching later test classes in the same JVM.
        EventBus.getDefault().removeAllStickyEvents();
    }

    @Before
    public void reset() {
        TestBackend.resetStatics();
    }

    @Test
    public void job3_forcedUpdateHasNoLaterButtonAndInstalls_aboutShowsTheVersionNotes() throws Exception {
        // Written to preferences before Home is built, so the value is already there when the
        // activity starts and reads it.
        SPUtils.put(RuntimeEnvironment.getApplication(), "check_policy", false);
        FragmentActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // A one-element array lets the lambda below store the fragment it finds, since a lambda
        // can only capture effectively final locals.
        Fragment[] update = new Fragment[1];
        // Both the fragment tagged "2" and its view must exist, because every assertion that
        // follows reads from that view.
        waitFor(() -> (update[0] = home.getSupportFragmentManager().findFragmentByTag("2")) != null
                && update[0].getView() != null);
        List<String> texts = TestBackend.texts(update[0].getView());
        assertTrue(texts.toString(), texts.contains("V1.4.0") && texts.toString().contains("拼购 V1.4.0：订单页改版"));
        assertFalse(update[0].getView().findViewById(R.id.sp_think).isShown());
        assertTrue(update[0].getView().findViewById(R.id.sp_update).isShown());

        // 升级: the APK downloads, then goes to the system installer (the user has allowed this app to install apps)
        shadowOf(home.getPackageManager()).setCanRequestPackageInstalls(true);
        click(update[0].getView().findViewById(R.id.sp_update));
        Map<String, Uri> installers = new HashMap<>();
        // The two intents the upgrade starts are collected by action, so the test passes whichever
        // of the two is started first; a repeated action would overwrite the earlier entry and
        // leave one lookup null.
        for (int i = 0; i < 2; i++) {
            Intent started = TestBackend.nextStarted();
            installers.put(started.getAction(), started.getData());
        }
        // The ACTION_VIEW intent and the ACTION_INSTALL_PACKAGE intent carry URIs from two
        // different authorities, and both end in the version name used as the file name.
        assertEquals("content://com.shopping.shenzhen.fileprovider/external/com.shopping.shenzhen-cache/V1.4.0",
                installers.get(Intent.ACTION_VIEW).toString());
        assertEquals("content://com.shopping.shenzhen.file.path.share/external_cache_path/V1.4.0",
                installers.get(Intent.ACTION_INSTALL_PACKAGE).toString());
        assertEquals("下载完成", ShadowToast.getTextOfLatestToast());

        // Settings is built directly rather than reached through Home, so the About path is
        // checked on its own after the download.
        Activity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(settings.findViewById(R.id.set_user_kown_rl));
        // Reads the start request from the application's shadow, where it is recorded.
        Intent about = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AboutActivity.class.getName(), about.getComponent().getClassName());
        Activity aboutScreen = Robolectric.buildActivity(AboutActivity.class, about).setup().get();
        click(aboutScreen.findViewById(R.id.rl_version));
        Intent notes = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity version = Robolectric.buildActivity(AboutVersionActivity.class, notes).setup().get();
        // The notes arrive from the server after the screen opens, so the test waits for the text
        // instead of asserting at once.
        waitFor(() -> TestBackend.texts(version.getWindow().getDecorView()).toString().contains("1. 直播间支持商品讲解卡片"));
    }
}
