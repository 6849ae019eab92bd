package unnamed;

import android.telephony.TelephonyManager;

/**
 * Hands a cell info callback to TelephonyManager.requestCellInfoUpdate (API 29+).
 */
public final class CellInfoCallbackAdapter {

    private CellInfoCallbackAdapter() {
    }

    /**
     * Returns the callback unchanged; only its type is pinned here.
     */
    public static TelephonyManager.CellInfoCallback adapt(TelephonyManager.CellInfoCallback callback) {
        return callback;
    }
}
