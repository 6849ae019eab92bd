package unnamed;

import com.v3d.equalcore.internal.kpi.base.EQSnapshotKpi;

/**
 * Two snapshots of a SIM slot's KPIs around a voice event: the one before and the one after.
 */
public class ConsolidatedEvent {
    /**
     * Either snapshot may be null; the constructor stores what it is given without checks.
     */
    public final EQSnapshotKpi previousSnapshot;
    public final EQSnapshotKpi currentSnapshot;

    public ConsolidatedEvent(EQSnapshotKpi previousSnapshot, EQSnapshotKpi currentSnapshot) {
        this.previousSnapshot = previousSnapshot;
        this.currentSnapshot = currentSnapshot;
    }

    public EQSnapshotKpi getPreviousSnapshot() {
        return previousSnapshot;
    }

    public EQSnapshotKpi getCurrentSnapshot() {
        return currentSnapshot;
    }

    @Override
    public String toString() {
        // A null snapshot prints as "null"; otherwise each snapshot's own toString is used.
        return "ConsolidatedEvent{previous=" + previousSnapshot + ", current=" + currentSnapshot + "}";
    }
}
