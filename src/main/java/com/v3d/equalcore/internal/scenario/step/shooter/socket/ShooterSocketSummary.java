/*
 * Gathers the per-socket information of a shooter step together with an overall transfer state, a
 * byte total and timing values. The constructor sets every field once, and they are exposed both
 * as public final fields and through getters.
 */
package com.v3d.equalcore.internal.scenario.step.shooter.socket;

import java.util.ArrayList;

/**
 * Object who gathers information about all sockets in information object
 */
public class ShooterSocketSummary {

  /**
   * Stored by reference as passed to the constructor, so later changes to the caller's list show
   * through here.
   */
  public final ArrayList<ShooterSocketInformation> sockets;
  public final ShooterSocketInformation.TransferState state;
  public final long totalBytes;
  public final long duration;
  /**
   * Boxed so that it can hold null when no start time is available.
   */
  public final Long startTime;
  public final int connections;
  public final String url;

  public ShooterSocketSummary(ArrayList<ShooterSocketInformation> sockets, ShooterSocketInformation.TransferState state, int connections, String url, long totalBytes, long duration, Long startTime){
    this.sockets = sockets;
    this.state = state;
    this.connections = connections;
    this.url = url;
    this.totalBytes = totalBytes;
    this.duration = duration;
    this.startTime = startTime;
  }

  public long getStartTime() {
    return duration;
  }

  public int getConnections() {
    return connections;
  }

  public String getUrl() {
    return url;
  }

  public ArrayList<ShooterSocketInformation> getSockets() {
    return sockets;
  }

  public ShooterSocketInformation.TransferState getState() {
    return state;
  }

  public Long getDuration() {
    return startTime;
  }

  public long getTotalBytes() {
    return totalBytes;
  }

}
