/*
 * Robolectric tests that drive the shop owner's screens against the in-process backend from
 * TestBackend, then check both what the screens show and what the backend's State holds. The
 * backend is started once for the class and its State is kept in a static field. Before each test,
 * statics are reset and the owner session is logged in. Static helpers open activities from
 * started intents, click views found by their text, find RecyclerView rows and dialog-fragment
 * windows, and hand a photo result back to the screen in place of the picture selector. Because
 * screens get their data asynchronously, tests poll with TestBackend.waitFor until the expected
 * text or State appears, and they lock on the State whenever they read or change it.
 */
package com.shopping.shenzhen.module.shop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.shopping.shenzhen.R;
import com.shopping.shenzhen.TestBackend;
import com.shopping.shenzhen.module.home.HomeActivity;
import com.shopping.shenzhen.utils.APPUtils;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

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
import org.robolectric.shadows.ShadowToast;

import backend.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 38-43 and 45: a shop owner (seed user 11101, shop 1101) runs the shop from the Mall tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class RunShopJobsTest {
    /** The answers a test's screens wait for come and run before it ends (TestBackend.settle). */
    @Rule
    public final TestRule answers = TestBackend.answersRunInTheirTest();

    /**
     * Backend data for the whole class, set once in backend(); code here synchronizes on it before
     * reading or changing goods, shops, templates or media.
     */
    static State state;

    /**
     * Runs once before any test, so every test reads and writes the same State object.
     */
    @BeforeClass
    public static void backend() throws Exception {
        state = TestBackend.start().state;
    }

    /**
     * Runs before each test, so a test that logs in with another session affects only itself.
     */
    @Before
    public void owner() throws Exception {
        // Statics are reset before logging in, so the login is the last thing set up.
        TestBackend.resetStatics();
        TestBackend.loginAs("sid-11101-owner");
    }

    /**
     * Writes a static field by reflection, including a private one; the null target means only
     * static fields are meant.
     */
    public static void reset(Class<?> type, String field, Object value) {
        try {
            java.lang.reflect.Field f = type.getDeclaredField(field);
            f.setAccessible(true);
            f.set(null, value);
        } catch (ReflectiveOperationException e) {
            // A missing field or blocked access becomes an AssertionError, so the calling test
            // fails at that point without declaring reflection exceptions.
            throw new AssertionError(e);
        }
    }

    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        // Retargets the intent at the given class inside the test application, then runs the
        // activity through its start-up lifecycle with setup() and returns the instance.
        return Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    /** The next screen the app started, opened as Android would. */
    public static <T extends Activity> T next(Class<T> type) throws Exception {
        // Takes the next intent the app started, as recorded by TestBackend, so each call consumes
        // one start in order.
        Intent started = TestBackend.nextStarted();
        // Compares only the component class name, so a click that opened a different screen fails
        // here rather than later.
        assertEquals(type.getName(), started.getComponent().getClassName());
        return open(type, started);
    }

    /** Waits for a shown view with this text under root and clicks it. */
    public static void click(View root, String text) throws Exception {
        // The view is looked up again after the wait because the polling lambda keeps no reference
        // to it.
        TestBackend.waitFor(() -> TestBackend.withText(root, text) != null);
        // APPUtils.lastClickTime is set to -1 before every click here and in tap(), so each click
        // starts from the same value of that field.
        reset(APPUtils.class, "lastClickTime", -1L);
        TestBackend.withText(root, text).performClick();
    }

    /** Clicks and lets the looper run (ButterKnife takes one click per looper turn). */
    public static void tap(View v) {
        reset(APPUtils.class, "lastClickTime", -1L);
        v.performClick();
        // Idling the main looper runs whatever the click posted before tap() returns, so a toast
        // can be asserted right after the call.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Checks once, without waiting, unlike click() and row().
     */
    public static boolean shows(View root, String text) {
        return TestBackend.withText(root, text) != null;
    }

    /** The window of the dialog fragment of this type shown anywhere under the manager. */
    public static View dialog(FragmentManager fm, Class<? extends DialogFragment> type) {
        // Depth-first search: each fragment is checked itself, then its child fragments, so a
        // dialog shown from inside a fragment is found too.
        for (Fragment f : fm.getFragments()) {
            // A dialog fragment whose dialog is null, not yet shown or already torn down, is
            // skipped.
            if (type.isInstance(f) && ((DialogFragment) f).getDialog() != null) {
                // The dialog has its own window, so its views are not under the activity's decor
                // view and must be searched from this root.
                return ((DialogFragment) f).getDialog().getWindow().getDecorView();
            }
            // Only added fragments are searched deeper, because getChildFragmentManager throws for
            // a fragment that is not attached.
            View inner = f.isAdded() ? dialog(f.getChildFragmentManager(), type) : null;
            if (inner != null) return inner;
        }
        return null;
    }

    /**
     * The first lookup happens inside the poll and the second returns the result, since the lambda
     * cannot hand its value out.
     */
    public static View waitDialog(FragmentActivity a, Class<? extends DialogFragment> type) throws Exception {
        TestBackend.waitFor(() -> dialog(a.getSupportFragmentManager(), type) != null);
        return dialog(a.getSupportFragmentManager(), type);
    }

    /** The shown list row (child of a RecyclerView) that shows this text. */
    public static View row(View root, String text) throws Exception {
        // Equivalent to asking for the first match, n = 1.
        return row(root, text, 1);
    }

    /** The n-th such row, in layout order (lists side by side in a pager: n picks the page). */
    public static View row(View root, String text, int n) throws Exception {
        // The list is cleared and rebuilt on every poll, so rows removed or rebound between polls
        // are never returned stale.
        List<View> found = new ArrayList<>();
        TestBackend.waitFor(() -> {
            found.clear();
            findRows(root, text, null, found);
            // n is 1-based: with n = 2 the poll waits for two matches and returns found.get(1).
            return found.size() >= n;
        });
        // Matches are in pre-order of the view tree, children by index, which for two lists side
        // by side puts the left page's rows first.
        return found.get(n - 1);
    }

    /** The first such row shown now, or null. */
    static View rowNow(View root, String text) {
        List<View> found = new ArrayList<>();
        findRows(root, text, null, found);
        // Returns null when nothing matches, so callers can wait for a row to disappear.
        return found.isEmpty() ? null : found.get(0);
    }

    private static void findRows(View v, String text, View row, List<View> found) {
        // A hidden view ends the search of its whole subtree, so rows on hidden pages or gone
        // views never match.
        if (!v.isShown()) return;
        // The current row is the nearest ancestor whose parent is a RecyclerView; in nested lists
        // the inner item replaces the outer one.
        if (v.getParent() instanceof RecyclerView) row = v;
        // Only exact text matches count, and only inside a row; a row with two matching TextViews
        // is added twice, so row(root, text, 2) would return that same row again.
        if (row != null && v instanceof TextView && text.contentEquals(((TextView) v).getText())) found.add(row);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                findRows(((ViewGroup) v).getChildAt(i), text, row, found);
            }
        }
    }

    /** Picks a photo in the picture selector the tap opens, and waits until the screen shows it. */
    public static void pickPhoto(Activity a, int id) throws Exception {
        // The ImageView is both the view tapped and the one checked; the wait ends once its
        // drawable is a BitmapDrawable.
        ImageView view = a.findViewById(id);
        pickPhoto(a, view, () -> view.getDrawable() instanceof BitmapDrawable);
    }

    /** Taps the button, picks a photo in the picture selector it opens, and waits until done. */
    public static void pickPhoto(Activity a, View button, java.util.function.BooleanSupplier done) throws Exception {
        // The picture library's own DoubleUtils.lastClickTime is set to 0 before tapping,
        // alongside the APPUtils reset tap() does.
        reset(com.luck.picture.lib.tools.DoubleUtils.class, "lastClickTime", 0L);
        tap(button);
        // Takes the intent the tap started from the shadow application, so the result below is
        // matched to that request.
        Intent picker = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        File png = File.createTempFile("photo", ".png");
        State all = TestBackend.server.state;
        // The image bytes come from the backend's seeded media under its lock, so every picked
        // photo holds the same real PNG data.
        synchronized (all) {
            Files.write(png.toPath(), all.media.get("seed/goods_101.png").bytes);
        }
        // All three paths point to the same temp file, so the file is found whichever of the paths
        // the screen reads.
        LocalMedia media = new LocalMedia();
        media.setPath(png.getPath());
        media.setRealPath(png.getPath());
        media.setAndroidQToPath(png.getPath());
        // Delivers the picker's answer to the activity with RESULT_OK and a one-item list, as the
        // selector would on return.
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        // The caller's condition decides when the pick is done, since screens show the photo in
        // different ways.
        TestBackend.waitFor(done);
    }

    /**
     * Reads under the lock, but returns the live shared Goods object, so callers polling its
     * fields see later backend changes.
     */
    static State.Goods goods(int id) {
        synchronized (state) {
            return state.goods(id);
        }
    }

    @Test
    public void job38_dashboardShowsTheShopAndItsShortcutsOpenTheirScreens() throws Exception {
        // Opens the home screen on tab position 1.
        HomeActivity home = open(HomeActivity.class, new Intent().putExtra(HomeActivity.TABHOST_POS, 1));
        View root = home.getWindow().getDecorView();
        // Both texts come from the shop's data, so the wait ends only once the shop has loaded.
        TestBackend.waitFor(() -> shows(root, "小林的杂货铺") && shows(root, "881101"));
        assertTrue(root.findViewById(R.id.iv_freight_sample).isShown());

        // Each click is followed at once by next(), so each started intent is consumed before the
        // next shortcut is clicked.
        root.findViewById(R.id.iv_shop_manage).performClick();
        next(ShopManageActivity.class);
        root.findViewById(R.id.iv_freight_sample).performClick();
        next(FreightTemplateActivity.class);
        root.findViewById(R.id.iv_support_account).performClick();
        next(HelpAccountActivity.class);
        root.findViewById(R.id.tv_nick).performClick();
        next(ShopDecorateActivity.class);
    }

    @Test
    public void job39_manageGoodsTakesOffShelfPinsToTopAndDeletes() throws Exception {
        // Position 0 is passed as the extra the screen reads on opening.
        ShopManageActivity manage = open(ShopManageActivity.class, new Intent().putExtra("position", 0));
        View root = manage.getWindow().getDecorView();
        // Counts the shop's goods that are not deleted, closed ones separately, to build the tab
        // labels the screen should show.
        int onSale = 0, off = 0;
        synchronized (state) {
            for (State.Goods g : state.goods) {
                if (g.store_id == 1101 && !g.deleted) {
                    if (g.closed) off++;
                    else onSale++;
                }
            }
        }
        // With 5 on sale and 1 off shelf, the tabs first read 出售中(5) and 已下架(1); after one goods
        // is taken off shelf the off tab reads 已下架(2).
        String offAfter = "已下架(" + (off + 1) + ")", onTab = "出售中(" + onSale + ")", offTab = "已下架(" + off + ")";
        // Two fewer on sale at the end: one taken off shelf and one deleted, so 5 becomes 3.
        String onAfter = "出售中(" + (onSale - 2) + ")";
        TestBackend.waitFor(() -> shows(root, onTab) && shows(root, offTab));

        // The list is kept so later lookups search only the selling list.
        RecyclerView list = (RecyclerView) row(root, "手工香皂").getParent();
        row(root, "手工香皂").findViewById(R.id.tv_sold_out).performClick();
        click(waitDialog(manage, com.shopping.shenzhen.module.dialog.MessageDialog.class), "确定");
        // Waiting also for no pending adapter updates lets the later row lookups see a settled
        // list.
        TestBackend.waitFor(() -> goods(1104).closed && shows(root, offAfter) && rowNow(list, "手工香皂") == null
                && !list.hasPendingAdapterUpdates());

        row(list, "高山绿茶").findViewById(R.id.tv_istop).performClick();
        // The pin is checked three ways: goods 1103 now ranks above goods 1101 in the backend, the
        // list has stopped animating, and the adapter's first item is the pinned goods.
        TestBackend.waitFor(() -> goods(1103).top > goods(1101).top && !list.isAnimating()
                && "高山绿茶".equals(((ShopManageChildAdapter) list.getAdapter()).getData().get(0).getGoods_name()));

        row(list, "高山绿茶").findViewById(R.id.tv_delete).performClick();
        View ask = waitDialog(manage, com.shopping.shenzhen.module.dialog.MessageDialog.class);
        // The confirmation text includes the goods name, so the dialog is for the row that was
        // clicked.
        assertTrue(shows(ask, "是否确定删除高山绿茶?"));
        click(ask, "确定");
        TestBackend.waitFor(() -> goods(1103).deleted && rowNow(list, "高山绿茶") == null && shows(root, onAfter));
    }

    @Test
    public void job39_offShelfGoodsStayListedWhenTheScreenTurns() throws Exception {
        ActivityController<ShopManageActivity> screen = Robolectric.buildActivity(ShopManageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShopManageActivity.class).putExtra("position", 0)).setup();
        String off;
        synchronized (state) {
            // findFirst().get() throws when the shop has no closed goods, so the seed needs at
            // least one.
            off = state.goods.stream().filter(g -> g.store_id == 1101 && g.closed && !g.deleted).findFirst().get().goods_name;
        }
        TestBackend.waitFor(() -> shows(screen.get().getWindow().getDecorView(), off));
        // recreate() replaces the activity instance, so the root is fetched again from
        // screen.get() afterwards.
        screen.recreate();
        View root = screen.get().getWindow().getDecorView();
        TestBackend.waitFor(() -> shows(root, off));
    }

    @Test
    public void job39_ownGoodsOfAShopWithoutAPaymentAccountLeadToTheApplication() throws Exception {
        // Switches to another seeded session for this test only; the next test's set-up logs the
        // owner in again.
        TestBackend.loginAs("sid-11106-applicant");
        ShopManageActivity manage = open(ShopManageActivity.class, new Intent().putExtra("position", 0));
        TestBackend.waitFor(() -> {
            tap(manage.findViewById(R.id.tv_add)); // takes effect once the shop is loaded
            // show() commits its transaction asynchronously; executing pending transactions lets
            // dialog() see the fragment in the same poll.
            manage.getSupportFragmentManager().executePendingTransactions();
            return dialog(manage.getSupportFragmentManager(), com.shopping.shenzhen.module.dialog.ShopTypeChooseDialog.class) != null;
        });
        // Choosing own goods for this shop opens a message dialog whose button leads to the
        // application screen.
        waitDialog(manage, com.shopping.shenzhen.module.dialog.ShopTypeChooseDialog.class).findViewById(R.id.iv_shop_self).performClick();
        click(waitDialog(manage, com.shopping.shenzhen.module.dialog.MessageDialog.class), "去申请");
        next(com.shopping.shenzhen.module.applycashflux.ChooseMainTypeActivity.class);
    }

    @Test
    public void job40_addOwnGoodsThroughTheFormSavesItAndAGoodsWithoutAPictureIsRefused() throws Exception {
        ShopManageActivity manage = open(ShopManageActivity.class, new Intent().putExtra("position", 0));
        TestBackend.waitFor(() -> {
            tap(manage.findViewById(R.id.tv_add)); // takes effect once the shop is loaded
            manage.getSupportFragmentManager().executePendingTransactions();
            return dialog(manage.getSupportFragmentManager(), com.shopping.shenzhen.module.dialog.ShopTypeChooseDialog.class) != null;
        });
        View chooser = waitDialog(manage, com.shopping.shenzhen.module.dialog.ShopTypeChooseDialog.class);
        chooser.findViewById(R.id.iv_shop_self).performClick();
        AddShopActivity add = next(AddShopActivity.class);
        View form = add.getWindow().getDecorView();
        // Submitting before any picture is chosen must be refused with a toast, checked right away
        // since tap() has run the looper.
        tap(add.findViewById(R.id.tv_upload));
        assertEquals("请上传商品图片", ShadowToast.getTextOfLatestToast());

        RecyclerView pictures = add.findViewById(R.id.rv_shop_picture);
        // The first child of the picture list is the one tapped; the wait ends when the adapter
        // holds two items.
        pickPhoto(add, pictures.getChildAt(0).findViewById(R.id.iv_iamge), () -> pictures.getAdapter().getItemCount() == 2);
        ((EditText) add.findViewById(R.id.et_shop_name)).setText("竹制砧板");
        tap(add.findViewById(R.id.tv_shop_type));
        View categories = waitDialog(add, ChooseCategoryDialog.class);
        row(categories, "家居日用").performClick();
        row(categories, "清洁用品").performClick();
        // The two chosen categories are shown joined by a single backslash, the Java literal
        // escaping it.
        TestBackend.waitFor(() -> shows(form, "家居日用\\清洁用品"));

        tap(add.findViewById(R.id.tv_spec_name));
        // The spec screen is opened by hand from the intent the tap started, so that intent is
        // kept for returning the result.
        Intent started = TestBackend.nextStarted();
        AddSpecActivity spec = open(AddSpecActivity.class, started);
        ((EditText) spec.findViewById(R.id.et_spec_1)).setText("尺寸");
        ((EditText) spec.findViewById(R.id.et_spec_2)).setText("材质");
        tap(spec.findViewById(R.id.tv_save));
        // Robolectric does not pass results between activities, so the spec screen's result code
        // and intent are delivered to the form here.
        shadowOf(add).receiveResult(started, shadowOf(spec).getResultCode(), shadowOf(spec).getResultIntent());
        // Each spec row shows the spec names entered above, so rows are found by the second name.
        View specRow = row(form, "材质");
        ((EditText) specRow.findViewById(R.id.et_spec_1_name)).setText("大号");
        ((EditText) specRow.findViewById(R.id.et_spec_2_name)).setText("竹");
        ((EditText) specRow.findViewById(R.id.et_price)).setText("39.9");
        ((EditText) specRow.findViewById(R.id.et_stock)).setText("10");
        tap(add.findViewById(R.id.tv_add_shop_spec_tip));
        // After adding a second row, the second match in layout order is the new row.
        View small = row(form, "材质", 2);
        ((EditText) small.findViewById(R.id.et_spec_1_name)).setText("小号");
        ((EditText) small.findViewById(R.id.et_spec_2_name)).setText("竹");
        ((EditText) small.findViewById(R.id.et_price)).setText("29.9");
        ((EditText) small.findViewById(R.id.et_stock)).setText("10");
        ((EditText) add.findViewById(R.id.et_market_price)).setText("59");
        ((EditText) add.findViewById(R.id.et_commission_rate)).setText("10");
        ((EditText) add.findViewById(R.id.et_can_refund_day)).setText("7");

        tap(add.findViewById(R.id.tv_express_template));
        View templates = waitDialog(add, com.shopping.shenzhen.module.dialog.FreightTemplateDialog.class);
        row(templates, "江浙沪包邮").performClick();
        tap(templates.findViewById(R.id.tv_save));
        // The chosen template must show on the form before the save can carry it.
        TestBackend.waitFor(() -> shows(form, "江浙沪包邮"));
        RecyclerView details = add.findViewById(R.id.rv_shop_detail_pic);
        pickPhoto(add, details.getChildAt(0).findViewById(R.id.iv_iamge), () -> details.getAdapter().getItemCount() == 2);

        tap(add.findViewById(R.id.tv_upload));
        // The form finishes itself only after a successful save, so this wait is the success
        // signal.
        TestBackend.waitFor(add::isFinishing);
        State.Goods made;
        synchronized (state) {
            // New goods are appended, so the last entry is the one just saved.
            made = state.goods.get(state.goods.size() - 1);
            assertEquals("竹制砧板", made.goods_name);
            assertEquals(1103, made.cate_id);
            assertEquals(1101, made.template_id);
            // The price entered as 39.9 is stored with two decimals as 39.90.
            assertEquals("39.90", made.specs.get(0).price);
            assertEquals("竹", made.specs.get(0).spec.get("材质"));
            // Each spec is saved with its own id.
            assertTrue(made.specs.get(0).spec_id != made.specs.get(1).spec_id);
            // Both the main image and the detail images must refer to media the backend stored.
            assertTrue(state.media.containsKey(made.image) && state.media.containsKey(made.desc_images));
        }
    }

    @Test
    public void job40_editOwnGoodsSavesItAndAMissingNameOrPriceIsRefused() throws Exception {
        ShopManageActivity manage = open(ShopManageActivity.class, new Intent().putExtra("position", 0));
        View list = manage.getWindow().getDecorView();
        row(list, "不锈钢保温杯").findViewById(R.id.tv_edit).performClick();
        AddShopActivity edit = next(AddShopActivity.class);
        EditText name = edit.findViewById(R.id.et_shop_name);
        TestBackend.waitFor(() -> "不锈钢保温杯".equals(name.getText().toString()));
        View form = edit.getWindow().getDecorView();
        // The price field is taken from the row showing that spec value.
        EditText price = row(form, "银色").findViewById(R.id.et_price);
        assertEquals("49.00", price.getText().toString());

        name.setText("");
        tap(edit.findViewById(R.id.tv_upload));
        assertEquals("请输入商品名称", ShadowToast.getTextOfLatestToast());
        name.setText("不锈钢保温杯 大容量");
        price.setText("");
        tap(edit.findViewById(R.id.tv_upload));
        assertEquals("请输入价格", ShadowToast.getTextOfLatestToast());
        // The two refused saves left the backend name unchanged.
        assertEquals("不锈钢保温杯", goods(1101).goods_name);

        price.setText("45.5");
        tap(edit.findViewById(R.id.tv_upload));
        TestBackend.waitFor(edit::isFinishing);
        assertEquals("不锈钢保温杯 大容量", goods(1101).goods_name);
        // The entered 45.5 is stored as 45.50, while the spec value is kept as it was.
        assertEquals("45.50", goods(1101).specs.get(0).price);
        assertEquals("500ml", goods(1101).specs.get(0).spec.get("容量"));
        // Waits until the list shows the renamed goods.
        row(list, "不锈钢保温杯 大容量");
    }

    @Test
    public void job40_editOwnGoodsKeepsAFractionalCommissionRate() throws Exception {
        synchronized (state) {
            // The rate is changed before the screen opens, so the form loads 0.125.
            state.goods(1101).extend_rate = "0.125";
        }
        try {
            ShopManageActivity manage = open(ShopManageActivity.class, new Intent().putExtra("position", 0));
            row(manage.getWindow().getDecorView(), goods(1101).goods_name).findViewById(R.id.tv_edit).performClick();
            AddShopActivity edit = next(AddShopActivity.class);
            EditText rate = edit.findViewById(R.id.et_commission_rate);
            TextView template = edit.findViewById(R.id.tv_express_template); // its own load, which the save needs
            TestBackend.waitFor(() -> rate.length() > 0 && template.length() > 0);
            // The form shows the stored fraction times 100: 0.125 becomes 12.5.
            assertEquals("12.5", rate.getText().toString());
            tap(edit.findViewById(R.id.tv_upload));
            TestBackend.waitFor(edit::isFinishing);
            // Saving unchanged must give back 0.125 exactly, not a rounded value.
            assertEquals("0.125", goods(1101).extend_rate);
        } finally {
            // Puts the seed value back even when the test fails, because the State is shared
            // across tests.
            synchronized (state) {
                state.goods(1101).extend_rate = "0.1";
            }
        }
    }

    @Test
    public void job42_freightTemplateIsCreatedThenDeletedAndANamelessOneIsRefused() throws Exception {
        FreightTemplateActivity templates = open(FreightTemplateActivity.class, new Intent());
        View list = templates.getWindow().getDecorView();
        row(list, "江浙沪包邮");
        tap(templates.findViewById(R.id.tv_new_add));
        NewAddTemplateActivity create = next(NewAddTemplateActivity.class);
        View form = create.getWindow().getDecorView();
        tap(create.findViewById(R.id.tv_save));
        // Saving with no name is refused before anything else is checked.
        assertEquals("请输入模板名称", ShadowToast.getTextOfLatestToast());

        ((EditText) create.findViewById(R.id.et_template_name)).setText("京沪包邮");
        tap(create.findViewById(R.id.tv_free_provice));
        View provinces = waitDialog(create, com.shopping.shenzhen.module.dialog.ChooseProvinceDialog.class);
        row(provinces, "北京市").performClick();
        row(provinces, "上海市").performClick();
        tap(provinces.findViewById(R.id.tv_save));
        // The form shows the count of chosen provinces, 2 here.
        TestBackend.waitFor(() -> shows(form, "2个"));
        ((EditText) create.findViewById(R.id.et_one_shop_express_price)).setText("8");
        ((EditText) create.findViewById(R.id.et_more_shop_express_price)).setText("2");
        ((EditText) create.findViewById(R.id.et_free_express_num)).setText("5");
        tap(create.findViewById(R.id.tv_save));
        TestBackend.waitFor(create::isFinishing);
        State.Template made;
        synchronized (state) {
            made = state.templates.get(state.templates.size() - 1);
        }
        assertEquals("京沪包邮", made.name);
        // The two chosen provinces are stored as one comma-separated string.
        assertEquals("110000,310000", made.free_area);
        // The entered 8 is stored with two decimals as 8.00.
        assertEquals("8.00", made.single_pay);

        // A fresh list screen is opened so it loads the new template from the backend.
        FreightTemplateActivity again = open(FreightTemplateActivity.class, new Intent());
        row(again.getWindow().getDecorView(), "京沪包邮").performClick();
        NewAddTemplateActivity edit = next(NewAddTemplateActivity.class);
        tap(edit.findViewById(R.id.tv_delete));
        click(waitDialog(edit, com.shopping.shenzhen.module.dialog.MessageDialog.class), "删除");
        TestBackend.waitFor(edit::isFinishing);
        synchronized (state) {
            // After the delete is confirmed, the saved template object is no longer in the
            // backend's list.
            assertFalse(state.templates.contains(made));
        }
    }

    @Test
    public void job42_provinceChoiceIsClosedWhenTheScreenTurnsAndOpensFullAgain() throws Exception {
        ActivityController<NewAddTemplateActivity> screen = Robolectric.buildActivity(NewAddTemplateActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewAddTemplateActivity.class)).setup();
        // Waits for the province data before the dialog is opened.
        TestBackend.settle(); // the provinces the dialog lists
        tap(screen.get().findViewById(R.id.tv_take_money_provice));
        row(waitDialog(screen.get(), com.shopping.shenzhen.module.dialog.ChooseProvinceDialog.class), "北京市");
        screen.recreate();
        TestBackend.settle();
        // After recreation no province dialog is shown anywhere under the new activity's
        // fragments.
        assertEquals(null, dialog(screen.get().getSupportFragmentManager(), com.shopping.shenzhen.module.dialog.ChooseProvinceDialog.class));
        tap(screen.get().findViewById(R.id.tv_take_money_provice));
        View provinces = waitDialog(screen.get(), com.shopping.shenzhen.module.dialog.ChooseProvinceDialog.class);
        row(provinces, "北京市");
        // The reopened dialog lists provinces and shows its heading text.
        assertTrue(shows(provinces, "买家付邮省份"));
    }

    @Test
    public void job43_decorateTheShopSavesItsBannerAndDescriptionAndAMissingBannerIsRefused() throws Exception {
        // The shop id is passed as the extra, and the wait below ends when the name field shows
        // that shop's name.
        ShopDecorateActivity decorate = open(ShopDecorateActivity.class, new Intent().putExtra("id", 1101));
        EditText name = decorate.findViewById(R.id.et_name);
        TestBackend.waitFor(() -> "小林的杂货铺".equals(name.getText().toString()));
        ((EditText) decorate.findViewById(R.id.et_desc)).setText("新品每周上架");
        tap(decorate.findViewById(R.id.bn_save));
        // Saving without a banner is refused even with a description entered.
        assertEquals("请上传店铺背景", ShadowToast.getTextOfLatestToast());

        ImageView banner = decorate.findViewById(R.id.iv_shop_bg);
        // Here any drawable counts as done, unlike the other pickPhoto(), which waits for a
        // BitmapDrawable.
        pickPhoto(decorate, banner, () -> banner.getDrawable() != null);
        tap(decorate.findViewById(R.id.bn_save));
        TestBackend.waitFor(decorate::isFinishing);
        synchronized (state) {
            State.Shop shop = state.shop(1101);
            assertEquals("新品每周上架", shop.description);
            // The banner must name media the backend stored.
            assertTrue(state.media.containsKey(shop.wap_store_banner));
        }
    }

    static State.Helper helper(String userId) {
        synchronized (state) {
            // Returns the shop's helper with this user id, or null when there is none.
            for (State.Helper h : state.shop(1101).helpers) if (h.user_id.equals(userId)) return h;
            return null;
        }
    }

    @Test
    public void job45_helperAccountIsAddedThenDeletedAndAnUnknownAccountIsRefused() throws Exception {
        HelpAccountActivity helpers = open(HelpAccountActivity.class, new Intent());
        View list = helpers.getWindow().getDecorView();
        // Waits for an existing helper row, so the list has loaded before the add row is clicked.
        row(list, "小周");
        row(list, "添加账号").findViewById(R.id.cl_root).performClick();
        AddHelpAccountActivity add = next(AddHelpAccountActivity.class);
        tap(add.findViewById(R.id.tv_save));
        // Saving with no account is refused by the form itself, so the toast is checked at once.
        assertEquals("请输入美播账号", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.et_account)).setText("99999");
        ((EditText) add.findViewById(R.id.et_remark_name)).setText("客服小陈");
        tap(add.findViewById(R.id.tv_save));
        // An unknown account is refused by the backend's answer, so this toast is waited for
        // rather than asserted.
        TestBackend.waitFor(() -> "账号不存在".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) add.findViewById(R.id.et_account)).setText("11104");
        tap(add.findViewById(R.id.tv_save));
        TestBackend.waitFor(add::isFinishing);
        // The remark name entered becomes the helper's nick in the backend.
        assertEquals("客服小陈", helper("11104").nick);

        row(list, "客服小陈").findViewById(R.id.cl_root).performClick();
        HelpAccountDetailOrEditActivity detail = next(HelpAccountDetailOrEditActivity.class);
        tap(detail.findViewById(R.id.tv_delete));
        click(waitDialog(detail, com.shopping.shenzhen.module.dialog.MessageDialog.class), "确定");
        TestBackend.waitFor(detail::isFinishing);
        assertEquals(null, helper("11104"));
        // The list drops the deleted helper once it reloads.
        TestBackend.waitFor(() -> !shows(list, "客服小陈"));
    }

    @Test
    public void job41_marketGoodsAreProxiedAndTheirSalePriceIsSetWithinItsRange() throws Exception {
        MarketSourceActivity market = open(MarketSourceActivity.class, new Intent());
        View grid = market.getWindow().getDecorView();
        // Waits until the goods row also shows its add button, so the row is ready to act on.
        TestBackend.waitFor(() -> rowNow(grid, "每日坚果礼盒") != null && shows(rowNow(grid, "每日坚果礼盒"), "添加商品"));
        // the row tapped is in the tab whose list came first; the other tabs reload on their own
        View tab = (View) row(grid, "每日坚果礼盒").getParent();
        row(tab, "每日坚果礼盒").findViewById(R.id.tv_add_shop).performClick();
        // The same row shows the added state once the backend has answered.
        TestBackend.waitFor(() -> shows(rowNow(tab, "每日坚果礼盒"), "已添加"));
        State.Goods proxy = null;
        synchronized (state) {
            // Keeps the last goods of shop 1101 that proxies goods 1106; none found would fail
            // below with a NullPointerException.
            for (State.Goods g : state.goods) if (g.store_id == 1101 && g.proxy_of == 1106) proxy = g;
            // The proxy starts at 89.00 with a cost of 79.00.
            assertEquals("89.00", proxy.specs.get(0).price);
            assertEquals("79.00", proxy.specs.get(0).cost);
        }
        int id = proxy.goods_id;

        // the proxy's two specs (30袋 and 15袋) have ranges of their own
        EditAgencyShopActivity edit = open(EditAgencyShopActivity.class, new Intent().putExtra("goods_id", id));
        View form = edit.getWindow().getDecorView();
        EditText sale = row(form, "30袋").findViewById(R.id.et_selling_price);
        // The sale price field is filled only once the screen has loaded the goods.
        TestBackend.waitFor(() -> "89.00".equals(sale.getText().toString()));
        sale.setText("55");
        tap(edit.findViewById(R.id.tv_save));
        // A price under the spec's lowest allowed sale price is refused, and the backend keeps
        // 89.00.
        assertEquals("设置售价不能低于最低售价", ShadowToast.getTextOfLatestToast());
        assertEquals("89.00", goods(id).specs.get(0).price);

        tap(edit.findViewById(R.id.tv_batch_setting));
        View batch = waitDialog(edit, com.shopping.shenzhen.module.dialog.BatchSettingEarningDialog.class);
        // The earning option is tapped before entering 15, so that amount is applied to the specs.
        tap(batch.findViewById(R.id.tv_earning_money));
        ((EditText) batch.findViewById(R.id.et_input)).setText("15");
        tap(batch.findViewById(R.id.tv_sure));
        EditText batched = row(form, "30袋").findViewById(R.id.et_selling_price);
        // Waits until the batch has changed the price shown in the row.
        TestBackend.waitFor(() -> !"89.00".equals(batched.getText().toString()));
        String price = batched.getText().toString();
        ((EditText) row(form, "15袋").findViewById(R.id.et_selling_price)).setText("52");
        tap(edit.findViewById(R.id.tv_save));
        TestBackend.waitFor(edit::isFinishing);
        // BigDecimal equals also compares scale, so the shown price and the stored one must have
        // the same number of decimals.
        assertEquals(new java.math.BigDecimal(price), new java.math.BigDecimal(goods(id).specs.get(0).price));
        // The 52 typed for the second spec is stored as 52.00.
        assertEquals("52.00", goods(id).specs.get(1).price);
    }
}
