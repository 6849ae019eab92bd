/*
 * Builds the confirmation view for switching off the improvement-program badge and wires its two
 * buttons to the shared TrustBadgeManager state. Both buttons use the same improvement-program
 * element, fetched once when the view is created. Cancel reports that element to the manager with
 * true. Deactivate stores false under TrustBadgeFragment's PREF_IMPROVEMENT key, turns tracking
 * off for the whole application, marks the element not granted and asks an OtbActivity host to
 * redraw. Each path ends by dismissing the dialog.
 */
package com.orange.trustbadge.ui;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.orange.application.MMApplication;
import com.orange.essentials.otb.OtbActivity;
import com.orange.essentials.otb.manager.TrustBadgeManager;
import com.orange.essentials.otb.model.TrustBadgeElement;
import com.orange.essentials.otb.model.type.GroupType;
import com.orange.essentials.otb.model.type.UserPermissionStatus;
import com.orange.myorange.obe.R;
import com.orange.utils.TrackingHelper;

/**
 * Asks to confirm leaving the improvement program. Cancel keeps it on; deactivate stops the
 * tracking and records the choice.
 */
public class OtbImprovementDialogFragment extends DialogFragment {

    /**
     * No arguments are set, so when the framework recreates this fragment it gets the same empty
     * fragment back.
     */
    public static OtbImprovementDialogFragment newInstance() {
        return new OtbImprovementDialogFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View dialog = inflater.inflate(R.layout.otb_dialog_toggle, container, false);
        // getDialog() is non-null only while this fragment is shown as a dialog. The title feature
        // is requested here, before the returned view becomes the dialog content, which is when
        // the request still takes effect.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Touches outside the dialog no longer dismiss it, so a tap beside the dialog runs neither
        // button's action.
        getDialog().setCanceledOnTouchOutside(false);

        TextView textTitle = dialog.findViewById(R.id.otb_dialog_toggle_tv_permission_title);
        TextView textMessage = dialog.findViewById(R.id.otb_dialog_toggle_tv_permission_message);
        textTitle.setText(R.string.otb_desactivation_dialog_title_warning);
        textMessage.setText(R.string.otb_desactivation_dialog_message_warning);

        // Read once and captured by both listeners. It may be null: the deactivate path checks for
        // that, and the cancel path passes it on unchanged.
        TrustBadgeElement element = TrustBadgeManager.INSTANCE.getSpecificPermission(GroupType.IMPROVEMENT_PROGRAM);
        Button cancelBtn = dialog.findViewById(R.id.otb_dialog_toggle_bt_cancel);
        cancelBtn.setText(R.string.otb_desactivation_dialog_button_cancel);
        cancelBtn.setOnClickListener(v -> {
            // The cast requires the host activity to be an AppCompatActivity. The element goes
            // back to the manager with true, the value this path uses to keep the badge on.
            TrustBadgeManager.INSTANCE.badgeChanged(element, true, (AppCompatActivity) getActivity());
            dismiss();
        });

        Button deactBtn = dialog.findViewById(R.id.otb_dialog_toggle_bt_deactivate);
        deactBtn.setText(R.string.otb_desactivation_dialog_button_deactivate);
        deactBtn.setOnClickListener(v -> {
            // apply() writes to disk in the background, but the in-memory preferences read false
            // right away, so later reads in this process see the change.
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getContext()).edit();
            editor.putBoolean(TrustBadgeFragment.PREF_IMPROVEMENT, false);
            editor.apply();
            // Tracking is switched off through the application instance rather than the host, so
            // it stays off on every screen.
            TrackingHelper.disableTracking(MMApplication.getInstance());
            if (element != null) {
                element.setUserPermissionStatus(UserPermissionStatus.NOT_GRANTED);
            }
            // Only an OtbActivity host is redrawn; any other host keeps showing its old state.
            if (getActivity() instanceof OtbActivity) {
                ((OtbActivity) getActivity()).refresh();
            }
            dismiss();
        });
        return dialog;
    }
}
