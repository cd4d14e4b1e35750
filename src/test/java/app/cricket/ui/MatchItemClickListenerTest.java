/*
 * Checks the intent started by a tap on a live match, through both click listeners, for a fixed
 * set of live titles and one finished match. Each case is built with Gson into a LiveLineMatch,
 * placed alone in the fragment's list, and tapped at position 0 by calling the listener directly.
 * The last test instead taps real rows with an interstitial ad unit configured. It requires that
 * every tap still starts HomeActivity.
 */
package app.cricket.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;

import com.example.cricketlivescore.activities.HomeActivity;
import com.example.cricketlivescore.activities.MultiHomeActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.livescore.matchschedule.matchlive.AppHost;
import com.livescore.matchschedule.matchlive.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import app.ads.AdManager;
import app.cricket.model2.LiveLineMatch;
import app.ui.RecyclerItemClickListener.OnItemClickListener;

/** The extras of a tapped live match, from the home strip (MatchItemClickListener) and the Live tab (MatchClickListener). */
@RunWith(RobolectricTestRunner.class)
public class MatchItemClickListenerTest {
    private MultiHomeActivity main;

    @Before
    public void setUp() throws Exception {
        AppHost.useMainApi(AppHost.start());
        main = MainTabs.open();
    }

    @After
    public void tearDown() {
        AppHost.close();
    }

    /** A match of the live strip; a null liveTitle gives it no live data (a finished match). */
    private static LiveLineMatch match(String title, String liveTitle) {
        JsonObject m = new JsonObject();
        m.addProperty("MatchId", 7);
        m.addProperty("MatchType", "ODI");
        m.addProperty("Title", title);
        // jsondata is itself a JSON string, and Gson's toJson quotes and escapes the title so any
        // title still yields valid JSON; an empty string gives a match with no live data.
        m.addProperty("jsondata", liveTitle == null ? ""
                : "{\"jsondata\":{\"title\":" + new Gson().toJson(liveTitle) + ",\"bowler\":\"Bowler\"}}");
        return new Gson().fromJson(m, LiveLineMatch.class);
    }

    /** Puts the match alone in the list, taps it, and returns the intent started. */
    private static Intent tap(ArrayList<Object> list, OnItemClickListener listener, LiveLineMatch match) {
        // On the main thread, so no poll answer can refill the list in between.
        list.clear();
        list.add(match);
        // The view is passed as null, so the listener must work from the position alone, and
        // position 0 is the single item just added.
        listener.onItemClick(null, 0);
        // Idling runs whatever the tap posted to the looper, so a start made there is recorded
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing opened for " + match.getTitle(), next);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("7", next.getStringExtra("MatchId"));
        assertEquals("ODI", next.getStringExtra("MatchT"));
        return next;
    }

    private static void checkTitleCuts(ArrayList<Object> list, OnItemClickListener listener) {
        // Each pair is a live title and the expected Match extra. A fixture title is cut before
        // "Match", a score line before " C.RR", and other titles before "|"; a title with none of
        // these is kept whole. For example, "IND 120/3 C.RR: 6.50 | ..." gives "IND 120/3" even
        // though it also holds a pipe.
        String[][] cuts = {
                {"India vs Australia 3rd Match | Starts at 7:00 PM", "India vs Australia 3rd "},
                {"IND 120/3 C.RR: 6.50 | India vs Australia, 3rd ODI", "IND 120/3"},
                {"India vs Australia, 3rd ODI | Day 1", "India vs Australia, 3rd ODI "},
                {"India vs Australia, Final", "India vs Australia, Final"}};
        for (String[] cut : cuts) {
            Intent next = tap(list, listener, match("3rd ODI", cut[0]));
            // The live title serves as the assertion message, so a failure names its case.
            assertEquals(cut[0], cut[1], next.getStringExtra("Match"));
            assertEquals("Live", next.getStringExtra("MatchType"));
        }
        // Without live data, the Match extra falls back to the match's Title and MatchType becomes
        // Result.
        Intent finished = tap(list, listener, match("3rd ODI", null));
        assertEquals("3rd ODI", finished.getStringExtra("Match"));
        assertEquals("Result", finished.getStringExtra("MatchType"));
    }

    @Test
    public void homeStripTapCutsTheLiveTitle() {
        HomeFragment home = MainTabs.shown(main, HomeFragment.class);
        checkTitleCuts(home.matchItems, new MatchItemClickListener(home));
    }

    @Test
    public void liveTabTapCutsTheLiveTitle() {
        LiveMatchFragment live = MainTabs.tab(main, R.id.navigation_live, LiveMatchFragment.class);
        checkTitleCuts(live.matches, new MatchClickListener(live));
    }

    @Test
    public void tapStillOpensTheMatchAfterAShownAd() throws Exception {
        // commit writes synchronously, so the ad unit is stored before anything later reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("ADS_PREFS", Context.MODE_PRIVATE).edit()
                .putString("adm_interstitial", "interstitial-unit").commit();
        HomeFragment home = MainTabs.shown(main, HomeFragment.class);
        // The home strip holds all ten entries before the taps, and its row 0 is the live match
        // whose Match extra is "IND 142/3".
        assertTrue(AppHost.runUntil(() -> home.matchItems.size() == 10, 10000));
        // The first tap opens at once and loads an ad; a tap with an ad loaded shows it, and opens on its dismissal.
        assertEquals("IND 142/3", openedByTap(home.matchesRecycler));
        assertTrue(AppHost.runUntil(() -> AdManager.getInstance().interstitialAd != null, 5000));
        assertEquals("IND 142/3", openedByTap(home.matchesRecycler));

        LiveMatchFragment live = MainTabs.tab(main, R.id.navigation_live, LiveMatchFragment.class);
        // The Live tab is tapped only once an ad is loaded, so its tap goes through the shown-ad
        // path too.
        assertTrue(AppHost.runUntil(() -> live.matches.size() == 3 && AdManager.getInstance().interstitialAd != null, 10000));
        assertEquals("IND 142/3", openedByTap(live.recyclerView));
    }

    private static String openedByTap(RecyclerView list) throws InterruptedException {
        AppHost.run(ViewConfiguration.getDoubleTapTimeout() + 100); // two quick taps make a double tap
        AppHost.tapRow(list, 0);
        // Each call consumes the next recorded start, so consecutive calls see only the intent
        // from their own tap.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing opened", next);
        return next.getStringExtra("Match");
    }
}

