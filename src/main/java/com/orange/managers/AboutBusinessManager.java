package com.orange.managers;

import com.orange.handlers.WebRequestResponseHandler;
import com.orange.listeners.IUIListener;

import java.util.HashMap;

/**
 * Manager of the about page (request 36): it sends the screen's request and hands every reply back to that screen.
 */
public class AboutBusinessManager extends BaseBusinessManager {

    public IUIListener listener;

    @Override
    public void onDataReceived(HashMap<String, Object> response) {
        if (listener != null) {
            listener.onUpdateUI(response);
        }
    }

    @Override
    public void sendRequest(HashMap<String, Object> request) {
        // This runs before the listener is removed, so the saved copy keeps "LISTENER" for a
        // resend.
        super.sendRequest(request);
        // Only the latest caller gets replies; each send replaces the listener.
        listener = (IUIListener) request.remove("LISTENER");
        request.put("BUSINESS_LISTENER", this);
        WebRequestResponseHandler.getInstance().sendRequest(request);
    }
}
