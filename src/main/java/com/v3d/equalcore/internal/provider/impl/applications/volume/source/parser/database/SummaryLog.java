package com.v3d.equalcore.internal.provider.impl.applications.volume.source.parser.database;

import android.app.usage.NetworkStats;

import com.v3d.android.library.logger.EQLog;

import org.json.JSONArray;

/**
 * Class used for logging NetworkStats occurence
 */
public class SummaryLog {

  /**
   * JSON buffer
   */
  public JSONArray buffer;

  /**
   * Category for logger
   */
  public final String tag;

  /**
   * Constructor
   *
   * @param tag useful for grouping the logs by API
   */
  public SummaryLog(String tag) {
    // The buffer starts null, so flush writes nothing until something fills it.
    this.tag = tag;
  }

  /**
   * Add a bucket
   *
   * @param bucket {@link android.app.usage.NetworkStats.Bucket}
   * @param networkType bucket network type
   * @param subId subscriber ID
   */
  public synchronized void add(NetworkStats.Bucket bucket, int networkType, String subId) {
  }

  /**
   * Dump content to audit log
   */
  public synchronized void flush() {
    // The buffer is cleared after writing, so each batch is logged once and a second flush writes
    // nothing.
    if (buffer != null) {
      EQLog.v("AUTO-DATA-" + tag.toUpperCase(), buffer.toString());
      buffer = null;
    }
  }
}
