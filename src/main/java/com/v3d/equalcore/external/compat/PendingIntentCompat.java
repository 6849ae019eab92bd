package com.v3d.equalcore.external.compat;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * This class is used to add the immutable flag {@link PendingIntent#FLAG_IMMUTABLE} to the flags
 * given when creating a PendingIntent.
 */

public class PendingIntentCompat {
    /**
     * Bitwise OR keeps every caller flag and adds FLAG_IMMUTABLE; if the flag is already set the
     * result is unchanged, e.g. FLAG_UPDATE_CURRENT becomes FLAG_UPDATE_CURRENT | FLAG_IMMUTABLE.
     */
    public static int addImmutableFlag(int pCurrentFlag) {
        // Add the flag immutable into the current flag data
        return pCurrentFlag | PendingIntent.FLAG_IMMUTABLE;
    }

    /**
     * Get a pending intent for activity
     * @param pContext related context
     * @param pRequestCode requestCode of the pending intent
     * @param pIntent to send
     * @param pFlag description in {@link PendingIntent#getActivity(Context, int, Intent, int)}
     * @return the pending intent object
     */
    @Nullable
    public static PendingIntent getActivity(@NonNull Context pContext, int pRequestCode, @NonNull Intent pIntent, int pFlag) {
        // The caller's flags are always made immutable, so an activity PendingIntent from here
        // cannot have its intent filled in by the sender.
        return PendingIntent.getActivity(pContext, pRequestCode, pIntent, addImmutableFlag(pFlag));
    }

    /**
     * Get a pending intent for service
     * @param pContext related context
     * @param pRequestCode requestCode of the pending intent
     * @param pIntent to send
     * @param pFlag description in {@link PendingIntent#getService(Context, int, Intent, int)}
     * @return the pending intent object
     */
    @Nullable
    public static PendingIntent getService(@NonNull Context pContext, int pRequestCode, @NonNull Intent pIntent, int pFlag) {
        // Same immutable rule as getActivity, applied to service PendingIntents.
        return PendingIntent.getService(pContext, pRequestCode, pIntent, addImmutableFlag(pFlag));
    }

    /**
     * Get a pending intent for broadcast
     * @param pContext related context
     * @param pRequestCode requestCode of the pending intent
     * @param pIntent to send
     * @param pFlag description in {@link PendingIntent#getBroadcast(Context, int, Intent, int)}
     * @return the pending intent object
     */
    @Nullable
    public static PendingIntent getBroadcast(@NonNull Context pContext, int pRequestCode, @NonNull Intent pIntent, int pFlag) {
        // Same immutable rule as getActivity, applied to broadcast PendingIntents; a receiver
        // cannot rely on extras added when it is sent.
        return PendingIntent.getBroadcast(pContext, pRequestCode, pIntent, addImmutableFlag(pFlag));
    }
}
