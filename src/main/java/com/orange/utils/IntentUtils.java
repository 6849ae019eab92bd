package com.orange.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.orange.myorange.obe.R;

/**
 * Opens a web address in the browser, with an error message when no app can.
 */
public class IntentUtils {

    public static void openUrl(Context context, String url) {
        try {
            // A null url makes Uri.parse throw. That is caught below in the same way as a missing
            // browser.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException | NullPointerException e) {
            MUtility.showErrorDialog(context, context.getString(R.string.no_app), null);
        }
    }
}
