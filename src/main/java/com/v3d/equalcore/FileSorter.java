/*
 * Orders file arrays by a timestamp taken from a FileTimestampReader, either by timestamp alone or
 * with files whose names contain "retry" placed ahead of the rest. Both sort methods wrap the
 * array with Arrays.asList and sort it in place, so the caller's array is reordered too and the
 * returned list is backed by it.
 */
package com.v3d.equalcore;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import unnamed.FileTimestampReader;

public class FileSorter {

    /**
     * Supplies the per-file timestamp used by both comparators; comparisons are ascending, so the
     * smallest timestamp comes first.
     */
    public FileTimestampReader store = new FileTimestampReader();

    public class TimestampComparator implements Comparator {
        @Override
        public int compare(Object obj, Object obj2) {
            return compareTimestamp((File) obj, (File) obj2);
        }

        public int compareTimestamp(File file, File file2) {
            return Long.valueOf(store.getTimestamp(file)).compareTo(Long.valueOf(store.getTimestamp(file2)));
        }
    }

    public List sortByTimestamp(File[] filePathArr) {
        // The fixed-size list writes through to filePathArr, and adding or removing elements from
        // the result throws.
        List asList = Arrays.asList(filePathArr);
        Collections.sort(asList, new TimestampComparator());
        return asList;
    }

    public class RetryFirstComparator implements Comparator {
        @Override
        public int compare(Object obj, Object obj2) {
            return compareRetryFirst((File) obj, (File) obj2);
        }

        /**
         * A name containing "retry" sorts first, so retry files come before all others; two retry
         * files, like two other files, compare by timestamp.
         */
        public int compareRetryFirst(File file, File file2) {
            if (file.getName().contains("retry") && !file2.getName().contains("retry")) {
                return -1;
            }
            if (file2.getName().contains("retry") && !file.getName().contains("retry")) {
                return 1;
            }
            return Long.valueOf(store.getTimestamp(file)).compareTo(Long.valueOf(store.getTimestamp(file2)));
        }
    }

    public List sortRetryLast(File[] filePathArr) {
        // Files named with "retry" end up at the front, and each group is ordered by ascending
        // timestamp; a null entry fails on getName.
        List asList = Arrays.asList(filePathArr);
        Collections.sort(asList, new RetryFirstComparator());
        return asList;
    }
}
