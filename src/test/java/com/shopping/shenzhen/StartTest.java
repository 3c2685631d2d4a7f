package com.shopping.shenzhen;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.shopping.shenzhen.module.home.HomeActivity;
import com.shopping.shenzhen.module.home.HomeFragmentNew;
import com.shopping.shenzhen.module.login.WelcomeActivity;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start (README): the app as Android starts it, through App and the launcher, against the backend stand-in;
 * once it settles on the home screen it prints the activity, the tab in front and the texts it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /** The answers a test's screens wait for come and run before it ends (TestBackend.settle). */
    @Rule
    public final TestRule answers = TestBackend.answersRunInTheirTest();

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    @Test
    public void opensToTheHomeScreen() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), WelcomeActivity.class);
        Robolectric.buildActivity(WelcomeActivity.class, launcher).setup();
        Intent[] next = new Intent[1];
        TestBackend.waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(HomeActivity.class.getName(), next[0].getComponent().getClassName());

        FragmentActivity home = Robolectric.buildActivity(HomeActivity.class, next[0]).setup().get();
        List<List<String>> texts = new ArrayList<>();
        TestBackend.waitFor(() -> {
            texts.add(0, TestBackend.texts(home.getWindow().getDecorView()));
            return texts.get(0).size() > 8;
        });
        String front = "";
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                front = f.getClass().getSimpleName();
            }
        }
        System.out.println("activity: " + home.getClass().getSimpleName() + "\ntab: " + front + "\ntexts: " + texts.get(0));
        assertEquals(HomeFragmentNew.class.getSimpleName(), front);
        assertTrue(texts.get(0).toString(), texts.get(0).contains("推荐"));
    }
}
