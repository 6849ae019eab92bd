package com.v3d.equalcore;

import java.util.ArrayList;

/**
 * Copies each ApplicationVolumeKpiBucket with its direction code replaced. Every other field is
 * copied unchanged.
 */
public class DirectionApplier implements ListTransformer {

    public final boolean incoming;

    public DirectionApplier(boolean incoming) {
        this.incoming = incoming;
    }

    /**
     * Builds a new list and leaves the input list unchanged. Every element must be an
     * ApplicationVolumeKpiBucket, or the cast throws.
     */
    public final ArrayList applyDirection(ArrayList response, boolean isIncoming) {
        int newGen = toDirectionCode(isIncoming);

        ArrayList items = new ArrayList(response.size());
        for (Object input : response) {
            ApplicationVolumeKpiBucket bucket = (ApplicationVolumeKpiBucket) input;
            items.add(new ApplicationVolumeKpiBucket(bucket.getUid(), bucket.getPackageName(),
                    bucket.getAppVersion(), bucket.getAppName(), bucket.getState(), newGen,
                    bucket.getGeneration(), bucket.getStart(), bucket.getEnd(),
                    bucket.getDownloadedBytes(), bucket.getUploadedBytes(),
                    bucket.isDataActivity(), bucket.isBackground(), bucket.getSubscriberId(), bucket.getSubscriptionId()));
        }
        return items;
    }

    /**
     * Incoming maps to 2 and anything else maps to 1.
     */
    public final int toDirectionCode(boolean isIncoming) {
        if (isIncoming)
            return 2;
        else
            return 1;
    }

    @Override
    public ArrayList filter(ArrayList items) {
        ArrayList applied = applyDirection(items, incoming);

        return applied;
    }

}
