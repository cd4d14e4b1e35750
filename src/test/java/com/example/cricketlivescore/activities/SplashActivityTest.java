/*
 * Drives the splash screen against the stub API server and checks what it leaves behind: the ad
 * unit IDs and interstitial gaps saved in ADS_PREFS, the AdManager counters, the API base URL
 * written to BaseFragment.baseUrl, and the start screen it opens. setUp starts the host and sets
 * baseUrl to the marker "unset", so a test can tell whether the splash wrote it. tearDown clears
 * the values given to j_2.setServerValues, brings the network back and closes every screen, so
 * each test starts from the same state. The config helper builds server values for a test that
 * needs its own.
 */
package com.example.cricketlivescore.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;

import com.livescore.matchschedule.matchlive.AppHost;
import com.livescore.matchschedule.matchlive.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Properties;

import app.ads.AdManager;
import app.cricket.ui.BaseFragment;
import app.cricket.ui.HandServer;
import d.e.d.v.j_2;
import stubserver.CricketStubServer;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private CricketStubServer server;
    /**
     * The same preferences file the app saves its ad settings to; the assertions read the splash's
     * values from it.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences ads = app.getSharedPreferences("ADS_PREFS", Context.MODE_PRIVATE);

    @Before
    public void setUp() throws Exception {
        server = AppHost.start();
        // A marker that no real address matches: the legacy test expects it to survive, which
        // shows the splash took no URL from that answer.
        BaseFragment.baseUrl = "unset";
    }

    @After
    public void tearDown() {
        // Runs even when a test fails, so no test inherits another test's server values.
        j_2.setServerValues(null);
        // Undoes setOnline(false) from the offline tests, also when an assertion failed midway.
        AppHost.setOnline(true);
        AppHost.close();
    }

    /** The launcher intent, as the device's launcher sends it. */
    private SplashActivity launchSplash() {
        // get() returns the activity after setup; AppHost has recorded the controller, so close()
        // ends it.
        return AppHost.launch(SplashActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).get();
    }

    @Test
    public void splashSavesAdSettingsTakesTheApiAddressAndOpensStart() throws Exception {
        SplashActivity splash = launchSplash();
        // The server's values (stubs/remote-config.properties) enable the splash interstitial: the
        // flow goes on only once it is dismissed (or could not load or show).
        assertTrue("the splash moves on", AppHost.runUntil(splash::isFinishing, 15000));

        // Server names differ from the saved keys: native_id is stored as adm_native, banner_id as
        // adm_bannerid and so on, as config() shows.
        assertEquals("stub-native", ads.getString("adm_native", null));
        assertEquals("stub-banner", ads.getString("adm_bannerid", null));
        assertEquals("stub-interstitial", ads.getString("adm_interstitial", null));
        assertEquals("stub-app-open", ads.getString("adm_app_open", null));
        // Gaps are saved as longs; the default of -1 tells a missing key apart from a stored
        // value.
        assertEquals(3, ads.getLong("interstitial_click_count_gap_module", -1));
        assertEquals(1, ads.getLong("interstitial_bottom_tab_gap_module", -1));
        // AppHost.start() dropped the AdManager singleton, so these counters come from this run's
        // splash alone.
        assertEquals(0, AdManager.getInstance().clickCount);
        assertEquals(0, AdManager.getInstance().showCount);
        // Equals what AppHost.useMainApi sets, so tests of later screens can start without the
        // splash.
        assertEquals(server.baseUrl() + "api/", BaseFragment.baseUrl);
        // Fails unless the last started activity is StartActivity, and opens it so that close()
        // also ends it.
        AppHost.follow(StartActivity.class);
    }

    @Test
    public void gapOfZeroIsSavedAsOneOtherGapsAndInitialCountersAreKept() throws Exception {
        // Click gap 0, click start 5, tab gap 4, tab start 7: the zero gap is saved as 1, while
        // the other three values pass through unchanged.
        j_2.setServerValues(config("0", "5", "4", "7"));
        launchSplash();
        // Waits for the tab gap key rather than for the splash to finish; config() turns the
        // splash interstitial off, so no ad holds the flow.
        assertTrue(AppHost.runUntil(() -> ads.contains("interstitial_bottom_tab_gap_module"), 5000));
        assertEquals(1, ads.getLong("interstitial_click_count_gap_module", -1));
        assertEquals(4, ads.getLong("interstitial_bottom_tab_gap_module", -1));
        assertEquals(5, AdManager.getInstance().clickCount);
        assertEquals(7, AdManager.getInstance().showCount);

        // commit() clears at once, so the next wait cannot pass on the key from the first run.
        ads.edit().clear().commit();
        // The mirror case: click gap 6 is kept and tab gap 0 becomes 1; the zero start counts are
        // not checked here.
        j_2.setServerValues(config("6", "0", "0", "0"));
        // A second splash in the same test; close() ends both.
        launchSplash();
        assertTrue(AppHost.runUntil(() -> ads.contains("interstitial_bottom_tab_gap_module"), 5000));
        assertEquals(6, ads.getLong("interstitial_click_count_gap_module", -1));
        assertEquals(1, ads.getLong("interstitial_bottom_tab_gap_module", -1));
    }

    @Test
    public void offlineShowsRetryDialogThatStaysUntilTheNetworkIsBack() throws Exception {
        // No active network info is set, so the splash finds no connection.
        AppHost.setOnline(false);
        SplashActivity splash = launchSplash();
        assertTrue(AppHost.runUntil(() -> ShadowDialog.getLatestDialog() != null, 5000));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(AppHost.texts(dialog.getWindow().getDecorView()).contains("No internet connection"));

        dialog.findViewById(R.id.ok_rettry).performClick();
        // Four seconds of the app's time, so a retry has time to show its result.
        AppHost.run(4000);
        assertTrue("still offline: the dialog stays", dialog.isShowing());
        assertFalse(splash.isFinishing());

        // Once the network is back, a retry closes the dialog at once, with no looper run before
        // the check.
        AppHost.setOnline(true);
        dialog.findViewById(R.id.ok_rettry).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(AppHost.runUntil(splash::isFinishing, 10000));
        AppHost.follow(StartActivity.class);
    }

    @Test
    public void legacyAnswerWithoutMessagesStillMovesOn() throws Exception {
        // The splash interstitial is off here, so only the legacy answer decides whether the
        // splash moves on.
        j_2.setServerValues(config("1", "0", "1", "0"));
        // Frees the default port for a hand server that answers only what the test puts in its
        // answers map.
        server.stop();
        HandServer legacy = new HandServer(CricketStubServer.DEFAULT_PORT);
        // Code 200 with an empty msg list: the splash must move on without taking a base URL.
        legacy.answers.put("/cricketlive.php", "{\"code\":\"200\",\"msg\":[]}");
        try {
            SplashActivity splash = launchSplash();
            assertTrue(AppHost.runUntil(splash::isFinishing, 10000));
            assertEquals("unset", BaseFragment.baseUrl);
            AppHost.follow(StartActivity.class);
        } finally {
            // Stopped in finally so the port is free for the next test even when an assertion
            // fails.
            legacy.stop();
        }
    }

    /**
     * Server values with all four ad IDs fixed and the splash interstitial off; the four string
     * arguments, as the server sends them, set the click gap, click start, tab gap and tab start.
     */
    private static Properties config(String clickGap, String clickStart, String tabGap, String tabStart) {
        Properties values = new Properties();
        values.setProperty("native_id", "stub-native");
        values.setProperty("banner_id", "stub-banner");
        values.setProperty("interstitial_id", "stub-interstitial");
        values.setProperty("app_open", "stub-app-open");
        values.setProperty("inters_click_gap_module", clickGap);
        values.setProperty("inters_click_initial_val", clickStart);
        values.setProperty("interstitial_bottom_tab_click_module", tabGap);
        values.setProperty("interstitial_bottom_tab_click_initial_val", tabStart);
        values.setProperty("interstitial_enable_splash", "false");
        return values;
    }
}
