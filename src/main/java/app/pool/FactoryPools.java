package app.pool;

import android.util.Log;

import androidx.core.util.Pools;

public final class FactoryPools {

  private static final String TAG = "FactoryPools";

  /**
   * No-op resetter: instances go back into the pool unchanged. The factory method below uses it
   * for every pool it builds.
   */
  public static final Resetter<Object> EMPTY_RESETTER =
      new Resetter<Object>() {
        @Override
        public void reset(Object object) {
          // Do nothing.
        }
      };

  // Creates new instances when the pool is empty.
  public interface Factory<T> {
    T create();
  }

  // Objects whose pooled state is tracked while they are in or out of a pool.
  public interface Poolable { d.c.a.s.k.d_2 getVerifier(); }

  // Resets an instance before it goes back into the pool.
  public interface Resetter<T> {
    void reset(T object);
  }

  /**
   * Wraps a pool. When the pool returns null, a new instance comes from the factory, so acquire()
   * does not return null because the pool is empty.
   */
  public static final class FactoryPool<T> implements Pools.Pool<T> {
    public final Pools.Pool<T> pool;
    public final Factory<T> factory;
    public final Resetter<T> resetter;

    public FactoryPool(
        Pools.Pool<T> pool, Factory<T> factory, Resetter<T> resetter) {
      this.pool = pool;
      this.factory = factory;
      this.resetter = resetter;
    }

    @Override
    public T acquire() {
      T result = pool.acquire();
      if (result == null) {
        result = factory.create();
        if (Log.isLoggable(TAG, Log.VERBOSE)) {
          Log.v(TAG, "Created new " + result.getClass());
        }
      }
      // The flag behind getVerifier() is false while an instance is handed out and true again once
      // release(T) releases it.
      if (result instanceof Poolable) {
        ((d.c.a.s.k.d_2.b_2) ((Poolable) result).getVerifier()).a = false;
      }
      return result;
    }

    @Override
    public boolean release(T instance) {
      if (instance instanceof Poolable) {
        ((d.c.a.s.k.d_2.b_2) ((Poolable) instance).getVerifier()).a = true;
      }
      // The resetter runs before pool.release, so the pool only receives reset instances.
      // pool.release's result is passed back unchanged.
      resetter.reset(instance);
      return pool.release(instance);
    }
  }

  @SuppressWarnings("unchecked")
  public static <T extends Poolable> Pools.Pool<T> threadSafe(int size, Factory<T> factory) {
    // The unchecked cast holds because the shared resetter ignores its argument.
    return new FactoryPool<>(new Pools.SynchronizedPool<T>(size), factory, (Resetter<T>) (Resetter<?>) EMPTY_RESETTER);
  }
}
