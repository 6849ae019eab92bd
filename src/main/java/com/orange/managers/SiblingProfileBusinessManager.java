/*
 * Maintains the sibling account list and postpaid balances. Responses for 69, 70 and 71 with codes
 * 0 or -1 are processed on their own executor thread, and the result is posted to the main thread.
 * Request 70 rebuilds the sibling table with the user's own profile at position 0, while 69
 * inserts rows without clearing. Ids 64 and 1, and business errors, go straight to the listener.
 * sendRequest must run first, since it sets the listener every path uses.
 */
package com.orange.managers;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.orange.database.PostpaidBalanceDataSource;
import com.orange.database.SiblingAccountsDataSource;
import com.orange.database.UserProfileDataSource;
import com.orange.handlers.WebRequestResponseHandler;
import com.orange.listeners.IUIListener;
import com.orange.models.SiblingAccountsProfile;
import com.orange.models.UserProfileModel;
import com.orange.myorange.obe.R;
import com.orange.utils.MUtility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SiblingProfileBusinessManager extends BaseBusinessManager {
    /**
     * Created lazily by getInstance on first use.
     */
    public static SiblingProfileBusinessManager instance = null;

    public IUIListener listener;

    public static SiblingProfileBusinessManager getInstance() {
        if (instance == null) {
            instance = new SiblingProfileBusinessManager();
        }
        return instance;
    }

    private void updateUiSiblingProfiles(HashMap<String, Object> hashValues) {
        listener.onUpdateUI(hashValues);
    }

    private void updateUiPostpaidBalance(HashMap<String, Object> hashValues) {
        listener.onUpdateUI(hashValues);
    }

    /**
     * On success the raw list is replaced by what getPostpaidBalanceForSecondary builds from it;
     * offline sends the map on unchanged.
     */
    private void handlePostpaidBalance(int responseCode, HashMap<String, Object> hashValues) {
        Handler handler = new Handler(Looper.getMainLooper());
        if (responseCode == 0) {
            ArrayList listPstpd
                    = (ArrayList) hashValues.get("response");
            hashValues.put("response",
                    PostpaidBalanceDataSource.getPostpaidBalanceForSecondary(listPstpd));
        }
        handler.post(() -> updateUiPostpaidBalance(hashValues));
    }

    /**
     * A null list means nothing is written: this happens for 69 when offline or when the response
     * map is empty. For 70 the list is never null, so even an offline response clears the table
     * and leaves only the user's own entry.
     */
    public final void handleSiblingProfiles(int responseCode, int requestId, HashMap<String, Object> hashValues) {
        Handler handler = new Handler(Looper.getMainLooper());
        ArrayList<SiblingAccountsProfile> aListUsers = null;
        HashMap<String, Object> hashValuesProfiles = new HashMap<>();

        if (responseCode == -1) {
            if(requestId == 70) {
                aListUsers = new ArrayList<>();
            }
        } else if (responseCode == 0) {
            HashMap<String, Object> hmResponse = (HashMap<String, Object>) hashValues.get("response");
            if (hmResponse != null && hmResponse.size()>0) {
                aListUsers = (ArrayList<SiblingAccountsProfile>) hmResponse.get("profileList");
                // Paging values are copied only from a non-empty response map; otherwise the UI
                // gets no "pageNumber" or "noofPages".
                hashValuesProfiles.put("pageNumber", (Integer) hmResponse.get("pageNumber"));
                hashValuesProfiles.put("noofPages", (Integer) hmResponse.get("noofPages"));
            }
            // For example, a success on 70 with an empty map gives an empty list, so the table is
            // still reset to the single own-profile row.
            if (aListUsers == null && requestId == 70) {
                aListUsers = new ArrayList<>();
            }
        }

        if (aListUsers != null) {
            if (requestId == 70) {
                SiblingAccountsDataSource.deleteSiblingAccountDetails();

                // Dereferenced without a null check, so a stored user profile must exist for
                // request 70.
                UserProfileModel userProfileModel = UserProfileDataSource.getUserProfileData();
                SiblingAccountsProfile profile = new SiblingAccountsProfile();
                // The display name is preferred; TextUtils.isEmpty treats null and "" alike, so
                // either falls back to the raw tariff plan.
                if (!TextUtils.isEmpty(userProfileModel.getTariffPlanDisplayName()))
                    profile.setTariffPlan(userProfileModel.getTariffPlanDisplayName());
                else
                    profile.setTariffPlan(userProfileModel.getTariffPlan());
                profile.setMsisdn(userProfileModel.getMSISDN());
                profile.setTariffPlanImage(userProfileModel.getTariffPlanImage());
                profile.setContactName(MUtility.getContext().getResources().getString(R.string.str_me));
                // Index 0 puts the user's own entry ahead of all sibling rows in the insert.
                aListUsers.add(0, profile);
            }
            SiblingAccountsDataSource.insertProfiles(aListUsers);
        }

        // Always read back from the table, so for 69 the UI gets every stored row, not only this
        // page.
        aListUsers = SiblingAccountsDataSource.getSiblingProfiles();
        if (requestId == 70) {
            // The first row read back is the user's own entry, inserted above, so the list is not
            // empty here.
            aListUsers.get(0).setListPostPaidDetails(PostpaidBalanceDataSource.getPostpaidBalance());
        }
        hashValuesProfiles.put("profileList", aListUsers);
        hashValues.put("response", hashValuesProfiles);
        handler.post(() -> updateUiSiblingProfiles(hashValues));
    }

    // Response codes: 0 success, -1 offline, -2 business error
    @SuppressLint("StaticFieldLeak")
    @Override
    public void onDataReceived(HashMap<String, Object> hashValues) {
        // The base class handles the map before the ids are read.
        super.onDataReceived(hashValues);
        int requestId = (int) hashValues.get("REQUEST_ID");
        int responseCode = (int) hashValues.get("responseCode");

        switch (requestId) {
            case 64:
                switch (responseCode) {
                    case -1:
                    case 0:
                    case -2:
                        listener.onUpdateUI(hashValues);
                        break;
                }
                break;
            case 69:
            case 70:
                switch (responseCode) {
                    case -1:
                    case 0:
                        ExecutorService executorService = Executors.newSingleThreadExecutor();
                        executorService.execute(() -> handleSiblingProfiles(responseCode, requestId, hashValues));
                        break;
                    case -2:
                        listener.onUpdateUI(hashValues);
                        break;
                }
                break;
            case 1:
                listener.onUpdateUI(hashValues);
                break;
            case 71:
                // Case 71 ends the switch without a break; any code other than -1, 0 or -2 gets no
                // callback.
                switch (responseCode) {
                    case -1:
                    case 0:
                        ExecutorService executorService = Executors.newSingleThreadExecutor();
                        executorService.execute(() -> handlePostpaidBalance(responseCode, hashValues));
                        break;
                    case -2:
                        listener.onUpdateUI(hashValues);
                        break;
                }
        }
    }

    @Override
    public void sendRequest(HashMap<String, Object> hashValues) {
        super.sendRequest(hashValues);
        // The UI listener is removed from the map and replaced by this manager under
        // "BUSINESS_LISTENER" before the request is sent.
        listener = (IUIListener) hashValues.remove("LISTENER");
        hashValues.put("BUSINESS_LISTENER", this);
        WebRequestResponseHandler.getInstance().sendRequest(hashValues);
    }
}
