package com.v3d.equalcore;

import com.v3d.equalcore.external.manager.result.enums.EQNetworkGeneration;

import java.util.ArrayList;

/**
 * This class is used to filter {@link ApplicationVolumeKpiBucket} based on their generation to remove specifics networks depending of filter mode
 */
public class GenerationFilter implements ListTransformer {

    /**
     * The filter mode used
     */
    public final int excludedMode;

    /**
     * Build the generation filter instance in order to remove specific networks depending of the excludedMode
     *
     * @param excludedMode filter mode
     */
    public GenerationFilter(int excludedMode) {
        this.excludedMode = excludedMode;
    }

    /**
     * Filter the list depending of the mode used
     */
    @Override
    public ArrayList filter(ArrayList list) {
        // Elements must be ApplicationVolumeKpiBucket or the cast throws. The input list is not
        // modified.
        ArrayList<ApplicationVolumeKpiBucket> listFiltered = new ArrayList<ApplicationVolumeKpiBucket>();
        for (Object object : list) {
            ApplicationVolumeKpiBucket bucket = (ApplicationVolumeKpiBucket) object;
            if (isAllowed(bucket)){
                listFiltered.add(bucket);
            }
        }
        return listFiltered;
    }

    /**
     * Return is the bucket is allowed to pass the filter
     *
     * @param bucket the bucket item
     * @return if the bucket is allowed to pass the filter
     */
    public boolean isAllowed(ApplicationVolumeKpiBucket bucket) {
        // WiFi buckets are always removed. Modes 2 and 4 remove every bucket, so the filter then
        // returns an empty list.
        if (bucket.getGeneration() == EQNetworkGeneration.WIFI){
            return false;
        }else if (excludedMode == 2){
            return false;
        }else if (excludedMode == 4){
            return false;
        }
        return true;
    }
}
