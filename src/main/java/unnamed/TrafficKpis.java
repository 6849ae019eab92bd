/*
 * Defines named KPI extractors over ApplicationVolumeKpiBucket records, each a FormattedKeyValue
 * whose fetchValues turns one KPI into a one-element list or null. Volumes, duration and start
 * time come straight from the bucket's byte counts and start and end; throughput entries pass a
 * byte count and the end-minus-start span to NumericUtils; ten download and ten upload percentile
 * entries emit 1 when the computed rate matches their band. Each key is paired with an
 * ExpressionFormatters formatter (add, min, max or plain long).
 */
package unnamed;

import com.v3d.equalcore.DataRangeChecker;
import com.v3d.equalcore.ApplicationVolumeKpiBucket;
import com.v3d.equalcore.ExpressionFormatters;
import com.v3d.equalcore.FormattedKeyValue;
import com.v3d.equalcore.KpiMarker;
import com.v3d.equalcore.NumericUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Traffic volume KPIs values extractor.
 *
 */
public abstract class TrafficKpis {

    /**
     * KPI "UPLOADED_VOLUME" value
     */
    public static final FormattedKeyValue uploadedVolume =
            new FormattedKeyValue("UPLOADED_VOLUME", ExpressionFormatters.addLongFormatter, 0L) {
        // Each KPI here returns a single value for an ApplicationVolumeKpiBucket and null for any
        // other KPI.
        @Override
        public List<Long> fetchValues(KpiMarker kpi) {
            // instanceof also rejects a null kpi, so null input returns null rather than throwing.
            if (kpi instanceof ApplicationVolumeKpiBucket) {
                // The double-brace initialiser builds an anonymous ArrayList subclass holding
                // exactly one element; it can read kpi because the parameter is never reassigned.
                return new ArrayList<Long>(1) {{
                    add(((ApplicationVolumeKpiBucket) kpi).getUploadedBytes());
                }};
            }
            return null;
        }
    };

    /**
     * KPI "DOWNLOADED_VOLUME" value
     */
    public static final FormattedKeyValue downloadedVolume =
            new FormattedKeyValue("DOWNLOADED_VOLUME", ExpressionFormatters.addLongFormatter, 0L) {
                @Override
                public List<Long> fetchValues(KpiMarker kpi) {
                    if (kpi instanceof ApplicationVolumeKpiBucket) {
                        return new ArrayList<Long>(1) {{
                            // Same shape as uploadedVolume, reading getDownloadedBytes instead.
                            add(((ApplicationVolumeKpiBucket) kpi).getDownloadedBytes());
                        }};
                    }
                    return null;
                }
            };

    /**
     * KPI "DURATION" value
     */
    public static final FormattedKeyValue duration =
            new FormattedKeyValue("DURATION", ExpressionFormatters.addLongFormatter, 0L ) {
                @Override
                public List<Long> fetchValues(KpiMarker kpi) {
                    if (kpi instanceof ApplicationVolumeKpiBucket) {
                        return new ArrayList<Long>(1) {{
                            ApplicationVolumeKpiBucket stats = (ApplicationVolumeKpiBucket) kpi;
                            // Duration is end minus start, e.g. start 1000 and end 4000 give 3000
                            // in whatever unit the bucket stores; an end before the start yields a
                            // negative value, as the order is not checked here.
                            add(stats.getEnd() - stats.getStart());
                        }};
                    }
                    return null;
                }
            };

    /**
     * KPI "BEGIN_DATE" value
     */
    public static final FormattedKeyValue beginDate =
            new FormattedKeyValue("BEGIN_DATE", ExpressionFormatters.minLongFormatter, 0L) {
                @Override
                public List<Long> fetchValues(KpiMarker kpi) {
                    if (kpi instanceof ApplicationVolumeKpiBucket) {
                        return new ArrayList<Long>(1) {{
                            // Only the bucket's start is reported, and this entry is paired with
                            // minLongFormatter instead of the add formatter used by the volume
                            // entries.
                            add(((ApplicationVolumeKpiBucket) kpi).getStart());
                        }};
                    }
                    return null;
                }
            };

    /**
     * KPI "MAX_THROUGHPUT_DL" value
     */
    public static final FormattedKeyValue maxThroughputDl =
            new FormattedKeyValue("MAX_THROUGHPUT_DL", ExpressionFormatters.maxLongFormatter, 0L) {
                @Override
                public List<Long> fetchValues(KpiMarker kpi) {
                    if (kpi instanceof ApplicationVolumeKpiBucket) {
                        return new ArrayList<Long>(1) {{
                            ApplicationVolumeKpiBucket stats = (ApplicationVolumeKpiBucket) kpi;
                            // The byte count and end-minus-start span go to bitsPerSecondDouble;
                            // longValue truncates toward zero, so 1234.9 becomes 1234, while a NaN
                            // result becomes 0 and an infinite one Long.MAX_VALUE.
                            add(Double.valueOf(NumericUtils.bitsPerSecondDouble(stats.getDownloadedBytes(), stats.getEnd() - stats.getStart())).longValue());
                        }};
                    }
                    return null;
                }
            };

    /**
     * KPI "MAX_THROUGHPUT_UL" value
     */
    public static final FormattedKeyValue maxThroughputUl =
            new FormattedKeyValue("MAX_THROUGHPUT_UL", ExpressionFormatters.maxLongFormatter, 0L) {
                @Override
                public List<Long> fetchValues(KpiMarker kpi) {
                    if (kpi instanceof ApplicationVolumeKpiBucket) {
                        return new ArrayList<Long>(1) {{
                            ApplicationVolumeKpiBucket stats = (ApplicationVolumeKpiBucket) kpi;
                            // Upload counterpart of maxThroughputDl, using getUploadedBytes over
                            // the same span.
                            add(Double.valueOf(NumericUtils.bitsPerSecondDouble(stats.getUploadedBytes(), stats.getEnd() - stats.getStart())).longValue());
                        }};
                    }
                    return null;
                }
            };

    /**
     * All "DOWNLOAD" percentiles values
     */
    public static final List<FormattedKeyValue> percentileDownloads =
            new ArrayList<FormattedKeyValue>() {{
                // Builds ten entries keyed PERCENTILE_DOWNLOAD_0 through PERCENTILE_DOWNLOAD_9;
                // the loop counter is copied into a final local so each anonymous class captures
                // its own index.
                for (int i = 0; i < 10; i++) {
                    final int index = i;
                    add(new FormattedKeyValue("PERCENTILE_DOWNLOAD_" + index , ExpressionFormatters.addLongFormatter, 0L) {
                        @Override
                        public List<Long> fetchValues(KpiMarker kpi) {
                            if (kpi instanceof ApplicationVolumeKpiBucket) {
                                ApplicationVolumeKpiBucket stats = (ApplicationVolumeKpiBucket) kpi;
                                // The rate is computed exactly as in maxThroughputDl, but kept as
                                // a double for the band test.
                                double rate = NumericUtils.bitsPerSecondDouble(stats.getDownloadedBytes(), stats.getEnd() - stats.getStart());
                                // A new DataRangeChecker is made on every call; the entry yields 1
                                // only when band index matches the rate, otherwise null.
                                if (new DataRangeChecker().matchesStandardBand(index, rate)) {
                                    return new ArrayList<Long>(1) {{ add(1L); }};
                                }
                            }
                            return null;
                        }
                    });
                }
            }};

    /**
     * All "UPLOAD" percentiles values
     */
    public static final List<FormattedKeyValue> percentileUploads =
            new ArrayList<FormattedKeyValue>() {{
                for (int i = 0; i < 10; i++) {
                    final int index = i;
                    add(new FormattedKeyValue("PERCENTILE_UPLOAD_" + index , ExpressionFormatters.addLongFormatter, 0L) {
                        @Override
                        public List<Long> fetchValues(KpiMarker kpi) {
                            if (kpi instanceof ApplicationVolumeKpiBucket) {
                                ApplicationVolumeKpiBucket stats = (ApplicationVolumeKpiBucket) kpi;
                                double rate = NumericUtils.bitsPerSecondDouble(stats.getUploadedBytes(), stats.getEnd() - stats.getStart());
                                // Upload entries test matchesAlternateBand, whereas download
                                // entries use matchesStandardBand.
                                if (new DataRangeChecker().matchesAlternateBand(index, rate)) {
                                    return new ArrayList<Long>(1) {{ add(1L); }};
                                }
                            }
                            return null;
                        }
                    });
                }
            }};

    /**
     * KPI "DATA_ACTIVITY_TIME" for download value
     */
    public static final FormattedKeyValue downloadDataActivityTime =
            new FormattedKeyValue("DOWNLOAD_DATA_ACTIVITY_TIME", ExpressionFormatters.addLongFormatter, 0L) {
                @Override
                public List<Long> fetchValues(KpiMarker kpi) {
                    if (kpi instanceof ApplicationVolumeKpiBucket) {
                        ApplicationVolumeKpiBucket stats = (ApplicationVolumeKpiBucket) kpi;
                        // Time is counted only for a bucket flagged with data activity and more
                        // than zero downloaded bytes; a flagged bucket with 0 downloaded bytes
                        // yields null.
                        if (stats.isDataActivity() && stats.getDownloadedBytes() > 0) {
                            return new ArrayList<Long>(1) {{
                                ApplicationVolumeKpiBucket stats = (ApplicationVolumeKpiBucket) kpi;
                                add(stats.getEnd() - stats.getStart());
                            }};
                        }
                    }
                    return null;
                }
            };

    /**
     * KPI "DATA_ACTIVITY_TIME" for upload value
     */
    public static final FormattedKeyValue uploadDataActivityTime =
            new FormattedKeyValue("UPLOAD_DATA_ACTIVITY_TIME", ExpressionFormatters.addLongFormatter, 0L) {
                @Override
                public List<Long> fetchValues(KpiMarker kpi) {
                    if (kpi instanceof ApplicationVolumeKpiBucket) {
                        ApplicationVolumeKpiBucket stats = (ApplicationVolumeKpiBucket) kpi;
                        // Same rule as the download variant, gated on uploaded bytes above zero.
                        if (stats.isDataActivity() && stats.getUploadedBytes() > 0) {
                            return new ArrayList<Long>(1) {{
                                ApplicationVolumeKpiBucket stats = (ApplicationVolumeKpiBucket) kpi;
                                add(stats.getEnd() - stats.getStart());
                            }};
                        }
                    }
                    return null;
                }
            };

    /**
     * KPI "PARSING_METHOD" value
     */
    public static final FormattedKeyValue parsingMethod =
            new FormattedKeyValue("PARSING_METHOD", ExpressionFormatters.longFormatter, 0L) {
                @Override
                public List<Long> fetchValues(KpiMarker kpi) {
                    if (kpi instanceof ApplicationVolumeKpiBucket) {
                        return new ArrayList<Long>(1) {{
                            // Reports the bucket's getUid value, cast to long, under the
                            // PARSING_METHOD key with the plain long formatter.
                            add((long) ((ApplicationVolumeKpiBucket) kpi).getUid());
                        }};
                    }
                    return null;
                }
            };

}
