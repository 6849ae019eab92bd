/*
 * Receives changes from TriggersManager; every change method except onForegroundChanged gets the
 * trigger data from before and after the change, while onForegroundChanged gets only the stored
 * data.
 */
package com.v3d.equalcore.internal.provider.impl.applications.trigger;

import java.io.Serializable;

public interface TriggersCallback {

    interface OnDoneCallback extends Serializable {
        void done();
    }

    void onTetheringChanged(TriggerData prevData, TriggerData data);

    void onForegroundChanged(TriggerData data);

    void onScreenChanged(TriggerData prevData, TriggerData data);

    void onGenerationChanged(TriggerData prevData, TriggerData data);

    void onRoamingChanged(TriggerData prevData, TriggerData data);

    void onDataActivityChanged(TriggerData prevData, TriggerData data);
}
