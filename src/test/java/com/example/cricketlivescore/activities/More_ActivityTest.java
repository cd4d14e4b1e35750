/*
 * Launches More_Activity in setUp for each test and checks its rows. The disclaimer row opens a
 * dialog that its No button dismisses without ending the screen, share sends the store link as
 * plain text, privacy opens the privacy_policy string, and rate opens a market link, or the web
 * store link when no app handles the market link.
 */
package com.example.cricketlivescore.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.livescore.matchschedule.matchlive.AppHost;
import com.livescore.matchschedule.matchlive.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class More_ActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Host and path only; the tests add https, http or the market form as each intent needs.
     */
    private final String storeLink = "play.google.com/store/apps/details?id=" + app.getPackageName();
    private More_Activity more;

    @Before
    public void setUp() throws Exception {
        AppHost.useMainApi(AppHost.start());
        more = AppHost.launch(More_Activity.class, new Intent(app, More_Activity.class)).get();
    }

    @After
    public void tearDown() {
        AppHost.close();
    }

    @Test
    public void disclaimerOpensAndCloses() {
        more.findViewById(R.id.rel_declartion).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog's texts are gathered from its decor view, which holds the whole dialog.
        assertTrue(AppHost.texts(dialog.getWindow().getDecorView()).contains("Disclaimer"));
        dialog.findViewById(R.id.btnNo).performClick();
        assertFalse(dialog.isShowing());
        // Closing the dialog must leave the screen open.
        assertFalse(more.isFinishing());
    }

    @Test
    public void rateShareAndPrivacySendTheirIntents() {
        more.findViewById(R.id.rel_share).performClick();
        Intent share = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // Share carries the https form of the store link.
        assertEquals("https://" + storeLink, share.getStringExtra(Intent.EXTRA_TEXT));

        more.findViewById(R.id.rel_privacy).performClick();
        Intent privacy = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals(more.getString(R.string.privacy_policy), privacy.getDataString());

        more.findViewById(R.id.rel_rate).performClick();
        // With no activity checks, the market link is recorded as started even though nothing
        // resolves it.
        assertEquals("market://details?id=" + app.getPackageName(), shadowOf(app).getNextStartedActivity().getDataString());

        // No store app: the market link is not handled, a browser takes the web link.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Main";
        // Only the http store link gets a resolver, so the market intent still has none.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("http://" + storeLink)), browser);
        // Once activity checks are on, starting an intent with no resolver throws, so the rate row
        // must fall back to the http link to pass.
        shadowOf(app).checkActivities(true);
        more.findViewById(R.id.rel_rate).performClick();
        assertEquals("http://" + storeLink, shadowOf(app).getNextStartedActivity().getDataString());
    }
}
