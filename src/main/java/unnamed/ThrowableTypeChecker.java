/*
 * Tests a throwable against a class at runtime. A null throwable gives false.
 */
package unnamed;

public abstract class ThrowableTypeChecker {
    public static boolean isInstanceOf(Throwable th, Class<?> cls) {
        return cls.isInstance(th);
    }
}
