package com.v3d.equalcore.external.manager.result.data.full;

import com.v3d.equalcore.external.manager.result.data.EQCommonData;

/**
 * Contains coverage result information
 */
public interface EQCoverageData extends EQCommonData {
}
