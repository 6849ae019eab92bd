package com.v3d.equalcore;

import java.util.ArrayList;
import java.util.Collections;

public class MaxIntegerCalculator {

    /**
     * Both methods return null for an empty list; a null list throws.
     */
    public Integer getMaxOrNull(ArrayList pInputList) {
        if(pInputList.size() >= 1){
            return getMax(pInputList);
        }
        return null;
    }

    // Returns the maximum of the list, or null if the list is empty
    public Integer getMax(ArrayList pInputList) {
        // Collections.max throws ClassCastException if the list holds anything other than mutually
        // comparable values, and the cast requires the maximum to be an Integer.
        return !pInputList.isEmpty() ? (Integer) Collections.max(pInputList) : null ;
    }
}
