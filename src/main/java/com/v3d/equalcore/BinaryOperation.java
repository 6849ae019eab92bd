package com.v3d.equalcore;

/**
 * Combines two values of the same type into one of that type.
 */
public interface BinaryOperation<T> {
    T apply(T arg1, T arg2);
}
