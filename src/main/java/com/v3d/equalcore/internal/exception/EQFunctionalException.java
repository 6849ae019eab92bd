/*
 * Checked EQException in which every constructor takes an int code that stays fixed for the
 * object's life. toString appends the code to the standard text, so code 12 with message "Bad
 * input" prints the class name followed by ": Bad input (code 12)".
 */
package com.v3d.equalcore.internal.exception;

/**
 * A functional failure, with its error code.
 */
public class EQFunctionalException extends EQException {

    private static final long serialVersionUID = 1L;

    private final int mCodeError;

    public EQFunctionalException(int codeError, String detailMessage) {
        super(detailMessage);
        mCodeError = codeError;
    }

    public EQFunctionalException(int codeError, String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
        mCodeError = codeError;
    }

    public EQFunctionalException(int codeError, Throwable throwable) {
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
