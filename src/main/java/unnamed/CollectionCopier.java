package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Takes a snapshot of a collection, so that it can be walked while the original changes.
 */
public class CollectionCopier {
    public <T> List<T> copyOf(Collection<T> collection) {
        // Holds the collection's own monitor, the lock that Collections.synchronized wrappers use.
        synchronized (collection) {
            return new ArrayList<>(collection);
        }
    }
}
