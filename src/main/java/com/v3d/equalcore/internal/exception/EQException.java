/*
 * Checked base type whose four constructors pass their message and cause straight to Exception.
 * The functional and technical variants extend it and add an error code.
 */
package com.v3d.equalcore.internal.exception;

/**
 * Base of the SDK's checked exceptions.
 */
public class EQException extends Exception {

    private static final long serialVersionUID = 1L;

    public EQException() {
        super();
    }

    public EQException(String detailMessage) {
        super(detailMessage);
    }

    public EQException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public EQException(Throwable throwable) {
        super(throwable);
    }
}
