/*
 * Launches HomeActivity with the extras a tap on a match sends and checks the match screen against
 * the stub API. The title and format come from the extras, the tab fragment in match_container
 * opens on the live line for a live match and on the scorecard for a result, and the back image
 * finishes the screen. A second test waits for the live line's poll to save footer prefs, closes
 * everything, and checks a relaunched screen shows that footer and opens its link.
 */
package com.example.cricketlivescore.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;

import com.example.cricketlivescore.utility.CricketExpertApplication;
import com.livescore.matchschedule.matchlive.AppHost;
import com.livescore.matchschedule.matchlive.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.cricket.ui.LiveLineFragment;
import app.cricket.ui.MatchTabsFragment;
import app.cricket.ui.ScorecardFragment;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Before
    public void setUp() throws Exception {
        AppHost.useMainApi(AppHost.start());
    }

    @After
    public void tearDown() {
        AppHost.close();
    }

    /** The intent a tap on a match sends. */
    private static Intent tap(String matchId, String title, String type, String format) {
        // The screen reads these four extra keys, so the key names must match it exactly.
        return new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("MatchId", matchId)
                .putExtra("Match", title).putExtra("MatchType", type).putExtra("MatchT", format);
    }

    private static MatchTabsFragment pages(HomeActivity home) {
        // The tab pages live in the fragment placed in match_container.
        return (MatchTabsFragment) home.getSupportFragmentManager().findFragmentById(R.id.match_container);
    }

    @Test
    public void liveAndResultTapsOpenTheirFirstPageUnderTheHeaderAndBackFinishes() throws Exception {
        HomeActivity live = AppHost.launch(HomeActivity.class, tap("101", "IND 142/3", "Live", "T20")).get();
        assertEquals("IND 142/3", live.titleView.getText().toString());
        assertEquals("T20", live.formatView.getText().toString());
        MatchTabsFragment tabs = pages(live);
        // Five tabs, and a live match opens on page 0.
        assertEquals(5, tabs.tabLayout.getTabCount());
        assertEquals(0, tabs.viewPager.getCurrentItem());
        LiveLineFragment line = (LiveLineFragment) tabs.fragments.get(0);
        // The live line fills its score from the stub's data for match 101, polled for up to 5 s.
        assertTrue(AppHost.runUntil(() -> line.score.getText().toString().equals("142/3"), 5000));
        live.backImage.performClick();
        assertTrue(live.isFinishing());

        // A Result match opens on page 1, the scorecard, in both the pager and the tab strip.
        HomeActivity result = AppHost.launch(HomeActivity.class, tap("204", "1st T20I", "Result", "T20")).get();
        tabs = pages(result);
        assertEquals(1, tabs.viewPager.getCurrentItem());
        assertEquals(1, tabs.tabLayout.getSelectedTabPosition());
        ScorecardFragment card = (ScorecardFragment) tabs.fragments.get(1);
        assertTrue(AppHost.runUntil(() -> card.playingXiView.getChildCount() > 0, 5000));
        // Both innings totals from the stub's data for match 204 are expected among the rendered
        // texts.
        assertTrue(AppHost.texts(card.playingXiView).containsAll(java.util.Arrays.asList("172/4", "168/7")));
    }

    @Test
    public void footerShowsTheSavedTextAndATapOpensItsLink() throws Exception {
        // the live line's poll saves the footer; the next match screen shows it
        AppHost.launch(HomeActivity.class, tap("101", "IND 142/3", "Live", "T20"));
        SharedPreferences prefs = CricketExpertApplication.getInstance().sharedPreferences;
        // The footer pref is written by the live line's poll, so the test waits for the key rather
        // than a fixed time.
        assertTrue(AppHost.runUntil(() -> prefs.contains("starMainfooterredirect"), 5000));
        // Closing ends the first screen; the saved prefs are read again by the next launch.
        AppHost.close();

        HomeActivity home = AppHost.launch(HomeActivity.class, tap("101", "IND 142/3", "Live", "T20")).get();
        assertEquals("Ball by ball tips from our experts", home.footerText.getText().toString());
        // A tap on the footer is expected to start a VIEW intent for the saved link.
        home.footerLayout.performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals("https://www.example.com/cricket-expert", next.getDataString());
    }
}
