/*
 * Counts throughput samples into 16 fixed range buckets held in one int array, which ORMLite
 * stores as a serialized column. addPerc picks the uplink ranges for OUTGOING and the downlink
 * ranges for every other direction. The Long overloads first convert bytes and time through
 * NumericUtils.bitsPerSecondDouble, and they drop the sample if either value is null. Counters can
 * be merged from another instance, added into a long array, written as 16 semicolon-separated
 * values, and parsed back from that text by the String constructor.
 */
package com.v3d.equalcore.internal.kpi.part;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.v3d.equalcore.NumericUtils;
import com.v3d.equalcore.internal.kpi.enums.EQDirection;

import java.io.Serializable;

@DatabaseTable(tableName = EQPercentile.TABLE_NAME)
public class EQPercentile implements EQPercentileInterface, Serializable {

    /**
     * The table name in the database.
     */
    public static final String TABLE_NAME = "percentiles";

    /**
     * Percentile id.
     */
    public static final String FIELD_ID = "percentile_id";

    /**
     * Returns the live array rather than a copy, so writes through it change this object's counts.
     */
    public int[] getPercentile() {
        return mPercentile;
    }

    /**
     * The serial version UID.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The SIZE percentile.
     */
    private final int SIZE_PERCENTILE = 16;

    /**
     * Kpi id.
     */
    @DatabaseField(generatedId = true, columnName = FIELD_ID)
    private int mId;

    /**
     * The percentile counters.
     */
    @DatabaseField(dataType = DataType.SERIALIZABLE, columnName = "percentile_array")
    private int[] mPercentile;

    /**
     * constructor.
     */
    public EQPercentile() {
        // Every bucket starts at 0; the String constructor also allocates 16 slots before it
        // parses.
        mPercentile = new int[SIZE_PERCENTILE];
    }

    /**
     * @param pEQDirection The direction
     * @param pBytes       The number of bytes
     * @param pTime        The time
     */
    public void addPerc(EQDirection pEQDirection, Long pBytes, Long pTime) {

        // Any direction other than OUTGOING, null included, goes to the downlink ranges.
        if (pEQDirection == EQDirection.OUTGOING) {
            addPercUl(pBytes, pTime);
        } else {
            addPercDl(pBytes, pTime);
        }
    }

    /**
     * @param pBytes The number of bytes
     * @param pTime  The time
     */
    public void addPercDl(Long pBytes, Long pTime) {
        if (pBytes == null || pTime == null) {
            return;
        }
        // Null bytes or time drop the sample silently, as on the uplink.
        addPercDl(NumericUtils.bitsPerSecondDouble(pBytes, pTime));
    }


    /**
     * @param pBytes The number of bytes
     * @param pTime  The time
     */
    public void addPercUl(Long pBytes, Long pTime) {
        if (pBytes == null || pTime == null) {
            return;
        }
        // Uses the same null rule as addPercDl; the converted value is then bucketed with the
        // uplink ranges.
        addPercUl(NumericUtils.bitsPerSecondDouble(pBytes, pTime));
    }

    /**
     * Compute new percentile from another
     *
     * @param pPeqPercentile the percentile to add
     */
    public void computeNewPercentile(EQPercentile pPeqPercentile) {
        if (pPeqPercentile != null) {
            // Adds bucket by bucket, so counts of 2 and 3 in the same bucket merge to 5. A null
            // argument leaves the counts unchanged.
            for (int i = 0; i < SIZE_PERCENTILE; i++) {
                mPercentile[i] += pPeqPercentile.getPercentile(i);
            }
        }
    }

    /**
     * @param pIndex The index
     * @return -1 if there is no percentile array, value otherwise
     */
    public int getPercentile(int pIndex) {
        // The index is not checked here, so a value outside 0 to 15 throws
        // ArrayIndexOutOfBoundsException.
        return mPercentile != null ? mPercentile[pIndex] : -1;
    }

    @Nullable
    public Integer getProtoPercentile(int pIndex) {
        // Unlike getPercentile, an index at or past the array length yields null instead of
        // throwing.
        if (mPercentile != null && mPercentile.length > pIndex) {
            return mPercentile[pIndex];
        } else {
            return null;
        }
    }

    public void populate(long[] pPercentiles) {
        // Adds these counts into the caller's array, which needs at least 16 slots. A shorter
        // array is left untouched, and slots past 15 are never read.
        if (pPercentiles.length >= SIZE_PERCENTILE) {
            for (int i = 0; i < SIZE_PERCENTILE; i++) {
                pPercentiles[i] += mPercentile[i];
            }
        }
    }

    /**
     * @param pIndex      Index of percentile array
     * @param pPercValues The percentile value
     */
    public void setPercDlAtIndex(int pIndex, int pPercValues) {
        // Out-of-range indexes are ignored. This method and setPercUlAtIndex write the same single
        // array.
        if (mPercentile.length > pIndex) {
            mPercentile[pIndex] = pPercValues;
        }
    }

    /**
     * @param pIndex      Index of percentile array
     * @param pPercValues The percentile value
     */
    public void setPercUlAtIndex(int pIndex, int pPercValues) {
        if (mPercentile.length > pIndex) {
            mPercentile[pIndex] = pPercValues;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();

        if (mPercentile != null) {

            // Writes 16 values joined by 15 separators with none trailing, for example
            // 3;0;5;0;0;0;0;0;0;0;0;0;0;0;0;0.
            for (int i = 0; i < SIZE_PERCENTILE; i++) {
                sb.append(mPercentile[i]);
                if (i < SIZE_PERCENTILE - 1) {
                    sb.append(";");
                }
            }
        } else {
            // With no array the output still has 15 separators, so its field count matches the
            // filled form.
            for (int i = 0; i < SIZE_PERCENTILE - 1; i++) {
                sb.append(";");
            }
        }
        return sb.toString();
    }

    public EQPercentile(@Nullable String pPercentile) {
        mPercentile = new int[SIZE_PERCENTILE];

        if (pPercentile != null) {
            String[] splits = pPercentile.split(";");

            // Fields map to buckets by position. Text with more than 16 fields is ignored as a
            // whole, and every bucket stays 0.
            if (splits.length > 0 && splits.length <= SIZE_PERCENTILE) {

                int i = 0;
                for (String s : splits) {
                    // A field containing a sign or another non-digit, such as "-1" or "x", leaves
                    // its bucket at 0. The index still advances, so later fields keep their
                    // positions: "3;x;5" gives 3, 0, 5 and then zeros.
                    if (TextUtils.isDigitsOnly(s)) {
                        mPercentile[i] = Integer.parseInt(s);
                    }
                    i++;
                }
            }
        }
    }

    /**
     * adds percentile values to the list based on provided throughput.
     *
     * @param pEQDirection The direction
     * @param pValue       the throughput value
     */
    public void addPerc(EQDirection pEQDirection, double pValue) {

        if (pEQDirection == EQDirection.OUTGOING) {
            addPercUl(pValue);
        } else {
            addPercDl(pValue);
        }
    }

    /**
     * adds percentile values to the list based on provided uplink throughput
     *
     * @param pUlThroughput uplink throughput value
     */
    public void addPercUl(Double pUlThroughput) {

        if (pUlThroughput != null) {

            // Only exactly 0 lands in bucket 0; any other value below 25, negative ones included,
            // lands in bucket 1.
            if (pUlThroughput.doubleValue() == 0d) {
                mPercentile[0]++;
            } else if (pUlThroughput < 25) {
                mPercentile[1]++;
            } else if (pUlThroughput >= 25 && pUlThroughput < 70) {
                mPercentile[2]++;
            } else if (pUlThroughput >= 70 && pUlThroughput < 130) {
                // Each range includes its lower bound and excludes its upper one, so 100 falls in
                // 70 up to 130, which is bucket 3.
                mPercentile[3]++;
            } else if (pUlThroughput >= 130 && pUlThroughput < 250) {
                mPercentile[4]++;
            } else if (pUlThroughput >= 250 && pUlThroughput < 400) {
                mPercentile[5]++;
            } else if (pUlThroughput >= 400 && pUlThroughput < 800) {
                mPercentile[6]++;
            } else if (pUlThroughput >= 800 && pUlThroughput < 1000) {
                mPercentile[7]++;
            } else if (pUlThroughput >= 1000 && pUlThroughput < 1500) {
                mPercentile[8]++;
            } else if (pUlThroughput >= 1500 && pUlThroughput < 2000) {
                mPercentile[9]++;
            } else if (pUlThroughput >= 2000 && pUlThroughput < 2500) {
                mPercentile[10]++;
            } else if (pUlThroughput >= 2500 && pUlThroughput < 3000) {
                mPercentile[11]++;
            } else if (pUlThroughput >= 3000 && pUlThroughput < 4000) {
                mPercentile[12]++;
            } else if (pUlThroughput >= 4000 && pUlThroughput < 5000) {
                mPercentile[13]++;
            } else if (pUlThroughput >= 5000 && pUlThroughput < 6000) {
                mPercentile[14]++;
            } else {
                // Catches anything at or above 6000, and also NaN, because every comparison with
                // NaN is false.
                mPercentile[15]++;
            }
        }
    }

    /**
     * adds percentile values to the list based on provided downlink throughput
     *
     * @param pDlThroughput downlink throughput value
     */
    public void addPercDl(Double pDlThroughput) {

        if (pDlThroughput != null) {

            // Unlike the uplink ranges, both zero and negative values go to bucket 0 here.
            if (pDlThroughput <= 0) {
                mPercentile[0]++;
            } else if (pDlThroughput < 50) {
                mPercentile[1]++;
            } else if (pDlThroughput >= 50 && pDlThroughput < 200) {
                // For example, 150 falls in 50 up to 200, which is bucket 2.
                mPercentile[2]++;
            } else if (pDlThroughput >= 200 && pDlThroughput < 500) {
                mPercentile[3]++;
            } else if (pDlThroughput >= 500 && pDlThroughput < 1000) {
                mPercentile[4]++;
            } else if (pDlThroughput >= 1000 && pDlThroughput < 2000) {
                mPercentile[5]++;
            } else if (pDlThroughput >= 2000 && pDlThroughput < 3000) {
                mPercentile[6]++;
            } else if (pDlThroughput >= 3000 && pDlThroughput < 4000) {
                mPercentile[7]++;
            } else if (pDlThroughput >= 4000 && pDlThroughput < 5000) {
                mPercentile[8]++;
            } else if (pDlThroughput >= 5000 && pDlThroughput < 7000) {
                mPercentile[9]++;
            } else if (pDlThroughput >= 7000 && pDlThroughput < 9000) {
                mPercentile[10]++;
            } else if (pDlThroughput >= 9000 && pDlThroughput < 11000) {
                mPercentile[11]++;
            } else if (pDlThroughput >= 11000 && pDlThroughput < 14000) {
                mPercentile[12]++;
            } else if (pDlThroughput >= 14000 && pDlThroughput < 17000) {
                mPercentile[13]++;
            } else if (pDlThroughput >= 17000 && pDlThroughput < 21000) {
                mPercentile[14]++;
            } else {
                // Catches anything at or above 21000. The downlink ranges are wider than the
                // uplink ones, so one value can land in different buckets by direction: 1000 is
                // bucket 8 for uplink but bucket 5 for downlink.
                mPercentile[15]++;
            }
        }
    }
}
