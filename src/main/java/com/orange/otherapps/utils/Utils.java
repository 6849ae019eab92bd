package com.orange.otherapps.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

/**
 * Opening the apps and services of the "other apps" list: by their URL scheme, by package (taken
 * from a Play Store URL "...?id=package"), in the browser, or the dialer.
 */
public class Utils {

    /**
     * True when some activity handles a VIEW of this scheme. The result says nothing about which
     * app that is.
     */
    public static boolean isAppInstalled(Context context, String scheme) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(scheme));
        return intent.resolveActivity(context.getPackageManager()) != null;
    }

    /**
     * Checks by package name; an empty id, or a package the package manager does not know, gives
     * false.
     */
    public static boolean isPlayStoreAppInstalled(Context context, String appId) {
        if (TextUtils.isEmpty(appId)) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(appId, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * The package named by the "id" parameter of a Play Store URL, or null.
     */
    public static String getAppId(String playStoreUrl) {
        if (TextUtils.isEmpty(playStoreUrl)) {
            return null;
        }
        // For "...details?id=com.example.app" this gives "com.example.app"; a URL without an id
        // parameter gives null.
        return Uri.parse(playStoreUrl).getQueryParameter("id");
    }

    public static void openInstalledAppWithScheme(Context context, String scheme) {
        start(context, new Intent(Intent.ACTION_VIEW, Uri.parse(scheme)));
    }

    public static void openAppWithDomain(Context context, String appId) {
        if (TextUtils.isEmpty(appId)) {
            return;
        }
        // Null when the package is not installed or has no launcher activity; nothing is opened
        // then.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(appId);
        if (intent != null) {
            start(context, intent);
        }
    }

    public static void openBrowser(Context context, String url) {
        if (!TextUtils.isEmpty(url)) {
            start(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
    }

    public static void openDialer(Context context, String number) {
        // ACTION_DIAL only fills the number in the dialer and places no call.
        start(context, new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
    }

    private static void start(Context context, Intent intent) {
        // NEW_TASK lets this start from a context that is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No app opens this link.
        }
    }
}
