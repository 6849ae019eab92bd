package com.v3d.equalcore;

/**
 * Two-argument predicate; implementations cast the arguments to their own expected types.
 */
public interface PairMatcher
{
    boolean matches(Object first, Object second) ;
}
