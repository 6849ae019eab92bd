/*
 * Immutable success flag and message pair. The no-argument constructor gives a failed result with
 * a null message, so getMessage can return null.
 */
package com.v3d.equalcore;

/**
 * Success flag and message of an operation
 */
public class StatusResult {

    public final boolean success;
    public final String message;

    public StatusResult(boolean success, String message){
        this.success = success;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }

    public StatusResult() {
        success = false;
        message = null;
    }

}
