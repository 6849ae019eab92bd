package com.v3d.equalcore.internal.cube.exception;

/**
 * Thrown by the cubes: a value does not have the column's type.
 */
public class InvalidTypeException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    /**
     * Unchecked, so callers of the cubes need not declare or catch it.
     */
    public InvalidTypeException() {
        super();
    }

    public InvalidTypeException(String detailMessage) {
        super(detailMessage);
    }
}
