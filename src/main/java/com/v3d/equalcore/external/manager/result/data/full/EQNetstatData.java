package com.v3d.equalcore.external.manager.result.data.full;

import com.v3d.equalcore.external.manager.result.data.EQCommonData;

/**
 * EQNetstatData represents the amount of time in a particular cellular condition.<br/>
 * The information are produced on following field and its period changes:
 * <ul>
 *     <li>{@link com.v3d.equalcore.external.manager.result.data.EQCommonData#getDate()}: the date the interval started;</li>
 *     <li>{@link com.v3d.equalcore.external.manager.result.data.EQCommonData#getDuration()}: the duration in period of time;</li>
 *     <li>{@link EQNetstatData#getSessionEnd()}: the time the interval ended</li>
 * </ul>
 */
public interface EQNetstatData extends EQCommonData{

    /**
     * Give the End Session Time of the measure to monitore an particular type of network
     * @return the session end time
     */
    long getSessionEnd();
}
