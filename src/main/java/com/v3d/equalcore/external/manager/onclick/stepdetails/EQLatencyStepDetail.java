package com.v3d.equalcore.external.manager.onclick.stepdetails;

/**
 * Step detail for a latency test.
 */
public interface EQLatencyStepDetail extends EQOnClickStepDetail
{
    /**
     * URL of the server for this test.
     * @return The URL string
     */
    String getUrl();

    /**
     * Timeout of the latency request
     * @return The timeout value
     */
    int getTimeout();
}
