/*
 * Exercises live-room flows end to end under Robolectric against the shared test backend, logged
 * in as viewer 10801. The flows are entering rooms through LiveRoomActivity.start, seeking in a
 * replay, password-locked entry, chat, likes, follows, room dialogs, sharing with a simulated
 * WeChat reply, reporting with an uploaded screenshot, and subscribing to a scheduled live. Before
 * each test, reset clears statics and the room instance, logs in, opens home and logs in to IM.
 * Every activity built through open is recorded and torn down in close once pending answers
 * settle. Server-side counters are read under a lock on the backend's state object.
 */
package com.shopping.shenzhen.module.live;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import backend.State;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.shopping.shenzhen.R;
import com.shopping.shenzhen.TestBackend;
import com.shopping.shenzhen.base.App;
import com.shopping.shenzhen.module.base.MsgEvent;
import com.shopping.shenzhen.module.dialog.MessageDialog;
import com.shopping.shenzhen.module.dialog.ShareDialog;
import com.shopping.shenzhen.module.home.HomeActivity;
import com.shopping.shenzhen.module.live.mlvb.MBLiveRoom;
import com.shopping.shenzhen.uikit.middle.IMMessageMgr;
import com.shopping.shenzhen.utils.SensitiveWordsUtils;
import com.tencent.imsdk.TIMManager;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.rtmp.ITXVodPlayListener;
import de.greenrobot.event.EventBus;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static com.shopping.shenzhen.TestBackend.texts;
import static com.shopping.shenzhen.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 14, 15, 16, 18: watch a live room or a replay, take part in a room, report it, see a scheduled live. */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomJobsTest {
    /** The answers a test's screens wait for come and run before it ends (TestBackend.settle). */
    @Rule
    public final TestRule answers = TestBackend.answersRunInTheirTest();

    /**
     * Home screen opened in reset; rooms are started from it, and the intents they launch are
     * polled from it.
     */
    private HomeActivity home;
    /**
     * Every controller built by open, in opening order; close destroys those a test did not
     * destroy itself.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    @Before
    public void reset() throws Exception {
        TestBackend.resetStatics();
        // Destroys the shared room instance so each test starts with a fresh one.
        MBLiveRoom.destroyInstance();
        // Cleared so the float-window check can only pass on info set during the current test.
        App.lastFloatInfo = null;
        TestBackend.loginAs("sid-10801-viewer");
        home = open(HomeActivity.class, null).get();
        IMMessageMgr.getInstance(home).login();
        // IM login finishes asynchronously; blocking until the SDK reports user 10801 keeps the
        // chat checks from racing it.
        waitFor(() -> "10801".equals(TIMManager.getInstance().getLoginUser()));
    }

    /** The screens this test opens close with it (once their answers have run), so no window of theirs is laid out in the next test. */
    @After
    public void close() throws InterruptedException {
        TestBackend.settle();
        for (ActivityController<?> c : opened) {
            // Skips screens a test already tore down itself, as the first test does with its live
            // and replay rooms.
            if (!c.get().isDestroyed()) c.pause().stop().destroy();
        }
    }

    /**
     * setup drives the activity through create, start and resume before it is recorded for close.
     */
    private <T extends Activity> ActivityController<T> open(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        return c;
    }

    /** Starts a room as the home cards do and opens the screen the app asked for. */
    private ActivityController<LiveRoomActivity> enter(int id) throws Exception {
        // start does not open the room directly here: the intent it launches is polled from home's
        // started-activity queue and then built explicitly.
        LiveRoomActivity.start(home, id);
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(home).getNextStartedActivity()) != null);
        return open(LiveRoomActivity.class, next[0]);
    }

    /**
     * Finds the room page among the activity's fragments and fails the test if none is attached.
     */
    private static LiveRoomFragment room(LiveRoomActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof LiveRoomFragment) return (LiveRoomFragment) f;
        }
        throw new AssertionError("no room page");
    }

    @Test
    public void watchesALiveRoomAReplayAndALockedRoom() throws Exception {
        ActivityController<LiveRoomActivity> liveRoom = enter(801);
        LiveRoomActivity live = liveRoom.get();
        waitFor(() -> texts(live.getWindow().getDecorView()).toString().contains("阿强 茶叶怎么卖"));
        // The live player must already be playing once the room's chat line appears.
        assertTrue(live.mbLiveRoom.mLivePlayer.isPlaying());
        // leaving: the float window (its overlay permission granted) keeps playing the room
        ShadowSettings.setCanDrawOverlays(true);
        live.onBackPressed();
        // Back-press hands the room to the float window asynchronously; the saved info must carry
        // room 801's id.
        waitFor(() -> App.lastFloatInfo != null);
        assertEquals(801, App.lastFloatInfo.id);
        assertTrue(live.isFinishing());
        // Destroyed mid-test so the replay room opens without this one alive; close later skips
        // it.
        liveRoom.pause().stop().destroy();

        ActivityController<LiveRoomActivity> replayRoom = enter(204);
        LiveRoomActivity replay = replayRoom.get();
        // A replay plays through the VOD player, which may not exist yet, hence the null check
        // before isPlaying.
        waitFor(() -> replay.mbLiveRoom.mVodPlayer != null && replay.mbLiveRoom.mVodPlayer.isPlaying());
        // dragging the replay's bar: the player's progress reports (event 2005) meanwhile leave the thumb where it is
        SeekBar bar = room(replay).mSeekBar;
        // The player's listener is read by reflection so progress events can be fed to the room
        // directly.
        ITXVodPlayListener player = ReflectionHelpers.getField(replay.mbLiveRoom.mVodPlayer, "listener");
        Bundle played = new Bundle();
        played.putInt("EVT_PLAY_DURATION_MS", 60000);
        played.putInt("EVT_PLAY_PROGRESS_MS", 1000);
        // A first report (1000 of 60000 ms) arrives before the drag starts; the second, during the
        // drag, is the one that must not move the thumb.
        player.onPlayEvent(replay.mbLiveRoom.mVodPlayer, 2005, played);
        shadowOf(bar).getOnSeekBarChangeListener().onStartTrackingTouch(bar);
        bar.setProgress(30000);
        played.putInt("EVT_PLAY_PROGRESS_MS", 2000);
        player.onPlayEvent(replay.mbLiveRoom.mVodPlayer, 2005, played);
        assertEquals(30000, bar.getProgress());
        replayRoom.pause().stop().destroy();

        // a locked room asks for its password; a wrong one is refused and the dialog stays
        LiveRoomActivity.start(home, 202);
        UnlockLiveDialog[] dialog = new UnlockLiveDialog[1];
        // The unlock dialog is added to home, not to a room, and only after the room's info
        // arrives, so it is polled from home's fragments.
        waitFor(() -> (dialog[0] = (UnlockLiveDialog) home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof UnlockLiveDialog).findFirst().orElse(null)) != null);
        EditText pw = dialog[0].getView().findViewById(R.id.et_pw);
        // No confirm tap follows: setting the text alone is what triggers the check in this flow.
        pw.setText("1111");
        waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong password starts no room screen.
        assertNull(shadowOf(home).getNextStartedActivity());
        assertTrue(dialog[0].isAdded());
        pw.setText("2468");
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(home).getNextStartedActivity()) != null);
        // The right password removes the dialog as it launches the room.
        assertTrue(!dialog[0].isAdded());
        LiveRoomActivity locked = open(LiveRoomActivity.class, next[0]).get();
        // The opened room carries the password that was typed.
        assertEquals("2468", locked.roomInfo.lock_pwd);
        // after a failed play, the network coming back fetches the password (RSA-checked) and enters again
        Object before = locked.roomInfo;
        // The failed play event comes first, so the network event that follows leads to the
        // refetch and re-entry.
        locked.onPlayEvent(-2301, new Bundle());
        EventBus.getDefault().post(MsgEvent.obtain(1003, true));
        waitFor(() -> locked.roomInfo != before);
        assertEquals("2468", locked.roomInfo.lock_pwd);
        // After a successful re-entry the retry flag is clear.
        assertTrue(!locked.retryPlayFailed);
    }

    /**
     * Advances the main looper by 600 ms before each click, so work delayed up to that long runs
     * and back-to-back taps are spaced apart. The assertion fails if the view has no click
     * listener, since performClick then returns false.
     */
    private static void tap(View v) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(v.performClick());
    }

    /**
     * Polls until a fragment of the type is attached and its view exists; dialogs are added
     * through transactions, and their views appear only after those run.
     */
    private static <T extends Fragment> T shown(FragmentManager fm, Class<T> type) throws Exception {
        Object[] found = new Object[1];
        waitFor(() -> (found[0] = fm.getFragments().stream().filter(type::isInstance).findFirst().orElse(null)) != null
                && ((Fragment) found[0]).getView() != null);
        return type.cast(found[0]);
    }

    @Test
    public void takesPartInARoom() throws Exception {
        LiveRoomActivity live = enter(801).get();
        LiveRoomFragment room = room(live);
        View screen = live.getWindow().getDecorView();
        waitFor(() -> texts(screen).toString().contains("阿强 茶叶怎么卖"));
        // Waits for the sensitive-word list to load, so the filtered message below is tested
        // against the real list.
        waitFor(() -> SensitiveWordsUtils.contains("违禁词"));
        // Direct reference to the server's record of room 801; its counters are read under the
        // state lock.
        State.Live l = TestBackend.server.state.lives.stream().filter(x -> x.id == 801).findFirst().get();

        // chat through the IM group: an empty message and one with a filtered word are not sent
        tap(screen.findViewById(R.id.tv_chat));
        EditText chat = screen.findViewById(R.id.et_chat);
        tap(screen.findViewById(R.id.tv_send));
        // An empty field is refused before the word filter is reached.
        assertEquals("请输入聊天内容", ShadowToast.getTextOfLatestToast());
        chat.setText("这是违禁词吗");
        tap(screen.findViewById(R.id.tv_send));
        assertEquals("发送内容包含敏感词，请修改后再发送", ShadowToast.getTextOfLatestToast());
        chat.setText("新茶几号发货");
        tap(screen.findViewById(R.id.tv_send));
        waitFor(() -> texts(screen).toString().contains("小周 新茶几号发货"));
        // The filtered message never reached the screen.
        assertTrue(!texts(screen).toString().contains("违禁词"));

        // like: sent to the server after a second
        int praise;
        synchronized (TestBackend.server.state) {
            // The like count before the tap; the wait expects exactly one more, so a double count
            // would fail it.
            praise = l.praise;
        }
        tap(screen.findViewById(R.id.v_dianzan));
        waitFor(() -> {
            synchronized (TestBackend.server.state) {
                return l.praise == praise + 1;
            }
        });

        // follow the anchor from the room: the follow shows as a danmu
        tap(screen.findViewById(R.id.tv_follow));
        waitFor(() -> texts(screen).toString().contains("小周 关注了主播"));
        // The follow is stored on the server as 10801 following the anchor's user 10802.
        assertTrue(TestBackend.server.state.user("10801").follows.contains("10802"));

        // the anchor's card: followed, unfollow from it
        tap(screen.findViewById(R.id.cl_people));
        // The card is a child of the room fragment, so it is looked up in that fragment's child
        // manager.
        LiveAnchorInfoDialog card = shown(room.getChildFragmentManager(), LiveAnchorInfoDialog.class);
        assertTrue(texts(card.getView()).contains("阿芳"));
        assertTrue(texts(card.getView()).contains("取消关注"));
        tap(card.getView().findViewById(R.id.tv_follow));
        // The unfollow confirmation is nested one level deeper, in the card's own child manager.
        MessageDialog confirm = shown(card.getChildFragmentManager(),
                MessageDialog.class);
        tap(TestBackend.withText(confirm.getView(), "取消关注"));
        // The card's button goes back to the plain follow text once the unfollow answer arrives.
        waitFor(() -> TestBackend.withText(card.getView(), "关注") != null);
        // The server no longer lists 10802 among 10801's follows.
        assertTrue(!TestBackend.server.state.user("10801").follows.contains("10802"));

        // the anchor's WeChat group
        tap(screen.findViewById(R.id.iv_add_group));
        LiveShowGroupDialog group = shown(room.getChildFragmentManager(), LiveShowGroupDialog.class);
        assertTrue(texts(group.getView()).containsAll(Arrays.asList("进群领新茶试饮", "微信号：afang-tea")));

        // the contribution ranking, with my own place
        tap(screen.findViewById(R.id.ll_contribution));
        LiveRankDialog rank = shown(room.getChildFragmentManager(), LiveRankDialog.class);
        // Waiting for a ranking entry makes sure the list has loaded before its texts are
        // snapshotted.
        waitFor(() -> texts(rank.getView()).contains("ID：10001"));
        List<String> shownRank = texts(rank.getView());
        // The shown texts serve as the failure message, so a mismatch prints what the dialog
        // actually held.
        assertTrue(shownRank.toString(), shownRank.containsAll(Arrays.asList("小周", "已邀请 1 人", "2")));
    }

    /**
     * Job 17 in a room: WeChat's answer that a share of the room went out, delivered as WeChat does, is counted by
     * live/share-add.html and shown in the room.
     */
    @Test
    public void sharesARoomAndWeChatsAnswerIsCounted() throws Exception {
        LiveRoomActivity live = enter(801).get();
        LiveRoomFragment room = room(live);
        View screen = live.getWindow().getDecorView();
        waitFor(() -> texts(screen).toString().contains("阿强 茶叶怎么卖"));
        State.Live l = TestBackend.server.state.lives.stream().filter(x -> x.id == 801).findFirst().get();
        int shares;
        synchronized (TestBackend.server.state) {
            shares = l.shares;
        }
        // The tap is repeated on each poll until a ShareDialog is attached, since earlier taps may
        // not open it.
        waitFor(() -> { // the share picture comes with the room's mini-program code
            tap(screen.findViewById(R.id.tv_share));
            return room.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ShareDialog);
        });
        SendMessageToWX.Resp sent = new SendMessageToWX.Resp();
        sent.errCode = BaseResp.ErrCode.ERR_OK;
        // Feeds a success reply through the WeChat entry activity; the toast is checked right
        // after, so the reply is handled before wechatAnswers returns.
        TestBackend.wechatAnswers("WXEntryActivity", sent);
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        // The share is counted exactly once on the server.
        waitFor(() -> {
            synchronized (TestBackend.server.state) {
                return l.shares == shares + 1;
            }
        });
        waitFor(() -> texts(screen).toString().contains("小周 分享了直播间"));
    }

    @Test
    public void reportsARoomFromTheAnchorCard() throws Exception {
        LiveRoomActivity live = enter(801).get();
        LiveRoomFragment room = room(live);
        View screen = live.getWindow().getDecorView();
        waitFor(() -> texts(screen).toString().contains("阿强 茶叶怎么卖"));
        tap(screen.findViewById(R.id.cl_people));
        LiveAnchorInfoDialog card = shown(room.getChildFragmentManager(), LiveAnchorInfoDialog.class);
        tap(card.getView().findViewById(R.id.iv_report));
        Intent[] next = new Intent[1];
        // The card starts the report screen from the room activity, so the intent is polled from
        // live, not home.
        waitFor(() -> (next[0] = shadowOf(live).getNextStartedActivity()) != null);
        ReportActivity report = open(ReportActivity.class, next[0]).get();
        View page = report.getWindow().getDecorView();
        waitFor(() -> TestBackend.withText(page, "其他") != null);

        // no reason chosen, "其他" without a word, no screenshot: each refused as the screen says
        tap(page.findViewById(R.id.tv_commit));
        assertEquals("请选择违规类型", ShadowToast.getTextOfLatestToast());
        // The option's row is its label's parent; its toggle and input field are found inside it.
        View other = (View) TestBackend.withText(page, "其他").getParent();
        tap(other.findViewById(R.id.iv_button));
        tap(page.findViewById(R.id.tv_commit));
        assertEquals("请输入20个字以内的说明", ShadowToast.getTextOfLatestToast());
        // The row is looked up again after the toggle, so the input field is read from the row as
        // currently shown.
        other = (View) TestBackend.withText(page, "其他").getParent();
        ((EditText) other.findViewById(R.id.et_content)).setText("直播间引导私下转账");
        tap(page.findViewById(R.id.tv_commit));
        assertEquals("请上传视频截图", ShadowToast.getTextOfLatestToast());

        // the screenshot, picked in the gallery, goes up to the stand-in
        tap(page.findViewById(R.id.riv_report));
        // The gallery is opened for a result; its intent is kept so a result can be returned to
        // it.
        Intent picker = shadowOf(report).getNextStartedActivityForResult().intent;
        File shot = File.createTempFile("shot", ".png");
        synchronized (TestBackend.server.state) {
            // A seeded image's bytes are copied to a temp file so the picker result points at a
            // real file.
            Files.write(shot.toPath(), TestBackend.server.state.media.get("seed/live_801.png").bytes);
        }
        LocalMedia media = new LocalMedia();
        // All three paths point at the same file, so whichever one the screen reads resolves.
        media.setPath(shot.getPath());
        media.setRealPath(shot.getPath());
        media.setAndroidQToPath(shot.getPath());
        shadowOf(report).receiveResult(picker, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        // The close icon shows only once the picture is attached, which gates the final submit.
        waitFor(() -> page.findViewById(R.id.iv_close).isShown());
        tap(page.findViewById(R.id.tv_commit));
        // The report screen finishes after a successful submit.
        waitFor(report::isFinishing);
        synchronized (TestBackend.server.state) {
            State.Report sent = TestBackend.server.state.reports.stream()
                    .filter(x -> x.user_id.equals("10801") && x.thirdId.equals("801")).findFirst().get();
            assertEquals("直播间引导私下转账", sent.content);
            // images holds a media key that must exist on the server, showing the picture was
            // uploaded with the report.
            assertNotNull(TestBackend.server.state.media.get(sent.images));
        }
    }

    @Test
    public void seesAScheduledLiveAndSubscribes() throws Exception {
        // a live that has not started opens its preview page
        LiveRoomActivity.start(home, 802);
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(home).getNextStartedActivity()) != null);
        // Room 802 has not started, so start targets the preview screen rather than the room.
        assertEquals(LivePreviewActivity.class.getName(), next[0].getComponent().getClassName());
        LivePreviewActivity preview = open(LivePreviewActivity.class, next[0]).get();
        View page = preview.getWindow().getDecorView();
        // The group entry shows only once the preview's data has loaded.
        waitFor(() -> page.findViewById(R.id.tv_add_qun).isShown());
        assertTrue(texts(page).containsAll(Arrays.asList("明前龙井开采预告", "阿芳", "0人感兴趣", "开播提醒")));
        State.Live l = TestBackend.server.state.lives.stream().filter(x -> x.id == 802).findFirst().get();

        // bn_play toggles the reminder: subscribing happens at once, while cancelling (below) asks
        // for confirmation first.
        tap(page.findViewById(R.id.bn_play));
        waitFor(() -> TestBackend.withText(page, "取消提醒") != null);
        synchronized (TestBackend.server.state) {
            assertTrue(l.subscribers.contains("10801"));
        }

        tap(page.findViewById(R.id.tv_add_qun));
        AddQunDialog qun = shown(preview.getSupportFragmentManager(), AddQunDialog.class);
        assertTrue(texts(qun.getView()).containsAll(Arrays.asList("进群领新茶试饮", "微信号：afang-tea")));
        // Closed before the next tap, so the reminder button is tapped with no dialog left open.
        qun.dismissAllowingStateLoss();

        // cancelling the reminder asks first
        tap(page.findViewById(R.id.bn_play));
        MessageDialog confirm = shown(preview.getSupportFragmentManager(),
                MessageDialog.class);
        tap(TestBackend.withText(confirm.getView(), "确定"));
        // The button label returns to the reminder text once the cancellation is answered.
        waitFor(() -> TestBackend.withText(page, "开播提醒") != null);
        synchronized (TestBackend.server.state) {
            assertTrue(!l.subscribers.contains("10801"));
        }
    }
}
