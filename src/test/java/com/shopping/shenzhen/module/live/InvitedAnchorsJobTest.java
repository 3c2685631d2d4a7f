/*
 * Drives the invite-anchors screen end to end under Robolectric against the shared test backend. A
 * shop owner opens the home screen at tab position 1, waits until the dashboard shows the shop's
 * code, taps the anchor card and checks the next screen. That screen must list invited anchors and
 * potential anchors in separate lists. The backend starts once per class, and the owner login is
 * redone before each test through the shop tests' setup.
 */
package com.shopping.shenzhen.module.live;

import android.content.Intent;
import android.view.View;

import com.shopping.shenzhen.R;
import com.shopping.shenzhen.TestBackend;
import com.shopping.shenzhen.module.home.HomeActivity;
import com.shopping.shenzhen.module.shop.RunShopJobsTest;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static com.shopping.shenzhen.module.shop.RunShopJobsTest.next;
import static com.shopping.shenzhen.module.shop.RunShopJobsTest.open;
import static com.shopping.shenzhen.module.shop.RunShopJobsTest.row;
import static com.shopping.shenzhen.module.shop.RunShopJobsTest.shows;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;

/** Job 46: the owner of shop 1101 sees the anchors its invite code brought and those who only opened it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class InvitedAnchorsJobTest {
    /** The answers a test's screens wait for come and run before it ends (TestBackend.settle). */
    @Rule
    public final TestRule answers = TestBackend.answersRunInTheirTest();

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    @Before
    public void owner() throws Exception {
        // Reuses the shop tests' per-test setup to log in as the shop owner; it relies on the
        // backend already started by the class-level method.
        new RunShopJobsTest().owner();
    }

    @Test
    public void job46_invitedAnchorsAndPotentialAnchorsAreListedApart() throws Exception {
        HomeActivity home = open(HomeActivity.class, new Intent().putExtra(HomeActivity.TABHOST_POS, 1));
        View dashboard = home.getWindow().getDecorView();
        // The dashboard fills in from a backend answer, so the tap below waits until the shop's
        // code is on screen.
        TestBackend.waitFor(() -> shows(dashboard, "881101"));
        dashboard.findViewById(R.id.cl_anchor_layout).performClick();
        LiveMyLiverInvitedActivity invited = next(LiveMyLiverInvitedActivity.class);
        View root = invited.getWindow().getDecorView();

        TestBackend.waitFor(() -> shows(root, "成功邀请（1）"));
        // The parent of the invited anchor's row is taken as the invited list itself, so it can be
        // compared with the potential list after the tab switch.
        View anchors = (View) row(root, "受邀主播阿花").getParent();
        TestBackend.waitFor(() -> TestBackend.texts(anchors).contains("ID：11102"));

        ((View) TestBackend.withText(root, "潜在主播").getParent()).performClick();
        View potential = row(root, "助理小周");
        // Different parents show that the potential entry sits in its own list; the next check
        // shows the invited list did not gain it either.
        assertNotSame(anchors, potential.getParent());
        assertFalse(TestBackend.texts(anchors).contains("助理小周"));
        TestBackend.waitFor(() -> TestBackend.texts(potential).toString().contains("打开你分享的链接"));
    }
}
