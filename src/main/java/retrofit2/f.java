/*
 * Picks a platform once, when the class loads, and reports what it offers: default factory lists
 * and their sizes, a callback executor, and calls to default interface methods. On a Dalvik VM f()
 * builds the Android subclass a, else a plain f; g() returns that shared instance c. The flag a
 * gates the extra factories and the default-method calls, and h uses the Lookup constructor opened
 * at construction.
 */
package retrofit2;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.lang.invoke.MethodHandles;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

public class f {
  public static final f c = f();

  public final boolean a;
  public final Constructor<MethodHandles.Lookup> b_3;

  public f(boolean supportsDefaultMethods) {
    this.a = supportsDefaultMethods;

    Constructor<MethodHandles.Lookup> lookupConstructor = null;
    if (supportsDefaultMethods) {
      try {
        // The private Lookup(Class, int) constructor is opened so h can build a lookup for any
        // declaring class; if it is absent, b_3 stays null and h falls back to
        // MethodHandles.lookup().
        lookupConstructor = MethodHandles.Lookup.class.getDeclaredConstructor(Class.class, int.class);
        lookupConstructor.setAccessible(true);
      } catch (NoSuchMethodException | NoClassDefFoundError ignored) {
      }
    }
    this.b_3 = lookupConstructor;
  }

  public static f f() {
    return "Dalvik".equals(System.getProperty("java.vm.name"))
        ? new a()
        : new f(true);
  }

  public static f g() {
    return c;
  }

  public List<? extends CallAdapter.Factory> a(Executor callbackExecutor) {
    CallAdapter.Factory executorFactory = new c(callbackExecutor);
    // b.a goes first and the executor-backed factory last; b() and e() return the sizes of this
    // list and of d(), so each pair must change together.
    return a
        ? Arrays.asList(new CallAdapter.Factory[] {b.a, executorFactory})
        : Collections.singletonList(executorFactory);
  }

  public int b() {
    return a ? 2 : 1;
  }

  public Executor c() {
    return null;
  }

  public List d() {
    return a
        ? Collections.singletonList(e.a)
        : Collections.emptyList();
  }

  public int e() {
    return a ? 1 : 0;
  }

  public Object h(Method method, Class<?> declaringClass, Object object, Object... args)
      throws IllegalAccessException, InstantiationException, InvocationTargetException {
    try {
      Constructor<MethodHandles.Lookup> lookupConstructor = this.b_3;
      MethodHandles.Lookup lookup = lookupConstructor != null
          ? lookupConstructor.newInstance(declaringClass, -1)
          : MethodHandles.lookup();
      return lookup.unreflectSpecial(method, declaringClass)
          .bindTo(object)
          .invokeWithArguments(args);
    } catch (Throwable thrown) {
      // Rethrows whatever the invoked method threw, unwrapped.
      throw sneakyThrow(thrown);
    }
  }

  public boolean i(Method method) {
    return a && method.isDefault();
  }

  /**
   * Erasure makes the cast to T unchecked, so any Throwable, checked or not, leaves h as it is,
   * without being declared or wrapped.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  public static final class a extends f {
    public a() {
      super(true);
    }

    @Override
    public Executor c() {
      return new a_2();
    }

    @Override
    public Object h(Method method, Class<?> declaringClass, Object object,
        Object... args) throws IllegalAccessException, InstantiationException,
        InvocationTargetException {
      // Below API 26 the call fails here, before any lookup is built.
      if (Build.VERSION.SDK_INT < 26) {
        throw new UnsupportedOperationException("Calling default methods on API 24 and 25 is not "
            + "supported");
      }

      return super.h(method, declaringClass, object, args);
    }

    // Runs callbacks on the main thread.
    public static final class a_2 implements Executor {
      public final Handler b = new Handler(Looper.getMainLooper());

      @Override
      public void execute(Runnable r) {
        b.post(r);
      }
    }
  }
}
