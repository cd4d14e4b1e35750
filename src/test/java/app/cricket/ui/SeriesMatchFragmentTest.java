/*
 * Checks the Series tab: the list of series, and a series screen with its All Matches and Points
 * Table pages. It also checks the spinner and no-data states when offline, on an empty list and
 * for a series without rows. The series screen is a SeriesListFragment in main_container whose
 * pages live in its child fragment manager. page finds those pages by class, and seriesScreen puts
 * a screen in place directly with a SeriesId argument.
 */
package app.cricket.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.example.cricketlivescore.activities.MultiHomeActivity;
import com.livescore.matchschedule.matchlive.AppHost;
import com.livescore.matchschedule.matchlive.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SeriesMatchFragmentTest {
    private HandServer hand;

    @Before
    public void setUp() throws Exception {
        AppHost.useMainApi(AppHost.start());
    }

    @After
    public void tearDown() {
        AppHost.setOnline(true);
        AppHost.close();
        if (hand != null) {
            hand.stop();
        }
    }

    private static <T extends Fragment> T page(SeriesListFragment series, Class<T> cls) {
        // Returns the first child fragment of that class, so the pager must already have created
        // both pages; otherwise the test fails with an AssertionError.
        for (Fragment f : series.getChildFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        throw new AssertionError("no " + cls.getSimpleName() + " page");
    }

    /** The series screen for an id, put in main_container as a tap on a series puts it. */
    private static SeriesListFragment seriesScreen(MultiHomeActivity main, String seriesId) {
        SeriesListFragment series = new SeriesListFragment();
        Bundle args = new Bundle();
        args.putString("SeriesId", seriesId);
        series.setArguments(args);
        // commitNow runs the replace at once, and the idle then runs work the new fragment posts
        // while starting.
        main.getSupportFragmentManager().beginTransaction().replace(R.id.main_container, series).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return series;
    }

    @Test
    public void seriesTabListsSeriesAndOpensMatchesAndPointsTable() throws Exception {
        MultiHomeActivity main = MainTabs.open();
        SeriesMatchFragment list = MainTabs.tab(main, R.id.navigation_series, SeriesMatchFragment.class);
        assertTrue(AppHost.runUntil(() -> list.seriesList.size() == 3 && AppHost.texts(list.recyclerView).containsAll(
                Arrays.asList("Australia tour of India, T20I Series", "New Zealand tour of England",
                        "Caribbean Premier League")), 10000));

        // Row 2 is Caribbean Premier League, the third series listed.
        AppHost.tapRow(list.recyclerView, 2);
        SeriesListFragment series = MainTabs.shown(main, SeriesListFragment.class);
        // Tab texts are trimmed, so padding around a title does not affect the comparison.
        assertEquals("All Matches", series.tabLayout.getTabAt(0).getText().toString().trim());
        assertEquals("Points Table", series.tabLayout.getTabAt(1).getText().toString().trim());

        UpcomingMatchFragment matches = page(series, UpcomingMatchFragment.class);
        PointsTableFragment points = page(series, PointsTableFragment.class);
        // Caribbean Premier League: 11 results, 1 live and 2 upcoming matches; 6 teams.
        assertTrue(AppHost.runUntil(() -> matches.items.size() == 14 && points.matches.size() == 6, 10000));
        // The result text exists only once rows are bound, hence a second wait after the item
        // count.
        assertTrue(AppHost.runUntil(() -> AppHost.texts(matches.getView()).contains("Guyana Amazon Warriors won by 7 wickets"), 2000));

        ((ViewGroup) series.tabLayout.getChildAt(0)).getChildAt(1).performClick();
        // Clicking the second tab view in the TabLayout's strip must move the pager to page 1 and
        // show the table's teams and values.
        assertTrue(AppHost.runUntil(() -> series.viewPager.getCurrentItem() == 1
                && AppHost.texts(points.getView()).containsAll(Arrays.asList("Guyana Amazon Warriors", "Saint Lucia Kings", "+1.842")), 2000));
        assertEquals(View.GONE, points.noDataLayout.getVisibility());
    }

    @Test
    public void seriesSpinnerStopsOfflineAndOnAnEmptyList() throws Exception {
        MultiHomeActivity main = MainTabs.open();
        // The app goes offline before the tab opens, so the spinner must already be off when tab
        // returns, with no waiting.
        AppHost.setOnline(false);
        SeriesMatchFragment offline = MainTabs.tab(main, R.id.navigation_series, SeriesMatchFragment.class);
        assertFalse(offline.swipeRefresh.isRefreshing());

        AppHost.setOnline(true);
        hand = new HandServer();
        BaseFragment.baseUrl = hand.apiUrl();
        hand.answers.put("/api/LiveSeries", "[]");
        // Leaving the tab and opening it again makes the series list fetch afresh, now from the
        // test's own server with its empty array.
        MainTabs.tab(main, R.id.navigation_home, HomeFragment.class);
        SeriesMatchFragment empty = MainTabs.tab(main, R.id.navigation_series, SeriesMatchFragment.class);
        assertTrue(AppHost.runUntil(() -> !empty.swipeRefresh.isRefreshing(), 5000));
    }

    @Test
    public void seriesWithoutRowsShowsNoData() throws Exception {
        // The test expects no rows for series 999 from the main api, so both pages must reach
        // their no-data state.
        SeriesListFragment series = seriesScreen(MainTabs.open(), "999");
        UpcomingMatchFragment matches = page(series, UpcomingMatchFragment.class);
        PointsTableFragment points = page(series, PointsTableFragment.class);
        assertTrue(AppHost.runUntil(() -> matches.noDataLayout.getVisibility() == View.VISIBLE
                && points.noDataLayout.getVisibility() == View.VISIBLE, 10000));
        // With no data, each page hides its list area entirely instead of leaving it empty.
        assertEquals(View.GONE, matches.swipeRefresh.getVisibility());
        assertEquals(View.GONE, points.swipeRefresh.getVisibility());
    }
}
