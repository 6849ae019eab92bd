/*
 * Holds one sample of an HTTP transfer test as plain nullable fields: the instant throughput and
 * socket counters added here sit next to the session, byte count, activity time, latency and
 * technology kept by EQThroughputRawData. Each field of this class starts null and stays null
 * until its setter is called, so a null getter result means the value was never set. getId always
 * returns -1, the same fixed value EQWebRawData returns.
 */
package com.v3d.equalcore.internal.kpi.rawdata;

/**
 * A sample of an HTTP transfer test: besides the transferred bytes, the instant throughput and
 * the state of the test's sockets.
 */
public class EQHttpRawData extends EQThroughputRawData {

    private static final long serialVersionUID = 1L;

    private Float mInstantThroughput = null;
    /**
     * The four socket counters are separate boxed Integers that are set independently; the class
     * does not check that they add up to one another.
     */
    private Integer mNbSockets = null;
    private Integer mActiveSockets = null;
    private Integer mDropSockets = null;
    private Integer mFailSockets = null;
    private Integer mRttType = null;

    @Override
    public int getId() {
        // A fixed -1 rather than a per-sample identifier, so every HTTP sample reports the same
        // id.
        return -1;
    }

    /** Throughput of the sample in kbit/s. */
    public Float getInstantThroughput() {
        return mInstantThroughput;
    }

    public void setInstantThroughput(Float instantThroughput) {
        mInstantThroughput = instantThroughput;
    }

    public Integer getNbSockets() {
        return mNbSockets;
    }

    public void setNbSockets(Integer nbSockets) {
        mNbSockets = nbSockets;
    }

    public Integer getActiveSockets() {
        return mActiveSockets;
    }

    public void setActiveSockets(Integer activeSockets) {
        mActiveSockets = activeSockets;
    }

    public Integer getDropSockets() {
        return mDropSockets;
    }

    public void setDropSockets(Integer dropSockets) {
        mDropSockets = dropSockets;
    }

    public Integer getFailSockets() {
        return mFailSockets;
    }

    public void setFailSockets(Integer failSockets) {
        mFailSockets = failSockets;
    }

    public Integer getRttType() {
        return mRttType;
    }

    public void setRttType(Integer rttType) {
        mRttType = rttType;
    }
}
