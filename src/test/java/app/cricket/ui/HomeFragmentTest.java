/*
 * Exercises the home tab of the main screen against the stub server or a HandServer. It covers the
 * polled live strip, the upcoming list, the footer saved to settings, the tiles that open other
 * screens, and the shutdown of the poll. loadedHome opens the main tabs and waits for both lists;
 * row scrolls the strip so that a holder exists before it is read. Tests that use a HandServer set
 * BaseFragment.baseUrl before opening the tabs and stop the server in finally.
 */
package app.cricket.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.cricketlivescore.activities.HomeActivity;
import com.example.cricketlivescore.activities.IplTeamActivity;
import com.example.cricketlivescore.activities.IplWinnerActivity;
import com.example.cricketlivescore.activities.MultiHomeActivity;
import com.example.cricketlivescore.activities.RecordCornerActivity;
import com.example.cricketlivescore.activities.VenueActivity;
import com.example.cricketlivescore.utility.CricketExpertApplication;
import com.livescore.matchschedule.matchlive.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.adapters.LiveMatchesAdapter.LiveMatchViewHolder;
import stubserver.CricketStubServer;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    private CricketStubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppHost.start();
        // Each test starts with the main API on the stub server; the HandServer tests then set
        // BaseFragment.baseUrl themselves.
        AppHost.useMainApi(server);
    }

    @After
    public void tearDown() {
        AppHost.close();
    }

    private static HomeFragment loadedHome() throws InterruptedException {
        HomeFragment home = MainTabs.shown(MainTabs.open(), HomeFragment.class);
        // Waits up to ten seconds for the strip to reach ten entries and for upcomingAdapter to be
        // set.
        assertTrue(AppHost.runUntil(() -> home.matchItems.size() == 10 && home.upcomingAdapter != null, 10000));
        return home;
    }

    static LiveMatchViewHolder row(RecyclerView list, int position) {
        // A RecyclerView has holders only for laid-out positions, so the list is scrolled and the
        // main looper idled to run layout before the holder is looked up; a position that was not
        // laid out gives null.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return (LiveMatchViewHolder) list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void homeShowsPolledLiveStripUpcomingListAndSavesFooter() throws Exception {
        HomeFragment home = loadedHome();

        // The strip: live 101, 103, 102, then upcoming 303 (today), 304, 301, 302, then results 216, 204, 215.
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            labels.add(row(home.matchesRecycler, i).liveLabel.getText().toString());
        }
        assertEquals(Arrays.asList("Live", "Live", "Live", "Today", "Upcoming", "Upcoming", "Upcoming",
                "Result", "Result", "Result"), labels);
        List<String> live = AppHost.texts(row(home.matchesRecycler, 0).itemView);
        // Row 0 is the first live match, so its texts hold both teams, both scores, the overs and
        // both rates.
        assertTrue(live.toString(), live.containsAll(Arrays.asList("India", "Australia", "142/3", "180/6 (20.0)",
                "15.2", "38", "40")));
        List<String> result = AppHost.texts(row(home.matchesRecycler, 7).itemView);
        assertTrue(result.toString(), result.contains("Guyana Amazon Warriors won by 9 wickets"));

        assertEquals(4, home.upcomingAdapter.getItemCount());
        // The texts are polled for up to two seconds, since the rows are laid out only after the
        // adapter is set.
        assertTrue(AppHost.runUntil(() -> AppHost.texts(home.upcomingRecycler).containsAll(
                Arrays.asList("13th Match", "Saint Lucia Kings", "3rd T20I")), 2000));

        SharedPreferences prefs = CricketExpertApplication.getInstance().sharedPreferences;
        assertEquals("Ball by ball tips from our experts", prefs.getString("starMainfooter", null));
        // The saved footer image URL is the stub server's base plus the image path, so it depends
        // on which server the reply came from.
        assertEquals(server.baseUrl() + "images/footer-banner.png", prefs.getString("starMainfooterurl", null));
        assertEquals("https://www.example.com/cricket-expert", prefs.getString("starMainfooterredirect", null));

        // The poll goes on every second: an emptied strip is filled again.
        home.matchItems.clear();
        home.matchAdapter.notifyDataSetChanged();
        assertTrue(AppHost.runUntil(() -> home.matchItems.size() == 10, 15000));
    }

    @Test
    public void stripKeepsAMatchWhoseConfigHoldsNoData() throws Exception {
        HandServer hand = new HandServer();
        BaseFragment.baseUrl = hand.apiUrl();
        // One entry's config is an empty object and the other's an empty string; both must stay in
        // the strip, giving two items.
        hand.answers.put("/api/LiveLine", "[{\"MatchId\":1,\"jsondata\":\"{}\"},{\"MatchId\":2,\"jsondata\":\"\"}]");
        try {
            HomeFragment home = MainTabs.shown(MainTabs.open(), HomeFragment.class);
            assertTrue(AppHost.runUntil(() -> home.matchItems.size() == 2, 5000));
        } finally {
            hand.stop();
        }
    }

    @Test
    public void spinnerStopsWhenTheUpcomingReplyReportsFailure() throws Exception {
        HandServer hand = new HandServer();
        BaseFragment.baseUrl = hand.apiUrl();
        // The strip's poll breaks off on an entry without config, so only the upcoming reply can stop the spinner.
        hand.answers.put("/api/LiveLine", "[{\"MatchId\":1}]");
        hand.answers.put("/api/upcomingMatches", "{\"success\":false,\"AllMatch\":[]}");
        try {
            HomeFragment home = MainTabs.shown(MainTabs.open(), HomeFragment.class);
            assertTrue(AppHost.runUntil(() -> !home.swipeRefresh.isRefreshing(), 5000));
        } finally {
            hand.stop();
        }
    }

    @Test
    public void tapOnLiveMatchOpensMatchScreen() throws Exception {
        HomeFragment home = loadedHome();
        AppHost.tapRow(home.matchesRecycler, 0);

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // The extras carry the match id as a string, the short team name with its score, the row's
        // label and the format.
        assertEquals("101", next.getStringExtra("MatchId"));
        assertEquals("IND 142/3", next.getStringExtra("Match"));
        assertEquals("Live", next.getStringExtra("MatchType"));
        assertEquals("T20", next.getStringExtra("MatchT"));
    }

    @Test
    public void tilesOpenWinnersTeamsVenuesAndRecords() {
        HomeFragment home = MainTabs.shown(MainTabs.open(), HomeFragment.class);
        // Tiles and the screens they should open are paired by index.
        View[] tiles = {home.iplWinnerLayout, home.teamLayout, home.venuesLayout, home.recordLayout};
        Class<?>[] screens = {IplWinnerActivity.class, IplTeamActivity.class, VenueActivity.class, RecordCornerActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            // Each started activity is read right after the looper idles, so every tile is checked
            // against its own intent.
            tiles[i].performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
        }
    }

    @Test
    public void noPollIsLeftRunningWhenTheMainScreenCloses() {
        ActivityController<MultiHomeActivity> main = Robolectric.buildActivity(MultiHomeActivity.class).create();
        List<HomeFragment> homes = new ArrayList<>();
        // Registered after create but before start; it catches each fragment whose view is created
        // in this manager, and false leaves child managers out.
        main.get().getSupportFragmentManager().registerFragmentLifecycleCallbacks(
                new FragmentManager.FragmentLifecycleCallbacks() {
                    @Override
                    public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle state) {
                        homes.add((HomeFragment) f);
                    }
                }, false);
        main.start().postCreate(null).resume().visible();
        // The lifecycle runs all the way to destroy; any home fragment still holding
        // refreshExecutor after that counts as a poll left running.
        main.pause().stop().destroy();
        int running = 0;
        for (HomeFragment home : homes) {
            if (home.refreshExecutor != null) {
                // Shut down here so a leaked poll does not run on into later tests, even when the
                // assertion fails.
                home.refreshExecutor.shutdownNow();
                running++;
            }
        }
        assertEquals("polls left running", 0, running);
    }
}
