/*
 * Declares a single no-argument release operation for implementers.
 */
package unnamed;

public interface Releasable {
    void release();
}
