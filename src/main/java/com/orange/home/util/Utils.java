package com.orange.home.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * Helpers of the home screen and the screens it opens: the browser, and the checks of the name
 * the greeting shows.
 */
public class Utils {

    public static void openBrowser(Context context, String url) {
        // A null context or an empty URL opens nothing.
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // With no activity to handle the URL, startActivity throws; it is swallowed, so the call
        // does nothing.
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // no browser on the device
        }
    }

    /** Whether the text holds digits only (a number stored as the user's name). */
    public static boolean isOnlyNumbers(String text) {
        // Spaces are removed first and '+' passes as a digit, so "+32 470" is true. Empty or
        // all-space text is false.
        return text != null && text.replace(" ", "").matches("[0-9+]+");
    }

    /** Whether the name is one of the placeholder names the greeting must not show. */
    public static boolean isBlockListed(String name, String[] blockList) {
        if (name == null || blockList == null) {
            return false;
        }
        for (String blocked : blockList) {
            // Both names are trimmed and compared without case, so " Client " matches "client".
            if (name.trim().equalsIgnoreCase(blocked.trim())) {
                return true;
            }
        }
        return false;
    }
}
