/*
 * Implementations get a single onResult call carrying an ErrorCallback; the interface keeps no
 * state.
 */
package com.v3d.equalcore;

/**
 * Callback that hands over an ErrorCallback once the result is ready.
 */
public interface AniteOperation {
    void onResult(ErrorCallback errorCallback);
}
