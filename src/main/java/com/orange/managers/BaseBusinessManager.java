package com.orange.managers;

import com.orange.listeners.IBusinessManagerListener;

import java.util.HashMap;

/**
 * Base of the business managers: it keeps the last request sent, which the managers' subclasses
 * extend with their own dispatch to the web handler and back to the screens.
 */
public abstract class BaseBusinessManager implements IBusinessManagerListener {

    /** The last request this manager sent, for a resend after a new authentication. */
    public HashMap<String, Object> lastRequest;

    /**
     * By default, replies are dropped.
     */
    @Override
    public void onDataReceived(HashMap<String, Object> response) {
    }

    @Override
    public void sendRequest(HashMap<String, Object> request, String chainOfFlow) {
        // The chain of flow is ignored; both overloads end in the one-argument send.
        sendRequest(request);
    }

    @Override
    public void sendRequest(HashMap<String, Object> request) {
        // A shallow copy: later changes to the caller's map don't reach it, but the values are
        // shared.
        lastRequest = new HashMap<>(request);
    }
}
