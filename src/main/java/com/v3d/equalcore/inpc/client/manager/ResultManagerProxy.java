/*
 * Adapts the public result-manager API onto two backends: storage limits, deletions and
 * per-service enable flags go to resultStore, while every count and list overload goes to
 * resultQuery. Each overload fills a fixed-position argument list, putting null in each filter
 * slot it lacks and boxing frequency with Integer.valueOf so that slot can also hold null. List
 * overloads without paging send -1 for both limit and offset. Enum arguments reach resultStore as
 * ordinals. The only state is the two references set in the constructor, and isAvailable reports
 * true unconditionally.
 */
package com.v3d.equalcore.inpc.client.manager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.v3d.equalcore.Availability;
import com.v3d.equalcore.KpiResultQuery;
import com.v3d.equalcore.RemoteResultManagerClient;
import com.v3d.equalcore.external.EQService;
import com.v3d.equalcore.external.EQServiceMode;
import com.v3d.equalcore.external.manager.EQResultManager;
import com.v3d.equalcore.external.manager.result.EQPinPoint;
import com.v3d.equalcore.external.manager.result.data.EQCommonData;

import java.util.Date;
import java.util.List;

public class ResultManagerProxy implements EQResultManager, Availability {
    /**
     * Serves storage settings, deletions, enable flags and event checks. It is public and
     * non-final, so reassigning it redirects every later call of those kinds.
     */
    public RemoteResultManagerClient resultStore;
    /**
     * Answers every count and list call. Like resultStore it is read at call time, so replacing it
     * affects later queries only.
     */
    public KpiResultQuery resultQuery;

    /**
     * Neither argument is checked here; a null one shows up as a NullPointerException only when a
     * method that uses it is called.
     */
    public ResultManagerProxy(RemoteResultManagerClient resultStore, KpiResultQuery resultQuery) {
        this.resultStore = resultStore;
        this.resultQuery = resultQuery;
    }

    @Override // com.v3d.equalcore.external.manager.EQResultManager
    public int getMinStorageSize() {
        // Read straight from resultStore on each call with no caching, so it always reflects the
        // store's current setting.
        return this.resultStore.getMinStorageSize();
    }

    @Override // com.v3d.equalcore.external.manager.EQResultManager
    public void setMinStorageSize(int pDbMaxFreeSpace) {
        // The int is forwarded unchanged; no range check happens in the proxy, so any limit is
        // enforced by resultStore or not at all.
        this.resultStore.setMinStorageSize(pDbMaxFreeSpace);
    }

    @Override // com.v3d.equalcore.external.manager.EQResultManager
    public int getMinStoragePercentage() {
        return this.resultStore.getMinStoragePercentage();
    }

    @Override // com.v3d.equalcore.external.manager.EQResultManager
    public void setMinStoragePercentage(int pDbMaxFreeSpace) {
        // Forwarded unchanged, like the size setter; no percentage range is checked here.
        this.resultStore.setMinStoragePercentage(pDbMaxFreeSpace);
    }

    @Override // com.v3d.equalcore.external.manager.EQResultManager
    public int getMaxStorageTime() {
        return this.resultStore.getMaxStorageTime();
    }

    @Override // com.v3d.equalcore.external.manager.EQResultManager
    public void setMaxStorageTime(int pDbMaxFreeSpace) {
        // Forwarded unchanged; the unit of the value is whatever resultStore uses.
        this.resultStore.setMaxStorageTime(pDbMaxFreeSpace);
    }

    @Override // com.v3d.equalcore.external.manager.EQResultManager
    public int count(@NonNull EQServiceMode serviceMode, @NonNull EQService endUserService) {
        // countResults takes seven positional arguments: mode, service, start, stop, topLeft,
        // bottomRight, frequency. This overload sets only the first two and leaves the five
        // filters null.
        return this.resultQuery.countResults(serviceMode, endUserService, null, null, null, null, null);
    }

    @Override // com.v3d.equalcore.external.manager.EQResultManager
    public int count(@NonNull EQServiceMode serviceMode, @NonNull EQService endUserService, int frequency) {
        // Example: count(mode, service, 15) becomes countResults(mode, service, null, null, null,
        // null, 15), with 15 boxed because that slot takes an Integer that may be null.
        return this.resultQuery.countResults(serviceMode, endUserService, null, null, null, null, Integer.valueOf(frequency));
    }

    @Override // com.v3d.equalcore.external.manager.EQResultManager
    public int count(@NonNull EQServiceMode serviceMode, @NonNull EQService endUserService, @Nullable Date start, @Nullable Date stop) {
        // The dates fill slots three and four. Either may be null and is passed on as is.
        return this.resultQuery.countResults(serviceMode, endUserService, start, stop, null, null, null);
    }

    @Override // com.v3d.equalcore.external.manager.EQResultManager
    public int count(@NonNull EQServiceMode serviceMode, @NonNull EQService endUserService, @Nullable EQPinPoint topLeft, @Nullable EQPinPoint bottomRight) {
        // The pin points fill slots five and six, and the date and frequency slots stay null.
        return this.resultQuery.countResults(serviceMode, endUserService, null, null, topLeft, bottomRight, null);
    }

    @Override // com.v3d.equalcore.external.manager.EQResultManager
    public int count(@NonNull EQServiceMode serviceMode, @NonNull EQService endUserService, @NonNull Date start, @NonNull Date stop, int frequency) {
        // The @NonNull annotations on the dates only guide callers; nothing here checks them
        // before the call.
        return this.resultQuery.countResults(serviceMode, endUserService, start, stop, null, null, Integer.valueOf(frequency));
    }

    @Override // com.v3d.equalcore.external.manager.EQResultManager
    public int count(@NonNull EQServiceMode serviceMode, @NonNull EQService endUserService, @NonNull EQPinPoint topLeft, @NonNull EQPinPoint bottomRight, int frequency) {
        return this.resultQuery.countResults(serviceMode, endUserService, null, null, topLeft, bottomRight, Integer.valueOf(frequency));
    }

    @Override // com.v3d.equalcore.external.manager.EQResultManager
    public int count(@NonNull EQServiceMode serviceMode, @NonNull EQService endUserService, @Nullable Date start, @Nullable Date stop, @Nullable EQPinPoint topLeft, @Nullable EQPinPoint bottomRight) {
        // Every slot except frequency is forwarded, so dates and area combine without a frequency
        // filter.
        return this.resultQuery.countResults(serviceMode, endUserService, start, stop, topLeft, bottomRight, null);
    }

    @Override // com.v3d.equalcore.external.manager.EQResultManager
    public int count(@NonNull EQServiceMode serviceMode, @NonNull EQService endUserService, @NonNull Date start, @NonNull Date stop, @NonNull EQPinPoint topLeft, @NonNull EQPinPoint bottomRight, int frequency) {
        // All seven slots are filled; this is the one count form with every filter set.
        return this.resultQuery.countResults(serviceMode, endUserService, start, stop, topLeft, bottomRight, Integer.valueOf(frequency));
    }

    @Override // com.v3d.equalcore.external.manager.EQResultManager
    public void clearResult(EQCommonData sample) {
        // The sample is delegated whole and not inspected here.
        this.resultStore.clearResult(sample);
    }

    @Override // com.v3d.equalcore.external.manager.EQResultManager
    public void clearResults() {
        this.resultStore.clearResults();
    }

    @Override // com.v3d.equalcore.external.manager.EQResultManager
    public void clearResults(Date date) {
        // date.getTime() turns the date into epoch milliseconds before the call, so a null date
        // throws a NullPointerException here, before resultStore is reached.
        this.resultStore.clearResultById(date.getTime());
    }

    @Override // com.v3d.equalcore.external.manager.EQResultManager
    public void clearResults(EQServiceMode mode, EQService service) {
        // Mode and service are sent as enum ordinals, which depend on declaration order;
        // reordering either enum's constants changes which results are cleared.
        this.resultStore.clearResultsFor(mode.ordinal(), service.ordinal());
    }

    @Override // com.v3d.equalcore.external.manager.EQResultManager
    public void clearResults(EQServiceMode mode, EQService service, Date pBeforeDate) {
        // Same ordinal mapping, plus the cutoff as epoch milliseconds; a null mode, service or
        // date throws here.
        this.resultStore.clearResultsFiltered(mode.ordinal(), service.ordinal(), pBeforeDate.getTime());
    }

    @Override // com.v3d.equalcore.external.manager.EQResultManager
    public boolean isEnabled(@NonNull EQServiceMode serviceMode, @NonNull EQService endUserService) {
        // Ordinals again; the answer comes only from resultStore.
        return this.resultStore.isEnabled(serviceMode.ordinal(), endUserService.ordinal());
    }

    @Override // com.v3d.equalcore.external.manager.EQResultManager
    public void setEnabled(@NonNull EQServiceMode serviceMode, @NonNull EQService... endUserServices) {
        // The array length matches the varargs count. Calling with no services gives an empty
        // array, which is still forwarded.
        int[] services = new int[endUserServices.length];
        for (int i = 0; i < endUserServices.length; i++) {
            // Order is kept and duplicates are not removed; for example, services whose ordinals
            // are 3 and 0 produce {3, 0}.
            services[i] = endUserServices[i].ordinal();
        }
        this.resultStore.setEnabled(serviceMode.ordinal(), services);
    }

    /**
     * Every list overload ends in the same loadResults call. The last two arguments are the
     * caller's limit and offset, or -1, -1 when the overload has none.
     */
    @Override // com.v3d.equalcore.external.manager.EQResultManager
    @NonNull
    public List<EQCommonData> list(@NonNull EQServiceMode serviceMode, @NonNull EQService endUserService, boolean clean) {
        // loadResults takes ten positional arguments: mode, service, start, stop, clean, topLeft,
        // bottomRight, frequency, limit, offset. Here only clean is set besides mode and service.
        return this.resultQuery.loadResults(serviceMode, endUserService, null, null, clean, null, null, null, -1, -1);
    }

    @Override // com.v3d.equalcore.external.manager.EQResultManager
    @NonNull
    public List<EQCommonData> list(@NonNull EQServiceMode serviceMode, @NonNull EQService endUserService, boolean clean, int frequency) {
        // The frequency is boxed into slot eight; the dates and pin points stay null.
        return this.resultQuery.loadResults(serviceMode, endUserService, null, null, clean, null, null, Integer.valueOf(frequency), -1, -1);
    }

    @Override // com.v3d.equalcore.external.manager.EQResultManager
    @NonNull
    public List<EQCommonData> list(@NonNull EQServiceMode serviceMode, @NonNull EQService endUserService, boolean clean, @Nullable Date start, @Nullable Date stop) {
        // The nullable dates go to slots three and four unchanged.
        return this.resultQuery.loadResults(serviceMode, endUserService, start, stop, clean, null, null, null, -1, -1);
    }

    @Override // com.v3d.equalcore.external.manager.EQResultManager
    @NonNull
    public List<EQCommonData> list(@NonNull EQServiceMode serviceMode, @NonNull EQService endUserService, boolean clean, @NonNull Date start, @NonNull Date stop, int frequency) {
        // Same as the date-only form, with frequency added in slot eight.
        return this.resultQuery.loadResults(serviceMode, endUserService, start, stop, clean, null, null, Integer.valueOf(frequency), -1, -1);
    }

    @Override // com.v3d.equalcore.external.manager.EQResultManager
    @NonNull
    public List<EQCommonData> list(@NonNull EQServiceMode serviceMode, @NonNull EQService endUserService, boolean clean, @Nullable EQPinPoint topLeft, @Nullable EQPinPoint bottomRight) {
        // The pin points fill slots six and seven, after clean.
        return this.resultQuery.loadResults(serviceMode, endUserService, null, null, clean, topLeft, bottomRight, null, -1, -1);
    }

    @Override // com.v3d.equalcore.external.manager.EQResultManager
    @NonNull
    public List<EQCommonData> list(@NonNull EQServiceMode serviceMode, @NonNull EQService endUserService, boolean clean, @Nullable EQPinPoint topLeft, @NonNull EQPinPoint bottomRight, int frequency) {
        // Area plus frequency, with both date slots null.
        return this.resultQuery.loadResults(serviceMode, endUserService, null, null, clean, topLeft, bottomRight, Integer.valueOf(frequency), -1, -1);
    }

    /**
     * Here the dates come before clean in the parameter list. That matches loadResults' own order,
     * so the arguments pass straight through and only the frequency slot is null.
     */
    @Override // com.v3d.equalcore.external.manager.EQResultManager
    @NonNull
    public List<EQCommonData> list(@NonNull EQServiceMode serviceMode, @NonNull EQService endUserService, @Nullable Date start, @Nullable Date stop, boolean clean, @Nullable EQPinPoint topLeft, @Nullable EQPinPoint bottomRight, int limit, int offset) {
        // The limit and offset parameters are passed through as the last two arguments.
        return this.resultQuery.loadResults(serviceMode, endUserService, start, stop, clean, topLeft, bottomRight, null, limit, offset);
    }

    @Override // com.v3d.equalcore.external.manager.EQResultManager
    @NonNull
    public List<EQCommonData> list(@NonNull EQServiceMode serviceMode, @NonNull EQService endUserService, @NonNull Date start, @NonNull Date stop, boolean clean, @NonNull EQPinPoint topLeft, @NonNull EQPinPoint bottomRight, int limit, int offset, int frequency) {
        // Every slot is filled. Frequency is the last parameter here but goes to slot eight, ahead
        // of limit and offset.
        return this.resultQuery.loadResults(serviceMode, endUserService, start, stop, clean, topLeft, bottomRight, Integer.valueOf(frequency), limit, offset);
    }

    @Override // com.v3d.equalcore.external.manager.EQResultManager
    @NonNull
    public List<EQCommonData> list(@NonNull EQServiceMode serviceMode, @NonNull EQService endUserService, boolean clean, @NonNull Date start, @NonNull Date stop, @NonNull EQPinPoint topLeft, @NonNull EQPinPoint bottomRight) {
        // Full date and area filter without paging, so limit and offset are -1.
        return this.resultQuery.loadResults(serviceMode, endUserService, start, stop, clean, topLeft, bottomRight, null, -1, -1);
    }

    @Override // com.v3d.equalcore.external.manager.EQResultManager
    @NonNull
    public List<EQCommonData> list(@NonNull EQServiceMode serviceMode, @NonNull EQService endUserService, boolean clean, @NonNull Date start, @NonNull Date stop, @NonNull EQPinPoint topLeft, @NonNull EQPinPoint bottomRight, int frequency) {
        // Full filter with frequency, again without paging.
        return this.resultQuery.loadResults(serviceMode, endUserService, start, stop, clean, topLeft, bottomRight, Integer.valueOf(frequency), -1, -1);
    }

    @Override // com.v3d.equalcore.external.manager.EQResultManager
    public boolean isEventEnable(int i) {
        // The int is forwarded unchanged; its meaning is set by resultStore.
        return this.resultStore.isEventEnable(i);
    }

    @Override // com.v3d.equalcore.Availability
    public boolean isAvailable() {
        // Reports availability without checking whether resultStore or resultQuery is set.
        return true;
    }

    @Override // com.v3d.equalcore.external.manager.EQResultManager
    @NonNull
    public List<EQCommonData> list(@NonNull EQServiceMode serviceMode, @NonNull EQService endUserService, boolean clean, int limit, int offset) {
        // This overload forwards only mode, service and clean, plus its limit and offset
        // arguments.
        return this.resultQuery.loadResults(serviceMode, endUserService, null, null, clean, null, null, null, limit, offset);
    }

    @Override // com.v3d.equalcore.external.manager.EQResultManager
    @NonNull
    public List<EQCommonData> list(@NonNull EQServiceMode serviceMode, @NonNull EQService endUserService, boolean clean, int limit, int offset, int frequency) {
        // Paging plus frequency, with the dates and pin points null.
        return this.resultQuery.loadResults(serviceMode, endUserService, null, null, clean, null, null, Integer.valueOf(frequency), limit, offset);
    }

    @Override // com.v3d.equalcore.external.manager.EQResultManager
    @NonNull
    public List<EQCommonData> list(@NonNull EQServiceMode serviceMode, @NonNull EQService endUserService, boolean clean, int limit, int offset, @Nullable Date start, @Nullable Date stop) {
        // Paging with an optional date range; the area and frequency slots stay null.
        return this.resultQuery.loadResults(serviceMode, endUserService, start, stop, clean, null, null, null, limit, offset);
    }

    @Override // com.v3d.equalcore.external.manager.EQResultManager
    @NonNull
    public List<EQCommonData> list(@NonNull EQServiceMode serviceMode, @NonNull EQService endUserService, boolean clean, int limit, int offset, @NonNull Date start, @NonNull Date stop, int frequency) {
        return this.resultQuery.loadResults(serviceMode, endUserService, start, stop, clean, null, null, Integer.valueOf(frequency), limit, offset);
    }

    @Override // com.v3d.equalcore.external.manager.EQResultManager
    @NonNull
    public List<EQCommonData> list(@NonNull EQServiceMode serviceMode, @NonNull EQService endUserService, boolean clean, int limit, int offset, @Nullable EQPinPoint minPoint, @Nullable EQPinPoint maxPoint) {
        // minPoint and maxPoint fill the slots that other overloads fill with topLeft and
        // bottomRight.
        return this.resultQuery.loadResults(serviceMode, endUserService, null, null, clean, minPoint, maxPoint, null, limit, offset);
    }

    @Override // com.v3d.equalcore.external.manager.EQResultManager
    @NonNull
    public List<EQCommonData> list(@NonNull EQServiceMode serviceMode, @NonNull EQService endUserService, boolean clean, int limit, int offset, @NonNull EQPinPoint minPoint, @NonNull EQPinPoint maxPoint, int interval) {
        // interval is boxed into the same slot that other overloads use for frequency.
        return this.resultQuery.loadResults(serviceMode, endUserService, null, null, clean, minPoint, maxPoint, Integer.valueOf(interval), limit, offset);
    }
}
