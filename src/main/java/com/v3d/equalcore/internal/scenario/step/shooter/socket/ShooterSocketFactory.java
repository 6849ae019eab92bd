package com.v3d.equalcore.internal.scenario.step.shooter.socket;

import com.v3d.equalcore.ShooterCallback;
import com.v3d.equalcore.internal.kpi.enums.EQDirection;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Factory to generate {@link ShooterSocketTask}
 */
public final class ShooterSocketFactory {

  /**
   * Create a socket.
   *
   * @param type       The socket type, {@link EQDirection#INCOMING} will create a {@link DownloadSocketTask}, any other
   *                   direction will create a {@link UploadSocketTask}.
   * @param dataToSend The amount of data to download or upload
   * @param mScoreURL  The mScore url where data will be uploaded or downloaded
   * @return The generated socket.
   */
  public final ShooterSocketTask createSocket(int socketNumber, EQDirection type, long dataToSend, String mScoreURL, ShooterCallback mEQClientKPI) {
    // A random query parameter is added to each socket's URL; the URL must already hold a query,
    // as "&" is used.
    return type == EQDirection.INCOMING ? new DownloadSocketTask(socketNumber, dataToSend, mScoreURL + "&random=" + Math.random(), mEQClientKPI) : new UploadSocketTask(socketNumber, dataToSend, mScoreURL + "&random=" + Math.random(), mEQClientKPI);
  }

  /**
   * Create multiple socket.
   *
   * @param connectionNumber The number of socket to create
   * @param type             The socket type, {@link EQDirection#INCOMING} will create a {@link DownloadSocketTask}, any
   *                         other direction will create a {@link UploadSocketTask}.
   * @param dataToSend       The amount of data to download or upload
   * @param mScoreURL        The mScore url where data will be uploaded or downloaded
   * @return The generated sockets.
   */
  public ArrayList<ShooterSocketTask> createSockets(int connectionNumber, EQDirection type, long dataToSend, String mScoreURL, ShooterCallback mEQClientKPI) {
    // Zero or negative counts are refused, so the returned list is never empty.
    if (connectionNumber < 1) {
      throw new IllegalArgumentException(String.format(Locale.getDefault(), "Can't generate %s sockets", connectionNumber));
    }

    ArrayList<ShooterSocketTask> sockets = new ArrayList<>(connectionNumber);

    // Sockets are numbered from zero in creation order.
    for (int i = 0; i < connectionNumber; i++) {
      sockets.add(createSocket(i, type, dataToSend, mScoreURL, mEQClientKPI));
    }

    return sockets;
  }
}
