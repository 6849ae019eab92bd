/*
 * Supplies the dimension columns of the application statistics cubes as shared
 * AbstractDataProvider constants, each built from a column name and a default value. Each getItems
 * reads one field from a KpiMarker that is a CubeInsertionModel and returns it as a one-element
 * list; for any other marker type it returns null. The two date providers are created in the
 * static block after the other fields. Both use the column name DATE and bucket the marker's begin
 * timestamp, one to the hour and one to the day.
 */
package com.v3d.equalcore.internal.services.application.statistics.cube;

import com.v3d.equalcore.AbstractDataProvider;
import com.v3d.equalcore.CubeInsertionModel;
import com.v3d.equalcore.KpiMarker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public abstract class ApplicationsStatisticsDimensions {
    /**
     * Assigned in the static block below; it gives the day bucket.
     */
    public static final AbstractDataProvider dateDay;
    /**
     * Assigned in the static block below; it gives the hour bucket.
     */
    public static final AbstractDataProvider dateHour;
    /**
     * Every provider here follows one pattern: a type check, then a one-element list filled by an
     * anonymous ArrayList initializer that captures the marker.
     */
    public static final AbstractDataProvider appName = new AbstractDataProvider("APP_NAME", "") {
        @Override
        public List getItems(KpiMarker obj) {
            if (obj instanceof CubeInsertionModel) {
                return new ArrayList(1) {
                    {
                        add(((CubeInsertionModel) obj).getAppName());
                    }
                };
            }
            // Markers that are not a CubeInsertionModel yield null rather than an empty list, and
            // every provider in this class does the same.
            return null;
        }
    };
    public static final AbstractDataProvider packageName = new AbstractDataProvider("PACKAGE_NAME", "") {
        @Override
        public List getItems(KpiMarker obj) {
            if (obj instanceof CubeInsertionModel) {
                return new ArrayList(1) {
                    {
                        add(((CubeInsertionModel) obj).getPackageName());
                    }
                };
            }
            return null;
        }
    };
    /**
     * The roaming value is stored as a Long, which matches the 0L default.
     */
    public static final AbstractDataProvider roaming = new AbstractDataProvider("ROAMING", 0L) {
        @Override
        public List getItems(KpiMarker obj) {
            if (obj instanceof CubeInsertionModel) {
                return new ArrayList(1) {
                    {
                        add(Long.valueOf(((CubeInsertionModel) obj).getRoaming()));
                    }
                };
            }
            return null;
        }
    };
    public static final AbstractDataProvider aggregateBearer = new AbstractDataProvider("AGGREGATE_BEARER", 0L) {
        @Override
        public List getItems(KpiMarker obj) {
            if (obj instanceof CubeInsertionModel) {
                return new ArrayList(1) {
                    {
                        // Stores the generation's enum ordinal, so reordering that enum's
                        // constants would change the meaning of codes already stored in rows. For
                        // example, the third constant is stored as 2L.
                        add(Long.valueOf(((CubeInsertionModel) obj).getGeneration().ordinal()));
                    }
                };
            }
            return null;
        }
    };
    public static final AbstractDataProvider packageVersion = new AbstractDataProvider("PACKAGE_VERSION", "") {
        @Override
        public List getItems(KpiMarker obj) {
            if (obj instanceof CubeInsertionModel) {
                return new ArrayList(1) {
                    {
                        add(((CubeInsertionModel) obj).getAppVersion());
                    }
                };
            }
            return null;
        }
    };
    public static final AbstractDataProvider subscriberId = new AbstractDataProvider("SUBSCRIBER_ID", "") {
        @Override
        public List getItems(KpiMarker kpiMarker) {
            if (kpiMarker instanceof CubeInsertionModel) {
                final String subscriber = ((CubeInsertionModel) kpiMarker).getSubscriberId();
                return new ArrayList<Object>(1) {
                    {
                        // A null subscriber id becomes the empty string, so every marker without
                        // one gets the same key value instead of a null item.
                        if (subscriber != null) {
                            add(subscriber);
                        } else {
                            add("");
                        }
                    }
                };
            }
            return null;
        }
    };
    /**
     * The -1L default matches the value written below when the marker has no subscription id.
     */
    public static final AbstractDataProvider subscriptionId = new AbstractDataProvider("SUBSCRIPTION_ID", -1L) {
        @Override
        public List getItems(KpiMarker kpiMarker) {
            if (kpiMarker instanceof CubeInsertionModel) {
                return new ArrayList<Object>(1) {
                    {
                        Integer subscription = ((CubeInsertionModel) kpiMarker).getSubscriptionId();
                        if (subscription != null) {
                            // The Integer is unboxed and widened to long, so for example 3 is
                            // stored as 3L.
                            add(Long.valueOf(subscription));
                        } else {
                            add(-1L);
                        }
                    }
                };
            }
            return null;
        }
    };

    static {
        // Timestamp truncated to the start of its hour
        AbstractDataProvider abstractDataProvider = new AbstractDataProvider("DATE", 0L) {
            @Override
            public List<Object> getItems(KpiMarker kpiMarker) {
                List<Object> list;
                if (kpiMarker instanceof CubeInsertionModel) {
                    final Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(((CubeInsertionModel) kpiMarker).getBeginTimestamp());
                    // Subtracts the current minute rather than setting it to zero; once seconds
                    // and milliseconds are cleared, this lands on the start of the hour. Example:
                    // 14:37:22.500 minus 37 minutes gives 14:00:22.500, which becomes
                    // 14:00:00.000.
                    calendar.add(Calendar.MINUTE, -calendar.get(Calendar.MINUTE));
                    calendar.set(Calendar.SECOND, 0);
                    calendar.set(Calendar.MILLISECOND, 0);
                    list = new ArrayList<Object>(1) {
                        {
                            add(Long.valueOf(calendar.getTimeInMillis()));
                        }
                    };
                } else {
                    list = null;
                }
                return list;
            }
        };
        // Static initializers run in textual order, so dateHour and dateDay are the last constants
        // assigned in this class.
        dateHour = abstractDataProvider;
        // Timestamp truncated to the start of its day
        dateDay = new AbstractDataProvider("DATE", 0L) {
            @Override
            public List<Object> getItems(KpiMarker kpiMarker) {
                List<Object> list;
                if (kpiMarker instanceof CubeInsertionModel) {
                    final Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(((CubeInsertionModel) kpiMarker).getBeginTimestamp());
                    // Example: 23:15:09.250 becomes 00:00:00.000 of the same day in the default
                    // time zone. Setting HOUR_OF_DAY to 0 keeps the calendar date unchanged.
                    calendar.set(Calendar.HOUR_OF_DAY, 0);
                    calendar.set(Calendar.MINUTE, 0);
                    calendar.set(Calendar.SECOND, 0);
                    calendar.set(Calendar.MILLISECOND, 0);
                    list = new ArrayList<Object>(1) {
                        {
                            add(Long.valueOf(calendar.getTimeInMillis()));
                        }
                    };
                } else {
                    list = null;
                }
                return list;
            }
        };
    }
}
