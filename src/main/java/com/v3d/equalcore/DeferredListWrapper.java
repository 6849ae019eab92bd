/*
 * Adds no behavior; it just builds an AnonymousFilteredList over the delegate and matcher.
 */
package com.v3d.equalcore;

import java.util.List;

public class DeferredListWrapper extends AnonymousFilteredList {
    public DeferredListWrapper(List delegate, PairMatcher pairMatcher) {
        super(delegate, pairMatcher);
    }
}
