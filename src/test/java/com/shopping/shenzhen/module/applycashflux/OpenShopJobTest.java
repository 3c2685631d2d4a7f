/*
 * Robolectric test of a 小微 merchant application by seed user 11106, walking through the agreement,
 * the notice and four form steps to the waiting and status screens. The backend starts once per
 * class, and its state is kept for the final check. Each test resets statics and logs in first.
 * Screens are opened and advanced with RunShopJobsTest's helpers, and onTop fakes the running task
 * so that handlers checking the top screen act. The test ends by reading the last stored
 * application from the backend state under its lock.
 */
package com.shopping.shenzhen.module.applycashflux;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.shopping.shenzhen.R;
import com.shopping.shenzhen.TestBackend;
import com.shopping.shenzhen.module.dialog.AddShopTypeDialog;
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

import java.util.Collections;

import backend.State;
import de.greenrobot.event.EventBus;

import static com.shopping.shenzhen.TestBackend.type;
import static com.shopping.shenzhen.module.shop.RunShopJobsTest.next;
import static com.shopping.shenzhen.module.shop.RunShopJobsTest.open;
import static com.shopping.shenzhen.module.shop.RunShopJobsTest.pickPhoto;
import static com.shopping.shenzhen.module.shop.RunShopJobsTest.row;
import static com.shopping.shenzhen.module.shop.RunShopJobsTest.shows;
import static com.shopping.shenzhen.module.shop.RunShopJobsTest.tap;
import static com.shopping.shenzhen.module.shop.RunShopJobsTest.waitDialog;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Job 37: seed user 11106 applies for a 小微 payment account through the four steps. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class OpenShopJobTest {
    /** The answers a test's screens wait for come and run before it ends (TestBackend.settle). */
    @Rule
    public final TestRule answers = TestBackend.answersRunInTheirTest();

    /**
     * Backend state shared by the class, read at the end to check the stored application.
     */
    static State state;

    @BeforeClass
    public static void backend() throws Exception {
        state = TestBackend.start().state;
    }

    @Before
    public void applicant() throws Exception {
        TestBackend.resetStatics();
        TestBackend.loginAs("sid-11106-applicant");
    }

    /** EventBus handlers that ask whether their screen is on top read the running task. */
    static void onTop(Class<? extends Activity> type) {
        // Replaces the activity manager's task list with one task whose top is the given screen,
        // so handlers that read the running task see it in front.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(RuntimeEnvironment.getApplication(), type);
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                .setTasks(Collections.singletonList(task));
    }

    @Test
    public void job37_applicationGoesThroughItsFourStepsAndAMissingFieldIsRefused() throws Exception {
        ChooseMainTypeActivity choose = open(ChooseMainTypeActivity.class, new Intent());
        Intent[] started = new Intent[1];
        // The tap is repeated until an activity starts, and the started intent is kept in the
        // array for the next screen.
        TestBackend.waitFor(() -> {
            tap(choose.findViewById(R.id.view_xiaowei));
            return (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null;
        });
        EnterApplyActivity agreement = open(EnterApplyActivity.class, started[0]);
        tap(agreement.findViewById(R.id.tv_next));
        // Next before ticking the agreement box is refused with a toast.
        assertEquals("请先认真阅读商家服务协议，并选中同意", ShadowToast.getTextOfLatestToast());
        tap(agreement.findViewById(R.id.iv_check));
        tap(agreement.findViewById(R.id.tv_next));
        tap(next(EnterApplyNoticeActivity.class).findViewById(R.id.tv_next));

        ApplyCashFluxActivity1 step1 = next(ApplyCashFluxActivity1.class);
        tap(step1.findViewById(R.id.tv_next));
        // Step 1 refuses an empty phone first.
        assertEquals("请输入联系电话", ShadowToast.getTextOfLatestToast());
        type(step1, R.id.et_phone, "13811000006");
        type(step1, R.id.et_email, "wu@example.com");
        tap(step1.findViewById(R.id.tv_next));

        ApplyCashFluxActivity2 step2 = next(ApplyCashFluxActivity2.class);
        // pickPhoto fills the three identity images that step 2 takes.
        pickPhoto(step2, R.id.iv_card_front);
        pickPhoto(step2, R.id.iv_card_reverse);
        pickPhoto(step2, R.id.iv_personal_picture);
        type(step2, R.id.et_name, "吴小明");
        type(step2, R.id.et_card_id, "110101199001011234");
        type(step2, R.id.et_card_id_expiry_date, "2035-01-01");
        tap(step2.findViewById(R.id.tv_next));

        ApplyCashFluxActivity3 step3 = next(ApplyCashFluxActivity3.class);
        type(step3, R.id.et_business_number, "吴小明");
        type(step3, R.id.et_bank_num, "6225880000001106");
        // The bank picker's handlers check the top activity, so step 3 is set as the running task
        // first.
        onTop(ApplyCashFluxActivity3.class);
        // Taps until a fragment is added; executePendingTransactions commits the dialog at once,
        // so the fragment list is not empty.
        TestBackend.waitFor(() -> {
            tap(step3.findViewById(R.id.tv_open_bank_right));
            step3.getSupportFragmentManager().executePendingTransactions();
            return !step3.getSupportFragmentManager().getFragments().isEmpty();
        });
        View banks = waitDialog(step3, AddShopTypeDialog.class);
        row(banks, "招商银行").performClick();
        tap(banks.findViewById(R.id.tv_save));
        tap(step3.findViewById(R.id.tv_open_bank_address_right));
        View region = waitDialog(step3, ApplyCashFluxAddressDialog.class);
        row(region, "北京市").performClick();
        // 北京市 is both province and city, so the extra argument picks another row with the same
        // text for the city level.
        row(region, "北京市", 2).performClick();
        row(region, "东城区").performClick();
        // Waits until the chosen bank shows on step 3 before going on.
        TestBackend.waitFor(() -> shows(step3.getWindow().getDecorView(), "招商银行"));
        tap(step3.findViewById(R.id.tv_next));

        ApplyCashFluxActivity4 step4 = next(ApplyCashFluxActivity4.class);
        type(step4, R.id.et_online_shop_name, "小吴的家居馆");
        // the dialog gets the types store/category.html has brought by then: one opened before is empty, so close it
        TestBackend.waitFor(() -> {
            tap(step4.findViewById(R.id.tv_shop_type));
            step4.getSupportFragmentManager().executePendingTransactions();
            TestBackend.idle(50);
            // An open dialog counts only once it lists 家居百货; otherwise every AddShopTypeDialog is
            // dismissed and the loop taps again.
            View opened = RunShopJobsTest.dialog(step4.getSupportFragmentManager(), AddShopTypeDialog.class);
            if (opened != null && shows(opened, "家居百货")) return true;
            for (androidx.fragment.app.Fragment f : step4.getSupportFragmentManager().getFragments()) {
                if (f instanceof AddShopTypeDialog) ((AddShopTypeDialog) f).dismiss();
            }
            step4.getSupportFragmentManager().executePendingTransactions();
            return false;
        });
        View categories = waitDialog(step4, AddShopTypeDialog.class);
        row(categories, "家居百货").performClick();
        tap(categories.findViewById(R.id.tv_save));
        // Commit submits the application and leads to the waiting screen.
        tap(step4.findViewById(R.id.tv_commit));

        EnterApplyWaitActivity wait = next(EnterApplyWaitActivity.class);
        // Step 1 finishing shows that the earlier steps close after submit.
        TestBackend.waitFor(step1::isFinishing);
        tap(wait.findViewById(R.id.tv_back));
        CheckStatusActivity status = next(CheckStatusActivity.class);
        View shown = status.getWindow().getDecorView();
        // The status screen must show the pending state and values from steps 2, 3 and 4.
        TestBackend.waitFor(() -> shows(shown, "审核中") && shows(shown, "吴小明") && shows(shown, "家居百货")
                && shows(shown, "东城区"));
        synchronized (state) {
            // The newest application is last in the list; its user, status 1 and bank name check
            // what the backend stored.
            State.Apply apply = state.applies.get(state.applies.size() - 1);
            assertEquals("11106", apply.user_id);
            assertEquals(1, apply.status);
            assertEquals("招商银行", apply.fields.get("bank_name"));
        }
    }
}
