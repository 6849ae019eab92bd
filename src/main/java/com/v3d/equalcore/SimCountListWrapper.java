/*
 * Supplies a public subclass of AnonymousFilteredList, so a delegate list and a PairMatcher can be
 * wrapped by calling a plain constructor.
 */
package com.v3d.equalcore;

import java.util.List;

/**
 * Adds no behaviour of its own; it only builds the parent from a delegate list and a matcher.
 */
public class SimCountListWrapper
        extends AnonymousFilteredList
{
    public SimCountListWrapper(List delegate, PairMatcher pairMatcher)
    {
        super(delegate, pairMatcher);
    }

}
