package app.pool;

import android.util.Log;

import androidx.core.util.Pools;

public final class FactoryPools {

  private static final String TAG = "FactoryPools";

  /**
   * No-op resetter: instances go back into the pool unchanged. The factory method below uses it
   * for every pool it builds.
   */
  public static final e_2<Object> a =
      new e_2<Object>() {
        @Override
        public void a(Object object) {
          // Do nothing.
        }
      };

  // Creates new instances when the pool is empty.
  public interface b_2<T> {
    T a();
  }

  // Objects whose pooled state is tracked while they are in or out of a pool.
  public interface d_2 { d.c.a.s.k.d_2 f(); }

  // Resets an instance before it goes back into the pool.
  public interface e_2<T> {
    void a(T object);
  }

  /**
   * Wraps pool c. When c returns null, a new instance comes from the factory, so acquire() does not
   * return null because c is empty.
   */
  public static final class c_2<T> implements Pools.Pool<T> {
    public final Pools.Pool<T> c;
    public final b_2<T> a;
    public final e_2<T> b;

    public c_2(
        Pools.Pool<T> pool, b_2<T> factory, e_2<T> resetter) {
      this.c = pool;
      this.a = factory;
      this.b = resetter;
    }

    @Override
    public T acquire() {
      T result = c.acquire();
      if (result == null) {
        result = a.a();
        if (Log.isLoggable(TAG, Log.VERBOSE)) {
          Log.v(TAG, "Created new " + result.getClass());
        }
      }
      // The flag behind f() is false while an instance is handed out and true again once
      // release(T) releases it.
      if (result instanceof d_2) {
        ((d.c.a.s.k.d_2.b_2) ((d_2) result).f()).a = false;
      }
      return result;
    }

    @Override
    public boolean release(T instance) {
      if (instance instanceof d_2) {
        ((d.c.a.s.k.d_2.b_2) ((d_2) instance).f()).a = true;
      }
      // The resetter runs before c.release, so c only receives reset instances. c.release's result
      // is passed back unchanged.
      b.a(instance);
      return c.release(instance);
    }
  }

  @SuppressWarnings("unchecked")
  public static <T extends d_2> Pools.Pool<T> a(int size, b_2<T> factory) {
    // The unchecked cast holds because the shared resetter ignores its argument.
    return new c_2<>(new Pools.SynchronizedPool<T>(size), factory, (e_2<T>) (e_2<?>) a);
  }
}
