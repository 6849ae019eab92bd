package com.v3d.equalcore.external.manager.result.data.full;

import com.v3d.equalcore.external.manager.result.data.EQApplicationVolumeCommonData;
import com.v3d.equalcore.external.manager.result.data.EQCommonData;

/**
 * EQApplicationVolumeData represents a set of information produced by any application monitored on the phone.
 */
public interface EQApplicationVolumeData extends EQApplicationVolumeCommonData, EQCommonData {

    /**
     * Return the value associate to a free field
     * @return the value associate to a free field
     */
    Integer getFreeFieldInfo();
}
