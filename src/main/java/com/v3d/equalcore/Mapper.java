/*
 * Converts a value of type T into a value of type U.
 */
package com.v3d.equalcore;

public interface Mapper<T, U> {
    U map(T t);
}
