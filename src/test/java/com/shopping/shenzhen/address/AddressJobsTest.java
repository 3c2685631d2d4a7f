package com.shopping.shenzhen.address;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.shopping.shenzhen.R;
import com.shopping.shenzhen.TestBackend;
import com.shopping.shenzhen.module.order.OrderPayActivity;

import backend.State;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static com.shopping.shenzhen.TestBackend.texts;
import static com.shopping.shenzhen.TestBackend.waitFor;
import static com.shopping.shenzhen.TestBackend.withText;
import static com.shopping.shenzhen.module.order.BuyJobsTest.dialog;
import static com.shopping.shenzhen.TestBackend.idle;
import static com.shopping.shenzhen.TestBackend.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 24: delivery addresses of the seed buyer 10706 (a tall screen, so that the whole list is laid out). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class AddressJobsTest {
    /** The answers a test's screens wait for come and run before it ends (TestBackend.settle). */
    @Rule
    public final TestRule answers = TestBackend.answersRunInTheirTest();

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    @Before
    public void reset() {
        TestBackend.resetStatics();
    }

    /**
     * Add (an empty name and a short phone refused, the region from the region dialog), edit, set default and delete;
     * the checkout takes the address chosen from the list.
     */
    @Test
    public void manageDeliveryAddresses() throws Exception {
        // Logs in as the seed buyer whose addresses the backend holds; address() later reads the
        // same user id, 10706.
        TestBackend.loginAs("sid-10706-address");
        AddressListActivity list = Robolectric.buildActivity(AddressListActivity.class).setup().get();
        View root = list.getWindow().getDecorView();
        // 钱六 is one of the seeded names, so its row being shown means the list's answer has
        // arrived and been laid out.
        waitFor(() -> withText(root, "钱六") != null);
        assertTrue(texts(root).containsAll(Arrays.asList("赵六", "上海市上海市徐汇区徐家汇街道漕溪北路6号", "广东省广州市越秀区北京路16号")));

        // The default flag is checked in backend state, not on screen, and 赵六 must not be default
        // afterwards.
        row(root, "钱六").findViewById(R.id.tv_default).performClick();
        waitFor(() -> address("钱六").isDefault);
        assertFalse(address("赵六").isDefault);

        root.findViewById(R.id.bn_add_address).performClick();
        // The add button only records a started intent; nextStarted returns it and the editor is
        // built from it by hand.
        EditAddressActivity edit = Robolectric.buildActivity(EditAddressActivity.class, nextStarted()).setup().get();
        // Saving with no name is refused with a toast; the phone check is reached only once a name
        // is set.
        edit.findViewById(R.id.bn_save).performClick();
        assertEquals("请输入收货人姓名", ShadowToast.getTextOfLatestToast());
        ((TextView) edit.findViewById(R.id.tv_name)).setText("孙七");
        ((TextView) edit.findViewById(R.id.tv_phone)).setText("1380700");
        // Lets posted work run between taps, such as ButterKnife's click guard turning the save
        // listener back on.
        idle(10);
        edit.findViewById(R.id.bn_save).performClick();
        // A seven-digit phone, 1380700, is refused as malformed.
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        ((TextView) edit.findViewById(R.id.tv_phone)).setText("13807000026");
        idle(10);
        edit.findViewById(R.id.tv_address1).performClick();
        idle(100);
        // The region dialog shows one level per page; each tap moves on to the next level, down to
        // the street.
        pickRegions("广东省", "深圳市", "南山区", "粤海街道");
        assertEquals("广东省深圳市南山区粤海街道", ((TextView) edit.findViewById(R.id.tv_address1)).getText().toString());
        ((TextView) edit.findViewById(R.id.tv_address2)).setText("科技园8号");
        edit.findViewById(R.id.bn_save).performClick();
        // The editor finishes once saving is done; the region id stored for 粤海街道 is then read from
        // the backend as 440305003.
        waitFor(edit::isFinishing);
        assertEquals("440305003", address("孙七").region_id);
        waitFor(() -> withText(root, "孙七") != null);

        // Editing reopens the editor with the stored region filled in; only the street line
        // changes, and it is checked in backend state.
        row(root, "孙七").findViewById(R.id.bn_edit).performClick();
        EditAddressActivity change = Robolectric.buildActivity(EditAddressActivity.class, nextStarted()).setup().get();
        assertEquals("广东省深圳市南山区粤海街道", ((TextView) change.findViewById(R.id.tv_address1)).getText().toString());
        ((TextView) change.findViewById(R.id.tv_address2)).setText("科技园9号");
        change.findViewById(R.id.bn_save).performClick();
        waitFor(() -> "科技园9号".equals(address("孙七").address));

        // Delete asks for confirmation in a dialog; tv_right confirms, after which the address is
        // gone from the backend.
        row(root, "赵六").findViewById(R.id.bn_delete).performClick();
        idle(100);
        dialog().findViewById(R.id.tv_right).performClick();
        waitFor(() -> address("赵六") == null);

        // Checkout opens showing the default address, 钱六.
        OrderPayActivity checkout = Robolectric.buildActivity(OrderPayActivity.class).setup().get();
        View pay = checkout.getWindow().getDecorView();
        waitFor(() -> texts(pay).contains("钱六"));
        pay.findViewById(R.id.address_bg).performClick();
        // The address tap starts the list for a result; building the list from that same intent
        // makes it act as a picker.
        Intent pick = shadowOf(checkout).getNextStartedActivityForResult().intent;
        AddressListActivity picker = Robolectric.buildActivity(AddressListActivity.class, pick).setup().get();
        View pickRoot = picker.getWindow().getDecorView();
        waitFor(() -> withText(pickRoot, "孙七") != null);
        // In picker mode, tapping a row's card sets RESULT_OK; that result is then handed to
        // checkout by hand.
        row(pickRoot, "孙七").findViewById(R.id.cv).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        shadowOf(checkout).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        // Checkout shows the picked address as region plus street, and 钱六 no longer.
        waitFor(() -> texts(pay).contains("广东省深圳市南山区粤海街道科技园9号"));
        assertFalse(texts(pay).contains("钱六"));
    }

    /** A region tapped after swiping the region dialog back a level replaces that level's choice. */
    @Test
    public void regionChosenAgainAfterSwipingBack() throws Exception {
        TestBackend.loginAs("sid-10706-address");
        EditAddressActivity edit = Robolectric.buildActivity(EditAddressActivity.class).setup().get();
        edit.findViewById(R.id.tv_address1).performClick();
        idle(100);
        // Picks only the province, then the pager is swiped back to the province page.
        pickRegions("广东省");
        ((ViewPager) dialog().findViewById(R.id.viewpager)).setCurrentItem(0);
        idle(100);
        // The new province must replace 广东省, so the final text starts from 浙江省.
        pickRegions("浙江省", "杭州市", "西湖区", "北山街道");
        assertEquals("浙江省杭州市西湖区北山街道", ((TextView) edit.findViewById(R.id.tv_address1)).getText().toString());
    }

    /** Taps each region in turn on the open region dialog's current page. */
    private static void pickRegions(String... regions) throws InterruptedException {
        for (String region : regions) {
            // Each page fills in only after the previous tap's work has run, so the text is
            // awaited first.
            waitFor(() -> withText(dialog(), region) != null);
            View item = withText(dialog(), region);
            while (item.getId() != R.id.tv_area) item = (View) item.getParent();
            ((View) item.getParent()).performClick();
            idle(100);
        }
    }

    /** The list row (card and its buttons) holding the given text. */
    static View row(View root, String text) {
        // Climbs from the text to the card cv; the card's parent is the whole row, which also
        // holds the edit, delete and default buttons.
        View v = withText(root, text);
        while (v.getId() != R.id.cv) v = (View) v.getParent();
        return (View) v.getParent();
    }

    static State.Address address(String consignee) {
        // The backend serves requests on its own threads, so its state is read under its lock.
        synchronized (TestBackend.server.state) {
            for (State.Address a : TestBackend.server.state.addressesOf("10706")) {
                if (a.consignee.equals(consignee)) return a;
            }
        }
        // null means the consignee has no address, which is what the delete check waits for.
        return null;
    }
}
