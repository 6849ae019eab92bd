/*
 * Checked EQException with a required int code, built like the functional variant but as a
 * separate type, so a catch block can tell technical failures apart. toString appends " (code N)",
 * e.g. " (code 3)" for code 3.
 */
package com.v3d.equalcore.internal.exception;

/**
 * A technical failure, with its error code.
 */
public class EQTechnicalException extends EQException {

    private static final long serialVersionUID = 1L;

    private final int mCodeError;

    public EQTechnicalException(int codeError, String detailMessage) {
        super(detailMessage);
        mCodeError = codeError;
    }

    public EQTechnicalException(int codeError, String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
        mCodeError = codeError;
    }

    public EQTechnicalException(int codeError, Throwable throwable) {
        super(throwable);
        mCodeError = codeError;
    }

    public int getCodeError() {
        return mCodeError;
    }

    @Override
    public String toString() {
        return super.toString() + " (code " + mCodeError + ")";
    }
}
