/*
 * Delivers results to a ResultCallback on the given looper's thread. postTime and postError
 * enqueue messages tagged INT_VALUE or ERROR_MESSAGE, and handleEvent sends each one to onValue or
 * onError according to its tag.
 */
package com.v3d.equalcore;

import android.os.Looper;
import android.os.Message;

import com.v3d.equalcore.internal.exception.EQTechnicalException;

public class EventHandler extends ReferenceHandler {

    private static final int INT_VALUE = 10;
    private static final int ERROR_MESSAGE = 20;
    

    public EventHandler(ResultCallback callback, Looper looper) {
        super(callback, looper);
    }

    @Override
    public void onMessage(Object callback, Message msg) {

        handleEvent((ResultCallback) callback, msg);
    }

    public void handleEvent(ResultCallback callback, Message msg) {
        // Messages with any other tag are ignored.
        switch (msg.what){
            case ERROR_MESSAGE:
                callback.onError((EQTechnicalException)msg.obj);
                break;

            case INT_VALUE:
                // postTime boxes its long into a Long; the cast unboxes it, so obj must come from
                // postTime.
                callback.onValue((long)msg.obj);
                break;
        }
    }

    public void postTime(long milliseconds) {
        sendMessage((obtainMessage(INT_VALUE, milliseconds)));
    }

    public void postError(EQTechnicalException exception) {
        sendMessage(obtainMessage(ERROR_MESSAGE, exception));
    }
}
