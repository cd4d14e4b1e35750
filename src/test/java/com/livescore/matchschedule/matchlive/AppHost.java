/*
 * Shared test host. start() brings up the stub API server on the default port and resets the
 * process-wide state an earlier test left behind: the process lifecycle counters, Retrofit's
 * platform, the AdManager singleton and AppOpenManager's static flags. Tests open screens with
 * launch() or follow(), which record their controllers, and call close() afterwards to end them
 * newest first. runUntil() and run() move the main looper's clock in 100 ms steps with short real
 * sleeps so that network threads can answer. The other helpers switch the network, tap views and
 * collect visible texts.
 */
package com.livescore.matchschedule.matchlive;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.ads.AdManager;
import app.cricket.ui.BaseFragment;
import com.example.cricketlivescore.ads.AppOpenManager;
import retrofit2.Retrofit;
import stubserver.CricketStubServer;

/**
 * The host's part of an app run under Robolectric, shared by the start and the tests: the stub API
 * server, the process lifecycle that Android starts with the process, Retrofit's delivery on the
 * main thread as on a device, a clock that lets the app's looper and network threads run, and the
 * screens a test opens (closed again by close(), which stops their polls).
 */
public final class AppHost {
    /**
     * Controllers opened since the last close(), oldest first; close() walks it backwards.
     */
    private static final List<ActivityController<?>> screens = new ArrayList<>();

    private AppHost() {
    }

    /** Starts the host; the app's own state that outlives a test (the ad counters) starts afresh. */
    public static CricketStubServer start() throws Exception {
        CricketStubServer server = CricketStubServer.start(CricketStubServer.DEFAULT_PORT);
        // A new process starts with no activity started: the process lifecycle, one object for the
        // whole test run, forgets the screens of the test before (its delayed stop never ran).
        Object processLifecycle = ProcessLifecycleOwner.get();
        // Zero counters with both pause and stop marked as sent describe a process with nothing
        // started, so the first screen's start counts as the process coming to the front.
        ReflectionHelpers.setField(processLifecycle, "mStartedCounter", 0);
        ReflectionHelpers.setField(processLifecycle, "mResumedCounter", 0);
        ReflectionHelpers.setField(processLifecycle, "mPauseSent", true);
        ReflectionHelpers.setField(processLifecycle, "mStopSent", true);
        // Runs the initializer as the manifest's provider would at process start, tying the
        // lifecycle owner to this test's Application.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        // Retrofit picks its platform once, from java.vm.name: on a device ("Dalvik") it hands the
        // callbacks to the main thread. OkHttp, which reads the same name, keeps the JVM's sockets.
        okhttp3.internal.platform.Platform.get();
        // Platform.get() above runs first so OkHttp fixes its platform while the name is still the
        // JVM's; the old name is kept for restoring.
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        // Creating a builder makes Retrofit choose its platform now, while the name reads Dalvik,
        // and keep it.
        new Retrofit.Builder();
        // Restored at once so later code reads the JVM's real name.
        System.setProperty("java.vm.name", vm);
        AdManager.instance = null;
        // Both flags are static, so they would outlast a test that ended during a show.
        AppOpenManager.adsDisabled = false;
        AppOpenManager.isShowingAd = false;
        return server;
    }

    /** What the splash takes from the legacy answer: the main API's base URL. */
    public static void useMainApi(CricketStubServer server) {
        // Tests that skip the splash call this so screens find the stub server's API under api/.
        BaseFragment.baseUrl = server.baseUrl() + "api/";
    }

    /** Builds, starts and shows an activity, as a launch would. */
    public static <T extends Activity> ActivityController<T> launch(Class<T> cls, Intent intent) {
        // setup() runs create, start, post-create, resume and visible, so the returned screen is
        // on show.
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        // Recorded before any assertion can fail, so close() still ends it.
        screens.add(controller);
        return controller;
    }

    /** Opens the activity that the app started last, if it is of the class expected. */
    public static <T extends Activity> ActivityController<T> follow(Class<T> cls) {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // A null component means an implicit intent, such as a share or a view, which names no
        // screen.
        if (next == null || next.getComponent() == null || !next.getComponent().getClassName().equals(cls.getName())) {
            throw new AssertionError("expected " + cls.getSimpleName() + " to be started, got " + next);
        }
        // The started intent itself is passed on, so the new screen gets its extras.
        return launch(cls, next);
    }

    /** Pauses, stops and destroys every screen opened, newest first. */
    public static void close() {
        // Newest first, so a screen opened from another ends before the one that opened it.
        for (int i = screens.size() - 1; i >= 0; i--) {
            ActivityController<?> controller = screens.get(i);
            try {
                // A screen the app already finished or destroyed can throw on one of these steps;
                // it is skipped.
                controller.pause().stop().destroy();
            } catch (RuntimeException alreadyGone) {
                // finished by the app itself
            }
        }
        screens.clear();
        // Runs what the destroys posted, so none of this test's work runs in the next test.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper in 100 ms steps, with real pauses for the network, until done or the limit. */
    public static boolean runUntil(BooleanSupplier done, long maxMillis) throws InterruptedException {
        // For example, maxMillis 5000 gives up to 50 steps: 5 s of looper time, but only about 1 s
        // of real sleep plus the work itself.
        for (long t = 0; t < maxMillis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            if (done.getAsBoolean()) {
                return true;
            }
            // Real time for network threads to deliver; their results reach the app as posts that
            // the next step runs.
            Thread.sleep(20);
        }
        // A last check, so a condition that turned true during the final sleep still counts.
        return done.getAsBoolean();
    }

    /** Lets the app's clock run for the given time. */
    public static void run(long millis) throws InterruptedException {
        // A condition that never holds runs the full time; the result is ignored.
        runUntil(() -> false, millis);
    }

    /** Connects or disconnects the device's network. */
    public static void setOnline(boolean online) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Online is a connected Wi-Fi network; offline is no active network at all (null).
        NetworkInfo info = online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null;
        shadowOf(cm).setActiveNetworkInfo(info);
    }

    /** Taps the list's row at position, with a touch down and up at its middle. */
    public static void tapRow(RecyclerView list, int position) {
        // Scrolled first, since a row off screen has no view holder.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            throw new AssertionError("row " + position + " is not shown");
        }
        View row = holder.itemView;
        // The row's left and top are in the list's frame, as the touch coordinates must be.
        tap(list, row.getLeft() + row.getWidth() / 2f, row.getTop() + row.getHeight() / 2f);
    }

    /** A touch down and up at (x, y) of the view. */
    public static void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        // The up comes 50 ms after the down, well under the long-press timeout, so it counts as a
        // tap.
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        view.dispatchTouchEvent(down);
        view.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        // Idle so that click handlers posted by the touch run before the caller checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The non-empty texts of the shown TextViews under view, in layout order. */
    public static List<String> texts(View view) {
        List<String> found = new ArrayList<>();
        collect(view, found);
        return found;
    }

    private static void collect(View view, List<String> found) {
        // isShown() also checks ancestors, so a hidden view is skipped with all of its children.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            // Trimmed, so texts of only spaces are left out.
            String text = ((TextView) view).getText().toString().trim();
            if (!text.isEmpty()) {
                found.add(text);
            }
        }
        // Children are visited depth first in child order, which gives the layout order.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), found);
            }
        }
    }
}
