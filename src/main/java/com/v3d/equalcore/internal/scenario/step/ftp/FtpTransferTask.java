package com.v3d.equalcore.internal.scenario.step.ftp;

import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.FtpCommandClient;
import com.v3d.equalcore.FtpReplyChecker;
import com.v3d.equalcore.HttpUtils;
import com.v3d.equalcore.DeviceStats;
import com.v3d.equalcore.NumericUtils;
import com.v3d.equalcore.external.manager.result.enums.EQNetworkDetailedGeneration;
import com.v3d.equalcore.internal.configuration.model.scenario.step.ftp.FtpStepDetailConfig;
import com.v3d.equalcore.internal.kpi.base.EQFtpKpi;
import com.v3d.equalcore.internal.kpi.enums.EQDirection;
import com.v3d.equalcore.internal.kpi.part.EQPercentile;
import com.v3d.equalcore.internal.kpi.rawdata.EQFtpRawData;
import com.v3d.equalcore.internal.scenario.step.ftp.FtpStepExecutor.FtpProgressHandler;

import java.io.IOException;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class FtpTransferTask implements Runnable {

  public final String logTag = "V3D-EQ-FTP-SSM";

  /** Handler used to communicate with the client */
  public FtpProgressHandler handler;

  /** The KPI */
  public EQFtpKpi kpi;

  /** Indicate if the test is ended */
  public boolean ended;

  /** Number of bytes counted at the last rawData step */
  public long lastRawBytes;

  /** The step configuration */
  protected FtpStepDetailConfig config;

  /** The total number of bytes transferred */
  protected long totalBytes;

  /** true if the test is timed-out */
  public boolean timedOut;

  /** Time of the start of the transfer (data transfer) */
  public long transferStartTime;

  /** Time when the last rawData was taken */
  public long lastRawTime;

  /** Timer for timeout */
  public Timer timeoutTimer;

  /** Used to stop properly the test */
  public boolean stopRequested;

  /** The termination message (for error) */
  public String terminationMessage;

  /** Raw Data scheduler */
  public ScheduledExecutorService rawDataScheduler;

  /** Buffer used to transfer data */
  protected byte[] buffer;

  /** FTPClient */
  public FtpCommandClient ftpClient;

  /** File size as reported by FTP server, 0 if unknown */
  protected long fileSize;

  /** If true, the raw data task also pings the server. */
  public boolean active = true;

  /**
   * Construct the task
   *
   * @param handler : handler notified of the progress
   * @param kpi : kpi to populate
   * @param config : step configuration
   */
  /**
   * Prepares the KPI for the transfer tasks: they add their throughput samples to the percentiles
   * of its FTP part.
   */
  public static void initKpi(EQFtpKpi kpi) {
    if (kpi.getFtpKpiPart().getPercentile() == null) {
      kpi.getFtpKpiPart().setPercentile(new EQPercentile());
    }
  }

  public FtpTransferTask(FtpProgressHandler handler, EQFtpKpi kpi, FtpStepDetailConfig config) {
    this.config = config;
    this.kpi = kpi;
    this.handler = handler;
    this.ended = false;
    this.stopRequested = false;
    this.timedOut = false;

    // This abstract call runs while the base constructor is still executing, so a subclass
    // implementation sees its own fields before its constructor body has set them.
    onNetworkGenerationChanged(kpi.getTechnologyStart().getTechnologyBearer().getNorm());

    ftpClient = new FtpCommandClient();

    // Core pool of 20 threads, because each raw data task schedules its successor before a ping
    // that can block for up to 30 s, so several tasks may be running at the same time.
    this.rawDataScheduler =
        new ScheduledThreadPoolExecutor(
            20,
            new RejectedExecutionHandler() {
              @Override
              public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
                // The handler puts the rejected runnable back on the executor queue rather than
                // dropping it.
                EQLog.d(logTag, "Thread Execution rejected, try to queue the runnable...");

                try {
                  executor.getQueue().put(r);
                } catch (InterruptedException e) {
                  EQLog.v(logTag, "Failed to queue runnable from executor");
                }
              }
            }) {};
  }

  public final void startTimeout(int timeout) {

    EQLog.v(logTag, "Start timeout timer");

    // Cancels any earlier timer so only one timeout can fire per task.
    if (timeoutTimer != null) timeoutTimer.cancel();

    // The timestamp in the thread name keeps successive timer threads apart in logs.
    timeoutTimer = new Timer("TIMER_FtpTask_StartTimeOut_" + System.currentTimeMillis());

    timeoutTimer.schedule(
        new TimerTask() {
          @Override
          public void run() {
            timedOut = true;

            EQLog.v(logTag, "Time's up!");

            // Runs on the timer thread, concurrently with runTransfer. fail() may set
            // stopRequested, which the phase checks in runTransfer pick up.
            fail("TimeOut");
          }
        },
        (long) timeout * 1000);
  }

  public final void startRawDataCollect(URL url) {

    EQLog.v(logTag, "Start rawdata collect");

    // Baseline values, so the first raw data sample covers the second after collection starts
    // rather than the whole session.
    lastRawTime = System.currentTimeMillis();
    lastRawBytes = getUidBytes();

    // Once stopRawDataCollect has shut the scheduler down, collection cannot be restarted on this
    // task.
    if (!rawDataScheduler.isShutdown())
      rawDataScheduler.schedule(
          new RawDataTask(url, this.config.getDirection()), 1000, TimeUnit.MILLISECONDS);
    else
      EQLog.d(logTag, "rawDataScheduler was shutedDown when trying to reschedule rawData task");
  }

  public final void stopRawDataCollect() {
    EQLog.v(logTag, "Stop rawdata collect");
    // Shutdown only stops new scheduling. A task that is already running finishes its current
    // sample.
    if (rawDataScheduler != null) rawDataScheduler.shutdown();
  }

  /**
   * Task that is used to send regular rawData values. It reschedules itself every second and sends
   * the current values to the client.
   */
  public class RawDataTask extends TimerTask {
    public URL url;
    public EQDirection direction;

    public RawDataTask(URL url, EQDirection direction) {
      this.url = url;
      this.direction = direction;
    }

    /** Task to populate the not fixed part */
    @Override
    public void run() {

      // The timestamp in the name tells successive pool threads apart in logs.
      Thread.currentThread().setName("SCHEDULE_FTPTask_RawDataTask_" + System.currentTimeMillis());
      // Real values
      long currentBytes, byteDiff;
      long currentTime, timeDiff;
      double throughput;

      // Reschedule the next task before collecting the values
      if (rawDataScheduler != null && !rawDataScheduler.isShutdown())

        // Start Other task
        rawDataScheduler.schedule(
            new RawDataTask(url, config.getDirection()), 1000, TimeUnit.MILLISECONDS);
      else
        EQLog.d(logTag, "rawDataScheduler was shutedDown when trying to reschedule rawData task");

      currentTime = System.currentTimeMillis();

      currentBytes = getUidBytes();

      // The counters cover the whole app uid in the configured direction, so other traffic from
      // the same app is included in the difference.
      byteDiff = currentBytes - lastRawBytes;
      timeDiff = currentTime - lastRawTime;

      // Updated before the ping so that the next sample's interval never includes the ping
      // duration.
      lastRawBytes = currentBytes;
      lastRawTime = currentTime;

      // Compute the throughput
      throughput = NumericUtils.bitsPerSecondDouble(byteDiff, timeDiff);
      kpi.getFtpKpiPart().getPercentile().addPerc(direction, throughput);

      EQLog.v(logTag, byteDiff + " bytes in " + timeDiff + "ms Th=" + (throughput) + "kbs");

      EQFtpRawData rawData = new EQFtpRawData();

      rawData.setSessionId(currentTime);
      rawData.setRTT(null);
      rawData.setBytesTransfered(byteDiff); // bytes
      rawData.setActivityTime(timeDiff);

      // Total tranfered bytes since the beginning of the test
      rawData.setTotalBytesTransferred(totalBytes);

      // Real total time of transfer
      rawData.setTotalTime(System.currentTimeMillis() - transferStartTime);

      // Rough percentage of the transfer
      long filesizePercent = totalBytes * 100 / (kpi.getFtpKpiPart().getSize() * 1000);

      // Progress is not sent once finish() has run or a stop was requested, so no updates reach
      // the client after sendFinish.
      if (!ended && !stopRequested) {

        // Send update to client
        handler.sendProgress((int) filesizePercent, 300, rawData);

      } else
        EQLog.w(logTag, "RawDataTask ran while test is done, don't send progress info");

      // Don't ping if inactive
      if (active) {
        try {
          // Send regular ping to test the connection
          long rtt = HttpUtils.pingUrl(url, 30000);

          // Checked again after the ping because finish() may have run while the ping was
          // blocking.
          if (!ended) {
            // Locks on the kpi so this addition to the raw data does not interleave with other
            // code that locks the same object.
            synchronized (kpi) {
              rawData.setRTT(rtt);

              // Add the raw data to the KPI
              kpi.addRawData(rawData);
              // Send it again with the RTT to update client
              handler.sendProgress((int) filesizePercent, 400, rawData);
            }
          }

        } catch (IOException e) {
          EQLog.w(logTag, "Error during the ping process (" + e + ")");
        }
      }
    }
  }

  /** Cancels the timeout timer. */
  public final void stopTimeout() {
    EQLog.v(logTag, "Stop timeout timer");
    if (timeoutTimer != null) timeoutTimer.cancel();
  }

  @Override
  public void run() {
    startTimeout(kpi.getFtpKpiPart().getTimeout());
    // Reset after the timer is armed. A timeout shorter than the time to reach this line would
    // have its flag cleared here.
    timedOut = false;

    runTransfer();

    // Reached after every return path of runTransfer, so finish() always runs once the transfer
    // stops.
    stopTimeout();
    finish();
  }

  /**
   * Call FTPClient.changeDirectory()
   *
   * @return LeChgtDirectory
   * @throws EQFtpException
   */
  public abstract String changeDirectory(FtpCommandClient clt, String p) throws EQFtpException;

  /** Call FTPClient.login() */
  public void login(FtpCommandClient clt, String log, String passw) throws EQFtpException {
    try {
      if (!clt.login(log, passw)) {
        clt.logout();
        throw new IOException("Login failed");
      }
    } catch (IOException e) {
      throw new EQFtpException(EQFtpException.EQExtendedCode.HTTP_FAILED, e);
    }
  }

  /**
   * Resolve DNS name
   *
   * @param url
   * @throws EQFtpException
   */
  public void resolveDns(URL url) throws EQFtpException {
    // DNS Resolver
    try {
      InetAddress.getByName(url.getHost());
    } catch (IOException e) {
      throw new EQFtpException(EQFtpException.EQExtendedCode.DNS_FAILED, e);
    } catch (SecurityException e) {
      throw new EQFtpException(EQFtpException.EQExtendedCode.DNS_FAILED, e);
    }
  }

  /**
   * Connect to server
   *
   * @param clt
   * @param url
   * @param timeout
   * @throws EQFtpException
   */
  public void connect(FtpCommandClient clt, URL url, int timeout) throws EQFtpException {
    try {
      clt.setConnectTimeout(timeout);

      clt.connect(url.getHost(), url.getPort() > 0 ? url.getPort() : url.getDefaultPort());

      if (!FtpReplyChecker.isPositiveCompletion(clt.getReplyCode())) {
        clt.disconnect();
        throw new IOException("FTP server refused connection.");
      }
    } catch (IOException e) {
      throw new EQFtpException(EQFtpException.EQExtendedCode.SOCKET_FAILED, e);
    }
  }

  /**
   * Log out the clt
   *
   * @param clt
   * @throws EQFtpException
   */
  public void disconnect(FtpCommandClient clt) throws EQFtpException {

    try {
      clt.logout();
    } catch (IOException e) {
      throw new EQFtpException(EQFtpException.EQExtendedCode.RELEASE_FAILED, e);
    }
  }

  /**
   * Get received bytes
   *
   * @param clt
   * @return bytes
   */
  public abstract long getBytesReceived(FtpCommandClient clt) throws EQFtpException;

  /** Prepares the data transfer in the given directory before raw data collection starts. */
  public abstract void retrieve(FtpCommandClient clt, String p) throws EQFtpException;

  /** Call FTPClient.logout() */
  public abstract void logout(FtpCommandClient clt);

  /** Read Reply after the transfer */
  public abstract void readResponse(FtpCommandClient clt) throws EQFtpException;

  /** If possible check if transfer actually succeeded. */
  public abstract void checkFile(FtpCommandClient clt, String pwd);

  /** Run Transfer */
  public void runTransfer() {

    EQLog.v(logTag, "start transfer");

    // Starts as 1. Later failure branches and finish() overwrite it with 2, 3, 4 or 5.
    kpi.getFtpKpiPart().setEndId(1);

    // -1 marks a phase that is not running; the finally block completes the timings of the phase
    // that was interrupted
    long beginTimeDNS = -1;
    long beginTimeConnect = -1;
    long beginTimeServiceAccess = -1;
    long beginTimeLogin = -1;
    long beginTimeTransfer = -1;
    long beginTimeTx = -1;
    long beginTimeRelease = -1;

    try {
      URL url;

      // A stop between phases returns early. The finally block still closes the connection and
      // completes timings, and run() still calls finish().
      if (stopRequested) {
        EQLog.d(logTag, "Stop Transfer.");
        return;
      }

      // Build URL
      url = new URL(kpi.getFtpKpiPart().getServer());

      EQLog.v(logTag, "URL: " + url);
      EQLog.v(logTag, "Size: " + kpi.getFtpKpiPart().getSize());

      if (stopRequested) {
        EQLog.d(logTag, "Stop Transfer.");
        return;
      }

      // DNSTime
      EQLog.d(logTag, "DNS Resolver");
      beginTimeDNS = System.currentTimeMillis();
      resolveDns(url);
      kpi.getFtpKpiPart().setDNSResolveTime(System.currentTimeMillis() - beginTimeDNS);
      beginTimeDNS = -1;

      if (stopRequested) {
        EQLog.d(logTag, "Stop Transfert.");
        return;
      }

      EQLog.d(logTag, "Connect to the FTP");
      beginTimeConnect = System.currentTimeMillis();
      // Service access time spans both connect and login.
      beginTimeServiceAccess = beginTimeConnect;
      // The configured timeout is in seconds and the client takes milliseconds.
      connect(ftpClient, url, config.getTimeOut() * 1000);
      EQLog.i(logTag, "Connected to " + url + " on " + ftpClient.getRemoteAddress());

      if (stopRequested) {
        EQLog.d(logTag, "Stop Transfer.");
        return;
      }

      EQLog.d(logTag, "Login on the FTP");
      beginTimeLogin = System.currentTimeMillis();
      // Transfer time B starts at login, so it covers login, the directory change, preparation and
      // the data transfer.
      beginTimeTx = beginTimeLogin;
      login(ftpClient, config.getLogin(), config.getPassword());
      kpi.getFtpKpiPart().setLoginTime(System.currentTimeMillis() - beginTimeLogin);
      kpi.getFtpKpiPart().setIPServiceAccessA(System.currentTimeMillis() - beginTimeServiceAccess);
      beginTimeLogin = -1;
      beginTimeServiceAccess = -1;

      if (stopRequested) {
        EQLog.d(logTag, "Stop Transfer.");
        return;
      }

      // PWD
      EQLog.d(logTag, "Change pwd to " + url.getPath());
      String LeChgtDirectory = changeDirectory(ftpClient, url.getPath());
      // IP setup time runs from the start of connect through the directory change.
      kpi.getFtpKpiPart().setIPSetupTime(System.currentTimeMillis() - beginTimeConnect);
      beginTimeConnect = -1;

      if (stopRequested) {
        EQLog.d(logTag, "Stop Transfer.");
        return;
      }

      if (handler != null) {
        EQFtpRawData rawData = new EQFtpRawData();
        rawData.setTechno(kpi.getTechnologyStart().getTechnologyBearer().getNorm());
        handler.sendData(rawData);
      }

      // Start the timer
      retrieve(ftpClient, LeChgtDirectory);
      startRawDataCollect(url);

      EQLog.d(logTag, "Transfer data");

      beginTimeTransfer = System.currentTimeMillis();
      transferStartTime = beginTimeTransfer;

      // Blocks until the data transfer ends.
      kpi.getFtpKpiPart().setVolume(getBytesReceived(ftpClient));

      // Transfer Time
      kpi.getFtpKpiPart().setTransfertTime(System.currentTimeMillis() - beginTimeTransfer);

      // Transfer Time B
      kpi.getFtpKpiPart().setTransferTimeB(System.currentTimeMillis() - beginTimeTx);
      beginTimeTransfer = -1;
      beginTimeTx = -1;

      // Stop the timer
      stopRawDataCollect();

      EQLog.i(logTag, "Tranfer finished, bytes transferred: " + kpi.getFtpKpiPart().getVolume());

      EQLog.d(logTag, "Get response");
      readResponse(ftpClient);

      checkFile(ftpClient, LeChgtDirectory);

      EQLog.d(logTag, "Logout from the FTP");
      try {
        disconnect(ftpClient);
      } catch (EQFtpException e) {
        EQLog.w(logTag, "Exception throw when logout from FTP (" + e + ")");
      }

      // File size as reported by the server
      EQLog.d(logTag, "File size get by FTP command SIZE " + fileSize);

    } catch (MalformedURLException e) {
      EQLog.w(logTag, e, "");
      kpi.getFtpKpiPart().setEndId(2);
      kpi.getFtpKpiPart().setTerminaisonCode(e.getMessage());
      kpi.getFtpKpiPart().setExtendedCode(4);
    } catch (EQFtpException e) {
      EQLog.w(logTag, e, "");
      // Stops sampling here because the transfer ended early and stopRawDataCollect below was
      // skipped.
      stopRawDataCollect();
      kpi.getFtpKpiPart().setTerminaisonCode(e.getMessage());
      kpi.getFtpKpiPart().setExtendedCode(e.getExtendedReason().ordinal());
      switch (e.getExtendedReason()) {
        case HTTP_FAILED:
        case SOCKET_FAILED:
        case DNS_FAILED:
          kpi.getFtpKpiPart().setEndId(2);
          break;
        default:
          break;
      }
      // A timeout takes precedence, so the end code and message say TimeOut whatever exception the
      // interrupted call raised.
      if (timedOut) {
        kpi.getFtpKpiPart().setEndId(4);
        kpi.getFtpKpiPart().setTerminaisonCode("TimeOut");
      } else if (kpi.getFtpKpiPart().getEndId() != 2) kpi.getFtpKpiPart().setEndId(3);

    } catch (NullPointerException e) {
      EQLog.w(logTag, e, "");
      // Only stops sampling. The KPI end fields keep whatever values the earlier steps had set.
      stopRawDataCollect();
    } finally {
      // Taken before the disconnect so that interrupted phases are not charged with release time.
      long timeFin = System.currentTimeMillis();
      beginTimeRelease = System.currentTimeMillis();
      try {
        ftpClient.disconnect();
      } catch (IOException e) {
        EQLog.w(logTag, "Exception throw when close the FTP connection (" + e + ")");
      }
      kpi.getFtpKpiPart().setReleaseTime(System.currentTimeMillis() - beginTimeRelease);

      // A value other than -1 means that phase was running when the exception or return happened.
      // Its time is measured up to timeFin.
      if (beginTimeDNS != -1) {
        kpi.getFtpKpiPart().setDNSResolveTime(timeFin - beginTimeDNS);
      }

      if (beginTimeConnect != -1) {
        kpi.getFtpKpiPart().setIPSetupTime(timeFin - beginTimeConnect);
      }

      if (beginTimeLogin != -1) {
        kpi.getFtpKpiPart().setLoginTime(timeFin - beginTimeLogin);
      }
      if (beginTimeTransfer != -1) {
        kpi.getFtpKpiPart().setTransfertTime(timeFin - beginTimeTransfer);
      }
      if (beginTimeTx != -1) {
        kpi.getFtpKpiPart().setTransferTimeB(timeFin - beginTimeTx);
      }

      if (beginTimeServiceAccess != -1) {
        kpi.getFtpKpiPart().setIPServiceAccessA(timeFin - beginTimeServiceAccess);
      }
    }

    EQLog.i(
        logTag,
        kpi.getFtpKpiPart().getVolume()
            + " kbytes in "
            + kpi.getFtpKpiPart().getTransfertTime()
            + " ms = "
            + kpi.getFtpKpiPart().getMeanThroughputA()
            + " kpbs");
  }

  /** Fill some KPI data when the test is finished. */
  public void finish() {
    EQLog.v(logTag, "setEnd");

    // Guards against a second run, so the KPI is finalised and sendFinish is sent only once.
    if (ended) {
      EQLog.w(logTag, "setEnd->already stop...");
      return;
    }

    ended = true;

    // Real total duration of test
    kpi.getFtpKpiPart().setSessionTime(System.currentTimeMillis() - kpi.getSessionId());

    long transferedSize = kpi.getFtpKpiPart().getVolume();
    // Integer division in kB. For example, 1,234,567 bytes gives 1234. Size differences smaller
    // than a kB can therefore still match, and a file under 1000 bytes counts as 0.
    long transferedSizeKByteInt = (transferedSize / 1000);
    long kpiFileSize = fileSize / 1000;

    // Only a run still marked 1 is checked here. Failures already recorded by runTransfer keep
    // their code.
    if (kpi.getFtpKpiPart().getEndId() == 1) {
      if (fileSize > 0) { // means we know the file size
        if (transferedSizeKByteInt != kpiFileSize) {
          if (timedOut) {
            kpi.getFtpKpiPart().setEndId(4);
            kpi.getFtpKpiPart().setTerminaisonCode("TimeOut");
          } else {
            kpi.getFtpKpiPart().setEndId(3);
            kpi.getFtpKpiPart().setTerminaisonCode("unknown");
          }
        }
      }

      // Applied after the size check, so an empty transfer ends as 2 even when it also timed out.
      if (transferedSizeKByteInt == 0) {
        kpi.getFtpKpiPart().setEndId(2);
        kpi.getFtpKpiPart().setTerminaisonCode("unknown");
      }
    }
    // Takes priority over the messages set above whenever a stop was requested.
    if (stopRequested) kpi.getFtpKpiPart().setTerminaisonCode(terminationMessage);

    kpi.populateLatency();
    kpi.populateThroughput();

    // MSG
    EQLog.i(logTag, "EndCode: " + kpi.getFtpKpiPart().getEndId());
    EQLog.i(logTag, "EndMsg: " + kpi.getFtpKpiPart().getTerminaisonCode());

    EQLog.i(logTag, "DNSResolveTime: " + kpi.getFtpKpiPart().getDNSResolveTime() + "ms");
    EQLog.i(logTag, "IPSetupTime: " + kpi.getFtpKpiPart().getIPSetupTime() + "ms");
    EQLog.i(logTag, "ActivityTime: " + kpi.getFtpKpiPart().getTransfertTime() + "ms");
    EQLog.i(logTag, "ReleaseTime: " + kpi.getFtpKpiPart().getReleaseTime() + "ms");
    EQLog.i(logTag, "SessionTime: " + kpi.getFtpKpiPart().getSessionTime() + "ms");
    EQLog.i(logTag, "AbstractSize: " + kpi.getFtpKpiPart().getSize() + "kb");
    EQLog.i(logTag, "Tansfered bytes: " + kpi.getFtpKpiPart().getVolume() + "kb");
    EQLog.i(logTag, "ApplicationThroughput: " + kpi.getFtpKpiPart().getMeanThroughputA() + "kbps");

    // Stopped_by_user ?
    if (stopRequested) {
      // Set after the results are logged, so the logged EndCode does not show 5.
      kpi.getFtpKpiPart().setEndId(5);
    }

    if (handler != null) {
      handler.sendFinish();
    } else {
      EQLog.w(logTag, "Ftp Handler is null");
    }
  }

  /** When the data connection fails */
  public void fail(String pDetail) {
    EQLog.i(logTag, "pDetail:=" + pDetail);

    stopTimeout();

    // Fill missing data
    if (kpi.getFtpKpiPart().getVolume() == 0) {
      kpi.getFtpKpiPart().setVolume(totalBytes);
    }

    if (timedOut) {
      EQLog.i(logTag, "TIMEOUT");
    } else if (!ftpClient.isConnected()) {
      EQLog.i(logTag, "SOCKET FAILURE");
      // Makes runTransfer return at its next phase check and makes finish() report pDetail.
      stopRequested = true;
      terminationMessage = pDetail;
      kpi.getFtpKpiPart().setExtendedCode(3);
    } else {
      EQLog.i(logTag, "UNKNOWN");
      stopRequested = true;
      terminationMessage = pDetail;
    }

    // Calls the subclass logout, in addition to the disconnect in runTransfer's finally block.
    logout(ftpClient);
  }

  /** Applies the network generation the test starts on. */
  public abstract void onNetworkGenerationChanged(EQNetworkDetailedGeneration generation);

  /** @param active : whether the raw data task pings the server */
  public void setActive(boolean active) {
    this.active = active;
  }

  public long getUidBytes() {

    int uid = android.os.Process.myUid();

    // Incoming transfers are measured on received bytes, and all other directions on transmitted
    // bytes.
    if (config.getDirection() == EQDirection.INCOMING) {
      return (DeviceStats.getUidRxBytes(uid));
    } else {
      return (DeviceStats.getUidTxBytes(uid));
    }
  }
}
