/*
 * Process-wide cache of scanned networks that expires entries by age when read. New scan results
 * are merged in, replacing equal entries in place and appending the rest; reads first purge
 * entries older than the configured maximum age and then return a copy. All access to the list
 * goes through synchronized methods on the shared instance.
 */
package com.v3d.equalcore;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class NetworkScanSource {

    public static NetworkScanSource instance;

    public final long maxAgeMs;
    public List entries = new ArrayList<>();

    public NetworkScanSource(long maxAgeMs) {
        this.maxAgeMs = maxAgeMs;
    }

    /**
     * Lazily creates the shared instance with a 180000 ms maximum age; the instance is created
     * only once per process.
     */
    public static synchronized NetworkScanSource getInstance() {
        if (instance == null) {
            instance = new NetworkScanSource(180000L);
        }
        return instance;
    }

    // Age filtering on read
    public synchronized List getEntriesSince(long sinceMs) {
        purgeExpired(entries, sinceMs);
        // Return a snapshot/copy
        return new ArrayList<>(entries);
    }

    /**
     * Entries are matched with indexOf, so the equals of ScanNetwork decides what counts as a
     * duplicate; an incoming item equal to an existing entry overwrites it in place, keeping list
     * order.
     */
    public synchronized void merge(List incoming) {
        // Work on a copy so the given list is left untouched
        ArrayList toMerge = new ArrayList<>(incoming);

        for (Iterator iterator = toMerge.iterator(); iterator.hasNext(); ) {
            ScanNetwork e = (ScanNetwork) iterator.next();
            int idx = entries.indexOf(e);
            if (idx >= 0) {
                // Replace current entry
                entries.set(idx, e);
                // Don't add a duplicate
                iterator.remove();
            }
        }

        // Add only new
        entries.addAll(toMerge);
    }

    /**
     * Each timestamp is divided by 1000 before being subtracted from nowMs; for example, ts
     * 1,000,000,000 gives 1,000,000, and with nowMs 1,180,000 the age is 180,000, which equals
     * maxAgeMs 180000, so it is removed. Entries with a null timestamp are never removed.
     */
    public final void purgeExpired(List list, long nowMs) {
        for (Iterator iterator = list.iterator(); iterator.hasNext(); ) {
            ScanNetwork iScanNetwork = (ScanNetwork) iterator.next();
            Long ts = iScanNetwork.getTimestamp();
            if (ts != null) {
                long age = (nowMs - (ts / 1000L));
                if (age >= maxAgeMs) {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * Passes the elapsed-realtime clock as the current time, so stored timestamps must be on that
     * same clock after the divide by 1000 for expiry to work.
     */
    public List<ScanNetwork> getAll() {
        // Snapshot of current contents
        return getEntriesSince(SystemClock.elapsedRealtime());
    }
}
