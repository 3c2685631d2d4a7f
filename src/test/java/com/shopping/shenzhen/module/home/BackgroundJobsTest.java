/*
 * Drives four background jobs of the app under Robolectric against the in-process TestBackend
 * server: the usage log that LogService writes and UploadService reports, the sensitive-word list
 * the home screen fetches and the nickname editor enforces, the region file the home screen
 * downloads for the address picker, and the JavaScript bridge of web pages. Each test opens
 * HomeActivity through home() or opens a web page. It then polls with TestBackend.waitFor until a
 * disk, preference or fragment effect appears, and checks it against TestBackend.server.state,
 * which it reads only inside synchronized(state). The backend starts once per class, and
 * resetStatics runs before each test.
 */
package com.shopping.shenzhen.module.home;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.shopping.shenzhen.R;
import com.shopping.shenzhen.TestBackend;
import com.shopping.shenzhen.address.EditAddressActivity;
import com.shopping.shenzhen.constants.MyConstants;
import com.shopping.shenzhen.module.base.WebViewActivity;
import com.shopping.shenzhen.module.dialog.ShareDialog;
import com.shopping.shenzhen.module.myinfo.NickActivity;
import com.shopping.shenzhen.service.LogService;
import com.shopping.shenzhen.service.UploadService;
import com.shopping.shenzhen.upload.QiniuUtils;
import com.shopping.shenzhen.utils.SPUtils;
import com.shopping.shenzhen.utils.WebCallAndroid;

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

import java.io.File;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.State;

import static com.shopping.shenzhen.TestBackend.find;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 52-55: usage log and its upload, the sensitive words, the region file, the web pages' bridge. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundJobsTest {
    /** The answers a test's screens wait for come and run before it ends (TestBackend.settle). */
    @Rule
    public final TestRule answers = TestBackend.answersRunInTheirTest();

    /**
     * Robolectric's application for the running test; its shadow records every service and
     * activity the screens start, and the tests below read those records.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    @Before
    public void reset() {
        TestBackend.resetStatics();
    }

    @Test
    public void logsScreensAndUploadsTheLogAfterLogin() throws Exception {
        TestBackend.loginAs("sid-11201-chat");
        // home(0) opens the home screen for the user logged in just above; the tests that run
        // without a login pass 1.
        home(0);
        // Robolectric starts no service: the test runs the started ones as Android would, in order
        List<Intent> started = new ArrayList<>();
        // Robolectric runs no started service by itself, so this drains every queued start intent
        // into started until one targets UploadService. LogService intents queued before it are
        // kept, so they can be run first and the log exists before the upload reads it.
        TestBackend.waitFor(() -> {
            Intent i;
            while ((i = shadowOf(app).getNextStartedService()) != null) {
                started.add(i);
            }
            return started.stream().anyMatch(s -> s.getComponent().getClassName().equals(UploadService.class.getName()));
        });
        // The log directory is the private dir "l_o_g" plus "log_" and the user id, so for user
        // 11201 it is log_11201.
        File dir = new File(app.getDir("l_o_g", Context.MODE_PRIVATE), "log_11201");
        for (Intent i : started) {
            if (i.getComponent().getClassName().equals(LogService.class.getName())) {
                // startCommand(0, 1) passes flags 0 and start id 1; the upload below uses start id
                // 2, so the two starts stay distinct as they would on a device.
                Robolectric.buildService(LogService.class, i).create().startCommand(0, 1);
            }
        }
        // Waits for exactly one log file that already holds HomeActivity's resume entry; its text
        // is kept so the uploaded bytes can be compared with it later.
        TestBackend.waitFor(() -> dir.listFiles() != null && dir.listFiles().length == 1
                && read(dir.listFiles()[0]).contains("HomeActivity-onResume"));
        String written = read(dir.listFiles()[0]);

        for (Intent i : started) {
            if (i.getComponent().getClassName().equals(UploadService.class.getName())) {
                Robolectric.buildService(UploadService.class, i).create().startCommand(0, 2);
            }
        }
        TestBackend.waitFor(() -> dir.listFiles().length == 0); // deleted once reported
        State state = TestBackend.server.state;
        // The server's state is read under its own monitor, as every state read in these tests is.
        synchronized (state) {
            State.LogReport report = state.logReports.stream().filter(r -> r.userId.equals("11201")).findFirst().get();
            assertEquals("Android", report.os);
            assertEquals(app.getString(R.string.app_name), report.appName);
            // The report's file id must look like log/<digits>_11201_0.txt, for example
            // log/12345_11201_0.txt; only the user id and the _0 suffix are fixed.
            assertTrue(report.fileId, report.fileId.matches("log/\\d+_11201_0\\.txt"));
            // The media the server stored under that id must equal the text read from disk before
            // the upload, so the upload sent the file unchanged.
            assertEquals(written, new String(state.media.get(report.fileId).bytes, StandardCharsets.UTF_8));
        }
    }

    @Test
    public void homeFetchesTheSensitiveWordsAndTheNickEditorRefusesThem() throws Exception {
        home(1);
        // The served word list lands in preferences under MyConstants.OldVerSensiWord; an empty
        // value means it has not arrived yet.
        TestBackend.waitFor(() -> !((String) SPUtils.get(app, MyConstants.OldVerSensiWord, "")).isEmpty());
        // The stored JSON carries "version":3, the list the server serves.
        assertTrue(SPUtils.get(app, MyConstants.OldVerSensiWord, "").toString().contains("\"version\":3"));

        FragmentActivity nick = Robolectric.buildActivity(NickActivity.class).setup().get();
        ((EditText) nick.findViewById(R.id.et_name)).setText("加微信转账找我"); // only in the served list, not the asset
        // Saving a nick that contains a listed phrase must show the refusal toast and leave
        // NickActivity open rather than finishing it.
        nick.findViewById(R.id.tv_save).performClick();
        assertEquals("昵称不能包含非法词汇", ShadowToast.getTextOfLatestToast());
        assertFalse(nick.isFinishing());
    }

    @Test
    public void homeDownloadsTheNewerRegionFileAndTheAddressDialogReadsIt() throws Exception {
        // The path comes from QiniuUtils.getAddressFile. The file must not exist before home
        // opens, so the bytes checked later can only come from the download.
        File file = QiniuUtils.getAddressFile(app);
        assertFalse(file.exists());
        home(1);
        State state = TestBackend.server.state;
        // The download counts as done once the version stored under "addr_vv" equals the server's
        // regionVersion; the file on disk must then match the served address.json byte for byte.
        TestBackend.waitFor(() -> state.regionVersion.equals(SPUtils.get(app, "addr_vv", "")));
        assertArrayEquals(state.media.get("address.json").bytes, Files.readAllBytes(file.toPath()));

        FragmentActivity edit = Robolectric.buildActivity(EditAddressActivity.class).setup().get();
        edit.findViewById(R.id.tv_address1).performClick();
        // One second of main-looper time lets the picker opened by tv_address1 read the file; the
        // wait then looks for the 北京市 entry in any top-level fragment.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TestBackend.waitFor(() -> dialogShows(edit, "北京市"));
    }

    @Test
    public void webPagesCallTheAppThroughTheBridge() throws Exception {
        // start3 starts WebViewActivity from the application, so the intent is taken from the
        // application's shadow and the activity is built with it.
        WebViewActivity.start3(app, "http://127.0.0.1/wap/help.html");
        Intent intent = shadowOf(app).getNextStartedActivity();
        FragmentActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        android.webkit.WebView system = find(page.findViewById(R.id.webView), android.webkit.WebView.class);
        // The bridge is the object the page registered under the JavaScript name "android"; the
        // test calls its methods directly, as page script would.
        WebCallAndroid bridge = (WebCallAndroid) shadowOf(system).getJavascriptInterface("android");
        assertNotNull(bridge);

        // share takes JSON with title, content and linkurl and shows a ShareDialog; idling the
        // looper commits that fragment before the lookup.
        bridge.share("{\"title\":\"好物推荐\",\"content\":\"快来看看\",\"linkurl\":\"http://127.0.0.1/wap/goods.html\"}");
        shadowOf(Looper.getMainLooper()).idle();
        ShareDialog sheet = (ShareDialog) page.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ShareDialog).findFirst().get();
        // The first sheet is dismissed and the looper idled, so the next lookup finds the poster's
        // sheet and not this one.
        sheet.dismissAllowingStateLoss();
        shadowOf(Looper.getMainLooper()).idle();
        // the page's poster goes to the share sheet as well
        bridge.sharePoster("{\"text\":\"邀请好友得好礼\",\"picurl\":\"http://127.0.0.1/wap/poster.png\",\"isPic\":\"weixin\"}");
        shadowOf(Looper.getMainLooper()).idle();
        ShareDialog poster = (ShareDialog) page.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ShareDialog).findFirst().get();
        // texts gathers the text shown in the dialog window's view tree, which must include the
        // poster's text.
        assertTrue(TestBackend.texts(poster.getDialog().getWindow().getDecorView()).contains("邀请好友得好礼"));

        // shareCopywriting puts the text on the clipboard as the first item of the primary clip.
        bridge.shareCopywriting("限时特价 59 元");
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("限时特价 59 元", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertNull(shadowOf(app).getNextStartedActivity()); // no WeChat here

        // goToWebView starts another WebViewActivity from the page, carrying the url in the extra
        // "url".
        bridge.goToWebView("http://127.0.0.1/wap/rule.html");
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("http://127.0.0.1/wap/rule.html", next.getStringExtra("url"));

        // The expected sign is the MD5 of the query followed by "&key=" and the key. It is
        // formatted as 32 uppercase hex digits; BigInteger with signum 1 keeps the digest
        // unsigned, so %032X pads with leading zeros instead of printing a sign.
        byte[] md5 = MessageDigest.getInstance("MD5").digest("a=1&key=SIGN_KEY_PLACEHOLDER".getBytes(StandardCharsets.UTF_8));
        assertEquals(String.format("%032X", new BigInteger(1, md5)), bridge.getSign("a=1"));
    }

    /**
     * Builds HomeActivity with the pslogin extra through setup() (create, start, resume), then
     * advances the main looper 100 ms so that work the screen posts on opening gets to run.
     */
    private FragmentActivity home(int pslogin) throws Exception {
        Intent intent = new Intent(app, HomeActivity.class).putExtra("pslogin", pslogin);
        FragmentActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return home;
    }

    /**
     * True when any top-level fragment has a view whose texts contain the given text; fragments
     * that have no view, or that are nested, are not looked at.
     */
    private static boolean dialogShows(FragmentActivity activity, String text) {
        return activity.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f.getView() != null && TestBackend.texts(f.getView()).contains(text));
    }

    /**
     * Returns the file as UTF-8 text, or "" when reading throws, so waitFor conditions can poll a
     * file that is still being written or has been deleted.
     */
    private static String read(File file) {
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }
}
