/*
 * A dialog for the trust badge's network data entry, with hard-coded title and message. Cancel
 * tells the badge manager that CUSTOM_DATA is still on and closes the dialog. The settings button
 * opens this app's system details page, then marks network consent as withdrawn in the preferences
 * and the badge, and closes the dialog. Both handlers cast the host to AppCompatActivity, so the
 * dialog must be shown from one.
 */
package com.orange.trustbadge.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.orange.essentials.otb.manager.TrustBadgeManager;
import com.orange.essentials.otb.model.type.GroupType;
import com.orange.essentials.otb.model.type.UserPermissionStatus;
import com.orange.myorange.obe.R;

public class OtbNetworkDialogFragment extends DialogFragment {

    public static final String TAG = "NetworkDialog";

    public static DialogFragment newInstance(){
        return new OtbNetworkDialogFragment();
    }

    /**
     * Registered when the fragment is constructed, as required. The callback reads the result code
     * without acting on it.
     */
    public ActivityResultLauncher settingsLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>(){
            @Override
            public void onActivityResult(ActivityResult result) {
                result.getResultCode();
            }
        });

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View dialog = inflater.inflate(R.layout.otb_dialog_toggle, container, false);

        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Outside taps do not close the dialog; getDialog() must be non-null, so the fragment has
        // to be shown as a dialog.
        getDialog().setCanceledOnTouchOutside(false);

        TextView textTitle = (TextView)dialog.findViewById(R.id.otb_dialog_toggle_tv_permission_title);
        TextView textMessage = (TextView)dialog.findViewById(R.id.otb_dialog_toggle_tv_permission_message);

        textTitle.setText("Network");
        textMessage.setText("Network data");
        Button cancelBtn = (Button)dialog.findViewById(R.id.otb_dialog_toggle_bt_cancel);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d(TAG, "onClick Cancel");
                // Reports the badge as enabled (true) without changing its stored status or the
                // "network" preference, so cancelling leaves consent as it was.
                TrustBadgeManager.INSTANCE.badgeChanged(TrustBadgeManager.INSTANCE.getSpecificPermission(GroupType.CUSTOM_DATA), true, (AppCompatActivity)getActivity());
                dismiss();
            }
        });

        Button deactBtn = (Button)dialog.findViewById(R.id.otb_dialog_toggle_bt_deactivate);
        deactBtn.setText("Go to Settings");
        deactBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The "package" URI names this app, so Settings opens on its own details page.
                Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
                intent.setData(uri);
                settingsLauncher.launch(intent);

                // Runs right after the launch, not in the result callback. Consent is therefore
                // withdrawn even if the user changes nothing in Settings.
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getContext()).edit();
                editor.putBoolean("network", false);

                // Status is set to NOT_GRANTED before badgeChanged reads it back, so the badge
                // sees the new value.
                TrustBadgeManager.INSTANCE.getSpecificPermission(GroupType.CUSTOM_DATA).setUserPermissionStatus(UserPermissionStatus.NOT_GRANTED);
                TrustBadgeManager.INSTANCE.badgeChanged(TrustBadgeManager.INSTANCE.getSpecificPermission(GroupType.CUSTOM_DATA), false, (AppCompatActivity)getActivity());
                editor.apply();
                // The dialog closes while Settings is in front, so the user does not come back to
                // it.
                dismiss();
            }
        });

        return dialog;
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
