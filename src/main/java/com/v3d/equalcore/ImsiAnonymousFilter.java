package com.v3d.equalcore;

import com.v3d.android.library.core.anonymous.AnonymousFilter;
import com.v3d.android.library.core.anonymous.KpiAnonymousFilter;

import java.util.List;

/**
 * Resolves the subscriber id (IMSI) of a SIM slot, unless it must be anonymised.
 */
public class ImsiAnonymousFilter extends AnonymousFilteredList {
    public ImsiAnonymousFilter(List list, PairMatcher matcher, KpiAnonymousFilter kpiAnonymousFilter) {
        super(list, matcher, kpiAnonymousFilter);
    }

    /**
     * A missing filter counts as ready; otherwise only the filter's IMSI rule decides, and no
     * other anonymised field counts.
     */
    @Override
    public boolean isReady() {
        // Same rule as AnonymousKpi, for the IMSI.
        return this.filter == null || this.filter.shouldBeAnonymous(AnonymousFilter.IMSI);
    }
}
