package com.v3d.equalcore.internal.task;

import androidx.annotation.NonNull;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.v3d.equalcore.TimestampUtils;
import com.v3d.equalcore.internal.provider.EQKpiEvents;

import java.util.Calendar;
import java.util.HashSet;
import java.util.Locale;

/**
 * Scheduling criteria of a task, persisted with ORMLite.
 */
@DatabaseTable(tableName = "schedule_criteria")
public class ScheduleCriteria {


    public static final String OVERRIDE_DEADLINE = "override_deadline";
    public static final String CHARGING_REQUIRED = "charging_required";
    public static final String DEVICE_IDLE_REQUIRED = "device_idle_required";
    public static final String NETWORK_TYPE = "network_type";
    public static final String EXACT_TIME_REQUIRED = "exact_time_required";
    public static final String SCHEDULE_CRITERIA_ID = "schedule_criteria_id";
    public static final String TRIGGER_ID = "trigger_id";
    public static final String START_TIMESTAMP = "start_timestamp";
    public static final String DOZE_AUTHORIZED = "doze_authorized";
    /**
     * Scheduling events; not persisted.
     */
    private final HashSet<EQKpiEvents> mEventList = new HashSet<>();
    /**
     * Unique identifier of the criteria.
     */
    @DatabaseField(generatedId = true, columnName = SCHEDULE_CRITERIA_ID)
    private int mId;
    /**
     * Identifier of the corresponding trigger.
     */
    @DatabaseField(columnName = TRIGGER_ID)
    private int mTriggerId;
    /**
     * Earliest timestamp for the scheduling job.
     */
    @DatabaseField(columnName = START_TIMESTAMP)
    private long mStartTimestamp;
    /**
     * Maximum latency authorized for the scheduling job.
     */
    @DatabaseField(columnName = OVERRIDE_DEADLINE)
    private long mOverrideDeadline = -1;
    /**
     * If the task required the phone to be plugged in.
     */
    @DatabaseField(columnName = CHARGING_REQUIRED)
    private int mIsChargingRequired = 0;
    /**
     * If the task required an idle state.
     */
    @DatabaseField(columnName = DEVICE_IDLE_REQUIRED)
    private int mIsDeviceIdleRequired = 0;
    /**
     * If the task required a network and which network.
     */
    @DatabaseField(columnName = NETWORK_TYPE)
    private int mRequiredNetworkType = 0;
    /**
     * If the task required an exact timestamp for trigger.
     */
    @DatabaseField(columnName = EXACT_TIME_REQUIRED)
    private int mIsExactTimeRequired = 0;
    /**
     * Flags are kept as 0/1 ints; the boolean getters test for exactly 1, so any other stored
     * value reads as false.
     */
    @DatabaseField(columnName = DOZE_AUTHORIZED)
    private int mDozeAuthorized = 0;

    /**
     * Empty constructor for ORMLite.
     */
    public ScheduleCriteria() {
        // empty for ORMLite
    }

    /**
     * Copy constructor
     *
     * @param orig ScheduleCriteria object to copy
     */
    public ScheduleCriteria(@NonNull ScheduleCriteria orig) {
        // Network type is copied as is, so the copy keeps the specific network type.
        this(orig.getId(), orig.getTriggerId(), orig.getStartTimestamp(), orig.getOverrideDeadline(),
                orig.isChargingRequired() ? 1 : 0, orig.isDeviceIdleRequired() ? 1 : 0, orig.getRequiredNetworkType(),
                orig.isExactTimeRequired() ? 1 : 0, orig.isDozeAuthorized() ? 1 : 0);
    }

    /**
     * Initialize a new criteria object.
     *
     * @param id                   Criteria identifier
     * @param triggerId            Corresponding trigger
     * @param startTimestamp       Minimum timestamp authorized for the scheduling job
     * @param overrideDeadline     Maximum timestamp authorized for the scheduling job
     * @param isChargingRequired   Flag if the device needs to be plugged in to run this job.
     * @param isDeviceIdleRequired Flag if the device needs to be in an idle state to run this job.
     * @param requiredNetworkType  Flag if the device needs to be in specific networkType to run this job.
     * @param isExactTimeRequired  Flag if the time trigger need to be execute at accurate time
     * @param dozeAuthorized       Flag if the time doze mode has been authorized
     */
    private ScheduleCriteria(int id, int triggerId, long startTimestamp, long overrideDeadline,
                             int isChargingRequired, int isDeviceIdleRequired, int requiredNetworkType,
                             int isExactTimeRequired, int dozeAuthorized) {
        mId = id;
        mTriggerId = triggerId;
        mStartTimestamp = startTimestamp;
        mOverrideDeadline = overrideDeadline;
        mIsChargingRequired = isChargingRequired;
        mIsDeviceIdleRequired = isDeviceIdleRequired;
        mRequiredNetworkType = requiredNetworkType;
        mIsExactTimeRequired = isExactTimeRequired;
        mDozeAuthorized = dozeAuthorized;
    }

    /**
     * Initialize a new criteria object.
     *
     * @param triggerId            Corresponding trigger
     * @param startTimestamp       Minimum timestamp authorized for the scheduling job
     * @param overrideDeadline     Maximum timestamp authorized for the scheduling job
     * @param requireCharging      Flag if the device needs to be plugged in to run this job.
     * @param requireDeviceIdle    Flag if the device needs to be in an idle state to run this job.
     * @param requiredNetworkType  Flag if the device needs to be in specific networkType to run this job.
     * @param isExactTimeRequired  Flag if the time trigger need to be execute at accurate time
     * @param authorizeDozeRequest Flag if the time doze mode has been authorized
     */
    public ScheduleCriteria(int triggerId, long startTimestamp, long overrideDeadline, int requireCharging,
                            int requireDeviceIdle, int requiredNetworkType, int isExactTimeRequired, int authorizeDozeRequest) {
        // An id of 0 lets ORMLite assign the generated id when the row is created.
        this(0, triggerId, startTimestamp, overrideDeadline, requireCharging, requireDeviceIdle, requiredNetworkType, isExactTimeRequired, authorizeDozeRequest);
    }

    /**
     * Serialize the list of event for an easy database push.
     *
     * @param list scheduling event list
     * @return string containing all event indexes separated by ';', or null if empty
     */
    private String eventListToString(HashSet<EQKpiEvents> list) {

        // An empty set yields null, which eventStringToList reads back as no events.
        if (list.size() == 0) {
            return null;
        }

        StringBuilder builder = new StringBuilder();

        for (EQKpiEvents it : list) {
            // Events are written by ordinal, so reordering EQKpiEvents changes the meaning of
            // stored strings. HashSet order is unspecified, so the output order may vary.
            builder.append(it.ordinal()).append(";");
        }

        // Drops the trailing ';', e.g. ordinals 2 and 5 give "2;5".
        return builder.substring(0, builder.length() - 1);
    }

    /**
     * Retrieve the list of event from the string.
     *
     * @param list   list of event that need to be completed
     * @param string string containing all event indexes separated by ';'
     */
    private void eventStringToList(HashSet<EQKpiEvents> list, String string) {

        if (string != null) {
            String[] array = string.split(";");

            for (String index : array) {
                // A non-numeric part throws NumberFormatException, and an ordinal out of range
                // throws ArrayIndexOutOfBoundsException.
                list.add(EQKpiEvents.values()[Integer.parseInt(index)]);
            }
        }
    }

    /**
     * Next midnight if it is closer than the latency, else now plus the remainder of the
     * time left until midnight divided by the latency; truncated to the second.
     */
    public static long getTimestampMillis(long latencyMillis) {
        long timestampMs = System.currentTimeMillis();
        // Midnight is computed in the device's default time zone; the locale only affects calendar
        // rules such as the first day of week.
        Calendar calendar = Calendar.getInstance(Locale.FRANCE);
        // Sets the time to the start of today. Milliseconds are left unchanged, which is why the
        // division below truncates them.
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        long newTimestampMs = (calendar.getTimeInMillis() / 1_000) * 1_000;
        long diff = newTimestampMs - timestampMs;

        // Example: with 10 h left until midnight and a 3 h latency, 10 % 3 = 1 h, so the result is
        // now + 1 h. With 2 h left, the result is midnight itself. A latency of 0 throws
        // ArithmeticException when diff is 0 or more.
        if (diff >= latencyMillis) {
            long latencyMs = diff % latencyMillis;
            newTimestampMs = timestampMs + latencyMs;
        }

        // Truncates to the whole second, so the result can be up to 999 ms earlier than the
        // computed time.
        newTimestampMs = (newTimestampMs / 1_000) * 1_000;
        return newTimestampMs;
    }

    /**
     * @see #mId
     */
    public Integer getId() {
        // Autoboxes the int into an Integer, so the result is never null.
        return mId;
    }

    public void setId(int id) {
        mId = id;
    }

    /**
     * @see #mTriggerId
     */
    public int getTriggerId() {
        return mTriggerId;
    }

    public void setTriggerId(int triggerId) {
        mTriggerId = triggerId;
    }

    /**
     * @see #mStartTimestamp
     */
    public long getStartTimestamp() {
        return mStartTimestamp;
    }

    public void setStartTimestamp(long startTimestamp) {
        mStartTimestamp = startTimestamp;
    }

    /**
     * @see #mOverrideDeadline
     */
    public long getOverrideDeadline() {
        return mOverrideDeadline;
    }

    public void setOverrideDeadline(long overrideDeadline) {
        mOverrideDeadline = overrideDeadline;
    }

    /**
     * @see #mIsChargingRequired
     */
    public boolean isChargingRequired() {
        return mIsChargingRequired == 1;
    }

    public void setRequiresCharging(boolean isChargingRequired) {
        mIsChargingRequired = booleanToInt(isChargingRequired);
    }

    /**
     * @see #mIsDeviceIdleRequired
     */
    public boolean isDeviceIdleRequired() {
        return mIsDeviceIdleRequired == 1;
    }

    public void setIsDeviceIdleRequired(boolean isDeviceIdleRequired) {
        mIsDeviceIdleRequired = booleanToInt(isDeviceIdleRequired);
    }

    /**
     * @see #mRequiredNetworkType
     */
    public int getRequiredNetworkType() {
        return mRequiredNetworkType;
    }

    public void setRequiredNetworkType(int requiredNetworkType) {
        mRequiredNetworkType = requiredNetworkType;
    }

    /**
     * @see #mRequiredNetworkType
     */
    public boolean isNetworkRequired() {
        // Any non-zero network type counts as required.
        return mRequiredNetworkType != 0;
    }

    /**
     * @see #mIsExactTimeRequired
     */
    public boolean isExactTimeRequired() {
        return mIsExactTimeRequired == 1;
    }

    public void setIsExactTimeRequired(boolean exactTimeRequired) {
        mIsExactTimeRequired = booleanToInt(exactTimeRequired);
    }

    /**
     * @see #mDozeAuthorized
     */
    public boolean isDozeAuthorized() {
        return mDozeAuthorized == 1;
    }

    public void setDozeAuthorized(boolean dozeAuthorized) {
        mDozeAuthorized = booleanToInt(dozeAuthorized);
    }

    /**
     * @see #setStartTimestamp
     */
    public void setMinimumLatency(long minimumLatency) {
        // This overwrites any start timestamp set earlier, using the current clock plus the given
        // delay.
        mStartTimestamp = System.currentTimeMillis() + minimumLatency;
    }

    private int booleanToInt(boolean value) {
        return value ? 1 : 0;
    }

    /**
     * @see #mEventList
     */
    @Override
    public String toString() {
        // The event list appears here even though it is never persisted.
        return "ScheduleCriteria{" +
                "mId=" + mId +
                ", mTriggerId=" + mTriggerId +
                ", mStartTimestamp=" + TimestampUtils.formatDate(mStartTimestamp, Locale.getDefault()) +
                ", mOverrideDeadline=" + mOverrideDeadline +
                ", mIsChargingRequired=" + mIsChargingRequired +
                ", mIsDeviceIdleRequired=" + mIsDeviceIdleRequired +
                ", mRequiredNetworkType=" + mRequiredNetworkType +
                ", mIsExactTimeRequired=" + mIsExactTimeRequired +
                ", mDozeAuthorized=" + mDozeAuthorized +
                ", mEventList=" + mEventList +
                '}';
    }
}
