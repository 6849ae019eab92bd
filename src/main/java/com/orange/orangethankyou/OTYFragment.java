/*
 * Shows the loyalty dashboard by binding a RecyclerView to an OTYAdapter and, once the base
 * fragment calls sendCurrentRequest, asking OTYHomeDataManager for the feed, but only for enrolled
 * users. The data manager answers through onDataAvailable or onDataFailedToLoad; these hide the
 * loading state, give the data to the adapter, act once on an "advantages" deep link and, when the
 * family count is positive, start a contact update worker after READ_CONTACTS is held or granted.
 * Clicks in the adapter come back through OTYHomeFeedListener and open bottom sheets or
 * activities. Results from the survey, advantages and gift screens call refreshListener.onRefresh,
 * so the host must set that listener first.
 */
package com.orange.orangethankyou;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;

import com.orange.general.constants.RequestCodes;
import com.orange.general.interfaces.DataListener;
import com.orange.general.ui.AbstractRequestFragment;
import com.orange.home.ui.MainActivity;
import com.orange.loyalty.badges.ui.ExtraBadgeDetailsSheetFragment;
import com.orange.loyalty.family.FamilyHelpActivity;
import com.orange.loyalty.family.UpdateContactWorker;
import com.orange.loyalty.family.ui.OTYMyFamilyActivity;
import com.orange.loyalty.gifts.listeners.GiftsListener;
import com.orange.loyalty.gifts.ui.GiftsSheetFragment;
import com.orange.loyalty.preferences.ui.SurveyPreferencesActivity;
import com.orange.loyalty.ui.OrangeBoxActivity;
import com.orange.models.AllPresentsModel;
import com.orange.models.BadgesModel;
import com.orange.models.FamilyMemberDetails;
import com.orange.models.OfferSurveyModel;
import com.orange.myorange.obe.R;
import com.orange.myorange.obe.databinding.FragmentOtyDashboardBinding;
import com.orange.orangethankyou.data.OTYHomeDataManager;
import com.orange.orangethankyou.listeners.OTYFeedScrollListener;
import com.orange.orangethankyou.listeners.OTYFeedScrollProgressListener;
import com.orange.orangethankyou.listeners.OTYHomeFeedListener;
import com.orange.orangethankyou.models.OTYHomeFeedData;
import com.orange.orangethankyou.ui.OTYHomeItemDivider;
import com.orange.orangethankyou.ui.adapter.OTYAdapter;
import com.orange.utils.MUtility;
import com.orange.utils.TrackingHelper;

import java.util.HashMap;

/**
 * Dashboard fragment for Orange Thank You.
 *
 */


public class OTYFragment extends AbstractRequestFragment implements OTYHomeFeedListener, DataListener<OTYHomeFeedData>, GiftsListener {

    /**
     * Built in onCreateView with this fragment passed in, and its results come back through
     * onDataAvailable and onDataFailedToLoad.
     */
    public OTYHomeDataManager dataManager;
    public FragmentOtyDashboardBinding binding;
    public RecyclerView feedRecyclerView;
    public FrameLayout noContentLayout;
    public View statusDummyView, backButton;
    public TextView toolbarTitle;
    public OTYAdapter adapter;
    /**
     * Read from the arguments under MainActivity.EXTRA_DEEPLINK and set to null in onDataAvailable
     * once the "advantages" value has been acted on, so it fires at most once per value read.
     */
    public String deepLink;
    /**
     * Argument key for the enrolment flag; when the argument is missing, isEnrolled keeps its
     * default of true, so the feed is shown and requested.
     */
    public static final String IS_ENROLLED = "isEnrolled";
    public boolean isEnrolled = true;
    /**
     * Set in onAttach and used for the adapter, data manager, intents and WorkManager;
     * checkContactPermission casts it to Activity, so the fragment must be attached to an Activity
     * when that runs.
     */
    public Context appContext;
    /**
     * Supplied by the host through setOnOTYRefreshListener and called with no null check after
     * survey, advantages and gift results.
     */
    public OnOTYRefreshListener refreshListener;
    /**
     * Holds the sheet last shown by onGiftsClicked; the gift callbacks find the sheet by its tag
     * and do not use this field.
     */
    public GiftsSheetFragment giftsSheet;

    /**
     * Registered in a field initializer, so registration happens while the fragment is being
     * constructed, before it is created, as the Activity Result API requires. Only RESULT_OK from
     * the survey screen reloads the feed, and a cancelled survey leaves the current data on
     * screen.
     */
    public ActivityResultLauncher<Intent> surveyLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        refreshListener.onRefresh();
                    }
                }
            });

    /**
     * Only a grant starts the contact worker. After a denial nothing happens until a later data
     * load calls checkContactPermission again.
     */
    public ActivityResultLauncher<String> permissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(),
            new ActivityResultCallback<Boolean>() {
                @Override
                public void onActivityResult(Boolean isGranted) {
                    if (isGranted) {
                        runContactUpdate(OTYFragment.this);
                        // Permission granted, proceed with contact update
                    }
                }
            });

    /**
     * Lets the permission callback, an anonymous class, reach the private enqueueContactWorker
     * through the fragment instance.
     */
    public static void runContactUpdate(OTYFragment obj) {
        obj.enqueueContactWorker();
    }

    /**
     * Returns a new, unattached binding that is separate from the one onCreateView keeps in the
     * binding field.
     */
    @Override
    public ViewBinding getViewBinding(@NonNull LayoutInflater inflater, ViewGroup container) {
        return FragmentOtyDashboardBinding.inflate(inflater, container, false);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_oty_dashboard;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // ORANGE_BOX_OFFERS is the request code used by onOrangeAdvantage. The feed refreshes only
        // when that screen returns RESULT_REFRESH; other results from it are ignored.
        if (requestCode == RequestCodes.ORANGE_BOX_OFFERS && resultCode == OrangeBoxActivity.RESULT_REFRESH) {
            refreshListener.onRefresh();
        }
        // 10 is the request code used by onFamilyDataClicked. A REFRESH_ADAPTER result only redraws
        // the current adapter data and does not fetch the feed again.
        if (requestCode == 10 && resultCode == OTYMyFamilyActivity.REFRESH_ADAPTER) {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Stores the context before onCreateView runs, because the adapter and data manager are built
     * from it there.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        appContext = context;

    }

    /**
     * Removes the saved authentication token and cookie type, then registers this fragment with
     * the base class as the current one before calling authenticate.
     */
    @Override
    public void onAuthError() {
        MUtility.removeFromSetting(appContext, "authenticationToken");
        MUtility.removeFromSetting(appContext, "cookieType");
        super.setCurrentFragment(OTYFragment.this);
        super.authenticate();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentOtyDashboardBinding.inflate(inflater, container, false);
        RelativeLayout root = binding.getRoot();
        // frameLayout is inherited from the base fragment and is looked up by id inside the
        // inflated root.
        frameLayout = binding.getRoot().findViewById(R.id.framelayout);
        adapter = new OTYAdapter(appContext, this);
        dataManager = new OTYHomeDataManager(appContext, this);
        // Has to run after the binding is inflated and before the status view, toolbar and list
        // below are used.
        bindViews();
        statusDummyView.setVisibility(View.VISIBLE);
        backButton.setVisibility(View.GONE);
        toolbarTitle.setText(R.string.menu_loyalty);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(appContext);
        feedRecyclerView.setLayoutManager(linearLayoutManager);
        feedRecyclerView.addItemDecoration(new OTYHomeItemDivider(appContext));
        feedRecyclerView.setAdapter(adapter);

        // The arguments are read again on each onCreateView, so a deep link that was cleared comes
        // back if the view is rebuilt while the same arguments remain.
        if (getArguments() != null && getArguments().containsKey(MainActivity.EXTRA_DEEPLINK))
            deepLink = (String) getArguments().get(MainActivity.EXTRA_DEEPLINK);
        if (getArguments() != null && getArguments().containsKey(IS_ENROLLED))
            isEnrolled = getArguments().getBoolean(IS_ENROLLED);

        // For example, isEnrolled false hides the list and shows noContentLayout, and
        // sendCurrentRequest then skips the API call.
        if (!isEnrolled) {
            feedRecyclerView.setVisibility(View.GONE);
            noContentLayout.setVisibility(View.VISIBLE);
        } else {
            feedRecyclerView.setVisibility(View.VISIBLE);
            noContentLayout.setVisibility(View.GONE);
        }
        return root;

    }

    /**
     * The back button and title are looked up by id inside the included toolbar layout, not
     * through generated binding fields.
     */
    private void bindViews() {
        statusDummyView = binding.layoutTop.viewStatusDummy;
        backButton = binding.layoutTop.layoutToolbar.findViewById(R.id.button_left);
        toolbarTitle = binding.layoutTop.layoutToolbar.findViewById(R.id.textview_toolbar_title);
        feedRecyclerView = binding.recyclerviewOty;
        noContentLayout = binding.layoutNoContent;
    }

    @Override
    public void sendCurrentRequest(int requestCode) {
        if (isEnrolled) {
            requestApiData();
        } else super.hideLoadingState();
    }

    public void setOnOTYRefreshListener(OnOTYRefreshListener listener) {
        refreshListener = listener;
    }

    private void requestApiData() {
        dataManager.getApiData();
    }


    @Override
    public void setFeedScrollProgressListener(OTYFeedScrollProgressListener scrollProgressListener) {
    }

    @Override
    public void removeFeedScrollProgressListener(OTYFeedScrollProgressListener scrollProgressListener) {
    }

    @Override
    public void addScrollListener(OTYFeedScrollListener scrollListener) {

    }

    @Override
    public void removeScrollListener(OTYFeedScrollListener scrollListener) {

    }

    @Override
    public void onLoyaltyClicked(BadgesModel badgesModel) {
        if (badgesModel != null)
            badgesModel.setAwardDate(null);
        ExtraBadgeDetailsSheetFragment extraBadgeDetailSheet = new ExtraBadgeDetailsSheetFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("extraBadge", badgesModel);
        bundle.putString("fromScreen", "LoyaltyDetailsScreen");
        extraBadgeDetailSheet.setArguments(bundle);
        extraBadgeDetailSheet.show(getChildFragmentManager(), ExtraBadgeDetailsSheetFragment.class.getSimpleName());
    }

    @Override
    public void onGiftClicked(AllPresentsModel allPresentsModel) {

    }

    @Override
    public void onCinemaTicketClicked() {

    }

    @Override
    public void onPreferencesClicked(OfferSurveyModel offerSurveyModel, boolean b) {
        Intent myIntent = new Intent(appContext, SurveyPreferencesActivity.class);
        myIntent.putExtra("survey", offerSurveyModel);
        myIntent.putExtra("error", b);
        surveyLauncher.launch(myIntent);
    }


    @Override
    public void onDataAvailable(OTYHomeFeedData otyHomeFeedData) {
        super.hideLoadingState();
        if (appContext == null)
            return;
        if (!isAdded() && !isVisible())
            return;
        setFeedData(otyHomeFeedData);
        // The deep link is cleared after use. When it equals "advantages", ignoring case, the first
        // load that arrives opens the advantages screen, after the adapter already has the data.
        if ("advantages".equalsIgnoreCase(deepLink)) {
            deepLink = null;
            TrackingHelper.trackEvent("Deeplink_Advantages");
            onOrangeAdvantage(appContext, otyHomeFeedData);
        }

        // The family count arrives as a string: empty gives 0 and no permission request, "3" gives
        // 3 and a permission check, and a non-numeric value is caught so the feed already shown
        // stays. Each load with a positive count checks again and may enqueue another worker.
        if (otyHomeFeedData != null && otyHomeFeedData.getFamilyMemberDetails() != null) {
            try {
                int familyMembers = !TextUtils.isEmpty(otyHomeFeedData.getFamilyMemberDetails().getFamilyMembersCount())
                        ? Integer.parseInt(otyHomeFeedData.getFamilyMemberDetails().getFamilyMembersCount()) : 0;
                if (familyMembers > 0) {
                    checkContactPermission();
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Granted means the worker starts at once. Not granted with no rationale to show opens the
     * system dialog through permissionLauncher. When a rationale should be shown, neither happens.
     */
    public final void checkContactPermission() {
        if (ContextCompat.checkSelfPermission(appContext, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            enqueueContactWorker();
        } else if (!ActivityCompat.shouldShowRequestPermissionRationale((Activity) appContext, Manifest.permission.READ_CONTACTS)) {
            // Request the permission using the modern API
            permissionLauncher.launch(Manifest.permission.READ_CONTACTS);
        }
    }

    /**
     * Each call builds and enqueues a new independent one-time request, and WorkManager runs
     * UpdateContactWorker in the background.
     */
    private void enqueueContactWorker() {
        WorkRequest updateContactWorker = new OneTimeWorkRequest.Builder(UpdateContactWorker.class).build();
        WorkManager.getInstance(appContext).enqueue(updateContactWorker);
    }

    @Override
    public void passResultToSuper(HashMap<String, Object> result) {
        super.onUpdateUI(result);
    }

    @Override
    public void onDataFailedToLoad(int requestCode, String errorMessage) {
        super.hideLoadingState();
    }

    /**
     * Replaces the adapter's feed data; onDataAvailable calls it before any deep-link navigation.
     */
    public final void setFeedData(OTYHomeFeedData otyHomeFeedData) {
        adapter.setOTYHomeFeedData(otyHomeFeedData);
    }

    @Override
    public void onResume() {
        super.onResume();
        TrackingHelper.trackScreen("OTY_Dashboard");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onGiftAccepted() {
        Fragment fragment = getChildFragmentManager().findFragmentByTag(GiftsSheetFragment.class.getSimpleName());
        if (fragment != null) {
            ((GiftsSheetFragment) fragment).dismissAllowingStateLoss();
            refreshListener.onRefresh();
        }
    }

    @Override
    public void onGiftShared() {
        Fragment fragment = getChildFragmentManager().findFragmentByTag(GiftsSheetFragment.class.getSimpleName());
        if (fragment != null) {
            ((GiftsSheetFragment) fragment).dismissAllowingStateLoss();
            refreshListener.onRefresh();
        }
    }

    @Override
    public void onGiftsClicked(AllPresentsModel allPresentsModel) {
        giftsSheet = new GiftsSheetFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("extraGift", allPresentsModel);
        giftsSheet.setArguments(bundle);
        giftsSheet.show(getChildFragmentManager(), giftsSheet.getClass().getSimpleName());
    }

    @Override
    public void onOrangeAdvantage(Context context, OTYHomeFeedData otyHomeFeedData) {
        if (otyHomeFeedData != null) {
            Intent advIntent = new Intent(context, OrangeBoxActivity.class);
            advIntent.putExtra("Loyalty", otyHomeFeedData.getLoyalty());
            advIntent.putExtra("subscriberDetails", otyHomeFeedData.getSubscriberDetails());
            advIntent.putExtra("orangeBox", otyHomeFeedData.getOrangeBoxDetails());
            advIntent.putExtra("orangeBoxOffers", otyHomeFeedData.getOrangeBoxOffers());

            // The error flag comes from the feed's API error state for the advantages section and
            // is passed on as the "error" extra.
            final boolean isError = otyHomeFeedData.getApiError().isErrorInAdvantages();
            advIntent.putExtra("error", isError);
            // The result is handled in onActivityResult.
            startActivityForResult(advIntent, RequestCodes.ORANGE_BOX_OFFERS);
        }
    }

    @Override
    public void onFamilyDataClicked(Context context, FamilyMemberDetails familyData) {
        if (familyData != null) {
            Intent intent = new Intent(context, OTYMyFamilyActivity.class);
            intent.putExtra("familyData", familyData);
            intent.putExtra("familyMemberCount", familyData.getFamilyMembersCount());
            startActivityForResult(intent, 10);
        }
    }

    @Override
    public void onFamilyHelpClicked() {
        startActivity(new Intent(appContext, FamilyHelpActivity.class));
    }

    /**
     * Implemented by the host; onRefresh is called after a successful survey, an advantages
     * refresh result, and an accepted or shared gift.
     */
    public interface OnOTYRefreshListener {
        void onRefresh();
    }

}
