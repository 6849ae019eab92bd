package com.v3d.equalcore;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.v3d.android.library.logger.EQLog;

import java.lang.ref.WeakReference;

/**
 * Helper class to manage owner reference.
 */
public abstract class WeakOwnerHandler<T> extends Handler {

    /**
     * Owner reference that will hold the parent class
     */
    public WeakReference<T> ownerRef;

    /**
     * Constructor
     *
     * @param owner handler owner
     * @param looper looper the handler runs on
     */
    public WeakOwnerHandler(T owner, Looper looper) {
        // Holding the owner weakly lets it be garbage-collected while messages are still queued.
        super(looper);
        this.ownerRef = new WeakReference<>(owner);
    }

    /**
     * Owner accessor
     *
     * @return owner
     */
    public T getOwner() {
        return ownerRef.get();
    }

    @Override
    public void handleMessage(Message msg) {
        T owner = getOwner();
        // Messages that arrive after the owner has been collected are logged and dropped instead
        // of being dispatched.
        if (owner == null) {
            EQLog.e("V3D-EQ-KERNEL", "Receive message but reference is null (" + msg + ")");
        } else {
            handleOwnerMessage(owner, msg);
        }
    }

    /**
     * Handle message specific to owner type
     *
     * @param owner owner of the handler
     * @param msg received message
     */
    public abstract void handleOwnerMessage(T owner, Message msg);
}
