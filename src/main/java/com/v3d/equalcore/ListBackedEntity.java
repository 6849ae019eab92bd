package com.v3d.equalcore;

import java.util.List;

/**
 * Passes keys, values and matcher straight to IndicatorResolver.
 */
public class ListBackedEntity extends IndicatorResolver {

    public ListBackedEntity(List keys, List values, PairMatcher matcher) {
        super(keys, values, matcher);
    }
}
