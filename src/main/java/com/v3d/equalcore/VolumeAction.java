/*
 * Wraps one remote call that yields a single value, so callers can run such calls in a uniform
 * way.
 */
package com.v3d.equalcore;

import android.os.RemoteException;

/**
 * A task that returns a result and may fail with a RemoteException.
 */
public interface VolumeAction<R> {
    R execute() throws RemoteException;
}
