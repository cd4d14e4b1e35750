/*
 * Builds live-strip entries from hand-made JSON, binds them through LiveMatchesAdapter into one
 * row view, then reads the row's label, texts and visibilities. match shapes an entry as the
 * server would send it, and bind pushes a sequence of entries through a single holder. The tests
 * check single rows and also the leftovers a reused row view must clear. AppHost and Robolectric
 * give the adapter a running app and activity.
 */
package app.adapters;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.livescore.matchschedule.matchlive.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

import app.adapters.LiveMatchesAdapter.LiveMatchViewHolder;
import app.cricket.model2.LiveLineMatch;

/** The row states and the DLS score of the live strip, for rows the server's data lacks. */
@RunWith(RobolectricTestRunner.class)
public class LiveMatchesAdapterTest {
    /**
     * Uses the same day-month-year pattern as MatchDate, so an entry dated TODAY counts as today's
     * match on whatever day the test runs.
     */
    private static final String TODAY = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(new Date());
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        AppHost.start();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        AppHost.close();
    }

    /** A strip entry; a null bowler gives it no live data. */
    private static LiveLineMatch match(String result, String date, String bowler, String wicketB) {
        JsonObject m = new JsonObject();
        m.addProperty("MatchId", 9);
        m.addProperty("Result", result);
        m.addProperty("MatchDate", date);
        m.addProperty("Title", "5th ODI");
        m.addProperty("Matchtime", "2:00 PM");
        m.addProperty("TeamA", "India");
        m.addProperty("TeamB", "England");
        if (bowler == null) {
            m.addProperty("jsondata", "");
            m.addProperty("jsonruns", "");
        } else {
            // jsondata holds a JSON string whose object wraps the config under the same key again;
            // oversA is padded with spaces and oversB is not a score line, and the assertions show
            // the first trimmed and the second shown as given.
            m.addProperty("jsondata", "{\"jsondata\":{\"bowler\":\"" + bowler + "\",\"teamA\":\"IND\",\"teamB\":\"ENG\","
                    + "\"wicketA\":\"150/2\",\"wicketB\":\"" + wicketB + "\",\"oversA\":\" 20.1 \",\"oversB\":\"9,50|\"}}");
            m.addProperty("jsonruns", "{\"jsonruns\":{\"rateA\":\"44\",\"rateB\":\"46\"}}");
        }
        return new Gson().fromJson(m, LiveLineMatch.class);
    }

    /** Binds the rows in turn into one row view, as a scrolled list reuses it. */
    private LiveMatchViewHolder bind(LiveLineMatch... matches) {
        ArrayList<Object> rows = new ArrayList<>(Arrays.asList(matches));
        LiveMatchesAdapter adapter = new LiveMatchesAdapter(activity, rows, "http://localhost:9/images/");
        LiveMatchViewHolder holder = (LiveMatchViewHolder) adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        // Every row is bound into the same holder, so the returned holder shows the last row plus
        // whatever earlier binds left behind; with one row it is a plain bind.
        for (int i = 0; i < rows.size(); i++) {
            adapter.onBindViewHolder(holder, i);
        }
        return holder;
    }

    @Test
    public void rowStateFollowsResultDateAndBowler() {
        // A non-empty result wins over a today date and a live bowler: the label is Result, and
        // the score and rate lines are hidden.
        LiveMatchViewHolder result = bind(match("India won by 5 runs", TODAY, "Jofra Archer", "300/8 (50.0)"));
        assertEquals("Result", result.liveLabel.getText().toString());
        assertEquals("India won by 5 runs", result.result.getText().toString());
        assertEquals(View.GONE, result.scoreA.getVisibility());
        assertEquals(View.GONE, result.rateLayout.getVisibility());
        assertEquals(View.VISIBLE, result.result.getVisibility());

        // Bowler "0" means no live play; the spaced date still matches after trimming, so the
        // entry is Today, with team B's score hidden.
        LiveMatchViewHolder today = bind(match("", " " + TODAY + " ", "0", "0/0 (0.0)"));
        assertEquals("Today", today.liveLabel.getText().toString());
        assertEquals(View.GONE, today.scoreB.getVisibility());
        assertEquals(View.GONE, today.rateLayout.getVisibility());

        assertEquals("Upcoming", bind(match("", "01-01-2001", "0", "0/0 (0.0)")).liveLabel.getText().toString());
        // A blank result counts as no result, and an entry with no config at all still gets its
        // label from the date alone.
        assertEquals("Today", bind(match(" ", TODAY, null, null)).liveLabel.getText().toString());

        // A real bowler with no result gives Live even with a past date; the scores come from
        // wicketA and wicketB, and the rates from rateA and rateB.
        LiveMatchViewHolder live = bind(match("", "01-01-2001", "Jofra Archer", "300/8 (50.0)"));
        assertEquals("Live", live.liveLabel.getText().toString());
        assertEquals(View.VISIBLE, live.scoreA.getVisibility());
        assertEquals(View.VISIBLE, live.rateLayout.getVisibility());
        assertEquals("150/2", live.scoreA.getText().toString());
        assertEquals("300/8 (50.0)", live.scoreB.getText().toString());
        assertEquals("20.1", live.oversA.getText().toString());
        assertEquals("44 46", live.rateA.getText() + " " + live.rateB.getText());

        // A row view that showed a result, reused for a live row, hides its result line and shows
        // team B's overs again.
        LiveMatchViewHolder reused = bind(match("India won by 5 runs", TODAY, null, null),
                match("", "01-01-2001", "Jofra Archer", "300/8 (50.0)"));
        assertEquals(View.GONE, reused.result.getVisibility());
        assertEquals(View.VISIBLE, reused.oversB.getVisibility());
        assertEquals("9,50|", reused.oversB.getText().toString());

        // A row view that showed a live row, reused for a result, hides team B's overs.
        assertEquals(View.GONE, bind(match("", "01-01-2001", "Jofra Archer", "300/8 (50.0)"),
                match("India won by 5 runs", TODAY, null, null)).oversB.getVisibility());

        // A row without config shows the match's own title, time and teams, also in a row view
        // that showed a live row's teams.
        LiveMatchViewHolder plain = bind(match("", "01-01-2001", null, null));
        assertEquals("5th ODI 2:00 PM", plain.title.getText() + " " + plain.time.getText());
        LiveMatchViewHolder afterLive = bind(match("", "01-01-2001", "Jofra Archer", "300/8 (50.0)"),
                match("", "01-01-2001", null, null));
        assertEquals("India England", afterLive.leftTeam.getText() + " " + afterLive.rightTeam.getText());
    }

    @Test
    public void dlsScoreShowsMarkerAndTargetOnTwoLines() {
        // Team B's score "180/5(DLS(175))" is split into the marker and the bracketed target, one
        // per line; the marker keeps its case, as the lowercase entry in the last assertion shows.
        LiveMatchViewHolder dls = bind(match("", TODAY, "Jofra Archer", "180/5(DLS(175))"));
        assertEquals("Live", dls.liveLabel.getText().toString());
        assertEquals("DLS\n175", dls.scoreB.getText().toString());
        // Team B's rate is still shown beside the split score.
        assertEquals("46", dls.rateB.getText().toString());
        assertEquals("dls\n175", bind(match("", TODAY, "Jofra Archer", "180/5(dls(175))")).scoreB.getText().toString());
    }
}
