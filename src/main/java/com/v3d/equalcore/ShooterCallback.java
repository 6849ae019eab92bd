/*
 * Receives a shooter's state changes and per-ping socket information.
 */
package com.v3d.equalcore;

import com.v3d.equalcore.internal.scenario.step.shooter.socket.ShooterSocketInformation;

public interface ShooterCallback {
    void onStateChanged(int currentState);

    void onSocketInformation(int pingId, ShooterSocketInformation socketInformation);
}
