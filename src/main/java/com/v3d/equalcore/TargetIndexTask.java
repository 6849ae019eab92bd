/*
 * Deletes the storage entry at a fixed index when executed and returns a new empty list.
 */
package com.v3d.equalcore;

import java.util.ArrayList;

public class TargetIndexTask implements VolumeAction {
    public final int index;
    public final AppVolumeStorage target;

    public TargetIndexTask(AppVolumeStorage appVolumeStorage, int index) {
        this.target = appVolumeStorage;
        this.index = index;
    }

    @Override
    public ArrayList execute() {
        this.target.delete(this.index);
        return new ArrayList();
    }
}
