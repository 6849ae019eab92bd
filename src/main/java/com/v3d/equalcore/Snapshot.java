/*
 * Holds one data-usage snapshot for a subscriber over a time window. It keeps global traffic
 * records and per-application volumes, each keyed by a record key, plus a list of application
 * details. The list-based constructor folds records that share a key into one by summing
 * downloaded and uploaded bytes, while the map-based constructor keeps the maps it is given.
 * removeDuplicateApps later narrows the application details to one entry per uid.
 */
package com.v3d.equalcore;

import com.v3d.equalcore.internal.provider.impl.applications.volume.source.application.loader.model.ApplicationInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class Snapshot
{
    public final int mParsingMethodUsed;
    public final String mSubscriberId;
    public final int mSubscriptionId;
    public final long mBeginTimestampInMillis;
    public final long mEndTimestampInMillis;
    /**
     * Maps each GlobalDataRecord key from buildKey to its merged record.
     */
    public final HashMap mGlobal;
    /**
     * Maps each ApplicationVolume key from getKey to its merged volume.
     */
    public final HashMap mApplications;
    /**
     * This is the caller's list itself, not a copy, so changes made by removeDuplicateApps are
     * seen by anyone else holding it.
     */
    public final ArrayList mApplicationsInfo;

    public Snapshot(int method, String subscriber, int subscription, long beginTimestampInMillis, long endTimestampInMillis, ArrayList<GlobalDataRecord> globalDataArray, ArrayList<ApplicationVolume> applicationsDataArray, ArrayList<ApplicationInfo> applicationsInfoArray)
    {
        this.mParsingMethodUsed = method;
        this.mSubscriberId = subscriber;
        this.mSubscriptionId = subscription;
        this.mBeginTimestampInMillis = beginTimestampInMillis;
        this.mEndTimestampInMillis = endTimestampInMillis;
        this.mGlobal = new HashMap();
        // Records that share a key are merged as they arrive. For two records with key K and
        // downloaded bytes 100 then 250, the map ends with one record for K carrying 350, and the
        // later record supplies the other fields.
        for(GlobalDataRecord record : globalDataArray)
        {
            String key = record.buildKey();
            GlobalDataRecord merged = (GlobalDataRecord)this.mGlobal.get(key);
            if(merged == null)
            {
                this.mGlobal.put(key,record);
            }
            else
            {
                this.mGlobal.put(key,mergeGlobal(record, merged));
            }
        }
        this.mApplications = new HashMap();
        for(ApplicationVolume record : applicationsDataArray)
        {
            String key = record.getKey();
            ApplicationVolume merged = (ApplicationVolume)this.mApplications.get(key);
            if(merged == null)
            {
                this.mApplications.put(key,record);
            }
            else{
                this.mApplications.put(key, mergeApplication(record,merged));
            }
        }
        this.mApplicationsInfo = applicationsInfoArray;
    }

    /**
     * Stores the given maps and list without merging or copying them.
     */
    public Snapshot(int method, String subscriber, int subscription, long beginTimestampInMillis, long endTimestampInMillis, HashMap globalData, HashMap applicationsData, ArrayList<ApplicationInfo> applicationsInfoArray)
    {
        this.mParsingMethodUsed = method;
        this.mSubscriberId = subscriber;
        this.mSubscriptionId = subscription;
        this.mBeginTimestampInMillis = beginTimestampInMillis;
        this.mEndTimestampInMillis = endTimestampInMillis;
        this.mGlobal = globalData;
        this.mApplications = applicationsData;
        this.mApplicationsInfo = applicationsInfoArray;
    }

    /**
     * Keeps every field of a except the byte counts, which are the sums of a's and b's; the
     * constructor passes the newer record as a.
     */
    public final GlobalDataRecord mergeGlobal(GlobalDataRecord a, GlobalDataRecord b)
    {
        return new GlobalDataRecord(a.getSubscriberId(),
                a.getSubscriptionId(),
                a.getBeginTime(),
                a.getEndTime(),
                a.getBackgroundMode(),
                a.getConnectionType(),
                a.getRoaming(),
                a.getDownloadedBytes()+b.getDownloadedBytes(),
                a.getUploadedBytes()+b.getUploadedBytes());
    }

    /**
     * Same rule as mergeGlobal: a's subscriber, times, uid, mode, connection type and roaming are
     * kept, and only the byte counts are added.
     */
    public final ApplicationVolume mergeApplication(ApplicationVolume a, ApplicationVolume b)
    {
        return new ApplicationVolume(a.getSubscriberId(),
                a.getSubscriptionId(),
                a.getBeginDataInMillis(),
                a.getEndDataInMillis(),
                a.getUid(),
                a.getBackgroundMode(),
                a.getConnectionType(),
                a.getRoaming(),
                a.getDownloadedBytes() + b.getDownloadedBytes(),
                a.getUploadedBytes() + b.getUploadedBytes());
    }

    public ArrayList getApplicationsInfo()
    {
        return this.mApplicationsInfo;
    }

    public long getBeginTimestamp()
    {
        return this.mBeginTimestampInMillis;
    }

    public long getEndTimestamp()
    {
        return this.mEndTimestampInMillis;
    }

    public HashMap getGlobal()
    {
        return this.mGlobal;
    }

    public int getParsingMethod()
    {
        return this.mParsingMethodUsed;
    }

    public String getSubscriberId()
    {
        return this.mSubscriberId;
    }

    public int getSubscriptionId()
    {
        return this.mSubscriptionId;
    }

    /**
     * Unlike toString, this leaves out the maps and the application list and adds the subscription
     * id.
     */
    public String toDebugString()
    {
        return "Snapshot{mParsingMethodUsed=" + this.mParsingMethodUsed + ", mSubscriptionId='" + this.mSubscriptionId + '\'' + ", mSubscriberId='" + this.mSubscriberId + '\'' + ", mBeginTimestampInMillis=" + this.mBeginTimestampInMillis + ", mEndTimestampInMillis=" + this.mEndTimestampInMillis + '}';
    }

    @Override
    public String toString()
    {
        return "Snapshot{mParsingMethodUsed=" + this.mParsingMethodUsed + ", mSubscriberId='" + this.mSubscriberId + '\'' + ", mBeginTimestampInMillis=" + this.mBeginTimestampInMillis + ", mEndTimestampInMillis=" + this.mEndTimestampInMillis + ", mGlobal=" + this.mGlobal + ", mApplications=" + this.mApplications + ", mApplicationsInfo=" + this.mApplicationsInfo + '}';
    }

    /**
     * Walks the list from the end and keeps the first entry met for each uid, so the last
     * occurrence wins. The LinkedHashMap keeps the entries in that backwards order: for [A uid 1,
     * B uid 2, C uid 1] the list becomes [C, B].
     */
    public void removeDuplicateApps()
    {
        Map uniqueMap = new LinkedHashMap();
        ArrayList uniqueApps = new ArrayList(this.mApplicationsInfo);
        for (int i = uniqueApps.size() - 1; i >= 0; i--) {
            ApplicationInfo appVol = (ApplicationInfo) uniqueApps.get(i);
            if (!uniqueMap.containsKey(appVol.getUid())) {
                uniqueMap.put(Integer.valueOf(appVol.getUid()), appVol);
            }
        }
        // The same list object is cleared and refilled, so references obtained from
        // getApplicationsInfo see the result.
        this.mApplicationsInfo.clear();
        this.mApplicationsInfo.addAll(uniqueMap.values());
    }

    public HashMap getApplications()
    {
        return mApplications;
    }
}
