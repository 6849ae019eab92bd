package com.v3d.equalcore;

import java.util.List;

/**
 * Adds nothing to AnonymousFilteredList beyond its own type name.
 */
public class ListWrapper<T> extends AnonymousFilteredList<T> {
    public ListWrapper(List<T> list, PairMatcher<T> pairMatcher) {
        super(list, pairMatcher);
    }
}
