// Starts the app on Robolectric with the stub API server and prints each screen's visible texts (mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false).
package com.livescore.matchschedule.matchlive;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.TimeUnit;

/**
 * The host's part only: the launcher activity from the manifest, then each activity the app
 * starts, each given up to STEPS x 100 ms of simulated time. It ends on the first screen that
 * starts nothing in that time (the start screen).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    private static final int STEPS = 150;
    private static final int MAX_SCREENS = 10;

    @Test
    public void start() throws Exception {
        AppHost.start();
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<? extends Activity> screen = null;
        for (int i = 0; i < MAX_SCREENS && intent != null; i++) {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> previous = screen;
            if (previous != null) {
                previous.pause();
            }
            screen = Robolectric.buildActivity(cls, intent).setup();
            if (previous != null) {
                previous.stop();
                if (previous.get().isFinishing()) {
                    previous.destroy();
                }
            }
            intent = runClock(app);
            print(screen.get());
        }
    }

    /** Runs the main looper until the app starts an activity (returned) or the time is up (null). */
    private static Intent runClock(Application app) throws InterruptedException {
        for (int step = 0; step < STEPS; step++) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            Intent next;
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                if (next.getComponent() != null) {
                    return next;
                }
                System.out.println("   (starts " + next.getAction() + " " + next.getDataString() + ")");
            }
            // lets the network threads answer in real time
            Thread.sleep(20);
        }
        return null;
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName());
        printTexts(activity.getWindow().getDecorView());
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("   -- dialog");
            printTexts(dialog.getWindow().getDecorView());
        }
    }

    /** Prints the non-empty texts of the shown TextViews (Buttons included) under view. */
    private static void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            String text = ((TextView) view).getText().toString().trim();
            if (!text.isEmpty()) {
                System.out.println("   " + text.replace("\n", " / "));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
