package com.v3d.equalcore;

import java.util.List;

/**
 * Index access to lists used as sparse arrays.
 */
public final class ListUtils {

    private ListUtils() {
    }

    /**
     * @return the element at index, or null when the list is shorter
     */
    public static <T> T getAt(List<T> list, int index) {
        // Returns null for a negative index too. A null result cannot tell a padded slot from a
        // stored null.
        return index >= 0 && index < list.size() ? list.get(index) : null;
    }

    /**
     * Sets the element at index, first padding the list with nulls up to it.
     */
    public static <T> void setAt(List<T> list, int index, T value) {
        // Example: with size 2, setAt(list, 4, v) adds nulls at 2, 3 and 4, then sets 4. The index
        // must be non-negative.
        while (list.size() <= index) {
            list.add(null);
        }
        list.set(index, value);
    }
}
