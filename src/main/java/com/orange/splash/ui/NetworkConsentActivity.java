package com.orange.splash.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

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

/**
 * Asks the user to opt in to network quality collection by the EQualOne client. It also requests
 * foreground location when opting in and records the resulting state in file logs and preferences.
 * Opting in stores consent, enables the client, then finishes either at once or after the location
 * permission result. Opting out stores refusal, disables the client and finishes.
 */
public class NetworkConsentActivity extends BaseActivity {

    public Button consentButton;
    public MMTextView skipButton;
    public EQualOneApiClient equalOneClient;
    public EQPermissionsManager permissionsManager;
    public String deeplink;
    /**
     * The launcher is registered in a field initializer, so it exists before the activity starts,
     * as registerForActivityResult requires. Its callback routes the granted-permission map to
     * onPermissionResult.
     */
    public final ActivityResultLauncher permissionLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.RequestMultiplePermissions(),
                    permissions -> onPermissionResult(permissions)
            );
    public ActivityEyesonConsentBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEyesonConsentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        bindViews();

        equalOneClient = new EQualOneApiClient
                .Builder(this)
                .build();

        // The cast gives access to onPermissionsChanged, which onPermissionResult calls whatever
        // the user decides.
        permissionsManager = (EQPermissionsManager) equalOneClient.getManager(1000);
    }

    private void bindViews() {

        consentButton = binding.buttonConsent;
        consentButton.setOnClickListener(this::onConsentClicked);
        skipButton = binding.buttonSkip;
        skipButton.setOnClickListener(this::onSkipClicked);
        if (getIntent().hasExtra(MainActivity.EXTRA_DEEPLINK)) {
            deeplink = getIntent().getStringExtra(MainActivity.EXTRA_DEEPLINK);
        }

    }
    private void onConsentClicked(View view) {
        optIn();
    }
    private void onSkipClicked(View view) {
        optOut();
    }

    public static Intent getIntent(Context context, String deepLink) {
        Intent intent = new Intent(context, NetworkConsentActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(MainActivity.EXTRA_DEEPLINK, deepLink);

        return intent;
    }

    public final void onPermissionResult(Map<String, Boolean> permissions) {
        // A permission missing from the map returns null, and the null checks below treat that as
        // not granted.
        Boolean fineLocationGranted = permissions.get(Manifest.permission.ACCESS_FINE_LOCATION);
        Boolean coarseLocationGranted = permissions.get(Manifest.permission.ACCESS_COARSE_LOCATION);

        // Fine location takes precedence. If both are granted, only the precise-location event and
        // log line are written.
        if (fineLocationGranted != null && fineLocationGranted) {
            permissionsManager.onPermissionsChanged();
            TrackingHelper.trackEvent("Network_Location_Granted");
            MUtility.writeFileLogs("EQualOne : Precise location access granted.");

        } else if (coarseLocationGranted != null && coarseLocationGranted) {
            permissionsManager.onPermissionsChanged();
            TrackingHelper.trackEvent("Network_approx_Location_Granted");
            MUtility.writeFileLogs("EQualOne : Only approximate location access granted.");
        } else {
            // The manager is told about the change even on denial, so it can pick up a reduced
            // permission state.
            permissionsManager.onPermissionsChanged();
            TrackingHelper.trackEvent("Network_Location_Denied");
            MUtility.writeFileLogs("EQualOne : No location access granted.");

        }

        // Logging comes before finish, so the stored "network" flag reflects the client state once
        // the permission flow ends.
        logConsentStatus();

        this.finish();

    }

    public boolean consentGiven = false;
    /**
     * Consent is saved and the client enabled before the permission check. A permission denial
     * therefore leaves collection enabled, with location state logged as not granted.
     */
    public void optIn() {
        consentGiven = true;

        MUtility.setSetting(this, "network_consent_status", true);
        TrackingHelper.trackEvent("User_Opted_In_Network_Collection");
        equalOneClient.enable(true);

        boolean locationPermissionFlag = PermissionsUtils.checkPermissionsGroups(
                this,
                new String[][]{PermissionsUtils.getPermissionForegroundLocation()}
        );

        // Without foreground location the activity stays open until the launcher's callback runs
        // onPermissionResult, which logs and finishes. Otherwise it logs and finishes right away.
        if (!locationPermissionFlag){
            permissionLauncher.launch(new String[] {
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
            });
        }else{
            logConsentStatus();

            this.finish();
        }

    }

    /**
     * Unlike optIn, this neither tracks an event nor calls logConsentStatus, so the "network"
     * preference is not updated here.
     */
    public void optOut() {
        MUtility.setSetting(this, "network_consent_status", false);
        equalOneClient.enable(false);
        // This goes through the overridden onBackPressed, which only calls finish.
        this.onBackPressed();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        TrackingHelper.trackScreen("Network_Consent_Displayed");
        // The flag is set in optIn and cleared on the next resume. Nothing else in this class
        // reads it.
        if (consentGiven) {
            consentGiven = false;
        }
    }

    /**
     * Writes the stored consent, the current foreground-location permission and the client's
     * enabled state to the file log. It then mirrors the enabled state into the default
     * SharedPreferences under "network", a store separate from the MUtility setting
     * "network_consent_status".
     */
    public final void logConsentStatus() {
        Log.d("NetworkConsentActivity","consent agreed");
        MUtility.writeFileLogs("EQualOne : is Consent agreed : "+ MUtility.getSetting(this, "network_consent_status", false));
        MUtility.writeFileLogs("EQualOne : is permission granted :"+ PermissionsUtils.checkPermissionsGroups(
                this,
                new String[][]{PermissionsUtils.getPermissionForegroundLocation()}
        ));
        Log.d("EQualOne : ", "Eyeson isEnabled : "+equalOneClient.isEnable());
        MUtility.writeFileLogs("EQualOne : isEyesON Enabled : "+ equalOneClient.isEnable());
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor objectEditor = sharedPreferences.edit();
        objectEditor.putBoolean("network", equalOneClient.isEnable());
        // apply writes asynchronously, so the value may not yet be on disk when finish runs right
        // after.
        objectEditor.apply();
    }


    /**
     * Leaving with back stores no consent choice and leaves the client state as it is.
     */
    @Override
    public void onBackPressed() {
        finish();
    }


    @Override
    public void sendCurrentRequest(int requestCode) {

    }

}
