/*
 * Handles the user profile reply and keeps the local profile cache tied to the MSISDN it belongs
 * to. onDataReceived branches on the code for request 2. Code -2 goes straight to the listener, -1
 * sends the cached profile, and 0 goes through handleUserProfileResponse on a background executor.
 * When the incoming MSISDN differs from the stored one, that method wipes the database and
 * preferences, writing a few settings back, before it inserts the new profile. Results are posted
 * to the main looper for the listener.
 */
package com.orange.managers;

import android.os.Handler;
import android.os.Looper;

import com.orange.application.MMApplication;
import com.orange.database.DatabaseHelper;
import com.orange.database.UserProfileDataSource;
import com.orange.handlers.WebRequestResponseHandler;
import com.orange.listeners.IUIListener;
import com.orange.models.UserProfileModel;
import com.orange.utils.MUtility;

import java.util.Date;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MainBusinessManager extends BaseBusinessManager {

    public static MainBusinessManager instance;
    /**
     * Replaced by each sendRequest or CallWebservice call, and every later callback goes to it.
     */
    public IUIListener listener;

    public static MainBusinessManager getInstance() {
        if (instance == null) {
            instance = new MainBusinessManager();
        }
        return instance;
    }

    public void CallWebservice(IUIListener uiListener, int requestId) {
        listener = uiListener;
        HashMap<Integer, Object> request = new HashMap<>();
        request.put(1, requestId);
    }

    @Override
    public void onDataReceived(HashMap<String, Object> response) {
        // Unboxing requires Integer values under both keys.
        int responseCode = (int) response.get("responseCode");
        int request_id = (int) response.get("REQUEST_ID");
        switch (request_id) {
            case 2: { // user profile
                switch (responseCode) {
                    case -2:
                        listener.onUpdateUI(response);
                        break;
                    // -1 does not read the payload; the stored profile is sent in its place.
                    case -1: {
                        ExecutorService executor = Executors.newSingleThreadExecutor();
                        executor.execute(() ->      //ExecutorService is used to execute the Runnables while the UI updates in the ui thread via Handler.
                        {
                            loadCachedUserProfile(response);
                        });
                    }
                    break;
                    // Only 0 writes the payload to the store; codes other than -2, -1 and 0 are
                    // ignored.
                    case 0:
                        ExecutorService executor = Executors.newSingleThreadExecutor();
                        executor.execute(() ->      //ExecutorService is used to execute the Runnables while the UI updates in the ui thread via Handler.
                        {
                            handleUserProfileResponse(response);
                        });
                        break;
                }
            }
            break;
            case 1:
                listener.onUpdateUI(response);
                break;
        }
    }

    @Override
    public void sendRequest(HashMap<String, Object> request) {
        super.sendRequest(request);
        // Here the manager is added before the listener is removed, which leaves the same final
        // map as in the other managers.
        request.put("BUSINESS_LISTENER", this);
        listener = (IUIListener) request.remove("LISTENER");
        WebRequestResponseHandler.getInstance().sendRequest(request);
    }

    private void handleUserProfileResponse(HashMap<String, Object> response) {
        Handler uiHandler = new Handler(Looper.getMainLooper());

        // For code 0 the payload must be a UserProfileModel.
        String responseMsisdn = ((UserProfileModel) response.get("response")).getMSISDN();
        MUtility.writeToLog("MainBusinessManager", " User Profile Response received  MSISDN-  " + responseMsisdn);

        UserProfileModel userProfile = UserProfileDataSource.getUserProfileData();
        // The wipe runs only when a stored profile with a non-null MSISDN exists and differs from
        // the reply; with no stored profile, or a matching number, it is skipped.
        if (userProfile != null) {
            if(userProfile.getMSISDN() != null) {
                if (!responseMsisdn.equals(userProfile.getMSISDN())) {
                    //flushing the database
                    DatabaseHelper.flushDatabase();
                    // recording preferences
                    String msisdn = MUtility.getSetting(MMApplication.getInstance().getApplicationContext(), "authenticationToken", null);
                    // These five settings are read before deletePreferences so they can be written
                    // back after it.
                    String cookieType = MUtility.getSetting(MMApplication.getInstance(), "cookieType", null);
                    String contentLang = MUtility.getSetting(MMApplication.getInstance().getApplicationContext(), "contentLang", "en");
                    String profileType = MUtility.getSetting(MMApplication.getInstance().getApplicationContext(), "profileKey", null);
                    // If contentDownloaded was never set, the current time in milliseconds is what
                    // gets written back after the wipe.
                    String contentDownloaded = MUtility.getSetting(MMApplication.getInstance().getApplicationContext(), "contentDownloaded", "" + new Date().getTime());
                    // deleting cached preferences
                    MUtility.deletePreferences(MMApplication.getInstance().getApplicationContext());
                    // recording the preferences
                    MUtility.setSetting(MMApplication.getInstance().getApplicationContext(), "contentLang", contentLang);
                    MUtility.setSetting(MMApplication.getInstance().getApplicationContext(), "contentDownloaded", contentDownloaded);
                    MUtility.setSetting(MMApplication.getInstance(), "authenticationToken", msisdn);
                    MUtility.setSetting(MMApplication.getInstance(), "cookieType", cookieType);
                    MUtility.setSetting(MMApplication.getInstance(), "profileKey", profileType);
                }
            }
        }
        // Inserted after any wipe, so the new profile is not flushed, then read back so the UI
        // gets the stored form.
        UserProfileDataSource.insertUserProfileData((UserProfileModel) response.get("response"));
        UserProfileModel m = UserProfileDataSource.getUserProfileData();
        response.put("response", m);
        uiHandler.post(() -> notifyUserProfileUi(response));
    }

    private void notifyUserProfileUi(HashMap<String, Object> response) {
        listener.onUpdateUI(response);
    }

    private void loadCachedUserProfile(HashMap<String, Object> response) {
        Handler uiHandler = new Handler(Looper.getMainLooper());
        // The store read stays on the executor thread; only the listener call is posted to the
        // main looper.
        UserProfileModel m = UserProfileDataSource.getUserProfileData();
        response.put("response", m);
        uiHandler.post(() -> notifyCachedUserProfileUi(response));
    }

    private void notifyCachedUserProfileUi(HashMap<String, Object> response) {
        listener.onUpdateUI(response);
    }
}
