package com.v3d.equalcore.internal.kpi;

import android.os.Bundle;

/**
 * A sample a test reports while it runs, before its KPI is complete.
 */
public abstract class EQRawDataBase implements EQKpiInterface {

    /**
     * Fixed so serialized samples stay readable after compatible changes to the class.
     */
    private static final long serialVersionUID = 1L;

    @Override
    public String formatKpi() {
        // Subclasses set the line through toString; without an override it is the Object default.
        return toString();
    }

    /** A bundle holding the sample under "DATA". */
    @Override
    public Bundle generateBundle() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("DATA", this);
        return bundle;
    }
}
