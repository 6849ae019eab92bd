/*
 * Carries an activity KPI part, created empty in the constructor, for callers to fill in; the
 * value accessors return 0 and null rather than throwing.
 */
package com.v3d.equalcore.internal.provider.events;

import com.v3d.equalcore.internal.kpi.part.EQActivityKpiPart;

public class EQGlsActivityChange implements EQKpiEventInterface {

    /**
     * The constructor does not set this, so getDate returns 0 unless a caller assigns it.
     */
    public long mTimeStamp;

    public EQActivityKpiPart activityKpiPart;

    public EQGlsActivityChange() {
        this.activityKpiPart = new EQActivityKpiPart();
    }

    public EQActivityKpiPart getActivityKpiPart() {
        return activityKpiPart;
    }

    @Override
    public long getDate() {
        return mTimeStamp;
    }

    @Override
    public int getIntValue() {
        return 0;
    }

    @Override
    public String formatString() {
        return null;
    }

    @Override
    public int getEventId() {
        return -1;
    }
}
