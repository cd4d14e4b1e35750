/*
 * Runs the main activity's upcoming-matches tab under Robolectric, first against the stub API
 * server and then against a failing URL or a HandServer with canned replies. setUp starts AppHost
 * and points the main API at its stub server, and tearDown closes it and stops any HandServer the
 * test made. The first test waits for the list, checks its four rows and their texts, then pulls
 * to refresh and waits for a new adapter. The others switch the static BaseFragment.baseUrl before
 * a tab loads, then check which toast appears, that the spinner stops, and that a tab left early
 * shows nothing.
 */
package app.cricket.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.example.cricketlivescore.activities.MultiHomeActivity;
import com.livescore.matchschedule.matchlive.AppHost;
import com.livescore.matchschedule.matchlive.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import app.adapters.UpcomingMatchAdapter;
import stubserver.CricketStubServer;

@RunWith(RobolectricTestRunner.class)
public class UpcomingMatchesFragmentTest {
    /**
     * Stub server from AppHost.start(), handed to AppHost.useMainApi so fragments call it unless a
     * test overrides baseUrl.
     */
    private CricketStubServer server;
    /**
     * Only the failure test creates it, so it stays null elsewhere and tearDown must check before
     * stopping it.
     */
    private HandServer ownServer;

    @Before
    public void setUp() throws Exception {
        server = AppHost.start();
        AppHost.useMainApi(server);
    }

    @After
    public void tearDown() {
        AppHost.close();
        // Stopped after AppHost.close() so a server made in one test never answers the next.
        if (ownServer != null) {
            ownServer.stop();
        }
    }

    /**
     * A finger pulls the list down from its top; true when the layout takes it (spinner on). The layout's own call of
     * its listener waits for a view animation's end, which Robolectric never reaches (robolectric#5375): made here.
     */
    private static boolean pull(SwipeRefreshLayout layout) throws Exception {
        // One down time for every event, so the layout treats them as a single gesture.
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        // Starts 10 px below the top edge, where the list is still scrolled to its top.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int i = 1; i <= 10; i++) {
            // Each move is 20 ms and 40 px further on: at i = 10 the finger is at y = 410 at t +
            // 200 ms.
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x, 10 + i * 40, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 250, MotionEvent.ACTION_UP, x, 410, 0));
        // Runs queued main-thread work so isRefreshing reflects the gesture before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        if (!layout.isRefreshing()) {
            return false;
        }
        // The private listener field is read by reflection, so renaming it in the library makes
        // getDeclaredField throw and fails the test.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        return true;
    }

    @Test
    public void upcomingTabListsServerMatchesAndPullReloads() throws Exception {
        MultiHomeActivity main = MainTabs.open();
        UpcomingMatchesFragment upcoming = MainTabs.tab(main, R.id.navigation_upcoming, UpcomingMatchesFragment.class);
        // The adapter is set and the spinner stopped only after the first reply is handled, and
        // both are polled for up to 10 s.
        assertTrue(AppHost.runUntil(() -> upcoming.adapter != null && !upcoming.swipeRefresh.isRefreshing(), 10000));
        assertEquals(4, upcoming.adapter.getItemCount());
        // Gives the list 300 ms before its row texts are read.
        AppHost.run(300);
        List<String> texts = AppHost.texts(upcoming.recyclerView);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("13th Match", "Saint Lucia Kings", "Jamaica Tallawahs")));

        // The reload is detected by identity: a refresh that has finished installs a different
        // adapter object.
        UpcomingMatchAdapter first = upcoming.adapter;
        assertTrue(pull(upcoming.swipeRefresh));
        assertTrue(AppHost.runUntil(() -> upcoming.adapter != first && !upcoming.swipeRefresh.isRefreshing(), 10000));
        assertEquals(4, upcoming.adapter.getItemCount());
    }

    @Test
    public void failedCallAndServerErrorShowToasts() throws Exception {
        // baseUrl is static and shared by every fragment, so it has to be set before the tab
        // opens; calls to this URL are expected to fail.
        BaseFragment.baseUrl = "http://localhost:9/api/";
        MultiHomeActivity main = MainTabs.open();
        UpcomingMatchesFragment failed = MainTabs.tab(main, R.id.navigation_upcoming, UpcomingMatchesFragment.class);
        String weak = main.getString(R.string.inter_conn_weak);
        // A failed call is expected to end in the weak-connection toast.
        assertTrue(AppHost.runUntil(() -> weak.equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertFalse(failed.swipeRefresh.isRefreshing());

        ownServer = new HandServer();
        BaseFragment.baseUrl = ownServer.apiUrl();
        // A reply with success false is expected to show the api_error string rather than the
        // server's msg.
        ownServer.answers.put("/api/upcomingMatches", "{\"success\":false,\"msg\":\"Server busy\",\"AllMatch\":[]}");
        // Leaving for home and coming back yields a new fragment whose load now goes to ownServer.
        MainTabs.tab(main, R.id.navigation_home, HomeFragment.class);
        UpcomingMatchesFragment refused = MainTabs.tab(main, R.id.navigation_upcoming, UpcomingMatchesFragment.class);
        String apiError = main.getString(R.string.api_error);
        assertTrue(AppHost.runUntil(() -> apiError.equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertFalse(refused.swipeRefresh.isRefreshing());

        // A successful reply without matches stops the spinner too.
        ownServer.answers.put("/api/upcomingMatches", "{\"success\":true,\"AllMatch\":[]}");
        MainTabs.tab(main, R.id.navigation_home, HomeFragment.class);
        UpcomingMatchesFragment none = MainTabs.tab(main, R.id.navigation_upcoming, UpcomingMatchesFragment.class);
        // Only the spinner is checked here, since an empty list shows no toast to wait for.
        assertTrue(AppHost.runUntil(() -> !none.swipeRefresh.isRefreshing(), 5000));
    }

    @Test
    public void aFailureThatArrivesAfterTheTabIsLeftShowsNothing() throws Exception {
        BaseFragment.baseUrl = "http://localhost:9/api/";
        MultiHomeActivity main = MainTabs.open();
        // Each transaction is run at once, so the upcoming fragment is replaced before its failing
        // call returns.
        main.showFragment(new UpcomingMatchesFragment());
        main.getSupportFragmentManager().executePendingTransactions();
        main.showFragment(new HomeFragment());
        main.getSupportFragmentManager().executePendingTransactions();
        // Two seconds is enough for the failure to arrive after the tab is gone.
        AppHost.run(2000);
        assertFalse(main.getString(R.string.inter_conn_weak).equals(ShadowToast.getTextOfLatestToast()));
    }
}
