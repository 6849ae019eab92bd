/*
 * Defines the measure columns that the application statistics cubes add to their rows, as
 * FormattedKeyValue constants that pair a column key, a formatter and a zero default. Each
 * fetchValues reads one figure from a CubeInsertionModel marker and returns it as a one-element
 * list. It returns null when the marker is another type or is not flagged as data activity, so
 * such markers supply no value. Volumes, activity times and percentiles use addLongFormatter, and
 * the two peak throughputs use maxLongFormatter. Each percentile list holds ten entries that read
 * slots 0 to 9 of the marker's percentile arrays.
 */
package com.v3d.equalcore.internal.services.application.statistics.cube;

import com.v3d.equalcore.ValueFormatter;
import com.v3d.equalcore.ExpressionFormatters;
import com.v3d.equalcore.FormattedKeyValue;
import com.v3d.equalcore.CubeInsertionModel;
import com.v3d.equalcore.KpiMarker;

import java.util.ArrayList;
import java.util.List;

public abstract class ApplicationsStatisticsValues$Throughput {
    public static final List percentileDownloadVolumes;
    public static final List percentileUploadVolumes;
    public static final FormattedKeyValue screenOnDownloadedVolume;
    public static final FormattedKeyValue screenOnUploadedVolume;
    public static final FormattedKeyValue volumeDownloaded;
    public static final FormattedKeyValue maximumDownloadThroughput;
    public static final FormattedKeyValue volumeUploaded;
    public static final FormattedKeyValue maximumUploadThroughput;
    public static final FormattedKeyValue downloadDataActivityTime;
    public static final FormattedKeyValue uploadDataActivityTime;

    static {
        final String key = "SCREEN_ON_DOWNLOADED_VOLUME";
        // Shared by the summed volume and activity-time measures; the percentile entries reference
        // addLongFormatter directly.
        final ValueFormatter addFormatter = ExpressionFormatters.addLongFormatter;
        // One boxed 0L is reused as the default for the first eight measures, while the percentile
        // entries pass their own 0L.
        final Long defaultValue = 0L;
        screenOnDownloadedVolume = new FormattedKeyValue(key, addFormatter, defaultValue) {
            @Override
            public List fetchValues(KpiMarker kpiMarker) {
                // This nested ternary returns null unless the marker is a CubeInsertionModel with
                // both data activity and the screen on. Screen-off traffic is therefore left out
                // of this column but still counted in VOLUME_DOWNLOADED.
                return kpiMarker instanceof CubeInsertionModel?((CubeInsertionModel)kpiMarker).isDataActivity() && ((CubeInsertionModel)kpiMarker).isScreenOn() ? new ArrayList(1) {
                    {
                        this.add(((CubeInsertionModel)kpiMarker).getDownloadedBytes());
                    }
                } : null : null;
            }
        };
        screenOnUploadedVolume = new FormattedKeyValue("SCREEN_ON_UPLOADED_VOLUME", addFormatter, defaultValue) {
            @Override
            public List fetchValues(KpiMarker kpiMarker) {
                return kpiMarker instanceof CubeInsertionModel?((CubeInsertionModel)kpiMarker).isDataActivity() && ((CubeInsertionModel)kpiMarker).isScreenOn() ? new ArrayList(1) {
                    {
                        this.add(((CubeInsertionModel)kpiMarker).getUploadedBytes());
                    }
                } : null : null;
            }
        };
        volumeDownloaded = new FormattedKeyValue("VOLUME_DOWNLOADED", addFormatter, defaultValue) {
            @Override
            public List fetchValues(KpiMarker kpiMarker) {
                // Takes downloaded bytes from any data-activity marker, whatever the screen state.
                return kpiMarker instanceof CubeInsertionModel && ((CubeInsertionModel)kpiMarker).isDataActivity() ? new ArrayList(1) {
                    {
                        this.add(((CubeInsertionModel)kpiMarker).getDownloadedBytes());
                    }
                } : null;
            }
        };
        // Uses maxLongFormatter rather than the adding formatter, unlike the volume measures.
        maximumDownloadThroughput = new FormattedKeyValue("MAXIMUM_DOWNLOAD_THROUGHPUT", ExpressionFormatters.maxLongFormatter, defaultValue) {
            @Override
            public List fetchValues(KpiMarker kpiMarker) {
                return kpiMarker instanceof CubeInsertionModel && ((CubeInsertionModel)kpiMarker).isDataActivity() ? new ArrayList(1) {
                    {
                        // The Kbps reading is a double that longValue truncates toward zero, so
                        // 1234.9 is stored as 1234.
                        this.add(Double.valueOf(((CubeInsertionModel)kpiMarker).getMaxThroughputDlInKbps()).longValue());
                    }
                } : null;
            }
        };
        volumeUploaded = new FormattedKeyValue("VOLUME_UPLOADED", addFormatter, defaultValue) {
            @Override
            public List fetchValues(KpiMarker kpiMarker) {
                return kpiMarker instanceof CubeInsertionModel && ((CubeInsertionModel)kpiMarker).isDataActivity() ? new ArrayList(1) {
                    {
                        this.add(((CubeInsertionModel)kpiMarker).getUploadedBytes());
                    }
                } : null;
            }
        };
        maximumUploadThroughput = new FormattedKeyValue("MAXIMUM_UPLOAD_THROUGHPUT", ExpressionFormatters.maxLongFormatter, defaultValue) {
            @Override
            public List fetchValues(KpiMarker kpiMarker) {
                return kpiMarker instanceof CubeInsertionModel && ((CubeInsertionModel)kpiMarker).isDataActivity() ? new ArrayList(1) {
                    {
                        this.add(Double.valueOf(((CubeInsertionModel)kpiMarker).getMaxThroughputUlInKbps()).longValue());
                    }
                } : null;
            }
        };
        downloadDataActivityTime = new FormattedKeyValue("DOWNLOAD_DATA_ACTIVITY_TIME", addFormatter, defaultValue) {
            @Override
            public List fetchValues(KpiMarker kpiMarker) {
                // Also requires more than zero downloaded bytes, so a marker with upload-only
                // traffic adds no download time.
                return kpiMarker instanceof CubeInsertionModel && ((CubeInsertionModel)kpiMarker).isDataActivity() && ((CubeInsertionModel)kpiMarker).getDownloadedBytes() > 0L ? new ArrayList(1) {
                    {
                        this.add(((CubeInsertionModel)kpiMarker).getDownloadDataActivityTimeInMillis());
                    }
                } : null;
            }
        };
        uploadDataActivityTime = new FormattedKeyValue("UPLOAD_DATA_ACTIVITY_TIME", addFormatter, defaultValue) {
            @Override
            public List fetchValues(KpiMarker kpiMarker) {
                // Mirrors the download check: a marker without uploaded bytes adds no upload time.
                return kpiMarker instanceof CubeInsertionModel && ((CubeInsertionModel)kpiMarker).isDataActivity() && ((CubeInsertionModel)kpiMarker).getUploadedBytes() > 0L ? new ArrayList(1) {
                    {
                        this.add(((CubeInsertionModel)kpiMarker).getUploadDataActivityTimeInMillis());
                    }
                } : null;
            }
        };
        // Built in an anonymous ArrayList initializer with ten entries, keyed
        // PERCENTILE_DOWNLOAD_0 to PERCENTILE_DOWNLOAD_9.
        percentileDownloadVolumes = new ArrayList() {
            {
                for(int i = 0; i < 10; ++i) {
                    // A copy is made on each iteration because an anonymous class can capture only
                    // effectively final locals, and the loop counter changes.
                    int index = i;
                    this.add(new FormattedKeyValue("PERCENTILE_DOWNLOAD_" + i, ExpressionFormatters.addLongFormatter, 0L) {
                        @Override
                        public List fetchValues(KpiMarker kpiMarker) {
                            return kpiMarker instanceof CubeInsertionModel && ((CubeInsertionModel)kpiMarker).isDataActivity() ? new ArrayList(1) {
                                {
                                    // Reads slot index of the download percentile array and casts
                                    // it to long. The array must have at least ten slots, or the
                                    // higher entries throw ArrayIndexOutOfBoundsException.
                                    this.add(((long)((CubeInsertionModel)kpiMarker).getDownloadPercentile()[index]));
                                }
                            } : null;
                        }
                    });
                }
            }
        };
        // Same layout as the download list, keyed PERCENTILE_UPLOAD_0 to PERCENTILE_UPLOAD_9.
        percentileUploadVolumes = new ArrayList() {
            {
                for(int i = 0; i < 10; ++i) {
                    int index = i;
                    this.add(new FormattedKeyValue("PERCENTILE_UPLOAD_" + i, ExpressionFormatters.addLongFormatter, 0L) {
                        @Override
                        public List fetchValues(KpiMarker kpiMarker) {
                            return kpiMarker instanceof CubeInsertionModel && ((CubeInsertionModel)kpiMarker).isDataActivity() ? new ArrayList(1) {
                                {
                                    // Same ten-slot requirement as the download percentiles,
                                    // applied to the upload percentile array.
                                    this.add(((long)((CubeInsertionModel)kpiMarker).getUploadPercentile()[index]));
                                }
                            } : null;
                        }
                    });
                }
            }
        };
    }
}
