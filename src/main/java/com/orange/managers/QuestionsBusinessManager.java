/*
 * Caches question lists. A response for request 34 with code 0 or -1 is written to the questions
 * table on an executor thread, then read back and posted to the listener on the main thread.
 * getQuestionsData serves the stored list synchronously without sending a request.
 */
package com.orange.managers;

import android.os.Handler;
import android.os.Looper;

import com.orange.database.QuestionsDataSource;
import com.orange.handlers.WebRequestResponseHandler;
import com.orange.listeners.IUIListener;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class QuestionsBusinessManager extends BaseBusinessManager {
    public IUIListener listener;

    private void updateUiQuestions(HashMap<String, Object> hashValues){
        listener.onUpdateUI(hashValues);
    }

    /**
     * A success clears the table first. Offline keeps the existing rows but still inserts whatever
     * is under "response".
     */
    private void handleQuestions(int responseCode, HashMap<String, Object> hashValues) {
        Handler handler = new Handler(Looper.getMainLooper());
        if (responseCode == 0) {
            QuestionsDataSource.deleteData();
        }
        List aListModel = (List) hashValues.get("response");
        // Rows are written and read under type 0L whatever the request asked for, while
        // getQuestionsData can read other types.
        QuestionsDataSource.insertQuestionsData(aListModel, 0L);
        hashValues.put("response", QuestionsDataSource.getQuestionsList(0L));
        handler.post(()->updateUiQuestions(hashValues));
    }

    // Response codes: 0 success, -1 offline, -2 business error
    @Override
    public void onDataReceived(HashMap<String, Object> hashValues) {
        // Casts unbox, so a missing code or id entry throws NullPointerException.
        int responseCode = (int) hashValues.get("responseCode");
        int requestId = (int) hashValues.get("REQUEST_ID");

        switch (requestId) {
            case 34:
                switch (responseCode) {
                    case -1:
                    case 0:
                        ExecutorService executorService = Executors.newSingleThreadExecutor();
                        executorService.execute(()->handleQuestions(responseCode, hashValues));
                        break;
                    case -2:
                        listener.onUpdateUI(hashValues);
                        break;
                    default:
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
        listener = (IUIListener) hashValues.remove("LISTENER");
        hashValues.put("BUSINESS_LISTENER", this);
        WebRequestResponseHandler.getInstance().sendRequest(hashValues);
    }

    /**
     * Builds a map shaped like a successful request 34, so uiListener can handle it on the same
     * path. It runs on the caller's thread and does not touch the listener field.
     */
    public void getQuestionsData(int type, IUIListener uiListener) {
        HashMap<String, Object> response = new HashMap<>();
        response.put("responseCode", 0);
        response.put("response", QuestionsDataSource.getQuestionsList(type));
        response.put("REQUEST_ID", 34);
        uiListener.onUpdateUI(response);
    }
}
