/*
 * Wraps one Snapshot in an immutable holder with a single getter.
 */
package com.v3d.equalcore;

public class SnapshotHolder
{
    public final Snapshot snapshot;

    public SnapshotHolder(Snapshot snapshot)
    {
        this.snapshot = snapshot;
    }

    public Snapshot getSnapshot()
    {
        return this.snapshot;
    }
}
