package com.v3d.equalcore.internal.kpi.part;

import androidx.annotation.NonNull;

import java.util.ArrayList;

/**
 * Groups one EQSimKpiPart per SIM; it has no database table.
 */
public class MultiSimKpiPart extends KpiPart {
    @NonNull
    private ArrayList<EQSimKpiPart> mSimKpiParts = new ArrayList<>();

    @NonNull
    public ArrayList<EQSimKpiPart> getSimKpiParts() {
        return mSimKpiParts;
    }

    /**
     * Keeps the given list itself rather than a copy, so later changes by the caller show here.
     */
    public void setSimKpiParts(@NonNull ArrayList<EQSimKpiPart> pSimKpiParts) {
        mSimKpiParts = pSimKpiParts;
    }


    @Override
    public int getId() {
        // This part is not stored as a table of its own, so it has no id
        return 0;
    }


    @Override
    public String formatKpi() {
        return toString();
    }

    @Override
    public String toString() {
        return "MultiSimKpiPart{" +
                "mSimKpiParts=" + mSimKpiParts +
                '}';
    }
}
