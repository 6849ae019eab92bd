/*
 * A single-method contract that lets an owner free an object's resources explicitly.
 */
package com.v3d.equalcore;

public interface Disposable {

    /**
     * Releases the resources held by the object.
     */
    void release();
}
