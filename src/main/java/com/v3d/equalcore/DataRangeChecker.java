package com.v3d.equalcore;

/**
 * Sorts a throughput (kbps) into one of ten bands; band i is [lower[i], lower[i + 1]) and the
 * last band has no upper bound.
 */
public class DataRangeChecker {

    /** Download bands, in kbps. */
    public static final double[] STANDARD_BANDS = {0, 64, 256, 512, 1000, 2000, 5000, 10000, 20000, 50000};

    /** Upload bands, in kbps. */
    public static final double[] ALTERNATE_BANDS = {0, 32, 64, 128, 256, 512, 1000, 2000, 5000, 10000};

    public boolean matchesStandardBand(int index, double rate) {
        return matchesBand(STANDARD_BANDS, index, rate);
    }

    public boolean matchesAlternateBand(int index, double rate) {
        return matchesBand(ALTERNATE_BANDS, index, rate);
    }

    /**
     * An index outside 0 to length-1 matches no band. E.g. 300 kbps is band 2 of STANDARD_BANDS,
     * [256, 512), and 60000 is band 9.
     */
    public final boolean matchesBand(double[] bands, int index, double rate) {
        if (index < 0 || index >= bands.length) {
            return false;
        }
        // Lower bound inclusive, upper exclusive, so a rate exactly on a boundary such as 512
        // belongs to the higher band. A negative rate matches no band.
        return rate >= bands[index] && (index == bands.length - 1 || rate < bands[index + 1]);
    }
}
