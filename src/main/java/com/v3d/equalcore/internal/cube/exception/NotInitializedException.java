package com.v3d.equalcore.internal.cube.exception;

/**
 * Thrown by the cubes: the cube is used before it was initialised.
 */
public class NotInitializedException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    /**
     * Unchecked, so cube methods can throw it without declaring it.
     */
    public NotInitializedException() {
        super();
    }

    public NotInitializedException(String detailMessage) {
        super(detailMessage);
    }
}
