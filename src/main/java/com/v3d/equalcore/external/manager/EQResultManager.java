package com.v3d.equalcore.external.manager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.v3d.equalcore.external.EQService;
import com.v3d.equalcore.external.EQServiceMode;
import com.v3d.equalcore.external.manager.result.EQPinPoint;
import com.v3d.equalcore.external.manager.result.data.EQCommonData;

import java.util.Date;
import java.util.List;

/**
 * Lists, counts, clears and configures stored results for each service mode and service. The
 * STORAGE_* keys are read inside EQServiceMode, and the broadcast actions below tell apps about
 * new results, new events and storage limits. The action and extra strings are matched exactly by
 * receivers, so they must not change.
 */
public interface EQResultManager extends EQManagerInterface {

    /**
     * Key for setting or getting Storage size inside EQServiceMode.
     */
    public final static String STORAGE_SIZE = "SIZE";
    /**
     * Key for setting or getting Storage time inside EQServiceMode.
     */
    public final static String STORAGE_TIME ="TIME";

    /**
     * Key for setting or getting Storage percentage inside EQServiceMode.
     */
    public final static String STORAGE_PERCENT = "PERCENT";

    // Action to broadcast when a new result is found. This action can be use from external apps
    // to listen to Equal broadcast.
    public static final String ACTION_NEW_RESULT = "com.v3d.equalone.ACTION_NEW_RESULT";

    /**
     * Action to broadcast when a new event is detected.
     */
    public static final String ACTION_NEW_EVENT = "com.v3d.equalone.ACTION_NEW_EVENT";

    // Extra for new result broadcast.
    public static final String EXTRA_RESULT = "com.v3d.eqcore.equalone.EXTRA_RESULT";

    // Action to broadcast when the max storage is reached and worst case is to clear the results in
    // order to add new data. This action can be use from external apps
    // to listen to Equal broadcast. No extras with this action.
    public static final String ACTION_MAX_STORAGE_REACHED = "com.v3d.equalone.ACTION_MAX_STORAGE_REACHED";

    // Broadcast when the storage is not left on internal storage.
    public static final String ACTION_NO_STORAGE_LEFT = "com.v3d.equalone.ACTION_NO_STORAGE_LEFT";

    /**
     *
     * @param eventId database ID
     * @return true if the event for that database ID is enabled.
     */
    public boolean isEventEnable(int eventId);
	
    /**
     * This method returns the results for a specific service mode.
     *
     * @param serviceMode The {@link EQServiceMode} for which the data is retrieved.
     * @param service The {@link EQService} for which the data is retrieved.
     * @param ascSort true for ascending sort otherwise descending.
     * @param offset The offset of results.
     * @param limit The limit of results.
     * @param startPinPoint The begin location.
     * @param endPinPoint The end location.
     *
     * @return a {@link List} containing the results.
     */
    @NonNull
    public List<EQCommonData> list(@NonNull EQServiceMode serviceMode, @NonNull EQService service, boolean ascSort,int offset,int limit, @NonNull EQPinPoint startPinPoint, @NonNull EQPinPoint endPinPoint);

    /**
     * @param scopeConditions optional argument, a bitmask that represents a set of operations that will aggregate the results as long as their could be satisfied.
     */
    @NonNull
    public List<EQCommonData> list(@NonNull EQServiceMode serviceMode, @NonNull EQService service, boolean ascSort,int offset,int limit, @NonNull EQPinPoint startPinPoint, @NonNull EQPinPoint endPinPoint,int scopeConditions);

    /**
     * Same as the pin-point variant, but the range is bounded by dates. Both dates are required,
     * and offset and limit page through the results.
     */
    @NonNull
    public List<EQCommonData> list(@NonNull EQServiceMode serviceMode, @NonNull EQService service, boolean ascSort,int offset,int limit,@NonNull  Date startPinPoint, @NonNull Date endPinPoint);

    /**
     * Date-bounded paged listing, further narrowed by the scopeConditions bitmask.
     */
    @NonNull
    public List<EQCommonData> list(@NonNull EQServiceMode serviceMode, @NonNull EQService service, boolean ascSort,int offset,int limit, @NonNull Date startPinPoint, @NonNull Date endPinPoint,int scopeConditions);

    /**
     * Lists results between two pin points with no paging. The start may be null, which leaves the
     * range open at its start, while the end is required.
     */
    @NonNull
    public List<EQCommonData> list(@NonNull EQServiceMode serviceMode, @NonNull EQService service, boolean ascSort, @Nullable EQPinPoint startPinPoint, @NonNull EQPinPoint endPinPoint);

    /**
     * Lists all results between two dates, sorted as ascSort asks, with no paging.
     */
    @NonNull
    public List<EQCommonData> list(@NonNull EQServiceMode serviceMode, @NonNull EQService service, boolean ascSort, @NonNull Date startPinPoint, @NonNull Date endPinPoint);

    /**
     * Pin-point listing with an optional start, further narrowed by the scopeConditions bitmask.
     */
    @NonNull
    public List<EQCommonData> list(@NonNull EQServiceMode serviceMode, @NonNull EQService service, boolean ascSort, @Nullable EQPinPoint startPinPoint, @NonNull EQPinPoint endPinPoint,int scopeConditions);

    /**
     * Pages through all results for the mode and service with no range filter.
     */
    @NonNull
    public List<EQCommonData> list(@NonNull EQServiceMode serviceMode, @NonNull EQService service, boolean ascSort,int offset,int limit);

    /**
     * Date-bounded listing with no paging, narrowed by the scopeConditions bitmask.
     */
    @NonNull
    public List<EQCommonData> list(@NonNull EQServiceMode serviceMode, @NonNull EQService service, boolean ascSort, @NonNull Date startPinPoint, @NonNull Date endPinPoint,int scopeConditions);

    /**
     * Filters by both a date range and a pin-point range at once. The parameters ending in 1 are
     * the pin-point bounds.
     */
    @NonNull
    public List<EQCommonData> list(@NonNull EQServiceMode serviceMode, @NonNull EQService service, boolean ascSort, @NonNull Date startPinPoint, @NonNull Date endPinPoint, @NonNull EQPinPoint startPinPoint1, @NonNull EQPinPoint endPinPoint1,int scopeConditions);

    /**
     * Same combined date and pin-point filter, with no scope conditions.
     */
    @NonNull
    public List<EQCommonData> list(@NonNull EQServiceMode serviceMode, @NonNull EQService service, boolean ascSort,@NonNull  Date startPinPoint, @NonNull Date endPinPoint, @NonNull EQPinPoint startPinPoint1, @NonNull EQPinPoint endPinPoint1);

    /**
     * Paged listing with no range filter, narrowed by the scopeConditions bitmask.
     */
    @NonNull
    public List<EQCommonData> list(@NonNull EQServiceMode serviceMode, @NonNull EQService service, boolean ascSort, int offset, int limit,int scopeConditions);

    /**
     * This overload takes the dates before ascSort, unlike the others. Callers must keep that
     * argument order, and offset and limit come last.
     */
    @NonNull
    public List<EQCommonData> list(@NonNull EQServiceMode serviceMode, @NonNull EQService service, @NonNull Date startPinPoint, @NonNull Date endPinPoint, boolean ascSort, @NonNull EQPinPoint startPinPoint1, @NonNull EQPinPoint endPinPoint1, int offset, int limit);

    /**
     * Same as the previous overload, with the scopeConditions bitmask as the final argument.
     */
    @NonNull
    public List<EQCommonData> list(@NonNull EQServiceMode serviceMode, @NonNull EQService service, @NonNull Date startPinPoint, @NonNull Date endPinPoint, boolean ascSort, @NonNull EQPinPoint startPinPoint1, @NonNull EQPinPoint endPinPoint1, int offset, int limit, int scopeConditions);

    /**
     * This method returns all the results for a specific service mode.
     *
     * @param serviceMode The {@link EQServiceMode} for which the data is retrieved.
     * @param service The {@link EQService} for which the data is retrieved.
     * @param ascSort true for ascending sort otherwise descending.
     * @return a {@link List} containing the results.
     */
    @NonNull
    public List<EQCommonData> list(@NonNull EQServiceMode serviceMode, @NonNull EQService service, boolean ascSort);

    /**
     * Lists every result for the mode and service, narrowed by the scopeConditions bitmask.
     */
    @NonNull
    public List<EQCommonData> list(@NonNull EQServiceMode serviceMode, @NonNull EQService service, boolean ascSort, int scopeConditions);

    /**
     * Counts the results that the matching list overload would return when it is not paged.
     */
    public int count(@NonNull EQServiceMode serviceMode, @NonNull EQService service);

    /**
     * Count narrowed by the scopeConditions bitmask.
     */
    public int count(@NonNull EQServiceMode serviceMode, @NonNull EQService service, int scopeConditions);

    /**
     * Count between two pin points. Unlike the list variant, both bounds are required here.
     */
    public int count(@NonNull EQServiceMode serviceMode, @NonNull EQService service, @NonNull EQPinPoint startPinPoint, @NonNull EQPinPoint endPinPoint);

    /**
     * Pin-point count, narrowed by the scopeConditions bitmask.
     */
    public int count(@NonNull EQServiceMode serviceMode, @NonNull EQService service, @NonNull EQPinPoint startPinPoint, @NonNull EQPinPoint endPinPoint, int scopeConditions);

    /**
     * Count between two dates.
     */
    public int count(@NonNull EQServiceMode serviceMode, @NonNull EQService service,@NonNull Date startPinPoint,@NonNull Date endPinPoint);

    /**
     * Date-bounded count, narrowed by the scopeConditions bitmask.
     */
    public int count(@NonNull EQServiceMode serviceMode, @NonNull EQService service, @NonNull Date startPinPoint, @NonNull Date endPinPoint, int scopeConditions);

    /**
     * Count filtered by both dates and pin points. The parameters ending in 1 are the pin-point
     * bounds.
     */
    public int count(@NonNull EQServiceMode serviceMode, @NonNull EQService service,@NonNull Date startPinPoint,@NonNull Date endPinPoint,@NonNull EQPinPoint startPinPoint1, @NonNull EQPinPoint endPinPoint1);

    /**
     * Combined date and pin-point count, narrowed by the scopeConditions bitmask.
     */
    public int count(@NonNull EQServiceMode serviceMode, @NonNull EQService service,@NonNull Date startPinPoint,@NonNull Date endPinPoint,@NonNull EQPinPoint startPinPoint1, @NonNull EQPinPoint endPinPoint1,int scopeConditions);

    /**
     * This method allows to clear a result stored in database.
     *
     * @param dataToDelete The {@link EQCommonData} object to be removed. This must match the database to be removed.
     */
    public void clearResult(EQCommonData dataToDelete);

    /**
     * This method allows to clear all the data stored in database. This should be used when a specific service doesn't work anymore.
     */
    public void clearResults();

    /**
     * This method allows to enable/disable a list of {@link EQService} and {@link EQServiceMode}
     *
     * @param eqServiceMode The {@link EQServiceMode} to be enabled
     * @param service The {@link EQService} list to be enabled
     */
    public void setEnabled(EQServiceMode eqServiceMode, EQService... service);

    /**
     * This method indicates whether a {@link EQService} and {@link EQServiceMode} is enable.
     *
     * @param eqServiceMode The {@link EQServiceMode}
     * @param service The {@link EQService}
     * @return true if enabled.
     */
    public boolean isEnabled(EQServiceMode eqServiceMode, EQService service);

    /**
     * Returns the maximum time of storage before delete the data.
     */
    public int getMaxStorageTime();

    /**
     * Sets the maximum time of storage before delete the data.
     *
     * @param maxStorageTime The time in ms.
     */
    public void setMaxStorageTime(int maxStorageTime);

    /**
     * This method gets the minimum storage size (percentage) before the agent auto deletes outdated results.
     *
     * @return the minimum storage size.
     */
    public int getMinStoragePercentage();

    /**
     * This method sets the minimum storage size (percentage) before the agent auto deletes outdated results.
     *
     * @param percentage the minimum storage size.
     */
    public void setMinStoragePercentage(int percentage);

    /**
     * This method gets the minimum size needed to avoid auto deleting old results.
     *
     * @return The minimum size in mb.
     */
    public int getMinStorageSize();

    /**
     * This method sets the minimum size to avoid auto deleting old results.
     *
     * @param minStorageSize The minimum size in mb.
     */
    public void setMinStorageSize(int minStorageSize);

    /**
     * Clear the test from a specific service and service mode
     *
     * @param serviceMode The service mode of the data to delete
     * @param service The service of the data to delete
     */
    void clearResults(EQServiceMode serviceMode, EQService service);

    /**
     * Clear the results for a specific service mode, a service and a date.
     * @param serviceMode The service mode of the data to delete
     * @param service The service of the data to delete
     * @param date The timestamp used to indicate deletion between time (from / to date)
     */
    void clearResults(EQServiceMode serviceMode, EQService service, Date date);

    /**
     * Clear the results between a specific date
     * @param date The timestamp used to indicate deletion between time (from / to date)
     */
    void clearResults(Date date);
}
