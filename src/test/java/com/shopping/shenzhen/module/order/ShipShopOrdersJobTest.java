/*
 * Drives a shop owner through two seller jobs on the backend's orders. The owner closes unpaid
 * order 1102 and ships paid order 1101, and the test checks the backend State after each step.
 * Setup comes from RunShopJobsTest, which also supplies next, row, tap, click and waitDialog to
 * move from screen to screen and dialog to dialog. State comes from TestBackend.start once for the
 * class and is only read, under its own lock, through order().
 */
package com.shopping.shenzhen.module.order;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.shopping.shenzhen.R;
import com.shopping.shenzhen.TestBackend;
import com.shopping.shenzhen.module.dialog.MessageDialog;
import com.shopping.shenzhen.module.dialog.PostDialog;
import com.shopping.shenzhen.module.shop.RunShopJobsTest;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import backend.State;

import static com.shopping.shenzhen.module.shop.RunShopJobsTest.click;
import static com.shopping.shenzhen.module.shop.RunShopJobsTest.next;
import static com.shopping.shenzhen.module.shop.RunShopJobsTest.row;
import static com.shopping.shenzhen.module.shop.RunShopJobsTest.tap;
import static com.shopping.shenzhen.module.shop.RunShopJobsTest.waitDialog;
import static org.junit.Assert.assertEquals;

/** Job 44: the owner of shop 1101 closes an unpaid order and ships a paid one. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class ShipShopOrdersJobTest {
    /** The answers a test's screens wait for come and run before it ends (TestBackend.settle). */
    @Rule
    public final TestRule answers = TestBackend.answersRunInTheirTest();

    /**
     * Shared by every test in the class. Each read in this class holds its monitor, as other tests
     * do with TestBackend.server.state.
     */
    static State state;

    @BeforeClass
    public static void backend() throws Exception {
        state = TestBackend.start().state;
    }

    @Before
    public void owner() throws Exception {
        // Runs RunShopJobsTest's own setup on a fresh instance, so this test begins as the same
        // shop owner.
        new RunShopJobsTest().owner();
    }

    /**
     * The lookup holds the State's lock, but callers read the returned Order's fields after the
     * lock is released.
     */
    static State.Order order(int id) {
        synchronized (state) {
            return state.order(id);
        }
    }

    @Test
    public void job44_sellerClosesAnUnpaidOrderAndShipsAPaidOneAnEmptyTrackingNumberIsRefused() throws Exception {
        OrderActivity.openSeller(RuntimeEnvironment.getApplication(), 0);
        // next() yields the activity that openSeller started, so the list is the one the seller
        // would see.
        OrderActivity orders = next(OrderActivity.class);
        View list = orders.getWindow().getDecorView();

        row(list, "待付款").findViewById(R.id.bn_check_detail).performClick();
        OrderDetailActivity unpaid = next(OrderDetailActivity.class);
        tap(unpaid.findViewById(R.id.bn_cancel_order));
        click(waitDialog(unpaid, MessageDialog.class), "确定");
        // Status 0 is the closed state. The wait needs both the backend change and the detail
        // screen showing it.
        TestBackend.waitFor(() -> order(1102).status == 0 && RunShopJobsTest.shows(unpaid.getWindow().getDecorView(), "已关闭"));

        row(list, "待发货").findViewById(R.id.bn_check_detail).performClick();
        OrderDetailActivity paid = next(OrderDetailActivity.class);
        // The ship button appears only once the paid order's detail has loaded, so tapping earlier
        // would find it hidden.
        TestBackend.waitFor(() -> paid.findViewById(R.id.bn_send_goods).isShown());
        tap(paid.findViewById(R.id.bn_send_goods));
        PostActivity post = next(PostActivity.class);
        TestBackend.waitFor(() -> RunShopJobsTest.shows(post.getWindow().getDecorView(), "收件人：陈先生"));
        // The courier row gets its click listener only after loading, and a tap before then would
        // do nothing.
        TestBackend.waitFor(() -> post.findViewById(R.id.rl_wuliu).hasOnClickListeners());
        tap(post.findViewById(R.id.rl_wuliu));
        View express = waitDialog(post, PostDialog.class);
        row(express, "中通快递").performClick();
        tap(express.findViewById(R.id.tv_save));
        TestBackend.waitFor(() -> RunShopJobsTest.shows(post.getWindow().getDecorView(), "中通快递"));

        tap(post.findViewById(R.id.tv_commit));
        assertEquals("请输入快递单号", ShadowToast.getTextOfLatestToast());
        // An empty tracking number is refused on the screen with a toast, and order 1101 stays at
        // status 20 (paid).
        assertEquals(20, order(1101).status);
        ((EditText) post.findViewById(R.id.et_code)).setText("123");
        tap(post.findViewById(R.id.tv_commit));
        click(waitDialog(post, MessageDialog.class), "去修改"); // a number the courier doesn't know
        // Choosing to edit after the courier rejects "123" leaves the order unshipped.
        assertEquals(20, order(1101).status);
        ((EditText) post.findViewById(R.id.et_code)).setText("ZT20261217001");
        tap(post.findViewById(R.id.tv_commit));
        TestBackend.waitFor(post::isFinishing);
        // A number the courier accepts closes the screen and moves the order to 30, storing the
        // chosen company and the number.
        assertEquals(30, order(1101).status);
        assertEquals("中通快递", order(1101).express_company);
        assertEquals("ZT20261217001", order(1101).invoice_no);
    }
}
