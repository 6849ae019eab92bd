package com.v3d.equalcore.external.manager.onclick.steplisteners;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Status when we select on server
 */
@Retention(RetentionPolicy.SOURCE)
@IntDef({
        // Only SUCCESS, which is 0, means a server was chosen; values 1 to 4 each name the failure
        // that stopped selection, and the URL passed with them may be null.
        ServerSelectionStatus.SUCCESS,
        ServerSelectionStatus.HTTP_FAILED,
        ServerSelectionStatus.SERVER_BUSY,
        ServerSelectionStatus.SOCKET_FAILED,
        ServerSelectionStatus.DNS_FAILED
})
public @interface ServerSelectionStatus {

    /**
     * Success
     */
    int SUCCESS = 0;

    /**
     * HTTP connection failed
     */
    int HTTP_FAILED = 1;

    /**
     * Server is busy
     */
    int SERVER_BUSY = 2;

    /**
     * Socket connection failed
     */
    int SOCKET_FAILED = 3;

    /**
     * DNS server is not working
     */
    int DNS_FAILED = 4;
}
