/*
 * A dialog asking the user to enable location for this app. It inflates a shared toggle layout and
 * fills in the title and message. Cancel dismisses it, and the second button opens this app's
 * system settings page through an activity-result launcher that is registered when the fragment is
 * constructed.
 */
package com.orange.trustbadge.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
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
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.orange.myorange.obe.R;

public class LocationSettingsDialogFragment extends DialogFragment {

    public static final String TAG = "NetworkDialog";

    public static DialogFragment newInstance(){
        return new LocationSettingsDialogFragment();
    }

    /**
     * Registered as a field initializer because registration must happen before the fragment is
     * created. The callback only reads the result code, so nothing here reacts to the return from
     * Settings.
     */
    public ActivityResultLauncher activityLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>(){
        @Override
        public void onActivityResult(ActivityResult result) {
            result.getResultCode();
        }
    });

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View dialog = inflater.inflate(R.layout.otb_dialog_toggle, container, false);

        // getDialog() is used without a null check, so this fragment must be shown as a dialog
        // through show(), not added as an embedded fragment.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Tapping outside does not close the dialog; the Cancel button or the back key closes it.
        getDialog().setCanceledOnTouchOutside(false);

        TextView title = dialog.findViewById(R.id.otb_dialog_toggle_tv_permission_title);
        TextView message = dialog.findViewById(R.id.otb_dialog_toggle_tv_permission_message);

        title.setText(R.string.custom_badge_1_title);
        message.setText(R.string.location_setting);
        Button cancel = dialog.findViewById(R.id.otb_dialog_toggle_bt_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d(TAG, "onClick Cancel");
                dismiss();
            }
        });

        Button deactivate = dialog.findViewById(R.id.otb_dialog_toggle_bt_deactivate);
        // The reused layout's deactivate button is relabelled here, so this dialog has no
        // deactivate action.
        deactivate.setText("Go to Settings");
        deactivate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The "package" URI built from the host activity's package name points the
                // settings screen at this app's own details page, where location can be granted.
                // getActivity() must be non-null when the button is tapped.
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
                intent.setData(uri);
                // The dialog is not dismissed here, so it is still shown when the user comes back
                // from Settings.
                activityLauncher.launch(intent);
            }
        });

        return dialog;
    }

    /**
     * onDismiss, show and onResume only delegate to the superclass.
     */
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        super.show(manager, tag);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
