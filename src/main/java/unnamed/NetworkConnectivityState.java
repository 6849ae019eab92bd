package unnamed;

import com.v3d.equalcore.internal.services.netstat.NetworkConnectivitySession;

import java.util.ArrayList;
import java.util.List;

/**
 * The open connectivity sessions, one per SIM slot, as NetworkConnectivityService saves them to
 * restore them after a restart.
 */
public class NetworkConnectivityState {
    public final ArrayList<NetworkConnectivitySession> sessions;

    public NetworkConnectivityState(List<NetworkConnectivitySession> sessions) {
        // Copied, so later changes to the caller's list leave the saved state as it was. A null
        // list throws.
        this.sessions = new ArrayList<>(sessions);
    }

    public List<NetworkConnectivitySession> getSessions() {
        // Returns the held list itself, not a copy.
        return sessions;
    }
}
