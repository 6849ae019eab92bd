/*
 * Turns one per-application volume bucket into a volume-changed event by copying its fields. The
 * repository is consulted only when the bucket carries no subscription id.
 */
package com.v3d.equalcore;

import com.v3d.equalcore.external.manager.result.enums.EQNetworkGeneration;
import com.v3d.equalcore.internal.provider.events.EQVolumePerApplicationChanged;

public class VolumePerApplicationConverter {
    /**
     * Used only to resolve a subscription id from the subscriber id.
     */
    public CubeRepository resolver;

    public VolumePerApplicationConverter(CubeRepository repository) {
        this.resolver = repository;
    }

    public EQVolumePerApplicationChanged convert(ApplicationVolumeBucket applicationBucket) {
        String subscriberId = applicationBucket.getSubscriberId();
        Integer sId = applicationBucket.getSubscriptionId();
        String packageName = applicationBucket.getPackageName();
        String appName = applicationBucket.getAppName();
        String appVer = applicationBucket.getAppVersion();
        int networkState = applicationBucket.getState();
        int roamState = applicationBucket.getRoaming();
        EQNetworkGeneration networkGen = applicationBucket.getGeneration();
        long start = applicationBucket.getStart();
        long end = applicationBucket.getEnd();
        long downVolume = applicationBucket.getDownloadedBytes();
        long upVolume = applicationBucket.getUploadedBytes();


        // A bucket's own subscription id is kept as is. For example, a null id with subscriber "A"
        // is replaced by whatever the repository returns for "A", which may itself be null.
        Integer subscriptionId = sId == null ? this.resolver.getSubscriptionIdForSubscriber(subscriberId) : sId;
        // The subscriber id is passed through unchanged alongside the resolved subscription id,
        // and argument order must match the event constructor.
        return new EQVolumePerApplicationChanged(
                packageName,
                appName,
                appVer,
                networkState,
                roamState,
                networkGen,
                start,
                end,
                downVolume,
                upVolume,
                subscriberId,
                subscriptionId
        );
    }
}
