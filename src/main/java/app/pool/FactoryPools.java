package app.pool;

import android.util.Log;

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
   * Wraps pool c. When c returns null, a new instance comes from the factory, so b() does not
   * return null because c is empty.
   */
  public static final class c_2<T> implements b.i.i.c_2<T> {
    public final b.i.i.c_2<T> c;
    public final b_2<T> a;
    public final e_2<T> b;

    public c_2(
        b.i.i.c_2<T> pool, b_2<T> factory, e_2<T> resetter) {
      this.c = pool;
      this.a = factory;
      this.b = resetter;
    }

    @Override
    public T b() {
      T result = c.b();
      if (result == null) {
        result = a.a();
        if (Log.isLoggable(TAG, Log.VERBOSE)) {
          Log.v(TAG, "Created new " + result.getClass());
        }
      }
      // The flag behind f() is false while an instance is handed out and true again once a(T)
      // releases it.
      if (result instanceof d_2) {
        ((d.c.a.s.k.d_2.b_2) ((d_2) result).f()).a = false;
      }
      return result;
    }

    @Override
    public boolean a(T instance) {
      if (instance instanceof d_2) {
        ((d.c.a.s.k.d_2.b_2) ((d_2) instance).f()).a = true;
      }
      // The resetter runs before c.a, so c only receives reset instances. c.a's result is passed
      // back unchanged.
      b.a(instance);
      return c.a(instance);
    }
  }

  @SuppressWarnings("unchecked")
  public static <T extends d_2> b.i.i.c_2<T> a(int size, b_2<T> factory) {
    // The unchecked cast holds because the shared resetter ignores its argument.
    return new c_2<>(new b.i.i.e_2<T>(size), factory, (e_2<T>) (e_2<?>) a);
  }
}
