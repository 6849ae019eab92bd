/*
 * Abstract subclass that only hands its backing map to the superclass constructor.
 */
package unnamed;

import java.util.Map;

public abstract class MapBackedMultimap extends com.google.common.collect.a {

    public MapBackedMultimap(Map map) {
        super(map);
    }
}
