/*
 * Handles the OK button of the profile error dialog: dismisses it, then resumes loading by
 * requesting a JWT token for the task's stored profile.
 */
package com.orange.splash.ui;

import android.content.DialogInterface;

public class ErrorDialogClickListener implements DialogInterface.OnClickListener {

    public final ErrorDialogTask task;

    public ErrorDialogClickListener(final ErrorDialogTask task) {
        this.task = task;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        SplashActivity.proceedWithProfile(task.activity, task.model);
    }
}
