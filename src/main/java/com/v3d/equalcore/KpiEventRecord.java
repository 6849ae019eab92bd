/*
 * Immutable record pairing a KPI event source with the time it was captured and the snapshot KPI
 * taken then; the fields are public final and each getter returns its field unchanged.
 */
package com.v3d.equalcore;

import com.v3d.equalcore.internal.kpi.base.EQSnapshotKpi;
import com.v3d.equalcore.internal.provider.events.EQKpiEventInterface;

public class KpiEventRecord
{
  public final EQKpiEventInterface eventSource;
  public final EQSnapshotKpi snapshot;
  public final long timestamp;
  
  public KpiEventRecord(EQKpiEventInterface paramEQKpiEventInterface, long paramLong, EQSnapshotKpi paramEQSnapshotKpi)
  {
    eventSource = paramEQKpiEventInterface;
    timestamp = paramLong;
    snapshot = paramEQSnapshotKpi;
  }
  
  public EQKpiEventInterface getEventSource()
  {
    return eventSource;
  }
  
  public EQSnapshotKpi getSnapshot()
  {
    return snapshot;
  }
  
  public long getTimestamp()
  {
    return timestamp;
  }
}
