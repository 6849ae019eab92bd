/*
 * A two-argument predicate that decides whether a value of type V matches a value of type T.
 */
package com.v3d.equalcore;

public interface PairMatcher<V, T>
{
    boolean matches(V first, T second) ;
}
