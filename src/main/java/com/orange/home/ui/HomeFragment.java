/*
 * Builds the home screen: a header with the formatted number and first name, and a RecyclerView
 * feed drawn by HomeAdapter. onCreateView shows the feed data passed in the arguments at once,
 * then asks HomeDataManager for a JWT token and service data. Results return through
 * onDataAvailable and onJwtTokenAvailable, which merge the cached token, incident banner and SMS
 * info into the adapter. The flags smsCountPending and nbaRefreshPending record why a token was
 * requested, so the single token callback can route to an SMS reload, an NBA banner refresh, or
 * the full banner-and-SMS load. Card clicks go to the hosting activity, and scroll listeners go to
 * HomeFeedScroller.
 */
package com.orange.home.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.orange.database.UserProfileDataSource;
import com.orange.esim.repositories.ResourceR;
import com.orange.general.enums.AccessProfile;
import com.orange.general.enums.Feature;
import com.orange.general.enums.FeatureState;
import com.orange.general.interfaces.DataListener;
import com.orange.general.state.MainState;
import com.orange.general.ui.AbstractRequestFragment;
import com.orange.home.data.FeatureAccessDataManager;
import com.orange.home.data.HomeDataManager;
import com.orange.home.feed.HomeAdapter;
import com.orange.home.feed.HomeFeedDecoration;
import com.orange.home.listeners.FeedScrollListener;
import com.orange.home.listeners.FeedScrollProgressListener;
import com.orange.home.listeners.HomeFeedClickListener;
import com.orange.home.listeners.HomeFeedListener;
import com.orange.home.listeners.NBAAvailableListener;
import com.orange.home.models.HomeFeedData;
import com.orange.home.ui.views.NBADetailsBottomSheet;
import com.orange.incidentbanner.Utils;
import com.orange.incidentbanner.view.IncidentBannerViewModel;
import com.orange.jwttoken.listeners.JwtTokenListener;
import com.orange.models.AvailableSmsModel;
import com.orange.models.BannerModel;
import com.orange.models.InvoiceModel;
import com.orange.models.PostpaidDetailsModel;
import com.orange.models.UserProfileModel;
import com.orange.myorange.obe.databinding.FragmentHomeBinding;
import com.orange.smscallmeback.view.SmsCallBackViewModel;
import com.orange.usage.models.UsageHeaderData;
import com.orange.usage.postpaid.ui.OutOfBundleActivity;
import com.orange.usage.utils.UsageUtils;
import com.orange.utils.DateUtils;
import com.orange.utils.MUtility;
import com.orange.utils.NBAUtils;
import com.orange.utils.TealiumHelper;
import com.orange.utils.TrackingHelper;
import com.v3d.eps.R;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.HomeFeedScroller;

/**
 * The home fragment, showing the user header and the home feed.
 */
public class HomeFragment extends AbstractRequestFragment implements HomeFeedListener, DataListener<HomeFeedData>, SwipeRefreshLayout.OnRefreshListener, JwtTokenListener, NBAAvailableListener {

    /**
     * Home API handler
     */
    public HomeDataManager homeDataManager;
    /**
     * Home feed data model
     */
    public HomeFeedData homeFeedData;

    /**
     * ui elements
     */
    public FragmentHomeBinding binding;
    /**
     * Views taken from the binding in onCreateView. They are null before it runs, which is why
     * configureRefreshLayout checks them.
     */
    public RecyclerView recyclerHome;
    public SwipeRefreshLayout swipeRefresh;
    public View statusDummyView;
    public View toolbarInnerLayout;

     /**
     * Logged user profile
     */
    public UserProfileModel userProfile;
    /**
     * Set in onAttach to the hosting activity rather than the passed context, so
     * getFeedClickListener can test the activity for HomeFeedClickListener.
     */
    public Context context;
    public HomeAdapter homeAdapter;
    /**
     * Set by updateSMSCount so the next token callback reloads only the SMS info.
     * onSmsTokenAvailable clears it.
     */
    public boolean smsCountPending = false;
    /**
     * Set by requestNbaRefresh. While true, the next non-empty token only refreshes the NBA banner
     * and clears the flag, which takes priority over smsCountPending.
     */
    public boolean nbaRefreshPending = false;
    /**
     * Latest non-empty token from onJwtTokenAvailable. It is null until one arrives, so
     * applyFeedData can put a null token on the feed data.
     */
    public String jwtToken;
    /**
     * Cached so applyFeedData can re-attach the banner when new feed data arrives. It is cleared
     * when a token arrives during a pull-to-refresh and incident_banner_visibility is false.
     */
    public BannerModel incidentBanner;
    /**
     * Cached SMS info, re-attached by applyFeedData. Only a non-null result from setAvailableSms
     * replaces it.
     */
    public AvailableSmsModel availableSms;
    /**
     * Created near the end of onCreateView and released in onDestroyView. All scroll-listener
     * methods delegate to it.
     */
    public HomeFeedScroller feedScroller;
    public TextView numberTextView;
    public TextView greetingTextView;
    public TextView userNameTextView;

    /**
     * The NBA sheet being shown. onNbaClicked sets it, and accept or reject sets it back to null.
     */
    public NBADetailsBottomSheet nbaBottomSheet;
    /**
     * Customer type from the stored profile. It decides whether the header shows a personal name
     * or the app name.
     */
    public String customerType;

    @Override
    public int getLayoutResource() {
        return com.orange.myorange.obe.R.layout.fragment_home;
    }

    /**
     * Returns false because this fragment starts its own loading in onCreateView through
     * HomeDataManager.
     */
    @Override
    public boolean shouldLoadDataAtCreation() {
        return false;
    }

    @Override
    public ViewBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentHomeBinding.inflate(inflater, container, false);
    }

    @Override
    public void addScrollListener(FeedScrollListener listener) {
        feedScroller.addScrollListener(listener);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = getActivity();
    }

    @Override
    public void onAuthError() {
        MUtility.removeFromSetting(context, "authenticationToken");
        MUtility.removeFromSetting(context, "cookieType");
        super.setCurrentFragment(this);
        super.authenticate();
    }

    @Override
    public void onCloseIncidentBanner(int position) {
        homeAdapter.closeIncidentBanner(position);
    }

    /**
     * Called to have the fragment instantiate its user interface view.
     * @param inflater           inflater.
     * @param container          container.
     * @param savedInstanceState savedInstanceState.
     * @return The View for the fragment's UI, or null.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentHomeBinding.inflate(inflater, container, false);
        RelativeLayout viewLayout = binding.getRoot();

        // The profile from UserProfileDataSource fills the header and, later, the out-of-bundle
        // header data.
        userProfile = UserProfileDataSource.getUserProfileData();
        swipeRefresh = binding.swiperefreshlayout;
        statusDummyView = binding.viewStatusDummy;
        toolbarInnerLayout = binding.layoutToolbarInner;
        recyclerHome = binding.recyclerviewHome;
        numberTextView = binding.textViewNumber;
        greetingTextView = binding.textViewGreeting;
        userNameTextView = binding.textViewUserName;

        customerType = userProfile.getCustomerType();

        // Prepaid and hybrid users, and B2B customers in any letter case, see the app name instead
        // of a personal greeting. INVISIBLE keeps the number's space in the layout, while GONE
        // removes the greeting entirely.
        if ("prepaid".equalsIgnoreCase(customerType) || "hybrid".equalsIgnoreCase(customerType)) {
            userNameTextView.setText(getResources().getString(R.string.app_name));
            numberTextView.setVisibility(View.INVISIBLE);
            greetingTextView.setVisibility(View.GONE);
        } else if (MainState.customerGroup != null && "B2B".equalsIgnoreCase(MainState.customerGroup)) {
            userNameTextView.setText(getResources().getString(R.string.app_name));
            numberTextView.setVisibility(View.INVISIBLE);
            greetingTextView.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(userProfile.getFirstName().trim())) {
            try {
                String userName;
                if (userProfile.getFirstName().trim().contains(" ")) {
                    userName = userProfile.getFirstName().split(" ")[0];
                } else {
                    userName = userProfile.getFirstName();
                }
                setUserHeader(userProfile.getMSISDN(), userName);
            } catch (Exception exception) {
                setUserHeader(userProfile.getMSISDN(), null);
            }
        } else {
            setUserHeader(userProfile.getMSISDN(), null);
        }

        homeAdapter = new HomeAdapter(context, userProfile, this);

        final LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerHome.setLayoutManager(layoutManager);
        recyclerHome.addItemDecoration(new HomeFeedDecoration(context, com.orange.myorange.obe.R.color.home_background));
        recyclerHome.setAdapter(homeAdapter);
        ((SimpleItemAnimator) recyclerHome.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerHome.getItemAnimator().setChangeDuration(0);

        // Initial data comes from the arguments under MainActivity.EXTRA_HOMEFEEDDATA and is shown
        // before any network result. On first creation the cached token, banner and SMS are still
        // null here.
        homeFeedData = getArguments().getParcelable(MainActivity.EXTRA_HOMEFEEDDATA);
        applyFeedData(homeFeedData);

        // This fragment is passed twice, as the receiver of the manager's callbacks.
        homeDataManager = new HomeDataManager(context, homeFeedData.getProfile(), this, this);

        // No flag is set for this request, so onJwtTokenAvailable takes the full path: incident
        // banner, then SMS info.
        homeDataManager.getToken(context, HomeFragment.this);
        homeDataManager.getServicesApiData();

        feedScroller = new HomeFeedScroller(viewLayout, homeAdapter, layoutManager, binding);

        // The refresh offsets need measured heights, so they are computed on the first global
        // layout. The listener then removes itself so it runs only once.
        toolbarInnerLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                refreshLayoutConfig(HomeFragment.this);
                toolbarInnerLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        // Adds the profile's tracking id as global analytics data under "p_id".
        TealiumHelper.addGlobalData("p_id", (homeFeedData.getProfile().getmTealiumpid()));
        return viewLayout;
    }

    /**
     * Static entry point that lets the anonymous layout listener reach configureRefreshLayout.
     */
    public static void refreshLayoutConfig(HomeFragment fragment) {
        fragment.configureRefreshLayout();
    }

    public final void configureRefreshLayout() {
        if(swipeRefresh != null) {
            // A negative start offset of one diameter keeps the spinner hidden above the top edge
            // while idle.
            int startOffset = -swipeRefresh.getProgressCircleDiameter();
            if(statusDummyView != null && toolbarInnerLayout != null) {
                // end offset centres the progress circle on the toolbar, below the status bar
                int toolbarInnerLayoutMiddle = (toolbarInnerLayout.getMeasuredHeight() / 2)
                        - (swipeRefresh.getProgressCircleDiameter() / 2);
                int statusHeight = statusDummyView.getMeasuredHeight();
                // Example: with a 40px circle, a 56px toolbar and a 24px status view, the middle
                // is 28 - 20 = 8 and the end offset is 24 + 8 = 32.
                int endOffset = statusHeight + toolbarInnerLayoutMiddle;
                swipeRefresh.setProgressViewOffset(false, startOffset, endOffset);
            }
            swipeRefresh.setColorSchemeColors(ContextCompat.getColor(context, com.orange.myorange.obe.R.color.new_orange));
            // Pull-to-refresh is registered here, so it only works after the first layout pass.
            swipeRefresh.setOnRefreshListener(this);
        }
    }

    @Override
    public void onDataAvailable(HomeFeedData feedData) {
        // Stops the spinner, then reapplies through applyFeedData so cached side data survives.
        // The homeFeedData field keeps the argument data, so onResume still tracks its
        // subscription.
        if(swipeRefresh != null) {
            swipeRefresh.setRefreshing(false);
        }
        MUtility.writeFileLogs("onDataAvailable: ");
        applyFeedData(feedData);
    }

    @Override
    public void onDataFailedToLoad(int i, String errorCode) {
        if(swipeRefresh != null) {
            swipeRefresh.setRefreshing(false);
        }
    }

    /**
     * Passes the feed data, with token, incident banner and SMS info, to the adapter
     * @param userData userData.
     */
    public final void applyFeedData(HomeFeedData userData) {
        // Logs only whether a token exists, never its value.
        MUtility.writeFileLogs("setHomeFeedData token : " + !TextUtils.isEmpty(jwtToken));
        // Replaces the incoming data's token, banner and SMS with the cached values, nulls
        // included. Every feed object given to the adapter therefore carries the latest side data.
        userData.setToken(jwtToken);
        userData.setIncidentBannerDetails(incidentBanner);
        userData.setAvailableSmsModel(availableSms);
        homeAdapter.setHomeFeedData(userData);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The screen name follows the subscription. For example, POSTPAID with customerGroup "b2b"
        // tracks "Home_B2B", because the comparison ignores case.
        if (homeFeedData != null && homeFeedData.getSubscription() != null) {
            switch (homeFeedData.getSubscription()) {
                case PREPAID:
                    TrackingHelper.trackScreen("Home_Prepaid");
                    break;
                case POSTPAID:
                    if(MainState.customerGroup != null && "B2B".equalsIgnoreCase(MainState.customerGroup)) {
                        TrackingHelper.trackScreen("Home_B2B");
                    } else {
                        TrackingHelper.trackScreen("Home_Postpaid");
                    }
                    break;
                case HYBRID:
                    TrackingHelper.trackScreen("Home_Hybrid");
                    break;
                default:
            }
        }
        // Runs on every resume. It depends on homeDataManager, which onCreateView creates.
        homeDataManager.moreInfoConditionCheck();
        MUtility.writeToLog3("Myorange;;;;;;;;;;;;;;;","onresume call in homefragment");

    }

    /**
     * displays the standard MSISDN number and the user name if we have one and the blocklist filter is passed
     * @param userMSISDN userMSISDN.
     * @param userName userName.
     */
    public final void setUserHeader(String userMSISDN, String userName) {
        // The number is formatted before it is shown, and it is shown whether or not a name
        // passes.
        userMSISDN = MUtility.formatPhoneNumber(userMSISDN);
        numberTextView.setText(userMSISDN);

        // The name is shown only if it is non-empty, not all digits, and not matched by the
        // blocklistuser array. Otherwise the greeting is hidden and userNameTextView keeps its
        // existing text, so "12345" hides the greeting.
        if (!TextUtils.isEmpty(userName) && !com.orange.home.util.Utils.isOnlyNumbers(userName) && !com.orange.home.util.Utils.isBlockListed(userName, getResources().getStringArray(com.orange.myorange.obe.R.array.blocklistuser))) {
            userNameTextView.setText(userName);
        } else {
            greetingTextView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh is tracked, then runs the same refresh as sendCurrentRequest.
        TrackingHelper.trackEvent("Home_Refresh");
        refreshFeed();
    }

    @Override
    public void onJwtTokenAvailable(String token) {
        MUtility.writeFileLogs("onJwtTokenAvailable : " + !TextUtils.isEmpty(token));
        // An empty token is ignored entirely. Pending flags stay set, so the next non-empty token
        // still handles them.
        if (!TextUtils.isEmpty(token)) {
            jwtToken = token;
            // The adapter receives the token before any branch runs.
            homeAdapter.setHomeFeedData(token);
            // An NBA refresh consumes this token alone and skips the banner and SMS loads.
            if(nbaRefreshPending) {
                homeAdapter.refreshNBABanner(recyclerHome);
                nbaRefreshPending = false;
            } else {
                if(smsCountPending) {
                    onSmsTokenAvailable(token);
                } else {
                    // A suspended profile shows the fixed suspended warning instead of fetching a
                    // banner. SMS info is still loaded below.
                    if (FeatureAccessDataManager.getInstance(context).getCustomerAccessProfile() == AccessProfile.ProfileSuspended) {
                        BannerModel banner = Utils.getSuspendedWarning();
                        applyIncidentBanner(banner);
                    } else {
                        FeatureState incidentBannerState = FeatureAccessDataManager.getInstance(context).getFeatureState(Feature.FeatureIncidentBanner);
                        if (incidentBannerState == FeatureState.VISIBLE) {
                            // During a pull-to-refresh, the banner is removed from the adapter and
                            // cache unless incident_banner_visibility is true, and no new banner
                            // is fetched in that pass. Outside a refresh it is fetched fresh.
                            boolean isSwipeRefreshing = swipeRefresh.isRefreshing();
                            boolean isIncidentBannerClosed = MUtility.getSetting(context, "incident_banner_visibility", false);
                            if (isSwipeRefreshing && !isIncidentBannerClosed) {
                                incidentBanner = null;
                                homeAdapter.setHomeFeedData((BannerModel) null);
                            } else if (!isSwipeRefreshing) {
                                observeIncidentBanner(token);
                            }
                        }
                    }
                    // Reached for both suspended and normal profiles, whenever neither flag was
                    // pending.
                    loadSmsCallBackIfVisible(token);
                }
            }
        }
    }

    @Override
    public void onJwtTokenNotAvailable() {
        // Only logs. Pending flags and the refresh spinner are left unchanged.
        MUtility.writeFileLogs("onJwtTokenNotAvailable: ");
    }

    @Override
    public void onDestroyView() {
        // The scroller is released before the base class tears down the view.
        feedScroller.release();
        super.onDestroyView();
    }

    public final void applyIncidentBanner(BannerModel bannerDetails) {
        // Null banners and banners without content are ignored, so an earlier banner stays shown.
        if (bannerDetails == null || bannerDetails.getContent() == null) {
            return;
        }

        incidentBanner = bannerDetails;
        homeAdapter.setHomeFeedData(bannerDetails);
    }

    public final void handleBannerResource(ResourceR resource) {
        // Only SUCCESS updates the banner. Every other status leaves the current one in place.
        switch (resource.status) {
            case SUCCESS:
                applyIncidentBanner((BannerModel) resource.responseData);
                break;
            default:
                break;
        }
    }

    public final void observeIncidentBanner(String token) {
        // Each call creates a new ViewModel and observes its LiveData with this fragment as
        // lifecycle owner.
        new IncidentBannerViewModel()
                .getBanner(token)
                .observe(this, this::handleBannerResource);
    }

    public void updateSMSCount() {
        // Callable from outside. The flag makes the resulting token callback reload only the SMS
        // info.
        smsCountPending = true;
        homeDataManager.getToken(this.context, this);
    }

    @Override
    public void removeScrollListener(FeedScrollListener listener) {
        feedScroller.removeScrollListener(listener);
    }

    @Override
    public void setFeedScrollProgressListener(FeedScrollProgressListener listener) {
        feedScroller.setFeedScrollProgressListener(listener);
    }

    @Override
    public void removeFeedScrollProgressListener(FeedScrollProgressListener listener) {
        feedScroller.removeFeedScrollProgressListener(listener);
    }

    /**
     * No action for Manage products Clicked
     * @param isEsim                isEsim
     * @param leMsisdn              leMsisdn
     */
    @Override
    public void onManageProductsClicked(boolean isEsim, String leMsisdn) {
        //no action
    }

    @Override
    public void onOutOfBundleClicked(final PostpaidDetailsModel userUsageInfo, final ArrayList<PostpaidDetailsModel> fullUsageData) {
        // Keeps only the entries UsageUtils marks as out of bundle. For example, three entries
        // with one over bundle give a list of one.
        ArrayList<PostpaidDetailsModel> outOfBundleData = new ArrayList<>();
        for (PostpaidDetailsModel usageData : fullUsageData) {
            if (UsageUtils.isOutOfBundle(usageData)) {
                outOfBundleData.add(usageData);
            }
        }

        // The number and tariff come from the logged profile, and the period comes from the
        // clicked entry.
        UsageHeaderData headerData = new UsageHeaderData(
                userProfile.getMSISDN(),
                userProfile.getTariffPlan(),
                DateUtils.formatUsagePeriod(context, userUsageInfo),
                false);

        startActivity(OutOfBundleActivity.getIntent(context, false, headerData, outOfBundleData, userUsageInfo));
    }

    /**
     * Get the feedClickListener.
     *
     * @return HomeFeedClickListener.
     */
    public final HomeFeedClickListener getFeedClickListener() {
        // Because context is the activity from onAttach, the host activity must implement
        // HomeFeedClickListener. Otherwise every forwarded click is dropped.
        if (context instanceof HomeFeedClickListener) {
            return (HomeFeedClickListener) context;
        } else {
            return null;
        }
    }

    @Override
    public void onTariffClicked(boolean isEsim) {
        // Like the other click handlers below, this forwards to the host listener when one exists
        // and does nothing otherwise.
        HomeFeedClickListener homeFeedClickListener = getFeedClickListener();
        if (homeFeedClickListener != null) {
            homeFeedClickListener.onTariffClicked(isEsim);
        }
    }

    @Override
    public void onDefaultLoyaltyClicked(boolean isEsim) {
        HomeFeedClickListener homeFeedClickListener = getFeedClickListener();
        if (homeFeedClickListener != null) {
            homeFeedClickListener.onDefaultLoyaltyClicked(isEsim);
        }
    }

    @Override
    public void onLoyaltyClicked(boolean isEsim) {
        HomeFeedClickListener homeFeedClickListener = getFeedClickListener();
        if (homeFeedClickListener != null) {
            homeFeedClickListener.onLoyaltyClicked(isEsim);
        }
    }

    @Override
    public void onLoyaltyWowEventClicked() {
        HomeFeedClickListener homeFeedClickListener = getFeedClickListener();
        if (homeFeedClickListener != null) {
            homeFeedClickListener.onLoyaltyWowEventClicked();
        }
    }

    @Override
    public void onRequestSmsCallBack() {
        HomeFeedClickListener homeFeedClickListener = getFeedClickListener();
        if (homeFeedClickListener != null) {
            homeFeedClickListener.onRequestSmsCallBack();
        }
    }

    @Override
    public void onHelpAndSupportClicked() {
        HomeFeedClickListener homeFeedClickListener = getFeedClickListener();
        if (homeFeedClickListener != null) {
            homeFeedClickListener.onHelpAndSupportClicked();
        }
    }

    @Override
    public void onStoreClicked() {
        HomeFeedClickListener homeFeedClickListener = getFeedClickListener();
        if (homeFeedClickListener != null) {
            homeFeedClickListener.onStoreClicked();
        }
    }

    @Override
    public void onFaqCardClicked() {
        HomeFeedClickListener homeFeedClickListener = getFeedClickListener();
        if (homeFeedClickListener != null) {
            homeFeedClickListener.onFaqCardClicked();
        }
    }

    @Override
    public void onFeedbackClicked() {
        HomeFeedClickListener homeFeedClickListener = getFeedClickListener();
        if (homeFeedClickListener != null) {
            homeFeedClickListener.onFeedbackClicked();
        }
    }

    @Override
    public void onNbaClicked(String url, WebView webView) {
        // A new sheet wraps the WebView given by the adapter. It receives the current token and,
        // only when non-null, the image URL. This fragment listens for accept, reject and dismiss.
        nbaBottomSheet = new NBADetailsBottomSheet(webView);
        Bundle bundle = new Bundle();
        bundle.putString("token", jwtToken);
        if (url != null) {
            bundle.putString("img", url);
        }
        nbaBottomSheet.setArguments(bundle);
        nbaBottomSheet.setListener(this);
        nbaBottomSheet.show(getChildFragmentManager(), nbaBottomSheet.getClass().getSimpleName());
    }

    @Override
    public void onNBADialogDimissedWithoutAction() {
        // Closing the sheet without a choice returns the NBA banner to the feed instead of
        // reloading it.
        homeAdapter.putNBABannerBackonDashboard(recyclerHome);
    }

    @Override
    public void onNBARecoReject() {
        // The WebView is detached before the dialog closes. Only then is the reference cleared and
        // a new recommendation requested.
        nbaBottomSheet.removeWebViewFromBottomSheet();
        nbaBottomSheet.closeBottomDialog();
        nbaBottomSheet = null;
        requestNbaRefresh();
    }

    public final void requestNbaRefresh() {
        // The flag makes the next token callback only call refreshNBABanner, skipping banner and
        // SMS loading.
        nbaRefreshPending = true;
        homeDataManager.getToken(context, this);
    }

    @Override
    public void onNBARecoAccept(String deeplink, String weblink) {
        nbaBottomSheet.removeWebViewFromBottomSheet();
        nbaBottomSheet.closeBottomDialog();
        nbaBottomSheet = null;
        // NBAUtils decides whether the deep link can be handled. If so, the host receives it with
        // the web link. If not, the web link opens in a browser. Both paths then request a new
        // recommendation.
        boolean deepLinkStatus = NBAUtils.getNbaDeepLink(context, deeplink);
        MUtility.writeFileLogs("DeepLink received :" + deeplink);
        if (deepLinkStatus) {
            HomeFeedClickListener homeFeedClickListener = getFeedClickListener();
            if (homeFeedClickListener != null) {
                homeFeedClickListener.onNbaDeepLinkReceived(deeplink, weblink);
            }
        } else {
            com.orange.home.util.Utils.openBrowser(context, weblink);
        }
        requestNbaRefresh();
    }

    /**
     * Refreshes the NBA banner of the feed
     */
    @Override
    public void onNBADataAvailable() {
        // The null check covers a callback that arrives before onCreateView has created the
        // adapter.
        if (homeAdapter != null) {
            homeAdapter.refreshNBABanner(recyclerHome);
        }
    }

    @Override
    public void onNbaDeepLinkReceived(String deepLink, String clickType) {
        // Forwards the deep link with the click type unchanged.
        HomeFeedClickListener homeFeedClickListener = getFeedClickListener();
        if (homeFeedClickListener != null) {
            homeFeedClickListener.onNbaDeepLinkReceived(deepLink, clickType);
        }
    }

    @Override
    public void onOrangeNetworkClicked() {
        HomeFeedClickListener homeFeedClickListener = getFeedClickListener();
        if (homeFeedClickListener != null) {
            homeFeedClickListener.onOrangeNetworkClicked();
        }
    }

    @Override
    public void onInvoicesClicked(ArrayList<InvoiceModel> invoiceModels) {
        HomeFeedClickListener homeFeedClickListener = getFeedClickListener();
        if (homeFeedClickListener != null) {
            homeFeedClickListener.onInvoicesClicked(invoiceModels);
        }
    }

    @Override
    public void onUsageInfoClicked() {
        HomeFeedClickListener homeFeedClickListener = getFeedClickListener();
        if (homeFeedClickListener != null) {
            homeFeedClickListener.onUsageInfoClicked();
        }
    }

    @Override
    public void onFeedPrepaidReloadClicked() {
        HomeFeedClickListener homeFeedClickListener = getFeedClickListener();
        if (homeFeedClickListener != null) {
            homeFeedClickListener.onFeedPrepaidReloadClicked();
        }
    }

    @Override
    public void onShopLocatorClicked() {
        HomeFeedClickListener homeFeedClickListener = getFeedClickListener();
        if (homeFeedClickListener != null) {
            homeFeedClickListener.onShopLocatorClicked();
        }
    }

    @Override
    public void onUsageClicked() {
        HomeFeedClickListener homeFeedClickListener = getFeedClickListener();
        if (homeFeedClickListener != null) {
            homeFeedClickListener.onUsageClicked();
        }
    }

    public final void handleSmsResource(ResourceR resource) {
        // The progress indicator is hidden for every status, before the switch runs.
        MUtility.hideProgress();
        switch (resource.status) {
            case SUCCESS:
                setAvailableSms((AvailableSmsModel) resource.responseData);
                break;
            case ERROR:
                // An error leaves the cached SMS info and the feed unchanged.
                onSmsFailed();
                break;
            default:
                break;
        }
    }

    private void onSmsFailed() {
        // Do nothing
    }

    public final void onSmsTokenAvailable(String token) {
        // The flag is cleared before loading, so later tokens take the full path again.
        smsCountPending = false;
        loadSmsCallBackIfVisible(token);
    }

    public final void observeAvailableSms(String jwtToken) {
        // Same pattern as observeIncidentBanner: a new ViewModel whose LiveData is observed with
        // this fragment as owner.
        new SmsCallBackViewModel()
                .getAvailableSmsInfo(jwtToken)
                .observe(this, this::handleSmsResource);
    }

    public final void setAvailableSms(AvailableSmsModel availableSms) {
        // A null result is ignored, which keeps earlier SMS info both in the cache and in the
        // adapter.
        if (availableSms == null) {
            return;
        }
        this.availableSms = availableSms;
        homeAdapter.setHomeFeedData(availableSms);
    }

    public final void loadSmsCallBackIfVisible(String jwtToken) {
        FeatureState smsCallBackState = FeatureAccessDataManager.getInstance(context)
                .getFeatureState(Feature.FeatureSMSCallBack);
        // SMS info is fetched only when the SMS call-back feature is VISIBLE. Otherwise nothing is
        // requested and the cache stays as it is.
        if (smsCallBackState == FeatureState.VISIBLE) {
            observeAvailableSms(jwtToken);
        }
    }

    @Override
    public void sendCurrentRequest(int RequestCode) {
        refreshFeed();
    }

    @Override
    public void passResultToSuper(HashMap<String, Object> hashMap) {
        // Hands the result map to the base class's onUpdateUI unchanged.
        super.onUpdateUI(hashMap);
    }

    public final void refreshFeed() {
        // Requests a fresh token, which drives the banner and SMS handling in onJwtTokenAvailable,
        // and new feed data, which arrives through onDataAvailable or onDataFailedToLoad.
        homeDataManager.getToken(context, HomeFragment.this);
        homeDataManager.getApiData();
    }
}
