/*
 * Opens HomeActivity with the extras a tapped match sends and walks the MatchTabsFragment pages in
 * tab order: 1 scorecard, 2 odds, 3 players, 4 stats. Each page is reached by clicking its tab and
 * draining the main looper. It is then read through the fragment's own fields and the texts of its
 * rows. The main api serves a full live match. Tests that need odd or failed replies serve their
 * own paths from a HandServer and set BaseFragment.baseUrl before the activity opens; tearDown
 * stops that server.
 */
package app.cricket.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.cricketlivescore.activities.HomeActivity;
import com.google.android.material.tabs.TabLayout;
import com.livescore.matchschedule.matchlive.AppHost;
import com.livescore.matchschedule.matchlive.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.adapters.StatsPagerAdapter;

@RunWith(RobolectricTestRunner.class)
public class MatchPagesTest {
    private HandServer hand;

    @Before
    public void setUp() throws Exception {
        AppHost.useMainApi(AppHost.start());
    }

    @After
    public void tearDown() {
        AppHost.close();
        if (hand != null) {
            hand.stop();
        }
    }

    /**
     * Only the id and the type vary between tests, while Match is always "Match " plus the id and
     * MatchT is T20. The cast requires a MatchTabsFragment to be in match_container once launch
     * returns.
     */
    private static MatchTabsFragment open(String matchId, String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)
                .putExtra("MatchId", matchId).putExtra("Match", "Match " + matchId)
                .putExtra("MatchType", type).putExtra("MatchT", "T20");
        HomeActivity home = AppHost.launch(HomeActivity.class, intent).get();
        return (MatchTabsFragment) home.getSupportFragmentManager().findFragmentById(R.id.match_container);
    }

    private static void tapTab(TabLayout tabs, int position) {
        // Clicking the tab's own view selects it as a user would, and the idle lets the page
        // switch and its loading start.
        tabs.getTabAt(position).view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> tabTitles(TabLayout tabs) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(String.valueOf(tabs.getTabAt(i).getText()));
        }
        return titles;
    }

    /** The scorecard as "team Inning n" -> names of the batting rows under that header. */
    private static Map<String, List<String>> scorecard(ViewGroup card) {
        // LinkedHashMap keeps the innings in the order their headers appear, and a repeated header
        // key would replace the earlier list.
        Map<String, List<String>> innings = new LinkedHashMap<>();
        List<String> rows = null;
        for (int i = 0; i < card.getChildCount(); i++) {
            View item = card.getChildAt(i);
            TextView team = item.findViewById(R.id.txtInningTeam);
            TextView name = item.findViewById(R.id.txtBatName);
            // A header row opens a new list that later batting rows join. A batting row met before
            // any header finds rows still null, so the card must start with a header. Rows with
            // neither id are skipped.
            if (team != null) {
                rows = new ArrayList<>();
                innings.put(team.getText() + " " + ((TextView) item.findViewById(R.id.txtInningNo)).getText(), rows);
            } else if (name != null) {
                rows.add(name.getText().toString());
            }
        }
        return innings;
    }

    private static List<String> rowTexts(RecyclerView list, int position) {
        // Scrolling first gets a holder bound at that position, since
        // findViewHolderForAdapterPosition gives null for a row that has not been laid out.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return AppHost.texts(list.findViewHolderForAdapterPosition(position).itemView);
    }

    @Test
    public void liveMatchPagesShowScorecardOddsPlayersAndStats() throws Exception {
        MatchTabsFragment tabs = open("101", "Live");

        tapTab(tabs.tabLayout, 1);
        ScorecardFragment card = (ScorecardFragment) tabs.fragments.get(1);
        assertTrue(AppHost.runUntil(() -> card.playingXiView.getChildCount() > 0, 5000));
        Map<String, List<String>> innings = scorecard(card.playingXiView);
        assertEquals(2, innings.size());
        // There are two innings, keyed by team and inning number, and India's second-innings block
        // holds eleven batting rows.
        assertEquals(11, innings.get("India Inning 2").size());
        assertEquals("Travis Head", innings.get("Australia Inning 1").get(0));
        assertTrue(AppHost.texts(card.playingXiView).containsAll(Arrays.asList("142/3", "180/6", "not out")));

        tapTab(tabs.tabLayout, 2);
        GroupFragment odds = (GroupFragment) tabs.fragments.get(2);
        // The wait ends when oddsAdapter is set. By then the spinner must have stopped and the
        // no-data layout must have stayed hidden.
        assertTrue(AppHost.runUntil(() -> odds.oddsAdapter != null, 5000));
        assertFalse(odds.swipeRefresh.isRefreshing());
        assertEquals(View.GONE, odds.noDataLayout.getVisibility());
        assertEquals(3, odds.recyclerView.getAdapter().getItemCount());
        assertTrue(rowTexts(odds.recyclerView, 2).containsAll(Arrays.asList("India", "135/3", "15.0", "40", "42", "150", "152")));
        // the time of "dd-MM-yyyy 20:41:05", from its space up to the last colon
        TextView time = odds.recyclerView.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.time);
        assertEquals(" 20:41", time.getText().toString());

        tapTab(tabs.tabLayout, 3);
        PlayingXiFragment players = (PlayingXiFragment) tabs.fragments.get(3);
        // The two team tabs are titled with the side's name, its score in brackets and a trailing
        // space.
        assertTrue(AppHost.runUntil(() -> players.tabLayout.getTabCount() == 2, 5000));
        assertEquals(Arrays.asList("India (142/3) ", "Australia (180/6) "), tabTitles(players.tabLayout));
        RecyclerView teamA = ((TeamCFragment) players.fragments.get(0)).recyclerView;
        RecyclerView teamB = ((TeamDFragment) players.fragments.get(1)).recyclerView;
        assertEquals(11, teamA.getAdapter().getItemCount());
        assertEquals(11, teamB.getAdapter().getItemCount());
        // Row 0 of each team list shows only the player's name.
        assertEquals(Arrays.asList("Abhishek Sharma"), rowTexts(teamA, 0));
        assertEquals(Arrays.asList("Travis Head"), rowTexts(teamB, 0));

        tapTab(tabs.tabLayout, 4);
        MatchStatsFragment stats = (MatchStatsFragment) tabs.fragments.get(4);
        assertTrue(AppHost.runUntil(() -> stats.viewPager.getAdapter() != null, 5000));
        assertEquals("India vs Australia, 2nd T20I", stats.matchDetailText.getText().toString());
        assertEquals(Arrays.asList("Head to Head", "Venue", "Top Performers"), tabTitles(stats.tabLayout));
        // The first stats page is a WebView filled through loadDataWithBaseURL, and the shadow
        // records the last data loaded into it.
        WebViewFragment first = (WebViewFragment) ((StatsPagerAdapter) stats.viewPager.getAdapter()).fragmentList.get(0);
        assertTrue(shadowOf(first.webView).getLastLoadDataWithBaseURL().data.contains("India vs Australia in T20Is"));
        assertFalse(stats.progressDialog.isShowing());

        // Back on the stats tab after its view was dropped: its pages show again.
        tapTab(tabs.tabLayout, 0);
        tapTab(tabs.tabLayout, 4);
        // The pager must have page views and the strip must show "Venue" again, so the stats
        // fragment has to rebuild its pager when its view is recreated.
        assertTrue(AppHost.runUntil(() -> stats.viewPager.getChildCount() > 0
                && AppHost.texts(stats.tabLayout).contains("Venue"), 5000));
    }

    @Test
    public void oddTimesAndAFailedPlayersReplyStillShowTheirPages() throws Exception {
        hand = new HandServer();
        BaseFragment.baseUrl = hand.apiUrl();
        // Neither subdate has the usual date and time shape: the first has no space, and the
        // second has no colon after its space. Both rows must still be shown.
        hand.answers.put("/api/MatchOdds", "{\"success\":true,\"Matchst\":[{\"Battingteam\":\"India\",\"subdate\":\"20:41:05\"},"
                + "{\"Battingteam\":\"India\",\"subdate\":\"15-12-2026 20\"}]}");
        // A players reply with success false must lead to the players page's no-data layout and a
        // stopped spinner.
        hand.answers.put("/api/GetAllPlayers", "{\"success\":false,\"msg\":\"Server busy\"}");
        MatchTabsFragment tabs = open("999", "Live");

        tapTab(tabs.tabLayout, 2);
        GroupFragment odds = (GroupFragment) tabs.fragments.get(2);
        // The reply has exactly two rows, so a child count of two shows that both were bound
        // despite their odd times.
        assertTrue(AppHost.runUntil(() -> odds.recyclerView.getChildCount() == 2, 5000));
        assertTrue(rowTexts(odds.recyclerView, 1).contains("India"));

        tapTab(tabs.tabLayout, 3);
        PlayingXiFragment players = (PlayingXiFragment) tabs.fragments.get(3);
        assertTrue(AppHost.runUntil(() -> players.noDataLayout.getVisibility() == View.VISIBLE, 5000));
        assertFalse(players.swipeRefresh.isRefreshing());
    }

    @Test
    public void matchWithoutOddsShowsNoDataAndStopsSpinner() throws Exception {
        // In Result mode, match 204 gets no odds, so the odds page must hide its list and show its
        // no-data layout.
        MatchTabsFragment tabs = open("204", "Result");
        tapTab(tabs.tabLayout, 2);
        GroupFragment odds = (GroupFragment) tabs.fragments.get(2);

        assertTrue(AppHost.runUntil(() -> odds.noDataLayout.getVisibility() == View.VISIBLE, 5000));
        assertEquals(View.GONE, odds.recyclerView.getVisibility());
        assertFalse(odds.swipeRefresh.isRefreshing());
    }

    @Test
    public void scorecardGroupsRowsBySideAndInningAndOtherSidesGetNone() throws Exception {
        hand = new HandServer();
        BaseFragment.baseUrl = hand.apiUrl();
        // Six rows over three sides: Team A and Team B each bat in two innings and Team C in one,
        // and TeamName supplies the header text.
        hand.answers.put("/api/GetAllPlayers", "{\"success\":true,\"Playerslist\":["
                + player("Team A", 1, "Ann", "Alpha") + "," + player("Team B", 1, "Ben", "Beta") + ","
                + player("Team A", 2, "Amy", "Alpha") + "," + player("Team C", 1, "Cal", "Gamma") + ","
                + player("Team B", 2, "Bob", "Beta") + "," + player("Team A", 1, "Al", "Alpha") + "]}");
        MatchTabsFragment tabs = open("999", "Result");
        ScorecardFragment card = (ScorecardFragment) tabs.fragments.get(1);
        // Tab 1 is never tapped here, so the scorecard page must load as soon as the screen opens.
        assertTrue(AppHost.runUntil(() -> card.playingXiView.getChildCount() > 0, 5000));

        Map<String, List<String>> innings = scorecard(card.playingXiView);
        // There are five headers, one per side and inning. Rows join their header in reply order,
        // so Ann and Al share "Alpha Inning 1" though three entries lie between them.
        assertEquals(5, innings.size());
        assertEquals(Arrays.asList("Ann", "Al"), innings.get("Alpha Inning 1"));
        assertEquals(Arrays.asList("Amy"), innings.get("Alpha Inning 2"));
        assertEquals(Arrays.asList("Ben"), innings.get("Beta Inning 1"));
        assertEquals(Arrays.asList("Bob"), innings.get("Beta Inning 2"));
        // Gamma's header is kept but gets an empty list, so Cal's row appears under no header.
        assertEquals(Arrays.asList(), innings.get("Gamma Inning 1"));
    }

    private static String player(String side, int inning, String name, String team) {
        // Values are pasted into the JSON unescaped, so names and teams must not contain quotes or
        // backslashes.
        return "{\"TeamSide\":\"" + side + "\",\"inning\":" + inning + ",\"PlayerName\":\"" + name
                + "\",\"TeamName\":\"" + team + "\",\"TeamRuns\":\"100/2\",\"Runs\":10,\"Balls\":8}";
    }
}
