/*
 * Generic subclass that passes its mapper list and pair matcher unchanged to
 * AnonymousFilteredList.
 */
package com.v3d.equalcore;

import java.util.List;

public class ListWrapper<T, V> extends AnonymousFilteredList<T, V> {
    public ListWrapper(List<Mapper<T, V>> list, PairMatcher<V, T> pairMatcher) {
        super(list, pairMatcher);
    }
}
