/*
 * Data usage of one subscriber between two timestamps. Global records are indexed by their built
 * key and application volumes by their key, so consumers look records up by key rather than by
 * list position.
 */
package com.v3d.equalcore;

import java.util.ArrayList;
import java.util.HashMap;

public class SnapshotDelta
{
    public final String mSubscriberId;
    public final Integer mSubscriptionId;
    public final long mBeginTimestampInMillis;
    public final long mEndTimestampInMillis;
    public final int mParsingMethod;

    public final HashMap<String, GlobalDataRecord> mGlobal;
    public final HashMap<String, ApplicationVolume> mApplications;
    public final ArrayList mApplicationsInfo;

    public SnapshotDelta(String subscriberId, Integer subscriptionId, long beginTimestampInMillis, long endTimestampInMillis, int parsingMethod, ArrayList<GlobalDataRecord> globalRecords, ArrayList<ApplicationVolume> applicationRecords, ArrayList applicationInformation)
    {
        mSubscriberId = subscriberId;
        mSubscriptionId = subscriptionId;

        mBeginTimestampInMillis = beginTimestampInMillis;
        mEndTimestampInMillis = endTimestampInMillis;

        // Cache the parsing method
        mParsingMethod = parsingMethod;

        // Records sharing a key overwrite one another, so the last one in list order wins. A null
        // list makes this loop throw NullPointerException.
        mGlobal = new HashMap<>();
        for(GlobalDataRecord record : globalRecords) {
            mGlobal.put(record.buildKey(), record);
        }

        mApplications = new HashMap<>();
        for(ApplicationVolume record : applicationRecords) {
            mApplications.put(record.getKey(), record);
        }

        // Stored by reference, so later changes to the caller's list show up here.
        mApplicationsInfo = applicationInformation;
    }

    /**
     * Returns the internal map itself, so changes made by the caller alter this snapshot.
     */
    public HashMap<String, ApplicationVolume> getApplicationsMap()
    {
        return mApplications;
    }

    public ArrayList getApplicationsInfo()
    {
        return mApplicationsInfo;
    }

    public long getBeginTimestamp()
    {
        return mBeginTimestampInMillis;
    }

    public long getEndTimestamp()
    {
        return mEndTimestampInMillis;
    }

    public HashMap<String, GlobalDataRecord> getGlobalMap()
    {
        return mGlobal;
    }

    public int getParsingMethod()
    {
        return mParsingMethod;
    }

    public String getSubscriberId()
    {
        return mSubscriberId;
    }

    public Integer getSubscriptionId() { return mSubscriptionId; }

    @Override
    public String toString() {
        return "SnapshotDelta{" +
                "mSubscriberId='" + mSubscriberId + '\'' +
                ", mSubscriptionId=" + mSubscriptionId +
                ", mParsingMethod=" + mParsingMethod +
                ", mBeginTimestampInMillis=" + mBeginTimestampInMillis +
                ", mEndTimestampInMillis=" + mEndTimestampInMillis +
                ", mGlobal=" + mGlobal +
                ", mApplications=" + mApplications +
                ", mApplicationsInfo=" + mApplicationsInfo +
                '}';
    }
}
