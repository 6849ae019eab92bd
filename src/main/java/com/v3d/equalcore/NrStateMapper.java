package com.v3d.equalcore;

import com.v3d.android.library.radio.radio.helper.NetworkTypeHelper;

/**
 * Abstract class mapping NrState enum from "com.v3d.android.library" module
 * to the interface value provided by "equalcore" module
 */
public abstract class NrStateMapper {
    /**
     * NONE maps to 0 and the other known states to their own value; any other state gives null, so
     * callers must handle a null result.
     */
    public static Integer toValue(NetworkTypeHelper.NrState state) {
        switch (state) {
            case NONE:
                return 0;
            case RESTRICTED:
            case NOT_RESTRICTED:
            case CONNECTED:
                return state.getValue();
            default:
                return null;
        }
    }
}
