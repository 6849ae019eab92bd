/*
 * Carries a socket status code, an optional HTTP code and a message for failures while talking to
 * the server, keeping the underlying exception as its cause.
 */
package com.v3d.equalcore.internal.scenario.step.shooter.bestserver.sockets.exceptions;

import androidx.annotation.Nullable;

/**
 * This class defines the exceptions to be raised during the communication with the server through the socket.
 */
public class ServerSocketException extends Exception {

    public int socketStatus;
    public int httpCode;
    public String message;



    public ServerSocketException(int socketStatus, @Nullable String message, @Nullable Throwable exception) {
        // Without an HTTP code the value is -1.
        this(socketStatus, message, exception, -1);
    }

    public ServerSocketException(int socketStatus, @Nullable String message, @Nullable Throwable exception, int httpCode) {
        super(exception);
        this.socketStatus = socketStatus;
        this.httpCode = httpCode;
        this.message = message;
    }

    public int getHttpCode() {
        return httpCode;
    }

    @Nullable
    @Override
    public String getMessage() {
        // Returns the stored message, which may be null, rather than the cause-derived text
        // Exception would otherwise give.
        return message;
    }

    public int getSocketStatus() {
        return socketStatus;
    }
}
