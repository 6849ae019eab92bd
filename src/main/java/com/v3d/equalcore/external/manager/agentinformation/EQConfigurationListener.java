package com.v3d.equalcore.external.manager.agentinformation;

import com.v3d.equalcore.external.exception.EQError;

/**
 * Listener for agent configuration requests; exactly one of these callbacks reports each request's
 * outcome.
 */
public interface EQConfigurationListener {

    /**
     * This method is called when the EQ Agent is up to date (when a request concerning the information was launched, but no update was needed)
     */
    void onUptodate();

    /**
     * This method is called when the EQ Agent has updated.
     */
    void onUpdated(long timestamp);

    /**
     * Called when the configuration request fails.
     */
    void onError(EQError error);
}
