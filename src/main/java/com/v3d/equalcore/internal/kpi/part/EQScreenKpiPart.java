package com.v3d.equalcore.internal.kpi.part;

import androidx.annotation.VisibleForTesting;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/** KPI Part of screen Kpi */
@DatabaseTable(tableName = EQScreenKpiPart.TABLE_NAME)
public class EQScreenKpiPart extends KpiPart {

  public static final String TABLE_NAME = "screen_kpipart";

  public static final String FIELD_ID = "screen_part_id";

  private static final long serialVersionUID = 1L;

  /*
   * ID : Local database id
   */
  @DatabaseField(columnName = FIELD_ID, generatedId = true)
  private int mId;

  /**
   * Defaults to false, so a part that was never set reads as screen off.
   */
  @DatabaseField(columnName = "screen_ison")
  private boolean mScreenOn = false;

  /** Constructor */
  public EQScreenKpiPart() {}

  /**
   * Get screen KPI id
   *
   * @return id
   */
  @Override
  public int getId() {
    return mId;
  }

  /**
   * Is screen On ?
   *
   * @return is screen on ?
   */
  public boolean isScreenOn() {
    return mScreenOn;
  }

  /**
   * Set screen is on or not
   *
   * @param value true if screen is on, else false
   */
  public void setScreenOn(boolean value) {
    mScreenOn = value;
  }

  @Override
  public String formatKpi() {
    // Returns null rather than a formatted line; callers of formatKpi must accept null here.
    return null;
  }

  /**
   * Builds a part with a preset screen state for tests.
   */
  @VisibleForTesting
  public EQScreenKpiPart(boolean screenON) {
    mScreenOn = screenON;
  }
}
