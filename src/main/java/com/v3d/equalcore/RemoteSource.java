package com.v3d.equalcore;

import android.os.RemoteException;

/**
 * Source of data-usage snapshots: parses an {@link EventBatch} into a {@link Snapshot}.
 */
public abstract class RemoteSource {

    /**
     * Type code of the parser, stored in every snapshot it builds; it also selects how periods
     * are split (see AbstractVolumeAction.splitIntoBuckets).
     */
    public abstract int getParserType();

    public abstract Snapshot parse(EventBatch eventBatch) throws RemoteException;

    /**
     * Only delegates to parse, so a subclass changes the behaviour of both by implementing parse.
     */
    public Snapshot send(EventBatch eventBatch) throws RemoteException {
        return parse(eventBatch);
    }

    /**
     * The version is the parser type, so a new parser type also means a new version.
     */
    public int getVersion() {
        return getParserType();
    }
}
