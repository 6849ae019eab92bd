/*
 * Abstract string predicate; subclasses decide which strings match.
 */
package com.v3d.equalcore;

public abstract class StringMatcher {
    public abstract boolean matches(String str);
}
