// Starts the app on Robolectric with the stub API server and prints each screen's visible texts (mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false).
package com.livescore.matchschedule.matchlive;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.cricket.ui.BaseFragment;

/**
 * The host's part only: the launcher activity from the manifest, then each activity the app
 * starts, each given up to 15 s of the app's time. It ends on the first screen that starts nothing
 * in that time (the start screen).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    /**
     * A cap on the chain of screens, so an app that keeps starting screens still ends the run.
     */
    private static final int MAX_SCREENS = 10;

    @Test
    public void start() throws Exception {
        AppHost.start();
        Application app = RuntimeEnvironment.getApplication();
        // The launcher intent from the manifest; its component names the first activity.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<? extends Activity> screen = null;
        for (int i = 0; i < MAX_SCREENS && intent != null; i++) {
            // The class is loaded from the component's name, so any activity the app starts can be
            // built.
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> previous = screen;
            // The previous screen is paused before the next is created and stopped only
            // afterwards, the order Android uses when one activity starts another.
            if (previous != null) {
                previous.pause();
            }
            screen = Robolectric.buildActivity(cls, intent).setup();
            if (previous != null) {
                previous.stop();
                // Destroyed only if it finished itself; otherwise it stays stopped, as in a back
                // stack.
                if (previous.get().isFinishing()) {
                    previous.destroy();
                }
            }
            Intent[] next = new Intent[1];
            // The array carries the intent out of the lambda; after 15 s with no new screen it
            // stays null and the loop ends.
            AppHost.runUntil(() -> (next[0] = nextScreen(app)) != null, 15000);
            intent = next[0];
            // Printed after the wait, so texts that the API delivered during it are included.
            print(screen.get());
        }
        screen.pause().stop().destroy();
    }

    /** The next activity the app started, printing the intents that name no activity. */
    private static Intent nextScreen(Application app) {
        Intent next;
        // Drains started intents in order: those without a component are printed and skipped, and
        // the first with one is returned.
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            if (next.getComponent() != null) {
                return next;
            }
            System.out.println("   (starts " + next.getAction() + " " + next.getDataString() + ")");
        }
        return null;
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName());
        // Line breaks become slashes so that each text stays on one printed line.
        AppHost.texts(activity.getWindow().getDecorView()).forEach(t -> System.out.println("   " + t.replace("\n", " / ")));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only a dialog that is still showing is printed; the latest dialog may belong to an
        // earlier screen.
        if (dialog != null && dialog.isShowing()) {
            System.out.println("   -- dialog");
            AppHost.texts(dialog.getWindow().getDecorView()).forEach(t -> System.out.println("   " + t.replace("\n", " / ")));
        }
        System.out.println("   (API base URL: " + BaseFragment.baseUrl + ")");
    }
}
