/*
 * Delivers an operation's outcome to an OperationCallback on the thread of the given Looper by
 * posting Messages and decoding them by their what code. sendValue posts code 10 with a row count,
 * and sendTechnicalError posts code 20 with an exception. dispatchMessage maps codes 10, 20 and 30
 * to onSent, onError and onCancelled.
 */
package com.v3d.equalcore;

import android.os.Looper;
import android.os.Message;

import com.v3d.equalcore.internal.exception.EQTechnicalException;

public class CallbackMessageHandler extends ReferenceHandler<OperationCallback> {

    public CallbackMessageHandler(OperationCallback callback, Looper looper) {
        super(callback, looper);
    }

    @Override
    public void onMessage(OperationCallback operationCallback, Message message) {
        dispatchMessage(operationCallback, message);
    }

    public void dispatchMessage(OperationCallback operationCallback, Message message) {
        // Codes other than 10, 20 and 30 are ignored. Case 10 casts obj to Long because
        // obtainMessage(10, rowCount) autoboxes the long argument.
        switch (message.what) {

            case 10: {
                Long count = (Long)message.obj;
                operationCallback.onSent(count);
                break;
            }

            case 20: {
                EQTechnicalException technicalException = (EQTechnicalException)message.obj;
                operationCallback.onError(technicalException);
                break;
            }

            case 30: {
                operationCallback.onCancelled();
                break;
            }
        }
    }

    public void sendValue(long rowCount) {
        sendMessage(obtainMessage(10, rowCount));
    }

    public void sendTechnicalError(EQTechnicalException exception) {
        sendMessage(obtainMessage(20, exception));
    }
}
