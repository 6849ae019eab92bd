/*
 * Shows the user's own line and sibling accounts as cards in a list and routes card taps to
 * detail, internet, TV, security and news screens. On view creation it reads the profiles, paging
 * state and flags from the fragment arguments, fills the adapter, asks for post-paid balances and
 * may jump straight to a page named by a deeplink. Later pages and balances are fetched through
 * the sibling-profile business manager; their replies come back to onUpdateUI, keyed by request id
 * 69 or 71. Each list change builds cloned copies of the profiles field and hands them to
 * adapter.onNewData. Contact names arrive as JSON through a LiveData observer and through the
 * contact permission and result flow.
 */
package com.orange.tariff.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orange.database.UserProfileDataSource;
import com.orange.general.constants.RequestCodes;
import com.orange.general.constants.ResultCodes;
import com.orange.general.ui.BaseFragment;
import com.orange.general.ui.WebViewURLActivity;
import com.orange.home.ui.MainActivity;
import com.orange.listeners.IUIListener;
import com.orange.loyalty.family.UpdateContactManager;
import com.orange.managers.BusinessManagerFactory;
import com.orange.managers.SiblingProfileBusinessManager;
import com.orange.models.SiblingAccountsProfile;
import com.orange.models.UserProfileModel;
import com.orange.myorange.obe.R;
import com.orange.myorange.obe.databinding.FragmentManageMyProductsBinding;
import com.orange.securitysol.ui.SecurityJwtActivity;
import com.orange.tariff.data.MessageType;
import com.orange.tariff.feed.ManageProductsAdapter;
import com.orange.tariff.listeners.BackPressedListener;
import com.orange.tariff.listeners.ContactDataUpdateListener;
import com.orange.tariff.listeners.ManageProductListener;
import com.orange.tariff.utils.TariffUtils;
import com.orange.utils.MMButton;
import com.orange.utils.MUtility;
import com.orange.utils.MobistarConstants;
import com.orange.utils.TrackingHelper;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Fragment responsible for displaying multi cards available for user <br/>
 */
public class ManageMyProductsFragment extends BaseFragment
        implements View.OnClickListener, IUIListener, ManageProductListener {

    public static String MSISDN_MOBILE_SERENITY = "9999999999";
    public static String MSISDN_MORE = "0000000000";
    public static String MSISDN_SEE_ALL_PRODUCTS = "1111111111";
    //Initializers
    public int pageNumber = 0;
    public int numberOfPages = 0;
    /**
     * One-shot flags set from the deeplink prefix in setupViews and cleared by handleDeeplinks
     * once the matching screen has been opened.
     */
    public boolean hasSerenityDeeplink, pendingDigitalNewsDeeplink;
    /**
     * Read from the HAS_SECONDARY_ASSETS argument and passed on unchanged to the primary detail
     * screen.
     */
    public boolean pendingSerenityDeeplink = false;
    //Views
    public View statusDummyView;
    public ImageButton backButton;
    public TextView titleView;
    public RecyclerView productsRecyclerView;
    public MMButton addProductButton;
    //Listeners
    public BackPressedListener backPressedListener;
    public ContactDataUpdateListener contactDataUpdateListener;
    //Adapters
    public ManageProductsAdapter adapter;
    /**
     * Raw list of SiblingAccountsProfile objects from the arguments; it is the base that every
     * list update clones before handing a copy to the adapter.
     */
    public ArrayList profiles;

    /**
     * Read from the IS_MONO_CARD argument and forwarded to the primary detail screen.
     */
    public boolean isMonoCard = false;

    /**
     * Kept so removeViewMore can take the same entry out again with List.remove, which matches by
     * equals.
     */
    public SiblingAccountsProfile viewMoreProfile;
    public Activity activity;
    public UserProfileModel userProfile;

    public String fromUsageCard;
    public MessageType messageType;
    public FragmentManageMyProductsBinding binding;
    /**
     * Registered against the view lifecycle in onCreateView, so it stops getting contact updates
     * once the view is destroyed.
     */
    public final Observer<String> profileObserver = new Observer<String>() {
        @Override
        public void onChanged(String json) {
            handleProfilesJson(json);
        }

        // An empty payload and the "contactsUpdated" marker are both ignored; any other payload
        // must be a JSON array of profiles, which Gson parses before the names are merged into the
        // list.
        private void handleProfilesJson(String json) {
            if (!TextUtils.isEmpty(json)) {
                if (!json.equalsIgnoreCase("contactsUpdated")) {
                    Type type = new TypeToken<ArrayList<SiblingAccountsProfile>>() {}.getType();
                    ArrayList<SiblingAccountsProfile> profiles = new Gson().fromJson(json, type);
                    updateContactNames(profiles);
                }
            }
        }
    };


    // Register the launcher
    public ActivityResultLauncher<String> permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), result -> {
        if (result) {
            forwardContactData(profiles);
        }
    });

    /**
     * Does nothing when the host activity does not implement ContactDataUpdateListener, because
     * onAttach then leaves the listener null.
     */
    private void forwardContactData(ArrayList profileList) {
        if (contactDataUpdateListener != null) {
            contactDataUpdateListener.updateContactData(profileList);
        }
    }


    /**
     * The parameter shadows the profiles field. Names are copied onto clones of the field's
     * entries. For each incoming profile, the first clone with an equal MSISDN gets its name, but
     * only if that name is non-empty; an empty name does not stop the inner loop. The profiles
     * field itself is left unchanged.
     */
    private void updateContactNames(ArrayList profiles) {
        if (profiles != null) {
            ArrayList<SiblingAccountsProfile> newProfileList = new ArrayList<>();
            for (SiblingAccountsProfile profile : (ArrayList<SiblingAccountsProfile>) this.profiles) {
                newProfileList.add(profile.clone());

            }
            for (int i = 0; i < profiles.size(); i++) {
                for (int j = 0; j < newProfileList.size(); j++) {
                    if (((SiblingAccountsProfile) profiles.get(i)).getMsisdn().equals(newProfileList.get(j).getMsisdn())) {
                        if (!TextUtils.isEmpty(((SiblingAccountsProfile) profiles.get(i)).getContactName())) {
                            newProfileList.get(j).setContactName(((SiblingAccountsProfile) profiles.get(i)).getContactName());
                            break;
                        }
                    }
                }
            }
            adapter.onNewData(newProfileList);
        }
    }

    /**
     * Binds the toolbar and list and installs an empty adapter first, so the list has an adapter
     * even when the arguments hold no profiles.
     */
    private void setupViews() {
        statusDummyView = binding.toolbar.viewStatusDummy;
        backButton = binding.toolbar.titleToolbarBack.findViewById(R.id.button_left_back);
        backButton.setOnClickListener(this::onBackButtonClick);
        titleView = binding.toolbar.titleToolbarBack.findViewById(R.id.textview_toolbar_title_back);
        productsRecyclerView = binding.rlProducts;
        addProductButton = binding.btnAddProduct;
        addProductButton.setOnClickListener(this::onAddProductButtonClick);
        titleView.setText(R.string.menu_manage_my_product);
        statusDummyView.setVisibility(View.VISIBLE);
        backButton.setVisibility(View.VISIBLE);
        userProfile = UserProfileDataSource.getUserProfileData();
        profiles = new ArrayList();
        adapter = new ManageProductsAdapter(activity, profiles, this);
        productsRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        productsRecyclerView.setAdapter(adapter);
        productsRecyclerView.addItemDecoration(new ProfileDecoration(activity));
        productsRecyclerView.addItemDecoration(new BottomItemDecoration());
        // Handle the info about siblings from previous screen if required

        String deeplink = null;
        // Everything below depends on the sibling profile argument; without it, profiles stays
        // empty and only the balance and deeplink steps run.
        if (getArguments() != null && getArguments().containsKey(ManageMyProductsActivity.EXTRA_SIBLING_PROFILES)) {
            profiles = getArguments().getParcelableArrayList(ManageMyProductsActivity.EXTRA_SIBLING_PROFILES);
            if (profiles == null) {
                // A missing or null parcelable list leaves the fragment with the empty adapter
                // installed above and skips the balance request and deeplink handling.
                return;
            }
            //get the deeplink from the arguments so that it can be used for the automatic redirection.
            if (getArguments().containsKey(MainActivity.EXTRA_DEEPLINK)) {
                deeplink = getArguments().getString(MainActivity.EXTRA_DEEPLINK, null);
                if (!TextUtils.isEmpty(deeplink) && deeplink.startsWith("serenity_callback")) {
                    hasSerenityDeeplink = true;
                }
                if (!TextUtils.isEmpty(deeplink) && deeplink.startsWith("digital_news")) {
                    pendingDigitalNewsDeeplink = true;
                }
                // Keeps only the query part, prefixed with '&'. For example,
                // "serenity_callback?x=1" becomes "&x=1", and that string is what handleDeeplinks
                // passes on as the product name. The flags above were already set from the full
                // string, and a link without a '?' is kept whole.
                if (!TextUtils.isEmpty(deeplink) && deeplink.contains("?")) {
                    try {
                        deeplink = "&" + deeplink.split("\\?")[1];
                    } catch (Exception e) {
                    }
                }
            }
            // Handle pagination if required
            if (getArguments().containsKey(ManageMyProductsActivity.EXTRA_NO_OF_PAGES)) {
                numberOfPages = getArguments().getInt(ManageMyProductsActivity.EXTRA_NO_OF_PAGES);
            }
            if (getArguments().containsKey(ManageMyProductsActivity.EXTRA_PAGE_NUMBER)) {
                pageNumber = getArguments().getInt(ManageMyProductsActivity.EXTRA_PAGE_NUMBER);
            }
            if (getArguments().containsKey(ManageMyProductsActivity.EXTRA_ADVANTAGE_PROFILES)) {
                // Advantage profiles are appended after the sibling profiles, so they appear below
                // them in the list.
                profiles.addAll(getArguments().getParcelableArrayList(ManageMyProductsActivity.EXTRA_ADVANTAGE_PROFILES));
            }
            if ((getArguments().containsKey(ManageMyProductsActivity.EXTRA_IS_FIBER)) && (getArguments().getBoolean(ManageMyProductsActivity.EXTRA_IS_FIBER))) {
                addProductButton.setVisibility(View.GONE);
            }
            if (getArguments().containsKey(ManageMyProductsActivity.MESSAGE_TYPE)) {
                messageType = ((MessageType) getArguments().getSerializable(ManageMyProductsActivity.MESSAGE_TYPE));
            }
            if (getArguments().containsKey(ManageMyProductsActivity.IS_MONO_CARD)) {
                isMonoCard = getArguments().getBoolean(ManageMyProductsActivity.IS_MONO_CARD);
            }
            // Refresh the adapter with the received profiles
            adapter = new ManageProductsAdapter(activity, profiles, this);
            if (getArguments() != null && getArguments().containsKey(MainActivity.FROM_USAGE_CARD)) {
                fromUsageCard = getArguments().getString(MainActivity.FROM_USAGE_CARD);
                // When the screen was opened from a usage card, the first profile is opened at
                // once, which starts ManageProductsDetailActivity if it is the user's own line.
                if (!profiles.isEmpty()) onProfileClicked((SiblingAccountsProfile) profiles.get(0));
            }
            if (getArguments() != null && getArguments().containsKey(ManageMyProductsActivity.HAS_SECONDARY_ASSETS)) {
                pendingSerenityDeeplink = getArguments().getBoolean(ManageMyProductsActivity.HAS_SECONDARY_ASSETS);

            }
            // The new adapter is attached before addViewMore, because addViewMore sends its list
            // to whatever adapter the field holds.
            productsRecyclerView.setAdapter(adapter);
            if (pageNumber < numberOfPages) {
                addViewMore();
            }
        }
        //Make postpaid request if required to get the card details if required.
        requestPostPaidBalances(profiles);
        //Handle the automatic deeplinks if provided in the arguments
        handleDeeplinks(deeplink);
        // Compared after the '?' rewrite above, so only a bare "manage_tv" or "change_tv" reaches
        // openTvOptionsFor.
        if (!TextUtils.isEmpty(deeplink) && (deeplink.equals("manage_tv") || deeplink.equals("change_tv"))) {
            openTvOptionsFor(profiles, deeplink);
        }

    }

    private void onBackButtonClick(View view) {
        onBackClicked();
    }

    private void onAddProductButtonClick(View view) {
        onAddProductClicked();
    }

    /**
     * When the rationale should be shown, neither branch acts, so no request is made and no data
     * is forwarded.
     */
    private void checkContactPermission() {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            forwardContactData(profiles);
        } else {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.READ_CONTACTS)) {
                permissionLauncher.launch(Manifest.permission.READ_CONTACTS);
            }
        }
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void sendCurrentRequest(int requestId) {
    }

    /**
     * Update the specific position of the adapter is required
     */
    public final void updatePostPaidDetails(String msisdn, ArrayList cardDetailsList) {
        // The list is only rebuilt when the reply holds card details; a null or empty reply leaves
        // the list as it is.
        if (cardDetailsList == null || cardDetailsList.size() == 0) {
            return;
        }
        ArrayList<SiblingAccountsProfile> newProfileList = new ArrayList<>();
        for (SiblingAccountsProfile profile : (ArrayList<SiblingAccountsProfile>) profiles) {
            newProfileList.add(profile.clone());
        }
        // Only the first profile whose MSISDN equals the reply's secondaryMsisdn gets the details.
        for (int i = 0; i < newProfileList.size(); i++) {
            if (newProfileList.get(i).getMsisdn().equals(msisdn)) {
                newProfileList.get(i).setListPostPaidDetails(cardDetailsList);
                break;
            }
        }
        adapter.onNewData(newProfileList);
    }

    //Adds the load-more entry after the see-all entry
    public void addViewMore() {
        ArrayList<SiblingAccountsProfile> newProfileList = new ArrayList<>();
        for (SiblingAccountsProfile profile : (ArrayList<SiblingAccountsProfile>) profiles) {
            newProfileList.add(profile.clone());
        }
        viewMoreProfile = new SiblingAccountsProfile(TariffUtils.MSISDN_LOAD_MORE);
        SiblingAccountsProfile seeAllAccountProfile = new SiblingAccountsProfile(TariffUtils.MSISDN_SEE_ALL_MY_PRODUCTS);
        int position = profiles.indexOf(seeAllAccountProfile);
        newProfileList.add(position + 1, viewMoreProfile);
        adapter.onNewData(newProfileList);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Set up for the secondary-account screen started in onProfileClicked; a true
        // "isContactUpdated" extra makes the fragment forward the current profiles again.
        if (requestCode == RequestCodes.REQUEST_CODE_CONTACT && resultCode == ResultCodes.RESULT_CODE_CONTACT) {
            if (data != null && data.hasExtra("isContactUpdated") && data.getBooleanExtra("isContactUpdated", false)) {
                forwardContactData(profiles);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void onAddProductClicked() {
        TrackingHelper.trackEvent("Add_Product");
        if (backPressedListener != null) {
            backPressedListener.onAddProductClicked();
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept in the activity field for intents, adapters and permission checks made later.
        activity = getActivity();
        // Both listeners come from one cast sequence. If the context is not a BackPressedListener,
        // neither is set. If it is one but not a ContactDataUpdateListener, only
        // backPressedListener is set. The ClassCastException is swallowed.
        try {
            backPressedListener = (BackPressedListener) context;
            contactDataUpdateListener = (ContactDataUpdateListener) context;
        } catch (Exception e) {
        }
    }

    public void onBackClicked() {
        if (backPressedListener != null) {
            backPressedListener.backPressed();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The views are set up first so that profiles is filled before the permission check
        // forwards it to the contact listener.
        binding = FragmentManageMyProductsBinding.inflate(inflater,container,false);
        View view = binding.getRoot();
        // Setup views of fragment
        setupViews();
        checkContactPermission();
        UpdateContactManager.getContactLiveData().observe(getViewLifecycleOwner(), profileObserver);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDigitalNewsClicked(String aProductName) {
        TrackingHelper.trackEvent("Digital_News");
        Intent intent = new Intent(getContext(), DigitalNewsWebActivity.class);
        intent.putExtra("msisdn", UserProfileDataSource.getUserProfileData().getMSISDN());
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public void onInternetClicked(SiblingAccountsProfile aSiblingAccountsProfile) {
        TrackingHelper.trackEvent("Manage_My_Products_Manage_Internet");
        Intent intent = new Intent(activity, ManageInternetActivity.class);
        intent.putExtra("secondayAccData", aSiblingAccountsProfile);
        intent.putExtra(ManageMyProductsActivity.MESSAGE_TYPE, messageType);
        intent.putExtra("type", "Internet");
        startActivity(intent);
    }

    @Override
    public void onLoadMoreClicked() {
        removeViewMore();
        pageNumber = pageNumber + 1;
        if (pageNumber <= numberOfPages) {
            loadSiblingPage(pageNumber);
        }
    }

    @Override
    public void onProfileClicked(SiblingAccountsProfile aSiblingAccountsProfile) {
        if (aSiblingAccountsProfile.getMsisdn().equalsIgnoreCase(UserProfileDataSource.getUserProfileData().getMSISDN())) {
            if (!TextUtils.isEmpty(fromUsageCard)) {
                TrackingHelper.trackEvent("Manage_My_Products_Manage_Primary");
                Intent intent = new Intent(activity, ManageProductsDetailActivity.class);
                intent.putExtra(MainActivity.FROM_USAGE_CARD, "manageTariff");
                intent.putExtra(ManageMyProductsActivity.HAS_SECONDARY_ASSETS, pendingSerenityDeeplink);
                intent.putExtra(ManageMyProductsActivity.IS_MONO_CARD, isMonoCard);
                intent.putExtra(ManageMyProductsActivity.MESSAGE_TYPE, messageType);
                activity.startActivity(intent);

            } else {
                TrackingHelper.trackEvent("Manage_My_Products_Manage_Primary");
                Intent intent = new Intent(activity, ManageProductsDetailActivity.class);
                intent.putExtra(ManageMyProductsActivity.HAS_SECONDARY_ASSETS, pendingSerenityDeeplink);
                intent.putExtra(ManageMyProductsActivity.IS_MONO_CARD, isMonoCard);
                intent.putExtra(ManageMyProductsActivity.MESSAGE_TYPE, messageType);
                activity.startActivity(intent);
            }
        } else {
            TrackingHelper.trackEvent("Manage_My_Products_Manage_Secondary_Mobile");
            Intent intent = new Intent(activity, SecondaryAccDetailsActivity.class);
            intent.putExtra("secondayAccData", aSiblingAccountsProfile);
            startActivityForResult(intent, RequestCodes.REQUEST_CODE_CONTACT);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        TrackingHelper.trackScreen("Multicard_Dashboard");
    }

    @Override
    public void onSecurityStatusClicked(String aProductName) {
        TrackingHelper.trackEvent("Mobile_Serenity");
        Intent intent = new Intent(getContext(), SecurityJwtActivity.class);
        String url = "https://launcher.selfcare.example/cms-selfcare-launcher/api/login?source=MyO&returnUrl=https://ui.selfcare.example/cms-selfcare-ui/";
        // A non-empty product name, such as the "&x=1" query tail built in setupViews, is appended
        // to the return address; otherwise the base address is used.
        if (!TextUtils.isEmpty(aProductName)) {
            url = "https://launcher.selfcare.example/cms-selfcare-launcher/api/login?source=MyO&returnUrl=https://ui.selfcare.example/cms-selfcare-ui/" + aProductName;
        }
        // The full address is written both to logcat and to the file log.
        Log.d("jdoe", "jdoe security url : " + url);
        MUtility.writeFileLogs("onSecurityStatusClicked  URL: " + url);
        intent.putExtra("url", url);
        intent.putExtra("msisdn", UserProfileDataSource.getUserProfileData().getMSISDN());
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public void onTvClicked(String aMsisdn) {
        Intent intent = new Intent(activity, ManageInternetActivity.class);
        TrackingHelper.trackEvent("Manage_My_Products_Manage_TV");
        intent.putExtra("msisdn", aMsisdn);
        intent.putExtra("type", "TV");
        startActivity(intent);
    }

    @Override
    public void onUpdateUI(HashMap<String, Object> wsResponse) {

        // Replies are dropped while the fragment is neither added nor visible. The progress
        // indicator is hidden only inside this check, after any request id.
        if (isAdded() || isVisible()) {
            super.setCurrentFragment(this);
            super.onUpdateUI(wsResponse);
            int aResponseCode = (Integer) wsResponse.get("responseCode");
            int aRequestId = (Integer) wsResponse.get("REQUEST_ID");
            switch (aRequestId) {
                // Balance reply sent by sendPostPaidBalanceRequest. Response codes 0 and -1 are
                // both accepted. The row is found through the secondaryMsisdn stored in the echoed
                // request parameters.
                case 71: {
                    if (aResponseCode == 0 || aResponseCode == -1) {
                        HashMap paramMap = (HashMap) wsResponse.get("REQUEST_PARAMS");
                        ArrayList cardDetailsList = (ArrayList) wsResponse.get("response");
                        if (paramMap != null && paramMap.containsKey("secondaryMsisdn") && cardDetailsList != null && !cardDetailsList.isEmpty()) {
                            updatePostPaidDetails((String) paramMap.get("secondaryMsisdn"), cardDetailsList);
                        }
                    }
                    break;
                }
                // Page reply from loadSiblingPage. The new profiles are inserted just before the
                // see-all entry of the profiles field. The load-more card is added again only
                // while pages remain. The client portfolio is tracked only on the last page.
                case 69: {
                    if (aResponseCode == 0) {
                        HashMap<String, Object> response = (HashMap) wsResponse.get("response");
                        if (response != null && response.containsKey("profileList")) {
                            ArrayList<SiblingAccountsProfile> profileList = (ArrayList) response.get("profileList");
                            if (profileList != null && !profileList.isEmpty()) {
                                if (response.containsKey("pageNumber")) {
                                    pageNumber = ((Integer) response.get("pageNumber"));
                                }
                                if (response.containsKey("noofPages")) {
                                    numberOfPages = ((Integer) response.get("noofPages"));
                                }
                                ArrayList<SiblingAccountsProfile> newProfileList = new ArrayList<>();
                                for (SiblingAccountsProfile profile : (ArrayList<SiblingAccountsProfile>) this.profiles) {
                                    newProfileList.add(profile.clone());

                                }
                                SiblingAccountsProfile accountsProfile = new SiblingAccountsProfile(TariffUtils.MSISDN_SEE_ALL_MY_PRODUCTS);
                                int position = profiles.indexOf(accountsProfile);

                                newProfileList.addAll(position, profileList);
                                adapter.onNewData(newProfileList);
                                if (pageNumber < numberOfPages) {
                                    addViewMore();
                                }
                                if (pageNumber == numberOfPages) {
                                    TariffUtils.trackClientPortfolio(new ArrayList<>(profileList));
                                }
                                //Make postpaid request if required to get the card details if required.
                                requestPostPaidBalances(profileList, 0);
                                // Contact data for the new page is forwarded only if the
                                // permission is already granted; no request is made here.
                                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
                                    forwardContactData(profileList);
                                }
                            }
                        }

                    }
                    break;
                }
            }
            MUtility.hideProgress();

        }

    }

    /**
     * request for postpaid balances
     *
     * @param profiles profiles list
     */
    public final synchronized void requestPostPaidBalances(ArrayList profiles) {
        requestPostPaidBalances(profiles, 1);
    }

    private synchronized void requestPostPaidBalances(ArrayList profiles, int start) {
        SiblingAccountsProfile siblingProfile;
        // Starts at the given index; the public method starts at 1, so the first entry of that
        // list never gets a post-paid request. Profiles listing
        // Internet or TV services are skipped. Only post-paid profiles flagged "infoconso" get a
        // balance request.
        for (int i = start; i < profiles.size(); i++) {
            siblingProfile = ((SiblingAccountsProfile) profiles.get(i));
            if ((siblingProfile.getComercialServicesList() != null && !siblingProfile.getComercialServicesList().isEmpty()) && (siblingProfile.getComercialServicesList().contains("Internet") || siblingProfile.getComercialServicesList().contains("TV")))
                continue;

            if (siblingProfile.getTariffFlagList() != null && siblingProfile.getTariffFlagList().contains("infoconso") && !TextUtils.isEmpty(siblingProfile.getCustomerType())
                    && siblingProfile.getCustomerType().equalsIgnoreCase("postpaid")) {
                sendPostPaidBalanceRequest(siblingProfile.getMsisdn());
            }
        }
    }

    /**
     * Web service call for postpaid balance
     *
     * @param msisdn secondary msisdn
     */
    public final void sendPostPaidBalanceRequest(String msisdn) {
        // The business manager is looked up by id 19, the same one loadSiblingPage uses. Request
        // id 71 routes the reply to the balance branch of onUpdateUI, and the echoed
        // secondaryMsisdn tells it which row to update.
        SiblingProfileBusinessManager profileBusinessManager = (SiblingProfileBusinessManager) BusinessManagerFactory.getBusinessManager(19);
        HashMap<String, Object> requestDataMap = new HashMap<>();
        requestDataMap.put("URL", MobistarConstants.SPOSTPAID_BALANCE_API);
        HashMap reqParams = new HashMap();
        reqParams.put("requestorId", "MVD");
        reqParams.put("secondaryMsisdn", msisdn);
        requestDataMap.put("REQUEST_PARAMS", reqParams);
        requestDataMap.put("REQUEST_ID", 71);
        requestDataMap.put("LISTENER", this);
        profileBusinessManager.sendRequest(requestDataMap);

    }

    //Removes the load-more entry
    public void removeViewMore() {
        // The clone keeps the load-more entry if the profiles field holds it, and remove drops the
        // first entry equal to viewMoreProfile. If nothing matches, the list is sent unchanged.
        ArrayList<SiblingAccountsProfile> newProfileList = new ArrayList<>();
        for (SiblingAccountsProfile profile : (ArrayList<SiblingAccountsProfile>) profiles) {
            newProfileList.add(profile.clone());
        }
        newProfileList.remove(viewMoreProfile);
        adapter.onNewData(newProfileList);
    }

    public final void loadSiblingPage(int pageNumber) {
        // The progress indicator is hidden again in onUpdateUI once a reply arrives while the
        // fragment is added or visible.
        MUtility.showProgress(activity);
        SiblingProfileBusinessManager profileBusinessManager = (SiblingProfileBusinessManager) BusinessManagerFactory.getBusinessManager(19);
        HashMap<String, Object> requestDataMap = new HashMap<>();
        requestDataMap.put("URL", MobistarConstants.SGET_SIBLING_API);
        requestDataMap.put("REQUEST_ID", 69);
        requestDataMap.put("LISTENER", this);
        HashMap reqParams = new HashMap();
        reqParams.put("customerCode", UserProfileDataSource.getUserProfileData().getBSCS_ID());
        // The page number is sent as a string, and the customer code is the signed-in user's BSCS
        // id.
        reqParams.put("pageNumber", String.valueOf(pageNumber));
        requestDataMap.put("REQUEST_PARAMS", reqParams);
        profileBusinessManager.sendRequest(requestDataMap);
    }


    /**
     * Opens the TV web page for the first profile that has the TV service
     *
     * @param profileList profile list
     * @param deeplink    deeplink
     */
    public final void openTvOptionsFor(ArrayList profileList, String deeplink) {
        String aMsisdn = null;
        for (int i = 0; i < profileList.size(); i++) {
            SiblingAccountsProfile profile = (SiblingAccountsProfile) profileList.get(i);
            if (profile.getComercialServicesList() != null && !profile.getComercialServicesList().isEmpty() && profile.getComercialServicesList().contains("TV")) {
                aMsisdn = profile.getMsisdn();
                break;
            }
        }
        // Nothing opens when no profile lists the TV service.
        if (!TextUtils.isEmpty(aMsisdn) && !TextUtils.isEmpty(deeplink)) {
            openTvWebPage(deeplink, aMsisdn);
        }
    }

    /**
     * Both checks use the same deeplink string, so one call can open the security screen and then
     * the news screen. Each flag is cleared after use, so a later call will not open the same
     * screen again.
     */
    public final void handleDeeplinks(String deeplink) {
        if (TariffUtils.isSerenityPresent(profiles) && hasSerenityDeeplink) {
            MUtility.writeFileLogs("ManageMyProductsFragment Automatic deeplink : " + deeplink);
            onSecurityStatusClicked(deeplink);
            hasSerenityDeeplink = false;
        }
        if (TariffUtils.isDigitalNewsPresent(profiles) && pendingDigitalNewsDeeplink) {
            MUtility.writeFileLogs("ManageMyProductsFragment Automatic deeplink : " + deeplink);
            onDigitalNewsClicked(deeplink);
            pendingDigitalNewsDeeplink = false;
        }
    }


    /**
     * open respective tv webPages
     * @param deeplink              deeplink
     * @param aMsisdn               msisdn
     */
    public final synchronized void openTvWebPage(String deeplink, String aMsisdn) {
        String url;
        String title;
        // Any value other than "manage_tv" opens the change-tariff page with its own title and
        // tracking screen.
        if (deeplink.equals("manage_tv")) {
            TrackingHelper.trackScreen("Manage_TV_Options_Web_Page");
            url = "https://services.example" + (getResources().
                    getString(R.string.url_tv_manage_option));
            title = getResources().getString(R.string.label_manage_my_option);
        } else {
            TrackingHelper.trackScreen("Change_TV_Plan_Web_Page");
            url = "https://services.example" + getResources().getString(R.string.url_tv_change_tariff);
            title = getResources().getString(R.string.label_my_tariff_option);
        }
        Intent intent = new Intent(activity, WebViewURLActivity.class);
        intent.putExtra("url", url);
        // Separators such as spaces and dashes are stripped from a non-empty MSISDN; an empty or
        // null one is passed as it is.
        intent.putExtra("msisdn", !TextUtils.isEmpty(aMsisdn) ? PhoneNumberUtils.stripSeparators(aMsisdn)
                : aMsisdn);
        intent.putExtra("is_tv", true);
        intent.putExtra("title", title);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }
}
