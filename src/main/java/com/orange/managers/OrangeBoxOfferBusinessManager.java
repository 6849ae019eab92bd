/*
 * Passes responses for request ids 61 and 62 (codes 0, -1, -2), and id 1 for any code, straight to
 * the UI listener without storing anything.
 */
package com.orange.managers;

import com.orange.handlers.WebRequestResponseHandler;
import com.orange.listeners.IUIListener;

import java.util.HashMap;

public class OrangeBoxOfferBusinessManager extends BaseBusinessManager {
    public IUIListener listener;

    // Response codes: 0 success, -1 offline, -2 business error
    @Override
    public void onDataReceived(HashMap<String, Object> hashValues) {
        int responseCode = (int) hashValues.get("responseCode");
        int requestId = (int) hashValues.get("REQUEST_ID");

        switch (requestId) {
            case 61:
            case 62:
                // Any other code leaves the listener without a callback.
                switch (responseCode) {
                    case -1:
                    case 0:
                    case -2:
                        listener.onUpdateUI(hashValues);
                        break;
                }
                break;
            case 1:
                listener.onUpdateUI(hashValues);
                break;
        }
    }

    @Override
    public void sendRequest(HashMap<String, Object> hashValues) {
        // listener is only set here, so this must run before any response arrives.
        listener = (IUIListener) hashValues.remove("LISTENER");
        hashValues.put("BUSINESS_LISTENER", this);
        WebRequestResponseHandler.getInstance().sendRequest(hashValues);
    }
}
