/*
 * Collects five separate home-feed API responses (badges with loyalty data, rewards, archived
 * offers, Orange box and family members) into one OTYHomeFeedData and passes it to the
 * DataListener once all five have answered. getApiData clears the five loaded flags and sends five
 * requests, each tagged with its own request id and with this object as the listener. onUpdateUI
 * switches on that id, sets the matching loaded flag, records whether the source failed, stores
 * its payload in the public fields and calls notifyIfComplete. notifyIfComplete builds the
 * aggregate with an OTYApiError of failure flags and then clears the loaded flags, but the data
 * fields carry over from one round to the next.
 */
package com.orange.orangethankyou.data;

import android.content.Context;

import com.orange.general.interfaces.DataListener;
import com.orange.listeners.IUIListener;
import com.orange.managers.BusinessManagerFactory;
import com.orange.managers.OTYHomeBusinessManager;
import com.orange.models.BadgesModel;
import com.orange.models.FamilyMemberDetails;
import com.orange.models.LoyaltySubscriberDetails;
import com.orange.models.OfferSurveyModel;
import com.orange.models.OrangeBoxModel;
import com.orange.orangethankyou.OTYApiError;
import com.orange.orangethankyou.models.OTYHomeFeedData;
import com.orange.utils.MobistarConstants;

import java.util.ArrayList;
import java.util.HashMap;

public class OTYHomeDataManager implements IUIListener {
    public Context context;

    public OTYHomeBusinessManager businessManager;

    //----- IN DATA LOAD STATUS -----
    public boolean badgesLoaded = false, rewardsLoaded = false,
            orangeBoxLoaded = false, archivedOffersLoaded = false, familyLoaded = false;

    //----- TO NOTIFY END OF LOADING -----
    public DataListener<OTYHomeFeedData> dataListener;

    //<editor-fold desc="OTYData Members">
    public ArrayList extendedBadges;
    /**
     * Together with extendedBadges, subscriberDetails and loyaltyBadges, filled only from the
     * request 57 response, and only for keys that are present with a non-null value.
     */
    public OfferSurveyModel surveyPreferences;
    public BadgesModel loyaltyBadges;
    public LoyaltySubscriberDetails subscriberDetails;
    /**
     * Replaced by the raw response of request 58 whenever it answers with code 0 or -1.
     */
    public ArrayList rewards;
    /**
     * Replaced by the raw response of request 59 whenever it answers with code 0 or -1.
     */
    public ArrayList archivedOffers;
    /**
     * Set from request 60 only when its response map contains the matching key, as is
     * orangeBoxOffers below.
     */
    public OrangeBoxModel orangeBox;
    public ArrayList orangeBoxOffers;
    /**
     * Set from request 66 only when the response map holds both familyData and familyContacts.
     */
    public FamilyMemberDetails familyMemberDetails;

    /**
     * Each is true when its source last answered -1 and false after a 0; badgesFailed and
     * loyaltyFailed are always set together from request 57. notifyIfComplete does not reset them,
     * so each keeps its value until its own source answers again.
     */
    public boolean badgesFailed, rewardsFailed, orangeBoxFailed,
            loyaltyFailed, archivedOffersFailed, familyFailed;
    //</editor-fold>

    public OTYHomeDataManager(Context context, DataListener<OTYHomeFeedData> dataListener) {
        this.context = context;
        this.dataListener = dataListener;
    }

    private void notifyIfComplete() {
        // Without a listener nothing is built and the loaded flags stay set.
        if (dataListener == null) {
            return;
        }

        // Arrival order does not matter: the aggregate is built only once all five flags are set,
        // so four answers leave it waiting even if all four failed.
        if (orangeBoxLoaded && archivedOffersLoaded && rewardsLoaded && badgesLoaded
                && familyLoaded) {
            // Built from the current field values, so a source whose response lacked some keys
            // contributes whatever an earlier round stored there.
            OTYHomeFeedData data = new OTYHomeFeedData(
                    extendedBadges,
                    surveyPreferences,
                    loyaltyBadges,
                    subscriberDetails,
                    rewards,
                    archivedOffers,
                    orangeBox,
                    orangeBoxOffers,
                    familyMemberDetails,
                    new OTYApiError(badgesFailed, rewardsFailed, orangeBoxFailed, loyaltyFailed,
                            archivedOffersFailed, familyFailed)
            );

            // The loaded flags are cleared only after the listener returns, so another delivery
            // needs all five responses to arrive again.
            dataListener.onDataAvailable(data);

            // reset statuses
            orangeBoxLoaded = archivedOffersLoaded = rewardsLoaded = badgesLoaded = familyLoaded = false;
        }
    }

    /**
     * Each request method fetches business manager 17 from BusinessManagerFactory and sends a map
     * with the endpoint URL, a request id and this object as listener. The id must match a case in
     * onUpdateUI; any other id is ignored there and no loaded flag is set.
     */
    public final void requestArchivedOffers() {
        OTYHomeBusinessManager businessManager = (OTYHomeBusinessManager)
                BusinessManagerFactory.getBusinessManager(17);
        HashMap<String, Object> request = new HashMap<>();
        request.put("URL", MobistarConstants.SARCHIVED_OFFERS_API);
        // Matches case 59, which sets archivedOffersLoaded.
        request.put("REQUEST_ID", 59);
        request.put("LISTENER", this);
        businessManager.sendRequest(request);
    }

    public final void requestLoyaltyBadges() {
        OTYHomeBusinessManager businessManager = (OTYHomeBusinessManager)
                BusinessManagerFactory.getBusinessManager(17);
        HashMap<String, Object> request = new HashMap<>();
        request.put("URL", MobistarConstants.SEXTENDED_LOYALTY_BADGES_API);
        // Matches case 57, which fills the badges, loyalty, subscriber and survey fields.
        request.put("REQUEST_ID", 57);
        request.put("LISTENER", this);
        businessManager.sendRequest(request);
    }

    public final void requestRewards() {
        OTYHomeBusinessManager businessManager = (OTYHomeBusinessManager)
                BusinessManagerFactory.getBusinessManager(17);
        HashMap<String, Object> request = new HashMap<>();
        request.put("URL", MobistarConstants.SEXTENDED_REWARDS_API);
        // Matches case 58, which sets rewardsLoaded.
        request.put("REQUEST_ID", 58);
        request.put("LISTENER", this);
        businessManager.sendRequest(request);
    }

    public final void requestFamilyMembers() {
        OTYHomeBusinessManager businessManager = (OTYHomeBusinessManager)
                BusinessManagerFactory.getBusinessManager(17);
        HashMap<String, Object> request = new HashMap<>();
        request.put("URL", MobistarConstants.SFAMILY_MEMBERS_INFO_API);
        // Matches case 66, which sets familyLoaded.
        request.put("REQUEST_ID", 66);
        request.put("LISTENER", this);
        businessManager.sendRequest(request);
    }

    public final void requestOrangeBoxOffers() {
        OTYHomeBusinessManager businessManager = (OTYHomeBusinessManager)
                BusinessManagerFactory.getBusinessManager(17);
        HashMap<String, Object> request = new HashMap<>();
        request.put("URL", MobistarConstants.SORANGEBOX_OFFERS_API);
        // Matches case 60, which sets orangeBoxLoaded.
        request.put("REQUEST_ID", 60);
        request.put("LISTENER", this);
        businessManager.sendRequest(request);
    }

    /**
     * Starts a round by clearing the flags before any request goes out, so flags left set by an
     * earlier round that never completed, for example after an auth error, do not count toward
     * this one.
     */
    public void getApiData() {
        this.businessManager = OTYHomeBusinessManager.getInstance();
        orangeBoxLoaded = archivedOffersLoaded = rewardsLoaded = badgesLoaded = familyLoaded = false;

        requestFamilyMembers();
        requestLoyaltyBadges();
        requestRewards();
        requestArchivedOffers();
        requestOrangeBoxOffers();
    }

    @Override
    public void onUpdateUI(HashMap<String, Object> data) {
        // Both responseCode and REQUEST_ID are unboxed from Integer, so a response map missing
        // either one throws NullPointerException.
        int responseCode = (Integer) data.get("responseCode");

        // response codes: -2 unauthorized, -1 error, 0 success
        switch ((Integer) data.get("REQUEST_ID")) {
            // The loaded flag is set before the code is checked, so an auth error or an unexpected
            // code still counts this source as answered.
            case 57:
                badgesLoaded = true;

                // Code -2 reports an auth error and returns before notifyIfComplete, so this
                // response never triggers delivery itself; a later response from another source
                // can, because this flag is already set.
                if (responseCode == -2) {
                    dataListener.onAuthError();
                    return;
                }
                // Any code other than -2, -1 and 0 returns without storing data or checking
                // completion; for example, code 1 only sets badgesLoaded.
                if (responseCode != -1
                        && responseCode != 0) {
                    return;
                }

                // On -1 the listener hears of the failure, but processing continues, so the failed
                // source still counts and the aggregate is delivered with its failure flag set.
                if (responseCode == -1) {
                    dataListener.onDataFailedToLoad(
                            responseCode,
                            (String) data.get("errorMessage")
                    );
                }

                //<editor-fold desc="Retrieving data from api response">
                HashMap response = (HashMap) data.get("response");
                // Code -1 gives true here and code 0 gives false.
                badgesFailed = !(responseCode == 0);
                loyaltyFailed = !(responseCode == 0);

                // Missing keys leave the earlier values in place instead of setting them to null.
                // A null response leaves all four values in place.
                if (response != null && response.get("extendedBadges") != null) {
                    this.extendedBadges = (ArrayList) response.get("extendedBadges");
                }
                if (response != null && response.get("subscriberDetails") != null) {
                    this.subscriberDetails = (LoyaltySubscriberDetails)
                            response.get("subscriberDetails");
                }
                if (response != null && response.get("Loyalty") != null) {
                    this.loyaltyBadges = (BadgesModel) response.get("Loyalty");
                }
                if (response != null && response.get("surveyPreferences") != null) {
                    this.surveyPreferences = (OfferSurveyModel) response.get("surveyPreferences");
                }
                //</editor-fold>

                notifyIfComplete();

                break;
            // Same code handling as request 57, applied to the rewards response.
            case 58:
                rewardsLoaded = true;

                if (responseCode == -2) {
                    dataListener.onAuthError();
                    return;
                }
                if (responseCode != -1
                        && responseCode != 0) {
                    return;
                }

                if (responseCode == -1) {
                    dataListener.onDataFailedToLoad(
                            responseCode,
                            (String) data.get("errorMessage")
                    );
                }

                //<editor-fold desc="Retrieving data from api response">
                rewardsFailed = !(responseCode == 0);
                // Unlike the keyed copies in case 57, this replaces rewards even when the map
                // holds no response, leaving it null.
                this.rewards = (ArrayList) data.get("response");
                //</editor-fold>

                notifyIfComplete();

                break;
            case 59:
                archivedOffersLoaded = true;

                if (responseCode == -2) {
                    dataListener.onAuthError();
                    return;
                }

                if (responseCode != -1
                        && responseCode != 0) {
                    return;
                }

                if (responseCode == -1) {
                    dataListener.onDataFailedToLoad(
                            responseCode,
                            (String) data.get("errorMessage")
                    );
                }

                //<editor-fold desc="Retrieving data from api response">
                archivedOffersFailed = !(responseCode == 0);
                // Likewise replaces the previous list, with null if the map holds no response.
                this.archivedOffers = (ArrayList) data.get("response");
                //</editor-fold>

                notifyIfComplete();

                break;
            // Same code handling again, for the Orange box response.
            case 60:
                orangeBoxLoaded = true;

                if (responseCode == -2) {
                    dataListener.onAuthError();
                    return;
                }

                if (responseCode != -1
                        && responseCode != 0) {
                    return;
                }

                if (responseCode == -1) {
                    dataListener.onDataFailedToLoad(
                            responseCode,
                            (String) data.get("errorMessage")
                    );
                }

                //<editor-fold desc="Retrieving data from api response">
                orangeBoxFailed = !(responseCode == 0);

                // Reuses the local declared in case 57, since all switch cases share one scope; it
                // is assigned here before use.
                response = (HashMap) data.get("response");
                // Uses containsKey rather than a null check, so a key that is present with a null
                // value overwrites the stored model with null.
                if (response != null && response.containsKey("orangeBox")) {
                    this.orangeBox = (OrangeBoxModel) response.get("orangeBox");
                }
                if (response != null && response.containsKey("orangeBoxOffers")) {
                    this.orangeBoxOffers = (ArrayList) response.get("orangeBoxOffers");
                }
                //</editor-fold>

                notifyIfComplete();

                break;
            // Same code handling again, for the family members response.
            case 66:
                familyLoaded = true;

                if (responseCode == -2) {
                    dataListener.onAuthError();
                    return;
                }

                if (responseCode != -1
                        && responseCode != 0) {
                    return;
                }

                if (responseCode == -1) {
                    dataListener.onDataFailedToLoad(
                            responseCode,
                            (String) data.get("errorMessage")
                    );
                }

                //<editor-fold desc="Retrieving data from api response">
                familyFailed = !(responseCode == 0);
                response = (HashMap) data.get("response");
                // Both keys are required. The contacts list is attached to the FamilyMemberDetails
                // object taken from the map, so that object is changed in place.
                if (response != null && response.containsKey("familyData")
                        && response.containsKey("familyContacts")) {
                    this.familyMemberDetails = (FamilyMemberDetails) response.get("familyData");
                    this.familyMemberDetails.setFamilyContactsList(
                            (ArrayList) response.get("familyContacts"));
                }
                //</editor-fold>

                notifyIfComplete();

                break;
        }
    }
}
