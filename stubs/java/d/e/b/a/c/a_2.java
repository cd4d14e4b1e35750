// Stand-in for the ads/tasks SDK's helper class (not served here): c(executor, callable) runs the
// callable on the executor and gives a task of its result (or its exception); f3, V2 and l3 log
// an error with its cause.
package d.e.b.a.c;

import android.util.Log;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import d.e.b.a.j.h_2;

public class a_2 {
    public static final String TAG = "Ads";

    public static <T> h_2<T> c(Executor executor, final Callable<T> callable) {
        final h_2<T> task = new h_2<>();
        executor.execute(() -> {
            try {
                task.setResult(callable.call());
            } catch (Exception e) {
                task.setException(e);
            }
        });
        return task;
    }

    public static void f3(String message, Throwable error) {
        Log.w(TAG, message, error);
    }

    public static void V2(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void l3(String message, Throwable error) {
        Log.w(TAG, message, error);
    }
}
