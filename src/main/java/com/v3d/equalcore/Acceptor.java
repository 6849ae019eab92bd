/*
 * Declares one test: whether this Acceptor accepts another one.
 */
package com.v3d.equalcore;

public interface Acceptor {
    boolean accepts(Acceptor other);
}
