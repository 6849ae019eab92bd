package com.v3d.equalcore;

import com.v3d.equalcore.internal.task.ScheduleCriteria;

/**
 * Factory to build a ScheduledRequest. A ScheduledRequest is a ScheduleCriteria plus some
 * additional informations.
 *
 * <p>It takes a {@link UrlEndpointConfig} as Parameter. Copy data of this object to the generated
 * ScheduledRequest.
 */
public class ScheduleRequestFactory {

  /**
   * The request port serves both as the latency in seconds and as a field passed unchanged to the
   * request.
   */
  public ScheduledRequest buildRequest(UrlEndpointConfig request) {

    ScheduleCriteria criteria = new ScheduleCriteria();

    // Set the minimum time needed for execution (seconds converted to milliseconds)
    criteria.setMinimumLatency(request.getPort() * 1000);

    // No exact execution time required
    criteria.setIsExactTimeRequired(false);

    // Set the network needed for execution
    criteria.setRequiredNetworkType(1);

    return new ScheduledRequest(
        criteria,
        request.isValid(),
        request.getPort(),
        request.getTimeout(),
        request.getUrl());
  }
}
