package com.v3d.equalcore;

import java.util.List;

/**
 * Passes keys, values and matcher straight to BaseEntity.
 */
public class ListBackedEntity extends BaseEntity {

    public ListBackedEntity(List keys, List values, PairMatcher matcher) {
        super(keys, values, matcher);
    }
}
