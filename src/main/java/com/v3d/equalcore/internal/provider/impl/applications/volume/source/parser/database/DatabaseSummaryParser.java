package com.v3d.equalcore.internal.provider.impl.applications.volume.source.parser.database;

import static java.util.concurrent.TimeUnit.HOURS;

import android.app.usage.NetworkStats;
import android.app.usage.NetworkStatsManager;
import android.net.ConnectivityManager;
import android.os.RemoteException;

import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.ApplicationVolume;
import com.v3d.equalcore.CubeRepository;
import com.v3d.equalcore.TimestampUtils;
import com.v3d.equalcore.EventBatch;
import com.v3d.equalcore.GlobalDataRecord;
import com.v3d.equalcore.RemoteSource;
import com.v3d.equalcore.Snapshot;
import com.v3d.equalcore.external.manager.result.data.full.EQApplicationStatisticsData;

import java.util.ArrayList;

/**
 * <p>
 * Class used to provide some helper methods around the DataUsage
 * </p>
 */
public class DatabaseSummaryParser extends RemoteSource {

  /**
   * Data storage
   */
  public final CubeRepository settings;

  /**
   * Class use to get the new API methods
   */
  public final NetworkStatsManager statsManager;

  /**
   * Activate post-mortem logs for NetworkStats
   */
  public final SummaryLog summaryLog = new SummaryLog("NetworkStats");

  /**
   * Constructor
   *
   * @param statsManager {@link NetworkStatsManager}
   * @param settings {@link CubeRepository}
   */
  public DatabaseSummaryParser(NetworkStatsManager statsManager, CubeRepository settings) {
    this.statsManager = statsManager;
    this.settings = settings;
  }

  @Override
  public int getParserType() {
    // Type code stored in every Snapshot built by this parser through getParserType().
    return 3;
  }

  /**
   * A single bucket is reused for every row read, so values must be copied out before the next
   * getNextBucket call overwrites them.
   */
  public NetworkStats.Bucket createBucket() {
    return new NetworkStats.Bucket();
  }

  public final ArrayList<ApplicationVolume> querySimSummaries(final String simID, final int subId,
      final long start, final long end) throws RemoteException {
    // Mobile records come first, then Wi-Fi, each in the order the stats database returns them.
    return new ArrayList<ApplicationVolume>() {{
      addAll(querySummaries(ConnectivityManager.TYPE_MOBILE, simID, subId, start, end));
      addAll(querySummaries(ConnectivityManager.TYPE_WIFI, simID, subId, start, end));
    }};
  }

  /**
   * Query the device summary for a single network type
   */
  public final GlobalDataRecord buildDeviceSummary(int type, String subscriberId, int subscriptionId,
      long start, long end) throws RemoteException {

    // Query
    NetworkStats.Bucket bucket =
        statsManager.querySummaryForDevice(type, subscriberId, start, end);

    // Roaming is converted before the record is built so the record holds the converted status,
    // not the raw bucket value.
    int roaming = toRoamingStatus(bucket.getRoaming());
    return new GlobalDataRecord(subscriberId, subscriptionId,
        bucket.getStartTimeStamp(),
        bucket.getEndTimeStamp(),
        toBucketState(bucket.getState()),
        toNetworkType(type),
        roaming,
        bucket.getRxBytes(),
        bucket.getTxBytes());
  }

  /**
   * Call {@link #buildDeviceSummary(int, String, int, long, long)} for both {@link
   * ConnectivityManager#TYPE_MOBILE} and {@link ConnectivityManager#TYPE_WIFI}
   */
  public final ArrayList<GlobalDataRecord> loadDeviceSummaries(final String simId, final int subId,
      final long start, final long end) throws RemoteException {
    // Align on a two-hour boundary
    long roundStart = TimestampUtils.floorTo(start, HOURS.toMillis(2));
    // Both bounds come from start, so this probe covers the two-hour slot containing start. With a
    // start of 03:10 it runs from 02:00 to 04:00, whatever end is.
    long roundEnd = TimestampUtils.nextBoundary(start, HOURS.toMillis(2));

    // These aligned probes are only logged; the returned list is queried again with the caller's
    // start and end.
    GlobalDataRecord gdrMobile = buildDeviceSummary(ConnectivityManager.TYPE_MOBILE, simId, subId, roundStart, roundEnd);
    EQLog.v("V3D-APP-STATS", gdrMobile.toString());

    GlobalDataRecord gdrWifi = buildDeviceSummary(ConnectivityManager.TYPE_WIFI, simId, subId, roundStart, roundEnd);
    EQLog.v("V3D-APP-STATS", gdrWifi.toString());

    // Always two entries, mobile then Wi-Fi, one per network type, each covering the whole start
    // to end range.
    return new ArrayList<GlobalDataRecord>() {{
      add(buildDeviceSummary(ConnectivityManager.TYPE_MOBILE, simId, subId, start, end));
      add(buildDeviceSummary(ConnectivityManager.TYPE_WIFI, simId, subId, start, end));
    }};
  }

  @Override
  public Snapshot parse(EventBatch eventBatch) throws RemoteException {
    // The batch label is passed as the SIM id and the batch size as the subscription id.
    return buildSnapshot(eventBatch.getEvents(), eventBatch.getLabel(),
        eventBatch.getSize(),
        eventBatch.getStartTime(),
        eventBatch.getEndTime());
  }

  /**
   * Build {@link Snapshot} for all the cubes event
   *
   * @return the {@link Snapshot}
   */
  public Snapshot buildSnapshot(ArrayList events, String simId, int subscriptionId, long start,
      long end) throws RemoteException {
    // Align on a two-hour boundary
    long roundStart = TimestampUtils.floorTo(start, HOURS.toMillis(2));

    // Do it
    return new Snapshot(getParserType(), simId, subscriptionId, start, end,
        loadDeviceSummaries(simId, subscriptionId, roundStart, end),
        querySimSummaries(simId, subscriptionId, roundStart, end),
        events);
  }

  /**
   * Methods that will query the Network stats Database and register all value return back
   *
   * @param type of query
   * @return list of all AppVolume convert
   */
  public ArrayList<ApplicationVolume> querySummaries(int type, String simSubscriberId,
      int simSubscriptionId, long startTimeStamp, long endTimeStamp) throws RemoteException {
    ArrayList<ApplicationVolume> result = new ArrayList<>();

    // Use Network stats database
    NetworkStats stats = statsManager.querySummary(type, simSubscriberId, startTimeStamp,
        endTimeStamp);

    // Parse result
    NetworkStats.Bucket bucket = createBucket();
    // An empty result leaves the loop at once and returns an empty list; the stats are still
    // closed and the log flushed.
    while (stats.hasNextBucket()) {
      stats.getNextBucket(bucket);

      // add the bucket
      summaryLog.add(bucket, type, simSubscriberId);

      int roamingStatus = toRoamingStatus(bucket.getRoaming());
      result.add(new ApplicationVolume(simSubscriberId, simSubscriptionId,
          bucket.getStartTimeStamp(), bucket.getEndTimeStamp(),
          bucket.getUid(), toBucketState(bucket.getState()), toNetworkType(type),
          roamingStatus, bucket.getRxBytes(), bucket.getTxBytes()));
    }
    // If a step in the loop throws, close and flush are skipped.
    stats.close();
    summaryLog.flush();

    return result;
  }

  /** Mobile 0, WiFi 1, any other network -1. */
  static int toNetworkType(int type) {
    if (type == ConnectivityManager.TYPE_MOBILE) {
      return 0;
    }
    return type == ConnectivityManager.TYPE_WIFI ? 1 : -1;
  }

  /** Background (default state) 0, foreground 1, both -1. */
  static int toBucketState(int state) {
    if (state == NetworkStats.Bucket.STATE_DEFAULT) {
      return 0;
    }
    return state == NetworkStats.Bucket.STATE_FOREGROUND ? 1 : -1;
  }

  /** No roaming 0, roaming EQApplicationStatisticsData.ROAMING_YES (2), not told apart 1. */
  static int toRoamingStatus(int roaming) {
    if (roaming == NetworkStats.Bucket.ROAMING_NO) {
      return 0;
    }
    return roaming == NetworkStats.Bucket.ROAMING_YES ? EQApplicationStatisticsData.ROAMING_YES : 1;
  }
}
