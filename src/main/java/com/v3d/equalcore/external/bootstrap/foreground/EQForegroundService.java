package com.v3d.equalcore.external.bootstrap.foreground;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.service.notification.StatusBarNotification;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ServiceCompat;
import androidx.core.content.IntentCompat;

import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.PermissionChecker;

/**
 * Service represented by an android notification, started in the foreground when the
 * notification given in the intent allows it.
 */
public class EQForegroundService extends Service {
    /** Extra foreground notification in intent*/
    public static final String EXTRA_FOREGROUND_NOTIFICATION = "EXTRA_FOREGROUND_NOTIFICATION";

    /** Notification identifier */
    public static final int NOTIFICATION_IDENTIFIER = 546897532;

    /**
     * If we are not on android P or later, or if the foreground permissions are granted, we can start the foreground service
     * @param pContext to acces the permission checker
     * @param pForegroundNotif to check if we can start a foreground service
     * @return if we can start the service or not
     */
    public static boolean canStartForegroundService(@NonNull Context pContext, @Nullable Notification pForegroundNotif){
        // Builds a PermissionChecker from the context and defers to the overload below, so both
        // entry points apply the same version and permission rules.
        return canStartForegroundService(new PermissionChecker(pContext), pForegroundNotif);
    }

    /**
     * The service only supports being started, never bound; returning null makes any bindService
     * call get no binder.
     */
    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        // The parent call runs first, and the foreground state is dropped afterwards in the same
        // callback, so a destroyed service never keeps its notification on screen.
        super.onDestroy();
        EQLog.d("FOREGROUND_SERVICE", "Remove foreground service");
        //Leave the foreground state and remove the notification
        ServiceCompat.stopForeground(this, ServiceCompat.STOP_FOREGROUND_REMOVE);
    }

    /**
     * Every path returns START_STICKY, so the system may restart the service after killing it, and
     * the restart can come with a null intent.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        //Check not null intent
        if(intent == null){
            // A null intent is what a sticky restart delivers; there is no notification to read,
            // so the service keeps running as a plain background service.
            return START_STICKY;
        }
        // Get permission checker
        PermissionChecker lPermissionChecker = new PermissionChecker(this);

        //Check if notification is already started
        NotificationManager lNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // getSystemService may return null; in that case the duplicate check is skipped and
        // startForeground may be called again.
        if (lNotificationManager != null) {
            // we will check all active notifications
            for (StatusBarNotification lNotification : lNotificationManager.getActiveNotifications()) {
                // The notification id is fixed, so an active notification with it means an earlier
                // start already put the service in the foreground and a repeat start has nothing
                // to do.
                if (lNotification.getId() == NOTIFICATION_IDENTIFIER) {
                    EQLog.d("FOREGROUND_SERVICE", "Foreground service already started");
                    return START_STICKY;
                }
            }
        }

        // Get foreground service in intent
        EQLog.d("FOREGROUND_SERVICE", "Start foreground service");
        // The extra may be missing or not a Notification, giving null; canStartForegroundService
        // then returns false and startForeground is never called with null.
        Notification lForegroundNotification = IntentCompat.getParcelableExtra(intent, EXTRA_FOREGROUND_NOTIFICATION, Notification.class);


        // If we can start foreground service
        if(canStartForegroundService(lPermissionChecker, lForegroundNotification)){
            // The notification is reached here only when non-null, since the check above rejects a
            // null notification.
            EQLog.d("FOREGROUND_SERVICE", "Start service with notification:  " + lForegroundNotification);
            // Start the service in foreground notif
            startForeground(NOTIFICATION_IDENTIFIER, lForegroundNotification);
        }else{
            // Without a notification or the needed permission the service still runs, just not in
            // the foreground.
            EQLog.v("FOREGROUND_SERVICE", "Start standard background Service");
        }

        // A normal start also stays sticky, so the system tries to restart the service after
        // process death.
        return START_STICKY;
    }

    /**
     * If we are not on android P or later, or if the foreground permissions are granted, we can start the foreground service
     * @param pPermissionChecker to get if the permission are granted
     * @param pForeground changement to the foreground if we can
     * @return if we can change the state to foreground
     */
    public static boolean canStartForegroundService(@NonNull PermissionChecker pPermissionChecker, @Nullable Notification pForeground){
        // Check if the device's Android version is lower than 28 (9.0)
        boolean lCanStartForegroundInBack = Build.VERSION.SDK_INT< Build.VERSION_CODES.P;

        // Check if the device's Android version is equal or lower to Android 13 and the permission is granted
        boolean lCanStartForegroundIfGranted = Build.VERSION.SDK_INT<= Build.VERSION_CODES.TIRAMISU
                && pPermissionChecker.isPermissionGranted("android.permission.FOREGROUND_SERVICE");

        // Check if the location foreground service permission is granted
        boolean lCanStartForegroundLoc = pPermissionChecker.isPermissionGranted("android.permission.FOREGROUND_SERVICE_LOCATION");

        // Null notification always fails. Otherwise any one grant suffices: below API 28 no
        // permission is needed; up to API 33 the generic FOREGROUND_SERVICE permission is enough;
        // on any version the location foreground permission is accepted. On API 34+ only the
        // location permission can make this true.
        return pForeground != null && (lCanStartForegroundInBack || lCanStartForegroundIfGranted || lCanStartForegroundLoc);
    }
}
