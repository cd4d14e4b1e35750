/*
 * Shows a live cricket score screen that is refreshed every second and by swipe-to-refresh, and
 * can read each new score aloud. mInitResources sends a Retrofit request keyed by
 * HomeActivity.matchId. The first element of the response carries two JSON strings, which Gson
 * turns into a CricketConfig and a RunsInfo, and those values are written into the many TextView
 * fields. startAutoRefresh runs a single-thread scheduler that posts a RefreshRunnable to the UI
 * thread each second. onPause and onStop tear that scheduler down, and onResume builds it again
 * together with a fresh TextToSpeech engine. previousBall, currentBall and ballChanged are set
 * while a response is handled and read by updateScoreboard, which decides whether to blink and
 * speak.
 */
package app.cricket.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.example.cricketlivescore.activities.HomeActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.cricketlivescore.utility.CricketExpertApplication;
import com.google.gson.Gson;
import com.livescore.matchschedule.matchlive.R;

import app.cricket.api.CricketApi;
import app.cricket.model.ConfigWrapper;
import app.cricket.model.CricketConfig;
import app.cricket.model.RunsInfo;
import app.cricket.model.RunsWrapper;
import app.cricket.model2.LiveMatchData;
import app.ui.ElasticInterpolator;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LiveLineFragment extends BaseFragment {
    /**
     * Log tag taken from the class's simple name, used by most log calls here.
     */
    public static final String TAG = LiveLineFragment.class.getSimpleName();
    /**
     * The inflated layout, kept so every view lookup in onCreateView goes through one root.
     */
    public View rootView;
    /**
     * Captured from getActivity() in onCreateView and later used by Glide and the error toast
     * inside the network callback.
     */
    public Context activityContext;
    public SwipeRefreshLayout swipeRefresh;
    public SharedPreferences preferences;
    public ImageView img_teamA, img_teamB;
    public LinearLayout card_view;
    /**
     * Non-null only while auto refresh runs. startAutoRefresh uses null to mean "not started", and
     * onPause and onStop set it back to null after shutdown.
     */
    public ScheduledExecutorService mExecutorService;
    /**
     * Handle of the one-second repeating task, cancelled before the executor is shut down.
     */
    public ScheduledFuture<?> refereshTask;
    public NestedScrollView ScrollView;
    public Animation blinkAnimation;
    /**
     * Score, over, run-rate and Test-match rate views, filled from CricketConfig on each
     * successful response.
     */
    public TextView score, scoreb, scoreOver, scoreBOver, runRate, target, TestTeamA, TestTeamB, TestTeamARate1, TestTeamARate2, TestTeamBRate1, TestTeamBRate2,
            DrawRateA, DrawRateB, Striker4s, NonStriker4s, StrikerSix, NonStrikerSix, ccRR;
    /**
     * Team, batsman, bowler, session and last-six-balls views, filled from CricketConfig and
     * RunsInfo; scoreText holds the headline score and is the view that blinks.
     */
    public TextView teama, teamb, overs, nonStrikerSr, strikerSr, summary, liveTxt, fav, rate, sessionrunx, sessionballx, session, sessionover,
            bowlerstatus, strikerbatsman, batsman, strikerruns, strikerballs, nonstrikerruns, nonstrikerballs, sessionb,
            rate2, firstBallScore, secondBallScore, thirdBallScore, fourthBallScore, fifthBallScore, sixthBallScore, scoreText, addContent;
    public CheckBox Speaker;
    /**
     * Banner file names last handed to Glide. A banner is reloaded only when the server value
     * differs, so a refresh every second does not reload the same image again and again.
     */
    public String teamA_url = "", teamB_url = "";
    /**
     * True when the latest score text differs from the one before it; set in onResponse before
     * updateScoreboard reads it.
     */
    public boolean ballChanged;
    /**
     * Created anew in each onResume and shut down in onPause, so it is only usable between those
     * two calls.
     */
    public TextToSpeech tts;
    /**
     * Mirrors the Speaker checkbox through onSpeakerToggle; speech in updateScoreboard runs only
     * while it is true.
     */
    public boolean isSpeakerOn = false;
    public LinearLayout layout6Balls, ll_test, ll_odi;
    /**
     * Compared with the parsed CricketExpertTimer value to decide whether the ad popup is shown.
     */
    public int lastOverNo = 0;
    /**
     * previousBall starts empty, so the first response always counts as a change; currentBall
     * holds the newest score for the comparison.
     */
    public String currentBall = "", previousBall = "";


    /**
     * Public no-argument constructor, which Android needs in order to recreate the fragment after
     * a configuration change or process restart.
     */
    public LiveLineFragment() {
        new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(new Date());
    }


    /**
     * Stops the parent of scoreText from intercepting touch events, so the text can scroll on its
     * own inside the outer scroll view. Always returns false.
     */
    public boolean disallowInterceptMethod() {
        scoreText.getParent().requestDisallowInterceptTouchEvent(true);
        return false;

    }

    /**
     * Gives touch interception back to the parent of scoreText. Always returns false.
     */
    public boolean allowInterceptMethod() {
        scoreText.getParent().requestDisallowInterceptTouchEvent(false);
        return false;

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_live_line_fever, container, false);
        // Preferences come from the application singleton and are used only by saveSetting, which
        // returns early if they are null.
        preferences = CricketExpertApplication.getInstance().sharedPreferences;

        LinearLayout ll_ads = rootView.findViewById(R.id.llAds);
        // The Test and ODI containers are switched between on each response according to the match
        // type.
        ll_test = rootView.findViewById(R.id.llTest);
        ll_odi = rootView.findViewById(R.id.llODI);

        TestTeamA = rootView.findViewById(R.id.TestTeamA);
        TestTeamB = rootView.findViewById(R.id.TestTeamB);
        TestTeamARate1 = rootView.findViewById(R.id.TestTeamARate1);
        TestTeamARate2 = rootView.findViewById(R.id.TestTeamARate2);
        TestTeamBRate1 = rootView.findViewById(R.id.TestTeamBRate1);
        TestTeamBRate2 = rootView.findViewById(R.id.TestTeamBRate2);
        DrawRateA = rootView.findViewById(R.id.drawRateA);
        DrawRateB = rootView.findViewById(R.id.drawRateB);

        Striker4s = rootView.findViewById(R.id.striker4s);
        NonStriker4s = rootView.findViewById(R.id.nonstriker4s);

        StrikerSix = rootView.findViewById(R.id.strikerSix);
        NonStrikerSix = rootView.findViewById(R.id.nonstrikerSix);


        // The activity is read once here. The response handler checks getActivity() again before
        // loading images, since the fragment may have been detached by then.
        activityContext = getActivity();
        RelativeLayout mainLayout = rootView.findViewById(R.id.mainLLLy);
        Speaker = rootView.findViewById(R.id.Speaker);
        runRate = rootView.findViewById(R.id.RRR);
        ScrollView = rootView.findViewById(R.id.scrollView);
        summary = rootView.findViewById(R.id.summary);
        strikerSr = rootView.findViewById(R.id.srStriker);
        nonStrikerSr = rootView.findViewById(R.id.srOther);
        addContent = rootView.findViewById(R.id.addContent);

        teama = rootView.findViewById(R.id.teama);
        teamb = rootView.findViewById(R.id.teamb);
        overs = rootView.findViewById(R.id.overs);
        ccRR = rootView.findViewById(R.id.ccRR);
        score = rootView.findViewById(R.id.score);
        scoreb = rootView.findViewById(R.id.scoreb);
        scoreBOver = rootView.findViewById(R.id.scorebOver);
        scoreOver = rootView.findViewById(R.id.scoreOver);
        liveTxt = rootView.findViewById(R.id.liveTxt);
        rate = rootView.findViewById(R.id.rate);
        rate2 = rootView.findViewById(R.id.rate2);
        fav = rootView.findViewById(R.id.fav);
        sessionover = rootView.findViewById(R.id.sessionover);
        session = rootView.findViewById(R.id.session);
        sessionb = rootView.findViewById(R.id.sessionb);
        sessionrunx = rootView.findViewById(R.id.sessionrunx);
        sessionballx = rootView.findViewById(R.id.sessionballx);
        bowlerstatus = rootView.findViewById(R.id.bowlerstatus);
        strikerbatsman = rootView.findViewById(R.id.strikerbatsman);
        batsman = rootView.findViewById(R.id.batsman);
        strikerruns = rootView.findViewById(R.id.strikerruns);
        strikerballs = rootView.findViewById(R.id.strikerballs);
        nonstrikerruns = rootView.findViewById(R.id.nonstrikerruns);
        nonstrikerballs = rootView.findViewById(R.id.nonstrikerballs);
        // Holds the six last-ball views; it is hidden whenever the bowler field is "0".
        layout6Balls = rootView.findViewById(R.id.layout6Balls);
        target = rootView.findViewById(R.id.target);
        swipeRefresh = rootView.findViewById(R.id.swipeRefreshLayout);

        firstBallScore = rootView.findViewById(R.id.textFirstballScore);
        secondBallScore = rootView.findViewById(R.id.textSecondballScore);
        thirdBallScore = rootView.findViewById(R.id.textThirdballScore);
        fourthBallScore = rootView.findViewById(R.id.textFourthballScore);
        fifthBallScore = rootView.findViewById(R.id.textFifthballScore);
        sixthBallScore = rootView.findViewById(R.id.textSixthballScore);

        img_teamA = rootView.findViewById(R.id.img_teamA);
        img_teamB = rootView.findViewById(R.id.img_teamB);
        // Batsman card; shown or hidden according to whether the runs part of OversB splits into
        // any values.
        card_view = rootView.findViewById(R.id.card_view2222);

        scoreText = rootView.findViewById(R.id.textView99);
        // Lets scoreText scroll its own text. The touch listeners above rely on this.
        scoreText.setMovementMethod(new ScrollingMovementMethod());

        // Each listener gets this fragment so it can call back into it; the Speaker click is
        // expected to end in onSpeakerToggle.
        Speaker.setOnClickListener(new FragmentClickListener(this));
        // The outer scroll view and scoreText get separate touch listeners, so that scoreText can
        // scroll its own text inside the outer scroll view.
        ScrollView.setOnTouchListener(new ContentTouchListener(this));
        scoreText.setOnTouchListener(new ListTouchListener(this));

        AnimationUtils.loadAnimation(getActivity(), R.anim.bounce);
        // Kept in a field because updateScoreboard starts it on a score change and clears it
        // otherwise.
        blinkAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.blink);

        swipeRefresh.setOnRefreshListener(new LiveLineRefreshListener(this));

        swipeRefresh.setColorSchemeResources(R.color.colorAccent,
                R.color.colorPrimaryDark,
                R.color.colorAccent,
                R.color.colorPrimary);

        // Starts the one-second schedule as soon as the view exists. The later call from onResume
        // does nothing while mExecutorService is still set.
        startAutoRefresh();


        Log.d(TAG, "onCreateView: ");
        return rootView;
    }

    /**
     * Sends one live line request for HomeActivity.matchId. It does nothing when getActivity() is null
     * or there is no network. Any exception while building the request is swallowed.
     */
    public void mInitResources() {
        Log.d(TAG, "lambda$mInitResources$6$LivelineFragment: ");

        try {
            if (getActivity() != null) {
                if (isNetworkConnected()) {

                    HashMap<String, String> hashMap = new HashMap<>();
                    // Request parameters are sent as a string map; the numeric match id becomes a
                    // string by concatenation.
                    hashMap.put("MatchId", HomeActivity.matchId + "");
                    CricketApi mApiService = createApiService(baseUrl);
                    Call<ArrayList<LiveMatchData>> mService = mApiService.getLiveMatch(hashMap);
                    // Retrofit on Android delivers enqueue callbacks on the main thread, which is
                    // why onResponse can change views directly.
                    mService.enqueue(new Callback<ArrayList<LiveMatchData>>() {
                        @Override
                        public void onResponse(Call<ArrayList<LiveMatchData>> call, Response<ArrayList<LiveMatchData>> response) {

                            Log.d(TAG, "onResponse: ");
                            try {

                                // Any non-200 status only shows the API error toast, and none of
                                // the views are changed.
                                if (response.code() == 200) {

                                    ConfigWrapper configWrapper;
                                    CricketConfig config;
                                    // getJsonData is itself a JSON string, so it is parsed a
                                    // second time into a ConfigWrapper. A malformed string throws
                                    // here, and the catch below stops the refresh indicator.
                                    configWrapper = new Gson().fromJson(response.body().get(0).getJsonData(), ConfigWrapper.class);
                                    // parseInt throws NumberFormatException for a non-numeric app
                                    // version, which also ends handling in the outer catch before
                                    // any view is touched.
                                    int version = Integer.parseInt(configWrapper.getJsonData().getAppVersion());

                                    if (response.body().get(0).getJsonData() != null && response.body().get(0).getJsonRuns() != null) {
                                        RunsWrapper runsWrapper;
                                        RunsInfo runsInfo;
                                        config = configWrapper.getJsonData();

                                        // The runs JSON string is parsed the same way; runsInfo
                                        // feeds the rate, session, favourite and summary views
                                        // further down.
                                        runsWrapper = new Gson().fromJson(response.body().get(0).getJsonRuns(), RunsWrapper.class);
                                        runsInfo = runsWrapper.getJsonRuns();

                                        Striker4s.setText(config.getS4());
                                        NonStriker4s.setText(config.getNs4());
                                        StrikerSix.setText(config.getS6());
                                        NonStrikerSix.setText(config.getNs6());

                                        // The comparison ignores case, so "test" or "TEST" also
                                        // switch to the Test layout with its team and draw rates;
                                        // any other type shows the ODI layout.
                                        if (config.getMatchType().equalsIgnoreCase("Test")) {
                                            ll_odi.setVisibility(View.GONE);
                                            ll_test.setVisibility(View.VISIBLE);

                                            TestTeamA.setText(config.getTestTeamA());
                                            TestTeamB.setText(config.getTestTeamB());
                                            TestTeamARate1.setText(config.getTestTeamARate1());
                                            TestTeamARate2.setText(config.getTestTeamARate2());
                                            TestTeamBRate1.setText(config.getTestTeamBRate1());
                                            TestTeamBRate2.setText(config.getTestTeamBRate2());
                                            DrawRateA.setText(config.getTestdrawRate1());
                                            DrawRateB.setText(config.getTestdrawRate2());

                                        } else {
                                            ll_test.setVisibility(View.GONE);
                                            ll_odi.setVisibility(View.VISIBLE);

                                        }

                                        // the ball animation and speech only run when the score text changed
                                        if (previousBall.equalsIgnoreCase("")) {
                                            ballChanged = true;
                                            previousBall = config.getScore();
                                        } else {
                                            currentBall = config.getScore();
                                            if (currentBall.equalsIgnoreCase(previousBall)) {
                                                ballChanged = false;
                                            } else {
                                                ballChanged = true;
                                                previousBall = config.getScore();
                                            }

                                        }

                                        // The ad text view is shown only when the server sends
                                        // non-empty content; otherwise it is hidden, so old text
                                        // is not left visible.
                                        if (!TextUtils.isEmpty(config.getCricketExpertAdContent())) {
                                            addContent.setVisibility(View.VISIBLE);
                                            addContent.setText(config.getCricketExpertAdContent());
                                        } else {
                                            addContent.setVisibility(View.GONE);
                                        }

                                        if ((config.getScore().contains("break") || config.getScore().contains("time")) && !config.getLast6Balls().equalsIgnoreCase("------") && config.getTotalBalls().equalsIgnoreCase("00")) {

                                            Log.d(TAG, "");
                                        }

                                        // Team scores are written only when the server score
                                        // string is non-empty.
                                        if (scoreText.getText() != null && config.getScore().length() > 0) {
                                            score.setText(config.getWicketA());
                                            // Example of the plain case: wicketB "145/3 (18.2)"
                                            // gives scoreb "145/3" from the text before the first
                                            // space, and scoreBOver "18.2" from the text between
                                            // "(" and ")".
                                            if (!config.getWicketB().contains("dls") && !config.getWicketB().contains("DLS")) {
                                                scoreb.setText(config.getWicketB().split(" ")[0]);
                                                // With no "(" in wicketB, index 1 is out of range
                                                // and the catch leaves scoreBOver as it was, while
                                                // the lines after it still run.
                                                try {
                                                    if (config.getBowler().equalsIgnoreCase("0")) {
                                                        scoreBOver.setText(config.getWicketB().split("\\(")[1].split("\\)")[0]);
                                                    } else {
                                                        scoreBOver.setText(config.getWicketB().split("\\(")[1].split("\\)")[0]);
                                                    }
                                                } catch (Exception ex) {

                                                }
                                                scoreOver.setText(config.getOversA());
                                                overs.setText("Overs (" + config.getOversA().trim() + ")");

                                                // updateScoreboard runs for both the plain and the
                                                // DLS case, so the headline score, team names and
                                                // last six balls refresh either way.
                                                updateScoreboard(config);
                                            } else {
                                                // A DLS score: takes the text after the first "(" as
                                                // the score and the text between the second "(" and the
                                                // next ")" as the overs. With fewer than two "(" this
                                                // throws, and the earlier values stay.
                                                try {
                                                    scoreBOver.setText(config.getWicketB().split("\\(")[2].split("\\)")[0]);
                                                    scoreb.setText(config.getWicketB().split("\\(")[1]);
                                                } catch (Exception ex) {

                                                }

                                                scoreOver.setText(config.getOversA());
                                                overs.setText("Overs (" + config.getOversA().trim() + ")");

                                                // Runs after the DLS parsing even when that parsing
                                                // failed, so the score, team names and ball strip
                                                // still update.
                                                updateScoreboard(config);
                                            }

                                        }

                                        // Banners are loaded only while attached and only when the
                                        // file name changed. teamImageUrl is the prefix, and the
                                        // icon is used both as placeholder and on error, cropped
                                        // to a circle.
                                        if (!TextUtils.isEmpty(config.getTeamABanner()) && getActivity() != null) {
                                            if (!config.getTeamABanner().equals(teamA_url)) {
                                                teamA_url = config.getTeamABanner();
                                                Log.d(TAG, "onResponse: teamURL: " + teamImageUrl + config.getTeamABanner());
                                                Glide.with(activityContext).load(teamImageUrl + config.getTeamABanner()).apply(new RequestOptions().placeholder(R.drawable.noti_icon).circleCrop().error(R.drawable.noti_icon)).into(img_teamA);
                                            }

                                        }
                                        if (!TextUtils.isEmpty(config.getTeamBBanner()) && getActivity() != null) {
                                            if (!config.getTeamBBanner().equals(teamB_url)) {
                                                teamB_url = config.getTeamBBanner();
                                                Glide.with(activityContext).load(teamImageUrl + config.getTeamBBanner()).apply(new RequestOptions().placeholder(R.drawable.noti_icon).circleCrop().error(R.drawable.noti_icon)).into(img_teamB);

                                            }
                                        }

                                        // Run rates come from the part of the title before the
                                        // first "|". A title with no "|" gives indexOf -1,
                                        // substring throws, and the outer catch ends this
                                        // response's updates.
                                        if (config.getTitle().substring(0, config.getTitle().indexOf("|")).contains("C.RR")) {
                                            // Example: title "C.RR: 7.25, R.RR: 8.10|..." gives
                                            // the head "C.RR: 7.25, R.RR: 8.10". Splitting after
                                            // "C.RR" on "R.RR" yields ": 7.25, " and ": 8.10".
                                            String[] ccrr = config.getTitle().substring(0, config.getTitle().indexOf("|")).split("C.RR")[1].split("R.RR");
                                            String updatedCRR = "0.0", updatedRR = "0.0";
                                            // Colons and commas are stripped from the current
                                            // rate, so ": 7.25, " becomes " 7.25 " and is trimmed
                                            // to "7.25" when displayed.
                                            if (ccrr[0].contains(":")) {
                                                updatedCRR = ccrr[0].replace(":", "");
                                                if (updatedCRR.contains(",")) {
                                                    updatedCRR = updatedCRR.replace(",", "");
                                                }

                                            } else {
                                                updatedCRR = ccrr[0];
                                            }


                                            try {
                                                if (ccrr.length >= 2) {
                                                    if (ccrr[1] != null) {
                                                        // The required rate is replaced only when its part
                                                        // contains ":"; otherwise it stays "0.0" and the
                                                        // view shows "RR(0.0)".
                                                        if (ccrr[1].contains(":")) {
                                                            updatedRR = ccrr[1].replace(":", "");
                                                            try {
                                                                if (updatedRR.contains(",")) {
                                                                    updatedRR = updatedRR.replace(",", "");
                                                                }
                                                            } catch (Exception ex) {
                                                                Log.d("", "");
                                                            }
                                                        }
                                                        ccRR.setText("C.RR(" + updatedCRR.trim() + ")");
                                                        runRate.setText("RR(" + updatedRR.trim() + ")");
                                                    }


                                                }
                                            } catch (Exception ex) {
                                                Log.d("", "");
                                            }

                                            // Written again outside the try, so the current rate
                                            // is shown even when no "R.RR" part exists and ccrr
                                            // has one element.
                                            ccRR.setText("C.RR(" + updatedCRR.trim() + ")");
                                            runRate.setText("RR(" + updatedRR.trim() + ")");

                                        }

                                        // The batsman field is "striker|non-striker"; for "A|B"
                                        // the striker view gets "A" and the other view gets "B".
                                        // Without "|" the substring throws into the outer catch.
                                        strikerbatsman.setText(config.getBatsman().substring(0, config.getBatsman().indexOf("|")));
                                        batsman.setText(config.getBatsman().substring(config.getBatsman().indexOf("|") + 1));
                                        // OversB has runs before "|" and balls after it, each as
                                        // "first,second". Index 0 goes to the non-striker and
                                        // index 1 to the striker.
                                        String counts = config.getOversB().substring(0, config.getOversB().indexOf("|"));
                                        if (counts != null && counts.length() > 0) {
                                            String[] values = counts.split(",");
                                            if (values.length > 0) {
                                                if (values[0] != null) {
                                                    nonstrikerruns.setText(values[0]);
                                                }
                                                if (values.length > 1 && values[1] != null) {
                                                    strikerruns.setText(values[1]);
                                                }
                                                card_view.setVisibility(View.VISIBLE);
                                            } else {
                                                card_view.setVisibility(View.GONE);
                                            }

                                        }

                                        // Example: OversB "34,12|28,15" sets non-striker runs 34
                                        // and striker runs 12 above, then non-striker balls 28 and
                                        // striker balls 15 here.
                                        counts = config.getOversB().substring(config.getOversB().indexOf("|") + 1);
                                        if (counts != null && counts.length() > 0) {
                                            String[] values = counts.split(",");
                                            if (values.length > 0) {
                                                if (values[0] != null) {
                                                    nonstrikerballs.setText(values[0]);
                                                }
                                                if (values.length > 1 && values[1] != null) {
                                                    strikerballs.setText(values[1]);
                                                }

                                            }
                                        }


                                        // strike rate = runs / balls * 100, cut to a whole number
                                        try {
                                            if (!TextUtils.isEmpty(strikerruns.getText()) && !TextUtils.isEmpty(strikerballs.getText())) {
                                                // The rate is cut to a whole number and then stored
                                                // as a double, so it prints with ".0". With 12 runs
                                                // off 15 balls, 12 / 15.0 * 100 = 80 is shown as
                                                // "80.0"; 34 off 28 gives 121.4, shown as "121.0".
                                                double sr = (int) ((Integer.parseInt(strikerruns.getText().toString().trim()) / ((double) Integer.parseInt(strikerballs.getText().toString().trim()))) * 100);
                                                Log.d(TAG, sr + "");
                                                strikerSr.setText("" + sr);
                                            }

                                            if (!TextUtils.isEmpty(nonstrikerruns.getText()) && !TextUtils.isEmpty(nonstrikerballs.getText())) {
                                                double sr = (int) ((Integer.parseInt(nonstrikerruns.getText().toString().trim()) / ((double) Integer.parseInt(nonstrikerballs.getText().toString().trim()))) * 100);
                                                nonStrikerSr.setText(sr + "");

                                            }
                                        } catch (Exception exception) {
                                            // A runs or balls text that does not parse as an
                                            // integer resets both strike rates to "0.0".
                                            nonStrikerSr.setText("0.0");
                                            strikerSr.setText("0.0");
                                        }

                                        // A bowler value of "0" leaves the previous bowler text in
                                        // place; the same value hides the ball strip further down.
                                        if (config.getBowler() != null && !config.getBowler().equals("0")) {
                                            bowlerstatus.setText(config.getBowler());
                                        }

                                        // The target line is hidden for a null, empty or "0"
                                        // TotalBalls. For "00" none of these branches runs, so its
                                        // visibility stays as it was.
                                        if (config.getTotalBalls() == null) {
                                            target.setVisibility(View.GONE);
                                        } else if (config.getTotalBalls().equalsIgnoreCase("")) {
                                            target.setVisibility(View.GONE);
                                        } else if (config.getTotalBalls().equalsIgnoreCase("0")) {
                                            target.setVisibility(View.GONE);
                                        } else if (!config.getTotalBalls().equalsIgnoreCase("00")) {
                                            target.setVisibility(View.VISIBLE);
                                            try {
                                                // Runs needed is the second score's run count minus
                                                // the first's, plus one. With scoreb "150/6" and
                                                // score "120/3" that is 150 - 120 + 1 = 31.
                                                int runs_to_win = Integer.parseInt(scoreb.getText().toString().substring(0, scoreb.getText().toString().indexOf("/"))) - Integer.parseInt(score.getText().toString().substring(0, score.getText().toString().indexOf("/"))) + 1;
                                                // Balls left is TotalBalls minus the completed overs
                                                // times six minus the balls of the current over.
                                                // With TotalBalls "120" and OversA "15.2" that is
                                                // 120 - 90 - 2 = 28, giving "needs 31 runs in 28
                                                // balls".
                                                int balls_to_win = Integer.parseInt(config.getTotalBalls()) - Integer.parseInt(config.getOversA().toString().substring(0, config.getOversA().toString().indexOf("."))) * 6 - Integer.parseInt(config.getOversA().toString().substring(config.getOversA().toString().indexOf(".") + 1));
                                                target.setText(config.getTeamA() + " needs " + runs_to_win + " runs in " + balls_to_win + " balls to win");
                                            } catch (Exception ex) {
                                                Log.d("", "");
                                            }
                                        }

                                        // Betting rates, sessions, favourite, summary and session
                                        // runs all come from the separately parsed RunsInfo.
                                        rate2.setText(runsInfo.getRateB());
                                        rate.setText(runsInfo.getRateA());
                                        session.setText(runsInfo.getSessionA());
                                        sessionb.setText(runsInfo.getSessionB());
                                        sessionover.setText(runsInfo.getSessionOver());
                                        fav.setText(runsInfo.getFavourite());
                                        summary.setText(runsInfo.getSummary().trim());
                                        sessionrunx.setText(runsInfo.getRunsA());
                                        sessionballx.setText(runsInfo.getRunsB());

                                        if (config.getBowler().equalsIgnoreCase("0")) {
                                            layout6Balls.setVisibility(View.GONE);
                                            liveTxt.setVisibility(View.GONE);
                                        } else {
                                            layout6Balls.setVisibility(View.VISIBLE);
                                            liveTxt.setVisibility(View.VISIBLE);
                                        }


                                        // The popup is considered only when the expert flag trims
                                        // to "1" and the trimmed timer parses to an int equal to
                                        // lastOverNo. A non-numeric timer throws into the outer
                                        // catch.
                                        if (config.getCricketExpert() != null) {
                                            String c = config.getCricketExpert().trim();

                                            if (c.equals("1")) {
                                                if (lastOverNo == Integer.parseInt(config.getCricketExpertTimer().trim())) {
                                                    // Both the image URL and the redirect URL must be
                                                    // non-empty; they are trimmed before being passed to
                                                    // showAdPopup.
                                                    if (!TextUtils.isEmpty(config.getCricketExpertRedirectUrl()) && !TextUtils.isEmpty(config.getCricketExpertUrl())) {
                                                        showAdPopup(config.getCricketExpertUrl().trim(), config.getCricketExpertRedirectUrl().trim());

                                                    }
                                                }
                                            }
                                        }

                                        // Non-empty footer values are stored through saveSetting,
                                        // so an empty value from the server never erases one that
                                        // was saved earlier.
                                        if (!TextUtils.isEmpty(config.getCricketExpertFooter())) {
                                            saveSetting("starMainfooter", config.getCricketExpertFooter());
                                        }
                                        if (!TextUtils.isEmpty(config.getCricketExpertFooterUrl())) {
                                            saveSetting("starMainfooterurl", config.getCricketExpertFooterUrl());
                                        }
                                        if (!TextUtils.isEmpty(config.getCricketExpertFooterRedirect())) {
                                            saveSetting("starMainfooterredirect", config.getCricketExpertFooterRedirect());
                                        }

                                        // The refresh indicator is stopped here only on the full
                                        // success path; the exception and failure paths stop it
                                        // themselves.
                                        stopRefreshing(swipeRefresh);
                                    }

                                } else {
                                    showToast(activityContext, getString(R.string.api_error));
                                }

                            } catch (Exception ex) {
                                // Any parse, index or null error while handling the response ends
                                // up here, and views already set in this pass keep their new
                                // values.
                                Log.d(TAG, ex.getMessage());
                                stopRefreshing(swipeRefresh);
                            }
                        }


                        @Override
                        public void onFailure(Call<ArrayList<LiveMatchData>> call, Throwable t) {

                            Log.d(TAG, "onFailure: " + t.getMessage());
                            // On a network failure only the indicator is stopped; the views keep
                            // the last good data until a later request succeeds.
                            stopRefreshing(swipeRefresh);
                            Log.d(TAG, t.getMessage() + "");
                        }
                    });
                }
            }
        } catch (Exception ex) {
            Log.d("", "");
        }
    }

    /**
     * Writes the headline score, team names and last six balls, then blinks and optionally speaks
     * the score when ballChanged is true. It must run after ballChanged is set for the current
     * response.
     */
    public void updateScoreboard(CricketConfig config) {
        scoreText.setText(config.getScore());
        teama.setText(config.getTeamA());
        teamb.setText(config.getTeamB());
        if (config.getLast6Balls() != null || !TextUtils.isEmpty(config.getLast6Balls())) {
            // Example: "1-4-w-0-6-2" fills all six ball views, while "1-4" fills only the first
            // two and leaves the other four showing values from an earlier update.
            String b[] = config.getLast6Balls().split("-");
            if (b.length > 0) {
                firstBallScore.setText(b[0].toLowerCase());
                if (b.length > 1) {
                    secondBallScore.setText(b[1].toLowerCase());
                }
                if (b.length > 2) {
                    thirdBallScore.setText(b[2].toLowerCase());
                }
                if (b.length > 3) {
                    fourthBallScore.setText(b[3].toLowerCase());
                }
                if (b.length > 4) {
                    fifthBallScore.setText(b[4].toLowerCase());
                }
                if (b.length > 5) {
                    sixthBallScore.setText(b[5].toLowerCase());
                }
            }
        }
        if (ballChanged) {
            if (blinkAnimation != null) {
                // A fresh ElasticInterpolator is set before each start of the shared blink
                // animation.
                blinkAnimation.setInterpolator(new ElasticInterpolator(0.1, 15));
                scoreText.startAnimation(blinkAnimation);

                String text = config.getScore();
                try {
                    if (isSpeakerOn) {
                        // The boundary strings "4-4-4" and "6-6-6" are turned into "4 run" and "6
                        // run" before being spoken.
                        if (text.equalsIgnoreCase("4-4-4")) {
                            text = "4 run";
                        }
                        if (text.equalsIgnoreCase("6-6-6")) {
                            text = "6 run";
                        }

                        // Scores other than a single digit 0 to 6 get an extra " run" phrase
                        // queued first. Both calls use QUEUE_FLUSH, which drops speech still
                        // waiting when the next call arrives.
                        if (!text.equalsIgnoreCase("0") && !text.equalsIgnoreCase("1") && !text.equalsIgnoreCase("2") &&
                                !text.equalsIgnoreCase("3") && !text.equalsIgnoreCase("4") && !text.equalsIgnoreCase("5") && !text.equalsIgnoreCase("6")) {
                            tts.speak(text + " run", TextToSpeech.QUEUE_FLUSH, null);
                        }
                        tts.speak(text + " ", TextToSpeech.QUEUE_FLUSH, null);

                    }
                } catch (Exception ex) {
                    Log.d("", "");
                }

            }

        } else {
            if (blinkAnimation != null) {
                // With no score change, any blink still running on scoreText is cleared.
                scoreText.clearAnimation();
            }
        }
    }


    /**
     * Synchronized and guarded by the null executor check, so calls from onCreateView and onResume
     * start at most one schedule at a time.
     */
    public final synchronized void startAutoRefresh() {
        if (getActivity() != null) {
            if (!isNetworkConnected()) {
                // Without a network only a toast is shown and no executor is created, so nothing
                // refreshes until a later call finds a connection.
                Toast.makeText(context, "No internet! Please try again", Toast.LENGTH_LONG).show();
            } else {
                if (mExecutorService == null) {
                    Log.d(TAG, " CALLED ");
                    mExecutorService = Executors.newSingleThreadScheduledExecutor();

                    // reloads the live line every second on the UI thread
                    Runnable refreshRunnable = new Runnable() {
                        public void run() {
                            // Views may only be touched on the UI thread, so each tick is posted
                            // there. Ticks are skipped while getActivity() is null.
                            if (getActivity() != null)
                                getActivity().runOnUiThread(new RefreshRunnable(LiveLineFragment.this));
                        }
                    };

                    // Starts at once and then repeats at a fixed one-second rate on the executor's
                    // own thread.
                    refereshTask = mExecutorService.scheduleAtFixedRate(refreshRunnable, 0, 1, TimeUnit.SECONDS);

                }
            }

        }
    }


    @Override
    public void onResume() {
        // Rebuilds the schedule that onPause shut down; while mExecutorService is still set this
        // call does nothing.
        startAutoRefresh();
        tts = new TextToSpeech((getActivity()), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                // UK English is set only when the engine did not report ERROR at initialisation.
                if (status != TextToSpeech.ERROR) {
                    tts.setLanguage(Locale.UK);
                }
            }
        });
        super.onResume();
    }

    @Override
    public void onStop() {

        super.onStop();
        // onPause normally has already shut the executor down and set it to null, so this block
        // runs only if that did not happen.
        if (mExecutorService != null) {
            //stop the timer, if it's not already null
            refereshTask.cancel(true);
            mExecutorService.shutdownNow();
            mExecutorService = null;
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {

        // Stops the per-second refresh while the fragment is not in the foreground, so no ticks
        // are posted to a paused UI.
        if (mExecutorService != null) {
            //stop the timer, if it's not already null
            refereshTask.cancel(true);
            mExecutorService.shutdownNow();
            mExecutorService = null;
        }
        if (tts != null) {
            // The engine is shut down but the field is kept; onResume replaces it with a new
            // instance.
            tts.shutdown();
        }

        super.onPause();
    }

    public void onSpeakerToggle() {
        // Sets isSpeakerOn to the checkbox's current checked state.
        isSpeakerOn = !Speaker.isChecked() ? false : true;
    }

    /**
     * Stores a string in the shared preferences only when there is no stored value yet or the
     * stored value differs from the new one. For example, saving "abc" over "abc" does not write
     * anything.
     */
    public void saveSetting(String key, String value) {
        if (preferences == null) {
            return;
        }
        if (TextUtils.isEmpty(preferences.getString(key, ""))) {
            SharedPreferences.Editor preferencesEditor = preferences.edit();
            preferencesEditor.putString(key, value);
            // apply writes asynchronously, so this call does not block the UI thread that runs the
            // response handler.
            preferencesEditor.apply();
        } else if (!preferences.getString(key, "").equals(value)) {
            SharedPreferences.Editor preferencesEditor = preferences.edit();
            preferencesEditor.putString(key, value);
            preferencesEditor.apply();
        }
    }

}
