package com.livescore.matchschedule.matchlive;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import org.robolectric.Robolectric;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import retrofit2.Retrofit;
import stubserver.CricketStubServer;

/**
 * The host's part of an app run under Robolectric, shared by the start and the tests: the stub API
 * server, the process lifecycle that Android starts with the process, Retrofit's delivery on the
 * main thread as on a device, and a clock that lets the app's looper and network threads run.
 */
public final class AppHost {
    private AppHost() {
    }

    public static CricketStubServer start() throws Exception {
        CricketStubServer server = CricketStubServer.start(CricketStubServer.DEFAULT_PORT);
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        // Retrofit picks its platform once, from java.vm.name: on a device ("Dalvik") it hands the
        // callbacks to the main thread. OkHttp, which reads the same name, keeps the JVM's sockets.
        okhttp3.internal.platform.Platform.get();
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        new Retrofit.Builder();
        System.setProperty("java.vm.name", vm);
        return server;
    }

    /** Runs the main looper in 100 ms steps, with real pauses for the network, until done or the limit. */
    public static boolean runUntil(BooleanSupplier done, long maxMillis) throws InterruptedException {
        for (long t = 0; t < maxMillis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            if (done.getAsBoolean()) {
                return true;
            }
            Thread.sleep(20);
        }
        return done.getAsBoolean();
    }
}
