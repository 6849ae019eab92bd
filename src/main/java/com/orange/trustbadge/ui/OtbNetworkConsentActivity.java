/*
 * Asks the user to agree to network data collection, which depends on location permission.
 * onCreate wires the consent and skip buttons, then initData builds the EQualOne client and reads
 * the deep-link and "from" extras. Consent runs optIn, which either requests location through
 * permissionLauncher or applies consent at once; the permission result updates the SDK, tracking
 * and the trust badge before finishing. Skip and back finish the activity, and they first revert
 * consent only when the activity was opened with from = "fromOTB".
 */
package com.orange.trustbadge.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.orange.essentials.otb.manager.TrustBadgeManager;
import com.orange.essentials.otb.model.type.GroupType;
import com.orange.essentials.otb.model.type.UserPermissionStatus;
import com.orange.general.ui.BaseActivity;
import com.orange.home.ui.MainActivity;
import com.orange.myorange.obe.databinding.ActivityEyesonConsentBinding;
import com.orange.utils.MMTextView;
import com.orange.utils.MUtility;
import com.orange.utils.PermissionsUtils;
import com.orange.utils.TrackingHelper;
import com.v3d.equalcore.external.bootstrap.EQualOneApiClient;
import com.v3d.equalcore.external.manager.EQPermissionsManager;

import java.util.Map;

public class OtbNetworkConsentActivity extends BaseActivity {
    /**
     * Built in initData, which onCreate calls before any button can be tapped, so
     * permissionsManager is set before onPermissionsResult uses it.
     */
    protected EQualOneApiClient mCoreClient;
    public EQPermissionsManager permissionsManager;

    public ActivityEyesonConsentBinding binding;

    public Button consentButton;
    public MMTextView skipButton;
    public boolean consentGiven = false;
    public String deepLink;
    public String fromSource;
    /**
     * Registered at construction, as the activity-result API requires. The callback receives a map
     * from each requested permission name to whether it was granted.
     */
    public ActivityResultLauncher<String[]> permissionLauncher =  registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(),
            result -> {
                onPermissionsResult(result);
            });

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEyesonConsentBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        consentButton = binding.buttonConsent;
        consentButton.setOnClickListener(this::onConsentClicked);
        skipButton = binding.buttonSkip;
        skipButton.setOnClickListener(this::onSkipClicked);
        initData();

    }

    /**
     * Only a granted precise location counts as consent. Example: fine = false and coarse = true
     * goes down the approximate branch, then applyConsent(false) sets the badge to NOT_GRANTED. A
     * permission missing from the map (null) counts as not granted.
     */
    private void onPermissionsResult(Map<String, Boolean> permResultMap) {
        boolean isGranted = false;
        Boolean fineLocationPermission = permResultMap.get(Manifest.permission.ACCESS_FINE_LOCATION);
        Boolean coarseLocationPermission = permResultMap.get(Manifest.permission.ACCESS_COARSE_LOCATION);
        if (fineLocationPermission != null && fineLocationPermission) {
            // Each of the three branches notifies the SDK, so it re-reads permissions whatever the
            // user chose.
            permissionsManager.onPermissionsChanged();
            TrackingHelper.trackEvent("Network_Location_Granted");
            MUtility.writeFileLogs("EQualOne : Precise location access granted.");
            isGranted = true;
        } else if (coarseLocationPermission != null && coarseLocationPermission) {
            permissionsManager.onPermissionsChanged();
            TrackingHelper.trackEvent("Network_approx_Location_Granted");
            MUtility.writeFileLogs("EQualOne : Only approximate location access granted.");
        }
        else {
            permissionsManager.onPermissionsChanged();
            TrackingHelper.trackEvent("Network_Location_Denied");
            MUtility.writeFileLogs("EQualOne : No location access granted.");
        }
        applyConsent(isGranted);
        // The activity finishes after any permission answer, without waiting for further input.
        finish();
    }

    private void onConsentClicked(View view) {
        optIn();
    }

    /**
     * Static factory whose name matches the activity's own no-argument getIntent(), which initData
     * calls. NEW_TASK allows starting from a non-activity context. CLEAR_TOP removes activities
     * above an existing instance.
     */
    public static Intent getIntent(Context context, String deepLink, String from) {

        Intent intent = new Intent(context, OtbNetworkConsentActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(MainActivity.EXTRA_DEEPLINK, deepLink);
        intent.putExtra("from", from);

        return intent;
    }

    private void initData() {
        mCoreClient = new EQualOneApiClient.Builder(this).build();
        // 1000 identifies the permissions manager service
        permissionsManager = (EQPermissionsManager) mCoreClient.getManager(1000);

        // Both extras are optional. Without "from", fromSource stays null and leaving the screen
        // never reverts consent.
        if (getIntent().hasExtra(MainActivity.EXTRA_DEEPLINK)) {
            deepLink = getIntent().getStringExtra(MainActivity.EXTRA_DEEPLINK);
        }
        if (getIntent().hasExtra("from")) {
            fromSource = getIntent().getStringExtra("from");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Tracked on every resume, not only the first display.
        TrackingHelper.trackScreen("Network_Consent_Displayed");
    }

    public final void onSkipClicked(View view) {
        goBack();
    }

    /**
     * The setting is written before the permission check. If location is already granted, no
     * request runs; consent is applied directly and the activity finishes.
     */
    public void optIn() {
        consentGiven = true;
        // This setting stays true even if the permission request that follows is denied.
        // applyConsent only rewrites the "network" preference and the badge.
        MUtility.setSetting(this, "network_consent_status", true);
        TrackingHelper.trackEvent("User_Opted_In_Network_Collection");

        String[][] permissionsArrays = {
                PermissionsUtils.getPermissionForegroundLocation(),
        };
        if (!PermissionsUtils.checkPermissionsGroups(this, permissionsArrays)) {
            // Both precise and approximate are requested so the user may pick either.
            // onPermissionsResult only treats precise as consent.
            permissionLauncher.launch(new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION});
        } else {
            applyConsent(true);
            finish();
        }
    }

    public void goBack() {
        onBackPressed();
    }

    /**
     * Has the same stored effect as applyConsent(false): "network" becomes false and the
     * CUSTOM_DATA badge becomes NOT_GRANTED. apply() writes the preference asynchronously after
     * the badge update.
     */
    public final void revertConsent() {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
        editor.putBoolean("network", false);

        TrustBadgeManager.INSTANCE.getSpecificPermission(GroupType.CUSTOM_DATA).setUserPermissionStatus(UserPermissionStatus.NOT_GRANTED);
        TrustBadgeManager.INSTANCE.badgeChanged(TrustBadgeManager.INSTANCE.getSpecificPermission(GroupType.CUSTOM_DATA), false, this);


        editor.apply();
    }

    /**
     * Keeps the "network" preference and the trust-badge CUSTOM_DATA status in step. A true value
     * means GRANTED and false means NOT_GRANTED, and the same flag is passed to badgeChanged
     * together with this activity.
     */
    public final void applyConsent(boolean isConsentGiven) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
        editor.putBoolean("network", isConsentGiven);

        if (isConsentGiven) {
            TrustBadgeManager.INSTANCE.getSpecificPermission(GroupType.CUSTOM_DATA).setUserPermissionStatus(UserPermissionStatus.GRANTED);
        } else {
            TrustBadgeManager.INSTANCE.getSpecificPermission(GroupType.CUSTOM_DATA).setUserPermissionStatus(UserPermissionStatus.NOT_GRANTED);
        }
        TrustBadgeManager.INSTANCE.badgeChanged(TrustBadgeManager.INSTANCE.getSpecificPermission(GroupType.CUSTOM_DATA), isConsentGiven, this);
        editor.apply();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        // The constant goes first so a null fromSource compares false instead of throwing.
        // super.onBackPressed() is not called; finish() closes the screen directly.
        if ("fromOTB".equals(fromSource)) {
            revertConsent();
        }
        finish();
    }

    @Override
    public void sendCurrentRequest(int requestCode) {}
}
