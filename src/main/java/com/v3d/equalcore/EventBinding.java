package com.v3d.equalcore;

import com.v3d.equalcore.internal.provider.EQKpiEvents;
import com.v3d.equalcore.internal.provider.events.EQKpiEventInterface;

import java.util.HashSet;

/**
 * An event that a time-based monitoring session follows, with the sub-events that it groups; each
 * kind describes an occurrence of the event in its own way.
 */
public abstract class EventBinding {

    public final EQKpiEvents event;
    public final HashSet<EQKpiEvents> subEvents;

    public EventBinding(EQKpiEvents event, HashSet<EQKpiEvents> subEvents) {
        this.event = event;
        // The set is kept as given, so later changes to it show through getSubEvents().
        this.subEvents = subEvents;
    }

    public EQKpiEvents getEvent() {
        return event;
    }

    /**
     * Gives the same value as getEvent().
     */
    public EQKpiEvents getEventType() {
        return event;
    }

    public HashSet<EQKpiEvents> getSubEvents() {
        return subEvents;
    }

    /**
     * The text that records an occurrence of the event.
     */
    public abstract String describeEvent(EQKpiEventInterface eventInterface);
}
