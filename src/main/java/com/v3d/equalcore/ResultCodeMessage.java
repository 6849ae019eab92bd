/*
 * Immutable pair of an integer result code and its message, both set once in the constructor.
 */
package com.v3d.equalcore;

/**
 * Object {code, message}
 *
 */
public final class ResultCodeMessage {

    public final int code;
    public final String message;

    public ResultCodeMessage(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
