/*
 * Sends token requests to the web request handler and relays their answers back to the sender.
 * sendRequest takes the sender from the LISTENER entry and stores it both on this object and on a
 * fresh relay manager. It registers the relay as BUSINESS_LISTENER, so each request answers to its
 * own sender.
 */
package com.orange.jwttoken.managers;

import com.orange.handlers.WebRequestResponseHandler;
import com.orange.jwttoken.listeners.JwtTokenListener;
import com.orange.listeners.IUIListener;
import com.orange.managers.BaseBusinessManager;

import java.util.HashMap;

public class JwtTokenBusinessManager extends BaseBusinessManager {

    /**
     * Sender of the request; each sendRequest call overwrites it, so on a shared manager it names
     * only the latest sender.
     */
    public IUIListener uiListener;
    public JwtTokenListener tokenListener;
    public static JwtTokenBusinessManager instance;

    public JwtTokenBusinessManager() {
    }


    public static JwtTokenBusinessManager getInstance() {
        if (null == instance) {
            instance = new JwtTokenBusinessManager();
        }
        return instance;
    }

    public JwtTokenBusinessManager(JwtTokenListener listener) {
        this.tokenListener = listener;
    }

    @Override
    public void sendRequest(HashMap<String, Object> httpRequestParams) {
        super.sendRequest(httpRequestParams);
        uiListener = (IUIListener) httpRequestParams
                .remove("LISTENER");
        JwtTokenBusinessManager relay = new JwtTokenBusinessManager();
        relay.uiListener = uiListener;
        // The handler calls back onDataReceived on a per-request manager, which then relays to
        // that request's uiListener.
        httpRequestParams.put("BUSINESS_LISTENER",
                relay);

        WebRequestResponseHandler.getInstance().sendRequest(httpRequestParams);

    }

    @Override
    public void onDataReceived(HashMap<String, Object> httpResponseParams) {

        // Forwards only request IDs 67 and 75 with codes -2, -1 or 0; other answers are dropped
        // without notifying anyone.
        int requestId = (Integer) httpResponseParams
                .get("REQUEST_ID");
        int responseCode = (int) httpResponseParams
                .get("responseCode");

        if ((requestId == 67
                || requestId == 75)
                && (responseCode == -2 || responseCode == -1
                || responseCode == 0)) {

            // uiListener holds the sender of the request this manager was created for.
            uiListener.onUpdateUI(httpResponseParams);

        }

    }
}
