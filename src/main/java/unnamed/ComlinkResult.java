package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The messages that one comlink (in-app message) request returned; empty when it returned none.
 */
public class ComlinkResult {
    public final List items = new ArrayList();

    /**
     * Returns the live list, not a copy.
     */
    public List getItems() {
        return items;
    }
}
