package com.v3d.equalcore;

import com.v3d.equalcore.external.manager.result.enums.EQNetworkGeneration;
import com.v3d.equalcore.external.manager.result.enums.EQNetworkStatus;
import com.v3d.equalcore.internal.kpi.part.EQRadioKpiPart;

/**
 * Filter ignoring KPIs when device is not registered on cellular. 
 * Useful to ignore events which would be raised with invalid cell. 
 * 
 */
public class CellularAttachmentFilter {

	public CellularAttachmentFilter() {
	}

	public boolean isRegisteredOnCellular(EQRadioKpiPart event) {
		// Wi-Fi or unknown technology means no cellular cell. Only home and national roaming
		// states count as registered, so international roaming is filtered out.
		return event.getNetworkTechnology() != EQNetworkGeneration.WIFI
				&& event.getNetworkTechnology() != EQNetworkGeneration.UNKNOWN
				&& (event.getNetState() == EQNetworkStatus.HOME_NETWORK || event.getNetState() == EQNetworkStatus.ROAMING_NATIONAL);
	}

}
