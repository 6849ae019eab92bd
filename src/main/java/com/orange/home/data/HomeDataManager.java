/*
 * Gathers the home feed sections (loyalty, prepaid or postpaid balance, invoices and promotions)
 * by sending one request per enabled section through HomeBusinessManager and receiving each reply
 * in onUpdateUI. Each reply is stored in a field and then deliverFeed is called, which waits until
 * every section the current call type needs is non-null or disabled. It then builds one
 * HomeFeedData, hands it to the DataListener and clears the stored sections. The entry method
 * called (getApiData, getServicesApiData or getUsageApiData) sets the call type that decides which
 * sections are awaited. Separately, it refreshes more-info content over OkHttp by unzipping and
 * storing a gzip reply, and it requests a token that loads feature flags when their saved
 * timestamp is missing or 24 hours old.
 */
package com.orange.home.data;

import android.content.Context;
import android.net.ConnectivityManager;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orange.application.MMApplication;
import com.orange.database.AllPresentsDataSource;
import com.orange.database.JSONParser;
import com.orange.database.MoreInfoContentDataSource;
import com.orange.database.MyPresentsDataSource;
import com.orange.database.StarsDataSource;
import com.orange.database.UserProfileDataSource;
import com.orange.featureflag.view.FeatureFlagViewModel;
import com.orange.general.enums.Subscription;
import com.orange.general.interfaces.DataListener;
import com.orange.general.state.B2bState;
import com.orange.home.ApiError;
import com.orange.home.listeners.NBAAvailableListener;
import com.orange.home.models.HomeFeedData;
import com.orange.jwttoken.data.JwtTokenDataManager;
import com.orange.jwttoken.listeners.JwtTokenListener;
import com.orange.listeners.IUIListener;
import com.orange.managers.HomeBusinessManager;
import com.orange.models.CampaignModel;
import com.orange.models.OTYModel;
import com.orange.models.OtyOtCharacteristics;
import com.orange.models.UserProfileModel;
import com.orange.usage.utils.UsageUtils;
import com.orange.utils.GetsAndSets;
import com.orange.utils.MUtility;
import com.orange.utils.MobistarConstants;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.zip.GZIPInputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Acts as the response listener for every request it sends (IUIListener) and as the token listener
 * for its own token request (JwtTokenListener), so state set by one call is read when its reply
 * arrives.
 */
public class HomeDataManager implements IUIListener, JwtTokenListener {

    public Context context;
    public UserProfileModel userProfile;
    public Subscription subscription;
    public DataListener<HomeFeedData> dataListener;
    /**
     * Assigned by each of the three entry methods before any request is sent; the request methods
     * read it, so they need one of those entry methods to have run first.
     */
    public HomeBusinessManager businessManager;

    /**
     * Becomes true once any response reports a non-zero status, and stays true until deliverFeed
     * resets it after an ALL or SERVICE delivery.
     */
    public boolean hasError;
    /**
     * Chosen by the entry method and read by deliverFeed to decide which sections must be present
     * before delivering.
     */
    public CallType callType;

    /**
     * Section results: null means no reply has been stored yet, which keeps deliverFeed waiting;
     * deliverFeed sets them back to null after each delivery.
     */
    public OTYModel loyalty;
    public ArrayList invoices;
    public ArrayList postpaidBalance;
    public ArrayList prepaidBalance;
    public ArrayList promotions;

    public JwtTokenListener tokenListener;
    public NBAAvailableListener nbaListener;

    /**
     * Parsed from the loyalty reply when its status is "0", otherwise reset to -1.
     */
    public int loyaltyDescription = -1;

    /**
     * Set to 0 when the loyalty reply's status is "0", and to 1 for any other status.
     */
    public int loyaltyStatus = 1;

    /**
     * Only overwritten when a loyalty reply carries the matching key, so values from an earlier
     * reply remain for later OTYModel objects.
     */
    public CampaignModel loyaltyCampaign = null;
    public ArrayList loyaltyOffers = null;

    /**
     * Per-section error flags, each set to status != 0 when its reply arrives and passed into
     * ApiError by deliverFeed.
     */
    public boolean loyaltyError;
    public boolean prepaidError;
    public boolean invoicesError;
    public boolean promotionsError;
    public boolean postpaidError;

    public enum CallType {USAGE, SERVICE, ALL}

    public enum ErrorType {PREPAID, POSTPAID, INVOICE, LOYELTY, PROMOTIONS, NONE}
    /**
     * Used only for the more-info content download, which bypasses HomeBusinessManager.
     */
    public OkHttpClient httpClient = new OkHttpClient();

    /**
     * Maps the profile's customer type case-insensitively: "PREPAID" gives PREPAID, "HYBRID" gives
     * HYBRID, and any other value, "postpaid" for example, falls back to POSTPAID. The customer
     * type must be non-null.
     */
    public HomeDataManager(Context context, UserProfileModel userProfile, DataListener<HomeFeedData> dataListener) {
        this.context = context;
        this.userProfile = userProfile;

        if (userProfile.getCustomerType().equalsIgnoreCase("PREPAID")) {
            subscription = Subscription.PREPAID;
        } else if (userProfile.getCustomerType().equalsIgnoreCase("HYBRID")) {
            subscription = Subscription.HYBRID;
        } else {
            subscription = Subscription.POSTPAID;
        }

        this.dataListener = dataListener;
    }

    /**
     * Same mapping as the three-argument constructor, and also keeps the listener that decodeData
     * notifies after more-info content is stored.
     */
    public HomeDataManager(Context context, UserProfileModel userProfile, DataListener<HomeFeedData> dataListener,NBAAvailableListener nbaListener) {
        this.context = context;
        this.userProfile = userProfile;

        if (userProfile.getCustomerType().equalsIgnoreCase("PREPAID")) {
            subscription = Subscription.PREPAID;
        } else if (userProfile.getCustomerType().equalsIgnoreCase("HYBRID")) {
            subscription = Subscription.HYBRID;
        } else {
            subscription = Subscription.POSTPAID;
        }

        this.dataListener = dataListener;
        this.nbaListener=nbaListener;

    }

    /**
     * Leaves the profile, subscription and data listener null, so only methods that do not read
     * them, such as the token and feature-flag methods, work on such an instance.
     */
    public HomeDataManager(Context context) {
        this.context = context;

    }

    public HomeDataManager(Context context, JwtTokenListener tokenListener) {
        this.context = context;
        this.tokenListener = tokenListener;
    }

    /**
     * Api call to get data for home feed.
     */
    public void getApiData() {
        // Set before any request goes out so that replies arriving later are gated on all four
        // sections.
        callType = CallType.ALL;
        businessManager = HomeBusinessManager.getInstance();

        if (isLoyaltyEnabled()) {
            requestLoyalty();
        }

        // PREPAID and HYBRID users get the prepaid balance; every other subscription gets the
        // postpaid one.
        if (isUsageEnabled()) {
            if (subscription == Subscription.PREPAID || subscription == Subscription.HYBRID) {
                requestPrepaidBalance();
            } else {
                requestPostpaidBalance();
            }
        }

        if (isInvoicesEnabled()) {
            requestInvoices();
        }

        if (isPromotionsAllowed()) {
            requestPromotions();
        }
        String planType = userProfile.getTariffPlanDisplayName();
        GetsAndSets getsAndSets = new GetsAndSets();
        getsAndSets.setPlanType(planType);
    }

    /**
     * Requests only the balance section, delivering the feed once that reply arrives.
     */
    public void getUsageApiData() {
        callType = CallType.USAGE;
        businessManager = HomeBusinessManager.getInstance();

        if (isUsageEnabled()) {
            if (subscription == Subscription.PREPAID || subscription == Subscription.HYBRID) {
                requestPrepaidBalance();
            } else {
                requestPostpaidBalance();
            }
            String planType = userProfile.getTariffPlanDisplayName();
            GetsAndSets getsAndSets = new GetsAndSets();
            getsAndSets.setPlanType(planType);
        } else {
            String planType = userProfile.getTariffPlanDisplayName();
            GetsAndSets getsAndSets = new GetsAndSets();
            getsAndSets.setPlanType(planType);
            deliverFeed();
        }
    }

    /**
     * Api call to get data for services section.
     */
    public void getServicesApiData() {
        // Leaves out the balance request, and deliverFeed in SERVICE mode does not wait for it.
        callType = CallType.SERVICE;
        businessManager = HomeBusinessManager.getInstance();

        if (isLoyaltyEnabled()) {
            requestLoyalty();
        }

        if (isInvoicesEnabled()) {
            requestInvoices();
        }

        if (isPromotionsAllowed()) {
            requestPromotions();
        }
        String planType = userProfile.getTariffPlanDisplayName();
        GetsAndSets getsAndSets = new GetsAndSets();
        getsAndSets.setPlanType(planType);
    }

    /**
     * Reads from the stored profile in UserProfileDataSource rather than the userProfile field;
     * requestPromotions relies on these two getters.
     */
    public final String getCustomerGroup() {
        return UserProfileDataSource.getUserProfileData().getCustomerGroup();
    }

    public final String getCustomerType() {
        return UserProfileDataSource.getUserProfileData().getCustomerType();
    }

    /**
     * Some B2B users are not allowed to see promotions.
     * This method checks for these users by customer type and group.
     *
     * @return true if allowed to see promotions feed
     */
    public final boolean isPromotionsAllowed() {
        // Hides promotions only for postpaid B2B users. For example, type "POSTPAID" with group
        // "b2b" gives false, a null group gives true, and type "prepaid" with group "B2B" gives
        // true. When the group is non-null, the customer type must be non-null too.
        return userProfile.getCustomerGroup() == null || !userProfile.getCustomerType().equalsIgnoreCase("postpaid") || !userProfile.getCustomerGroup().equalsIgnoreCase("B2B");
    }


    /**
     * Check b2b state for loyalty feature
     *
     * @return true if enabled
     */
    public final boolean isLoyaltyEnabled() {
        return B2bState.getLoyaltyEnabled(context);
    }

    /**
     * Check b2b state for usage feature
     *
     * @return true if enabled
     */
    public final boolean isUsageEnabled() {
        return B2bState.getUsageEnabled(context);
    }

    /**
     * Check b2b state for invoices feature
     *
     * @return true if enabled
     */
    public final boolean isInvoicesEnabled() {
        // PREPAID users never get invoices, whatever the B2B state says; POSTPAID and HYBRID users
        // get them only when that state enables them.
        return (subscription == Subscription.POSTPAID || subscription == Subscription.HYBRID) && B2bState.getInvoicesEnabled(context);
    }

    /**
     * Get postpaid balance
     */
    public final void requestPostpaidBalance() {
        // Each request map carries the URL, the listener and a REQUEST_ID that onUpdateUI switches
        // on to route the reply; here the ID is 21.
        HashMap<String, Object> requestMap = new HashMap<>();

        requestMap.put("URL", MobistarConstants.SPOSTPAID_BALANCE_API);
        HashMap<String, Object> map = new HashMap<>();
        map.put("requestorId", "MVD");
        requestMap.put("REQUEST_PARAMS", map);
        requestMap.put("REQUEST_ID", 21);
        requestMap.put("LISTENER", this);

        businessManager.sendRequest(requestMap);
    }

    /**
     * Get prepaid balance
     */
    public final void requestPrepaidBalance() {
        // Sent without request parameters; its reply is routed by ID 22.
        HashMap<String, Object> requestMap = new HashMap<>();

        requestMap.put("URL", MobistarConstants.SPRETPAID_BALANCE_API);
        requestMap.put("REQUEST_ID", 22);
        requestMap.put("LISTENER", this);

        businessManager.sendRequest(requestMap);
    }

    /**
     * get loyalty status from server
     */
    public final void requestLoyalty() {
        // Its reply is routed by ID 38, where the campaign, offers and status are extracted.
        HashMap<String, Object> requestMap = new HashMap<>();

        requestMap.put("URL", MobistarConstants.SLOYALTY_PROGRAM_API);
        requestMap.put("REQUEST_ID", 38);
        requestMap.put("LISTENER", this);

        businessManager.sendRequest(requestMap);
    }

    /**
     * get invoices from server
     */
    public final void requestInvoices() {
        // Passes version 3 alongside the map; the reply comes back under ID 3.
        HashMap<String, Object> requestMap = new HashMap<>();

        requestMap.put("URL", MobistarConstants.SINVOICES_API);
        requestMap.put("version", 3);
        requestMap.put("REQUEST_ID", 3);
        requestMap.put("LISTENER", this);

        businessManager.sendRequest(requestMap);
    }

    /**
     * get promotions from server
     */
    public final void requestPromotions() {
        HashMap<String, Object> requestMap = new HashMap<>();
        requestMap.put("URL", MobistarConstants.SDISCOVERY_PROMOTION_API);
        requestMap.put("REQUEST_ID", 56);
        requestMap.put("LISTENER", this);
        HashMap<String, Object> requestParams = new HashMap<>();
        // Prefers the customer group and falls back to the customer type when the group is null or
        // empty.
        String customerType = getCustomerGroup();
        if (TextUtils.isEmpty(customerType))
            customerType = getCustomerType();

        // Explicit auth and no-SIM users have neither a customerType nor a customerGroup.
        if (customerType == null) {
            // For any other subscription the value stays null and is sent as a null customerType.
            if(subscription != null && (subscription == Subscription.EXPLICITAUTH || subscription == Subscription.NOSIM)){
                customerType = "any";
            }
        }
        requestParams.put("customerType",customerType);
        requestMap.put("REQUEST_PARAMS", requestParams);
        requestMap.put("version", 3);
        businessManager.sendRequest(requestMap);
    }



    /**
     * Once all enabled requests have returned, combine data into one object and
     * pass it to the data listener.
     */
    public final void deliverFeed() {
        // Without a listener nothing is built, and the stored sections stay in place.
        if (dataListener == null) {
            return;
        }

        // Returns until every section the call type needs is loaded. For example, in ALL mode for
        // a prepaid user with loyalty and usage enabled, the balance reply alone returns here, and
        // the later loyalty reply delivers. With callType still null, no branch matches and
        // nothing is delivered.
        if (callType == CallType.ALL) {
            if (!isUsageLoaded() || !isLoyaltyLoaded() || !isInvoicesLoaded() || !isPromotionsLoaded()) {
                return;
            }
        } else if (callType == CallType.SERVICE) {
            if (!isLoyaltyLoaded() || !isInvoicesLoaded() || !isPromotionsLoaded()) {
                return;
            }
        } else if (callType == CallType.USAGE) {
            if (!isUsageLoaded()) {
                return;
            }
        }

        HomeFeedData feedData = null;
        if (callType == CallType.ALL) {
            // Postpaid balance goes through UsageUtils.getFeedPostPaidUsageData while prepaid
            // balance is passed as received; all five error flags go into ApiError.
            feedData = new HomeFeedData(subscription, userProfile, loyalty, invoices, UsageUtils.getFeedPostPaidUsageData(postpaidBalance), prepaidBalance, promotions, new ApiError(prepaidError, postpaidError, invoicesError, loyaltyError, promotionsError));

            dataListener.onDataAvailable(feedData);

            // Clearing after delivery makes the next round wait for fresh replies instead of
            // reusing these.
            loyalty = null;
            invoices = null;

            promotions = null;

            postpaidBalance = null;

            prepaidBalance = null;


            hasError = false;
        } else if (callType == CallType.SERVICE) {
            feedData = new HomeFeedData(subscription, userProfile, loyalty, invoices, promotions, new ApiError(invoicesError, loyaltyError, promotionsError));

            dataListener.onDataAvailable(feedData);

            loyalty = null;
            invoices = null;
            promotions = null;
            hasError = false;
        } else if (callType == CallType.USAGE) {
            // USAGE mode clears only the balances and leaves hasError as it was.
            feedData = new HomeFeedData(subscription, userProfile, UsageUtils.getFeedPostPaidUsageData(postpaidBalance), prepaidBalance, new ApiError(prepaidError, postpaidError));
            dataListener.onDataAvailable(feedData);
            postpaidBalance = null;
            prepaidBalance = null;
        }



    }

    /**
     * A disabled section counts as loaded so that it never blocks delivery; otherwise the balance
     * field matching the subscription must be non-null.
     */
    public final boolean isUsageLoaded() {
        if (isUsageEnabled()) {
            if (subscription == Subscription.PREPAID || subscription == Subscription.HYBRID) {
                return prepaidBalance != null;
            } else {
                return postpaidBalance != null;
            }
        } else {
            return true;
        }
    }

    public final boolean isLoyaltyLoaded() {
        if (isLoyaltyEnabled()) {
            return loyalty != null;
        } else {
            return true;
        }
    }

    public final boolean isInvoicesLoaded() {
        if (isInvoicesEnabled()) {
            return invoices != null;
        } else {
            return true;
        }
    }

    public final boolean isPromotionsLoaded() {
        if (isPromotionsAllowed()) {
            return promotions != null;
        } else {
            return true;
        }
    }

    /**
     * Once server result is delivered, get results and update UI using DataListener
     *
     * @param map response from server
     */
    @Override
    public void onUpdateUI(HashMap<String, Object> map) {
        int status;
        // Both keys must hold Integer values; a missing key fails at unboxing.
        status = (int) map.get("responseCode");
        int responseType = (int) map.get("REQUEST_ID");
        // Statuses are handled as follows: -2 reports an auth error, -1 reports a failure with the
        // reply's errorMessage and stores the reply, and 0 stores it as success. Any other status
        // is ignored and leaves the section waiting.
        switch (responseType) {
            case 1 :
                // ID 1 is passed to the listener unchanged, without touching any section.
                dataListener.passResultToSuper(map);
                break;
            case 21:

                if (status == -2) {

                    dataListener.onAuthError();
                } else {
                    if (status == -1 || status == 0) {
                        if (status == -1)
                        {
                            String strError = (String) map.get("errorMessage");
                            dataListener.onDataFailedToLoad(status, strError);
                        }
                        markError(status);

                        // True only for -1; a null response leaves postpaidBalance null, so the
                        // feed keeps waiting for it.
                        postpaidError = (status != 0);
                        postpaidBalance = (ArrayList) map.get("response");

                        deliverFeed();
                    }
                }
                return;
            case 22:

                if (status == -2) {

                    dataListener.onAuthError();
                } else {
                    if (status == -1 || status == 0) {
                        if (status == -1)
                        {
                            String strError = (String) map.get("errorMessage");
                            dataListener.onDataFailedToLoad(status, strError);
                        }
                        markError(status);

                        // Same pattern as the postpaid branch, but it fills the prepaid section.
                        prepaidError = (status != 0);
                        prepaidBalance = (ArrayList) map.get("response");
                        deliverFeed();
                    }
                }
                return;
            case 3:

                if (status == -2) {

                    dataListener.onAuthError();
                } else {
                    if (status == -1 || status == 0) {
                        if (status == -1)
                        {
                            String strError = (String) map.get("errorMessage");
                            dataListener.onDataFailedToLoad(status, strError);
                        }


                        markError(status);
                        // A failed invoices reply still counts as loaded if it carries a list, so
                        // the feed can be delivered with the error flag set.
                        invoicesError = (status != 0);
                        invoices = (ArrayList) map.get("response");

                        deliverFeed();
                    }
                }
                return;
            case 38:

                if (status == -2) {
                    dataListener.onAuthError();
                } else {
                    if (status == -1 || status == 0) {
                        if (status == -1)
                        {
                            String strError = (String) map.get("errorMessage");
                            dataListener.onDataFailedToLoad(status, strError);
                        }

                        // A loyalty response without a map records the error and leaves the
                        // section waiting, like the other sections with a null response.
                        HashMap<String, String> loyaltyResponseMap = (HashMap) map.get("response");
                        // Both the error marking and the loyalty flag come before the null check,
                        // so they are recorded even when the method returns early.
                        markError(status);
                        loyaltyError = (status != 0);
                        if (loyaltyResponseMap == null) {
                            return;
                        }

                        //extract campaign & offers
                        if (loyaltyResponseMap.get("loyaltyCampaign") != null) {
                            String loyaltyCampaignString = loyaltyResponseMap.get("loyaltyCampaign");
                            Gson gson = new Gson();
                            // The campaign arrives as a JSON string inside the reply map and is
                            // parsed with Gson.
                            loyaltyCampaign = gson.fromJson(loyaltyCampaignString, CampaignModel.class);
                        }
                        if (loyaltyResponseMap.get("loyaltyOffers") != null) {

                            String loyaltyOffersString = loyaltyResponseMap.get("loyaltyOffers");
                            if (!TextUtils.isEmpty(loyaltyOffersString)) {
                                Gson gson = new Gson();
                                // The TypeToken keeps the element type, so Gson builds a list of
                                // OtyOtCharacteristics instead of generic maps.
                                loyaltyOffers = gson.fromJson(loyaltyOffersString, new TypeToken<ArrayList<OtyOtCharacteristics>>() {
                                }.getType());
                            }
                        }
                        // The reply must contain loyaltyStatus. For status "0", loyaltyDescription
                        // must hold a whole number, which Integer.parseInt turns into the
                        // description.
                        if (loyaltyResponseMap.get("loyaltyStatus").equals("0")) {
                            loyaltyStatus = 0;
                            loyaltyDescription = Integer.parseInt(loyaltyResponseMap.get("loyaltyDescription"));
                            loyalty = new OTYModel(loyaltyStatus, loyaltyDescription, loyaltyCampaign, loyaltyOffers);
                            deliverFeed();
                        } else {
                            // For any other status the description becomes -1, the feed is offered
                            // first, and then the stored presents and stars data are deleted.
                            loyaltyStatus = 1;
                            loyaltyDescription = -1;
                            loyalty = new OTYModel(loyaltyStatus, loyaltyDescription, loyaltyCampaign, loyaltyOffers);

                            deliverFeed();

                            AllPresentsDataSource.deleteAllPresentsData();
                            MyPresentsDataSource.deleteMyPresentsData();
                            StarsDataSource.deleteStarsData();

                        }
                    }
                }
                return;
            case 56:

                if (status == -2) {

                    dataListener.onAuthError();

                } else {
                    // Unlike the other sections, this branch forwards no errorMessage and does not
                    // call markError, so a failed promotions reply sets only promotionsError.
                    if (status == -1 || status == 0) {
                        promotionsError = (status != 0);
                        promotions = (ArrayList) map.get("response");
                        deliverFeed();
                    }
                }
                return;


        }


    }

    /**
     * Remember whether any api call returned an error.
     *
     * @param status of api call
     */
    public final void markError(int status) {
        // Once set, the flag stays true. For example, statuses 0, -1 and 0 in turn leave it false,
        // then true, then true.
        if (!hasError) {//if this is first erroneous result,
            hasError = !(status == 0);
        }
    }

    /**
     * Each token helper builds a JwtTokenDataManager with the given listener and the BSCS_ID of
     * the stored profile; the two with a Context argument use that context instead of the field.
     */
    public void getJwtToken(JwtTokenListener tokenListener) {
        new JwtTokenDataManager(context, tokenListener)
                .getApiData(context, UserProfileDataSource.getUserProfileData().getBSCS_ID(), null);
    }
    public void getToken( Context context, JwtTokenListener jwtTokenlistener) {
        new JwtTokenDataManager(context, jwtTokenlistener)
                .getApiData(context, UserProfileDataSource.getUserProfileData().getBSCS_ID(), null);
    }
    public void getJwtToken(Context context, JwtTokenListener jwtTokenlistener) {
        new JwtTokenDataManager(context, jwtTokenlistener)
                .getApiData(context, UserProfileDataSource.getUserProfileData().getBSCS_ID(), null);
    }

    /**
     * server call to get more info content
     */
    public void getMoreInfoDetailsServerCall(boolean isCheckingTimeStamp) throws Exception {
        // The stored authentication token is sent as the Cookie header, or an empty string if none
        // is saved.
        String authenticationCookie = MUtility.getSetting(context, "authenticationToken", "");
        int networkType = MMApplication.getInstance().getNetworkType();
        String sourceValue;

        // The X-SOURCE header is TELCO on a mobile connection and WIFI on any other network type.
        if (networkType == ConnectivityManager.TYPE_MOBILE) {
            sourceValue = "TELCO";
        } else {
            sourceValue = "WIFI";
        }
        String segmentTypeValue = userProfile.getCustomerType();


        // Postpaid B2B users request the "B2B" segment; all others send their raw customer type.
        if (userProfile.getCustomerGroup() != null && userProfile.getCustomerType().equalsIgnoreCase("postpaid") && userProfile.getCustomerGroup().equalsIgnoreCase("B2B")) {
            segmentTypeValue = "B2B";
        }

        String dateLastModified = null;
        String url;
        // The modifiedSince parameter is added only when timestamp checking is requested and a
        // last-modified value is saved; it is URL-encoded as UTF-8.
        if (isCheckingTimeStamp) {
            dateLastModified = MUtility.getSetting(MMApplication.getInstance(), "contentLastModified", null);
        }


        if (dateLastModified == null) {
            // The language comes from the "lang" setting, "en" by default, upper-cased, so "fr"
            // becomes "FR".
            url = MobistarConstants.MOREINFO_API + "?segment=" + segmentTypeValue + "&languageCode=" + (MUtility.getSetting(MMApplication.getInstance(), "lang", "en")).toUpperCase()+"&version=2";
        } else {
            url = MobistarConstants.MOREINFO_API + "?segment=" + segmentTypeValue + "&languageCode=" + (MUtility.getSetting(MMApplication.getInstance(), "lang", "en")).toUpperCase() + "&modifiedSince=" + URLEncoder.encode(dateLastModified, "utf-8")+"&version=2";
        }

        Request request = new Request.Builder()
                .url(url)
                .addHeader("Cookie", authenticationCookie)
                .addHeader("X-SOURCE", sourceValue)
                .build();
        // The call is asynchronous; both callbacks run on an OkHttp worker thread, so decodeData
        // and its database insert run there as well.
        httpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                // A non-success reply throws inside the callback, so nothing is decoded or stored.
                if (!response.isSuccessful()) {
                    throw new IOException("Unexpected code " + response);
                } else {
                    decodeData(response.body().bytes());
                }
            }
        });
    }

    /**
     * Checks saved language, profile and download time, and reloads the content when any of them is outdated.
     */
    public void moreInfoConditionCheck() {
        String profile = MoreInfoContentDataSource.getCustomerProfile();
        final String lang = MUtility.getSetting(MMApplication.getInstance(), "lang", "en");

        String contentLang = MUtility.getSetting(MMApplication.getInstance(), "contentLang", null);
        String profileCategory = MUtility.getSetting(MMApplication.getInstance(), "profileKey", null);
        String lastModifiedTimeFromSaved = MUtility.getSetting(MMApplication.getInstance(), "contentLastModified", null);
        String contentDownloaded = MUtility.getSetting(MMApplication.getInstance(), "contentDownloaded", null);
        // With no saved content language or last-modified value, the content is downloaded in
        // full.
        if (contentLang == null || lastModifiedTimeFromSaved == null) {
            try {
                getMoreInfoDetailsServerCall(false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if(profileCategory==null||!profile.equalsIgnoreCase(profileCategory))
        {
            try {
                getMoreInfoDetailsServerCall(false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        else {
            MUtility.writeToLog3("Myorange;;;;;;", "Checking Present lang and saved language");
            // Same language: reloads only if more than 24 hours have passed since the download, so
            // 25 reloads and 24 does not. A different language always reloads. Every call here
            // passes false, so no request carries modifiedSince.
            if (contentLang.equalsIgnoreCase(lang)) {


                int timeDifference = getHoursSince(contentDownloaded);
                if (timeDifference > 24) {
                    MUtility.writeToLog3("Myorange;;;;;;", "checking 24 hurs time, yes Condition");

                    try {
                        getMoreInfoDetailsServerCall(false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            } else {


                MUtility.writeToLog3("Myorange;;;;;;", "language change");
                try {
                    getMoreInfoDetailsServerCall(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Method to decode gzip response and save in DB
     */
    public void decodeData(byte[] data)   //read the gzip inputstream here
    {
        BufferedReader bufferedReader;
        ByteArrayInputStream in;
        GZIPInputStream gzIn;
        InputStreamReader reader;
        StringBuilder stringBuilder = new StringBuilder();
        JSONObject lResponseJson;
        try {
            MUtility.writeToLog3("Myorange;;;;;;", "data from server");
            in = new ByteArrayInputStream(data);
            // The reply body must be gzip data; lines are joined without separators, which leaves
            // the JSON text parseable.
            gzIn = new GZIPInputStream(in);
            reader = new InputStreamReader(gzIn);
            bufferedReader = new BufferedReader(reader);
            String read = null;
            while ((read = bufferedReader.readLine()) != null) {
                stringBuilder.append(read);
            }

            MUtility.writeToLog3("Myorange;;;;;;", "data from server after convert");

            //logic to save in db
            lResponseJson = new JSONObject(stringBuilder.toString());
            // The JSON is parsed and inserted before the stream is closed and before nbaListener
            // is notified, so the listener sees the new content.
            MoreInfoContentDataSource.insertMoreInfoData(JSONParser.parseMoreInfoDetails(lResponseJson));
            gzIn.close();
            if(nbaListener!=null){
                nbaListener.onNBADataAvailable();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Method to calculate passed time in hours
     */
    public final int getHoursSince(String timeStr) {
        int hoursValue = 0;
        String format = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";
        // The current time is formatted and re-parsed with the same pattern, so both dates are
        // read by the same parser; the saved string must match this pattern.
        SimpleDateFormat sdf = new SimpleDateFormat(format);

        String dateStr = sdf.format(new Date());
        Date oldDate;
        Date currentDate;
        long diff = 0;
        try {
            currentDate = sdf.parse(dateStr);
            oldDate = sdf.parse(timeStr);
            diff = currentDate.getTime() - oldDate.getTime();
            // Integer division truncates at each step. For example, a difference of 90,000,000 ms
            // gives 90,000 s, then 1,500 min, then 25 h, while 59 minutes gives 0. A time in the
            // future gives a negative count, and a parse failure returns 0.
            long seconds = diff / 1000;
            long minutes = seconds / 60;
            long hours = minutes / 60;
            hoursValue = Integer.parseInt(String.valueOf(hours));

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return hoursValue;
    }

    /**
     * Called when a token is available; loads the feature flags with it.
     */
    @Override
    public void onJwtTokenAvailable(String  jwtToken) {
        // A null or empty token is ignored and no flags are loaded.
        if(!TextUtils.isEmpty(jwtToken))
            getFeatureFlags(jwtToken);
    }

    /**
     * Method called if we are unable to get token again
     */
    @Override
    public void onJwtTokenNotAvailable() {
    }

    /**
     * To get token
     */
    public void getJwtToken()
    {
        // Passes this instance as the listener, so a received token flows into onJwtTokenAvailable
        // and then getFeatureFlags.
        new JwtTokenDataManager(context, this).getApiData(context, UserProfileDataSource.getUserProfileData().getBSCS_ID(), null);
    }
    /**
     * Loads the feature flags using the given token.
     */
    public void getFeatureFlags(String jwtToken) {

        MUtility.writeFileLogs("method getFeatureFlags");
        // A new FeatureFlagViewModel is created for each load.
        new FeatureFlagViewModel().getFeatureFlags(context, jwtToken);
    }

    /**
     * Requests a new token, and so the feature flags, if they were never loaded
     * or were last modified at least 24 hours ago.
     */
    public void featureFlagConditionCheck() {

        MUtility.writeFileLogs("method featureFlagConditionCheck");
        // With no saved feature-flag timestamp, a token, and then the flags, are always requested.
        String savedFeatureFlagValue = MUtility.getSetting(MMApplication.getInstance(), "featureFlagsLastModified", null);
        if(savedFeatureFlagValue == null)
        getJwtToken();
       else {
            int timeDifference = getHoursSince(savedFeatureFlagValue);
            // Math.abs also triggers a reload when the saved time lies 24 or more hours in the
            // future; for example, 23 does nothing, while 24 and -30 both request a token.
            if (Math.abs(timeDifference) >= 24) {
                getJwtToken();
            }
        }
    }



}
