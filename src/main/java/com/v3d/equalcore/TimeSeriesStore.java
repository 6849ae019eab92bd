package com.v3d.equalcore;

import java.util.ArrayList;

public interface TimeSeriesStore {

    /**
     * A time interval defined by its start and end bounds.
     */
    interface TimeRange {

        long getStart();

        long getEnd();

    }

    void flush();

    void reset();

    /**
     * @param start the lower time bound
     * @param end the upper time bound
     * @return the entries between the two bounds
     */
    ArrayList getEntries(long start, long end);

}
