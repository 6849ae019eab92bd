package com.v3d.equalcore;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.v3d.android.library.logger.EQLog;

/**
 * Helper to build a {@link Notification} and check the necessary permissions for a service
 * to be set to ForeGround mode
 */
public class ForegroundServiceHelper {

    public final Context context;
    public final PermissionChecker permissionChecker;
    public int iconResId;
    public final String TAG = getClass().getSimpleName();
    public Notification notification;
    public final int textResId;

    public ForegroundServiceHelper(Context context) {
        this(context, new PermissionChecker(context));
    }

    public ForegroundServiceHelper(Context context, PermissionChecker permissionChecker) {
        this.permissionChecker = permissionChecker;
        this.context = context;
        // getIdentifier returns 0 when the drawable is missing, which hasIcon treats as no icon.
        final int iconResId = context.getResources().getIdentifier(
                "ic_foreground_notification", "drawable", context.getPackageName());
        setIconResId(iconResId);
        // Stays 0 if the string is missing; buildNotification would then fail on getString.
        this.textResId = context.getResources().getIdentifier(
                "foreground_notification_text", "string", context.getPackageName());
    }

    public void setNotification(Notification notification) {
        this.notification = notification;
    }

    /**
     * Create a {@link NotificationHolder} object
     * @return a {@link NotificationHolder} object
     */
    public NotificationHolder createForegroundService() {
        // Returns null whenever foreground mode is not allowed, so callers must handle a missing
        // holder.
        if (canRunForeground()) {
            if (notification == null) {
                setNotification(buildNotification());
            }
            // The notification is built once and reused; the id 2341 is fixed for every holder.
            return new NotificationHolder(notification, 2341);
        }
        EQLog.v(TAG, "Can't setup ForegroundService");
        return null;
    }

    /**
     * Check whether the service can be set to foreground mode
     *
     * @return <code>true</code> if the service can be deployed to the ForeGround
     */
    public boolean canRunForeground() {
        // only runs in foreground when background location is not granted
        if (hasBackgroundLocation()) {
            // Foreground mode is used only when location is granted for the foreground but not the
            // background.
            return false;
        }
        EQLog.v(TAG, "Background location Permission NOT granted");
        if (!hasLocationPermission()) {
            return false;
        }
        EQLog.v(TAG, "Location Permission granted");

        if (!hasIcon()) {
            EQLog.d(TAG, "Notification Icon is NOT available");
            return false;
        }

        EQLog.v(TAG, "Notification Icon is available");
        // Checks run in order location, icon, channel; the first failing check ends the chain.
        return isNotificationAvailable();
    }

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }

    /**
     * Check if we have location permission and requires Background location if android version 10
     *
     * @return <code>true</code> If permission to access background location is granted
     */
    @TargetApi(Build.VERSION_CODES.Q)
    public boolean hasBackgroundLocation() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return permissionChecker
                    .hasPermission(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        } else {
            // Before API 29 there is no separate background permission, so any location grant
            // counts as background.
            return hasLocationPermission();
        }
    }

    /**
     * Check if we have a location permission granted
     *
     * @return <code>True</code> if a location permission has been granted
     */
    public boolean hasLocationPermission() {
        return permissionChecker
                .hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
                || permissionChecker
                .hasPermission(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * Check if the {@link NotificationChannel} is enabled for this application
     *
     * @return <code>true</code> if the notification is started <code>false</code> otherwise
     */
    @TargetApi(Build.VERSION_CODES.O)
    public boolean isNotificationAvailable() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Always true for this literal, so the trailing return false is never reached.
            if (!TextUtils.isEmpty("foreground_notification_channel")) {
                NotificationManager notificationManager = (NotificationManager)
                        context.getSystemService(Context.NOTIFICATION_SERVICE);
                NotificationChannel notificationChannel = notificationManager
                        .getNotificationChannel("foreground_notification_channel");
                if (notificationChannel == null) {
                    EQLog.v(TAG, "Notification channel is NOT available");
                    return false;
                }
                EQLog.v(TAG, "Notification channel is available");
                // A channel the user has turned off (IMPORTANCE_NONE) blocks foreground mode.
                return notificationChannel.getImportance() != NotificationManager.IMPORTANCE_NONE;
            }
            return false;
        }
        else
            return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * Check if we have an Icon resource
     *
     * @return <code>true</code> if an Icon is available for the {@link Notification}
     */
    public boolean hasIcon() {
        return iconResId > 0;
    }

    /**
     * Create a {@link Notification} to attach to the foreground service
     *
     * @return a {@link Notification}
     */
    public Notification buildNotification() {
        return new NotificationCompat.Builder(context, "foreground_notification_channel")
                .setSmallIcon(iconResId)
                .setContentTitle(getAppName(context))
                .setContentText(context.getResources().getString(textResId))
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .build();
    }

    public final String getAppName(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        int labelId = applicationInfo.labelRes;
        // With no label resource the non-localized label is used; if that is also null, toString
        // throws.
        return labelId == 0 ? applicationInfo.nonLocalizedLabel.toString() : context
                .getString(labelId);
    }
}
