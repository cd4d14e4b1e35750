/*
 * Checks the start screen with the stub server as main API: the start button with and without a
 * shown interstitial, the share, privacy and rate intents, the exit dialog on back, and the
 * emptying of the cache folder on destroy. Each test opens the screen through AppHost so that
 * tearDown closes it, except the cache test, which drives its own controller up to destroy.
 * Started intents are read from the Robolectric application shadow in the order the screen sent
 * them.
 */
package com.example.cricketlivescore.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.KeyEvent;

import com.livescore.matchschedule.matchlive.AppHost;
import com.livescore.matchschedule.matchlive.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import app.ads.AdManager;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final String storeLink = "play.google.com/store/apps/details?id=" + app.getPackageName();

    @Before
    public void setUp() throws Exception {
        // Sets BaseFragment.baseUrl as the splash would, since these tests start past the splash.
        AppHost.useMainApi(AppHost.start());
    }

    @After
    public void tearDown() {
        AppHost.close();
    }

    private StartActivity launch() {
        return AppHost.launch(StartActivity.class, new Intent(app, StartActivity.class)).get();
    }

    @Test
    public void startWaitsForAShownAdToBeDismissed() throws Exception {
        // With an interstitial ID saved, the first tap opens the main screen at once; the ad then
        // loads within 3 s, so the second tap has an ad to show.
        app.getSharedPreferences("ADS_PREFS", 0).edit().putString("adm_interstitial", "stub-interstitial").commit();
        StartActivity start = launch();
        start.btnStart.performClick();
        AppHost.follow(MultiHomeActivity.class);
        assertTrue(AppHost.runUntil(() -> AdManager.getInstance().interstitialAd != null, 3000));

        // Now the ad is shown; the main screen opens only once it is dismissed.
        start.btnStart.performClick();
        // peek leaves the intent in place, so follow() can still take and open it after the wait.
        assertNull(shadowOf(app).peekNextStartedActivity());
        assertTrue(AppHost.runUntil(() -> shadowOf(app).peekNextStartedActivity() != null, 3000));
        AppHost.follow(MultiHomeActivity.class);
    }

    @Test
    public void shareRateAndPrivacySendTheirIntents() {
        StartActivity start = launch();
        start.ivShare.performClick();
        // getNextStartedActivity removes each intent it returns, so the next click's intent is the
        // next one read.
        Intent share = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("Check out Live Cricket Score App at: https://" + storeLink,
                share.getStringExtra(Intent.EXTRA_TEXT));

        start.ivPr.performClick();
        Intent privacy = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals(start.getString(R.string.privacy_policy), privacy.getDataString());

        start.ivRate.performClick();
        // With activity checks off, the market link counts as started even though nothing resolves
        // it.
        assertEquals("market://details?id=" + app.getPackageName(), shadowOf(app).getNextStartedActivity().getDataString());

        // No store app: the market link is not handled, a browser takes the web link.
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://" + storeLink));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Main";
        // Only the web link resolves, to a made-up browser; with checkActivities on, the market
        // link then cannot start and the screen must send the web link.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(web, browser);
        shadowOf(app).checkActivities(true);
        start.ivRate.performClick();
        assertEquals("http://" + storeLink, shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void backAsksBeforeLeavingNoStaysYesLeaves() {
        StartActivity start = launch();
        pressBack(start);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(AppHost.texts(dialog.getWindow().getDecorView()).contains("Do you want to exit?"));
        // No closes the dialog and keeps the screen open.
        dialog.findViewById(R.id.btnNo).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(start.isFinishing());

        // A second press opens a new dialog, read again as the latest one.
        pressBack(start);
        Dialog again = ShadowDialog.getLatestDialog();
        again.findViewById(R.id.btnYes).performClick();
        assertFalse(again.isShowing());
        assertTrue(start.isFinishing());
    }

    @Test
    public void destroyEmptiesTheCacheFolder() throws Exception {
        // Built here, not through AppHost.launch: this test ends the screen itself.
        ActivityController<StartActivity> controller =
                Robolectric.buildActivity(StartActivity.class, new Intent(app, StartActivity.class)).setup();
        // The activity's own cache dir, the one it is expected to empty on destroy.
        File cache = controller.get().getCacheDir();
        File folder = new File(cache, "images");
        // mkdirs must succeed, so the folder was new; one file in a subfolder and one at the top
        // check that emptying reaches both.
        assertTrue(folder.mkdirs());
        try (FileOutputStream out = new FileOutputStream(new File(folder, "a.png"))) {
            out.write(1);
        }
        new File(cache, "b.json").createNewFile();
        controller.pause().stop().destroy();
        String[] left = cache.list();
        // list() gives null if the cache folder itself is gone and an empty array if only its
        // content was removed; both pass.
        assertTrue(left == null || left.length == 0);
    }

    /** A press of the device's back key. */
    private static void pressBack(StartActivity activity) {
        // A full down and up pair, then an idle, so a dialog or finish posted by the back handling
        // has run before the caller checks.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}

