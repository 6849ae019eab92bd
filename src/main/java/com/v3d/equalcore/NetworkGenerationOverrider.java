/*
 * Replaces the NORM_GSM generation of application volume buckets with a configured generation, as
 * one ListTransformer step. Any configured value other than UNKNOWN yields a new list in which
 * NORM_GSM buckets are fresh copies and all others are the same objects; with UNKNOWN the input
 * list itself is returned.
 */
package com.v3d.equalcore;

import com.v3d.equalcore.external.manager.result.enums.EQNetworkGeneration;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Copies each bucket whose generation is NORM_GSM with the configured generation in its place;
 * every other bucket passes through unchanged and in the same order.
 */
public class NetworkGenerationOverrider implements ListTransformer {
    /**
     * The generation written into copied buckets; UNKNOWN turns the transformer into a
     * pass-through.
     */
    public final EQNetworkGeneration generation;

    public NetworkGenerationOverrider(EQNetworkGeneration generation) {
        this.generation = generation;
    }

    @Override
    public ArrayList filter(ArrayList source) {
        ArrayList target = new ArrayList();
        // UNKNOWN turns the filter off and hands back the caller's own list, not a copy, so later
        // changes to the result also change the source.
        if(this.generation == EQNetworkGeneration.UNKNOWN) {
            return source;
        } else {
            Iterator iterator = source.iterator();

            while(iterator.hasNext()) {
                // The list is raw, so every element must be an ApplicationVolumeKpiBucket or this
                // cast throws ClassCastException.
                ApplicationVolumeKpiBucket bucket = (ApplicationVolumeKpiBucket)iterator.next();
                // Buckets with the normalized GSM generation are copied with the configured generation
                if(bucket.getGeneration() == EQNetworkGeneration.NORM_GSM) {
                    // A new bucket is built rather than changing the old one, so the source list's
                    // buckets keep NORM_GSM; all the other fields are carried over as they are.
                    target.add(new ApplicationVolumeKpiBucket(bucket.getUid(), bucket.getPackageName(),
                            bucket.getAppVersion(), bucket.getAppName(), bucket.getState(), bucket.getRoaming(),
                            this.generation, bucket.getStart(), bucket.getEnd(),
                            bucket.getDownloadedBytes(), bucket.getUploadedBytes(),
                            bucket.isDataActivity(), bucket.isBackground(), bucket.getSubscriberId(), bucket.getSubscriptionId()));
                } else {
                    target.add(bucket);
                }
            }

            return target;
        }
    }
}
