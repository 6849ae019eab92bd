/*
 * Interface for map-like access with Object keys: key, value and entry sets, lookup, removal,
 * insertion, and a per-key iterator.
 */
package unnamed;

import java.util.Iterator;
import java.util.Set;

public interface MapAccess {
    Set keySet();

    Set valueSet();

    Set entrySet();

    Object get(Object key);

    Object remove(Object key);

    void delete(Object key);

    Iterator iterator(Object key);

    Object put(Object key, Object value);

    void add(Object key, Object value);
}
