/*
 * Adds an atomic integer counter, starting at zero, to AbstractBase.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class RefCountedBase extends AbstractBase {
    public final AtomicInteger counter = new AtomicInteger(0);
}
