/*
 * Callers implement both outcomes: success carries no data, and failure carries a text reason.
 */
package com.v3d.equalcore;

/**
 * Told when the preparation of a step (such as a WiFi scan) is over: completed, or ended with a
 * reason.
 */
public interface WifiScanCallback {

    void onScanSuccess();

    void onScanFailed(String reason);
}
