/*
 * Declares one static data provider per output column, each named by a field key with a default
 * value, that pulls a single long from a HandsFreeDetectionModel. For a KpiMarker of any other
 * type every provider returns an empty list, so callers see zero or one item. Enum-valued
 * properties are emitted as their ordinal, so reordering those enum constants changes the numbers
 * produced. Two providers share the key "DATE" and differ only in truncating the model's timestamp
 * to the day or to the hour.
 */
package com.v3d.equalcore;

import com.v3d.equalcore.internal.handsfreedetection.cube.HandsFreeDetectionModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

public abstract class HandsFreeFields {
    /**
     * The network generation is reported by ordinal position; for example, the third constant
     * yields 2.
     */
    public static final AbstractDataProvider aggregateBearer = new AbstractDataProvider("AGGREGATE_BEARER", 0L) {
        @Override
        public List getItems(KpiMarker kpiMarker) {
            // Capacity 1 matches the most this provider adds: one value for a matching model, none
            // otherwise.
            ArrayList arrayList = new ArrayList(1);
            if (kpiMarker instanceof HandsFreeDetectionModel) {
                arrayList.add(Long.valueOf((long) ((HandsFreeDetectionModel) kpiMarker).getNetworkGeneration().ordinal()));
            }
            return arrayList;
        }
    };
    // Timestamp truncated to the start of its UTC day
    public static final AbstractDataProvider dayDate = new AbstractDataProvider("DATE", 0L) {
        @Override
        public List getItems(KpiMarker kpiMarker) {
            ArrayList arrayList = new ArrayList(1);
            if (kpiMarker instanceof HandsFreeDetectionModel) {
                HandsFreeDetectionModel handsfreeModel = (HandsFreeDetectionModel) kpiMarker;
                Calendar instance = Calendar.getInstance();
                instance.setTimeInMillis(handsfreeModel.getTimestamp());
                // The calendar starts in the default zone. Switching to UTC after setting the time
                // keeps the instant but reads the fields in UTC, so the cut falls at UTC midnight
                // whatever the device zone.
                instance.setTimeZone(TimeZone.getTimeZone("UTC"));
                // Example: 142,200,000 ms (1970-01-02 15:30 UTC) becomes 86,400,000 ms (1970-01-02
                // 00:00 UTC).
                instance.set(Calendar.HOUR_OF_DAY, 0);
                instance.set(Calendar.MINUTE, 0);
                instance.set(Calendar.SECOND, 0);
                instance.set(Calendar.MILLISECOND, 0);
                arrayList.add(Long.valueOf(instance.getTimeInMillis()));
            }
            return arrayList;
        }
    };
    /**
     * Emits the ordinal of the hands-free type; the network state, proximity, voice call and Wi-Fi
     * providers follow the same one-ordinal pattern with default 0.
     */
    public static final AbstractDataProvider handsFreeType = new AbstractDataProvider("HANDS_FREE_TYPE", 0L) {
        @Override
        public List getItems(KpiMarker kpiMarker) {
            ArrayList arrayList = new ArrayList(1);
            if (kpiMarker instanceof HandsFreeDetectionModel) {
                arrayList.add(Long.valueOf((long) ((HandsFreeDetectionModel) kpiMarker).getHandsFreeType().ordinal()));
            }
            return arrayList;
        }
    };
    // Timestamp truncated to the start of its hour
    public static final AbstractDataProvider hourDate = new AbstractDataProvider("DATE", 0L) {
        @Override
        public List getItems(KpiMarker kpiMarker) {
            ArrayList arrayList = new ArrayList(1);
            if (kpiMarker instanceof HandsFreeDetectionModel) {
                HandsFreeDetectionModel handsfreeModel = (HandsFreeDetectionModel) kpiMarker;
                Calendar instance = Calendar.getInstance();
                instance.setTimeInMillis(handsfreeModel.getTimestamp());
                instance.setTimeZone(TimeZone.getTimeZone("UTC"));
                // Subtracting the current minute count gives the same result as setting it to
                // zero. For example, 142,245,500 ms (15:30:45.5 UTC) drops to 15:00:45.5, and once
                // seconds and milliseconds are cleared it becomes 140,400,000 ms.
                instance.add(Calendar.MINUTE, -instance.get(Calendar.MINUTE));
                instance.set(Calendar.SECOND, 0);
                instance.set(Calendar.MILLISECOND, 0);
                arrayList.add(Long.valueOf(instance.getTimeInMillis()));
            }
            return arrayList;
        }
    };
    public static final AbstractDataProvider netState = new AbstractDataProvider("NETSTATE", 0L) {
        @Override
        public List getItems(KpiMarker kpiMarker) {
            ArrayList arrayList = new ArrayList(1);
            if (kpiMarker instanceof HandsFreeDetectionModel) {
                arrayList.add(Long.valueOf((long) ((HandsFreeDetectionModel) kpiMarker).getNetstate().ordinal()));
            }
            return arrayList;
        }
    };
    public static final AbstractDataProvider proximity = new AbstractDataProvider("PROXIMITY", 0L) {
        @Override
        public List getItems(KpiMarker kpiMarker) {
            ArrayList arrayList = new ArrayList(1);
            if (kpiMarker instanceof HandsFreeDetectionModel) {
                arrayList.add(Long.valueOf((long) ((HandsFreeDetectionModel) kpiMarker).getProximityType().ordinal()));
            }
            return arrayList;
        }
    };
    /**
     * Defaults to -1 rather than 0, and passes the SIM slot identifier through as a number instead
     * of an ordinal.
     */
    public static final AbstractDataProvider simSlot = new AbstractDataProvider("SIM_SLOT", -1L) {
        @Override
        public List getItems(KpiMarker kpiMarker) {
            ArrayList arrayList = new ArrayList(1);
            if (kpiMarker instanceof HandsFreeDetectionModel) {
                arrayList.add(Long.valueOf(((HandsFreeDetectionModel) kpiMarker).getSimSlotIdentifier()));
            }
            return arrayList;
        }
    };
    /**
     * The value is the ordinal of the model's activity type.
     */
    public static final AbstractDataProvider userLocation = new AbstractDataProvider("USER_LOCATION", 0L) {
        @Override
        public List getItems(KpiMarker kpiMarker) {
            ArrayList arrayList = new ArrayList(1);
            if (kpiMarker instanceof HandsFreeDetectionModel) {
                arrayList.add(Long.valueOf((long) ((HandsFreeDetectionModel) kpiMarker).getActivityType().ordinal()));
            }
            return arrayList;
        }
    };
    public static final AbstractDataProvider voiceCall = new AbstractDataProvider("VOICE_CALL", 0L) {
        @Override
        public List getItems(KpiMarker kpiMarker) {
            ArrayList arrayList = new ArrayList(1);
            if (kpiMarker instanceof HandsFreeDetectionModel) {
                arrayList.add(Long.valueOf((long) ((HandsFreeDetectionModel) kpiMarker).getCallStatus().ordinal()));
            }
            return arrayList;
        }
    };
    public static final AbstractDataProvider wifiStatus = new AbstractDataProvider("WIFI_STATUS", 0L) {
        @Override
        public List getItems(KpiMarker kpiMarker) {
            ArrayList arrayList = new ArrayList(1);
            if (kpiMarker instanceof HandsFreeDetectionModel) {
                arrayList.add(Long.valueOf((long) ((HandsFreeDetectionModel) kpiMarker).getWiFiStatus().ordinal()));
            }
            return arrayList;
        }
    };
}
