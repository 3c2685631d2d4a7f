package com.shopping.shenzhen.module.order;

import android.os.Looper;
import android.view.View;
import android.view.ViewParent;

import com.shopping.shenzhen.R;
import com.shopping.shenzhen.TestBackend;
import com.shopping.shenzhen.module.shop.ShopCartActivity;
import com.shopping.shenzhen.utils.APPUtils;

import backend.State;
import de.greenrobot.event.EventBus;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import static com.shopping.shenzhen.TestBackend.texts;
import static com.shopping.shenzhen.TestBackend.waitFor;
import static com.shopping.shenzhen.TestBackend.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 19, 21, 22, 23, 25: buy in a live room, the cart, order and pay, my orders; each buyer is a seed user of its own. */
@RunWith(RobolectricTestRunner.class)
public class BuyJobsTest {
    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    @Before
    public void reset() throws Exception {
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        Field click = APPUtils.class.getDeclaredField("lastClickTime");
        click.setAccessible(true);
        click.setLong(null, -1L);
    }

    /** Job 22: counts, selections and deletion in the cart; the total follows the server's. */
    @Test
    public void manageTheCart() throws Exception {
        TestBackend.loginAs("sid-10702-cart");
        View root = Robolectric.buildActivity(ShopCartActivity.class).setup().get().getWindow().getDecorView();
        waitFor(() -> withText(root, "帆布托特包") != null);
        assertTrue(texts(root).toString(), texts(root).containsAll(Arrays.asList("结算(1)", "¥49.00", "商品暂时缺货")));

        View cup = row(root, "颜色：白色  容量：350ml  ");
        cup.findViewById(R.id.iv_add).performClick();
        waitFor(() -> texts(root).contains("¥98.00"));
        assertEquals(2, line("10702", 70101).quantity);

        root.findViewById(R.id.bottom).findViewById(R.id.iv_select).performClick();
        waitFor(() -> texts(root).contains("结算(2)"));
        assertTrue(texts(root).contains("¥148.00"));
        assertTrue(line("10702", 70201).selected);

        root.findViewById(R.id.tv_edit).performClick();
        idle(100);
        row(root, "颜色：米色  ").findViewById(R.id.iv_sub_select).performClick();
        root.findViewById(R.id.tv_delete).performClick();
        idle(100);
        assertTrue(texts(dialog()).contains("确认删除这1种商品？"));
        dialog().findViewById(R.id.tv_right).performClick();
        waitFor(() -> withText(root, "帆布托特包") == null);
        assertEquals(null, line("10702", 70201));
        root.findViewById(R.id.tv_edit).performClick();
        idle(100);
        assertTrue(texts(root).toString(), texts(root).containsAll(Arrays.asList("结算(1)", "¥98.00")));
    }

    /** The window of the dialog shown last. */
    static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The cart row (or any list row) holding the given text. */
    static View row(View root, String text) {
        View v = withText(root, text);
        ViewParent p = v.getParent();
        while (!(p instanceof View && ((View) p).getId() == R.id.swipeLayout)) {
            p = p.getParent();
        }
        return (View) p;
    }

    static State.CartItem line(String user, int spec) {
        synchronized (TestBackend.server.state) {
            for (State.CartItem c : TestBackend.server.state.cartOf(user)) {
                if (c.spec_id == spec) return c;
            }
        }
        return null;
    }
}
