/*
 * Builds the screen where a customer manages their products and chooses between a list of linked
 * lines and a plan options page. onCreate requests the tariff description and a JWT token. Once
 * the token arrives, the installed-product status is fetched and parsed into flags and maps. After
 * that, the sibling profiles request (id 70) is sent, and its response in onUpdateUI enriches the
 * profiles and loads one of two fragments into layout_content. The fields set along this chain are
 * later copied into fragment arguments, so their values depend on which responses have already
 * arrived.
 */
package com.orange.tariff.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.google.gson.Gson;
import com.orange.addproducts.ui.AddAProductActivity;
import com.orange.database.UserProfileDataSource;
import com.orange.esim.repositories.ResourceR;
import com.orange.general.ui.BaseActivity;
import com.orange.home.ui.MainActivity;
import com.orange.jwttoken.data.JwtTokenDataManager;
import com.orange.jwttoken.listeners.JwtTokenListener;
import com.orange.loyalty.family.UpdateContactManager;
import com.orange.loyalty.family.UpdateContactWorker;
import com.orange.managers.BusinessManagerFactory;
import com.orange.managers.SiblingProfileBusinessManager;
import com.orange.managers.TariffDescBusinessManager;
import com.orange.models.Channel;
import com.orange.models.CustomerBillingAccount;
import com.orange.models.CyanStatusRequest;
import com.orange.models.ServicesFilter;
import com.orange.models.SiblingAccountsProfile;
import com.orange.myorange.obe.R;
import com.orange.myorange.obe.databinding.ActivityManageProductsBinding;
import com.orange.tariff.data.MessageType;
import com.orange.tariff.data.ProductInventoryRequest;
import com.orange.tariff.listeners.BackPressedListener;
import com.orange.tariff.listeners.ContactDataUpdateListener;
import com.orange.tariff.utils.TariffUtils;
import com.orange.tariff.view.CyanActiveStatusViewModel;
import com.orange.utils.MUtility;
import com.orange.utils.MobistarConstants;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

public class ManageMyProductsActivity extends BaseActivity implements BackPressedListener,
        ContactDataUpdateListener, JwtTokenListener {

    /**
     * Bundle keys and flags shared with the two fragments; each string constant is used both as an
     * argument key and, for EXTRA_PAGE_NUMBER, as a request parameter name.
     */
    public static int RESULT_ESHOP = 10;
    public static String EXTRA_SIBLING_PROFILES = "siblingProfiles";
    public static String EXTRA_ADVANTAGE_PROFILES = "advantageProfiles";
    public static String EXTRA_PAGE_NUMBER = "pageNumber";
    public static String EXTRA_NO_OF_PAGES = "NoOfPages";
    public static String EXTRA_SECURITY_STATUS = "SecurityStatus";
    public static String HAS_SECONDARY_ASSETS = "hasSecondaryAssets";
    public static String EXTRA_IS_FIBER = "FiberPlanStatus";
    public static String MESSAGE_TYPE = "messageType";
    public static String IS_MONO_CARD = "ifMonoCard";
    /**
     * Reset to NONE at the start of each parse and overwritten by the last matching product code,
     * so with several matching codes the final one in the response wins.
     */
    public MessageType messageType;

    public String fromUsageCard, deepLink;

    /**
     * These flags are only ever set to true in this class, never cleared, and are copied into
     * fragment arguments when a fragment is shown.
     */
    public boolean hasSecondaryAssets = false, hasSecurityStatus = false, hasDigitalNews = false;

    public boolean hasNetflix = false;

    public boolean isFiberPlan = false;
    public boolean isMonoCard = true;

    public ActivityManageProductsBinding binding;

    /**
     * Maps a line's number to the atomic offer id of its cable or fiber product; filled by
     * parseInstalledProducts and read when sibling profiles arrive. It stays null if parsing never
     * ran.
     */
    public HashMap msisdnToAtomicOfferId;

    /**
     * Product list from the response with request id 77; passed to TariffUtils.getFiberPlan to
     * look up display data for fiber and cable lines.
     */
    public ArrayList viewProducts;
    /**
     * Rebuilt on each parse with security and digital news entries; showManageProductsFragment
     * prepends a header to it before handing it over.
     */
    public ArrayList advantageProfiles;

    private void requestTariffDescription() {
        // Fire-and-forget request; its result comes back through onUpdateUI rather than being
        // returned here.
        TariffDescBusinessManager bizManager = (TariffDescBusinessManager)
                BusinessManagerFactory.getBusinessManager(22);
        bizManager.sendRequest(TariffUtils.getTariffDescription(this));
    }

    /**
     * Observer for the active-status LiveData; it runs once per emission on the activity's
     * lifecycle.
     */
    private void handleActiveStatus(ResourceR<ResponseBody> resourceR) {
        // Hides the progress shown in onCreate before requestSiblingProfiles shows it again for
        // the next call.
        MUtility.hideProgress();
        String billingAccountId = UserProfileDataSource.getUserProfileData().getBSCS_ID();
        switch (resourceR.status) {
            case SUCCESS:
                try {
                    if (resourceR.responseData != null) {
                        // Reading the body as a string consumes it; an IOException while reading
                        // skips parsing, but the sibling request below still goes out.
                        parseInstalledProducts(resourceR.responseData.string());
                    }
                } catch (IOException e) {
                }
                break;
            default:
                break;
        }
        // Runs for every status, so the product list still loads when the active-status call
        // fails; only the derived flags and offer map will be missing.
        requestSiblingProfiles(billingAccountId);
    }

    /**
     * Sends one request for a single billing account, with one services filter named
     * linkedBSCSProductCode that holds the codes of every product passed in, flattened into one
     * list.
     */
    public final void requestCyanActiveStatus(String authenticationToken, String billingAccountId, ProductInventoryRequest[] products) {
        CyanActiveStatusViewModel cyanViewModel = new CyanActiveStatusViewModel();
        CyanStatusRequest cyanRequest = new CyanStatusRequest();
        CustomerBillingAccount customerBillingAccount = new CustomerBillingAccount();
        customerBillingAccount.setCustomerBillingAccountId(billingAccountId);
        List<CustomerBillingAccount> customerBillingAccounts = new ArrayList<>();
        customerBillingAccounts.add(customerBillingAccount);
        cyanRequest.setChannel(new Channel("CH23", "MyOrange"));
        cyanRequest.setCustomerBillingAccounts(customerBillingAccounts);
        List<ServicesFilter> servicesFilterList = new ArrayList<>();
        List<String> filterList = new ArrayList<>();
        for (ProductInventoryRequest prod : products) {
            filterList.addAll(Arrays.asList(prod.getCode()));
        }
        servicesFilterList.add(new ServicesFilter("linkedBSCSProductCode", filterList));
        cyanRequest.setServicesFilter(servicesFilterList);
        // The view model's LiveData is bound to this activity's lifecycle, so handleActiveStatus
        // stops receiving updates once the activity is destroyed.
        cyanViewModel.getCyanActiveStatusRes(this, authenticationToken, cyanRequest).observe(this, this::handleActiveStatus);
    }

    /**
     * The response is delivered to onUpdateUI with REQUEST_ID 70, because this activity is passed
     * as the LISTENER.
     */
    public final void requestSiblingProfiles(String accountNo) {

        MUtility.showProgress(this);
        SiblingProfileBusinessManager bizMngr = (SiblingProfileBusinessManager)
                BusinessManagerFactory.getBusinessManager(19);

        HashMap<String, Object> requestData = new HashMap<String, Object>();
        requestData.put("URL", MobistarConstants.SGET_SIBLING_API);
        requestData.put("REQUEST_ID", 70);
        requestData.put("LISTENER", this);

        HashMap<String, String> reqParams = new HashMap<String, String>();
        reqParams.put("customerCode", accountNo);
        // Always asks for the first page; the "pageNumber" key comes from EXTRA_PAGE_NUMBER.
        reqParams.put(EXTRA_PAGE_NUMBER, String.valueOf(1));

        requestData.put("REQUEST_PARAMS", reqParams);
        bizMngr.sendRequest(requestData);
    }

    /**
     * Mutates both lists. A see-all sentinel is appended to the end of profileList, and a header
     * is inserted at index 0 of advantageProfiles. Calling this twice would therefore add a second
     * header.
     */
    public final void showManageProductsFragment(ArrayList profileList, int pageNumber, int noOfPages) {

        Bundle bundle = new Bundle();

        try {
            Fragment fragment;
            fragment = (Fragment) ManageMyProductsFragment.class.newInstance();

            // profileList already starts with the offer header added in onUpdateUI, so the final
            // order is header, profiles, then the see-all entry.
            profileList.add(new SiblingAccountsProfile(TariffUtils.MSISDN_SEE_ALL_MY_PRODUCTS));

            bundle.putSerializable(EXTRA_SIBLING_PROFILES, profileList);
            // Advantage profiles are sent only when parsing found an active security or digital
            // news product; otherwise the key is absent from the bundle.
            if(advantageProfiles!=null&&!advantageProfiles.isEmpty()) {
                SiblingAccountsProfile profile = new SiblingAccountsProfile(TariffUtils.MSISDN_HEADER);
                profile.setTariffPlan(getResources().getString(R.string.label_my_premium_exp));
                profile.setTariffPlanDescription(getResources().getString(R.string.desc_my_premium_exp));
                advantageProfiles.add(0, profile);
                bundle.putSerializable(EXTRA_ADVANTAGE_PROFILES, advantageProfiles);
            }

            bundle.putInt(EXTRA_PAGE_NUMBER, pageNumber);
            bundle.putInt(EXTRA_NO_OF_PAGES, noOfPages);
            bundle.putBoolean(IS_MONO_CARD, isMonoCard);

            bundle.putBoolean(HAS_SECONDARY_ASSETS, hasSecondaryAssets);
            bundle.putBoolean(EXTRA_SECURITY_STATUS, hasSecurityStatus);
            bundle.putBoolean(EXTRA_IS_FIBER, isFiberPlan);

            bundle.putSerializable(MESSAGE_TYPE, messageType);
            // Only whether fromUsageCard is non-empty matters; the fragment always receives the
            // fixed value manageTariff.
            if (!TextUtils.isEmpty(fromUsageCard))
                bundle.putString(MainActivity.FROM_USAGE_CARD, "manageTariff");
            if (!TextUtils.isEmpty(deepLink))
                bundle.putString(MainActivity.EXTRA_DEEPLINK, deepLink);

            fragment.setArguments(bundle);
            loadInitialFragment(fragment);

        } catch (InstantiationException | IllegalAccessException e) {
        }
    }



    /**
     * Fallback page shown when the account has no sibling profiles. It receives the same flags as
     * the list fragment, except the fiber flag and the profile lists.
     */
    public final void showTariffPlanOptionsFragment() {
        try {
            Fragment fragment = (Fragment) TariffPlanOptionsB2CFragment.class.newInstance();
            Bundle bundle = new Bundle();
            if (!TextUtils.isEmpty(fromUsageCard))
                bundle.putString(MainActivity.FROM_USAGE_CARD, "manageTariff");
            if (!TextUtils.isEmpty(deepLink))
                bundle.putString(MainActivity.EXTRA_DEEPLINK, deepLink);
            bundle.putBoolean(HAS_SECONDARY_ASSETS, hasSecondaryAssets);
            bundle.putBoolean(EXTRA_SECURITY_STATUS, hasSecurityStatus);
            bundle.putSerializable(MESSAGE_TYPE, messageType);
            bundle.putBoolean(IS_MONO_CARD, isMonoCard);
            fragment.setArguments(bundle);
            loadInitialFragment(fragment);
        } catch (InstantiationException | IllegalAccessException e) {
        }
    }

    /**
     * Expects a JSON array whose first element is an array of objects, each with
     * installedOfferTelNo and an installedProducts array. For each product the if-chain is checked
     * in order and the first match wins; a status counts as active only when it equals "a",
     * ignoring case.
     */
    public final void parseInstalledProducts(String response) {
        if (response != null) {
            messageType = MessageType.NONE;
            advantageProfiles = new ArrayList();
            String installedOfferTelNo;
            String linkedBSCSProductCode;
            String installedProductStatus;
            try {
                // Any parsing error, including a missing linkedBSCSProductCode or
                // installedProductStatus read with getString, jumps to the catch and skips the
                // remaining products. Flags already set are kept, and the advantage entries below
                // are still added.
                JSONArray cyanActiveStatusRes = new JSONArray(response).getJSONArray(0);
                JSONObject installedmainObj;
                msisdnToAtomicOfferId = new HashMap();
                for (int i = 0; i < cyanActiveStatusRes.length(); i++) {
                    installedmainObj = cyanActiveStatusRes.optJSONObject(i);
                    if (installedmainObj != null) {
                        installedOfferTelNo = installedmainObj.optString("installedOfferTelNo");
                        JSONArray installedProdctArray = installedmainObj.optJSONArray("installedProducts");
                        if (installedProdctArray != null) {
                            for (int j = 0; j < installedProdctArray.length(); j++) {
                                linkedBSCSProductCode = installedProdctArray.getJSONObject(j).getString("linkedBSCSProductCode");
                                installedProductStatus = installedProdctArray.getJSONObject(j).getString("installedProductStatus");
                                String atomicOfferId = installedProdctArray.getJSONObject(j).optString("atomicOfferID");
                                // The security, digital news and Netflix codes require an active
                                // status. Cable and fiber codes are recorded whatever their
                                // status.
                                if (Arrays.asList(ProductInventoryRequest.MOBILE_SERENITY.getCode()).contains(linkedBSCSProductCode)
                                        && !TextUtils.isEmpty(installedProductStatus) && installedProductStatus.equalsIgnoreCase("a")) {
                                    hasSecurityStatus = true;
                                } else if (Arrays.asList(ProductInventoryRequest.AO.getCode()).contains(linkedBSCSProductCode)
                                        && !TextUtils.isEmpty(installedProductStatus) && installedProductStatus.equalsIgnoreCase("a")) {
                                    hasDigitalNews = true;
                                } else if (Arrays.asList(ProductInventoryRequest.NETFLIX.getCode()).contains(linkedBSCSProductCode)
                                        && !TextUtils.isEmpty(installedProductStatus) && installedProductStatus.equalsIgnoreCase("a")) {
                                    hasNetflix = true;
                                } else if (Arrays.asList(ProductInventoryRequest.CABLE_PLANS_BSCS_ID.getCode()).contains(linkedBSCSProductCode) ||  Arrays.asList(ProductInventoryRequest.FIBER_PLANS_BSCS_ID.getCode()).contains(linkedBSCSProductCode)) {
                                    // One entry per line number; if a line has several cable or
                                    // fiber products, the last one processed overwrites the
                                    // earlier ones.
                                    msisdnToAtomicOfferId.put(installedOfferTelNo, atomicOfferId);

                                    Log.d("sam", "sam atomic id :" + atomicOfferId);

                                    // The fiber flag depends on the atomic offer id, not on the
                                    // BSCS code, so a cable BSCS code with a fiber offer id still
                                    // sets it.
                                    if (Arrays.asList(ProductInventoryRequest.FIBER_PLANS_AO_ID.getCode()).contains(atomicOfferId))
                                        isFiberPlan = true;
                                } else {
                                    // Any other code leaves messageType unchanged unless it is one
                                    // of these four values.
                                    if (linkedBSCSProductCode.equals("9390")) {
                                        messageType = MessageType.TEAM_MEMBERS;
                                    } else if (linkedBSCSProductCode.equals("6447")) {
                                        messageType = MessageType.SITE_OWNERS;
                                    } else if (linkedBSCSProductCode.equals("6448")) {
                                        messageType = MessageType.DEALERS;
                                    } else if (linkedBSCSProductCode.equals("4716")) {
                                        messageType = MessageType.TELE_SALES;
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
            }
            // Netflix gets no advantage entry; hasNetflix is only passed on when a product is
            // added.
            if (hasSecurityStatus) {
                advantageProfiles.add(new SiblingAccountsProfile(TariffUtils.MSISDN_SECURITY));
            }
            if (hasDigitalNews) {
                advantageProfiles.add(new SiblingAccountsProfile(TariffUtils.MSISDN_DIGITAL_NEWS));
            }
        }
    }

    /**
     * Serializes the line numbers with Gson into a JSON string under "profileList", which the
     * worker reads. For example, the list ["a","b"] becomes ["a","b"] as text.
     */
    public static OneTimeWorkRequest create(ArrayList<String> mArrayList) {
        String json = new Gson().toJson(mArrayList);
        Data data = new Data.Builder()
                .putString("profileList", json)
                .build();

        // The worker is deferred until the device has a network connection and the battery is not
        // low.
        final Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .setRequiresBatteryNotLow(true)
                .build();

        return new OneTimeWorkRequest.Builder(UpdateContactWorker.class).setInputData(data).setConstraints(constraints).build();
    }

    /**
     * Replaces whatever is in layout_content and tags the fragment with its simple class name.
     * commitAllowingStateLoss lets network callbacks that arrive after onSaveInstanceState still
     * commit without an IllegalStateException, at the cost of possibly losing this change on
     * restore.
     */
    private void loadInitialFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(
                R.id.layout_content, fragment, fragment.getClass().getSimpleName())
                .commitAllowingStateLoss();
    }

    @Override
    public void backPressed() {
        // popBackStack is asynchronous, so the lookup just below still returns the fragment shown
        // before the pop.
        getSupportFragmentManager().popBackStack();
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.layout_content);
        // When the visible fragment is one of the two root pages, leaving it closes the whole
        // screen.
        if (fragment instanceof ManageMyProductsFragment || fragment instanceof TariffPlanOptionsB2CFragment) {
            finish();
        }
    }

    @Override
    public void onAddProductClicked() {
        // hasNetflix is false until an active-status response has been parsed, including when no
        // token was obtained.
        Intent intent = AddAProductActivity.getIntent(this, hasNetflix);
        startActivity(intent);
    }

    /**
     * Collects one line number per profile, in list order, and enqueues a single constrained work
     * request for all of them.
     */
    public final void enqueueContactUpdate(ArrayList<SiblingAccountsProfile> profiles) {
        ArrayList<String> msisdns = new ArrayList();
        for (int i = 0; i < profiles.size(); i++) {
            msisdns.add(profiles.get(i).getMsisdn());
        }
        WorkManager workManager = WorkManager.getInstance(this);
        workManager.enqueue(ManageMyProductsActivity.create(msisdns));
    }

    public final Observer<String> contactDataObserver = new Observer<String>() {

        @Override
        public void onChanged(String param) {

            checkEmpty(param);
        }

        void checkEmpty(String param) {
            if (TextUtils.isEmpty(param)) {
                return;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Progress stays visible from here until handleActiveStatus or onUpdateUI hides it.
        super.onCreate(savedInstanceState);
        binding = ActivityManageProductsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (getIntent().hasExtra(MainActivity.FROM_USAGE_CARD))
            fromUsageCard = getIntent().getStringExtra(MainActivity.FROM_USAGE_CARD);

        if (getIntent().hasExtra(MainActivity.EXTRA_DEEPLINK)) {
            deepLink = getIntent().getStringExtra(MainActivity.EXTRA_DEEPLINK);
        }
        MUtility.writeFileLogs("ManageMyProductsActivity : " + deepLink);

        MUtility.showProgress(ManageMyProductsActivity.this);
        requestTariffDescription();

        // Observing with this activity as owner removes the observer automatically when the
        // activity is destroyed.
        UpdateContactManager.getContactLiveData().observe(this, contactDataObserver);

        // get the Jwt token
        JwtTokenDataManager jwtTokenDataManager = new JwtTokenDataManager(this, this);
        // The token result comes back through onJwtTokenAvailable or onJwtTokenNotAvailable, and
        // only the first of these continues the loading chain.
        jwtTokenDataManager.getApiData(this, UserProfileDataSource.getUserProfileData().getBSCS_ID(), null);
    }

    @Override
    public void onJwtTokenAvailable(String jwtToken) {

        // An empty token stops the chain here, so neither the active-status nor the
        // sibling-profile request is sent.
        if (!(TextUtils.isEmpty(jwtToken))) {
            String billingAccountId = UserProfileDataSource.getUserProfileData().getBSCS_ID();
            String msisdn = UserProfileDataSource.getUserProfileData().getMSISDN();
            // These six products decide what parseInstalledProducts can detect. A code missing
            // from this filter can never set its flag or message type.
            ProductInventoryRequest[] prodSecArray = {ProductInventoryRequest.MOBILE_SERENITY, ProductInventoryRequest.TEAM_MEMBERS,
                    ProductInventoryRequest.NETFLIX, ProductInventoryRequest.AO, ProductInventoryRequest.CABLE_PLANS_BSCS_ID, ProductInventoryRequest.FIBER_PLANS_BSCS_ID};
            requestCyanActiveStatus(jwtToken, billingAccountId, prodSecArray);
        }
    }

    @Override
    public void onJwtTokenNotAvailable() {
    }

    @Override
    public void onUpdateUI(HashMap<String, Object> requestMap) {

        super.onUpdateUI(requestMap);
        // Both values are unboxed directly, so every response map must contain them as integers.
        int responseCode = (int) requestMap.get("responseCode");
        int requestId = (int) requestMap.get("REQUEST_ID");

        switch (requestId) {
            case 70:
                switch (responseCode) {
                    case 0:
                        HashMap<String, Object> hashRes = (HashMap<String, Object>) requestMap.get("response");
                        // If the key is missing, the options page is shown, just like an empty
                        // list.
                        if (hashRes != null && hashRes.containsKey("profileList")) {

                            ArrayList<SiblingAccountsProfile> profileList = (ArrayList<SiblingAccountsProfile>) hashRes.get("profileList");
                            if(profileList==null||profileList.isEmpty()){
                                showTariffPlanOptionsFragment();
                            }
                            else
                            {
                            hasSecondaryAssets = true;
                            int pageNumber = 0;
                            // Both default to 0 when absent, so a response without paging data
                            // counts as the last page (0 == 0) and is tracked. The page-count key
                            // here is "noofPages", not the EXTRA_NO_OF_PAGES value.
                            if (hashRes.containsKey("pageNumber"))
                                pageNumber = (int) hashRes.get("pageNumber");

                            int noOfPages = 0;
                            if (hashRes.containsKey("noofPages"))
                                noOfPages = (int) hashRes.get("noofPages");

                            // Copies are passed so that the header and sentinel added later do not
                            // affect these checks.
                            isMonoCard = TariffUtils.checkIfMonoCard(new ArrayList<>(profileList));
                            if (pageNumber == noOfPages) {
                                TariffUtils.trackClientPortfolio(new ArrayList<>(profileList));
                            }
                            // Enriches each profile whose line number has a recorded cable or
                            // fiber offer id with display fields from viewProducts. Each map entry
                            // updates at most the first matching profile.
                            if (msisdnToAtomicOfferId != null) {
                                Iterator it = msisdnToAtomicOfferId.entrySet().iterator();
                                while (it.hasNext()) {
                                    Map.Entry entry = (Map.Entry) it.next();
                                    String key = (String) entry.getKey();

                                    for (SiblingAccountsProfile siblingAccountsProfile : profileList) {
                                        if (siblingAccountsProfile.getMsisdn().equals(key)) {
                                            HashMap<String, String> FiberTariffPlan = TariffUtils.getFiberPlan(viewProducts, (String) entry.getValue());
                                            // With no plan found for the offer id, that profile
                                            // keeps its original fields, and the search moves to
                                            // the next map entry.
                                            if (FiberTariffPlan == null)
                                                break;
                                            siblingAccountsProfile.setTpDisplayName(FiberTariffPlan.getOrDefault("tpDisplayName", ""));
                                            siblingAccountsProfile.setTariffPlanDescription(FiberTariffPlan.getOrDefault("tariffDescription", ""));
                                            siblingAccountsProfile.setTariffPlanImage(FiberTariffPlan.getOrDefault("tariffPlanImage", ""));
                                            siblingAccountsProfile.setTpAlternateImage(FiberTariffPlan.getOrDefault("tariffPlanAltImage", ""));
                                            siblingAccountsProfile.setAtomicOfferID((String) entry.getValue());
                                            siblingAccountsProfile.setMoreInfo(FiberTariffPlan.getOrDefault("moreInfo", ""));
                                            break;
                                        }
                                    }
                                }
                            }
                            // The header goes at index 0 after enrichment, so the loop above never
                            // compares its sentinel number against the map.
                            SiblingAccountsProfile siblingAccountsProfile = new SiblingAccountsProfile(TariffUtils.MSISDN_HEADER);
                            siblingAccountsProfile.setTariffPlan(getResources().getString(R.string.label_my_offer));
                            siblingAccountsProfile.setTariffPlanDescription(getResources().getString(R.string.desc_my_offer));
                            profileList.add(0, siblingAccountsProfile);
                            showManageProductsFragment(profileList, pageNumber, noOfPages);
                        }
                        } else {
                            showTariffPlanOptionsFragment();
                        }
                        break;
                    case -1:
                        // In the error case, a profile list that is still present is shown as a
                        // single page, without fiber enrichment or the mono-card and tracking
                        // checks. If the list is missing, no fragment is loaded.
                        HashMap<String, Object> hashResponse = (HashMap<String, Object>) requestMap.get("response");
                        if (hashResponse != null && hashResponse.containsKey("profileList")) {
                            hasSecondaryAssets = true;
                            ArrayList<SiblingAccountsProfile> profileList = (ArrayList<SiblingAccountsProfile>) hashResponse.get("profileList");
                            SiblingAccountsProfile siblingAccountsProfile = new SiblingAccountsProfile(TariffUtils.MSISDN_HEADER);
                            siblingAccountsProfile.setTariffPlan(getResources().getString(R.string.label_my_offer));
                            siblingAccountsProfile.setTariffPlanDescription(getResources().getString(R.string.desc_my_offer));
                            profileList.add(0, siblingAccountsProfile);
                            showManageProductsFragment(profileList, 1, 1);
                        }
                        break;
                    default:
                        break;
                }
                break;
            // Stores the product catalogue for later fiber lookups. If this response arrives after
            // request 70 has been handled, those lookups have already used a null list.
            case 77:
                switch (responseCode) {
                    case 0:
                        HashMap<String, Object> hashMap = (HashMap<String, Object>) requestMap.get("response");
                        if (hashMap != null)
                            viewProducts = (ArrayList) hashMap.getOrDefault("viewProducts", null);
                        break;
                    default:
                        break;
                }
        }
        // Runs for every request id, so the progress shown by requestSiblingProfiles is hidden
        // even when no fragment is loaded.
        MUtility.hideProgress();
    }

    @Override
    public void sendCurrentRequest(int requestId) {
    }

    @Override
    public void updateContactData(ArrayList<SiblingAccountsProfile> profileList) {
        // Called back by the list fragment; the update runs in the background through WorkManager
        // rather than on this screen.
        enqueueContactUpdate(profileList);
    }
}
