/*
 * Walks the anchor's side of live streaming through the real screens against TestBackend: creating
 * or scheduling a live, broadcasting and closing, the room's tools, linking mic with other
 * anchors, and the statistics of past lives. Tests move between screens by waiting for the intent
 * a screen starts (waitStarted, open) and building the next activity from it. They find dialogs by
 * polling the fragment tree (dialog) and tap through click, which idles the main looper around
 * each tap. Server effects are checked in TestBackend.server.state under its lock. Before each
 * test, statics are reset and MBLiveRoom.destroyInstance is called; a test that leaves a room
 * calls it again before entering another.
 */
package com.shopping.shenzhen.module.live;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.shopping.shenzhen.R;
import com.shopping.shenzhen.TestBackend;
import com.shopping.shenzhen.bean.live.LiveRoomInfo;
import com.shopping.shenzhen.module.dialog.CreatLiveChooseDialog;
import com.shopping.shenzhen.module.home.HomeActivity;
import com.shopping.shenzhen.module.live.mlvb.MBLiveRoom;
import com.shopping.shenzhen.module.myinfo.CheckIdActivity;
import com.tencent.imsdk.TIMManager;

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
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 47-51: an anchor starts or schedules a live, broadcasts, uses the room tools, links mic, manages lives. */
@RunWith(RobolectricTestRunner.class)
public class AnchorLiveJobsTest {
    /** The answers a test's screens wait for come and run before it ends (TestBackend.settle). */
    @Rule
    public final TestRule answers = TestBackend.answersRunInTheirTest();


    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    @Before
    public void reset() throws Exception {
        TestBackend.resetStatics();
        MBLiveRoom.destroyInstance();
    }

    /** Job 47: Home's centre button → go live now → cover, title, goods, a manager, ranking → the room opens. */
    @Test
    public void startsALiveFromHome() throws Exception {
        TestBackend.loginAs("sid-10901-anchor");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // withText finds the label of the centre button; the click goes to its parent frame.
        click((View) TestBackend.withText(home.getWindow().getDecorView(), "开播").getParent()); // the word on the centre button
        CreatLiveChooseDialog choose = dialog(home, CreatLiveChooseDialog.class);
        // iv_live_now picks going live now; open then builds CreateLiveActivity from the intent
        // home started.
        click(choose.requireView().findViewById(R.id.iv_live_now));
        CreateLiveActivity create = (CreateLiveActivity) open(home, CreateLiveActivity.class);
        assertTrue(TestBackend.texts(create.getWindow().getDecorView()).contains("创建直播"));

        // no cover yet: refused
        click(create.findViewById(R.id.tv_pre));
        assertEquals("请上传直播封面", ShadowToast.getTextOfLatestToast());
        // pickCover returns only once the uploaded cover is accepted, which leaves the title as
        // the next field refused.
        pickCover(create);

        // goods
        click(create.findViewById(R.id.tv_add));
        // tv_add starts the goods chooser; the first row is picked once 真丝围巾 is listed, and
        // tv_save brings the choice back to the form.
        ChooseLiveGoodsActivity goods = (ChooseLiveGoodsActivity) open(create, ChooseLiveGoodsActivity.class);
        RecyclerView goodsList = goods.findViewById(R.id.rv_list);
        TestBackend.waitFor(() -> TestBackend.withText(goodsList, "真丝围巾") != null);
        click(goodsList.getChildAt(0));
        click(goods.findViewById(R.id.tv_save));
        // The form is taken as having its goods once tv_count shows a text.
        TestBackend.waitFor(() -> TestBackend.texts(create.findViewById(R.id.tv_count)).size() == 1);

        // a manager among my helper accounts
        click(create.findViewById(R.id.tv_manager_right));
        // The manager screen is started for a result. The test takes its intent from the
        // activity's shadow, builds the screen, and after the choice hands its result code and
        // intent back with receiveResult, as Android does when that screen finishes.
        Intent managerIntent = shadowOf(create).getNextStartedActivity();
        AddLiveManagerActivity manager = Robolectric.buildActivity(AddLiveManagerActivity.class, managerIntent).setup().get();
        RecyclerView managers = manager.findViewById(R.id.rcyc_manager);
        TestBackend.waitFor(() -> TestBackend.withText(managers, "直播助理") != null);
        click(managers.getChildAt(0));
        click(manager.findViewById(R.id.tv_add));
        shadowOf(create).receiveResult(managerIntent, shadowOf(manager).getResultCode(), shadowOf(manager).getResultIntent());
        assertNotNull(TestBackend.withText(create.findViewById(R.id.tv_manager_right), "直播助理"));

        // the ranking: its tip shows the first time it is switched on
        click(create.findViewById(R.id.sw_more));
        // sw_more is switched before sw_gx; switching on the ranking shows LiveRankTipDialog,
        // which is dismissed.
        click(create.findViewById(R.id.sw_gx));
        dialog(create, LiveRankTipDialog.class).dismiss();

        ((android.widget.EditText) create.findViewById(R.id.et_content)).setText("围巾手套专场");
        // With a title set, tv_pre creates the live and starts LiveRoomActivity. The LiveRoomInfo
        // in the extra "user" carries the theme and status 0.
        click(create.findViewById(R.id.tv_pre));
        Intent room = waitStarted(create, LiveRoomActivity.class);
        LiveRoomInfo info = (LiveRoomInfo) room.getSerializableExtra("user");
        assertEquals("围巾手套专场", info.theme);
        assertEquals(0, info.status);
        // The created live on the server must belong to 10901 and hold goods 901, manager 10902
        // and the ranking turned on, and its cover key must be in the stored media.
        synchronized (TestBackend.server.state) {
            State.Live l = find(info.id);
            assertEquals("10901", l.userid);
            assertEquals(Collections.singletonList(901), l.goods);
            assertEquals(Collections.singletonList("10902"), l.admins);
            assertTrue(l.contribution);
            assertTrue(TestBackend.server.state.media.containsKey(l.cover));
        }
    }

    /** Job 47, the other branch: an unverified anchor is sent to verify; a verified one schedules a live. */
    @Test
    public void schedulesALiveOnlyWhenVerified() throws Exception {
        // 10003 is refused scheduling: the scheduling choice starts CheckIdActivity instead of the
        // create screen.
        TestBackend.loginAs("sid-10003-anchor");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // fl_tab6 opens CreatLiveChooseDialog, where iv_subscribe_live is the scheduling choice.
        click(home.findViewById(R.id.fl_tab6));
        click(dialog(home, CreatLiveChooseDialog.class).requireView().findViewById(R.id.iv_subscribe_live));
        waitStarted(home, CheckIdActivity.class);

        TestBackend.loginAs("sid-10901-anchor");
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // not a double tap
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        click(home.findViewById(R.id.fl_tab6));
        click(dialog(home, CreatLiveChooseDialog.class).requireView().findViewById(R.id.iv_subscribe_live));
        CreateLiveActivity create = (CreateLiveActivity) open(home, CreateLiveActivity.class);
        // The scheduling branch shows the 创建预告 header instead of 创建直播.
        assertTrue(TestBackend.texts(create.getWindow().getDecorView()).contains("创建预告"));
        pickCover(create);
        ((android.widget.EditText) create.findViewById(R.id.et_content)).setText("下周围巾上新");
        click(create.findViewById(R.id.tv_pre));
        // With a cover and a title, a scheduled live still needs a start time. Picking item 1 on
        // the day wheel of LiveDateDialog and finishing sets one.
        assertEquals("请选择开播时间", ShadowToast.getTextOfLatestToast());
        click(create.findViewById(R.id.tv_time_picker));
        LiveDateDialog date = dialog(create, LiveDateDialog.class);
        ((com.contrarywind.view.WheelView) date.requireView().findViewById(R.id.wh_day)).setCurrentItem(1);
        click(date.requireView().findViewById(R.id.tv_finish));
        click(create.findViewById(R.id.tv_pre));
        // the preview page then opens through live/pre-room.html (the viewer's side)
        State.Live[] made = new State.Live[1];
        // The scheduled live is found on the server by its theme. It must belong to 10901, have
        // status 5 and start more than 3600 s after State.now().
        TestBackend.waitFor(() -> {
            synchronized (TestBackend.server.state) {
                for (State.Live l : TestBackend.server.state.lives) {
                    if (l.theme.equals("下周围巾上新")) made[0] = l;
                }
            }
            return made[0] != null;
        });
        synchronized (TestBackend.server.state) {
            State.Live l = made[0];
            assertEquals("10901", l.userid);
            assertEquals(5, l.status);
            assertTrue(l.start_time > State.now() + 3600);
        }
    }

    /**
     * Job 48: the anchor enters the created live, counts down and starts the push, which LiveAV refuses (no licence:
     * startPusher answers -5, the engine reports "启动失败" and no stream starts); closing ends the live on the server
     * and goes home; entering the ended live again shows the end summary.
     */
    @Test
    public void broadcastsAndClosesAsAnchor() throws Exception {
        // startBroadcast logs 10903 in, enters live 903 and runs the countdown. pushUrl is private
        // in LiveRoomFragment, so it is read through reflection.
        LiveRoomFragment page = startBroadcast("sid-10903-anchor", "10903", 903);
        LiveRoomActivity room = (LiveRoomActivity) page.getActivity();
        Field pushUrl = LiveRoomFragment.class.getDeclaredField("pushUrl");
        pushUrl.setAccessible(true);
        // The push url is AppConfig.PUSH followed by userId, "_" and liveId, here 10903_903.
        assertEquals(com.shopping.shenzhen.module.base.AppConfig.PUSH + "10903_903", pushUrl.get(page));
        assertTrue(room.findViewById(R.id.cl_anchor_bottom).isShown());
        assertNotNull(room.mbLiveRoom.mLivePusher);
        // The pusher exists but is not pushing, because the push was refused.
        assertTrue(!room.mbLiveRoom.mLivePusher.isPushing());

        // Back asks for confirmation in a MessageDialog. Its right button ends the live: the
        // server then has status 2 and an end_time above 0, and HomeActivity starts.
        room.onBackPressed();
        tapRight(room, "是否关闭直播？");
        waitStarted(room, HomeActivity.class);
        assertTrue(room.isFinishing());
        synchronized (TestBackend.server.state) {
            assertEquals(2, find(903).status);
            assertTrue(find(903).end_time > 0);
        }

        // Entering the ended live again shows LiveOverDialog with the live's title.
        LiveRoomActivity over = enter(903);
        LiveOverDialog summary = dialog(over, LiveOverDialog.class);
        assertTrue(TestBackend.texts(summary.requireView()).contains("新品首发直播"));
    }

    /**
     * Job 51: from the shop tab, the scheduled lives (one deleted), then all my lives → a past live's statistics →
     * its interaction data (contribution campaign → ranking) and its sales ranking.
     */
    @Test
    public void managesMyLivesAndTheirStatistics() throws Exception {
        // In 10906's shop tab, iv_forecast_manage lists the scheduled lives. Deleting the one
        // listed removes live 906 from the server entirely, so find returns null.
        TestBackend.loginAs("sid-10906-anchor");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        click(home.findViewById(R.id.fl_tab2));
        click(shopView(home, R.id.iv_forecast_manage));
        LivePreManageActivity pre = open(home, LivePreManageActivity.class);
        TestBackend.waitFor(() -> TestBackend.withText(pre.getWindow().getDecorView(), "咖啡器具预告") != null);
        click(pre.findViewById(R.id.st_delete));
        tapRight(pre, "是否确定要删除这场预告直播？");
        TestBackend.waitFor(() -> TestBackend.withText(pre.getWindow().getDecorView(), "咖啡器具预告") == null);
        synchronized (TestBackend.server.state) {
            assertNull(find(906));
        }

        // ll_all_live lists all the anchor's lives. Tapping the replay's row opens
        // LiveDetailActivity, whose cards show the replay button and the figures 300 and 500.
        click(shopView(home, R.id.ll_all_live));
        MyLiveActivity mine = open(home, MyLiveActivity.class);
        TestBackend.waitFor(() -> TestBackend.withText(mine.getWindow().getDecorView(), "咖啡器具回放") != null);
        click(itemOf(TestBackend.withText(mine.getWindow().getDecorView(), "咖啡器具回放")));
        LiveDetailActivity detail = open(mine, LiveDetailActivity.class);
        View detailView = detail.getWindow().getDecorView();
        TestBackend.waitFor(() -> TestBackend.withText(detailView, "互动数据") != null);
        assertTrue(TestBackend.texts(detailView).containsAll(java.util.Arrays.asList("查看回放", "300", "500")));

        // cardOf taps the v_click area of the 互动数据 card. The contribution fragment is searched in
        // the nested fragment tree, and its first row is tapped only once that row has a tv_time.
        click(cardOf(detailView, "互动数据"));
        LiveDetailDataActivity data = open(detail, LiveDetailDataActivity.class);
        RecyclerView campaigns = (RecyclerView) findFragment(data.getSupportFragmentManager().getFragments(),
                LiveDetailDataContributionFragment.class).requireView().findViewById(R.id.rv_list);
        TestBackend.waitFor(() -> campaigns.getChildCount() > 0 && campaigns.getChildAt(0).findViewById(R.id.tv_time) != null);
        click(campaigns.getChildAt(0));
        LiveContributionDetailActivity ranking = open(data, LiveContributionDetailActivity.class);
        TestBackend.waitFor(() -> TestBackend.withText(ranking.getWindow().getDecorView(), "直播助理") != null);
        // The ranking's summary line reads 1 participant and 2 invited in total.
        assertTrue(TestBackend.texts(ranking.getWindow().getDecorView()).contains("1人参与，总邀请2人"));

        RecyclerView cards = detail.findViewById(R.id.rcyc_live_detail);
        // The sales card is the last item of the detail list. Scrolling there makes RecyclerView
        // lay it out, so its texts, including 198.00, can be found.
        cards.scrollToPosition(cards.getAdapter().getItemCount() - 1);
        TestBackend.waitFor(() -> TestBackend.withText(detailView, "成交数据") != null);
        assertTrue(TestBackend.texts(detailView).contains("198.00"));
        click(cardOf(detailView, "成交数据"));
        LiveCountDetailDataActivity sales = open(detail, LiveCountDetailDataActivity.class);
        TestBackend.waitFor(() -> TestBackend.withText(sales.getWindow().getDecorView(), "手冲咖啡壶") != null);
    }

    /** Job 51: turning the phone on a live's statistics keeps its lists, loaded for that live. */
    @Test
    public void keepsALivesStatisticsWhenThePhoneTurns() throws Exception {
        TestBackend.loginAs("sid-10906-anchor");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveDetailDataActivity.class).putExtra("id", "907");
        // recreate() destroys and rebuilds the activity as a turn of the phone would; the
        // contribution list must still fill for the live id "907" from the same intent.
        LiveDetailDataActivity data = Robolectric.buildActivity(LiveDetailDataActivity.class, intent).setup().recreate().get();
        RecyclerView campaigns = (RecyclerView) findFragment(data.getSupportFragmentManager().getFragments(),
                LiveDetailDataContributionFragment.class).requireView().findViewById(R.id.rv_list);
        TestBackend.waitFor(() -> campaigns.getChildCount() > 0 && campaigns.getChildAt(0).findViewById(R.id.tv_time) != null);
    }

    /**
     * Job 49: the anchor's tools in a running live: announcement, lock, follow reminder, mirror and camera, live
     * data from the more-menu; the goods on show and the one being explained.
     */
    @Test
    public void usesTheAnchorsRoomTools() throws Exception {
        LiveRoomFragment page = startBroadcast("sid-10904-anchor", "10904", 904);
        LiveRoomActivity room = (LiveRoomActivity) page.getActivity();

        // tool opens the more-menu, taps the tool and returns the view of the dialog it opens.
        // Style 2 takes two text lines; tv_next, then finish in LiveAnnounceMoveDialog, saves the
        // announcement.
        View choose = tool(page, R.id.tv_announcement, LiveAnnounceChooseDialog.class);
        click(choose.findViewById(R.id.iv_style2));
        View edit = dialog(room, LiveAnnounceEditDialog.class).requireView();
        ((android.widget.EditText) edit.findViewById(R.id.et_style2_1)).setText("今晚八点");
        ((android.widget.EditText) edit.findViewById(R.id.et_style2_2)).setText("炒锅秒杀");
        click(edit.findViewById(R.id.tv_next));
        click(dialog(room, LiveAnnounceMoveDialog.class).requireView().findViewById(R.id.tv_finish));
        TestBackend.waitFor(() -> "公告栏设置成功".equals(ShadowToast.getTextOfLatestToast()));

        View lock = tool(page, R.id.tv_lock, LiveLockDialog.class);
        click(lock.findViewById(R.id.switch_btn));
        android.widget.EditText pwd = lock.findViewById(R.id.et_input_number);
        // A three-digit password is refused with a toast asking for four digits; "2580" is then
        // accepted.
        pwd.setText("258");
        click(lock.findViewById(R.id.tv_submit));
        assertEquals("密码为4位数!", ShadowToast.getTextOfLatestToast());
        pwd.setText("2580");
        click(lock.findViewById(R.id.tv_submit));
        TestBackend.waitFor(() -> "密码设置成功!".equals(ShadowToast.getTextOfLatestToast()));

        View remind = tool(page, R.id.tv_focus_card, LiveSetPushDialog.class);
        click(remind.findViewById(R.id.switch_btn));
        click(remind.findViewById(R.id.tv_send_push));
        assertEquals("60秒可以推送一次，请稍后再试", ShadowToast.getTextOfLatestToast()); // a minute after going live
        // Sixty seconds of main-looper time pass the one-push-per-minute limit, so the second push
        // succeeds.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(60));
        click(remind.findViewById(R.id.tv_send_push));
        TestBackend.waitFor(() -> "推送成功!".equals(ShadowToast.getTextOfLatestToast()));

        // After the mirror tool, mMirror reads false; tv_switch in the more dialog switches the
        // camera, after which mFrontCamera reads false.
        tool(page, R.id.tv_mirror, LiveMoreDialog.class);
        assertTrue(!room.mMirror);
        click(dialog(room, LiveMoreDialog.class).requireView().findViewById(R.id.tv_switch));
        assertTrue(!room.mFrontCamera);

        // the fans' WeChat group: refused without the QR code, saved with it
        View group = tool(page, R.id.tv_add_group, LiveSetGroupDialog.class);
        ((android.widget.EditText) group.findViewById(R.id.et_add_group)).setText("进群领优惠券");
        ((android.widget.EditText) group.findViewById(R.id.et_input_number)).setText("chufang904");
        click(group.findViewById(R.id.tv_submit));
        assertEquals("请输入你的微信二维码", ShadowToast.getTextOfLatestToast());
        // riv_img opens the picker. The test answers through the static
        // PictureSelectionConfig.listener with picture(), and iv_close shows once the picture is
        // in place.
        click(group.findViewById(R.id.riv_img));
        com.luck.picture.lib.config.PictureSelectionConfig.listener.onResult(picture());
        TestBackend.waitFor(() -> group.findViewById(R.id.iv_close).isShown());
        click(group.findViewById(R.id.tv_submit));
        TestBackend.waitFor(() -> "加群设置成功".equals(ShadowToast.getTextOfLatestToast()));

        // the ranking: confirmed once, then it opens and shows who invited most
        View tip = tool(page, R.id.tv_contribute, LiveRankTipDialog.class);
        // tv_submit on the tip confirms the ranking once; LiveRankDialog then opens and lists the
        // inviters, 直播助理 among them.
        click(tip.findViewById(R.id.tv_submit));
        View rank = dialog(room, LiveRankDialog.class).requireView();
        TestBackend.waitFor(() -> TestBackend.withText(rank, "直播助理") != null);

        // The rank dialog is left through its space view before the more-menu is opened again for
        // the live data screen.
        rank.findViewById(R.id.space).performClick();
        click(room.findViewById(R.id.tv_more_anchor));
        click(dialog(room, LiveMoreDialog.class).requireView().findViewById(R.id.tv_look_data));
        LiveDataActivity data = open(room, LiveDataActivity.class);
        TestBackend.waitFor(() -> TestBackend.withText(data.getWindow().getDecorView(), "直播助理") != null);

        // All settings made above are on live 904 on the server: the two announcement lines, lock
        // 2580, follow reminder, ranking, group account and an uploaded QR code key.
        synchronized (TestBackend.server.state) {
            State.Live l = find(904);
            assertEquals(java.util.Arrays.asList("今晚八点", "炒锅秒杀"), l.notice.get("txt"));
            assertEquals("2580", l.lock_pwd);
            assertTrue(l.follow_remind);
            assertTrue(l.contribution);
            assertEquals("chufang904", l.wxgroup.wx_account);
            assertTrue(TestBackend.server.state.media.containsKey(l.wxgroup.qrcode));
        }

        // a viewer's chat message reaches the room through the IM stand-in; the anchor taps it and mutes the viewer
        data.finish();
        // viewerSays posts the chat as user 10902 in group live904 and logs the anchor back in.
        // The row is then found by scanning the chat list's laid-out children.
        viewerSays("live904", 904, "10902", "直播助理", "锅有几种尺寸？");
        RecyclerView chat = room.findViewById(R.id.rv_chat);
        View[] said = new View[1];
        TestBackend.waitFor(() -> {
            for (int i = 0; i < chat.getChildCount(); i++) {
                if (TestBackend.texts(chat.getChildAt(i)).toString().contains("锅有几种尺寸")) said[0] = chat.getChildAt(i);
            }
            return said[0] != null;
        });
        // Tapping the message opens LiveForbiddenDialog for its sender; muting puts 10902, and
        // only 10902, into the live's forbidden list.
        click(said[0]);
        View mute = dialog(room, LiveForbiddenDialog.class).requireView();
        TestBackend.waitFor(() -> TestBackend.withText(mute, "禁言") != null);
        click(TestBackend.withText(mute, "禁言"));
        TestBackend.waitFor(() -> "操作成功！".equals(ShadowToast.getTextOfLatestToast()));
        synchronized (TestBackend.server.state) {
            assertEquals(Collections.singletonList("10902"), find(904).forbidden);
        }

        // goods: explain the first; then take it off the show, which ends its explaining
        click(room.findViewById(R.id.tv_buy_anchor));
        View buy = dialog(room, LiveRoomBuyDialog.class).requireView();
        TestBackend.waitFor(() -> TestBackend.withText(buy, "不粘炒锅") != null);
        // tv_xiajia on the row starts explaining those goods: the button turns to 取消讲解 and the
        // live's introduce field becomes 904.
        click(itemOf(TestBackend.withText(buy, "不粘炒锅")).findViewById(R.id.tv_xiajia));
        TestBackend.waitFor(() -> TestBackend.withText(buy, "取消讲解") != null);
        synchronized (TestBackend.server.state) {
            assertEquals(904, find(904).introduce);
        }
        // In edit mode, deleting the row and finishing leaves only goods 905 on the live and sets
        // introduce back to 0.
        click(buy.findViewById(R.id.tv_edit));
        click(itemOf(TestBackend.withText(buy, "不粘炒锅")).findViewById(R.id.bn_delete));
        click(buy.findViewById(R.id.tv_finish));
        TestBackend.waitFor(() -> {
            synchronized (TestBackend.server.state) {
                return find(904).goods.size() == 1;
            }
        });
        synchronized (TestBackend.server.state) {
            assertEquals(Collections.singletonList(905), find(904).goods);
            assertEquals(0, find(904).introduce);
        }

        // back in the room later, the saved announcement can be deleted
        room.finish();
        // The room is finished and MBLiveRoom destroyed before entering again. In the new room,
        // tv_pre_anchor_announce opens LiveAnnounceModifyDialog, whose delete sets the live's
        // notice to null.
        MBLiveRoom.destroyInstance();
        LiveRoomActivity again = enter(904);
        click(again.findViewById(R.id.tv_pre_anchor_announce));
        click(dialog(again, LiveAnnounceModifyDialog.class).requireView().findViewById(R.id.tv_delete));
        TestBackend.waitFor(() -> "公告栏已删除".equals(ShadowToast.getTextOfLatestToast()));
        synchronized (TestBackend.server.state) {
            assertNull(find(904).notice);
        }
    }

    /**
     * Job 50: an anchor invites another live anchor from the room's link dialog and waits; the other anchor, coming
     * online, gets the invitation (through the IM stand-in) and accepts. A third anchor finds the busy one by its
     * link code from the shop tab's LinkMicActivity, and the invitation is refused.
     */
    @Test
    public void linksMicWithAnotherAnchor() throws Exception {
        LiveRoomFragment page = startBroadcast("sid-10905-anchor", "10905", 905);
        LiveRoomActivity inviter = (LiveRoomActivity) page.getActivity();
        // without network the anchor list ends its refresh; then invite one anchor and call it off while waiting
        TestBackend.loadFailsWithoutNetwork(() -> {
            ReflectionHelpers.setField(inviter, "api", null); // the room's dialogs ask through the room's own client
            click(inviter.findViewById(R.id.tv_link_anchor));
            return dialog(inviter, LiveAnchorLinkDialog.class).requireView();
        });
        // api is set to null again outside the offline run, so the reopened dialogs ask through
        // the room's client.
        ReflectionHelpers.setField(inviter, "api", null);
        dialog(inviter, LiveAnchorLinkDialog.class).dismissAllowingStateLoss();
        // idle(100) lets the dismissal commit, so dialog() then finds the newly opened dialog and
        // not the old one.
        TestBackend.idle(100);
        click(inviter.findViewById(R.id.tv_link_anchor));
        View first = dialog(inviter, LiveAnchorLinkDialog.class).requireView();
        TestBackend.waitFor(() -> TestBackend.withText(first, "新手主播") != null);
        // Inviting 新手主播, cancelling in the waiting dialog and confirming in the MessageDialog
        // marks the newest link to 10907 with status 2.
        click(itemOf(TestBackend.withText(first, "新手主播")).findViewById(R.id.tv_invite));
        click(dialog(inviter, LiveAnchorLinkNextDialog.class).requireView().findViewById(R.id.tv_cancel));
        tapRight(inviter, "是否取消当前连麦");
        TestBackend.waitFor(() -> {
            synchronized (TestBackend.server.state) {
                // The newest link is the last element of state.links.
                State.Link k = TestBackend.server.state.links.get(TestBackend.server.state.links.size() - 1);
                return k.to.equals("10907") && k.status == 2;
            }
        });

        // then invite another
        click(inviter.findViewById(R.id.tv_link_anchor));
        View link = dialog(inviter, LiveAnchorLinkDialog.class).requireView();
        RecyclerView anchors = link.findViewById(R.id.rv_list);
        TestBackend.waitFor(() -> anchors.getAdapter().getItemCount() > 2);
        // The list must hold more than two rows; scrolling to the end lays out the 厨房主播 row so
        // withText can find it.
        anchors.scrollToPosition(anchors.getAdapter().getItemCount() - 1);
        TestBackend.waitFor(() -> TestBackend.withText(link, "厨房主播") != null);
        click(itemOf(TestBackend.withText(link, "厨房主播")).findViewById(R.id.tv_invite));
        View waiting = dialog(inviter, LiveAnchorLinkNextDialog.class).requireView();
        assertTrue(TestBackend.texts(waiting).contains("厨房主播"));
        State.Link invited;
        // The invitation is stored as the last link, from 10905 to 10904 with status 0. invited
        // keeps that object so its status can be watched after the other anchor answers.
        synchronized (TestBackend.server.state) {
            invited = TestBackend.server.state.links.get(TestBackend.server.state.links.size() - 1);
            assertEquals("10905", invited.from);
            assertEquals("10904", invited.to);
            assertEquals(0, invited.status);
        }
        inviter.finish();
        MBLiveRoom.destroyInstance();
        // the room's IM manager, as in a fresh process: its listener off the IM stand-in
        Field im = com.shopping.shenzhen.uikit.middle.IMMessageMgr.class.getDeclaredField("instance");
        im.setAccessible(true);
        if (im.get(null) != null) {
            TIMManager.getInstance().removeMessageListener((com.tencent.imsdk.TIMMessageListener) im.get(null));
            im.set(null, null);
        }
        TIMManager.getInstance().logout(null);

        // the other anchor's phone: in the room, then online
        TestBackend.loginAs("sid-10904-anchor");
        LiveRoomActivity invitee = enter(904);
        // 10904 logs into IM after entering its room and gets the pending invitation in
        // LiveAnchorLinkRecvDialog; shape_right accepts it, which sets the link's status to 1.
        TIMManager.getInstance().login("10904", "", null);
        View recv = dialog(invitee, LiveAnchorLinkRecvDialog.class).requireView();
        assertTrue(TestBackend.texts(recv).contains("来自连麦主播的连麦邀请"));
        click(recv.findViewById(R.id.shape_right));
        TestBackend.waitFor(() -> {
            synchronized (TestBackend.server.state) {
                return invited.status == 1;
            }
        });
        invitee.finish();
        MBLiveRoom.destroyInstance();

        // 10901 searches link codes in LinkMicActivity: 100999 finds no anchor, while 100904 finds
        // 厨房主播. Because that anchor already accepted a link above, the invite is refused with the
        // busy toast.
        TestBackend.loginAs("sid-10901-anchor");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        click(home.findViewById(R.id.fl_tab2));
        click(shopView(home, R.id.iv_link_mic));
        LinkMicActivity mic = open(home, LinkMicActivity.class);
        android.widget.EditText code = mic.findViewById(R.id.et_search);
        code.setText("100999");
        click(mic.findViewById(R.id.tv_search));
        TestBackend.waitFor(() -> "没有找到该主播".equals(ShadowToast.getTextOfLatestToast()));
        code.setText("100904");
        click(mic.findViewById(R.id.tv_search));
        TestBackend.waitFor(() -> TestBackend.withText(mic.getWindow().getDecorView(), "厨房主播") != null);
        click(mic.findViewById(R.id.tv_invite));
        TestBackend.waitFor(() -> "对方正在连麦中".equals(ShadowToast.getTextOfLatestToast()));
    }

    // ---- helpers ----

    /**
     * What a viewer's phone sends when the viewer chats in a room (MBLiveRoomImp.sendChatMsg): the viewer joins the
     * room's group in the IM stand-in and sends the message; the anchor's account then comes back online and gets it.
     */
    static void viewerSays(String group, int liveId, String userId, String nick, String text) throws Exception {
        // Saves the anchor's IM login and switches IM to the viewer, who joins the group. It sends
        // the CustomMessage as Gson JSON in UTF-8 inside a TIMCustomElem, with a msgId from
        // System.nanoTime so that each call's message is distinct. It then idles the main looper
        // and logs the anchor back in.
        String anchor = TIMManager.getInstance().getLoginUser();
        TIMManager.getInstance().login(userId, "", null);
        com.tencent.imsdk.TIMGroupManager.getInstance().applyJoinGroup(group, "", null);
        com.shopping.shenzhen.bean.chat.CustomMessage message = new com.shopping.shenzhen.bean.chat.CustomMessage();
        message.msgId = "m" + System.nanoTime();
        message.liveId = liveId;
        message.type = "text";
        message.nick = nick;
        message.userId = userId;
        message.message = new com.shopping.shenzhen.bean.chat.CustomMessage.GroupInnerMsg();
        message.message.text = text;
        com.tencent.imsdk.TIMCustomElem elem = new com.tencent.imsdk.TIMCustomElem();
        elem.setData(new com.google.gson.Gson().toJson(message).getBytes(java.nio.charset.StandardCharsets.UTF_8));
        com.tencent.imsdk.TIMMessage sent = new com.tencent.imsdk.TIMMessage();
        sent.addElement(elem);
        TIMManager.getInstance().getConversation(com.tencent.imsdk.TIMConversationType.Group, group).sendMessage(sent, null);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        TIMManager.getInstance().login(anchor, "", null);
    }

    /** Logs the anchor in, enters the live, and starts it: the countdown runs and the (refused) push is tried. */
    static LiveRoomFragment startBroadcast(String sid, String userId, int liveId) throws Exception {
        // Logs into both the app session and IM under userId. It grants camera, storage and audio
        // permissions before the room opens, so no permission request stands in the way of the
        // countdown and push.
        TestBackend.loginAs(sid);
        TIMManager.getInstance().login(userId, "", null);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO");
        LiveRoomActivity room = enter(liveId);
        // Adapter item 1 of the room is the broadcast fragment. The wait ends when the room allows
        // pushing (canPushLive) and the fragment holds a push url; the reflection error is
        // rethrown as an AssertionError to fail the test.
        LiveRoomFragment page = (LiveRoomFragment) room.adapter.getItem(1);
        Field pushUrl = LiveRoomFragment.class.getDeclaredField("pushUrl");
        pushUrl.setAccessible(true);
        TestBackend.waitFor(() -> {
            try {
                return room.canPushLive && pushUrl.get(page) != null;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        // v_pre starts the countdown; six seconds of looper time let it run out and the push be
        // tried.
        click(room.findViewById(R.id.v_pre));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(6));
        return page;
    }

    /** Opens the more-menu and taps one of its tools; returns the view of the dialog that tool opens. */
    static View tool(LiveRoomFragment page, int id, Class<? extends DialogFragment> opens) throws Exception {
        FragmentActivity room = page.requireActivity();
        click(room.findViewById(R.id.tv_more_anchor));
        View menu = dialog(room, LiveMoreDialog.class).requireView();
        click(menu.findViewById(id));
        return dialog(room, opens).requireView();
    }

    /** The list item holding the view. */
    static View itemOf(View view) {
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        return view;
    }

    /** A view of the shop tab. */
    static View shopView(HomeActivity home, int id) throws Exception {
        View[] found = new View[1];
        // The assignment inside the condition keeps the last view found, which is returned once it
        // is shown, for example after the shop tab has loaded.
        TestBackend.waitFor(() -> (found[0] = home.findViewById(id)) != null && found[0].isShown());
        return found[0];
    }

    /** The clickable area of LiveDetailActivity's card with that title. */
    static View cardOf(View root, String title) {
        // The card is the parent of the title's view; v_click inside it is the area that takes the
        // tap.
        View card = (View) TestBackend.withText(root, title).getParent();
        return card.findViewById(R.id.v_click);
    }

    /** Answers the MessageDialog showing the message with its right button. */
    static void tapRight(FragmentActivity activity, String message) throws Exception {
        View view = dialog(activity, com.shopping.shenzhen.module.dialog.MessageDialog.class).requireView();
        // The dialog's texts are also the failure message, so a wrong dialog shows what it says.
        assertTrue(TestBackend.texts(view).toString(), TestBackend.texts(view).contains(message));
        click(view.findViewById(R.id.tv_right));
    }

    static LiveRoomActivity enter(int id) throws Exception {
        return enterRoom(id).get();
    }

    /** Enters my live as LiveDetailActivity's button does (checkMyLiving, live/room.html). */
    static ActivityController<LiveRoomActivity> enterRoom(int id) throws Exception {
        // One second of looper time passes before the start. The wait then takes started intents
        // from the application's shadow, dropping those for other screens, until
        // LiveRoomActivity's intent appears. The returned controller is already set up, so callers
        // can recreate it.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        LiveRoomActivity.start(RuntimeEnvironment.getApplication(), id, true);
        Intent[] next = new Intent[1];
        TestBackend.waitFor(() -> {
            Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (i != null && i.getComponent().getClassName().equals(LiveRoomActivity.class.getName())) next[0] = i;
            return next[0] != null;
        });
        return Robolectric.buildActivity(LiveRoomActivity.class, next[0]).setup();
    }

    /**
     * A person's tap: not within the app's double-tap window (APPUtils.isFastClick, 500 ms) of the last one; then the
     * looper runs (ButterKnife takes the next tap only after that).
     */
    static void click(View view) {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        view.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * A linear search by id that returns null when the live is missing, for example after a
     * deletion; every caller here holds the state lock.
     */
    static State.Live find(int id) {
        for (State.Live l : TestBackend.server.state.lives) {
            if (l.id == id) return l;
        }
        return null;
    }

    /** Picks a picture as PictureSelector answers; once the cover is up and loaded back, an empty title is refused. */
    private static void pickCover(CreateLiveActivity create) throws Exception {
        // The picker is started for a result; the test answers it with RESULT_OK and the result
        // intent PictureSelector builds for picture().
        click(create.findViewById(R.id.riv_img));
        Intent picker = shadowOf(create).getNextStartedActivity();
        shadowOf(create).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(picture()));
        // the cover counts once it has gone up and loaded back: then the empty title is what is refused
        TestBackend.waitFor(() -> {
            // Each poll taps tv_pre again, with click's idles, until the refusal is the one about
            // the title rather than the cover.
            click(create.findViewById(R.id.tv_pre));
            return "请输入直播主题".equals(ShadowToast.getTextOfLatestToast());
        });
    }

    /** A picture on the phone, as PictureSelector hands it over. */
    static java.util.ArrayList<LocalMedia> picture() throws Exception {
        // Copies the seeded media seed/live_201.png into a temp file and sets all three LocalMedia
        // paths to it, so the picture is the same whichever path the app reads.
        File png = File.createTempFile("picture", ".png");
        synchronized (TestBackend.server.state) {
            Files.write(png.toPath(), TestBackend.server.state.media.get("seed/live_201.png").bytes);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(png.getAbsolutePath());
        media.setRealPath(png.getAbsolutePath());
        media.setAndroidQToPath(png.getAbsolutePath());
        return new java.util.ArrayList<>(Collections.singletonList(media));
    }

    @SuppressWarnings("unchecked")
    static <T extends DialogFragment> T dialog(FragmentActivity activity, Class<T> type) throws Exception {
        // Polls until findFragment returns an added fragment of the type anywhere in the fragment
        // tree; the assignment in the condition keeps it for the return.
        Object[] found = new Object[1];
        TestBackend.waitFor(() -> (found[0] = findFragment(activity.getSupportFragmentManager().getFragments(), type)) != null);
        return (T) found[0];
    }

    private static Fragment findFragment(List<Fragment> fragments, Class<?> type) {
        for (Fragment f : fragments) {
            // Depth-first, a fragment before its children. A fragment that is not added is
            // skipped, but its children are still searched.
            if (type.isInstance(f) && f.isAdded()) return f;
            Fragment child = findFragment(f.getChildFragmentManager().getFragments(), type);
            if (child != null) return child;
        }
        return null;
    }

    /** Waits until the activity starts the given screen, and returns the intent. */
    static Intent waitStarted(Activity from, Class<?> type) throws Exception {
        // Checks the application's started activities first, then the activity's own. Intents for
        // other screens are taken off the queue and dropped while waiting.
        Intent[] next = new Intent[1];
        TestBackend.waitFor(() -> {
            Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (i == null) i = shadowOf(from).getNextStartedActivity();
            if (i != null && i.getComponent().getClassName().equals(type.getName())) next[0] = i;
            return next[0] != null;
        });
        return next[0];
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Activity from, Class<T> type) throws Exception {
        // Builds and sets up the screen the activity started, from the intent waitStarted returns.
        return Robolectric.buildActivity(type, waitStarted(from, type)).setup().get();
    }

    @Test
    public void myLivesWithoutNetworkEndTheRefreshAndShowTheErrorRow() throws Exception {
        TestBackend.loadFailsWithoutNetwork(() -> Robolectric.buildActivity(MyLiveActivity.class).setup().get().getWindow().getDecorView());
    }

    @Test
    public void liveGoodsWithoutNetworkEndTheRefreshAndShowTheErrorRow() throws Exception {
        TestBackend.loadFailsWithoutNetwork(() -> Robolectric.buildActivity(AddLiveGoodsActivity.class).setup().get().getWindow().getDecorView());
    }

    /** Job 49: the announcement's modify dialog, open when the phone turns, still deletes the saved announcement. */
    @Test
    public void deletesTheAnnouncementAfterThePhoneTurns() throws Exception {
        // The notice is style 1, two lines and a colour. It is put on live 909 under the lock
        // before 10907 enters the room.
        Map<String, Object> notice = new HashMap<>();
        notice.put("style", 1);
        notice.put("txt", Arrays.asList("今晚八点", "新品试用"));
        notice.put("color", "#FF5A5A");
        synchronized (TestBackend.server.state) {
            find(909).notice = notice; // saved earlier by the anchor
        }
        TestBackend.loginAs("sid-10907-anchor");
        ActivityController<LiveRoomActivity> room = enterRoom(909);
        click(room.get().findViewById(R.id.tv_pre_anchor_announce));
        dialog(room.get(), LiveAnnounceModifyDialog.class);
        // recreate() rebuilds the room while the modify dialog is open. dialog() then finds the
        // dialog restored in the new activity, and its delete must still clear the notice on the
        // server.
        room.recreate();
        click(dialog(room.get(), LiveAnnounceModifyDialog.class).requireView().findViewById(R.id.tv_delete));
        TestBackend.waitFor(() -> "公告栏已删除".equals(ShadowToast.getTextOfLatestToast()));
        synchronized (TestBackend.server.state) {
            assertNull(find(909).notice);
        }
    }
}
