/*
 * Builds the settings screen through view binding and wires four rows: language, app reset,
 * sharing the app's log file and sending the measurement SDK's logs. The language row reads and
 * writes the "lang" setting through MUtility, with en as the default. It maps codes to names
 * through two string arrays that must stay aligned by index. Changing the language updates the
 * stored setting, the default locale and the resources, then recreates the activity. Resetting
 * clears stored settings and restarts from onboarding in a new task.
 */
package com.orange.settings.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.orange.general.ui.BaseFragment;
import com.orange.myorange.obe.R;
import com.orange.myorange.obe.databinding.SettingsBinding;
import com.orange.splash.ui.OnboardingActivity;
import com.orange.utils.DateUtils;
import com.orange.utils.GetsAndSets;
import com.orange.utils.MUtility;
import com.orange.utils.TrackingHelper;
import com.v3d.equalcore.external.bootstrap.EQualOneApiClient;
import com.v3d.equalcore.external.manager.EQDebugManager;
import com.v3d.equalcore.external.manager.debug.EQLogListener;
import com.v3d.equalcore.external.exception.EQError;

import java.io.File;
import java.util.Arrays;
import java.util.Locale;

/**
 * Settings of the app: its language, resetting the app, and sending the app's and the measurement
 * SDK's logs.
 */
public class SettingsFragment extends BaseFragment {

    /** Id of the measurement SDK's debug manager. */
    public static final int DEBUG_MANAGER_ID = 200;

    public SettingsBinding binding;
    /**
     * Set in onAttach, which runs before onCreateView, and used from then on for dialogs, settings
     * and files.
     */
    public Context context;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = SettingsBinding.inflate(inflater, container, false);
        binding.layoutToolbar.textviewToolbarTitle.setText(R.string.menu_settings);
        binding.layoutToolbar.buttonLeftBack.setVisibility(View.GONE);

        binding.layoutSettingsItem.title.setText(R.string.language);
        // Shows the stored code's name, or the code itself when the arrays do not list it.
        binding.layoutSettingsItem.txtSelectedLang.setText(getLanguageName(MUtility.getSetting(context, "lang", "en")));
        binding.layoutSettingsItem.getRoot().setOnClickListener(v -> chooseLanguage());

        binding.layoutResetItem.title.setText(R.string.reset_settings_title);
        binding.layoutResetItem.txtMoreInfo.setText(R.string.reset_settings_desc);
        binding.layoutResetItem.getRoot().setOnClickListener(v -> confirmReset());

        binding.layoutShareLogs.title.setText(R.string.share_logs_settings);
        binding.layoutShareLogs.getRoot().setOnClickListener(v -> shareAppLogs());

        binding.layoutEyesOnLogs.title.setText(R.string.share_eyeson_settings);
        binding.layoutEyesOnLogs.getRoot().setOnClickListener(v -> sendSdkLogs());
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        TrackingHelper.trackScreen("Settings");
    }

    @Override
    public void sendCurrentRequest(int requestId) {

    }

    public String getLanguageName(String code) {
        // If fr is the second code, index 1 picks the second name; an unlisted code such as xx
        // gives -1 and is shown as xx.
        int index = Arrays.asList(getResources().getStringArray(R.array.settings_language_codes)).indexOf(code);
        return index < 0 ? code : getResources().getStringArray(R.array.settings_language_names)[index];
    }

    public void chooseLanguage() {
        String[] codes = getResources().getStringArray(R.array.settings_language_codes);
        // -1 when the stored code is not listed, which leaves no item checked in the dialog.
        int current = Arrays.asList(codes).indexOf(MUtility.getSetting(context, "lang", "en"));
        new AlertDialog.Builder(context)
                .setTitle(R.string.sel_lang_msg)
                .setSingleChoiceItems(R.array.settings_language_names, current, (dialog, which) -> {
                    dialog.dismiss();
                    // Picking the language already in use only closes the dialog, with no
                    // recreate.
                    if (which != current) {
                        applyLanguage(codes[which]);
                    }
                })
                .show();
    }

    /**
     * Keeps the language, applies it to the app's resources and shows the screen again in it.
     */
    public void applyLanguage(String code) {
        TrackingHelper.trackEvent("Settings_Language", "language", code);
        // The setting is saved first, so the recreated screen reads the new code in onCreateView.
        MUtility.setSetting(context, "lang", code);
        GetsAndSets.setAppLang(code);
        Locale locale = new Locale(code);
        Locale.setDefault(locale);
        // Copies the application configuration so only the locale changes, then applies it to the
        // application resources, which strings loaded through the application context use.
        Configuration configuration = new Configuration(context.getApplicationContext().getResources().getConfiguration());
        configuration.setLocale(locale);
        context.getApplicationContext().getResources().updateConfiguration(configuration,
                context.getApplicationContext().getResources().getDisplayMetrics());
        DateUtils.updateLocale();
        if (getActivity() != null) {
            // The activity's own resources are updated too, and recreate rebuilds this fragment so
            // its texts appear in the new language; when detached, only the application side
            // changes.
            getActivity().getResources().updateConfiguration(configuration, getActivity().getResources().getDisplayMetrics());
            getActivity().recreate();
        }
    }

    public void confirmReset() {
        new AlertDialog.Builder(context)
                .setTitle(R.string.reset_settings_title)
                .setMessage(R.string.reset_settings_desc)
                .setPositiveButton(R.string.reset_settings, (dialog, which) -> resetApp())
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /**
     * Forgets the sign-in and the settings, and starts the app again from the onboarding.
     */
    public void resetApp() {
        TrackingHelper.trackEvent("Settings_Reset_App");
        MUtility.removeFromSetting(context, "authenticationToken");
        MUtility.removeFromSetting(context, "cookieType");
        MUtility.deletePreferences(context);
        Intent intent = new Intent(context, OnboardingActivity.class);
        // NEW_TASK with CLEAR_TASK drops the whole back stack, so Back cannot return to screens of
        // the reset session.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * Shares the app's log file through an app the user chooses.
     */
    public void shareAppLogs() {
        File logFile = new File(context.getFilesDir(), MUtility.LOG_FILE);
        if (!logFile.exists()) {
            MUtility.showErrorDialog(context, null);
            return;
        }
        // The authority must match a FileProvider declared in the manifest as the package name
        // plus .provider, or getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", logFile);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // Grants the receiving app temporary read access to the content URI; without it the chosen
        // app cannot open the log.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(intent, getString(R.string.share_logs_settings)));
    }

    /**
     * Has the measurement SDK upload its logs.
     */
    public void sendSdkLogs() {
        // When the SDK gives no manager for this id, the error dialog shows instead of sending.
        EQDebugManager debugManager = (EQDebugManager) new EQualOneApiClient.Builder(context).build().getManager(DEBUG_MANAGER_ID);
        if (debugManager == null) {
            MUtility.showErrorDialog(context, null);
            return;
        }
        debugManager.sendLogs(new EQLogListener() {
            @Override
            public void onSuccess() {
                // Success gives a short toast; failure gives the shared error dialog, and the
                // SDK's error is not shown.
                Toast.makeText(context, R.string.settings_logs_sent, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailed(EQError exception) {
                MUtility.showErrorDialog(context, null);
            }
        });
    }
}
