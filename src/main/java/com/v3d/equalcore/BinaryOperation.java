package com.v3d.equalcore;

/**
 * Combines two values into one.
 */
public interface BinaryOperation<A, B, R> {
    R apply(A arg1, B arg2);
}
