/*
 * Runs the first onboarding step. It captures any incoming deep link and requests
 * READ_PHONE_STATE, then on API 33+ asks for notification permission before moving to
 * SplashActivity. On the first pass after phone permission, NetworkConsentActivity is opened once,
 * tracked by a stored flag. consentPending coordinates onResume with flows that have already
 * started navigation, so a resume right after does not continue a second time. Permission results
 * for phone state and notifications arrive in onRequestPermissionsResult under their own request
 * codes.
 */
package com.orange.splash.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.orange.application.MMApplication;
import com.orange.general.ui.BaseActivity;
import com.orange.myorange.obe.databinding.ActivityOnboardingBinding;
import com.orange.utils.MUtility;
import com.orange.utils.PermissionsUtils;
import com.orange.utils.TrackingHelper;

public class OnboardingActivity extends BaseActivity {

    public Button splashPermissionsButton;
    public ImageView onboardImage;
    /**
     * Settings key set true once the consent screen has been opened, so later launches skip it.
     */
    public static final String NETWORK_CONSENT_PAGE_SHOW = "network_consent";
    public ActivityOnboardingBinding binding;
    public String globalDeeplink;
    /**
     * When true, the next onResume only clears the flag instead of calling continueToNext.
     */
    public boolean consentPending;
    public String deepLink;
    /**
     * Stays true for the life of this instance once the notification dialog has been requested, so
     * continueToNext does not request it again.
     */
    public boolean notificationRequested = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityOnboardingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        bindViews();
        // Without a stored cookie type, any saved authentication token is discarded.
        if (TextUtils.isEmpty(MUtility.getSetting(this, "cookieType", null))) {
            MUtility.removeFromSetting(this, "authenticationToken");
        }
        Intent intent = getIntent();
        String action = intent.getAction();
        Uri data = intent.getData();
        String deepLink = null;
        if (data != null) {
            String scheme = data.getScheme();
            deepLink = data.toString();
            if (!TextUtils.isEmpty(scheme) && scheme.equalsIgnoreCase("myorange")) {
                if(!TextUtils.isEmpty(deepLink)) {
                    deepLink = deepLink.replace("myorange://", "");
                }
            }
        }
        // Only a non-empty link is stored, so an earlier link kept on the application object
        // survives a launch without data.
        if(!TextUtils.isEmpty(deepLink)) {
            this.deepLink = deepLink;
            Log.d("Jordan", "OnBoardActivity: deepLink " + this.deepLink);
            ((MMApplication) getApplicationContext()).setDeepLink(deepLink);
        }

        // Once phone permission is held, the consent screen opens only if it has never been
        // opened. Otherwise the flow continues, and consentPending makes the following onResume
        // skip a duplicate continue.
        boolean writtenConsent = MUtility.getSetting(this, NETWORK_CONSENT_PAGE_SHOW, false);
        int readPhonePermissionGroup = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE);
        if (readPhonePermissionGroup == PackageManager.PERMISSION_GRANTED) {
            if (writtenConsent) {
                continueToNext();
                consentPending = true;
            } else openNetworkConsent();
        } else {
            // Without phone permission the image is hidden and the user must tap the permission
            // button.
            onboardImage.setVisibility(View.GONE);
        }

        // Any stored versionName other than the literal here, including the empty default on a
        // first run, marks the tour as shown and stores the literal. This runs once for each
        // change in the stored value.
        String versionName = MUtility.getSetting(this, "versionName", "");
        if (!versionName.equalsIgnoreCase("5.22")) {
            MUtility.setSetting(this, "shownFeatureTour", true);
            MUtility.setSetting(this, "versionName", "5.22");
        }
    }
    /**
     * The setting is written before the screen opens, so the consent page is offered at most once.
     * The deep link comes from the application object, not from this activity's fields.
     */
    public final void openNetworkConsent() {
        consentPending = true;
        MUtility.setSetting(this, NETWORK_CONSENT_PAGE_SHOW, true);
        Intent intent = NetworkConsentActivity.getIntent(this, ((MMApplication) getApplicationContext()).getDeepLink());
        startActivity(intent);
    }
    public final void continueToNext() {
        // Android 13+ requires POST_NOTIFICATIONS permission
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                needsNotificationPermission()) {
            // When notification permission is still needed, the method returns whether or not it
            // requests, so navigation waits for the result handler. If a request was already made
            // and the check still holds, this call does nothing.
            if (!notificationRequested) {
                requestNotificationPermission();
            }
            // Stay on this screen until the user responds
            return;
        }
        Intent intent = SplashActivity.getIntent(this, ((MMApplication) getApplicationContext()).getDeepLink());
        startActivity(intent);
    }
    /**
     * True only when POST_NOTIFICATIONS is not granted and the system would not show a rationale
     * for it.
     */
    public final boolean needsNotificationPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS)
                != PackageManager.PERMISSION_GRANTED
                && !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.POST_NOTIFICATIONS);
    }

    public final void bindViews() {
        splashPermissionsButton = binding.buttonSplashPermissions;
        splashPermissionsButton.setOnClickListener(this::onPermissionButtonClicked);
        onboardImage = binding.imageOnboardSplash;
    }

    public final void onPermissionButtonClicked(View view) { requestPhonePermission(); }

    /**
     * The request code must match the one checked in onRequestPermissionsResult.
     */
    public void requestPhonePermission() { ActivityCompat.requestPermissions(this, new String[] {Manifest.permission.READ_PHONE_STATE}, 18043); }

    /**
     * The flag is set before the dialog opens, so a continueToNext triggered by a resume while the
     * dialog is up does not request it twice.
     */
    public final void requestNotificationPermission() {
        notificationRequested = true;
        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.POST_NOTIFICATIONS},
                180441);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // On a grant, the flow continues if the location permission state check passes and opens
        // the consent screen otherwise.
        if (requestCode == 18043) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (PermissionsUtils.checkLocationPermissionState(this)) {
                    continueToNext();
                    consentPending = true;
                } else {
                    openNetworkConsent();
                }
            } else {
                // This branch runs only when the system would not show a rationale. The first such
                // denial just stores false, because the preference defaults to true. The next one
                // opens the app settings screen.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_PHONE_STATE)) {
                    // after an earlier permanent denial, send the user to the app settings
                    boolean check_permanent_permission = MUtility.getSetting(this, "preferencePermanentPermissionDenial", true);
                    if (!check_permanent_permission) {
                        PermissionsUtils.goToAndroidAppSettings(this);

                    }
                    MUtility.setSetting(this, "preferencePermanentPermissionDenial", false);
                }
            }
        } else if (requestCode == 180441) {
            // User responded to POST_NOTIFICATIONS dialog - proceed regardless of choice
            continueToNext();
            // consentPending is set after continueToNext, so the resume that follows the dialog
            // clears the flag instead of continuing again.
            consentPending = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        int readPhonePermissionGroup = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE);
        // With phone permission granted, a resume continues the flow unless a flow already started
        // it, in which case the flag is only cleared. Without the permission, the image stays
        // hidden and the onboarding screen is tracked.
        if (readPhonePermissionGroup == PackageManager.PERMISSION_GRANTED) {
            // After the consent screen opens, or the flow continues outside onResume, the first resume
            // only clears the flag; later resumes continue the flow.
            if (!consentPending) {
                continueToNext();
            } else {
                consentPending = false;
            }
        } else {
            onboardImage.setVisibility(View.GONE);
            TrackingHelper.trackScreen("Onboarding");
        }
    }

    @Override
    public void sendCurrentRequest(int requestCode) {}

    /**
     * globalDeeplink is separate from the deepLink field and from the link stored on the
     * application object. Only this getter and its setter touch it here.
     */
    public String getGlobalDeeplink() {
        return globalDeeplink;
    }

    public void setGlobalDeeplink(String deeplink) {
        this.globalDeeplink = deeplink;
    }


}
