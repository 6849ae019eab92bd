/*
 * Runnable that SplashActivity.onUpdateUI posts to show the profile response's error message in an
 * alert. The alert's OK button resumes loading through ErrorDialogClickListener, using the profile
 * held here. It uses the activity for context, strings and resources, and colours the platform's
 * title and divider black when those views are found.
 */
package com.orange.splash.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.orange.models.UserProfileModel;
import com.v3d.eps.R;

import java.util.HashMap;

public class ErrorDialogTask implements Runnable {

    public final SplashActivity activity;

    public final HashMap map;

    public final UserProfileModel model;

    public ErrorDialogTask(final SplashActivity activity, final HashMap map, final UserProfileModel model) {
        this.activity = activity;

        this.map = map;

        this.model = model;
    }

    @Override
    public void run() {

        // A dialog cannot be attached to a finishing activity's window, and the activity may
        // finish between posting and running.
        if (activity.isFinishing()) {
            return;
        }
        try {
            final Dialog errorDialog = new AlertDialog.Builder(activity)
                    .setMessage((String) map.get("errorMessage"))
                    .setTitle(activity.getString(R.string.app_name))
                    .setPositiveButton(android.R.string.ok, new ErrorDialogClickListener(this))
                    .setIcon(android.R.drawable.ic_dialog_alert).show();

            // getIdentifier returns 0 for a missing name, and the null checks below skip views
            // this theme does not have.
            int alertTitleId = activity.getResources().getIdentifier("android:id/alertTitle", null, null);
            int titleDividerId = activity.getResources().getIdentifier("android:id/titleDivider", null, null);

            TextView alertTitle = (TextView) errorDialog.findViewById(alertTitleId);
            View titleDivider = errorDialog.findViewById(titleDividerId);
            if (alertTitle != null) {
                alertTitle.setTextColor(activity.getResources().getColor(com.orange.myorange.obe.R.color.black));
            }
            if (titleDivider != null) {
                titleDivider.setBackgroundColor(activity.getResources().getColor(com.orange.myorange.obe.R.color.black));
            }
        } catch (Exception e) {
            // An error after show still leaves a working OK button; an error before it shows no
            // dialog, so loading does not resume.
            e.printStackTrace();
        }
    }
}
