/*
 * Drives the chat screens through their views under Robolectric, against the TestBackend server,
 * as a person would tap them. Each test starts HomeActivity with a stored session through homeAs
 * and waits until the IM SDK reports that user as logged in. open then takes the next started
 * ChatActivity intent from the application and builds that activity from it, and send types into
 * its text field and taps "发送". The static chat flags on MessageCenterFragment and MyContext
 * outlive a test, so reset clears them, and the TestBackend statics, before each test; the backend
 * itself starts once for the class.
 */
package com.shopping.shenzhen.uikit.chat;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.shopping.shenzhen.R;
import com.shopping.shenzhen.TestBackend;
import com.shopping.shenzhen.module.base.MyContext;
import com.shopping.shenzhen.module.home.HomeActivity;
import com.shopping.shenzhen.module.home.MessageCenterFragment;
import com.shopping.shenzhen.module.myinfo.SettingActivity;
import com.tencent.imsdk.TIMConversationType;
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

import java.util.List;

import static com.shopping.shenzhen.TestBackend.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 27 (private chat and the message tab) and 28 (customer service), from Home as a person uses them. */
@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest {
    /** The answers a test's screens wait for come and run before it ends (TestBackend.settle). */
    @Rule
    public final TestRule answers = TestBackend.answersRunInTheirTest();

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    @Before
    public void reset() throws Exception {
        // Statics left over from an earlier test, such as a stored session, would otherwise leak
        // into the next Home start.
        TestBackend.resetStatics();
        MessageCenterFragment.ifOpenChat = false;
        // The customer-service test asserts this flag is true after opening the chat and false
        // after logout, so it must start false.
        MyContext.inKefuConversation = false;
        // the storage permission the chat asks for, as a person allows it
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void chatPrivatelyAndReadInTheMessageTab() throws Exception {
        FragmentActivity home = homeAs("sid-11201-chat", "11201");
        ChatLauncher.startChat("11202", "小吴", home); // the anchor card's "私聊"
        Activity chat = open(ChatActivity.class);
        assertTrue(TestBackend.texts(chat.getWindow().getDecorView()).contains("小吴"));

        // A message of only spaces must not be sent, so the conversation with 11202 still has no
        // last message afterwards.
        send(chat, "   ");
        assertNull(TIMManager.getInstance().getConversation(TIMConversationType.C2C, "11202").getLastMsg());
        send(chat, "你好，在吗");
        // The sent bubble appears only after the send has been processed, so the test polls
        // instead of asserting at once.
        TestBackend.waitFor(() -> TestBackend.texts(chat.getWindow().getDecorView()).contains("你好，在吗"));

        // the other account logs in at Home and opens the message tab
        home = homeAs("sid-11202-chat", "11202");
        home.findViewById(R.id.rl_tab4).performClick();
        View tab = home.findViewById(R.id.content_frame);
        // The backend gives sender 11201 the name 小周, and the row only shows up once the
        // conversation list has loaded.
        TestBackend.waitFor(() -> TestBackend.withText(tab, "小周") != null);
        List<String> row = TestBackend.texts(tab);
        // The unread badge "1" and the last message's text must both be in the tab; the whole text
        // list is the failure message.
        assertTrue(row.toString(), row.contains("1") && row.contains("你好，在吗"));
        assertEquals(View.VISIBLE, home.findViewById(R.id.dot_msg).getVisibility());

        ((View) TestBackend.withText(tab, "小周").getParent().getParent()).performClick();
        Activity reply = open(ChatActivity.class);
        assertTrue(TestBackend.texts(reply.getWindow().getDecorView()).contains("你好，在吗"));
        // Opening the conversation marks it read, so 11202's conversation with 11201 has no unread
        // messages left.
        assertEquals(0, TIMManager.getInstance().getConversation(TIMConversationType.C2C, "11201").getUnreadMessageNum());
    }

    @Test
    public void customerServiceFromMeEndsAtLogout() throws Exception {
        FragmentActivity home = homeAs("sid-11203-kefu", "11203");
        home.findViewById(R.id.rl_tab5).performClick();
        // The Me tab is filled in asynchronously, so the test waits until the customer-service
        // button exists and isShown.
        TestBackend.waitFor(() -> home.findViewById(R.id.bn_my_kefu) != null && home.findViewById(R.id.bn_my_kefu).isShown());
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // a person's pause between taps
        home.findViewById(R.id.bn_my_kefu).performClick();
        Activity chat = open(ChatActivity.class);
        assertTrue(TestBackend.texts(chat.getWindow().getDecorView()).contains("我的客服"));
        assertTrue(MyContext.inKefuConversation);
        send(chat, "订单什么时候发货");
        // Customer-service messages go to the C2C conversation whose peer is "kefu".
        TestBackend.waitFor(() -> TIMManager.getInstance().getConversation(TIMConversationType.C2C, "kefu").getLastMsg() != null);

        FragmentActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.tv_logOut).performClick();
        // The logout confirmation is a dialog fragment; get(0) assumes it is the only fragment on
        // SettingActivity.
        TestBackend.waitFor(() -> settings.getSupportFragmentManager().getFragments().size() > 0);
        View dialog = settings.getSupportFragmentManager().getFragments().get(0).getView();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        dialog.findViewById(R.id.tv_right).performClick();
        // Logout ends the IM session, and with it the customer-service conversation flag checked
        // next.
        TestBackend.waitFor(() -> TIMManager.getInstance().getLoginUser() == null);
        assertFalse(MyContext.inKefuConversation);
    }

    /** Home started with a stored session, as the launcher does (pslogin=0): its token login logs in to IM too. */
    private FragmentActivity homeAs(String sid, String userId) throws Exception {
        TestBackend.loginAs(sid);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("pslogin", 0);
        FragmentActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        TestBackend.waitFor(() -> userId.equals(TIMManager.getInstance().getLoginUser()));
        return home;
    }

    /**
     * Each getNextStartedActivity call takes an intent off the queue, so started intents for other
     * classes are dropped while polling. next is an array so the lambda can keep the match; once
     * it is set, the wait ends.
     */
    private <T extends Activity> T open(Class<T> type) throws Exception {
        Intent[] next = new Intent[1];
        TestBackend.waitFor(() -> {
            Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (i != null && type.getName().equals(i.getComponent().getClassName())) {
                next[0] = i;
            }
            return next[0] != null;
        });
        // The activity is built from the captured intent so that its extras, such as the peer id,
        // reach it; idling afterwards runs the work its setup posted.
        T activity = Robolectric.buildActivity(type, next[0]).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return activity;
    }

    private static void send(Activity chat, String text) {
        EditText input = find(chat.getWindow().getDecorView(), EditText.class);
        assertNotNull(input);
        input.setText(text);
        TestBackend.withText(chat.getWindow().getDecorView(), "发送").performClick();
        // Idling runs the work the tap posted, so the caller can check the result straight away.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
