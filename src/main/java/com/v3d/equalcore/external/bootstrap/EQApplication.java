package com.v3d.equalcore.external.bootstrap;

import android.annotation.TargetApi;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.os.Build;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;

import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.external.manager.EQManagerInterface;

/**
 * Application class that connects the application to the SDK when it is created.
 */
public abstract class EQApplication extends Application implements EQConnectionCallbacks, EQManagerInterface {

    @Nullable
    protected EQualOneApiClient mCoreClient;

    /**
     * Check if current Android version is Oreo or later
     *
     * @return true if SDK API Level is Oreo, false otherwise
     */
    public final boolean isOreoOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    @CallSuper
    @Override
    public void onCreate() {

        // The SDK runs in its own processes, which also create this Application; returning there
        // stops the SDK from binding to itself.
        super.onCreate();

        if (EQualOneApiClient.isSdkProcess(this)) {
            return;
        }

        // Returning false leaves mCoreClient null.
        if (isAllowedToBindToEQualOne()) {

            // Both hooks return null by default, so the plain connect path is taken unless a
            // subclass overrides them.
            Notification notification = provideNotification();
            NotificationChannel notificationChannel = provideNotificationChannel();

            EQualOneApiClient.Builder clientBuilder = new EQualOneApiClient.Builder(this)
                    .addCallback(this);

            // OREO New Notification management
            if (((notification != null && notificationChannel != null) && isOreoOrLater()) ||
                    (notification != null && displayForegroundNotificationBelowOreoVersion())) {

                mCoreClient = clientBuilder
                        .addNotificationChannel(notificationChannel)
                        .addNotification(notification)
                        .build();

                EQLog.v("OREO", "connectForeground");
                mCoreClient.connectForeground();
            } else {
                mCoreClient = clientBuilder.build();
                EQLog.v("OREO", "connect");
                mCoreClient.connect();
            }
        }
    }

    /**
     * <p>
     * To override if you want to provide a notification even before Android O.
     * </p>
     *
     * @return true if you want to provide a notification, false otherwise.
     */
    public boolean displayForegroundNotificationBelowOreoVersion() {
        return false;
    }

    /**
     * <p>To override if you want to provide a notification from version Oreo onward.</p>
     * <p>
     * The notification channel must also be provided in order for EQCore to bind in the foreground.
     * </p>
     *
     * @return The notification to display to the user.
     */
    @Nullable
    public Notification provideNotification() {
        return null;
    }

    /**
     * Provide the notification channel used to display the foreground service notification.
     *
     * @return The notification channel
     */
    @Nullable
    @TargetApi(26)
    public NotificationChannel provideNotificationChannel() {
        return null;
    }

    /**
     * <p>
     * To override if the application should connect to the SDK, or not.
     * </p>
     * <p>
     * <i>If this method returns false, the application will not connect to the SDK on creation</i>
     * </p>
     *
     * @return true if the application can bind to the SDK, false otherwise.
     */
    public boolean isAllowedToBindToEQualOne() {
        return true;
    }

    @Nullable
    public EQualOneApiClient getCoreClient() {
        // Null when binding is not allowed, or when running in an SDK process.
        return mCoreClient;
    }

    @CallSuper
    @Override
    public void onConnected() {
        // Nothing by default
    }

    @CallSuper
    @Override
    public void onDisconnected(int cause) {
        // Nothing by default
    }
}
