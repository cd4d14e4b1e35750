/*
 * Opens the match screen the way a tap on a live match does and checks its live line page: score,
 * target, rates, batsmen, last balls, ad text, the timed tips popup, the speaker and spoken
 * scores. open launches HomeActivity with the strip's extras and takes the first page of
 * MatchTabsFragment. Most tests use the stub server's data; two swap in a HandServer answering
 * with match 101 altered by line101.
 */
package app.cricket.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.example.cricketlivescore.activities.HomeActivity;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.livescore.matchschedule.matchlive.AppHost;
import com.livescore.matchschedule.matchlive.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LiveLineFragmentTest {
    private HandServer hand;

    @Before
    public void setUp() throws Exception {
        AppHost.useMainApi(AppHost.start());
    }

    @After
    public void tearDown() {
        AppHost.close();
        // Only the tests that made a HandServer have one to stop; it is a field so that tearDown
        // stops it even after a failed assertion.
        if (hand != null) {
            hand.stop();
        }
    }

    /** Opens the match screen as a tap on a live match does and returns its live line page. */
    private static LiveLineFragment open(String matchId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)
                .putExtra("MatchId", matchId).putExtra("Match", "Match " + matchId)
                .putExtra("MatchType", "Live").putExtra("MatchT", "T20");
        HomeActivity home = AppHost.launch(HomeActivity.class, intent).get();
        MatchTabsFragment tabs = (MatchTabsFragment) home.getSupportFragmentManager().findFragmentById(R.id.match_container);
        // The live line is the first page in the match tabs.
        return (LiveLineFragment) tabs.fragments.get(0);
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    private static List<String> texts(TextView... views) {
        String[] found = new String[views.length];
        for (int i = 0; i < views.length; i++) {
            found[i] = text(views[i]);
        }
        return Arrays.asList(found);
    }

    /** The shown expert-tips popup, or null. */
    private static Dialog popup() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Other dialogs may be shown as well, so the popup is taken to be the showing one that
            // holds img_newsCustom.
            if (dialog.isShowing() && dialog.findViewById(R.id.img_newsCustom) != null) {
                return dialog;
            }
        }
        return null;
    }

    @Test
    public void liveLineShowsScoreTargetRatesBatsmenBallsAdAndTimedPopup() throws Exception {
        LiveLineFragment f = open("101");
        // Once the score appears, the first poll reply has been bound.
        assertTrue(AppHost.runUntil(() -> "142/3".equals(text(f.score)), 5000));

        assertEquals(Arrays.asList("180/6", "20.0", "Overs (15.2)", "4-4-4"),
                texts(f.scoreb, f.scoreBOver, f.overs, f.scoreText));
        // runs to win 180 - 142 + 1, balls 120 - 15 * 6 - 2
        assertEquals(View.VISIBLE, f.target.getVisibility());
        assertEquals("India needs 39 runs in 28 balls to win", text(f.target));
        // 9.26 is 142 runs over 15.333 overs, and 8.36 is the 39 runs needed over the 28 balls
        // left, taken as 4.667 overs.
        assertEquals(Arrays.asList("C.RR(9.26)", "RR(8.36)"), texts(f.ccRR, f.runRate));
        // 48 off 29 balls is 165.5 and 21 off 18 is 116.7, each cut to a whole number
        assertEquals(Arrays.asList("Suryakumar Yadav", "48", "29", "165.0", "Hardik Pandya", "21", "18", "116.0"),
                texts(f.strikerbatsman, f.strikerruns, f.strikerballs, f.strikerSr, f.batsman, f.nonstrikerruns, f.nonstrikerballs, f.nonStrikerSr));
        assertEquals(Arrays.asList("1", "4", "0", "w", "2", "6"), texts(f.firstBallScore, f.secondBallScore,
                f.thirdBallScore, f.fourthBallScore, f.fifthBallScore, f.sixthBallScore));
        assertEquals(View.GONE, f.ll_test.getVisibility());
        assertEquals(View.VISIBLE, f.addContent.getVisibility());
        assertTrue(text(f.addContent).startsWith("Expert tip: the chasing side"));

        // cricketExpert "1" with timer "5": no popup before the fifth tick, then the popup
        assertTrue(AppHost.runUntil(() -> f.lastOverNo >= 4, 40000));
        assertNull(popup());
        assertTrue(AppHost.runUntil(() -> popup() != null, 20000));
        assertTrue(f.lastOverNo >= 5);

        // Each click flips both the checkbox and isSpeakerOn, so two clicks bring both back to
        // off.
        f.Speaker.performClick();
        assertTrue(f.Speaker.isChecked() && f.isSpeakerOn);
        f.Speaker.performClick();
        assertFalse(f.Speaker.isChecked() || f.isSpeakerOn);
    }

    @Test
    public void testMatchShowsRatesPanelAndNoTarget() throws Exception {
        LiveLineFragment f = open("103");
        assertTrue(AppHost.runUntil(() -> "212/4".equals(text(f.score)), 5000));

        // Match 103 is a Test match: its panel shows, the ODI panel hides, and the team names,
        // rates and draw rates fill it.
        assertEquals(View.VISIBLE, f.ll_test.getVisibility());
        assertEquals(View.GONE, f.ll_odi.getVisibility());
        assertEquals(Arrays.asList("England", "140", "145", "New Zealand", "95", "100", "260", "270"),
                texts(f.TestTeamA, f.TestTeamARate1, f.TestTeamARate2, f.TestTeamB, f.TestTeamBRate1,
                        f.TestTeamBRate2, f.DrawRateA, f.DrawRateB));
        // totalballs "0" hides the target; a title with C.RR alone gives RR(0.0)
        assertEquals(View.GONE, f.target.getVisibility());
        assertEquals(Arrays.asList("C.RR(3.39)", "RR(0.0)"), texts(f.ccRR, f.runRate));
    }

    @Test
    public void strikeRatesShowZeroWhenALineDoesNotParse() throws Exception {
        hand = new HandServer();
        BaseFragment.baseUrl = hand.apiUrl();
        // In oversB, the pair before the bar holds the non-striker's then the striker's runs, and
        // the pair after holds their balls, as 48 off 29 and 21 off 18 show.
        hand.answers.put("/api/LiveLine_Match", line101("oversB", "21,48|18,29"));
        LiveLineFragment f = open("101");
        assertTrue(AppHost.runUntil(() -> "165.0".equals(text(f.strikerSr)), 5000));

        // 4x does not parse, so the raw text is still shown but both strike rates fall back to
        // 0.0; the wait ends once the new reply is bound.
        hand.answers.put("/api/LiveLine_Match", line101("oversB", "21,4x|18,29"));
        assertTrue(AppHost.runUntil(() -> "4x".equals(text(f.strikerruns)), 5000));
        assertEquals(Arrays.asList("0.0", "0.0"), texts(f.strikerSr, f.nonStrikerSr));
    }

    @Test
    public void aNewScoreIsSpokenOnceWithTheSpeakerOn() throws Exception {
        hand = new HandServer();
        BaseFragment.baseUrl = hand.apiUrl();
        hand.answers.put("/api/LiveLine_Match", line101("oversB", "21,48|18,29"));
        LiveLineFragment f = open("101");
        // The speaker is switched on only after the first score is shown, so only the later score
        // is expected to be spoken.
        assertTrue(AppHost.runUntil(() -> "4-4-4".equals(text(f.scoreText)), 5000));
        f.Speaker.performClick();

        hand.answers.put("/api/LiveLine_Match", line101("score", "6"));
        assertTrue(AppHost.runUntil(() -> "6".equals(text(f.scoreText)), 5000));
        // Two more seconds of polling give a repeated reply the chance to be spoken again; the
        // list must still hold one entry, the score with a trailing space.
        AppHost.run(2000);
        assertEquals(Arrays.asList("6 "), shadowOf(f.tts).getSpokenTextList());
    }

    /** Match 101's live line from the server data, with one field of its config given. */
    private static String line101(String field, String value) throws Exception {
        // Reads cricket-data.json from the test resources; it must hold a match with MatchId 101,
        // and if several do, the last one is used.
        JsonObject match = null;
        try (Reader reader = new InputStreamReader(LiveLineFragmentTest.class.getResourceAsStream("/cricket-data.json"),
                StandardCharsets.UTF_8)) {
            for (JsonElement m : new JsonParser().parse(reader).getAsJsonObject().getAsJsonArray("matches")) {
                if (m.getAsJsonObject().get("MatchId").getAsInt() == 101) {
                    match = m.getAsJsonObject();
                }
            }
        }
        // Sets or overwrites this one field in match 101's config before it is wrapped.
        match.getAsJsonObject("jsondata").addProperty(field, value);
        JsonObject line = new JsonObject();
        for (String key : new String[] {"jsondata", "jsonruns"}) {
            JsonObject wrapper = new JsonObject();
            wrapper.add(key, match.get(key));
            // Each of jsondata and jsonruns is sent as a JSON string whose object wraps the value
            // under its own key again, the shape the live line reply carries.
            line.addProperty(key, new Gson().toJson(wrapper));
        }
        JsonArray answer = new JsonArray();
        answer.add(line);
        return answer.toString();
    }
}
