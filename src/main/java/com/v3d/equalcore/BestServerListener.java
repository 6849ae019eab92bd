package com.v3d.equalcore;

import com.v3d.equalcore.internal.scenario.step.shooter.bestserver.sockets.exceptions.ServerSocketException;

import java.net.URL;

/**
 * Listener for the best server selection results
 */
public interface BestServerListener {

    /**
     * Called when a server responded
     */
    void onServerResponse(URL serverUrl, long timeInMs);

    /**
     * Called when a server failed
     */
    void onServerFailure(URL serverUrl, ServerSocketException error);
}
