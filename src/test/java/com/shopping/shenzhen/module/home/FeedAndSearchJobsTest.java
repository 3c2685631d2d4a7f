/*
 * Checks the home feed and the search screens against TestBackend on a tall 1600dp screen. Tests
 * open HomeActivity through home() and reach the recommended or followed feed through page(),
 * which searches HomeFragmentNew's child fragments. They then wait either on the feed's loaded
 * liveList or on the texts in the view tree. A change made to the server's lives happens under
 * synchronized(state) and is undone in a finally. Search tests follow the intent each screen
 * starts (nextStarted), build the next activity from it, and check the history stored under the
 * SPUtils key save_search.
 */
package com.shopping.shenzhen.module.home;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.shopping.shenzhen.R;
import com.shopping.shenzhen.TestBackend;
import com.shopping.shenzhen.base.App;
import com.shopping.shenzhen.module.login.LoginActivity;
import com.shopping.shenzhen.module.search.SearchActivity;
import com.shopping.shenzhen.module.search.SearchSecondActivity;
import com.shopping.shenzhen.module.shop.ShopDetailActivity;
import com.shopping.shenzhen.utils.SPUtils;
import com.shopping.shenzhen.view.LoopViewPager;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.State;

import static com.shopping.shenzhen.TestBackend.idle;
import static com.shopping.shenzhen.TestBackend.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 12 (the home feed) and 13 (search), from the home screen as the app opens it. A tall screen: the feed's grid
 * lays out only what is on screen, and the banners and the lives come in either order (on the default screen the lives
 * fall below the banner header, or the header, shown after the lives, sits above the top).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class FeedAndSearchJobsTest {
    /** The answers a test's screens wait for come and run before it ends (TestBackend.settle). */
    @Rule
    public final TestRule answers = TestBackend.answersRunInTheirTest();


    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    @Before
    public void reset() throws Exception {
        TestBackend.resetStatics();
    }

    /**
     * pslogin is passed as an intent extra: these tests use 1 when no one is logged in and 0 after
     * loginAs.
     */
    private static FragmentActivity home(int pslogin) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("pslogin", pslogin);
        return Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
    }

    /**
     * Looks only at the children of HomeFragmentNew and returns the HomeRecommendFragment whose
     * isRecommend matches: true gives the recommended feed, false the followed one. Returns null
     * while no such child is attached.
     */
    private static HomeRecommendFragment page(FragmentActivity home, boolean recommend) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (!(f instanceof HomeFragmentNew)) continue;
            for (Fragment child : f.getChildFragmentManager().getFragments()) {
                if (((HomeRecommendFragment) child).isRecommend == recommend) return (HomeRecommendFragment) child;
            }
        }
        return null;
    }

    /** The lives the feed lists (its grid lays out only the rows on screen). */
    private static List<String> themes(HomeRecommendFragment feed) {
        List<String> out = new java.util.ArrayList<>();
        for (com.shopping.shenzhen.bean.home.LiveListBean l : feed.liveList) out.add(l.theme);
        return out;
    }

    /** The tab titles take the tap on their frame, not on the text. */
    private static void tapTitle(View screen, String title) {
        // withText finds the view showing the title; the loop climbs to the nearest ancestor with
        // a click listener, and that ancestor gets the click.
        View v = TestBackend.withText(screen, title);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
    }

    @Test
    public void homeFeedShowsRecommendedLivesAndBannersRefreshesAndOpensABanner() throws Exception {
        FragmentActivity home = home(1);
        View screen = home.getWindow().getDecorView();
        // Waiting for one theme on screen shows that the first page has loaded; the list is then
        // checked through liveList, where the other replay's theme is still absent.
        TestBackend.waitFor(() -> TestBackend.texts(screen).contains("夏装上新 直播间专享价"));
        HomeRecommendFragment feed = page(home, true);
        assertTrue(themes(feed).contains("脐橙产地直播回放"));
        assertFalse(themes(feed).contains("六号茶铺 采茶回放"));
        // The banner pager is shown only once the banners have arrived, so the count is read after
        // this wait.
        TestBackend.waitFor(() -> feed.viewpager.isShown());
        // two banners run now; the ended one is not served
        assertEquals(2, ((LoopViewPager.LoopAdapter<?>) feed.viewpager.getAdapter()).getShowingCount());

        // a pull to refresh brings a live the server now recommends
        State state = TestBackend.server.state;
        // Live 601 is set to recommended under the state lock. The finally sets it back to 0 even
        // when the wait fails, so later tests see the seeded feed.
        State.Live mine = null;
        synchronized (state) {
            for (State.Live l : state.lives) if (l.id == 601) mine = l;
            mine.recommend = 1;
        }
        try {
            // autoRefresh runs the pull-to-refresh as if the user pulled, and the feed reloads
            // from the server.
            feed.swipe.autoRefresh();
            TestBackend.waitFor(() -> themes(feed).contains("六号茶铺 采茶回放"));
        } finally {
            synchronized (state) {
                mine.recommend = 0;
            }
        }

        // the banner in front (the first one, goods?id=101) opens that goods' detail through jumpUrl
        feed.viewpager.setCurrentItem(1, false);
        // setCurrentItem(1, false) jumps without animation. After the 100 ms idle, the page in
        // front is the child whose left edge equals the pager's scrollX, which is how the loop
        // below picks it.
        idle(100);
        View front = null;
        for (int i = 0; i < feed.viewpager.getChildCount(); i++) {
            if (feed.viewpager.getChildAt(i).getLeft() == feed.viewpager.getScrollX()) front = feed.viewpager.getChildAt(i);
        }
        front.performClick();
        // Clicking the banner starts ShopDetailActivity with the extra id "101".
        Intent detail = nextStarted();
        assertEquals(ShopDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("101", detail.getStringExtra("id"));
    }

    @Test
    public void followedTabAsksAVisitorToLogInAndListsTheLivesOfFollowedAnchors() throws Exception {
        // No loginAs here, so tapping the followed tab starts LoginActivity, and the recommended
        // page stays the visible one.
        FragmentActivity visitor = home(1);
        TestBackend.waitFor(() -> TestBackend.withText(visitor.getWindow().getDecorView(), "关注") != null);
        tapTitle(visitor.getWindow().getDecorView(), "关注");
        idle(100);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(page(visitor, true).isVisible());

        TestBackend.loginAs("sid-10002-buyer"); // follows 10001 only
        // A fresh home is opened after logging in; its followed page is page(buyer, false).
        FragmentActivity buyer = home(0);
        View screen = buyer.getWindow().getDecorView();
        TestBackend.waitFor(() -> TestBackend.withText(screen, "关注") != null);
        tapTitle(screen, "关注");
        // The wait is on the followed page's own view, so themes shown on the recommended page do
        // not count.
        TestBackend.waitFor(() -> TestBackend.texts(page(buyer, false).getView()).contains("周末零食专场预告"));
        List<String> followed = TestBackend.texts(page(buyer, false).getView());
        assertTrue(followed.toString(), followed.contains("夏装上新 直播间专享价"));
        assertFalse(followed.toString(), followed.contains("老王的私享场"));
    }

    @Test
    public void searchFindsLiveRoomsAndKeepsAndClearsTheHistory() throws Exception {
        FragmentActivity home = home(1);
        TestBackend.waitFor(() -> home.findViewById(R.id.iv_search) != null && home.findViewById(R.id.iv_search).isShown());
        // iv_search is tapped only once it is shown; it starts SearchActivity, whose intent
        // nextStarted returns.
        home.findViewById(R.id.iv_search).performClick();
        Intent open = nextStarted();
        assertEquals(SearchActivity.class.getName(), open.getComponent().getClassName());

        Activity search = Robolectric.buildActivity(SearchActivity.class, open).setup().get();
        EditText field = search.findViewById(R.id.et_search);
        field.setText("六号茶铺");
        // onEditorAction with IME_ACTION_UNSPECIFIED submits the query as the keyboard's action
        // key would: SearchSecondActivity starts and the search screen finishes.
        field.onEditorAction(EditorInfo.IME_ACTION_UNSPECIFIED);
        Intent results = nextStarted();
        assertEquals(SearchSecondActivity.class.getName(), results.getComponent().getClassName());
        assertTrue(search.isFinishing());
        // The keyword is written into the history under save_search; the wait allows the write to
        // land after the screen has already changed.
        TestBackend.waitFor(() -> String.valueOf(SPUtils.get(App.mContext, "save_search", "")).contains("六号茶铺"));

        Activity found = Robolectric.buildActivity(SearchSecondActivity.class, results).setup().get();
        // Results are waited for by one matching theme; a second matching replay must be listed
        // and a theme without the keyword must not be.
        TestBackend.waitFor(() -> TestBackend.texts(found.getWindow().getDecorView()).contains("六号茶铺 新茶品鉴预告"));
        List<String> texts = TestBackend.texts(found.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("六号茶铺 采茶回放"));
        assertFalse(texts.toString(), texts.contains("夏装上新 直播间专享价"));

        // the next search screen shows the keyword in its history; the bin clears it for good
        Activity again = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // A new SearchActivity reads the saved history. The bin (iv_delete_all) removes the row,
        // hides tv_history and stores "[]" under save_search.
        assertNotNull(TestBackend.withText(again.getWindow().getDecorView(), "六号茶铺"));
        again.findViewById(R.id.iv_delete_all).performClick();
        assertNull(TestBackend.withText(again.getWindow().getDecorView(), "六号茶铺"));
        assertFalse(again.findViewById(R.id.tv_history).isShown());
        TestBackend.waitFor(() -> "[]".equals(SPUtils.get(App.mContext, "save_search", "")));
    }

    @Test
    public void searchRefusesABlankQueryAndFindsAnchorsByNickOrSaysNone() throws Exception {
        Activity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        EditText field = search.findViewById(R.id.et_search);
        field.setText("   ");
        // A query of only spaces is refused with a toast: no activity starts and the screen stays
        // open.
        field.onEditorAction(EditorInfo.IME_ACTION_UNSPECIFIED);
        assertEquals("请输入搜索内容哦", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(search.isFinishing());

        // type 1 searches anchors by nick: the nick 六号小铺 finds that anchor's replay and the
        // anchor's name row.
        Intent anchor = new Intent(RuntimeEnvironment.getApplication(), SearchSecondActivity.class)
                .putExtra("data", "六号小铺").putExtra("type", 1);
        Activity found = Robolectric.buildActivity(SearchSecondActivity.class, anchor).setup().get();
        TestBackend.waitFor(() -> TestBackend.texts(found.getWindow().getDecorView()).contains("六号茶铺 采茶回放"));
        assertTrue(TestBackend.texts(found.getWindow().getDecorView()).contains("六号小铺主"));

        Intent nobody = new Intent(RuntimeEnvironment.getApplication(), SearchSecondActivity.class)
                .putExtra("data", "六号茶铺").putExtra("type", 1); // a theme, not an anchor
        // Searching by type 1 with a theme matches no nick, so the screen shows its empty-result
        // message.
        Activity none = Robolectric.buildActivity(SearchSecondActivity.class, nobody).setup().get();
        TestBackend.waitFor(() -> TestBackend.texts(none.getWindow().getDecorView()).contains("搜索不到对应的主播或该主播还没有开播"));
    }

    @Test
    public void searchWithoutNetworkEndsTheRefreshAndShowsTheErrorRow() throws Exception {
        Intent query = new Intent(RuntimeEnvironment.getApplication(), SearchSecondActivity.class).putExtra("data", "六号茶铺");
        // The supplier builds the results screen for a plain keyword query and hands its root view
        // to loadFailsWithoutNetwork.
        TestBackend.loadFailsWithoutNetwork(() -> Robolectric.buildActivity(SearchSecondActivity.class, query).setup().get().getWindow().getDecorView());
    }
}
