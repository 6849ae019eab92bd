/*
 * Forwards replies for request 50 and request 1 to the listener of the latest sendRequest, with no
 * local caching. For codes 0 and -1 of request 50, the response goes through an AsyncTask, so the
 * listener runs in onPostExecute on the main thread. Code -2, and request 1, are forwarded on the
 * delivering thread.
 */
package com.orange.managers;

import android.os.AsyncTask;

import com.orange.handlers.WebRequestResponseHandler;
import com.orange.listeners.IUIListener;

import java.util.HashMap;

public class MoreInfoContentBusinessManager extends BaseBusinessManager {

    /**
     * Each instance holds its own listener, set by sendRequest; this class has no shared
     * getInstance.
     */
    public IUIListener listener;

    @Override
    public void onDataReceived(HashMap<String, Object> response) {
        int responseCode = (int) response.get("responseCode");
        int requestId = (int) response.get("REQUEST_ID");

        switch (requestId) {
            case 50: {
                switch (responseCode) {
                    case -2:
                        listener.onUpdateUI(response);
                        break;
                    case 0:
                    case -1:

                        // The task ignores its execute arguments and captures response instead, so
                        // execute() is called with none.
                        new AsyncTask<HashMap<String, Object>, Float, HashMap<String, Object>>() {

                            @Override
                            protected HashMap<String, Object> doInBackground(HashMap<String, Object>... hashMaps) {
                                // The received response is passed on unchanged
                                return response;
                            }

                            @Override
                            protected void onPostExecute(HashMap<String, Object> result) {
                                // Notify UI
                                listener.onUpdateUI(result);
                            }
                        }.execute();

                        break;

                    default:
                        break;
                }
            }
            break;

            case 1: {
                listener.onUpdateUI(response);
            }
            break;
            // Any other request ID is ignored.
            default: {

            }
            break;
        }
    }

    @Override
    public void sendRequest(HashMap<String, Object> request) {
        listener = (IUIListener) request.remove("LISTENER");
        request.put("BUSINESS_LISTENER", this);
        WebRequestResponseHandler.getInstance().sendRequest(request);
    }
}
