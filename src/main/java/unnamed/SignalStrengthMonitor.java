package unnamed;

import com.v3d.equalcore.VoiceCallEventWrapper;

/**
 * Receives each event that an extra collect during a voice call gathers.
 */
public interface SignalStrengthMonitor {
    /**
     * Wrappers from an extra collect carry a null KPI event.
     */
    void onCollected(VoiceCallEventWrapper data);
}
