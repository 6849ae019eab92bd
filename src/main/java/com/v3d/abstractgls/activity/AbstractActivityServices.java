package com.v3d.abstractgls.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Base for activity detection; subclasses start and stop updates and report results through the
 * callback given at construction.
 */
public abstract class AbstractActivityServices {

    /**
     * {@link Intent} extra key holding the detected {@link ActivityInformation}.
     */
    protected static final String ACTIVITY_DETECTION_KEY = "com.v3d.library.location.activity_detection.key";


    /**
     * Context used by the activity update services.
     */
    protected final Context mContext;


    /**
     * Interface used to send results about activity detection to the AbstractActivityServices owner.
     */
    @NonNull
    protected final ActivityServicesCallback mActivityServicesCallback;

    /**
     * The {@link AbstractActivityServices} constructor.
     * @param context the {@link android.content.Context Context}.
     * @param activityServicesCallback the caller to AbstractActivityServices.
     */
    public AbstractActivityServices(@NonNull Context context, @NonNull ActivityServicesCallback activityServicesCallback) {
        mContext = context;
        mActivityServicesCallback = activityServicesCallback;
    }

    /**
     * Initiate the activity update request.<br>
     * The extra key for the activity detection is {@code #ACTIVITY_DETECTION_KEY}.
     */
    public abstract void requestActivityUpdates();

    /**
     * Initiate the removal of the activity update service.
     */
    public abstract void removeActivityUpdates();

    /**
     * Extract the {@link ActivityInformation} from the {@link Intent} result.
     * @param intent the {@link Intent} to parse
     */
    @Nullable
    public static ActivityInformation extractResult(@Nullable Intent intent) {
        if (intent != null) {
            // Reads the extra stored under ACTIVITY_DETECTION_KEY; a missing extra, or one of
            // another type, yields null instead of a failed cast.
            Parcelable extra = intent.getParcelableExtra(ACTIVITY_DETECTION_KEY);
            if (extra instanceof ActivityInformation) {
                return (ActivityInformation) extra;
            }
        }
        return null;
    }

    /**
     * Check if the given {@link Intent} contains the {@link AbstractActivityServices#ACTIVITY_DETECTION_KEY}.<br>
     * @param intent the {@link Intent} to check.
     */
    public static boolean hasDetectedActivity(@Nullable Intent intent) {
        // Only checks that the key is present, so this can be true while extractResult still
        // returns null for an extra of another type.
        return intent != null && intent.hasExtra(ACTIVITY_DETECTION_KEY);
    }

    /**
     * Interface used to send results about {@code ActivityDetection} to caller.
     */
    public interface ActivityServicesCallback {

        /**
         * Call back when activity are successfully detected.
         * @param information the detected activity information.
         */
        void onActivityDetected(@Nullable ActivityInformation information);
    }
}
