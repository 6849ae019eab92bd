/*
 * Looks up the device's advertising ID through Google Play services and returns nothing when the
 * user has limited ad tracking. getAdvertisingId calls the timed lookup with a one-second limit,
 * and that lookup in turn calls the blocking fetchAdvertisingId. Any exception, tracking limit or
 * timeout yields null.
 */
package com.v3d.eps.advertising;

import android.content.Context;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.v3d.abstractgls.advertising.AbstractAdvertisingHelper;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class AdvertisindIdHelper extends AbstractAdvertisingHelper {

    /**
     * One background thread shared by all instances, so lookups made from the main thread queue on
     * it one at a time.
     */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static String fetchAdvertisingId(Context context) {

        try {
            AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
            // With limited ad tracking on, the ID is withheld and control falls through to return
            // null.
            if (!adInfo.isLimitAdTrackingEnabled()) {
                return adInfo.getId();
            }
        } catch (Exception e) {
            return null;
        }

        return null;
    }

    // On the main thread the lookup runs on the executor and is bounded by the timeout
    public final String fetchAdvertisingIdWithTimeout(final Context context, long amount, TimeUnit unit) {

        Callable<String> handler = () -> fetchAdvertisingId(context);

        String adId = null;

        try {
            if (Looper.getMainLooper().equals(Looper.myLooper())) {
                adId = executor.submit(handler).get(amount, unit);
            } else {
                // Off the main thread the blocking call runs directly, with no timeout applied.
                adId = handler.call();
            }
        } catch (Exception ignore) { }

        return adId;
    }

    @Nullable
    @Override
    public String getAdvertisingId(@NonNull Context context) {

        return fetchAdvertisingIdWithTimeout(context, 1, TimeUnit.SECONDS);
    }
}
