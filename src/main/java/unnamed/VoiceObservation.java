package unnamed;

import com.v3d.equalcore.internal.kpi.base.EQSnapshotKpi;

/**
 * The ConsolidatedEvent that a SlotVoiceMonitor observes: the snapshot before a voice event and
 * the one after.
 */
public class VoiceObservation extends ConsolidatedEvent {
    /**
     * before is the snapshot taken before the voice event, and after is the one taken after it.
     */
    public VoiceObservation(EQSnapshotKpi before, EQSnapshotKpi after) {
        super(before, after);
    }
}
