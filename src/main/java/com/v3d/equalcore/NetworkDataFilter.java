/*
 * Drops ApplicationVolumeKpiBucket entries that have no downloaded and no uploaded bytes,
 * returning a new list and leaving the input unchanged.
 */
package com.v3d.equalcore;

import java.util.ArrayList;

/**
 * Keeps only the application buckets that carry network data (downloaded or uploaded bytes);
 * other items of the list pass unchanged and in the same order.
 */
public class NetworkDataFilter implements ListTransformer {

    @Override
    public ArrayList filter(ArrayList list) {
        ArrayList filtered = new ArrayList(list.size());
        for (Object item : list) {
            // Example: a bucket with 0 bytes down and 120 bytes up is kept, and a bucket with 0
            // and 0 is dropped.
            if (!(item instanceof ApplicationVolumeKpiBucket)
                    || ((ApplicationVolumeKpiBucket) item).getDownloadedBytes() > 0
                    || ((ApplicationVolumeKpiBucket) item).getUploadedBytes() > 0) {
                filtered.add(item);
            }
        }
        return filtered;
    }
}
