/*
 * Converts between ConnectionConfig and SpoolerTaskConfig by reading each getter of the source
 * once and passing the results positionally to the target's constructor. toStorable reads no
 * schedule criteria, so after a round trip the only criteria present are the ones passed to
 * toScheduled.
 */
package com.v3d.equalcore;

import com.v3d.equalcore.internal.task.ScheduleCriteria;

/**
 * Copies fields one to one between the two configuration types; the order of the arguments must
 * match each constructor.
 */
public class SpoolerTaskConfigMapper
{
    /**
     * The mapper holds no state, so one instance can serve any number of conversions.
     */
    public SpoolerTaskConfig toStorable(final ConnectionConfig spooler)
    {
        return new SpoolerTaskConfig(
            spooler.isConfigEnabled(),
            spooler.getRetryCount(),
            spooler.getMaxAttempts(),
            spooler.getTimeoutSeconds(),
            spooler.getPollIntervalSeconds(),
            spooler.isRoamingAllowed(),
            spooler.getBatchSize(),
            spooler.getMaxRetries(),
            spooler.getRoamingMode(),
            spooler.getPriority());
    }

    /**
     * The criteria is passed through unchanged as the last constructor argument.
     */
    public ConnectionConfig toScheduled(final SpoolerTaskConfig profile, final ScheduleCriteria criteria)
    {
        return new ConnectionConfig(
            profile.isUserActivity(),
            profile.getThreadCount(),
            profile.getQueueSize(),
            profile.getBufferSize(),
            profile.getTimeoutSec(),
            profile.isWifiOnly(),
            profile.getMaxTaskSize(),
            profile.getMinTaskSize(),
            profile.getRoamingMode(),
            profile.getCampaignId(),
            criteria);
    }
}
