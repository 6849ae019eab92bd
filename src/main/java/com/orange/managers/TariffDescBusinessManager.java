/*
 * Delivers tariff description responses to the listener registered by the most recent sendRequest
 * call. sendRequest moves LISTENER out of the map into uiListener, adds this manager as
 * BUSINESS_LISTENER and passes the map to WebRequestResponseHandler. In onDataReceived, id 1 and
 * id 77 with code -2 go to the listener on the calling thread, while id 77 with code 0 or -1 goes
 * through a worker thread and then the main looper before delivery.
 */
package com.orange.managers;

import android.os.Handler;
import android.os.Looper;

import com.orange.handlers.WebRequestResponseHandler;
import com.orange.listeners.IUIListener;

import java.util.HashMap;
import java.util.concurrent.Executors;

public class TariffDescBusinessManager extends BaseBusinessManager {

    public static TariffDescBusinessManager instance;
    public IUIListener uiListener;

    public static TariffDescBusinessManager getInstance() {
        if (instance == null)
            instance = new TariffDescBusinessManager();
        return instance;
    }

    @Override
    public void onDataReceived(HashMap<String, Object> data) {
        super.onDataReceived(data);
        int requestId = (int) data.get("REQUEST_ID");
        int responseCode = (int) data.get("responseCode");

        switch (requestId) {
            case 1:
                uiListener.onUpdateUI(data);
                break;

            case 77:
                switch (responseCode) {
                    case 0:
                    case -1:
                        Executors.newSingleThreadExecutor().execute(() -> loadTariffDesc(responseCode, data));
                        break;
                    case -2:
                        uiListener.onUpdateUI(data);
                        break;
                }
                break;

        }
    }

    @Override
    public void sendRequest(HashMap<String, Object> data) {
        super.sendRequest(data);
        uiListener = (IUIListener) data.remove("LISTENER");
        data.put("BUSINESS_LISTENER", this);
        WebRequestResponseHandler.getInstance().sendRequest(data);
    }

    private void loadTariffDesc(int responseCode, HashMap data) {
        Handler handler = new Handler(Looper.getMainLooper());
        // Stores the response map back under the same key, so the listener receives the payload as
        // it arrived; the cast throws if the value is not a HashMap.
        data.put("response", (HashMap) data.get("response"));
        handler.post(() -> notifyUi(data));
    }

    private void notifyUi(HashMap data) {
        uiListener.onUpdateUI(data);
    }
}
