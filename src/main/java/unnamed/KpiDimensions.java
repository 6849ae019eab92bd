/*
 * Builds single-value dimension providers for application volume buckets. Each provider is a
 * static anonymous subclass created once when the class loads, named by its first constructor
 * argument. Numeric dimensions are added as Long and text dimensions as String, so consumers
 * receive mixed element types across providers.
 */
package unnamed;

import com.v3d.equalcore.AbstractDataProvider;
import com.v3d.equalcore.ApplicationVolumeKpiBucket;
import com.v3d.equalcore.KpiMarker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Dimension providers for application volume buckets. Each returns a one-item list for
 * ApplicationVolumeKpiBucket and null for any other marker type. The second constructor argument
 * appears to be the default value.
 */
public abstract class KpiDimensions {

    public static final AbstractDataProvider date = new AbstractDataProvider("DATE", 0L) {

        @Override
        public List getItems(KpiMarker kpiMarker) {
            if (kpiMarker instanceof ApplicationVolumeKpiBucket) {
                // The calendar uses the device's default time zone, so the hour boundary is a
                // local one.
                final Calendar instance = Calendar.getInstance();
                instance.setTimeInMillis(((ApplicationVolumeKpiBucket) kpiMarker).getStart());
                // truncate to the start of the hour
                instance.add(Calendar.MINUTE, -instance.get(Calendar.MINUTE));
                instance.set(Calendar.SECOND, 0);
                instance.set(Calendar.MILLISECOND, 0);
                // The double-brace initializer creates an anonymous ArrayList subclass that holds
                // its single value.
                return new ArrayList(1) {

                    {
                        add(instance.getTimeInMillis());
                    }
                };
            }
            return null;
        }
    };

    public static final AbstractDataProvider roaming = new AbstractDataProvider("ROAMING", 0L) {

        @Override
        public List getItems(final KpiMarker kpiMarker) {
            if (kpiMarker instanceof ApplicationVolumeKpiBucket) {
                return new ArrayList(1) {

                    {
                        // The cast makes the element box as a Long, matching the 0L seed.
                        add((long) ((ApplicationVolumeKpiBucket) kpiMarker).getRoaming());
                    }
                };
            }
            return null;
        }
    };

    public static final AbstractDataProvider foreground = new AbstractDataProvider("FOREGROUND", 0L) {

        @Override
        public List getItems(final KpiMarker kpiMarker) {
            if (kpiMarker instanceof ApplicationVolumeKpiBucket) {
                return new ArrayList(1) {

                    {
                        add((long) ((ApplicationVolumeKpiBucket) kpiMarker).getState());
                    }
                };
            }
            return null;
        }
    };

    public static final AbstractDataProvider aggregateBearer = new AbstractDataProvider("AGGREGATE_BEARER", 0L) {

        @Override
        public List getItems(final KpiMarker kpiMarker) {
            if (kpiMarker instanceof ApplicationVolumeKpiBucket) {
                return new ArrayList(1) {

                    {
                        // The stored value is the enum's declaration position, so reordering that
                        // enum changes every recorded value.
                        add((long) ((ApplicationVolumeKpiBucket) kpiMarker).getGeneration().ordinal());
                    }
                };
            }
            return null;
        }
    };

    public static final AbstractDataProvider appVersion = new AbstractDataProvider("APP_VERSION", "") {

        @Override
        public List getItems(final KpiMarker kpiMarker) {
            if (kpiMarker instanceof ApplicationVolumeKpiBucket) {
                return new ArrayList(1) {

                    {
                        // Unlike subscriberId below, no substitution is made here, so whatever the
                        // bucket returns goes into the list as is.
                        add(((ApplicationVolumeKpiBucket) kpiMarker).getAppVersion());
                    }
                };
            }
            return null;
        }
    };

    public static final AbstractDataProvider appName = new AbstractDataProvider("APP_NAME", "") {

        @Override
        public List getItems(final KpiMarker kpiMarker) {
            if (kpiMarker instanceof ApplicationVolumeKpiBucket) {
                return new ArrayList(1) {

                    {
                        add(((ApplicationVolumeKpiBucket) kpiMarker).getAppName());
                    }
                };
            }
            return null;
        }
    };

    public static final AbstractDataProvider packageName = new AbstractDataProvider("PACKAGE_NAME", "") {

        @Override
        public List getItems(final KpiMarker kpiMarker) {
            if (kpiMarker instanceof ApplicationVolumeKpiBucket) {
                return new ArrayList(1) {

                    {
                        add(((ApplicationVolumeKpiBucket) kpiMarker).getPackageName());
                    }
                };
            }
            return null;
        }
    };

    public static final AbstractDataProvider dataActivity = new AbstractDataProvider("DATA_ACTIVITY", -1L) {

        @Override
        public List getItems(final KpiMarker kpiMarker) {
            if (kpiMarker instanceof ApplicationVolumeKpiBucket) {
                return new ArrayList(1) {

                    {
                        // Active maps to 2 and inactive to 1, both distinct from the -1 seed.
                        add(((ApplicationVolumeKpiBucket) kpiMarker).isDataActivity() ? 2L : 1L);
                    }
                };
            }
            return null;
        }
    };

    public static final AbstractDataProvider screenOn = new AbstractDataProvider("SCREEN_ON", 0L) {

        @Override
        public List getItems(final KpiMarker kpiMarker) {
            if (kpiMarker instanceof ApplicationVolumeKpiBucket) {
                return new ArrayList(1) {

                    {
                        // The value is 1 when the bucket reports background and 0 otherwise.
                        add(((ApplicationVolumeKpiBucket) kpiMarker).isBackground() ? 1L : 0L);
                    }
                };
            }
            return null;
        }
    };

    public static final AbstractDataProvider subscriberId = new AbstractDataProvider("SUBSCRIBER_ID", "") {

        @Override
        public List getItems(KpiMarker kpiMarker) {
            if (kpiMarker instanceof ApplicationVolumeKpiBucket) {
                final ApplicationVolumeKpiBucket applicationVolumeKpiBucket = (ApplicationVolumeKpiBucket) kpiMarker;
                return new ArrayList(1) {

                    {
                        // A null id becomes the empty string, so this list never holds null.
                        String subscriberId = applicationVolumeKpiBucket.getSubscriberId();
                        if (subscriberId != null) {
                            add(subscriberId);
                        } else {
                            add("");
                        }
                    }
                };
            }
            return null;
        }
    };

    public static final AbstractDataProvider subscriptionId = new AbstractDataProvider("SUBSCRIPTION_ID", -1L) {

        @Override
        public List getItems(final KpiMarker kpiMarker) {
            if (kpiMarker instanceof ApplicationVolumeKpiBucket) {
                return new ArrayList(1) {

                    {
                        // A null id becomes -1, the same value as the seed.
                        Integer subscriptionId = ((ApplicationVolumeKpiBucket) kpiMarker).getSubscriptionId();
                        if (subscriptionId != null) {
                            add(subscriptionId.longValue());
                        } else {
                            add(-1L);
                        }
                    }
                };
            }
            return null;
        }
    };
}
