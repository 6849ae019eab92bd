/*
 * Builds an android.os.RemoteException carrying the given detail message.
 */
package com.v3d.equalcore;

import android.os.RemoteException;

public abstract class RemoteExceptionFactory {
    public static RemoteException create(String detailMessage) {
        return new RemoteException(detailMessage);
    }
}
