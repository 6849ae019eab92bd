/*
 * Contract for receivers of KPI events: implementers name the event kinds they want and an
 * identifier, then receive each event with its time, an activity-recognition flag, the event
 * object and a snapshot.
 */
package com.v3d.equalcore;

import com.v3d.equalcore.internal.kpi.base.EQSnapshotKpi;
import com.v3d.equalcore.internal.provider.EQKpiEvents;
import com.v3d.equalcore.internal.provider.events.EQKpiEventInterface;

import java.util.HashSet;

public interface KpiEventListener {

    public void onKpiEvent(EQKpiEvents event, long time , boolean isFromActivityRecognition , EQKpiEventInterface kpiEvent, EQSnapshotKpi snapshot);

    public HashSet<EQKpiEvents> getKpiSet();

    public String getIdentifier();
}
