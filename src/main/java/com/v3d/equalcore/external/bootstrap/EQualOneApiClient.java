package com.v3d.equalcore.external.bootstrap;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.EQCoreClient;
import com.v3d.equalcore.OreoManager;
import com.v3d.equalcore.SdkConfig;
import com.v3d.equalcore.external.EQCoreStatus;
import com.v3d.equalcore.external.EQDqaIdListener;
import com.v3d.equalcore.external.exception.EQError;
import com.v3d.equalcore.external.manager.EQManagerInterface;
import com.v3d.equalcore.external.manager.EQUserPreferencesManager;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.concurrent.TimeUnit;

/**
 * Client for connecting to the SDK. The notification and foreground flag are static, so they are
 * shared by every client in the process.
 */
public class EQualOneApiClient implements EQManagerInterface, EQConnectionCallbacks, EQDqaIdListener {

    public static final String LOGS_DIR = "/logs";

    public static Notification sharedNotification;
    /**
     * Once set by connectForeground it is never reset, so later plain connect calls in the process
     * also pass true.
     */
    public static boolean foregroundRequested = false;

    @Nullable
    public final EQConnectionCallbacks callbacks;
    @NonNull
    public final Context context;

    public NotificationChannel notificationChannel;

    public EQUserPreferencesManager preferencesManager;

    public EQualOneApiClient(@NonNull Context context, @Nullable EQConnectionCallbacks callbacks,
                              @Nullable Notification notification, @Nullable NotificationChannel notificationChannel) {
        this.callbacks = callbacks;
        this.context = context;

        this.notificationChannel = notificationChannel;
        if (notificationChannel != null) {
            createNotificationChannel();
        }

        // Only the first non-null notification is kept; later ones are ignored.
        setSharedNotification(notification);
    }

    /**
     * Reads the process name from /proc/<pid>/cmdline and falls back to ActivityManager if the
     * file cannot be read. Returns null if neither gives a name.
     */
    public static String getProcessName(Context cx, int pid) {
        BufferedReader reader = null;
        String cmdline = null;
        try {

            // ISO-8859-1 maps each byte to one char, so the bytes can be read one at a time.
            reader = new BufferedReader(new InputStreamReader(new FileInputStream("/proc/" + pid + "/cmdline"), "iso-8859-1"));

            int c;
            StringBuilder processName = new StringBuilder();
            // cmdline entries are separated by NUL bytes, so stopping at 0 or end of stream keeps
            // only the first entry, which is the process name.
            while ((c = reader.read()) > 0) {
                processName.append((char) c);
            }
            cmdline = processName.toString();
        } catch (IOException ignored) {
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ignored) {
                }
            }
        }

        // cmdline is null only when reading failed with an IOException, since a successful read
        // yields at least an empty string.
        if (cmdline == null) {
            try {
                ActivityManager activityManager = (ActivityManager) cx.getSystemService(Context.ACTIVITY_SERVICE);

                if (activityManager != null) {
                    for (ActivityManager.RunningAppProcessInfo process : activityManager.getRunningAppProcesses()) {
                        if (process.pid == pid) {
                            return process.processName;
                        }
                    }
                }
            } finally {
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        }

        return cmdline;
    }

    public static boolean isSdkProcess(@NonNull Application application) {
        String name = getProcessName(application, android.os.Process.myPid());
        // Matches the SDK's own process-name suffixes.
        return name != null && (name.endsWith(":equalone") || name.endsWith(":equalonereport"));
    }

    /**
     * <P>Creates the notification channel on Oreo and later</P>
     */
    public final void createNotificationChannel() {
        // NotificationChannel exists only from Oreo on, so the guard prevents calls on older
        // platforms.
        if (isOreoOrLater()) {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null && notificationChannel != null) {
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }
    }

    /**
     * <p>Informs the SDK about the status of the report data preference.</p>
     * <p>
     * If reporting is enabled while the DQA-ID is missing, the DQA-ID request is retried.
     * </p>
     */
    public void applyReportDataEnabled(boolean enabled, int lastStatus) {
        if (preferencesManager == null) {
            // Manager 300 is cast to the preferences manager. It may be null before the connection
            // is ready, in which case the lookup is retried next time.
            preferencesManager = (EQUserPreferencesManager) getManager(300);
        }

        if (preferencesManager != null) {
            preferencesManager.setReportDataEnabled(enabled);
        }

        // Reporting being enabled with the DQA-ID still missing triggers a new request, with a
        // retry job scheduled if it fails.
        if (enabled && lastStatus == EQCoreStatus.DQA_ID_MISSING) {
            retryDqaIdRequest(this, true);
        }
    }

    /**
     * <p>Connects to the SDK.</p>
     * <p>
     * After connecting, callback "onConnected()" is called on SDK ready.
     * </p>
     */
    public void connect() {
        EQLog.v("OREO", "connect()");
        // The shared static state is passed in, so the foreground flag and notification must be
        // set before this call.
        OreoManager.init(context, foregroundRequested, sharedNotification);
        OreoManager oreoManager = OreoManager.getInstance();
        oreoManager.addCallback(this);
        oreoManager.startIfNeeded();
    }

    /**
     * <p>Connects to the SDK and asks to be bound on the foreground service.</p>
     * <p>
     * After connecting, callback "onConnected()" is called on SDK ready.
     * </p>
     */
    public void connectForeground() {
        // The flag is set before connect so that OreoManager.init sees it.
        foregroundRequested = true;
        connect();
    }

    /**
     * @return The status, according to the constants in {@link EQCoreStatus}
     */
    public final int toStatus(EQCoreClient client) {
        Integer status = client.getStatus();

        // A null status code from the core client maps to IDLE.
        if (status == null) {
            return EQCoreStatus.IDLE;
        } else {
            return status;
        }
    }

    /**
     * <p>Enables or disables the report data preference.</p>
     */
    public void enable(boolean enabled) {
        applyReportDataEnabled(enabled, getStatus());
    }

    /**
     * <p>Provides access to the SDK manager.</p>
     * <p>User must test if the returned object is null in order to prevent crashes.</p>
     *
     * @param managerID the manager ID used to get a reference to the associated manager
     */
    @Nullable
    public EQManagerInterface getManager(int managerID) {
        return (EQManagerInterface) OreoManager.getInstance().getProxy(managerID);
    }

    public int getStatus() {
        return toStatus(OreoManager.getInstance().getStatus());
    }

    /**
     * <p>Stores the notification shared by all clients, unless one has already been provided.</p>
     *
     * @param notification The notification to display to the user
     */
    public final synchronized void setSharedNotification(@Nullable Notification notification) {
        // The method is synchronized so that two clients built at the same time cannot both set
        // the notification.
        if (sharedNotification == null && notification != null) {
            sharedNotification = notification;
        }
    }

    public boolean isConnected() {
        return OreoManager.getInstance().isConnected();
    }

    public boolean isEnable() {
        if (preferencesManager == null) {
            preferencesManager = (EQUserPreferencesManager) getManager(300);
        }

        return preferencesManager != null && preferencesManager.isReportDataEnabled();
    }

    /**
     * Check if current Android version is Oreo or later
     *
     * @return true if SDK API Level is Oreo, false otherwise
     */
    private boolean isOreoOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    public final void scheduleRetryJob() {
        JobScheduler scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        if (scheduler != null) {
            // Any pending job with the same id is cancelled first, so there is at most one retry
            // job.
            scheduler.cancel(4567);

            JobInfo.Builder builder = new JobInfo.Builder(4567, new ComponentName(context.getPackageName(), EQRetryJobService.class.getName()));
            // The retry waits at least 15 minutes and needs some network connection.
            builder.setMinimumLatency(TimeUnit.MINUTES.toMillis(15));
            builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);

            scheduler.schedule(builder.build());
        }
    }

    @Override
    public final void onConnected() {

        EQLog.v("OREO", "onConnected()");
        if (callbacks != null) {
            // The caller's callback runs before any automatic DQA-ID retry is started.
            callbacks.onConnected();
        }

        // An automatic retry happens only if data collection is on in the SDK config.
        if (new SdkConfig(context).getDataCollect() && getStatus() == EQCoreStatus.DQA_ID_MISSING) {
            retryDqaIdRequest(this, true);
        }
    }

    @Override
    public final void onDisconnected(int cause) {
        EQLog.v("OREO", "onDisconnected()");
        if (callbacks != null) {
            callbacks.onDisconnected(cause);
        }
    }

    @Override
    public void onDqaIdAccepted() {
        /* Nothing to do */
    }

    @Override
    public void onCouponSuccess() {
        /* Nothing to do */
    }

    @Override
    public void onCouponFailed(EQError error) {
        /* Nothing to do */
    }

    @Override
    public void onError(EQError error) {
        /* Nothing to do */
    }

    /**
     * <p>Retry the last request to the DQA-ID</p>
     * <p>
     * This method must be called when getStatus returns EQCoreStatus.DQA_ID_MISSING
     * </p>
     */
    public void retryDqaIdRequest(@NonNull final EQDqaIdListener listener, final boolean retryOnFailure) {
        // A null DQA-ID means the last request is retried.
        retryDqaIdRequest(listener, null, retryOnFailure);
    }

    /**
     * <p>Retry a new request to the DQA-ID</p>
     * <p>
     * This method must be called when getStatus returns EQCoreStatus.DQA_ID_MISSING
     * </p>
     */
    public void retryDqaIdRequest(@NonNull final EQDqaIdListener listener, @Nullable String dqaId, final boolean retryOnFailure) {

        OreoManager oreoManager = OreoManager.getInstance();

        oreoManager.getStatus().acceptEula(dqaId, new EQDqaIdListener() {
            @Override
            public void onDqaIdAccepted() {
                // The core is started before the listener is told, so the listener sees a started
                // core.
                OreoManager.getInstance().getStatus().start();
                listener.onDqaIdAccepted();
            }

            @Override
            public void onCouponSuccess() {
                /* Nothing to do */
            }

            @Override
            public void onCouponFailed(EQError error) {
                /* Nothing to do */
            }

            @Override
            public void onError(EQError error) {
                if (retryOnFailure) {
                    // scheduleRetryJob is wrapped because JobScheduler can throw
                    // IllegalStateException; that failure is logged and not propagated.
                    try {
                        scheduleRetryJob();
                    } catch (IllegalStateException exception) {
                        Log.w("API-CLIENT", "Caught exception :", exception);
                    }
                }

                // The listener is told on every error, whether or not a retry was scheduled.
                listener.onError(error);
            }
        });
    }

    public static final class Builder {

        @NonNull
        public Context context;

        @Nullable
        public EQConnectionCallbacks callbacks;

        @Nullable
        public Notification notification;

        @Nullable
        public NotificationChannel notificationChannel;

        /**
         * Public Builder constructor
         *
         * @param context must be the application context
         */
        public Builder(@NonNull Context context) {
            // The context is kept as given; it is not converted to the application context.
            this.context = context;
        }

        /**
         * <p>Register the {@link EQConnectionCallbacks} class to be notified when connected.</p>
         *
         * @return The builder
         */
        public Builder addCallback(@NonNull EQConnectionCallbacks callbacks) {
            this.callbacks = callbacks;
            return this;
        }

        /**
         * <p>Provides a notification to display to the user.</p>
         * <p>
         * Required on Android Oreo and later to allow EQCore to be bound in the foreground.
         * </p>
         *
         * @param notification The notification
         * @return The builder
         */
        public Builder addNotification(@Nullable Notification notification) {
            this.notification = notification;
            return this;
        }

        /**
         * <p>On Oreo and later, this call is <b>REQUIRED</b> in order for EQCore to bind in the foreground</p>
         * <p>The provided notification channel will allow to create notification on Android Oreo and later.</p>
         *
         * @param notificationChannel The notification channel, required for creating notification on Android Oreo and later
         * @return The builder
         * @see Notification.Builder#Builder(Context, String)
         */
        public Builder addNotificationChannel(@Nullable NotificationChannel notificationChannel) {
            this.notificationChannel = notificationChannel;
            return this;
        }

        /**
         * <p>Builds the EQualOneApiClient object.</p>
         * <p>Make sure you register the {@link EQConnectionCallbacks} class with {@link Builder#addCallback(EQConnectionCallbacks)} before building</p>
         *
         * @return The EQualOneApiClient object
         */
        public EQualOneApiClient build() {
            return new EQualOneApiClient(context, callbacks, notification, notificationChannel);
        }
    }
}
