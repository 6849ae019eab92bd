/*
 * Contract for objects that can report their validity and compare themselves with another
 * Matchable.
 */
package com.v3d.equalcore;

public interface Matchable {
    boolean isValid();

    boolean matches(Matchable other);
}
