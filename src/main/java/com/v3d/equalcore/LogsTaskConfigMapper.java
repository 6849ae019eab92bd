/*
 * Converts a ScheduledRequest into a LogsTaskConfig snapshot and back by passing getter results
 * positionally into constructors.
 */
package com.v3d.equalcore;

import com.v3d.equalcore.internal.task.ScheduleCriteria;

public class LogsTaskConfigMapper {

    public LogsTaskConfig toSnapshot(ScheduledRequest request) {
        return new LogsTaskConfig(request.isRequestEnabled(), request.getAttempts(), request.getDelay(), request.getEndpoint());
    }

    /**
     * The snapshot carries no ScheduleCriteria, so the caller must supply it again here.
     */
    public ScheduledRequest fromSnapshot(LogsTaskConfig config, ScheduleCriteria criteria) {
        return new ScheduledRequest(criteria, config.isEnabled(), config.getSizeLimit(), config.getTimeLimit(), config.getUrl());
    }
}
