/*
 * Passes one list and a pair matcher unchanged to the AnonymousFilteredList base.
 */
package com.v3d.equalcore;

import java.util.List;

public class ListAdapter extends AnonymousFilteredList {
    public ListAdapter(List list, PairMatcher matcher) {
        super(list, matcher);
    }
}
