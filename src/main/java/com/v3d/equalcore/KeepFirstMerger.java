/*
 * Merge operation that always returns its first operand and discards the second.
 */
package com.v3d.equalcore;

public class KeepFirstMerger implements BinaryOperation {

    @Override
    public Object apply(Object a, Object b) {
        return a;
    }

}
