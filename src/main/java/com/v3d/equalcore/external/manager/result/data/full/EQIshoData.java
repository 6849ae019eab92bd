package com.v3d.equalcore.external.manager.result.data.full;

import com.v3d.equalcore.external.manager.result.data.EQCommonData;

/**
 * Contains inter-system handover result information
 */
public interface EQIshoData extends EQCommonData {
}
