/*
 * Moves CubeMarker events onto the thread of a given Looper. dispatch wraps the marker in a
 * message with code 0 and sends it through the DispatchHandler built in the constructor. That
 * handler's handleOwnerMessage receives the owner with the message and passes the marker back to
 * the owner's handleEvent.
 */
package com.v3d.equalcore;

import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

public abstract class AsyncEventDispatcher {

    public static class DispatchHandler extends WeakOwnerHandler<AsyncEventDispatcher> {
        public DispatchHandler(AsyncEventDispatcher owner, Looper looper) {
            super(owner, looper);
        }

        @Override
        public void handleOwnerMessage(AsyncEventDispatcher owner, Message msg) {
            dispatchEvent(owner, msg);
        }

        public void dispatchEvent(AsyncEventDispatcher owner, Message msg) {
            // The cast relies on obj holding a CubeMarker, which holds for every message that
            // dispatch sends.
            owner.handleEvent((CubeMarker) msg.obj);
        }
    }

    public final DispatchHandler handler;

    public AsyncEventDispatcher(@NonNull Looper looper) {
        this.handler = new DispatchHandler(this, looper);
    }


    /**
     * Called from DispatchHandler once for each marker passed to dispatch.
     */
    public abstract void handleEvent(@NonNull CubeMarker cubeMarker);

    public void dispatch(@NonNull CubeMarker cubeMarker) {
        handler.sendMessage(handler.obtainMessage(0, cubeMarker));
    }

}
