/*
 * Turns the summary of a shooter socket test into a result code and message. computeTermination
 * checks the abort flag first and then the summary state. For HTTP setup and transfer states, it
 * consults the socket list through hasFailure, hasTimeoutException and hasSoftwareException, which
 * scan each socket's error. The service mode given to the constructor only matters for transfer
 * states, where SSM adds the software-exception check. The codes returned are 1, 2 and 5, and only
 * 1 comes with "OK".
 */
package com.v3d.equalcore;

import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.external.EQServiceMode;
import com.v3d.equalcore.internal.scenario.step.shooter.socket.ShooterSocketInformation;
import com.v3d.equalcore.internal.scenario.step.shooter.socket.ShooterSocketSummary;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * Manage the result computation logic: translate results from shooter to final result to report.
 */
public final class ShooterTerminationEvaluator {
    public final EQServiceMode serviceMode;

    public ShooterTerminationEvaluator(final EQServiceMode serviceMode) {
        this.serviceMode = serviceMode;
    }

    /**
     * Logic to set the void type and result text message.
     * @return object with final code and message for the void
     */
    public ResultCodeMessage computeTermination(final ShooterSocketSummary pSummary, final boolean abort) {
        EQLog.d("SHOOTER-TERMINATION", "compute(aborted: " + abort + ", sockets: " + pSummary + ")");

        // The abort flag wins over any state, so an aborted run is reported as an abort even if
        // the transfer finished.
        if (abort) {
            return new ResultCodeMessage(5, "Abort by User");
        }

        switch (pSummary.getState()) {
            case INVALID_PARAMETERS:
                return new ResultCodeMessage(5, "Invalid parameters");
            case DNS_FAILED_EXCEPTION:
            case DNS_FAILED_TIMEOUT:
                return new ResultCodeMessage(2, "DNS resolver failed");
            case CONNECTION_FAILED_EXCEPTION:
                return new ResultCodeMessage(2, "Socket connection failed (exception)");
            case CONNECTION_FAILED_TIMEOUT:
                return new ResultCodeMessage(2, "Socket connection failed (timeout)");
            case MSCORE_HEADER_NOT_FOUND:
                return new ResultCodeMessage(5, "Captive portal detected");
            case HTTP_SETUP_EXCEPTION:
                // Here the value from getConnections is read as an HTTP status. 404 gives code 2
                // "HTTP Error: 404 (url)" and 503 gives code 5 server busy. -1 gives the HTTP
                // error only when no socket holds an error; otherwise the timeout test decides.
                final int errorCode = pSummary.getConnections();
                if ((errorCode < 0 && !hasFailure(pSummary.getSockets())) || (errorCode >= 400 && errorCode <= 499)) {
                    return new ResultCodeMessage(2, String.format(Locale.ENGLISH, "HTTP Error: %s (%s)", errorCode, pSummary.getUrl()));
                } else if (errorCode >= 500 && errorCode <= 599) {
                    return new ResultCodeMessage(5, String.format(Locale.ENGLISH, "mScore server busy: %s (%s)", pSummary.getUrl(), errorCode));
                } else if (hasTimeoutException(pSummary.getSockets())) {
                    return new ResultCodeMessage(2, "Socket connection failed (HTTP timeout)");
                } else {
                    return new ResultCodeMessage(2, "Socket connection failed (HTTP exception)");
                }
            case TRANSFER_EXCEPTION:
            case TRANSFER_FINISHED:
                // In SSM mode a software exception outranks the byte count; otherwise 999 bytes
                // fails with code 2 and 1000 bytes passes as OK.
                if (serviceMode == EQServiceMode.SSM && hasSoftwareException(pSummary.getSockets())) {
                    return new ResultCodeMessage(5, "Software exception detected (DOZE MODE)");
                } else if (pSummary.getTotalBytes() < 1000) {
                    // at least 1000 bytes are required
                    return new ResultCodeMessage(2, "The minimum buffer content could not be sent");
                } else {
                    return new ResultCodeMessage(1, "OK");
                }
            case ABORTED:
                // An aborted state with under 1000 bytes is reported as a user abort with code 5,
                // while 1000 or more still counts as OK.
                if (pSummary.getTotalBytes() < 1000) {
                    return new ResultCodeMessage(5, "Abort by User");
                } else {
                    return new ResultCodeMessage(1, "OK");
                }
        }
        // Any state without a case above ends here as OK.
        return new ResultCodeMessage(1, "OK");
    }

    /**
     * Only the first socket carrying an error is checked.
     */
    public boolean hasSoftwareException(final ArrayList<ShooterSocketInformation> sockets) {
        // Both the toString text and the localized message are lowercased before searching, so any
        // capitalisation of "software" matches; a null localized message is skipped.
        for (final ShooterSocketInformation socket : sockets) {
            final Throwable exception = socket.getError();
            if (exception == null) {
                continue;
            }

            final String localizedMessage = exception.getLocalizedMessage();

            final boolean hasException = exception.toString().toLowerCase().contains("software");
            final boolean hasExceptionLocale = (localizedMessage != null && localizedMessage.toLowerCase().contains("software"));

            return hasException || hasExceptionLocale;
        }
        return false;
    }

    /**
     * Unlike the two text checks, this returns true as soon as any socket has a non-null error,
     * whatever its message.
     */
    public final boolean hasFailure(final List<ShooterSocketInformation> sockets) {
        for (final ShooterSocketInformation socket : sockets) {
            if (socket.getError() != null) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only the first socket carrying an error is checked.
     */
    public boolean hasTimeoutException(final ArrayList<ShooterSocketInformation> sockets) {
        for (final ShooterSocketInformation socket : sockets) {
            final Throwable throwable = socket.getError();
            if (throwable == null) {
                continue;
            }

            final String localizedMessage = throwable.getLocalizedMessage();

            final boolean hasTimeout = throwable.toString().toLowerCase().contains("timeout");
            final boolean hasTimeoutLocale = (localizedMessage != null && localizedMessage.toLowerCase().contains("timeout"));

            return hasTimeout || hasTimeoutLocale;
        }
        return false;
    }
}
