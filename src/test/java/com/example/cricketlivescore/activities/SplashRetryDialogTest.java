/*
 * Opens the splash offline under native graphics and checks that the retry dialog's first two
 * texts are laid out in full. It finds the dialog card as the parent of the retry button. For each
 * of the card's first two children it compares the text layout's height with the view's height; a
 * clipped title or message makes them differ. tearDown brings the network back and closes the
 * splash.
 */
package com.example.cricketlivescore.activities;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.TextView;

import com.livescore.matchschedule.matchlive.AppHost;
import com.livescore.matchschedule.matchlive.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The retry dialog's texts, measured with real fonts (native graphics). No API server is started:
 * this graphics mode runs in a sandbox of its own, and the offline splash calls none.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SplashRetryDialogTest {
    @After
    public void tearDown() {
        AppHost.setOnline(true);
        AppHost.close();
    }

    @Test
    public void retryDialogShowsTitleAndMessageWhole() throws Exception {
        AppHost.setOnline(false);
        Application app = RuntimeEnvironment.getApplication();
        AppHost.launch(SplashActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // The result is not asserted; if no dialog appears, the lines below fail instead.
        AppHost.runUntil(() -> ShadowDialog.getLatestDialog() != null, 5000);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The title and message are taken as the card's first two children, so the check relies on
        // that order in the layout.
        ViewGroup card = (ViewGroup) dialog.findViewById(R.id.ok_rettry).getParent();
        for (int i = 0; i < 2; i++) {
            TextView text = (TextView) card.getChildAt(i);
            // The view is as tall as all of its text's lines.
            assertEquals(text.getText().toString(), text.getLayout().getHeight(), text.getHeight());
        }
    }
}
