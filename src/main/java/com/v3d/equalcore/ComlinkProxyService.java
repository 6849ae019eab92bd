/*
 * Supplies a binder stub for message requests and forwards each call to the manager registered as
 * "comlink_manager". For a fetch, the remote AIDL listener is wrapped in a local MessageListener,
 * so messages, "no new messages" and errors coming back from the manager are relayed across the
 * binder. A RemoteException during that relay is only logged, so a dead caller does not disturb
 * the manager. The stub is built once in the constructor, and computeValue hands out that same
 * instance.
 */
package com.v3d.equalcore;

import android.os.RemoteException;

import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.external.manager.message.EQMessage;
import com.v3d.equalcore.internal.exception.EQFunctionalException;
import com.v3d.equalcore.internal.exception.EQTechnicalException;

import java.util.List;

/**
 * Supplies a binder that forwards message requests to the comlink manager.
 */
public class ComlinkProxyService extends AbstractValueSupplier {

    public ComlinkProxyService() {
        value = new RemoteMessageService.ComlinkStub() {
            @Override
            public void onMessageReceived(final MessageListenerAidl aidlListener) {
                // The proxy is needed because the manager speaks MessageListener while the caller
                // gave an AIDL listener; each request gets its own proxy bound to that caller.
                MessageListener proxyListener = new MessageListener() {
                    @Override
                    public void onMessagesReceived(List messageList) {
                        try {
                            aidlListener.onMessagesReceived(messageList);
                        } catch(RemoteException e) {
                            EQLog.e("ProxyBinder", e.getMessage());
                        }
                    }

                    @Override
                    public void onNoNewMessages() {
                        try {
                            aidlListener.onNoNewMessages();
                        } catch(RemoteException e) {
                            EQLog.e("ProxyBinder", e.getMessage());
                        }
                    }

                    @Override
                    public void onTechnicalError(EQTechnicalException exception) {
                        try {
                            // Technical and functional failures both reach the remote side through
                            // the same onError call, wrapped in ErrorInfo.
                            aidlListener.onError(new ErrorInfo(exception));
                        } catch (RemoteException e) {
                            EQLog.e("ProxyBinder", e.getMessage());
                        }
                    }

                    @Override
                    public void onFunctionalError(EQFunctionalException exception) {
                        try {
                            aidlListener.onError(new ErrorInfo(exception));
                        } catch (RemoteException e) {
                            EQLog.e("ProxyBinder", e.getMessage());
                        }
                    }
                };
                // The manager is looked up again on every request instead of being cached, so
                // calls go to whatever KernelApi holds at that moment.
                getManager().fetchMessages(proxyListener);
            }

            @Override
            public void setReadMessage(EQMessage message) {
                getManager().setReadMessage(message);
            }
        };
    }

    public final MessageCallback getManager(){
        // If the registered object is not a MessageCallback, this cast throws ClassCastException.
        return (MessageCallback)KernelApi.getManager("comlink_manager");
    }

    @Override
    public Object computeValue() {
        return value;
    }
}
