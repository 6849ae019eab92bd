package com.v3d.equalcore.internal.kpi.part;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * Percentile Video Quality
 * Holds six counters, one per position
 */
@DatabaseTable(tableName = VideoQualityPercentile.TABLE_NAME)
public class VideoQualityPercentile implements EQPercentileInterface, Serializable {

    public static final String TABLE_NAME = "video_quality_percentiles";
    public static final String FIELD_ID = "percentile_id";

    private static final long serialVersionUID = 1L;

    /**
     * The generated id column is video_quality_percentile_id, not FIELD_ID.
     */
    @DatabaseField(generatedId = true, columnName = "video_quality_percentile_id")
    private int mId;

    /**
     * The percentile content
     */
    @DatabaseField(columnName = "videlo_quality_percentile_array", dataType = DataType.SERIALIZABLE)
    private int[] mPercentile;

    private final int SIZE_PERCENTILE = 6;

    public VideoQualityPercentile() {
        mPercentile = new int[SIZE_PERCENTILE];
    }

    /**
     * Re-creates the percentile from a ';' separated string
     *
     * @param pPercentileString
     */
    public VideoQualityPercentile(String pPercentileString) {
        this();
        if (pPercentileString != null) {
            String percentiles[] = pPercentileString.split(";");
            // Only 1 to 6 values are read; a string with more values is ignored and leaves every
            // counter at 0.
            if (percentiles.length > 0 && percentiles.length <= SIZE_PERCENTILE) {
                int i = 0;
                for (String percentile : percentiles) {
                    // Entries that are empty or not made only of digits stay 0 but still use up
                    // their position, so later values keep their places.
                    if (TextUtils.isDigitsOnly(percentile)) {
                        mPercentile[i] = Integer.parseInt(percentile);
                    }
                    i++;
                }
            }
        }
    }

    /**
     * this parameter indicate to which percentile the value is added and how many time is added to that percentile
     *
     * @param pPercentile: the index of percentile to be modified
     * @param pToAdd       : the number of time that will be added to the pPercentile
     */
    public void addVideoQualityPercentile(int pPercentile, long pToAdd) {
        // This percentile contains 6 values
        if (pPercentile >= 0 && pPercentile < SIZE_PERCENTILE && pToAdd > 0) {
            mPercentile[pPercentile] += (int) pToAdd;
        }
    }

    /**
     * Adds each value of this percentile to the matching entry of pDurations
     *
     * @param pDurations
     */
    public void populate(long[] pDurations) {
        // A shorter array is left as it is. Example: counters {0,2,0,0,0,1} add 2 to pDurations[1]
        // and 1 to pDurations[5].
        if (pDurations.length >= SIZE_PERCENTILE) {
            for (int i = 0; i < SIZE_PERCENTILE; i++) {
                pDurations[i] += mPercentile[i];
            }
        }
    }

    /**
     * To compute percentile with a new one
     *
     * @param pNewPercentile
     */
    public void computeNewPercentile(VideoQualityPercentile pNewPercentile) {

        if (pNewPercentile != null) {
            for (int i = 0; i < SIZE_PERCENTILE; i++) {
                // A null array in the other percentile gives -1 for each position, which is added
                // as -1.
                mPercentile[i] += pNewPercentile.getPercentile(i);
            }
        }
    }

    @Override
    public String toString() {
        StringBuilder return_string = new StringBuilder();
        // Always six positions, so a null array gives five separators, as in ";;;;;".
        if (mPercentile != null) {
            for (int i = 0; i < SIZE_PERCENTILE; i++) {
                return_string.append(mPercentile[i]);
                if (i < SIZE_PERCENTILE - 1) {
                    return_string.append(";");
                }
            }
        } else {
            for (int i = 0; i < SIZE_PERCENTILE - 1; i++) {
                return_string.append(";");
            }
        }

        return return_string.toString();
    }

    @Nullable
    public Integer getProtoPercentile(int pPercentile) {
        // Null when the array is missing or the index is out of range.
        return mPercentile != null && mPercentile.length > pPercentile ? mPercentile[pPercentile] : null;
    }

    /**
     * @param pIndex
     * @return the pIndex percentile
     */
    public int getPercentile(int pIndex) {
        // Returns -1 when the array is null; an index outside 0 to 5 throws.
        return mPercentile != null ? mPercentile[pIndex] : -1;
    }

    public int[] getPercentile() {
        return mPercentile;
    }
}
