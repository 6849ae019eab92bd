/*
 * Handles reload responses. Request ids 37 and 41 go straight to the listener. For 35 and 65,
 * codes 0 and -1 are stored on an executor thread and posted back on the main thread, while -2
 * goes straight to the listener. Ids 1 and 23 pass through for any code. sendRequest sets the
 * single listener field that all these callbacks use, so it must come first.
 */
package com.orange.managers;

import android.os.Handler;
import android.os.Looper;

import com.orange.database.ReloadAmountDataSource;
import com.orange.database.ReloadHelpDataSource;
import com.orange.handlers.WebRequestResponseHandler;
import com.orange.listeners.IUIListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ReloadBusinessManager extends BaseBusinessManager {
    public IUIListener listener;

    private void updateUiReloadHelp(HashMap<String, Object> hashValues){
        listener.onUpdateUI(hashValues);
    }

    /**
     * The list is inserted without clearing the table or checking the code. The original map is
     * posted unchanged, so the UI gets the response as received, not the stored rows.
     */
    private void handleReloadHelp(HashMap<String, Object> hashValues) {
        Handler handler = new Handler(Looper.getMainLooper());
        ArrayList list = (ArrayList) hashValues.get("response");
        ReloadHelpDataSource.insertReloadHelpList(list);
        handler.post(() -> updateUiReloadHelp(hashValues));
    }

    private void updateUiReloadAmount(HashMap<String, Object> hashValues){
        listener.onUpdateUI(hashValues);
    }

    /**
     * Only a non-empty response map rebuilds the table and the response. Otherwise the original
     * map, including an offline one, goes to the UI unchanged.
     */
    private void handleReloadAmount(HashMap<String, Object> hashValues) {
        Handler handler = new Handler(Looper.getMainLooper());

        HashMap<String, Object> hashMap =
                (HashMap<String, Object>) hashValues.get("response");
        HashMap<String, Object> responseMap = new HashMap<>();
        if (hashMap != null && !hashMap.isEmpty()) {
            // The table is cleared before reading "reloadAmountList". If that key is absent, null
            // is passed to the insert.
            ReloadAmountDataSource.deleteTableReloadAmounts();
            ArrayList reloadAmountList = (ArrayList) hashMap.get("reloadAmountList");

            // Defaults to false, so the UI always finds a boolean under "reloadEligibilityValue".
            // "reloadcustomerIdentified" is added only when the response carries it.
            boolean reloadEligibilityValue=false;

            if (hashMap.containsKey("reloadEligibilityValue")){
                // The cast unboxes, so a null value stored under this key would throw
                // NullPointerException.
                reloadEligibilityValue = (boolean) hashMap.get("reloadEligibilityValue");
            }

            if (hashMap.containsKey("reloadcustomerIdentified")){
                boolean reloadcustomerIdentified = (boolean) hashMap.get("reloadcustomerIdentified");
                responseMap.put("reloadcustomerIdentified", reloadcustomerIdentified);
            }

            ReloadAmountDataSource.insertReloadAmountDetails(reloadAmountList);
            // The list comes back from the table, not from the response, so the UI sees the stored
            // rows.
            responseMap.put("reloadAmountList", ReloadAmountDataSource.getReloadAmountList());
            responseMap.put("reloadEligibilityValue", reloadEligibilityValue);
            hashValues.put("response",responseMap);
        }
        handler.post(() -> updateUiReloadAmount(hashValues));
    }

    // Response codes: 0 success, -1 offline, -2 business error
    @Override
    public void onDataReceived(HashMap<String, Object> hashValues) {
        int responseCode = (int) hashValues.get("responseCode");
        int requestId = (int) hashValues.get("REQUEST_ID");

        switch (requestId) {
            case 37:
            case 41:
                // For 37 and 41, only codes -1, 0 and -2 reach the listener; any other code is
                // dropped.
                switch (responseCode) {
                    case -1:
                    case 0:
                    case -2:
                        listener.onUpdateUI(hashValues);
                        break;
                }
                break;
            case 65:
                switch (responseCode) {
                    case -1:
                    case 0:
                        ExecutorService executorService = Executors.newSingleThreadExecutor();
                        // The reload-amount handler ignores the code; an offline map with a
                        // non-empty response is stored just like a success.
                        executorService.execute(() ->handleReloadAmount(hashValues));
                        break;
                    case -2:
                        listener.onUpdateUI(hashValues);
                        break;
                }
                break;
            case 35:
                switch (responseCode) {
                    case -1:
                    case 0:
                        ExecutorService executorService = Executors.newSingleThreadExecutor();
                        executorService.execute(() -> handleReloadHelp( hashValues));
                        break;
                    case -2:
                        listener.onUpdateUI(hashValues);
                        break;
                    default:
                        break;
                }
                break;
            case 1:
            case 23:
                listener.onUpdateUI(hashValues);
                break;
        }

    }

    @Override
    public void sendRequest(HashMap<String, Object> hashValues) {
        listener = (IUIListener) hashValues.remove("LISTENER");
        hashValues.put("BUSINESS_LISTENER", this);
        WebRequestResponseHandler.getInstance().sendRequest(hashValues);
    }

}
