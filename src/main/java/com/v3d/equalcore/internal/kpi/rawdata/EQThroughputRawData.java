/*
 * Base of the transfer-test samples such as EQHttpRawData. It keeps the session a sample belongs
 * to, the bytes moved, the activity time, the latency and the network technology, and prints them
 * all in toString. EQHttpRawData adds its own measurements on top of these and overrides getId.
 */
package com.v3d.equalcore.internal.kpi.rawdata;

import com.v3d.equalcore.external.manager.result.enums.EQNetworkDetailedGeneration;
import com.v3d.equalcore.internal.kpi.EQRawDataBase;

/**
 * A sample of a transfer test: bytes moved during the sample's activity time, the latency
 * measured, and the technology the transfer runs on.
 */
public abstract class EQThroughputRawData extends EQRawDataBase {

    private static final long serialVersionUID = 1L;

    /**
     * The only primitive field, so an unset session reads 0, while the other fields read null
     * until they are set.
     */
    private long mSessionId;
    private Long mBytesTransfered = null;
    private Long mActivityTime = null;
    private Long mLatency = null;
    private EQNetworkDetailedGeneration mTechno = null;

    public long getSessionId() {
        return mSessionId;
    }

    public void setSessionId(long sessionId) {
        mSessionId = sessionId;
    }

    public Long getBytesTransfered() {
        return mBytesTransfered;
    }

    public void setBytesTransfered(Long bytesTransfered) {
        mBytesTransfered = bytesTransfered;
    }

    /** Time of the sample in milliseconds. */
    public Long getActivityTime() {
        return mActivityTime;
    }

    public void setActivityTime(Long activityTime) {
        mActivityTime = activityTime;
    }

    public Long getLatency() {
        return mLatency;
    }

    public void setLatency(Long latency) {
        mLatency = latency;
    }

    public EQNetworkDetailedGeneration getTechno() {
        return mTechno;
    }

    public void setTechno(EQNetworkDetailedGeneration techno) {
        mTechno = techno;
    }

    @Override
    public String toString() {
        // Uses the runtime class name, so a subclass sample prints under its own name but shows
        // only these base fields; values still unset print as null.
        return getClass().getSimpleName() + "{session=" + mSessionId + ", bytes=" + mBytesTransfered
                + ", activityTime=" + mActivityTime + ", latency=" + mLatency + ", techno=" + mTechno + "}";
    }
}
