/*
 * Launches MultiHomeActivity against the stub API and checks its bottom tabs, the interstitial
 * count tied to tab switches, and back-key handling. The tab helper clicks a tab, then waits until
 * the page, the title and the end of the ad load the switch began all hold, so the next step never
 * races a pending ad load. AdManager is reached through getInstance(), and its counters are read
 * after the switches.
 */
package com.example.cricketlivescore.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.livescore.matchschedule.matchlive.AppHost;
import com.livescore.matchschedule.matchlive.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ads.AdManager;
import app.cricket.ui.HomeFragment;
import app.cricket.ui.LiveMatchFragment;
import app.cricket.ui.ResultFragment;
import app.cricket.ui.SeriesListFragment;
import app.cricket.ui.SeriesMatchFragment;
import app.cricket.ui.UpcomingMatchesFragment;

@RunWith(RobolectricTestRunner.class)
public class MultiHomeActivityTest {
    private MultiHomeActivity home;

    @Before
    public void setUp() throws Exception {
        AppHost.useMainApi(AppHost.start());
        home = AppHost.launch(MultiHomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MultiHomeActivity.class)).get();
    }

    @After
    public void tearDown() {
        AppHost.close();
    }

    private Fragment shown() {
        // The page each tab shows is the fragment currently in main_container.
        return home.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    /** Taps a bottom tab and waits for its page and title, and for the ad load it started to end. */
    private void tab(int id, Class<? extends Fragment> page, String title) throws Exception {
        home.bottomNavigation.findViewById(id).performClick();
        // The title text, the page class and the ad state must all hold at once within 5 s; the
        // assert message names the title that was expected.
        assertTrue(title, AppHost.runUntil(() -> page.isInstance(shown())
                && title.equals(home.titleView.getText().toString())
                && !AdManager.getInstance().loading, 5000));
    }

    /** A press of the device's back key. */
    private void pressBack() {
        // Down then up, as a real key press sends them, so key handling that acts on either is
        // reached.
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void bottomTabsSwapPagesAndTitlesAndMoreOpensTheMoreScreen() throws Exception {
        // The activity opens on the home page before any tab is tapped.
        assertTrue(AppHost.runUntil(() -> shown() instanceof HomeFragment, 3000));
        tab(R.id.navigation_live, LiveMatchFragment.class, "Live Match");
        tab(R.id.navigation_upcoming, UpcomingMatchesFragment.class, "UpComing Matches");
        tab(R.id.navigation_result, ResultFragment.class, "Results");
        tab(R.id.navigation_series, SeriesMatchFragment.class, "Series");
        tab(R.id.navigation_home, HomeFragment.class, "Live Cricket Score");

        // The more image sits outside the bottom tabs and starts More_Activity, which follow
        // expects to find started.
        home.findViewById(R.id.img_more).performClick();
        AppHost.follow(More_Activity.class);
    }

    @Test
    public void tabSwitchesGoThroughTheBottomTabAdCounter() throws Exception {
        // Saves an interstitial unit id in ADS_PREFS so tab switches try to load and show ads.
        RuntimeEnvironment.getApplication().getSharedPreferences("ADS_PREFS", 0).edit()
                .putString("adm_interstitial", "stub-interstitial").commit();
        // The first switch finds no ad cached: it skips and loads one; the next two show one each (gap 1).
        tab(R.id.navigation_live, LiveMatchFragment.class, "Live Match");
        tab(R.id.navigation_upcoming, UpcomingMatchesFragment.class, "UpComing Matches");
        tab(R.id.navigation_result, ResultFragment.class, "Results");
        // Three switches: the first skips and loads, the next two show one each, so 2.
        assertEquals(2, AdManager.getInstance().showCount);
        // Nothing was tapped on the ads shown.
        assertEquals(0, AdManager.getInstance().clickCount);
    }

    @Test
    public void backPopsTheStackThenReturnsHomeThenEnds() throws Exception {
        tab(R.id.navigation_series, SeriesMatchFragment.class, "Series");
        // The series page's list is found by its id inside the fragment's own view.
        RecyclerView series = shown().getView().findViewById(R.id.recyclerUpcommingMatches);
        assertTrue(AppHost.runUntil(() -> series.getAdapter() != null && series.getAdapter().getItemCount() > 0, 5000));
        AppHost.tapRow(series, 0);
        assertTrue(AppHost.runUntil(() -> shown() instanceof SeriesListFragment, 5000));
        // Two back-stack entries: the series page and the list that row 0 pushed.
        assertEquals(2, home.fragmentManager.getBackStackEntryCount());

        // The first back pops the series list and leaves one entry.
        pressBack();
        assertTrue(AppHost.runUntil(() -> shown() instanceof SeriesMatchFragment, 3000));
        assertEquals(1, home.fragmentManager.getBackStackEntryCount());

        // The second back returns to the home page with its title and keeps the activity open.
        pressBack();
        assertTrue(AppHost.runUntil(() -> shown() instanceof HomeFragment, 3000));
        assertEquals("Live Cricket Score", home.titleView.getText().toString());
        assertFalse(home.isFinishing());

        // Back on the home page ends the activity.
        pressBack();
        assertTrue(home.isFinishing());
    }
}
