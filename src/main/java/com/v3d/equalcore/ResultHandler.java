/*
 * Handler on the given looper that runs the owner's onCompleted on that looper's thread.
 * requestEvent posts message code 10, handleOwnerMessage receives the owner from WeakOwnerHandler,
 * and handleEvent acts only on that code.
 */
package com.v3d.equalcore;

import android.os.Looper;
import android.os.Message;

public class ResultHandler extends WeakOwnerHandler {

    public final int eventCode = 10;

    public ResultHandler(CompletionListener owner, Looper looper) {
        super(owner, looper);
    }

    @Override
    public void handleOwnerMessage(Object owner, Message msg) {
        handleEvent((CompletionListener) owner, msg);
    }

    public void requestEvent() {
        sendEmptyMessage(eventCode);
    }

    public void handleEvent(CompletionListener owner, Message msg) {
        // Messages with any other code are ignored.
        if (msg.what == eventCode) {
            owner.onCompleted();
        }
    }
}
