// Stand-in for the tasks SDK's task (not served here): completes once with a result or an
// exception. l() is "successful"; f(executor, continuation) continues with the task that the
// continuation gives; m(...) / n(executor, ...) continue with the task a success continuation
// gives for the result (a failure passes on); b(listener) tells the listener once complete, on the
// main looper.
package d.e.b.a.j;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class h_2<T> {
    /** Runs on the main looper. */
    public static final Executor MAIN = r -> new Handler(Looper.getMainLooper()).post(r);

    public boolean complete;
    public T result;
    public Exception exception;
    public final List<Runnable> waiting = new ArrayList<>();

    /** A task completed with result. */
    public static <T> h_2<T> forResult(T result) {
        h_2<T> task = new h_2<>();
        task.setResult(result);
        return task;
    }

    /**
     * Completing again here overwrites the result and runs nothing new; the tasks SDK's completion
     * source throws instead.
     */
    public void setResult(T result) {
        this.result = result;
        finish();
    }

    public void setException(Exception exception) {
        this.exception = exception;
        finish();
    }

    public boolean l() {
        return complete && exception == null;
    }

    public <R> h_2<R> f(Executor executor, final Continuation<T, h_2<R>> continuation) {
        final h_2<R> next = new h_2<>();
        whenComplete(() -> executor.execute(() -> {
            try {
                next.completeWith(continuation.a(this));
            } catch (Exception e) {
                next.setException(e);
            }
        }));
        return next;
    }

    public <R> h_2<R> m(SuccessContinuation<T, R> continuation) {
        return n(MAIN, continuation);
    }

    public <R> h_2<R> n(Executor executor, final SuccessContinuation<T, R> continuation) {
        final h_2<R> next = new h_2<>();
        whenComplete(() -> executor.execute(() -> {
            if (exception != null) {
                next.setException(exception);
                return;
            }
            try {
                next.completeWith(continuation.a(result));
            } catch (Exception e) {
                next.setException(e);
            }
        }));
        return next;
    }

    public h_2<T> b(final c_2<T> listener) {
        whenComplete(() -> MAIN.execute(() -> listener.a(this)));
        return this;
    }

    /** Completes this task as other completes. */
    public void completeWith(final h_2<T> other) {
        other.whenComplete(() -> {
            if (other.exception != null) {
                setException(other.exception);
            } else {
                setResult(other.result);
            }
        });
    }

    public void whenComplete(Runnable action) {
        if (complete) {
            action.run();
        } else {
            waiting.add(action);
        }
    }

    private void finish() {
        complete = true;
        for (Runnable action : waiting) {
            action.run();
        }
        waiting.clear();
    }

    /** Gives the next task for a completed one. */
    public interface Continuation<T, R> {
        R a(h_2<T> task) throws Exception;
    }

    /** Gives the next task for a successful task's result. */
    public interface SuccessContinuation<T, R> {
        h_2<R> a(T result) throws Exception;
    }
}
