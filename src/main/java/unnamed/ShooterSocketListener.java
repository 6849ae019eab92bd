package unnamed;

import com.v3d.equalcore.internal.scenario.step.shooter.socket.ShooterSocketSummary;

/**
 * Told by a ShooterSocketRunner when all its sockets are connected, and then with the summary of
 * what they measured.
 */
public interface ShooterSocketListener {
    /**
     * Comes before onShooterResult, once all sockets are connected.
     */
    void onSocketsReady();

    void onShooterResult(ShooterSocketSummary summary);
}
