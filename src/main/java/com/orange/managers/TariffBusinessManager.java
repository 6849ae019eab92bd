/*
 * Routes web responses for tariff-related requests to a UI listener, storing and re-reading data
 * through data sources where needed. sendRequest moves the LISTENER entry of the request map into
 * the shared uiListener field, adds this manager under BUSINESS_LISTENER and passes the map to
 * WebRequestResponseHandler; responses come back through onDataReceived. For several request ids,
 * codes 0 and -1 run a loader on a new single-thread executor, which stores the payload (code 0
 * only), puts the data source's result under "response" and posts the map to the main looper. Code
 * -2 and the pass-through ids reach the listener directly on the calling thread.
 */
package com.orange.managers;

import android.os.Handler;
import android.os.Looper;

import com.orange.database.ProductLoyaltyDetailDataSource;
import com.orange.database.TariffPlanDataSource;
import com.orange.handlers.WebRequestResponseHandler;
import com.orange.listeners.IUIListener;
import com.orange.models.ProductLoyaltyDetailsModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Executors;

public class TariffBusinessManager extends BaseBusinessManager {

    /**
     * Lazily created shared instance; getInstance builds it on the first call and returns the same
     * object after that.
     */
    public static TariffBusinessManager instance;
    /**
     * Holds the listener from the most recent sendRequest call, so every later response, whichever
     * request it answers, is delivered to this one listener.
     */
    public IUIListener uiListener;

    public static TariffBusinessManager getInstance() {
        if (instance == null)
            instance = new TariffBusinessManager();
        return instance;
    }

    @Override
    public void onDataReceived(HashMap<String, Object> data) {
        super.onDataReceived(data);
        // Both values are unboxed to int, so a map that lacks either key, or holds a non-Integer
        // under it, throws here before any dispatch.
        int requestId = (int) data.get("REQUEST_ID");
        int responseCode = (int) data.get("responseCode");

        // Response codes 0 and -1 are handled on a worker thread, -2 goes straight to the UI
        switch (requestId) {
            case 16:

                switch (responseCode) {
                    case 0:
                    case -1:
                        // The lambda captures the same map the caller passed in, so the worker
                        // thread rewrites its "response" entry in place.
                        Executors.newSingleThreadExecutor().execute(() -> loadMyOptions(responseCode, data));
                        break;
                    case -2:
                        uiListener.onUpdateUI(data);
                        break;
                }
                break;
            case 17:

                switch (responseCode) {
                    case 0:
                    case -1:
                        Executors.newSingleThreadExecutor().execute(() -> loadOfferedOptions(responseCode, data));
                        break;
                    case -2:
                        uiListener.onUpdateUI(data);
                        break;
                }
                break;
            // These ids store nothing: codes 0, -1 and -2 all reach the listener on the current
            // thread, and any other code is dropped without a callback.
            case 8:
            case 9:
            case 39:
            case 63:
            case 74:
                switch (responseCode) {
                    case 0:
                    case -1:
                    case -2:
                        uiListener.onUpdateUI(data);
                        break;
                }
                break;
            // Id 1 ignores responseCode and forwards the map unchanged.
            case 1:
                uiListener.onUpdateUI(data);
                break;
            case 73:
                switch (responseCode) {
                    case 0:
                    case -1:
                        Executors.newSingleThreadExecutor().execute(() -> loadData(responseCode, data));
                        break;
                    case -2:
                        uiListener.onUpdateUI(data);
                        break;
                }
                break;
            case 19:
                switch (responseCode) {
                    case 0:
                    case -1:
                        Executors.newSingleThreadExecutor().execute(() -> loadTermsConditions(responseCode, data));
                        break;
                    case -2:
                        uiListener.onUpdateUI(data);
                        break;
                }
                break;
            case 72:
                switch (responseCode) {
                    case 0:
                    case -1:
                        Executors.newSingleThreadExecutor().execute(() -> loadMyOptionsSecMsisdn(responseCode, data));
                        break;
                    case -2:
                        uiListener.onUpdateUI(data);
                        break;
                }
                break;
            case 18:
                switch (responseCode) {
                    case 0:
                    case -1:
                        Executors.newSingleThreadExecutor().execute(() -> loadTravelData(responseCode, data));
                        break;
                    case -2:
                        uiListener.onUpdateUI(data);
                        break;
                }
                break;
            case 64:
                switch (responseCode) {
                    case 0:
                    case -1:
                        Executors.newSingleThreadExecutor().execute(() -> loadLoyaltyDetails(responseCode, data));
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
        // Using remove rather than get keeps the listener object out of the map sent onward; a map
        // without LISTENER leaves uiListener null.
        uiListener = (IUIListener) data.remove("LISTENER");
        data.put("BUSINESS_LISTENER", this);
        WebRequestResponseHandler.getInstance().sendRequest(data);
    }

    @Override
    public void sendRequest(HashMap<String, Object> data, String chainOfFlow) {
        // This overload calls the superclass's one-argument sendRequest, then hands chainOfFlow to
        // the handler's two-argument sendRequest.
        super.sendRequest(data);
        uiListener = (IUIListener) data.remove("LISTENER");
        data.put("BUSINESS_LISTENER", this);
        WebRequestResponseHandler.getInstance().sendRequest(data, chainOfFlow);
    }

    private void loadData(int responseCode, HashMap data) {
        // A Handler on the main looper makes the later listener call run on the UI thread rather
        // than on the executor's worker thread.
        Handler handler = new Handler(Looper.getMainLooper());
        ArrayList emptyList = new ArrayList<>();
        // No data source is involved here: with code 0 the response value passes through as is,
        // and with -1 it is replaced by an empty list, so a -1 response is delivered with response
        // set to [].
        data.put("response", responseCode == 0 ? (ArrayList) data.get("response") : emptyList);
        handler.post(() -> notifyUi(data));
    }

    private void loadMyOptions(int responseCode, HashMap data) {
        Handler handler = new Handler(Looper.getMainLooper());
        if (responseCode == 0)
            TariffPlanDataSource.insertMyOptions((ArrayList) data.get("response"));
        // Reading back after the insert means a code 0 response delivers the options just stored,
        // while -1 delivers whatever an earlier code 0 response left in storage.
        data.put("response", TariffPlanDataSource.getMyOptionsList());
        handler.post(() -> notifyMyOptionsUi(data));
    }

    private void loadOfferedOptions(int responseCode, HashMap data) {
        Handler handler = new Handler(Looper.getMainLooper());
        if (responseCode == 0)
            TariffPlanDataSource.insertOfferedOptions((ArrayList) data.get("response"), true);
        data.put("response", TariffPlanDataSource.getOfferedOptionsList());
        handler.post(() -> notifyOfferedUi(data));
    }

    private void loadMyOptionsSecMsisdn(int responseCode, HashMap data) {
        Handler handler = new Handler(Looper.getMainLooper());
        ArrayList myOptionSecList = new ArrayList<>();
        // Code 0 uses the response list and -1 an empty list; either way getMyOptionsListSecMSISDN
        // builds the delivered value from it, and nothing is inserted.
        myOptionSecList = responseCode == 0 ? (ArrayList) data.get("response") : myOptionSecList;
        data.put("response", TariffPlanDataSource.getMyOptionsListSecMSISDN(myOptionSecList));
        handler.post(() -> notifySecMsisdnUi(data));
    }

    /**
     * Unlike the other loaders this one is public, so it can be called from outside; because it
     * builds its own main-looper Handler, the notification still lands on the UI thread whichever
     * thread calls it.
     */
    public final void loadTermsConditions(int responseCode, HashMap data) {
        Handler handler = new Handler(Looper.getMainLooper());
        if (responseCode == 0)
            TariffPlanDataSource.insertTermsConditions(data.get("response").toString());
        data.put("response", TariffPlanDataSource.getTermsConditions());
        handler.post(() -> notifyTermsUi(data));
    }

    private void loadTravelData(int responseCode, HashMap data) {
        Handler handler = new Handler(Looper.getMainLooper());
        if (responseCode == 0)
            TariffPlanDataSource.insertTravelData((ArrayList) data.get("response"));
        data.put("response", TariffPlanDataSource.getTravelDataList());
        handler.post(() -> notifyTravelUi(data));
    }

    private void loadLoyaltyDetails(int responseCode, HashMap data) {
        Handler handler = new Handler(Looper.getMainLooper());
        if (responseCode == 0)
            ProductLoyaltyDetailDataSource.insertProductLoyaltyDetails((ProductLoyaltyDetailsModel) data.get("response"));
        data.put("response", ProductLoyaltyDetailDataSource.getProductLoyaltyDetails());
        handler.post(() -> notifyLoyaltyUi(data));
    }

    /**
     * Each notify method passes the map to the same uiListener; when it is reached through
     * handler.post it runs on the main thread.
     */
    private void notifyUi(HashMap data) {
        uiListener.onUpdateUI(data);
    }

    private void notifyTravelUi(HashMap data) {
        uiListener.onUpdateUI(data);
    }

    private void notifyMyOptionsUi(HashMap data) {
        uiListener.onUpdateUI(data);
    }

    private void notifyOfferedUi(HashMap data) {
        uiListener.onUpdateUI(data);
    }

    private void notifySecMsisdnUi(HashMap data) {
        uiListener.onUpdateUI(data);
    }

    public final void notifyTermsUi(HashMap data) {
        uiListener.onUpdateUI(data);
    }

    private void notifyLoyaltyUi(HashMap data) {
        uiListener.onUpdateUI(data);
    }
}
