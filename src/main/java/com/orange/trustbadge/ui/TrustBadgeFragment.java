/*
 * Hosts the trust badge screen. onAttach captures activity, onCreate connects equalOneClient and
 * onCreateView prepares the toolbar. On the first onResume, startDemOTB seeds TrustBadgeManager
 * with elements from CustomBadgeFactory, restores each element's status from default
 * SharedPreferences, registers this fragment as BadgeListener and launches OtbActivity; on the
 * next onResume the fragment pops itself. User toggles come back through onBadgeChange, which
 * stores each choice and updates the element, with special rules for the improvement-program and
 * custom-data groups.
 */
package com.orange.trustbadge.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBinding;

import com.orange.application.MMApplication;
import com.orange.essentials.otb.OtbActivity;
import com.orange.essentials.otb.manager.BadgeListener;
import com.orange.essentials.otb.manager.TrustBadgeManager;
import com.orange.essentials.otb.model.TrustBadgeElement;
import com.orange.essentials.otb.model.type.GroupType;
import com.orange.essentials.otb.model.type.UserPermissionStatus;
import com.orange.general.state.AppState;
import com.orange.general.ui.AbstractRequestFragment;
import com.orange.myorange.obe.R;
import com.orange.myorange.obe.databinding.FragmentTrustBadgeBinding;
import com.orange.myorange.obe.databinding.IncludeToolbarWithCloseContactBinding;
import com.orange.trustbadge.feed.CustomBadgeFactory;
import com.orange.utils.MUtility;
import com.orange.utils.PermissionsUtils;
import com.orange.utils.TrackingHelper;
import com.v3d.equalcore.external.bootstrap.EQualOneApiClient;

/**
 * Trust Badge Fragment
 * ***/
public class TrustBadgeFragment extends AbstractRequestFragment implements BadgeListener {

    public static final String TAG = "TrustBadgeFragment";

    /**
     * Preference key for the improvement program; when absent it reads as true in startDemOTB.
     */
    public static final String PREF_IMPROVEMENT = "improvement";
    /**
     * Preference key for network data; when absent it reads as false, and it is only stored true
     * when location permission and the network consent setting both hold.
     */
    public static final String PREF_NETWORK = "network";

    public Activity activity;

    // UI
    public View statusDummyView;
    public View leftButton;
    public TextView titleView;

    /**
     * False until the first onResume launches OtbActivity. When onResume runs again after
     * returning, true makes the fragment pop itself instead of relaunching.
     */
    public boolean demoShown;

    /**
     * Connected in onCreate. onBadgeChange enables or disables it only while isConnected is true,
     * and skips it otherwise.
     */
    public EQualOneApiClient equalOneClient;

    public FragmentTrustBadgeBinding binding;

    @Override
    public ViewBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentTrustBadgeBinding.inflate(inflater, container, false);
    }

    private void connectEqualOne(){
        equalOneClient = new EQualOneApiClient.Builder(activity).build();
        equalOneClient.connect();
    }

    /**
     * Uses the activity captured in onAttach. apply writes asynchronously, so the value is visible
     * in memory at once and reaches disk later.
     */
    public final void saveBooleanPref(boolean value, String prefName) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(activity);
        SharedPreferences.Editor prefEditor = pref.edit();
        prefEditor.putBoolean(prefName, value);
        prefEditor.apply();
    }

    /**
     * Removes any fragment already tagged with the activity's local class name, then shows the new
     * dialog under that same tag, so repeated calls do not stack dialogs. addToBackStack lets back
     * navigation reverse the transaction.
     */
    public final void showImprovementDialog(AppCompatActivity activity) {

        FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
        Fragment prev = activity.getSupportFragmentManager().findFragmentByTag(activity.getLocalClassName());
        if (prev != null) {
            ft.remove(prev);
        }
        ft.addToBackStack(null);

        OtbImprovementDialogFragment newFragment = OtbImprovementDialogFragment.newInstance();
        newFragment.show(ft, activity.getLocalClassName());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.activity = getActivity();
    }

    /**
     * The activity parameter shadows the field; only the improvement dialog uses the parameter.
     * Switching the improvement program off only shows the dialog here and changes neither the
     * preference nor the status. Switching it on saves true, starts tracking and grants the
     * element. Elements of any other group are simply stored under their own name key.
     */
    @Override
    public void onBadgeChange(TrustBadgeElement trustBadgeElement, boolean newState, AppCompatActivity activity) {

        Log.d(TAG, "onBadgeChange trustBadgeElement =" + trustBadgeElement + " value=" + newState);

        if (trustBadgeElement != null) {
            if (GroupType.IMPROVEMENT_PROGRAM.equals(trustBadgeElement.getGroupType())) {
                if (!newState) {
                    showImprovementDialog(activity);
                } else {
                    saveBooleanPref(true, PREF_IMPROVEMENT);
                    Log.d(TAG, "Tealium tag enabled");
                    TrackingHelper.initialize(TrackingHelper.trackingType.BOTH, MMApplication.getInstance());
                    trustBadgeElement.setUserPermissionStatus(UserPermissionStatus.GRANTED);
                }
            } else if (GroupType.CUSTOM_DATA.equals(trustBadgeElement.getGroupType())) {
                boolean isNetworkConsentDisplayed = MUtility.getSetting(this.activity, "network_consent_status", false);

                // Switching network data off always wins: it stores false, marks the element not
                // granted and disables the connected client.
                if (!newState) {
                    saveBooleanPref(false, PREF_NETWORK);
                    trustBadgeElement.setUserPermissionStatus(UserPermissionStatus.NOT_GRANTED);
                    if (equalOneClient != null && equalOneClient.isConnected()) {
                        equalOneClient.enable(false);
                        MUtility.writeFileLogs("EQualOne : TrustBadgeFragment disabled");
                    }
                } else if (PermissionsUtils.checkPermissionsGroups(this.activity, PermissionsUtils.getPermissionForegroundLocation()) && isNetworkConsentDisplayed){
                        saveBooleanPref(true, PREF_NETWORK);
                        trustBadgeElement.setUserPermissionStatus(UserPermissionStatus.GRANTED);
                        if (equalOneClient != null && equalOneClient.isConnected()) {
                            // Enables only when currently disabled, which avoids a repeated enable
                            // call and log line.
                            if (!equalOneClient.isEnable()) {
                                equalOneClient.enable(true);
                                MUtility.writeFileLogs("EQualOne : TrustBadgeFragment enabled");
                            }
                        }
                    } else {
                        saveBooleanPref(false, PREF_NETWORK);
                        trustBadgeElement.setUserPermissionStatus(UserPermissionStatus.NOT_GRANTED);
                        openNetworkConsent();
                    }
            } else {
                saveBooleanPref(newState, trustBadgeElement.getNameKey());
                trustBadgeElement.setUserPermissionStatus(newState ? UserPermissionStatus.GRANTED : UserPermissionStatus.NOT_GRANTED);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        connectEqualOne();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        AppState.appInBackground = true;

        binding = FragmentTrustBadgeBinding.inflate(inflater, container, false);
        LinearLayout view = binding.getRoot();

        IncludeToolbarWithCloseContactBinding includeToolbar = binding.toolbar;
        statusDummyView = includeToolbar.viewStatusDummy;
        // The back button and title are looked up by id inside the included toolbar layout rather
        // than taken from the binding.
        leftButton = includeToolbar.layoutToolbar.findViewById(R.id.button_left);
        titleView = includeToolbar.layoutToolbar.findViewById(R.id.textview_toolbar_title);

        statusDummyView.setVisibility(View.VISIBLE);
        leftButton.setVisibility(View.GONE);
        titleView.setText(R.string.menu_privacy_settings);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();

        TrackingHelper.trackScreen("Orange_Trust_Badge");

        // If OTB was already shown, leave this screen
        if (demoShown) {
            getFragmentManager().popBackStack();
        } else {
            demoShown = true;
            // The View argument is not read by startDemOTB, so null is passed.
            startDemOTB(null);
        }
    }

    /**
     * Started with plain startActivity rather than otbLauncher, so no result from this screen
     * comes back to the fragment.
     */
    public final void openNetworkConsent() {
        Intent intent = OtbNetworkConsentActivity.getIntent(activity, null, "fromOTB");
    startActivity(intent);

}

    @Override
    public void sendCurrentRequest(int id) {

    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_trust_badge;
    }

    /**
     * Registered as a field initializer, so registration happens while the fragment is
     * constructed, which registerForActivityResult requires before the fragment is created.
     */
    public ActivityResultLauncher<Intent> otbLauncher = registerForActivityResult( new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            handleResult(result);
        }

        public void handleResult(ActivityResult result) {
            result.getResultCode();
        }
    });

    public void startDemOTB(View view) {

        TrustBadgeManager trustBadgeManager = TrustBadgeManager.INSTANCE;

        // Clearing first stops listeners left from earlier launches, such as an older fragment
        // instance, from receiving changes; this fragment is added again below.
        trustBadgeManager.clearBadgeListeners();

        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(activity);

        // Initialize OTB
        CustomBadgeFactory trustBadgeFactory = new CustomBadgeFactory(activity.getApplicationContext());
        trustBadgeManager.initialize(activity.getApplicationContext(), trustBadgeFactory.getTrustBadgeElements(), trustBadgeFactory.getTerms());

        // Restore statuses
        boolean improvementState = pref.getBoolean(PREF_IMPROVEMENT, true);
        boolean networkState = pref.getBoolean(PREF_NETWORK, false);
        Log.d(TAG, "Improvement Program?" + improvementState);

        // Statuses are rebuilt from preferences on each launch. Toggleable elements of other
        // groups default to granted when no preference is stored, while non-toggleable ones keep
        // whatever the factory set.
        for (TrustBadgeElement trustBadgeElement : trustBadgeManager.getTrustBadgeElements()) {
            if (trustBadgeElement.getGroupType() == GroupType.IMPROVEMENT_PROGRAM) {
                trustBadgeElement.setUserPermissionStatus(improvementState ? UserPermissionStatus.GRANTED : UserPermissionStatus.NOT_GRANTED);
            } else if (trustBadgeElement.getGroupType() == GroupType.CUSTOM_DATA) {
                boolean isNetworkConsentDisplayed = MUtility.getSetting(activity, "network_consent_status", false);

                    // Network consent is re-checked on each launch. For example, a stored true
                    // with location permission since revoked becomes false, is saved back as
                    // false, and the element ends up not granted.
                    if (!PermissionsUtils.checkPermissionsGroups(activity, PermissionsUtils.getPermissionForegroundLocation()) || !isNetworkConsentDisplayed){
                        networkState = false;
                        saveBooleanPref(false, PREF_NETWORK);
                        trustBadgeElement.setUserPermissionStatus(UserPermissionStatus.NOT_GRANTED);
                    }

                trustBadgeElement.setUserPermissionStatus(networkState ? UserPermissionStatus.GRANTED : UserPermissionStatus.NOT_GRANTED);
            } else if (trustBadgeElement.isToggable()) {
                boolean elementToggled = pref.getBoolean(trustBadgeElement.getNameKey(), true);
                Log.d(TAG, "Setting " + trustBadgeElement.getNameKey() + " to value " + elementToggled);
                trustBadgeElement.setUserPermissionStatus(elementToggled ? UserPermissionStatus.GRANTED : UserPermissionStatus.NOT_GRANTED);
            }
        }

        //set listener
        if (!TrustBadgeManager.INSTANCE.getBadgeListeners().contains(this)) {
            TrustBadgeManager.INSTANCE.addBadgeListener(this);
        }

        // Launch OTB
        Intent intent = new Intent(activity, OtbActivity.class);
        // Launched through otbLauncher. Returning from OtbActivity leads to onResume with
        // demoShown already true, which pops this fragment.
        otbLauncher.launch(intent);
    }
}
