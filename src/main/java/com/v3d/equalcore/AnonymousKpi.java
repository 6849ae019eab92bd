/*
 * Filtered list of SIM slot info whose readiness depends on the KPI anonymity filter.
 */
package com.v3d.equalcore;

import com.v3d.android.library.core.anonymous.AnonymousFilter;
import com.v3d.android.library.core.anonymous.KpiAnonymousFilter;

import java.util.List;

public class AnonymousKpi extends AnonymousFilteredList<SimSlotInfo, String> {
    public AnonymousKpi(List list, PairMatcher entityListener, KpiAnonymousFilter kpiAnonymousFilter) {
        super(list, entityListener, kpiAnonymousFilter);
    }

    @Override
    public boolean isReady() {
        // Ready when no filter is set, or when the filter says MSISDN must be anonymised.
        return this.filter == null || ((KpiAnonymousFilter) this.filter).shouldBeAnonymous(AnonymousFilter.MSISDN);
    }
}
