package com.v3d.equalcore.external.manager.result.data;

/**
 * Kpi data for event result
 */
@SuppressWarnings("unused")
public interface EQEventData extends EQData{

    /**
     * This method allows to get an event Identifier corresponding to an event
     *
     * @return Event identifier
     */
    int getEventId();

    /**
     * This method allows to get the date of an event
     *
     * @return Event date
     */
    long getDate();
}
