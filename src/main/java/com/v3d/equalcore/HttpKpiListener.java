package com.v3d.equalcore;

import com.v3d.equalcore.internal.kpi.part.EQHttpKpiPart;

/**
 * Told of the progress of one socket of an HTTP test, by its identifier. The methods without a
 * KPI part report the stages (connecting, connected, transfering, transferred); those with one
 * report how the socket ended.
 */
public interface HttpKpiListener {

    /** The socket is connecting. */
    void onTimeout(int identifier);

    /** The socket is connected. */
    void onStarted(int identifier);

    /** The first byte of the answer came: the transfer starts. */
    void onFailed(int identifier);

    /** The whole body is transferred. */
    void onSucceeded(int identifier);

    /** The socket finished. */
    void onTimeout(int identifier, EQHttpKpiPart part);

    /** The socket was dropped. */
    void onFailed(int identifier, EQHttpKpiPart part);

    /** The socket was aborted. */
    void onStarted(int identifier, EQHttpKpiPart part);

    /** The socket failed. */
    void onSucceeded(int identifier, EQHttpKpiPart part);
}
