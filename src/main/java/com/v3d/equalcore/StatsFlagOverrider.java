/*
 * Produces a new list of the same order in which every ApplicationVolumeKpiBucket carries the two
 * flags fixed at construction.
 */
package com.v3d.equalcore;

import java.util.ArrayList;

/**
 * Copies each application bucket with its data-activity and background flags replaced; every
 * other field is copied unchanged, and other items of the list pass as they are.
 */
public class StatsFlagOverrider implements ListTransformer {

    public final boolean dataActivity;
    public final boolean background;

    public StatsFlagOverrider(boolean dataActivity, boolean background) {
        this.dataActivity = dataActivity;
        this.background = background;
    }

    @Override
    public ArrayList filter(ArrayList list) {
        // The input list is read, not modified, and the result is sized to match it.
        ArrayList items = new ArrayList(list.size());
        for (Object item : list) {
            if (item instanceof ApplicationVolumeKpiBucket) {
                ApplicationVolumeKpiBucket bucket = (ApplicationVolumeKpiBucket) item;
                // Arguments follow the ApplicationVolumeKpiBucket constructor's positions, with
                // the two flags placed between the uploaded byte count and the subscriber id.
                items.add(new ApplicationVolumeKpiBucket(bucket.getUid(), bucket.getPackageName(),
                        bucket.getAppVersion(), bucket.getAppName(), bucket.getState(), bucket.getRoaming(),
                        bucket.getGeneration(), bucket.getStart(), bucket.getEnd(),
                        bucket.getDownloadedBytes(), bucket.getUploadedBytes(), dataActivity, background,
                        bucket.getSubscriberId(), bucket.getSubscriptionId()));
            } else {
                // Non-bucket items, including null, are added as the same references.
                items.add(item);
            }
        }
        return items;
    }
}
