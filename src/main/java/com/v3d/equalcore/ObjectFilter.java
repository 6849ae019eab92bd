/*
 * Generic predicate: accept returns true for each object the filter lets through.
 */
package com.v3d.equalcore;

public interface ObjectFilter<T> {
    boolean accept(T o);
}
