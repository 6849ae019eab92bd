package unnamed;

import com.v3d.equalcore.internal.scenario.step.shooter.socket.ShooterSocketSummary;

/**
 * ShooterSocketListener under the names a shooter test uses: the test starts once the sockets are
 * ready, and finishes with their summary.
 */
public interface ShooterSocketCallback extends ShooterSocketListener {
    void onStarted();

    void onTestFinished(ShooterSocketSummary summary);

    @Override
    default void onSocketsReady() {
        // Implementers supply onStarted and onTestFinished. Calls from the runner reach them
        // through these defaults.
        onStarted();
    }

    @Override
    default void onShooterResult(ShooterSocketSummary summary) {
        onTestFinished(summary);
    }
}
