package com.v3d.equalcore.external.manager.result.data.full;

import com.v3d.equalcore.external.manager.result.data.EQCommonData;

/**
 * information given by Bearer API
 */
@Deprecated
public interface EQBearerData extends EQCommonData {

    /**
     * Get the Bearer label
     *
     * @return The Bearer label
     */
    String getBearerLabel();

    /**
     * Get the duration in milliseconds
     *
     * @return the duration in milliseconds
     */
    @Override
    long getDuration();
}
