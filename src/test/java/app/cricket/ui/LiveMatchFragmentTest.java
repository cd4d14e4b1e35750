/*
 * Drives the Live tab of the main screen against the app's local api. It checks which entries of
 * the live strip the tab keeps, that it keeps polling, what a tapped row sends to HomeActivity,
 * and how its empty state comes and goes. setUp starts AppHost and aims the app at its main api.
 * Tests that need other answers start a HandServer, whose answers map is keyed by request path,
 * and aim the static BaseFragment.baseUrl at it, so every fragment created afterwards asks that
 * server. tearDown puts the app back online and stops any such server.
 */
package app.cricket.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.cricketlivescore.activities.HomeActivity;
import com.example.cricketlivescore.activities.MultiHomeActivity;
import com.livescore.matchschedule.matchlive.AppHost;
import com.livescore.matchschedule.matchlive.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import app.cricket.model2.LiveLineMatch;

@RunWith(RobolectricTestRunner.class)
public class LiveMatchFragmentTest {
    /**
     * Set only by tests that need their own answers and null otherwise, so tearDown stops it only
     * when one was started.
     */
    private HandServer ownServer;

    @Before
    public void setUp() throws Exception {
        AppHost.useMainApi(AppHost.start());
    }

    @After
    public void tearDown() {
        AppHost.setOnline(true);
        AppHost.close();
        if (ownServer != null) {
            ownServer.stop();
        }
    }

    @Test
    public void liveTabListsOnlyLiveMatchesAndOpensOne() throws Exception {
        MultiHomeActivity main = MainTabs.open();
        LiveMatchFragment live = MainTabs.tab(main, R.id.navigation_live, LiveMatchFragment.class);
        // The server's strip has 10 entries; upcoming ones (bowler "0") and results (no live data) are dropped.
        assertTrue(AppHost.runUntil(() -> live.matches.size() == 3, 10000));
        // Filtering keeps the server's order, with 101 first and 102 last, so row 1 is match 103,
        // the one tapped below.
        assertEquals(101, ((LiveLineMatch) live.matches.get(0)).getMatchId());
        assertEquals(102, ((LiveLineMatch) live.matches.get(2)).getMatchId());
        assertTrue(AppHost.texts(HomeFragmentTest.row(live.recyclerView, 1).itemView).containsAll(
                Arrays.asList("Live", "England", "New Zealand", "212/4", "345/10 (98.4)")));
        assertEquals(View.GONE, live.emptyText.getVisibility());

        // Still polled: an emptied list is filled again.
        live.matches.clear();
        // Telling the adapter about the cleared list keeps the RecyclerView in step with it before
        // the next poll refills it.
        live.adapter.notifyDataSetChanged();
        assertTrue(AppHost.runUntil(() -> live.matches.size() == 3, 15000));

        AppHost.tapRow(live.recyclerView, 1);
        // Robolectric records the activity start the tap made, and getNextStartedActivity takes it
        // from that record.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // MatchId arrives as a string, and Match holds the short score text "ENG 212/4" rather
        // than the match title.
        assertEquals("103", next.getStringExtra("MatchId"));
        assertEquals("ENG 212/4", next.getStringExtra("Match"));
        assertEquals("Live", next.getStringExtra("MatchType"));
        assertEquals("Test", next.getStringExtra("MatchT"));
    }

    @Test
    public void offlinePollShowsTheMessageAndTheEmptyState() throws Exception {
        LiveMatchFragment live = MainTabs.tab(MainTabs.open(), R.id.navigation_live, LiveMatchFragment.class);
        assertTrue(AppHost.runUntil(() -> live.matches.size() == 3, 10000));
        // Going offline only after the three matches arrived shows that a later poll, not the
        // first load, produces the empty state.
        AppHost.setOnline(false);
        assertTrue(AppHost.runUntil(() -> live.emptyText.getVisibility() == View.VISIBLE, 5000));
        assertEquals(View.VISIBLE, live.animationView.getVisibility());
        // The failed poll must also report the loss of network to the user through a toast.
        assertEquals("No network connection", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPollThatBreaksOffStillTellsTheListOfItsClearedRows() throws Exception {
        ownServer = new HandServer();
        // The server is set before the tab opens, so the fragment's very first request reaches it.
        BaseFragment.baseUrl = ownServer.apiUrl();
        // A live match, then an entry whose config holds no data.
        ownServer.answers.put("/api/LiveLine", "[{\"MatchId\":301,\"Result\":\"\",\"Title\":\"3rd T20I\",\"jsonruns\":\"\","
                + "\"jsondata\":\"{\\\"jsondata\\\":{\\\"bowler\\\":\\\"Bumrah\\\",\\\"title\\\":\\\"A vs B 3rd Match | x\\\"}}\"},"
                + "{\"MatchId\":302,\"Result\":\"\",\"Title\":\"4th T20I\",\"jsondata\":\"{}\",\"jsonruns\":\"\"}]");
        LiveMatchFragment live = MainTabs.tab(MainTabs.open(), R.id.navigation_live, LiveMatchFragment.class);
        // A one-element array lets the anonymous observer count calls, because locals captured by
        // an inner class must be effectively final.
        int[] told = {0};
        live.adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                told[0]++;
            }
        });
        // This passes only if the one usable match is listed and the adapter heard onChanged, so
        // the entry with an empty config must not prevent the notification.
        assertTrue(AppHost.runUntil(() -> live.matches.size() == 1 && told[0] > 0, 5000));
    }

    @Test
    public void emptyStateWhenNoneIsLiveOrTheCallFailsGoesWhenLiveMatchesReturn() throws Exception {
        // Saved after setUp so the main api can be restored mid-test, and the same fragment's
        // polls can then use it.
        String mainApi = BaseFragment.baseUrl;
        // An answer with an upcoming match (bowler "0") and a finished one (no live data) only.
        ownServer = new HandServer();
        BaseFragment.baseUrl = ownServer.apiUrl();
        ownServer.answers.put("/api/LiveLine", "[{\"MatchId\":301,\"Result\":\"\",\"Title\":\"3rd T20I\",\"jsonruns\":\"\","
                + "\"jsondata\":\"{\\\"jsondata\\\":{\\\"bowler\\\":\\\"0\\\",\\\"title\\\":\\\"A vs B 3rd Match | x\\\"}}\"},"
                + "{\"MatchId\":216,\"Result\":\"A won\",\"Title\":\"11th Match\",\"jsondata\":\"\",\"jsonruns\":\"\"}]");
        MultiHomeActivity main = MainTabs.open();
        LiveMatchFragment none = MainTabs.tab(main, R.id.navigation_live, LiveMatchFragment.class);
        assertTrue(AppHost.runUntil(() -> none.emptyText.getVisibility() == View.VISIBLE, 10000));
        assertEquals(View.VISIBLE, none.animationView.getVisibility());
        // Both entries are filtered out, so the adapter reports no rows at all.
        assertEquals(0, none.adapter.getItemCount());
        assertTrue(AppHost.texts(none.getView()).contains("No live matches right now"));

        // The test treats this address as unreachable, so the request fails, and the fragment must
        // show the same empty state as for an empty answer.
        BaseFragment.baseUrl = "http://localhost:9/api/";
        // Switching to Home and back makes the Live tab request again, this time from the failing
        // address.
        MainTabs.tab(main, R.id.navigation_home, HomeFragment.class);
        LiveMatchFragment failed = MainTabs.tab(main, R.id.navigation_live, LiveMatchFragment.class);
        assertTrue(AppHost.runUntil(() -> failed.emptyText.getVisibility() == View.VISIBLE, 10000));
        assertEquals(View.VISIBLE, failed.animationView.getVisibility());

        // Live matches again: the empty state goes.
        BaseFragment.baseUrl = mainApi;
        // The same fragment recovers with no new tap, which holds only if each poll reads
        // BaseFragment.baseUrl afresh.
        assertTrue(AppHost.runUntil(() -> failed.matches.size() == 3, 10000));
        assertEquals(View.GONE, failed.emptyText.getVisibility());
        assertEquals(View.GONE, failed.animationView.getVisibility());
    }
}
