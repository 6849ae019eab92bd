/*
 * Fetches postpaid and prepaid balances and hands them to a UI listener after storing them.
 * Neither onDataReceived nor sendRequest here calls its superclass method. sendRequest moves
 * LISTENER into uiListener and gives the map to WebRequestResponseHandler with this manager as
 * BUSINESS_LISTENER. For ids 21 and 22, code 0 writes the balance list to its data source, and
 * codes 0 and -1 then read the stored balance on a worker thread and post it to the main looper;
 * code -2 and id 1 go to the listener directly.
 */
package com.orange.managers;

import android.os.Handler;
import android.os.Looper;

import com.orange.database.PostpaidBalanceDataSource;
import com.orange.database.PrepaidBalancesDataSource;
import com.orange.handlers.WebRequestResponseHandler;
import com.orange.listeners.IUIListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class UsageBusinessManager extends BaseBusinessManager {
    public static UsageBusinessManager instance;
    public IUIListener uiListener;

    public static UsageBusinessManager getInstance() {
        if (instance == null)
            instance = new UsageBusinessManager();
        return instance;
    }

    @Override
    public void onDataReceived(HashMap<String, Object> data) {
        int requestId = (int) data.get("REQUEST_ID");
        int responseCode = (int) data.get("responseCode");

        switch (requestId) {
            case 1:
                uiListener.onUpdateUI(data);
                break;

            case 21:
                switch (responseCode) {
                    case 0:
                    case -1:
                        // A new executor per response, shut down once its task is queued.
                        ExecutorService executor = Executors.newSingleThreadExecutor();
                        executor.execute(() -> loadPostpaidBalance(responseCode, data));
                        // shutdown does not cancel the task already queued: the load still runs,
                        // and the executor's thread can end after it finishes.
                        executor.shutdown();
                        break;
                    case -2:
                        uiListener.onUpdateUI(data);
                        break;
                }
                break;
            case 22:
                switch (responseCode) {
                    case 0:
                    case -1:
                        ExecutorService executor = Executors.newSingleThreadExecutor();
                        executor.execute(() -> loadPrepaidBalance(responseCode, data));
                        executor.shutdown();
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
        // Using remove keeps the listener out of the map sent onward; the listener set here
        // receives every later balance response until the next call replaces it.
        uiListener = (IUIListener) data.remove("LISTENER");
        data.put("BUSINESS_LISTENER", this);
        WebRequestResponseHandler.getInstance().sendRequest(data);
    }

    private void loadPostpaidBalance(int responseCode, HashMap data) {
        Handler handler = new Handler(Looper.getMainLooper());
        // Insert before read: code 0 delivers the balances just received, while -1 delivers
        // whatever an earlier code 0 response stored.
        if (responseCode == 0)
            PostpaidBalanceDataSource.insertPostpaidBalance((ArrayList) data.get("response"));
        data.put("response", PostpaidBalanceDataSource.getPostpaidBalance());
        handler.post(() -> notifyPostpaidUi(data));
    }

    private void loadPrepaidBalance(int responseCode, HashMap data) {
        Handler handler = new Handler(Looper.getMainLooper());
        // Same insert-then-read order as the postpaid loader, applied to the prepaid data source.
        if (responseCode == 0)
            PrepaidBalancesDataSource.insertPrepaidBalance((ArrayList) data.get("response"));
        data.put("response", PrepaidBalancesDataSource.getPrepaidBalance());
        handler.post(() -> notifyPrepaidUi(data));
    }

    /**
     * Runs on the main thread through handler.post and delivers to whichever listener the latest
     * sendRequest stored.
     */
    private void notifyPostpaidUi(HashMap data) {
        uiListener.onUpdateUI(data);
    }

    private void notifyPrepaidUi(HashMap data) {
        uiListener.onUpdateUI(data);
    }
}
