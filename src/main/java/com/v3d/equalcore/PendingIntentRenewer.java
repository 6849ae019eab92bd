/*
 * Gives callers a broadcast PendingIntent after cancelling whatever PendingIntentCompat returns
 * for the same arguments.
 */
package com.v3d.equalcore;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.v3d.equalcore.external.compat.PendingIntentCompat;

public abstract class PendingIntentRenewer {
    // cancels any existing matching broadcast before creating a fresh one
    public static PendingIntent renewBroadcast(Context context, int requestCode, Intent intent, int flags) {
        // The lookup and the final creation use identical context, request code, intent and flags,
        // so the cancelled intent and the returned one refer to the same request.
        PendingIntent broadcast = PendingIntentCompat.getBroadcast(context, requestCode, intent, flags);
        // A null lookup means nothing to cancel, so the code goes straight to creation.
        if (broadcast != null) {
            broadcast.cancel();
        }
        return PendingIntentCompat.getBroadcast(context, requestCode, intent, flags);
    }
}
