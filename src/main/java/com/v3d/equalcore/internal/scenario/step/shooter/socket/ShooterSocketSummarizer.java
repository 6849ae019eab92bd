package com.v3d.equalcore.internal.scenario.step.shooter.socket;

import java.util.ArrayList;

/**
 * Class responsible to sum all information about a step
 */
public class ShooterSocketSummarizer {

  public ShooterSocketSummarizer() {
  }


  /**
   * Sums up the information of all sockets.
   *
   * @param sockets the sockets' information
   * @return the summary, whose state is the worst state of the sockets
   */
  public ShooterSocketSummary summarize(ArrayList<ShooterSocketInformation> sockets) {

    // Useful fields
    int currentState = -1;
    long socketTimeInUs = 0;
    long totalBytes = 0;
    int responseCode = -1;
    String errorDetailedMessage = "";
    Long startTime = null;
    Long endTime = null;

    // Set the global state of the information based on the sockets
    for (ShooterSocketInformation socket : sockets) {
      // The summary state is the highest ordinal among the sockets' transfer states.
      currentState = Math.max(currentState, socket.getTransferState().ordinal());

      // Keep the smallest non-negative elapsed time
      if (socketTimeInUs == 0 && socket.getElapsedTime() >= 0) {
        socketTimeInUs = socket.getElapsedTime();
      }

      if (socket.getElapsedTime() >= 0) {
        socketTimeInUs = Math.min(socketTimeInUs, socket.getElapsedTime());
      }

      // Sum each socket's transferred bytes
      totalBytes += socket.getBytesTransferred();
      // Response code and message come from the last socket in the list.
      responseCode = socket.getHttpResponseCode();
      errorDetailedMessage = socket.getHttpMessage();

      // time informations
      Long socketStartTimeInMs = socket.getStartTime();
      if (socketStartTimeInMs != null) {
        startTime = startTime == null ? socketStartTimeInMs : Math.min(socketStartTimeInMs, startTime);
      }
      Long socketEndTimeInMs = socket.getEndTime();
      if (socketEndTimeInMs != null) {
        endTime = endTime == null ? socketEndTimeInMs : Math.max(socketEndTimeInMs, endTime);
      }
    }

    // calculate total duration
    Long testDuration = null;
    if (endTime != null && startTime != null) {
      // For example sockets starting at 1000 and 1200 and ending at 1800 and 2500 give 1500.
      testDuration = endTime - startTime;
    }

    // An empty list leaves the state at -1, so this index throws; responseCode and message fill
    // the connections and url slots.
    return new ShooterSocketSummary(sockets, ShooterSocketInformation.TransferState.values()[currentState], responseCode, errorDetailedMessage, totalBytes, socketTimeInUs, testDuration);
  }
}
