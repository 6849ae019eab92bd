/*
 * Client side of the bound message service, which forwards refresh and mark-as-read calls through
 * callRemoteMethod under the MESSAGE_MANAGER action once receiveBinder has wrapped the binder.
 * refresh keeps its listener in a field until the service answers through a callback stub, then
 * restores the shared no-op listener. On disconnect the pending listener, if any, receives error
 * 6004.
 */
package com.v3d.equalcore;

import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;

import com.v3d.equalcore.external.exception.EQError;
import com.v3d.equalcore.external.manager.message.EQMessage;
import com.v3d.equalcore.external.manager.message.EQMessageListener;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Message manager client
 */
public class MessageManagerClient extends BoundServiceClient {

    public RemoteMessageService messageService;
    public EQMessageListener messageListener;

    public static EQMessageListener emptyMessageListener = new EQMessageListener() {
        @Override public void onMessagesReceived(List messages) {}
        @Override public void onNoNewMessages() {}
        @Override public void onFailed(EQError error) {}
    };

    /**
     * Constructor
     * @param context Context instance
     * @param params Connection params
     * @param helper Helper
     */
    public MessageManagerClient(Context context, ConnectionParams params,
            ManagerHelper helper) {
        super(context, params, helper);
        messageListener = emptyMessageListener;
    }

    @Override
    public void receiveBinder(IBinder iBinder) {
        messageService = RemoteMessageService.ComlinkStub.asInterface(iBinder);
    }

    // ------------------------------------
    // Public methods
    // ------------------------------------

    /**
     * Refresh message
     * @param listener Listener to notify
     */
    public void refresh(final EQMessageListener listener){
        // The field is kept only for onServiceDisconnected; the callbacks below notify the
        // listener parameter directly and just reset the field.
        messageListener = listener;
        callRemoteMethod("MESSAGE_MANAGER", "REFRESH", new Callable<Object>() {
            @Override
            public Object call() throws RemoteException {
                // Registers an AIDL stub that the service calls back with the outcome. Each of its
                // three methods delivers once and then clears the pending listener.
                messageService.onMessageReceived(new MessageListenerAidl.Stub() {

                    @Override
                    public void onMessagesReceived(List messages) {
                        listener.onMessagesReceived(messages);
                        messageListener = emptyMessageListener;
                    }

                    @Override
                    public void onNoNewMessages() {
                        listener.onNoNewMessages();
                        messageListener = emptyMessageListener;
                    }

                    @Override
                    public void onError(EQError error) {
                        listener.onFailed(error);
                        messageListener = emptyMessageListener;
                    }
                });
                return null;
            }
        });
    }

    /**
     * Set a message as read
     * @param message Message to mark as read
     */
    public void setReadMessage(final EQMessage message){
        callRemoteMethod("MESSAGE_MANAGER", "SET_READ_MESSAGE", new Callable<Object>() {
            @Override
            public Object call() throws RemoteException {
                messageService.setReadMessage(message);
                return null;
            }
        });
    }

    @Override
    public String getServiceAction() {
        return "MESSAGE_MANAGER";
    }

    @Override
    public void onServiceDisconnected() {

        // We have to warn listeners
        messageListener.onFailed(new ErrorInfo(6004, "Communication has been released"));
        // Resetting keeps a second disconnect from notifying the same listener again. A late
        // service callback still reaches it, since the stub holds the parameter.
        messageListener = emptyMessageListener;
    }
}
