package com.shopping.shenzhen.module.order;

import android.content.Intent;
import android.view.View;
import android.view.ViewParent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.shopping.shenzhen.R;
import com.shopping.shenzhen.TestBackend;
import com.shopping.shenzhen.bean.OrderInfo;
import com.shopping.shenzhen.bean.live.LiveRoomInfo;
import com.shopping.shenzhen.module.dialog.PayDialog;
import com.shopping.shenzhen.module.live.LiveRoomBuyDialog;
import com.shopping.shenzhen.module.live.LiveRoomSpecificDialog;
import com.shopping.shenzhen.module.shop.ShopCartActivity;
import com.shopping.shenzhen.view.flowlayout.FlowTagView;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import backend.State;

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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static com.shopping.shenzhen.TestBackend.click;
import static com.shopping.shenzhen.TestBackend.idle;
import static com.shopping.shenzhen.TestBackend.nextStarted;
import static com.shopping.shenzhen.TestBackend.texts;
import static com.shopping.shenzhen.TestBackend.waitFor;
import static com.shopping.shenzhen.TestBackend.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Jobs 19, 21, 22, 23, 25: buy in a live room, the cart, order and pay, my orders; each buyer is a seed user of its
 * own (a tall screen, so that whole lists are laid out).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class BuyJobsTest {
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

    /** Job 22: one delete that takes a whole store and a line of the next store takes both off the screen. */
    @Test
    public void deleteAcrossTwoStores() throws Exception {
        TestBackend.loginAs("sid-10002-buyer");
        View root = Robolectric.buildActivity(ShopCartActivity.class).setup().get().getWindow().getDecorView();
        waitFor(() -> withText(root, "赣南脐橙 5斤装") != null);
        root.findViewById(R.id.tv_edit).performClick();
        idle(100);
        row(root, "纯棉短袖T恤").findViewById(R.id.iv_sub_select).performClick();
        idle(100);
        row(root, "赣南脐橙 5斤装").findViewById(R.id.iv_sub_select).performClick();
        root.findViewById(R.id.tv_delete).performClick();
        idle(100);
        dialog().findViewById(R.id.tv_right).performClick();
        waitFor(() -> withText(root, "纯棉短袖T恤") == null);
        idle(100);
        assertEquals(null, withText(root, "赣南脐橙 5斤装"));
        assertTrue(texts(root).toString(), texts(root).contains("农家散养土鸡蛋 30枚"));
    }

    /**
     * Job 21: a spec and a quantity chosen in the live room's spec dialog go into the cart; no spec is refused, and a
     * sold-out spec (answer 407) sends the dialog back to choosing.
     */
    @Test
    public void addGoodsToTheCart() throws Exception {
        View spec = openSpecDialog("sid-10703-live", "不锈钢保温杯");
        spec.findViewById(R.id.tv_left).performClick();
        assertEquals("请选择颜色", ShadowToast.getTextOfLatestToast());
        assertEquals(null, line("10703", 70102));

        idle(10);
        tag(spec, "黑色").performClick();
        tag(spec, "500ml").performClick();
        spec.findViewById(R.id.tv_left).performClick();
        waitFor(() -> "该规格已售罄，请重新选择".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, line("10703", 70103));

        idle(100);
        tag(spec, "白色").performClick();
        tag(spec, "500ml").performClick();
        spec.findViewById(R.id.iv_add).performClick();
        assertEquals("2", ((TextView) spec.findViewById(R.id.tv_count)).getText().toString());
        idle(10);
        spec.findViewById(R.id.tv_left).performClick();
        waitFor(() -> "添加购物车成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, line("10703", 70102).quantity);
        assertTrue(line("10703", 70102).selected);
    }

    /** Job 19: in a live room, 去购买 on a goods of the room, a spec, then buy now leads to the order screen, where 支付 makes one order. */
    @Test
    public void buyInALiveRoom() throws Exception {
        View spec = openSpecDialog("sid-10703-live", "不锈钢保温杯");
        tag(spec, "白色").performClick();
        tag(spec, "350ml").performClick();
        spec.findViewById(R.id.tv_right).performClick();
        Intent next = nextStarted();
        assertEquals(OrderPayActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(701, next.getIntExtra("liveId", 0));

        View pay = Robolectric.buildActivity(OrderPayActivity.class, next).setup().get().getWindow().getDecorView();
        idle(100);
        List<String> shown = texts(pay);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("不锈钢保温杯", "数量：1", "¥49.00", "¥55.00", "林三",
                "广东省深圳市南山区粤海街道科技园1号")));

        // A second tap while the order is on its way makes no second order.
        click(pay.findViewById(R.id.tv_pay));
        click(pay.findViewById(R.id.tv_pay));
        waitFor(() -> "取消支付".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, orders("10703").size());
    }

    /**
     * Job 23: the cart's 结算 leads to the order screen with the default address; WeChat is refused (no WeChat here);
     * Alipay makes the order, whose payment the stand-in SDK answers unpaid: the app says so and shows the unpaid
     * order, where PayDialog asks again; banAlipay hides Alipay.
     */
    @Test
    public void placeAnOrderAndPay() throws Exception {
        TestBackend.loginAs("sid-10704-checkout");
        View cart = Robolectric.buildActivity(ShopCartActivity.class).setup().get().getWindow().getDecorView();
        waitFor(() -> texts(cart).contains("结算(1)"));
        cart.findViewById(R.id.tv_settlement).performClick();
        Intent order = nextStarted();
        assertEquals(OrderPayActivity.class.getName(), order.getComponent().getClassName());
        OrderPayActivity payScreen = Robolectric.buildActivity(OrderPayActivity.class, order).setup().get();
        View pay = payScreen.getWindow().getDecorView();
        idle(100);
        assertTrue(texts(pay).toString(), texts(pay).containsAll(Arrays.asList("王四", "北京市北京市朝阳区建国路88号",
                "数量：2", "¥6.00", "¥124.00", "支付宝支付")));

        pay.findViewById(R.id.iv_wx).performClick();
        idle(10);
        pay.findViewById(R.id.tv_pay).performClick();
        idle(100);
        assertEquals("您还没有安装微信", ShadowToast.getTextOfLatestToast());
        assertTrue(orders("10704").isEmpty());

        pay.findViewById(R.id.iv_alipay).performClick();
        idle(10);
        pay.findViewById(R.id.tv_pay).performClick();
        waitFor(() -> "取消支付".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(payScreen.isFinishing());
        List<State.Order> made = orders("10704");
        assertEquals(1, made.size());
        assertEquals(11, made.get(0).status);
        assertEquals(70102, made.get(0).items.get(0).spec_id);
        assertEquals("6.00", made.get(0).freight);
        assertEquals(null, line("10704", 70102));

        Intent detail = nextStarted();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        View detailView = Robolectric.buildActivity(OrderDetailActivity.class, detail).setup().get().getWindow().getDecorView();
        waitFor(() -> texts(detailView).contains("待付款"));
        detailView.findViewById(R.id.bn_pay).performClick();
        idle(100);
        View payDialog = dialog();
        assertTrue(texts(payDialog).toString(), texts(payDialog).containsAll(Arrays.asList("¥124.00", "支付宝支付")));
        payDialog.findViewById(R.id.tv_pay).performClick();
        idle(500);
        assertEquals(11, made.get(0).status);

        TestBackend.loginAs("sid-10705-noalipay");
        View banned = Robolectric.buildActivity(OrderPayActivity.class).setup().get().getWindow().getDecorView();
        assertFalse(banned.findViewById(R.id.iv_alipay).isShown());
        assertTrue(banned.findViewById(R.id.iv_wx).isSelected());
    }

    /**
     * Job 23 with WeChat Pay: WeChat's answer, delivered as WeChat does, reaches the screens that wait for it. The
     * unpaid order's 去支付 pays by WeChat (this buyer can't use Alipay) and "paid" closes the pay dialog; on the order
     * screen (where no order is made, WeChat being missing here) "cancelled" says 取消支付 and closes it, as "paid" does.
     */
    @Test
    public void weChatPaysAnswerReachesTheOrderScreens() throws Exception {
        OrderDetailActivity detail = openUnpaidOrder().get();
        View page = detail.getWindow().getDecorView();
        waitFor(() -> texts(page).contains("待付款"));
        page.findViewById(R.id.bn_pay).performClick();
        idle(100);
        View payDialog = dialog();
        assertTrue(payDialog.findViewById(R.id.iv_wx).isSelected());
        payDialog.findViewById(R.id.tv_pay).performClick();
        idle(500);
        TestBackend.wechatAnswers("WXPayEntryActivity", payResp(BaseResp.ErrCode.ERR_OK));
        assertFalse(detail.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof PayDialog));

        OrderPayActivity cancelled = Robolectric.buildActivity(OrderPayActivity.class).setup().get();
        TestBackend.wechatAnswers("WXPayEntryActivity", payResp(BaseResp.ErrCode.ERR_USER_CANCEL));
        // (the screen's own load of an empty cart may answer with its toast before or after)
        assertTrue(ShadowToast.showedToast("取消支付"));
        assertTrue(cancelled.isFinishing());
        OrderPayActivity paid = Robolectric.buildActivity(OrderPayActivity.class).setup().get();
        TestBackend.wechatAnswers("WXPayEntryActivity", payResp(BaseResp.ErrCode.ERR_OK));
        assertTrue(paid.isFinishing());
    }

    /** Job 23: the unpaid order's pay dialog, open when the phone turns, still shows the order's amount. */
    @Test
    public void payDialogKeepsTheOrderWhenThePhoneTurns() throws Exception {
        ActivityController<OrderDetailActivity> detail = openUnpaidOrder();
        waitFor(() -> texts(detail.get().getWindow().getDecorView()).contains("待付款"));
        detail.get().findViewById(R.id.bn_pay).performClick();
        idle(100);
        detail.recreate();
        idle(100);
        assertTrue(texts(dialog()).toString(), texts(dialog()).contains("¥65.00"));
    }

    static PayResp payResp(int errCode) {
        PayResp answer = new PayResp();
        answer.errCode = errCode;
        return answer;
    }

    /**
     * Job 25: my orders to receive (the 待收货 tab), an order's detail and its logistics; confirming receipt moves the
     * order on to 已完成, where the list shows it.
     */
    @Test
    public void trackMyOrders() throws Exception {
        TestBackend.loginAs("sid-10707-orders");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), OrderActivity.class)
                .putExtra("pos", 3).putExtra("type", OrderActivity.BUYER_ORDER);
        FragmentActivity orders = Robolectric.buildActivity(OrderActivity.class, open).setup().get();
        waitFor(() -> page(orders, 3) != null && texts(page(orders, 3)).contains("待收货"));
        View toReceive = page(orders, 3);
        assertTrue(texts(toReceive).toString(), texts(toReceive).containsAll(Arrays.asList("不锈钢保温杯", "白色 350ml",
                "合计金额：¥55.00", "共 1 件商品", "确认收货")));
        assertTrue(withText(toReceive, "发货") == null);
        assertTrue(withText(toReceive, "帆布托特包") == null);

        withText(toReceive, "查看详情").performClick();
        Intent detailIntent = nextStarted();
        View detail = Robolectric.buildActivity(OrderDetailActivity.class, detailIntent).setup().get().getWindow().getDecorView();
        waitFor(() -> texts(detail).contains("SF7010000001"));
        assertTrue(texts(detail).toString(), texts(detail).containsAll(Arrays.asList("待收货", "陈七", "顺丰速运",
                "广东省深圳市南山区粤海街道科技园7号", "SN0000000701")));

        detail.findViewById(R.id.expres_frame).performClick();
        View logistics = Robolectric.buildActivity(LogisterActivity.class, nextStarted()).setup().get().getWindow().getDecorView();
        waitFor(() -> texts(logistics).contains("快件已到达深圳南山营业点"));
        assertTrue(texts(logistics).toString(), texts(logistics).containsAll(Arrays.asList("在途中", "顺丰速运已收取快件", "1件")));

        idle(10);
        detail.findViewById(R.id.bn_receive).performClick();
        idle(100);
        dialog().findViewById(R.id.tv_right).performClick();
        waitFor(() -> "成功确认收货".equals(ShadowToast.getTextOfLatestToast()));
        synchronized (TestBackend.server.state) {
            assertEquals(40, TestBackend.server.state.order(701).status);
        }
        waitFor(() -> page(orders, 4) != null && texts(page(orders, 4)).contains("已完成"));
        assertTrue(texts(page(orders, 4)).contains("不锈钢保温杯"));
    }

    /** The view of the order list page at the given tab. */
    static View page(FragmentActivity orders, int pos) {
        for (Fragment f : orders.getSupportFragmentManager().getFragments()) {
            if (f instanceof OrderFragment && f.getArguments().getInt("pos") == pos) return f.getView();
        }
        return null;
    }

    static List<State.Order> orders(String user) {
        synchronized (TestBackend.server.state) {
            return TestBackend.server.state.ordersOf(user);
        }
    }

    /** Opens the live room's goods list as the room does (as a child of the room's fragment) and taps 去购买 on a goods. */
    static View openSpecDialog(String sid, String goods) throws Exception {
        TestBackend.loginAs(sid);
        FragmentActivity host = Robolectric.buildActivity(ShopCartActivity.class).setup().get();
        Fragment room = host.getSupportFragmentManager().findFragmentById(R.id.container);
        LiveRoomInfo info = new LiveRoomInfo();
        info.id = 701;
        info.userid = "10701";
        info.status = 1;
        LiveRoomBuyDialog.newInstance(info).showAllowingLoss(room.getChildFragmentManager(), null);
        idle(100);
        View list = dialog();
        waitFor(() -> withText(list, goods) != null);
        View item = withText(list, goods);
        while (item.findViewById(R.id.tv_xiajia) == null) {
            item = (View) item.getParent();
        }
        assertEquals("去购买", ((TextView) item.findViewById(R.id.tv_xiajia)).getText().toString());
        item.findViewById(R.id.tv_xiajia).performClick();
        waitFor(() -> room.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof LiveRoomSpecificDialog));
        idle(100);
        return dialog();
    }

    /** The tag of a spec option in the spec dialog. */
    static View tag(View root, String text) {
        View v = withText(root, text);
        while (!(v instanceof FlowTagView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** The window of the dialog shown last. */
    public static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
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

    /** Buyer 10705 (who can't use Alipay) opens the detail page of unpaid order 705, as the order list does. */
    private static ActivityController<OrderDetailActivity> openUnpaidOrder() throws Exception {
        TestBackend.loginAs("sid-10705-noalipay");
        OrderInfo unpaid = new OrderInfo();
        unpaid.order_id = 705;
        OrderDetailActivity.startAsBuyer(RuntimeEnvironment.getApplication(), unpaid);
        return Robolectric.buildActivity(OrderDetailActivity.class, nextStarted()).setup();
    }
}
