/*
 * Passes two lists and a pair matcher unchanged to the AnonymousFilteredList base.
 */
package com.v3d.equalcore;

import java.util.List;

public class DualEntityList extends AnonymousFilteredList {
    public DualEntityList(List first, List second, PairMatcher matcher) {
        super(first, second, matcher);
    }
}
