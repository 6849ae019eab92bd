/*
 * Binds a KPI event type to its set of sub-events; describeEvent returns the event's own
 * formatString text.
 */
package com.v3d.equalcore;

import com.v3d.equalcore.internal.provider.EQKpiEvents;
import com.v3d.equalcore.internal.provider.events.EQKpiEventInterface;

import java.util.HashSet;

public class KpiEventEntity extends EventBinding {

    public KpiEventEntity(EQKpiEvents type, HashSet<EQKpiEvents> subEvents) {
        super(type, subEvents);
    }

    @Override
    public String describeEvent(EQKpiEventInterface eventInterface) {
        return eventInterface.formatString();
    }
}
