package com.v3d.equalcore;

import com.v3d.equalcore.internal.provider.impl.applications.volume.source.application.loader.model.ApplicationInfo;

import java.util.HashMap;
import java.util.List;

/**
 * Indexes application information by uid.
 */
public class ApplicationInfoMerger {

    /**
     * Applications sharing a uid are merged into the first one found; a null list gives an empty
     * map.
     */
    public HashMap<Integer, ApplicationInfo> mergeByUid(List<ApplicationInfo> applications) {
        // The result is always a new map and never null.
        HashMap<Integer, ApplicationInfo> byUid = new HashMap<>();
        if (applications != null) {
            for (ApplicationInfo info : applications) {
                // Null entries are skipped, and a later entry with the same uid never replaces the
                // first.
                if (info != null && !byUid.containsKey(info.getUid())) {
                    byUid.put(info.getUid(), info);
                }
            }
        }
        return byUid;
    }
}
