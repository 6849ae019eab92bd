/*
 * Turns per-application KPI events into CubeInsertionModel records: mapEvent dispatches on the
 * event's runtime type to a builder method, and each builder keys the record by the event's
 * subscriber id and applies the matching volume or usage change.
 */
package com.v3d.equalcore;

import com.v3d.equalcore.internal.provider.events.EQKpiEventInterface;
import com.v3d.equalcore.internal.provider.events.EQUsagePerApplicationChanged;
import com.v3d.equalcore.internal.provider.events.EQVolumePerApplicationChanged;

public class PerApplicationEventMapper {

    public CubeInsertionModel mapEvent(EQKpiEventInterface item) {
        CubeInsertionModel cubeModel;
        if (item instanceof EQVolumePerApplicationChanged) {
            EQVolumePerApplicationChanged event = (EQVolumePerApplicationChanged) item;
            cubeModel = buildVolumeRecord(event);
        } else if (item instanceof EQUsagePerApplicationChanged) {
            EQUsagePerApplicationChanged event = (EQUsagePerApplicationChanged) item;
            cubeModel = buildUsageRecord(event);
        } else {
            // Any other type, including null (instanceof is false for null), is rejected with
            // IllegalArgumentException rather than returning a null model.
            throw new IllegalArgumentException("Receive an unsupported event (" + item + ")");
        }
        return cubeModel;

    }

    public final CubeInsertionModel buildUsageRecord(EQUsagePerApplicationChanged event) {
        return new CubeInsertionModel.Builder(event.getSubscriberId())
                .withUsageChange(event)
                .build();
    }

    public final CubeInsertionModel buildVolumeRecord(EQVolumePerApplicationChanged event) {
        return new CubeInsertionModel.Builder(event.getSubscriberId())
                .withVolumeChange(event)
                .build();
    }
}
