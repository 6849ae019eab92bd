/*
 * Holder of one static method, noop, whose call has no effect.
 */
package unnamed;

public abstract class EmptyActions {

    public static void noop() {
        // no-op
    }
}
