/*
 * Reads stored application data usage from an ApplicationUsageDao: a list of usage records between
 * two instants, or the most recent record at an instant. When no record exists at that instant, a
 * placeholder record is returned instead. The CubeRepository built from the context is used only
 * to supply the subscription id for that placeholder.
 */
package com.v3d.equalcore;

import android.content.Context;

import com.v3d.equalcore.external.manager.result.enums.EQNetworkGeneration;
import com.v3d.equalcore.internal.provider.impl.applications.volume.source.application.loader.model.ApplicationInfo;

import java.util.ArrayList;

public class StoredApplicationVolumeProvider {

    public final ApplicationUsageDao repository;
    public final CubeRepository resolver;

    public StoredApplicationVolumeProvider(Context context, ApplicationUsageDao repository) {
        this.repository = repository;
        this.resolver = new CubeRepository(context);
    }

    /**
     * Passes true as the third argument, while getApplicationVolume passes false. The list comes
     * back as the DAO returns it.
     */
    public ArrayList getVolumes(long from, long to) {
        return repository.getUsageBetween(from, to, true);
    }

    public NetworkEventRecord getApplicationVolume(long timestamp, String subscriberId) {
        // This range query is run for its effect on the repository only; its result is thrown
        // away.
        repository.getUsageBetween(0, timestamp, false);
        // The latest usage at the given timestamp; a null result leads to the placeholder below.
        NetworkEventRecord appVolume = repository.getLatestUsage(timestamp);

        if (appVolume != null) {
            return appVolume;
        } else {
            // When no usage exists at the timestamp, a placeholder record for the system UI
            // package with unknown generation and empty values is returned.
            return new NetworkEventRecord(timestamp, 2, new ApplicationInfo(-1, "com.android.systemui", "", ""),
                    EQNetworkGeneration.UNKNOWN, -1, "", subscriberId, resolver.getSubscriptionIdForSubscriber(subscriberId));
        }
    }

}
