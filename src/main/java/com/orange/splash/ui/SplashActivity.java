/*
 * Splash screen that gets the user's profile and then hands off to the main screen. In production
 * it authenticates, directly when a token is stored, otherwise only with a matching SIM or in mock
 * mode; when neither online mode nor production is set, customer-type buttons call
 * sendProfileRequest instead. The profile response reaches onUpdateUI, which stores tariff-flag
 * and payment state, then shows a no-access dialog, posts an ErrorDialogTask, or calls
 * fetchJwtToken. A token leads through getFeatureFlags to fetchUsageData, an empty or missing
 * token goes straight to fetchUsageData, and onDataAvailable opens MainActivity with the stored
 * deeplink and finishes this activity.
 */
package com.orange.splash.ui;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.orange.application.MMApplication;
import com.orange.database.UserProfileDataSource;
import com.orange.esim.repositories.ResourceR;
import com.orange.featureflag.view.FeatureFlagViewModel;
import com.orange.general.enums.Subscription;
import com.orange.general.interfaces.DataListener;
import com.orange.general.state.B2bState;
import com.orange.general.state.MainState;
import com.orange.general.state.PRState;
import com.orange.general.state.PaymentType;
import com.orange.general.ui.BaseActivity;
import com.orange.home.ApiError;
import com.orange.home.data.HomeDataManager;
import com.orange.home.models.HomeFeedData;
import com.orange.home.ui.MainActivity;
import com.orange.jwttoken.listeners.JwtTokenListener;
import com.orange.managers.BusinessManagerFactory;
import com.orange.managers.MainBusinessManager;
import com.orange.models.UserProfileModel;
import com.orange.myorange.obe.BuildConfig;
import com.orange.myorange.obe.R;
import com.orange.myorange.obe.databinding.ActivitySplashBinding;
import com.orange.utils.GetsAndSets;
import com.orange.utils.MUtility;
import com.orange.utils.MobistarConstants;
import com.orange.utils.TrackingHelper;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.zip.GZIPInputStream;

public class SplashActivity extends BaseActivity implements DataListener<HomeFeedData>, JwtTokenListener {

    public static final String MSISDN = "msisdn";
    /**
     * Main-thread handler that onUpdateUI uses to post ErrorDialogTask; onCreate creates it before
     * any request is sent, and the logo timer there uses a separate local Handler.
     */
    public Handler handler;
    public Button goButton, prepaidButton, postpaidButton, hybridButton;
    public EditText msisdnEditText;
    public ActivitySplashBinding binding;
    /**
     * Set by onUpdateUI when the profile has a NoAccess flag; nothing in this class resets it, so
     * a later response on the same instance still shows the no-access dialog.
     */
    public boolean noAccess = false;
    /**
     * Set by onUpdateUI for a type other than PREPAID, POSTPAID or HYBRID; it is never reset
     * either.
     */
    public boolean unknownCustomerType = false;
    public ImageView logoImage;
    /**
     * Replaced in onCreate by the launch intent's extra, which is null when the extra is absent,
     * and passed on by openMainScreen.
     */
    public String deeplink = "";

    /**
     * Static entry points that drive a given instance: this one sends the profile request with an
     * optional type, and proceedWithProfile resumes at the JWT step, as ErrorDialogClickListener
     * does.
     */
    public static void requestProfile(final SplashActivity activity, final String customerType) {
        activity.sendProfileRequest(customerType);
    }

    public static void proceedWithProfile(final SplashActivity activity, final UserProfileModel profile) {
        activity.fetchJwtToken(profile);
    }

    /**
     * Must run after binding is inflated in onCreate, because the mode setup there uses these
     * cached views at once.
     */
    private void bindViews() {
        goButton = binding.buttonGo;
        logoImage = binding.imageviewLogo;
        prepaidButton = binding.buttonShowPrepaid;
        postpaidButton = binding.buttonShowPostpaid;
        hybridButton = binding.buttonShowHybrid;
        msisdnEditText = binding.edittextMsisdn;
    }

    public void showPostpaid(View view) {
    }

    public void showPrepaid(View view) {
    }

    /**
     * The deeplink extra set here is read back in onCreate and reaches MainActivity once loading
     * completes.
     */
    public static Intent getIntent(final Context context, final String deeplink) {
        final Intent intent = new Intent(context, SplashActivity.class);
        intent.putExtra(MainActivity.EXTRA_DEEPLINK, deeplink);
        return intent;
    }

    /**
     * getJwtToken gets this activity as JwtTokenListener, so the outcome returns through
     * onJwtTokenAvailable or onJwtTokenNotAvailable.
     */
    public final void fetchJwtToken(final UserProfileModel profile) {
        final HomeDataManager dataManager = new HomeDataManager(SplashActivity.this, profile, SplashActivity.this);
        dataManager.getJwtToken(this);
    }

    /**
     * REQUEST_ID 2 is the id that onUpdateUI and sendCurrentRequest treat as the profile request;
     * the type key is left out when customerType is null, as in the MSISDN and resend paths, and
     * this activity goes in as LISTENER.
     */
    public final void sendProfileRequest(final String customerType) {
        final HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("URL", MobistarConstants.SUSER_PROFILE_API);
        hashMap.put("REQUEST_ID", 2);
        if (customerType != null) {
            hashMap.put("type", customerType);
        }
        hashMap.put("LISTENER", this);
        final MainBusinessManager businessManager = (MainBusinessManager) BusinessManagerFactory.getBusinessManager(0);
        businessManager.sendRequest(hashMap);
    }

    /**
     * Finishing after the start takes the splash off the back stack; the subscription comes from
     * the feed, e.g. NOSIM for the feed onCreate builds when no matching SIM is found.
     */
    public final void openMainScreen(final HomeFeedData data) {
        MainActivity.start(SplashActivity.this, data, data.getSubscription(), deeplink);
        finish();
    }

    /**
     * Sends up to two events: TP_ plus the tariff display name when that is non-empty, then one
     * customer-type event. PREPAID gives Prepaid; POSTPAID without a group gives a
     * payment-responsible or non-responsible event; POSTPAID in group B2B gives a split or
     * non-split biller event; any other type or group sends no type event. Example: POSTPAID, no
     * group, payment responsible TRUE and plan Go send TP_Go, then Postpaid_Payment_Responsible.
     */
    public final void trackProfileEvents(final UserProfileModel profileModel) {
        if (profileModel != null && profileModel.getCustomerType() != null) {
            String event = "";
            if (!TextUtils.isEmpty(profileModel.getTariffPlanDisplayName())) {
                event = profileModel.getTariffPlanDisplayName();
            }
            if (!TextUtils.isEmpty(event)) {
                TrackingHelper.trackEvent("TP_" + event);
            }
            if (profileModel.getCustomerType().equalsIgnoreCase("PREPAID")) {
                event = "Prepaid";
                TrackingHelper.trackEvent(event);
            } else {
                if (profileModel.getCustomerType().equalsIgnoreCase("POSTPAID") && profileModel.getCustomerGroup() == null) {
                    if (profileModel.getmPaymentResponsible() != null && profileModel.getmPaymentResponsible().equalsIgnoreCase("true")) {
                        event = "Postpaid_Payment_Responsible";
                        TrackingHelper.trackEvent(event);
                    } else {
                        event = "Postpaid_Non_Payment_Responsible";
                        TrackingHelper.trackEvent(event);
                    }
                } else {
                    if (profileModel.getCustomerType().equalsIgnoreCase("POSTPAID") && profileModel.getCustomerGroup() != null) {
                        if ("B2B".equals(profileModel.getCustomerGroup())) {
                            // A B2B profile without a tariff flag list is treated as having no
                            // flags here.
                            final List<String> tariffFlagList = profileModel.getTariffFlagList() != null ? Arrays.asList(profileModel.getTariffFlagList()) : Arrays.<String>asList();
                            // This match is case-sensitive, while applyProfileFlags ignores case,
                            // so a flag spelled Invoice enables invoices there but counts as
                            // non-split here.
                            if (tariffFlagList.contains("invoice")) {
                                event = "B2B_Split_Biller";
                                TrackingHelper.trackEvent(event);
                            } else {
                                event = "B2B_Non_Split_Biller";
                                TrackingHelper.trackEvent(event);
                            }
                        }
                    }
                }
            }
        }
    }

    public final void handleDataError(final String errorMessage) {
        // Load failures are not reported on the splash screen.
    }

    /**
     * This activity is passed as the manager's listener; as DataListener of HomeFeedData, its
     * onDataAvailable opens the main screen and onDataFailedToLoad goes to handleDataError.
     */
    public final void fetchUsageData(final UserProfileModel userProfileModel) {
        final HomeDataManager dataManager = new HomeDataManager(SplashActivity.this, userProfileModel, SplashActivity.this);
        dataManager.getUsageApiData();
    }

    /**
     * finish also runs after the default handling, so the splash closes even if the base class
     * handles back differently.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP_MR1)
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must come before setContentView, since Android rejects window feature requests once
        // content is set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // Resets this stored setting to 0 on every splash launch.
        MUtility.setSetting(SplashActivity.this, "mSelectedPosition", 0);

        binding = ActivitySplashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        handler = new Handler();

        bindViews();

        // Scales the logo from nothing to full size around its centre over 700 ms; fillAfter keeps
        // the final size once it ends.
        final Animation zoomAnim = new ScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        zoomAnim.setDuration(700);
        zoomAnim.setFillAfter(true);

        logoImage.startAnimation(zoomAnim);

        // This local handler hides the field of the same name; its 700 ms delay matches the
        // animation, so the image changes as the zoom ends.
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                logoImage.setImageResource(R.drawable.ic_orange);
            }
        }, 700);

        deeplink = getIntent().getStringExtra(MainActivity.EXTRA_DEEPLINK);

        // In online mode outside production, no authentication or request starts here; only the
        // three type buttons are hidden.
        if (MobistarConstants.MODE_ONLINE || MobistarConstants.IS_PRODUCTION) {

            if (MobistarConstants.IS_PRODUCTION) {
                goButton.setVisibility(Button.GONE);
                msisdnEditText.setVisibility(EditText.GONE);

                final String token = MUtility.getSetting(this, "authenticationToken", "");

                // A non-empty stored token skips the SIM check and authenticates directly.
                if (token.isEmpty()) {
                    SubscriptionManager subscriptionManager = SubscriptionManager.from(this);
                    // Without READ_PHONE_STATE the subscription list cannot be read, so onCreate
                    // returns here without authenticating, navigating or hiding the type buttons.
                    if (ContextCompat.checkSelfPermission(this,Manifest.permission.READ_PHONE_STATE) !=  PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                    List<SubscriptionInfo> subscriptionInfoList = subscriptionManager.getActiveSubscriptionInfoList();

                    // Authenticate when a SIM of the home network is present, otherwise only in mock mode
                    boolean startAuthentication = BuildConfig.MOCK_MODE;
                    if (subscriptionInfoList != null && subscriptionInfoList.size() > 0) {
                        Iterator<SubscriptionInfo> iterator = subscriptionInfoList.iterator();
                        while (iterator.hasNext()) {
                            final SubscriptionInfo next = iterator.next();
                            // MCC and MNC ints are joined as decimal text with no padding, e.g.
                            // MCC 123 and MNC 5 give 1235; the first matching subscription ends
                            // the scan.
                            String mccMnc = "" + next.getMcc() + next.getMnc();
                            if (mccMnc.equals("20610")){
                                startAuthentication = true;
                                break;
                            }
                        }
                    }

                    if (startAuthentication) {
                        // setCurrentActivity registers this activity with the base class before
                        // authenticate starts.
                        super.setCurrentActivity(this);
                        super.authenticate();
                    }else{
                        // With no matching SIM outside mock mode, the user goes straight to the
                        // main screen with a NOSIM feed and an empty ApiError, and no profile is
                        // requested.
                        openMainScreen(new HomeFeedData(Subscription.NOSIM, null,null,null,null,null,null, new ApiError()));
                    }
                }else{
                    super.setCurrentActivity(this);
                    super.authenticate();
                }
            }

            prepaidButton.setVisibility(Button.GONE);
            postpaidButton.setVisibility(Button.GONE);
            hybridButton.setVisibility(Button.GONE);

        } else {

            prepaidButton.setVisibility(Button.VISIBLE);
            postpaidButton.setVisibility(Button.VISIBLE);
            hybridButton.setVisibility(Button.VISIBLE);
            goButton.setVisibility(Button.GONE);
            msisdnEditText.setVisibility(EditText.GONE);

            // Each type button records network type 1, 2 or 3 in the shared constant, then
            // requests a profile of that type.
            prepaidButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MobistarConstants.TYPE_OF_NETWORK = 1;

                    sendProfileRequest("Prepaid");
                }
            });

            postpaidButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MobistarConstants.TYPE_OF_NETWORK = 2;

                    sendProfileRequest("Postpaid");
                }
            });

            hybridButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MobistarConstants.TYPE_OF_NETWORK = 3;

                    sendProfileRequest("Hybrid");
                }
            });

            goButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final String msisdn = msisdnEditText.getText().toString();
                    UserProfileModel profile = UserProfileDataSource.getUserProfileData();
                    // Preferences are wiped only when a stored profile has a different MSISDN,
                    // compared ignoring case; with the same number or no stored profile, all
                    // settings stay.
                    if (profile != null && profile.getMSISDN() != null && !msisdn.equalsIgnoreCase(profile.getMSISDN())) {
                        // Keep language, profile key and download time across the preference reset
                        String defaultLang = MUtility.getSetting(SplashActivity.this, "contentLang", "en");
                        String lastKey = MUtility.getSetting(SplashActivity.this, "profileKey", null);
                        // With no stored download time, the current time is written back after the
                        // wipe.
                        String lastDownloadedTime = MUtility.getSetting(SplashActivity.this, "contentDownloaded", "" + new Date().getTime());
                        MUtility.deletePreferences(MMApplication.getInstance().getApplicationContext());
                        MUtility.setSetting(SplashActivity.this, "contentLang", defaultLang);
                        MUtility.setSetting(SplashActivity.this, "contentDownloaded", lastDownloadedTime);
                        MUtility.setSetting(SplashActivity.this, "profileKey", lastKey);
                    }
                    // The entered MSISDN is stored as the authentication token, and the profile is
                    // then requested without a type.
                    MUtility.setSetting(SplashActivity.this, "authenticationToken", msisdn);


                    sendProfileRequest(null);


                }
            });
            new GetsAndSets();
            // App language comes from the lang setting, defaulting to en, and the More info text
            // is loaded from the bundled asset, both only in this mode.
            GetsAndSets.setAppLang(MUtility.getSetting(SplashActivity.this,
                    "lang", "en"));
            new GetsAndSets().setMoreinfoCOntent(readFromAssertMoreINfo());
        }
    }

    /**
     * The status code is dropped and only the message reaches handleDataError, so a failed load
     * leaves the user on the splash screen.
     */
    @Override
    public void onDataFailedToLoad(int statusCode, String status) {
        handleDataError(status);
    }

    @Override
    public void onDestroy() {

        super.onDestroy();

    }

    /**
     * A non-empty token loads feature flags first; an empty one goes straight to usage data, as in
     * onJwtTokenNotAvailable. Both read the stored profile, not the one given to fetchJwtToken,
     * and do nothing when none is stored.
     */
    @Override
    public void onJwtTokenAvailable(final String token) {
        if (!android.text.TextUtils.isEmpty(token)) {
            getFeatureFlags(token);
        } else {
            final UserProfileModel userProfileModel = UserProfileDataSource.getUserProfileData();
            if (userProfileModel != null) {
                fetchUsageData(userProfileModel);
            }
        }
    }

    @Override
    public void onJwtTokenNotAvailable() {
        final UserProfileModel userProfileModel = UserProfileDataSource.getUserProfileData();
        if (userProfileModel != null) {
            fetchUsageData(userProfileModel);
        }
    }

    @Override
    public void onPause() {
        super.onPause();


    }

    @Override
    public void onResume() {
        super.onResume();
        TrackingHelper.trackScreen("Splash");
    }

    /**
     * Tariff flags are cleared first so flags from an earlier profile do not survive; they are set
     * only for PREPAID, POSTPAID or HYBRID, matched case-insensitively. Assumes a non-null
     * customer type; a null flag list sets no flags.
     */
    public final void applyProfileFlags(final UserProfileModel model) {
        boolean enabledCustomerType =
                (model.getCustomerType().equalsIgnoreCase("PREPAID")
                        || model.getCustomerType().equalsIgnoreCase("POSTPAID")
                        || model.getCustomerType().equalsIgnoreCase("HYBRID")
                );
        B2bState.clearTariffFlags(SplashActivity.this);

        if (enabledCustomerType && model.getTariffFlagList() != null) {
            String[] TariffFlags = model.getTariffFlagList();
            // Each flag is checked against all five names ignoring case, so order and duplicates
            // do not matter; other flags such as NoAccess are ignored here and handled in
            // onUpdateUI.
            for (String TariffFlag : TariffFlags) {
                if ("infoconso".equalsIgnoreCase(TariffFlag)) {
                    B2bState.setUsageEnabled(SplashActivity.this, true);
                }
                if ("invoice".equalsIgnoreCase(TariffFlag)) {
                    B2bState.setInvoicesEnabled(SplashActivity.this, true);
                }
                if ("hand".equalsIgnoreCase(TariffFlag)) {
                    B2bState.setLoyaltyEnabled(SplashActivity.this, true);
                }
                if ("AddOption".equalsIgnoreCase(TariffFlag)) {
                    B2bState.setAddOptionEnabled(SplashActivity.this, true);
                }
                if ("ViewOption".equalsIgnoreCase(TariffFlag)) {
                    B2bState.setMyOptionsEnabled(SplashActivity.this, true);
                }
            }
        }
        // The group and payment responsibility are stored for every customer type, not just the
        // three flag-enabled ones, and the group may be null.
        MainState.customerGroup = model.getCustomerGroup();

        // Only the string true, in any case, counts as payment responsible; null or any other
        // value stores false, replacing the previous profile's value.
        if (model.getmPaymentResponsible() != null && model.getmPaymentResponsible().equalsIgnoreCase("true")) {
            PRState.paymentResponsible = true;
        } else {
            PRState.paymentResponsible = false;
        }
    }

    /**
     * Request 1 goes wholly to the base class, and ids other than 1 and 2 are ignored. For the
     * profile request, codes 0 and -1 continue, -2 goes to the base class after this activity is
     * registered, and any other code is dropped.
     */
    @Override
    public void onUpdateUI(final HashMap<String, Object> hashMap) {
        int respCode = (Integer) hashMap.get("responseCode");
        int requestId = (Integer) hashMap.get("REQUEST_ID");

        if (requestId == 1) {
            super.onUpdateUI(hashMap);
            return;
        }

        if (requestId != 2) {
            return;
        }

        if (respCode != 0 && respCode != -1) {
            if (respCode == -2) {
                super.setCurrentActivity(this);
                super.onUpdateUI(hashMap);
            }
            return;
        }

        final UserProfileModel model = (UserProfileModel) hashMap.get("response");
        // Runs before the null check because trackProfileEvents checks for a null model and type
        // itself.
        trackProfileEvents(model);

        // A missing profile or customer type ends the flow in handleDataError, leaving the splash
        // on screen.
        if (model == null || model.getCustomerType() == null) {
            handleDataError((String) hashMap.get("errorMessage"));
            return;
        }

        applyProfileFlags(model);

        // NoAccess is matched ignoring case, and one match is enough.
        String[] profileTariffFlags = model.getTariffFlagList();
        if (profileTariffFlags != null) {
            for (int i = 0; i < profileTariffFlags.length; i++) {
                if ("NoAccess".equalsIgnoreCase(profileTariffFlags[i])) {
                    noAccess = true;
                    break;
                }
            }
        }
        PaymentType.paymentType = model.getPaymentType();

        if (!model.getCustomerType().equalsIgnoreCase("PREPAID")
                && !model.getCustomerType().equalsIgnoreCase("POSTPAID")
                && !model.getCustomerType().equalsIgnoreCase("HYBRID")) {
            unknownCustomerType = true;
        }

        // A blocked profile shows the no-access dialog and stops. Otherwise, code -1 shows the
        // response's error message first and resumes with fetchJwtToken when OK is tapped, while
        // code 0 goes to fetchJwtToken at once. Example: a PREPAID profile with code -1 and flags
        // [infoconso] posts ErrorDialogTask.
        if (noAccess || unknownCustomerType) {
            MUtility.showErrorDialog(this, getString(R.string.noaccess), null);
        } else {
            if (respCode == -1) {
                // Posting to the handler created in onCreate defers the dialog to a later pass of
                // the main loop.
                if (handler != null) {
                    handler.post(new ErrorDialogTask(this, hashMap, model));
                }
            } else {
                fetchJwtToken(model);
            }
        }
    }

    /**
     * Forwards straight to the base onUpdateUI, skipping this class's request-id and response-code
     * checks.
     */
    @Override
    public void passResultToSuper(final HashMap<String, Object> hashMap) {
        super.onUpdateUI(hashMap);
    }

    /**
     * Reads the whole gzip-compressed asset into memory, inflates it, decodes it with the platform
     * default charset and joins its lines with no separator, so line breaks are lost. Any
     * exception is swallowed, and the text read so far, possibly empty, is returned.
     */
    public String readFromAssertMoreINfo() {
        String line;
        StringBuilder stringBuilder = new StringBuilder();
        try {
            InputStream iS = getAssets().open("getMoreInfoContent_FR.txt");
            byte[] buffer = new byte[iS.available()];
            ByteArrayOutputStream bAos = new ByteArrayOutputStream();
            int pas;
            while ((pas = iS.read(buffer)) != -1) {
                bAos.write(buffer, 0, pas);
            }
            byte[] bs = bAos.toByteArray();
            ByteArrayInputStream bAis = new ByteArrayInputStream(bs);
            GZIPInputStream gZIS = new GZIPInputStream(bAis);
            InputStreamReader iSR = new InputStreamReader(gZIS);
            BufferedReader bReaderDe = new BufferedReader(iSR);
            while ((line = bReaderDe.readLine()) != null) {
                stringBuilder.append(line);
            }
            // Closing the gzip stream also closes the reader chain's byte-array source under it.
            gZIS.close();
        } catch (Exception e) {

        }
        return stringBuilder.toString();
    }

    /**
     * Only request 2 is resent, and always without a customer type, so a type chosen with a button
     * is not repeated.
     */
    @Override
    public void sendCurrentRequest(int requestId) {

        if (requestId == 2) {
            sendProfileRequest(null);
        }
    }

    @Override
    public void onDataAvailable(HomeFeedData feedData) {
        openMainScreen(feedData);
    }

    /**
     * The resource is not inspected, so usage data loads for the stored profile whatever the flag
     * result; nothing happens when no profile is stored.
     */
    public final void onFeatureFlagsLoaded(final ResourceR resource) {
        final UserProfileModel profileModel = UserProfileDataSource.getUserProfileData();
        if (profileModel != null) {
            fetchUsageData(profileModel);
        }
    }

    public void getFeatureFlags(final String jwtToken) {
        MUtility.writeFileLogs("method getFeatureFlags");
        FeatureFlagViewModel featureFlagViewModel = new FeatureFlagViewModel();
        // The LiveData observer is tied to this activity's lifecycle, so results are not delivered
        // after the activity is destroyed.
        featureFlagViewModel.getFeatureFlags(this, jwtToken).observe(this, resource -> onFeatureFlagsLoaded(resource));
    }

    /**
     * Clears the stored authentication token and cookie type so the next authenticate does not
     * reuse them, then starts authentication again.
     */
    @Override
    public void onAuthError() {
        MUtility.removeFromSetting(this, "authenticationToken");
        MUtility.removeFromSetting(this, "cookieType");
        MUtility.writeFileLogs("SplashActivity removeFromSetting MobistarConstants.AUTHENTICATION_TOKEN, MobistarConstants.COOKIE_TYPE");
        super.authenticate();
    }
}
