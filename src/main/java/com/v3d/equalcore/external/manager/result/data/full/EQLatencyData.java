package com.v3d.equalcore.external.manager.result.data.full;

import com.v3d.equalcore.external.manager.result.data.EQCommonData;

import java.net.URL;

/**
 * These data represents the Network Scoring data measured during a Latency test.<br/>
 *
 */
public interface EQLatencyData extends EQCommonData {

    /**
     * Get the URL
     *
     * @return the URL
     */
    URL getUrl();

    /**
     * Get the measured latency
     *
     * @return if a Network Scoring results is available the Latency otherwhise =-1
     */
    long getLatency();

    /**
     * Get the termination code
     *
     * @return the termination code
     */
    int getTerminationCode();
}
