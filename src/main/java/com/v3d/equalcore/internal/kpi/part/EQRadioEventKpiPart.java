package com.v3d.equalcore.internal.kpi.part;

import java.util.ArrayList;
import java.util.List;

/**
 * The radio states seen one after the other while it is registered (during a call, for
 * instance), in the order they came.
 */
public class EQRadioEventKpiPart extends KpiPart {

    private static final long serialVersionUID = 1L;

    /**
     * All list access holds this object's lock.
     */
    private final List<EQRadioKpiPart> mRadioEventList = new ArrayList<>();

    public synchronized void addRadioEvent(EQRadioKpiPart radioKpiPart) {
        mRadioEventList.add(radioKpiPart);
    }

    /** A copy of the radio states seen so far. */
    public synchronized List<EQRadioKpiPart> getRadioEventList() {
        // The copy is taken under the lock, so callers can iterate while events keep arriving.
        return new ArrayList<>(mRadioEventList);
    }

    @Override
    public int getId() {
        // Always 0; this part has no generated id.
        return 0;
    }

    @Override
    public synchronized String formatKpi() {
        return mRadioEventList.toString();
    }

    @Override
    public String toString() {
        return "EQRadioEventKpiPart{" + formatKpi() + "}";
    }
}
