/*
 * Translates a radio library data status into the EQDataStatus value of the same name.
 */
package com.v3d.equalcore;

import com.v3d.android.library.radio.radio.model.DataStatus;
import com.v3d.equalcore.external.manager.result.enums.EQDataStatus;

public abstract class DataStatusMapper {
    public static EQDataStatus toEQDataStatus(DataStatus dataStatus) {
        switch (dataStatus) {
            case CONNECTING:
                return EQDataStatus.CONNECTING;
            case CONNECTED:
                return EQDataStatus.CONNECTED;
            case SUSPENDED:
                return EQDataStatus.SUSPENDED;
            case DISCONNECTING:
                return EQDataStatus.DISCONNECTING;
            case DISCONNECTED:
                return EQDataStatus.DISCONNECTED;
            case DISABLED_BY_USER:
                return EQDataStatus.DISABLED_BY_USER;
            // Any status without a matching case becomes UNKNOWN. A null argument throws
            // NullPointerException at the switch.
            default:
                return EQDataStatus.UNKNOWN;
        }
    }
}
