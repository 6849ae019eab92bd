/*
 * Stores several home-screen data sets and passes them to the UI listener. For request ids 57, 58,
 * 59, 60 and 66, a success (0) or offline (-1) response goes to a new single-thread executor.
 * There the handler refreshes a local table from the payload when there is one, reads the table
 * back into "response" of the same map, and posts the map to the main thread. Business errors (-2)
 * and request id 1 reach the listener directly on the calling thread. sendRequest must run before
 * any response, because it sets the single listener field that every callback uses; the most
 * recent request's listener gets all later responses.
 */
package com.orange.managers;

import android.os.Handler;
import android.os.Looper;

import com.orange.database.AllPresentsDataSource;
import com.orange.database.ArchivedOfferDataSource;
import com.orange.database.ExtendedBadgesDataSource;
import com.orange.database.FamilyDataSource;
import com.orange.database.FamilyMembersDataSource;
import com.orange.database.LoyaltySubscriptionDataSource;
import com.orange.database.OrangeBoxDataSource;
import com.orange.database.OrangeBoxOffersDataSource;
import com.orange.handlers.WebRequestResponseHandler;
import com.orange.listeners.IUIListener;
import com.orange.models.BadgesModel;
import com.orange.models.ExtendedBadgesResponse;
import com.orange.models.FamilyMemberDetails;
import com.orange.models.LoyaltySubscriberDetails;
import com.orange.models.OfferSurveyModel;
import com.orange.models.OrangeBoxModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class OTYHomeBusinessManager extends BaseBusinessManager {

    /**
     * Created lazily by getInstance on its first call and reused after that.
     */
    public static OTYHomeBusinessManager instance = null;
    /**
     * Taken from the request map's "LISTENER" entry in sendRequest and called by every response
     * path below, so it must be set before a response arrives.
     */
    public IUIListener listener;

    public static OTYHomeBusinessManager getInstance() {
        if(instance==null){
            instance = new OTYHomeBusinessManager();
        }
        return instance;
    }

    private void updateUiExtendedBadges(HashMap<String, Object> hashValues){
        listener.onUpdateUI(hashValues);
    }

    /**
     * On offline (-1) or an empty response map no table is touched, so the UI gets the rows from
     * the last successful call and a null survey model.
     */
    private void handleExtendedBadges(int responseCode, HashMap<String, Object> hashValues) {
        // Bound to the main looper so the listener runs on the UI thread, although this method
        // runs on an executor thread.
        Handler handler = new Handler(Looper.getMainLooper());

        OfferSurveyModel offerSurveyModel = null;
        if (responseCode == 0) {
            HashMap<String, Object> hashMap =
                    (HashMap<String, Object>) hashValues.get("response");
            if (hashMap != null && hashMap.size() > 0) {
                // Both tables are cleared before the null checks below. A success without badges
                // or subscriber details therefore leaves that table empty instead of keeping old
                // rows.
                ExtendedBadgesDataSource.deleteExtendedBadges();
                LoyaltySubscriptionDataSource.deleteLoyaltySubscription();

                ExtendedBadgesResponse response = (ExtendedBadgesResponse) hashMap.get("responseExtendedBadges");

                ArrayList<BadgesModel> alBadges = response.getExtendedBadges();
                if (alBadges != null && !alBadges.isEmpty()) {
                    ExtendedBadgesDataSource.insertBadges(alBadges);
                }
                LoyaltySubscriberDetails subscriberDetails = response.getSubscriberDetails();
                if (subscriberDetails != null) {
                    LoyaltySubscriptionDataSource.insertSubscriptionDetails(subscriberDetails);
                }
                offerSurveyModel = response.getOfferSurveyModel();
            }
        }

        // Built from the tables rather than from the response, so online and offline callers get
        // the same four keys; "surveyPreferences" is set only by a fresh success response.
        HashMap<String, Object> hmResponse = new HashMap<>();
        hmResponse.put("extendedBadges", ExtendedBadgesDataSource.getExtendedBadgesList());

        hmResponse.put("Loyalty",ExtendedBadgesDataSource.getLoyaltyBadge());

        hmResponse.put("subscriberDetails", LoyaltySubscriptionDataSource.getLoyaltySubscriptionDetails());

        hmResponse.put("surveyPreferences", offerSurveyModel);

        // The incoming map is reused so "REQUEST_ID" and "responseCode" still reach the listener
        // next to the rebuilt payload.
        hashValues.put("response", hmResponse);

        handler.post(()->updateUiExtendedBadges(hashValues));
    }

    private void updateUiAllPresents(HashMap<String, Object> hashValues){
        listener.onUpdateUI(hashValues);
    }

    /**
     * The response code is not checked here, so both 0 and -1 pass whatever sits under "response"
     * to the insert; the UI then receives the list read back from the table.
     */
    private void handleAllPresents(HashMap<String, Object> hashValues) {
        Handler handler = new Handler(Looper.getMainLooper());

        ArrayList aListAllPresents = (ArrayList) hashValues.get("response");
        AllPresentsDataSource.insertAllPrsentsData(aListAllPresents, true);

        hashValues.put("response", AllPresentsDataSource.getAllPresentsData());
        handler.post(()->updateUiAllPresents(hashValues));
    }

    private void updateUiArchivedOffers(HashMap<String, Object> hashValues){
        listener.onUpdateUI(hashValues);
    }

    /**
     * The table is replaced only when a success brings a non-empty list; an empty list keeps the
     * old rows.
     */
    private void handleArchivedOffers(int responseCode, HashMap<String, Object> hashValues) {
        Handler handler = new Handler(Looper.getMainLooper());
        if (responseCode == 0) {
            ArrayList aListOffers = (ArrayList) hashValues.get("response");
            if (aListOffers != null && !aListOffers.isEmpty()) {
                ArchivedOfferDataSource.deleteArchivedOffers();
                ArchivedOfferDataSource.insertOffers(aListOffers);
            }
        }

        hashValues.put("response", ArchivedOfferDataSource.getArchivedOffersList());
        handler.post(()->updateUiArchivedOffers(hashValues));
    }

    private void updateUiOrangeBox(HashMap<String, Object> hashValues){
        listener.onUpdateUI(hashValues);
    }

    /**
     * Once the success map is non-empty, both the box table and the offers table are cleared, then
     * each is refilled only if its entry is present.
     */
    private void handleOrangeBox(int responseCode, HashMap<String, Object> hashValues) {
        Handler handler = new Handler(Looper.getMainLooper());
        if (responseCode == 0) {
            HashMap<String, Object> hashMap =
                    (HashMap<String, Object>) hashValues.get("response");
            if (hashMap != null && !hashMap.isEmpty()) {
                OrangeBoxDataSource.deleteOrangeBoxDetails();
                OrangeBoxModel orangeBoxModel = (OrangeBoxModel) hashMap.get("orangeBox");
                if (orangeBoxModel != null) {
                    OrangeBoxDataSource.insertOrangeBoxDetails(orangeBoxModel);
                }

                OrangeBoxOffersDataSource.deleteOrangeBoxOffersDetails();
                ArrayList offerModelList = (ArrayList) hashMap.get("orangeBoxOffers");
                if (offerModelList != null && !offerModelList.isEmpty()) {
                    OrangeBoxOffersDataSource.insertOrangeBoxOfferDetails(offerModelList);
                }
            }
        }

        HashMap<String, Object> hashResult = new HashMap<>();
        hashResult.put("orangeBox", OrangeBoxDataSource.getOrangeBoxDetails());
        hashResult.put("orangeBoxOffers", OrangeBoxOffersDataSource.getOrangeBoxOfferDetails());

        hashValues.put("response", hashResult);
        handler.post(()->updateUiOrangeBox(hashValues));
    }

    private void updateUiFamily(HashMap<String, Object> hashValues){
        listener.onUpdateUI(hashValues);
    }

    /**
     * familyId is set only by a success response with member details. On offline, or when details
     * are missing, the contacts lookup gets null.
     */
    private void handleFamily(int responseCode, HashMap<String, Object> hashValues) {
        Handler handler = new Handler(Looper.getMainLooper());
        String familyId = null;
        if (responseCode == 0) {
            FamilyMemberDetails familyMemberDetails =
                    (FamilyMemberDetails) hashValues.get("response");
            if (familyMemberDetails != null) {
                familyId = familyMemberDetails.getFamilyId();

                // Delete before insert so the table holds only the latest response.
                FamilyDataSource.deleteFamilyData();
                FamilyDataSource.insertFamilyMembersData(familyMemberDetails);
            }
        }

        HashMap<String, Object> hashResult = new HashMap<>();
        hashResult.put("familyData", FamilyDataSource.getFamilyData());

        hashResult.put("familyContacts", FamilyMembersDataSource.getFamilyContacts(familyId));

        hashValues.put("response", hashResult);
        handler.post(()->updateUiFamily(hashValues));
    }

    // Response codes: 0 success, -1 offline, -2 business error
    @Override
    public void onDataReceived(HashMap<String, Object> hashValues) {
        // The base class handles the map before the request id is read.
        super.onDataReceived(hashValues);
        // Both casts unbox, so a missing "REQUEST_ID" or "responseCode" entry throws
        // NullPointerException.
        int requestId = (int) hashValues.get("REQUEST_ID");
        int responseCode = (int) hashValues.get("responseCode");

        switch (requestId) {
            case 58:
                switch (responseCode) {
                    case -1:
                    case 0:
                        // Each response gets its own executor and thread, so two responses can be
                        // handled in parallel against the same tables.
                        ExecutorService executorService = Executors.newSingleThreadExecutor();
                        executorService.execute(() -> handleAllPresents(hashValues));
                        break;
                    case -2:
                        // A business error skips the database and is delivered unchanged on the
                        // calling thread.
                        listener.onUpdateUI(hashValues);
                        break;
                }
                break;
            case 57:
                // Codes other than -1, 0 and -2 match no case, so the listener gets no callback.
                switch (responseCode) {
                    case -1:
                    case 0:
                        ExecutorService executorService = Executors.newSingleThreadExecutor();
                        executorService.execute(() -> handleExtendedBadges(responseCode, hashValues));
                        break;
                    case -2:
                        listener.onUpdateUI(hashValues);
                        break;
                }
                break;
            case 60:
                switch (responseCode) {
                    case -1:
                    case 0:
                        ExecutorService executorService = Executors.newSingleThreadExecutor();
                        executorService.execute(() -> handleOrangeBox(responseCode, hashValues));
                        break;
                    case -2:
                        listener.onUpdateUI(hashValues);
                        break;
                }
                break;
            case 59:
                switch (responseCode) {
                    case -1:
                    case 0:
                        ExecutorService executorService = Executors.newSingleThreadExecutor();
                        executorService.execute(() -> handleArchivedOffers(responseCode, hashValues));
                        break;
                    case -2:
                        listener.onUpdateUI(hashValues);
                        break;
                }
                break;
            case 66:
                switch (responseCode) {
                    case -1:
                    case 0:
                        ExecutorService executorService = Executors.newSingleThreadExecutor();
                        executorService.execute(() -> handleFamily(responseCode, hashValues));
                        break;
                    case -2:
                        listener.onUpdateUI(hashValues);
                        break;
                }
                break;
            // Request id 1 is forwarded unchanged for any response code.
            case 1:
                listener.onUpdateUI(hashValues);
                break;
        }
    }

    @Override
    public void sendRequest(HashMap<String, Object> hashValues) {
        super.sendRequest(hashValues);
        // The UI listener is removed so it isn't passed on, and this manager is put under
        // "BUSINESS_LISTENER" in the map handed to WebRequestResponseHandler.
        listener = (IUIListener) hashValues.remove("LISTENER");
        hashValues.put("BUSINESS_LISTENER", this);
        WebRequestResponseHandler.getInstance().sendRequest(hashValues);
    }
}
