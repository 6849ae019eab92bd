package com.v3d.equalcore;

import android.util.Pair;

import java.util.ArrayList;
import java.util.Iterator;

public final class ListPartitioner  {
    /**
     * Splits the list into DurationIndicator items and the rest, keeping their order; every
     * element must be an ApplicationVolumeKpiBucket or the cast throws.
     */
    public Pair partition(ArrayList list) {
        ArrayList durationIndicators = new ArrayList();
        ArrayList others = new ArrayList();

        for(Iterator iterator = list.iterator(); iterator.hasNext(); ) {
            ApplicationVolumeKpiBucket timeRange = (ApplicationVolumeKpiBucket)iterator.next();
            if (timeRange instanceof DurationIndicator) {
                durationIndicators.add((DurationIndicator)timeRange);
            } else {
                others.add(timeRange);
            }
        }

        return new Pair(durationIndicators, others);
    }



}
