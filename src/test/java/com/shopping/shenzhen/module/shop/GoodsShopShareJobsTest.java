/*
 * Runs a buyer through the goods detail screen, a shop's page and the share sheets, against seed
 * shop 601 and goods 601 to 603. Screens are opened the way the app opens them: a static start
 * method is called, nextStarted takes the Intent it fired, and Robolectric builds that activity.
 * Answers from the backend arrive asynchronously and are awaited with TestBackend.waitFor. tap()
 * spaces taps past the double-tap guard, and shown() waits for a fragment to be added. Poster
 * checks compare pixel colours with the image bytes stored in the backend's media map.
 */
package com.shopping.shenzhen.module.shop;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.shopping.shenzhen.R;
import com.shopping.shenzhen.TestBackend;
import com.shopping.shenzhen.base.App;
import com.shopping.shenzhen.module.dialog.ShareDialog;
import com.shopping.shenzhen.module.dialog.ShareSaveImgDialog;
import com.shopping.shenzhen.module.live.LiveRoomSpecificDialog;
import com.shopping.shenzhen.uikit.chat.ChatActivity;
import com.shopping.shenzhen.view.PriceView;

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
import java.time.Duration;
import java.util.List;

import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import static com.shopping.shenzhen.TestBackend.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 20 (goods detail), 26 (a shop's page) and 17 (sharing), on the seed shop 601 and its goods. */
@RunWith(RobolectricTestRunner.class)
public class GoodsShopShareJobsTest {
    /** The answers a test's screens wait for come and run before it ends (TestBackend.settle). */
    @Rule
    public final TestRule answers = TestBackend.answersRunInTheirTest();


    @BeforeClass
    public static void backend() throws Exception {
        // Runs once before any test, so all tests in the class share one backend.
        TestBackend.start();
    }

    @Before
    public void reset() throws Exception {
        // The statics are reset first and the login follows, so each test starts as the same buyer
        // whatever an earlier test left behind.
        TestBackend.resetStatics();
        TestBackend.loginAs("sid-10002-buyer");
    }

    /** A person's taps are more than the app's 500 ms double-tap guard apart; a text takes the tap on its cell. */
    private static void tap(View v) {
        // Advancing the main looper's clock by 600 ms also runs any posts delayed within that
        // time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // A hidden view fails the test here instead of taking a tap no person could make.
        assertTrue(v.isShown());
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        // The click goes to the nearest ancestor with a listener. With none up to the root, the
        // cast of a non-View parent would fail.
        v.performClick();
    }

    /**
     * Polls the activity's fragments until one of the given type is added.
     */
    private static <T extends Fragment> T shown(FragmentActivity a, Class<T> type) throws InterruptedException {
        Object[] found = new Object[1];
        TestBackend.waitFor(() -> {
            for (Fragment f : a.getSupportFragmentManager().getFragments()) {
                // If several match, the last added one in the list wins. isAdded skips fragments
                // already removed.
                if (type.isInstance(f) && f.isAdded()) found[0] = f;
            }
            return found[0] != null;
        });
        return type.cast(found[0]);
    }

    private static FragmentActivity detail(String goodsId, int type) throws InterruptedException {
        // Type 0 uses the plain start, and any other type goes through startWithType.
        if (type == 0) {
            ShopDetailActivity.start(RuntimeEnvironment.getApplication(), goodsId);
        } else {
            ShopDetailActivity.startWithType(RuntimeEnvironment.getApplication(), goodsId, type);
        }
        Intent open = nextStarted();
        assertEquals(ShopDetailActivity.class.getName(), open.getComponent().getClassName());
        // The Intent was checked above, so the built activity receives exactly the extras the app
        // put in it.
        return Robolectric.buildActivity(ShopDetailActivity.class, open).setup().get();
    }

    private static FragmentActivity shop(int storeId) throws InterruptedException {
        UserShopActivity.startNotQuick(RuntimeEnvironment.getApplication(), false, storeId);
        return Robolectric.buildActivity(UserShopActivity.class, nextStarted()).setup().get();
    }

    @Test
    public void goodsDetailShowsPicturesPriceSpecsAndShopAndItsBuyBarLeadsOn() throws Exception {
        FragmentActivity page = detail("601", 0);
        List<String> texts = TestBackend.texts(page.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList(
                "西湖龙井 明前特级", "1/2", "销量：42", "请选择", "六号茶铺", "手工紫砂壶", "赚12.80")));
        // A seed goods text that must not appear on this goods page.
        assertFalse(texts.toString(), texts.contains("去年的陈茶"));
        assertEquals("128.00", ((PriceView) page.findViewById(R.id.price_view)).getPrice());

        tap(page.findViewById(R.id.tv_shop_cart));
        assertEquals(ShopCartActivity.class.getName(), nextStarted().getComponent().getClassName());
        tap(page.findViewById(R.id.ll_shop));
        Intent shop = nextStarted();
        assertEquals(UserShopActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals(601, shop.getIntExtra("store_id", 0));
        // contacting the seller signs in to IM first, then opens the chat with the shop
        tap(page.findViewById(R.id.tv_kefu));
        // The first tap only signs in to IM as user 10002, so the test waits until TIMManager
        // reports that user.
        TestBackend.waitFor(() -> "10002".equals(TIMManager.getInstance().getLoginUser()));
        // The storage permission is granted before the second tap, which is the one expected to
        // start ChatActivity.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(page.findViewById(R.id.tv_kefu));
        Intent chat = nextStarted();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat is keyed by the shop's id as a string.
        assertEquals("601", ((ChatInfo) chat.getSerializableExtra("chatInfo")).getId());
        // buying with no spec chosen asks for the spec first, listing the goods' options
        tap(page.findViewById(R.id.tv_buy));
        LiveRoomSpecificDialog specs = shown(page, LiveRoomSpecificDialog.class);
        // The spec options load after the dialog opens, so the test waits for one option before
        // checking the other.
        TestBackend.waitFor(() -> TestBackend.texts(specs.getDialog().getWindow().getDecorView()).contains("礼盒"));
        assertTrue(TestBackend.texts(specs.getDialog().getWindow().getDecorView()).contains("250g"));
    }

    @Test
    public void marketModeHidesTheBuyBarAndClosedGoodsDoNotOpen() throws Exception {
        // Type 1 opens the same goods in market mode, where both the buy button and the cart
        // button are hidden.
        FragmentActivity market = detail("602", 1);
        assertTrue(TestBackend.texts(market.getWindow().getDecorView()).contains("手工紫砂壶"));
        assertFalse(market.findViewById(R.id.tv_buy).isShown());
        assertFalse(market.findViewById(R.id.tv_shop_cart).isShown());

        ShopDetailActivity.start(RuntimeEnvironment.getApplication(), "603");
        TestBackend.waitFor(() -> "商品已下架".equals(ShadowToast.getTextOfLatestToast()));
        // detail() already took the earlier Intent, so null here means opening closed goods 603
        // started nothing.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void shopPageShowsTheShopItsGoodsAndItsLives() throws Exception {
        FragmentActivity page = shop(601);
        View screen = page.getWindow().getDecorView();
        // The shop's goods list loads asynchronously, so its texts are read only after it shows.
        TestBackend.waitFor(() -> TestBackend.texts(screen).contains("手工紫砂壶"));
        List<String> texts = TestBackend.texts(screen);
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("六号茶铺", "明前新茶，产地直发", "西湖龙井 明前特级")));
        assertFalse(texts.toString(), texts.contains("去年的陈茶"));

        View tabs = page.findViewById(R.id.indicator); // the tab titles, not other texts that read the same
        // tap() climbs from the tab's title text to the cell that holds the click listener.
        tap(TestBackend.withText(tabs, "直播"));
        TestBackend.waitFor(() -> TestBackend.texts(screen).contains("六号茶铺 新茶品鉴预告"));
        assertTrue(TestBackend.texts(screen).contains("六号茶铺 采茶回放"));
        assertFalse(TestBackend.texts(screen).contains("夏装上新 直播间专享价"));

        tap(TestBackend.withText(tabs, "商品"));
        // The goods tab's row, not the live tab's line that names the same goods.
        tap(TestBackend.withText(shown(page, UserShopChildFragment.class).getView(), "手工紫砂壶"));
        Intent goods = nextStarted();
        assertEquals(ShopDetailActivity.class.getName(), goods.getComponent().getClassName());
        // The goods id travels as the string extra "id", here "602".
        assertEquals("602", goods.getStringExtra("id"));
    }

    /**
     * Job 17 on a goods: once its mini-program code has come, each of the detail's three share buttons opens the
     * share sheet with the goods' share income, and its poster shows the goods' first picture (Robolectric's
     * default graphics draw no text, so the name and price on it can't be read here).
     */
    @Test
    public void eachShareButtonOfAGoodsOpensTheShareSheetWithItsPoster() throws Exception {
        FragmentActivity page = detail("601", 0);
        // The same steps run for each of the three share buttons in turn.
        for (int button : new int[]{R.id.bn_share, R.id.bn_head_share, R.id.ll_share_money}) {
            ShareDialog[] sheet = new ShareDialog[1];
            TestBackend.waitFor(() -> { // until the share picture is ready a tap does nothing
                // Every poll taps again and idles 600 ms, so taps that come before the share
                // picture is ready are simply retried.
                tap(page.findViewById(button));
                shadowOf(Looper.getMainLooper()).idle();
                // The last ShareDialog in the fragment list is kept as the open sheet.
                page.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof ShareDialog)
                        .forEach(f -> sheet[0] = (ShareDialog) f);
                return sheet[0] != null;
            });
            View shown = sheet[0].getDialog().getWindow().getDecorView();
            assertTrue(TestBackend.texts(shown).contains("好友通过你的分享购买，你可赚 ¥12.80"));
            tap(shown.findViewById(R.id.bn_creat_picture));
            ShareSaveImgDialog poster = shown(page, ShareSaveImgDialog.class);
            // The cast chain expects the poster image to hold a BitmapDrawable.
            Bitmap picture = ((BitmapDrawable) ((ImageView) poster.getView().findViewById(R.id.iv_img)).getDrawable()).getBitmap();
            synchronized (TestBackend.server.state) {
                // The state's monitor is held while its media map is read, as elsewhere in these
                // tests.
                assertTrue(holds(picture, TestBackend.server.state.media.get("seed/goods_601.png").bytes));
            }
            // Dismissing and idling removes the poster, so the next button's shown() does not find
            // this one again.
            poster.dismissAllowingStateLoss();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Whether the poster has the colour of the middle of the image (the stand-in's images are one colour each). */
    private static boolean holds(Bitmap poster, byte[] png) {
        // The backend's image is decoded and the colour of its centre pixel is taken.
        Bitmap image = BitmapFactory.decodeByteArray(png, 0, png.length);
        int colour = image.getPixel(image.getWidth() / 2, image.getHeight() / 2);
        int[] pixels = new int[poster.getWidth() * poster.getHeight()];
        poster.getPixels(pixels, 0, poster.getWidth(), 0, 0, poster.getWidth(), poster.getHeight());
        // True if any pixel of the poster matches that colour exactly, so a poster that contains
        // the goods picture passes.
        return java.util.Arrays.stream(pixels).anyMatch(p -> p == colour);
    }

    @Test
    public void sharingAShopSaysWeChatAndQQAreMissingAndSavesThePoster() throws Exception {
        FragmentActivity page = shop(601);
        TestBackend.waitFor(() -> TestBackend.texts(page.getWindow().getDecorView()).contains("明前新茶，产地直发"));
        tap(page.findViewById(R.id.iv_share));
        ShareDialog share = shown(page, ShareDialog.class);
        tap(share.getDialog().findViewById(R.id.bn_wx));
        // Sharing fails because the app is missing. The wait needs the failure toast and also the
        // sheet removed.
        TestBackend.waitFor(() -> "分享失败".equals(ShadowToast.getTextOfLatestToast()) && !share.isAdded());

        // Clearing the toasts makes the next wait see only a new failure toast, not the one from
        // the first share.
        ShadowToast.reset();
        tap(page.findViewById(R.id.iv_share));
        ShareDialog again = shown(page, ShareDialog.class);
        tap(again.getDialog().findViewById(R.id.bn_qq));
        TestBackend.waitFor(() -> "分享失败".equals(ShadowToast.getTextOfLatestToast()) && !again.isAdded());

        tap(page.findViewById(R.id.iv_share));
        ShareDialog poster = shown(page, ShareDialog.class);
        tap(poster.getDialog().findViewById(R.id.bn_creat_picture));
        ShareSaveImgDialog save = shown(page, ShareSaveImgDialog.class);
        // listFiles gives null when the folder does not exist yet, which counts as 0 files below.
        File[] before = new File(App.SAVE_PIC_PATH).listFiles();
        tap(save.getView().findViewById(R.id.tv_save_for_store));
        assertEquals("海报已保存到手机相册", ShadowToast.getTextOfLatestToast());
        File[] after = new File(App.SAVE_PIC_PATH).listFiles();
        // Saving adds exactly one file, and every file in the folder must be non-empty.
        assertEquals((before == null ? 0 : before.length) + 1, after.length);
        for (File f : after) assertTrue(f.getName(), f.length() > 0);
        synchronized (TestBackend.server.state) { // the poster's mini-program code came from wechat/qr-code.html
            // A media key under "qrcode/" shows that the poster's code was produced by the
            // backend.
            assertTrue(TestBackend.server.state.media.keySet().stream().anyMatch(k -> k.startsWith("qrcode/")));
        }
    }
}
